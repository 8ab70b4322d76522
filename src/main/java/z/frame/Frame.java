package z.frame;

/**
 * Marks the app's own views and screens; the views implementing it use no member of it.
 */
public interface Frame {
}

package z.mvp;

/**
 * A screen's presenter; the screens here only hold one (no member of it is called).
 */
public class Presenter {
}

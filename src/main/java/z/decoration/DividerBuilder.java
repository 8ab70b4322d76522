package z.decoration;

/**
 * A divider line between list rows: its color and its size (height, px).
 */
public class DividerBuilder {
    public int color;
    public int size;

    public DividerBuilder setColorAndSize(int color, int size) {
        this.color = color;
        this.size = size;
        return this;
    }
}

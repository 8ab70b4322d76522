/*
 * Mutable selection holder; index starts at -1 and selected at false.
 */
package app.state;

public final class SelectionState {
    public int index = -1;
    public String label;

    public boolean selected = false;

}

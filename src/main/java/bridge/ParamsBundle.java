/*
 * Holds an id plus name and value arrays; the array lengths are never checked against each other.
 */
package bridge;

public class ParamsBundle {
    public int id;
    public String[] names;
    public int[] values;

    public ParamsBundle(int id, String[] names, int[] values) {
        this.id = id;
        this.names = names;
        this.values = values;
    }
}

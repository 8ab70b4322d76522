package z.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list made of the rows of several adapters (its parts): its items are row ids, each made by the part
 * that shows the row (Part.makeId), so rows of different kinds stand in one list in any order.
 */
public class ComposeAdapter extends BaseAdapter {
    private static final int TYPE_SHIFT = 48;
    private static final long VALUE_MASK = (1L << TYPE_SHIFT) - 1;
    private final ArrayList<Part> parts = new ArrayList<>();
    private final ArrayList<Long> items = new ArrayList<>();

    /** Adds a kind of row (before the list is given this adapter); the ids it makes from now on are its own. */
    public void addAdapter(Part part) {
        parts.add(part);
        part.type = parts.size();
    }

    /** The row ids in list order: change them, then notifyDataSetChanged. */
    public ArrayList<Long> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, parts.size());
    }

    @Override
    public int getItemViewType(int position) {
        return (int) (items.get(position) >>> TYPE_SHIFT) - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        long id = items.get(position);
        return parts.get((int) (id >>> TYPE_SHIFT) - 1).getView(id & VALUE_MASK, convertView, parent);
    }

    /** One kind of row of a ComposeAdapter. */
    public abstract static class Part {
        int type;

        /** The row id of value (a position, or the id of what the row shows) among this part's rows. */
        protected long makeId(long value) {
            return ((long) type << TYPE_SHIFT) | (value & VALUE_MASK);
        }

        /** The row of value; convertView is null or a row this part made. */
        public abstract View getView(long value, View convertView, ViewGroup parent);
    }
}

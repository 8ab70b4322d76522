package z.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import z.decoration.DividerBuilder;

/**
 * Header rows of a ComposeAdapter: the divider line (setDecoration) that opens a part of the list.
 */
public class HeaderAdapter extends ComposeAdapter.Part {
    private DividerBuilder decoration = new DividerBuilder();

    public void setDecoration(DividerBuilder decoration) {
        this.decoration = decoration;
    }

    /** The row id of the header before the list's item position. */
    public long getHeaderId(int position) {
        return makeId(position);
    }

    @Override
    public View getView(long value, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : new View(parent.getContext());
        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, decoration.size));
        v.setBackgroundColor(decoration.color);
        return v;
    }
}

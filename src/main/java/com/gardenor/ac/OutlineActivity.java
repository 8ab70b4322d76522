/*
 * Lists outline entries taken from the shared OutlineActivityData holder and scrolls to its saved
 * position. When an entry is tapped, that entry's page number becomes the activity result.
 * RESULT_OK is set at creation, so leaving without a tap returns RESULT_OK instead of a page.
 */
package com.gardenor.ac;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.gardenor.ac.adapter.OutlineAdapter;
import com.gardenor.ac.bean.OutlineActivityData;
import com.gardenor.ac.bean.OutlineItem;

public class OutlineActivity extends ListActivity {

    OutlineItem[] mItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mItems = OutlineActivityData.get().items;

        setListAdapter(new OutlineAdapter(getLayoutInflater(), mItems));
        getListView().setSelection(OutlineActivityData.get().position);
        setResult(RESULT_OK);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The first visible row is saved so the next opening scrolls back to the same place.
        OutlineActivityData.get().position = getListView().getFirstVisiblePosition();
        setResult(mItems[position].page);
        finish();
    }
}

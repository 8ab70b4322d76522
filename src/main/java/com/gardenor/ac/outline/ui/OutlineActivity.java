/*
 * Lists the outline items held in the shared OutlineState and scrolls to the position saved there.
 * A tap saves the current scroll position and returns the tapped item's resultCode. Leaving
 * without a tap returns RESULT_OK.
 */
package com.gardenor.ac.outline.ui;

import android.app.Activity;
import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.gardenor.ac.outline.adapter.OutlineAdapter;
import com.gardenor.ac.outline.model.OutlineItem;
import com.gardenor.ac.outline.model.OutlineState;

/**
 * 显示课程大纲的Activity
 * 
 */
public class OutlineActivity extends ListActivity {
	
	OutlineItem[] mItems;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mItems = OutlineState.getInstance().items;
		setListAdapter(new OutlineAdapter(this.getLayoutInflater(), mItems));
		// Restores the scroll position that an earlier item tap saved.
		getListView().setSelection(OutlineState.getInstance().firstVisiblePosition);
		// Result used when the user leaves without choosing an item.
		setResult(Activity.RESULT_OK);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// 记录当前的状态，回来时使用
		OutlineState.getInstance().firstVisiblePosition = getListView().getFirstVisiblePosition();
		// position is used as an index into mItems, the array given to the adapter.
		setResult(mItems[position].resultCode);
		finish();
	}

}

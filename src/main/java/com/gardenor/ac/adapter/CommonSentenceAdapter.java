/*
 * Feeds a ListView with rows that each hold two phrases, taken from firstEN and secondEN. Both
 * text views in a row share the page's click listener and carry the row's bean as their tag.
 */
package com.gardenor.ac.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.CommonSentenceBean;

import java.util.List;

/**
 * 聊天常用语列表：每行两句（tv_sentence_fir、tv_sentence_sec），点击交给页面，tag 是这一行的 CommonSentenceBean
 */
public class CommonSentenceAdapter extends BaseAdapter {
	private final Context mContext;
	private final List<CommonSentenceBean> mList;
	private final View.OnClickListener mListener;

	public CommonSentenceAdapter(Context context, List<CommonSentenceBean> list, View.OnClickListener listener) {
		mContext = context;
		mList = list;
		mListener = listener;
	}

	@Override
	public int getCount() {
		// A null list shows as empty. getItem and getView are called only for positions below this
		// count, so they never touch a null list.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when one is given. Otherwise it inflates with parent for layout
		// params but does not attach, since the ListView adds the row itself.
		View v = convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(R.layout.item_common_sentence, parent, false);
		CommonSentenceBean bean = mList.get(position);
		TextView fir = v.findViewById(R.id.tv_sentence_fir);
		TextView sec = v.findViewById(R.id.tv_sentence_sec);
		fir.setText(bean.firstEN);
		sec.setText(bean.secondEN);
		// Both halves get the same bean as tag, so one listener can find the row through the tag
		// and the half through the clicked view.
		fir.setTag(bean);
		sec.setTag(bean);
		fir.setOnClickListener(mListener);
		sec.setOnClickListener(mListener);
		return v;
	}
}

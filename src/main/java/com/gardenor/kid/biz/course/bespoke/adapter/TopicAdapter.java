/*
 * Lists TopicBean textbooks with their English and Chinese names and marks the one whose topicId
 * equals selectedId. The selection is just this id, compared again on each getView. So after
 * setSelectedId the mark moves only once the list is redrawn.
 */
package com.gardenor.kid.biz.course.bespoke.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.bespoke.bean.FreeTailTeacherDetailsBean.TopicBean;
import com.gardenor.kid.R;

import java.util.List;

/**
 * 呼叫老师前选教材：英文名和中文名，选中的那本标出
 */
public class TopicAdapter extends BaseAdapter {

	private final Context context;
	private final List<TopicBean> list;
	private String selectedId;

	public TopicAdapter(Context context, List<TopicBean> list, String selectedId) {
		this.context = context;
		this.list = list;
		this.selectedId = selectedId;
	}

	public void setSelectedId(String selectedId) {
		this.selectedId = selectedId;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public TopicBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are looked up with findViewById on every bind rather than kept in a holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_free_tea_topic, parent, false);
		}
		TopicBean bean = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_topic_name_eng)).setText(bean.topicNameEng);
		((TextView) convertView.findViewById(R.id.tv_topic_name_cn)).setText(bean.topicNameCn);
		// TextUtils.equals treats two nulls as equal, so when selectedId is null any topic without
		// an id is marked. INVISIBLE keeps the mark's space, so the names do not shift between
		// selected and unselected rows.
		convertView.findViewById(R.id.iv_topic_selected)
				.setVisibility(TextUtils.equals(bean.topicId, selectedId) ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}

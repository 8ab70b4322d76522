/*
 * Keeps two lists: history, rebuilt from preferences by reload, and shown, the subset that filter
 * picks from it. The constructor calls reload, and reload ends with filter(""). So every rebuild
 * shows the whole history again and tells the listener whether there is anything to clear. Each
 * row displays an entry's content as plain text.
 */
package com.gardenor.kid.biz.course.bespoke.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.bean.SearchHistoryBean;
import com.gardenor.kid.biz.course.bespoke.ui.SearchTeaNameActivity;
import com.gardenor.kid.listener.SearchTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 按姓名搜老师的历史记录（最新的在前，最多 maxCount 条），可按输入的字筛出含它的记录
 */
public class TeaNameAdapter extends BaseAdapter {

	private final Context context;
	private final int maxCount;
	private SearchTextListener listener;
	/**
	 * Newest first and capped at maxCount. shown holds these same bean objects, not copies.
	 */
	private final List<SearchHistoryBean> history = new ArrayList<>();
	private final List<SearchHistoryBean> shown = new ArrayList<>();

	public TeaNameAdapter(Context context, int maxCount, SearchTextListener listener) {
		this.context = context;
		this.maxCount = maxCount;
		this.listener = listener;
		reload();
	}

	public void setListener(SearchTextListener listener) {
		this.listener = listener;
	}

	/** 重读保存的历史记录（逗号分隔，最新的在最后） */
	public void reload() {
		history.clear();
		String saved = SpUtils.getString("Config", SearchTeaNameActivity.SEARCH_HISTORY, "");
		// Saved text "a,b,c" gives the items [a, b, c]. The isEmpty check makes a missing or empty
		// value give no items at all rather than one blank entry.
		String[] items = TextUtils.isEmpty(saved) ? new String[0] : saved.split(",");
		// Walks from the end so the newest entry comes first, and stops once maxCount entries are
		// taken. With maxCount 2 the example above gives [c, b], and with maxCount 0 it gives
		// nothing.
		for (int i = items.length - 1; i >= 0 && history.size() < maxCount; i--) {
			SearchHistoryBean bean = new SearchHistoryBean();
			bean.content = items[i];
			history.add(bean);
		}
		filter("");
	}

	/** 只显示含 key 的记录，告诉页面还有没有可显示的 */
	public void filter(String key) {
		shown.clear();
		for (SearchHistoryBean bean : history) {
			// Plain case-sensitive substring match, so an empty key matches every entry.
			if (bean.content.contains(key)) {
				shown.add(bean);
			}
		}
		if (listener != null) {
			// Sent after every filter, including the one from reload. true means at least one
			// entry matches.
			listener.showCleanBtn(!shown.isEmpty());
		}
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		row.setText(shown.get(position).content);
		return row;
	}
}

/*
 * Lists words already marked as remembered, each with its English text, an explanation and a reset
 * button. The word list is held by reference, so removeWord changes the caller's list as well
 * before refreshing. Reset clicks are passed to a ResetWordListener set by the caller. The adapter
 * itself removes nothing until removeWord is called.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.kid.bean.bean.Word;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ViewUtils;

import java.util.List;

/**
 * 
 * @ClassName: RememberWordAdapter
 * @Description: 单词列表（已经记住的）适配器
 */
public class RememberWordAdapter extends BaseAdapter {

	private List<Word> words;
	private Context context;
	/**
	 * May stay unset; it is read at click time, so setting it after rows are bound still takes
	 * effect.
	 */
	private ResetWordListener listener;

	public RememberWordAdapter(Context context, List<Word> list) {
		super();
		this.words = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return words != null ? words.size() : 0;
	}

	@Override
	public Word getItem(int position) {
		return words != null ? words.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RememberWordViewHolder holder;
		View v;
		if (convertView == null) {
			holder = new RememberWordViewHolder();
			v = View.inflate(context, R.layout.item_remember_word_list, null);
			holder.word = (TextView) v.findViewById(R.id.tv_word);
			holder.explain = (TextView) v.findViewById(R.id.tv_explain);
			holder.reset = (TextView) v.findViewById(R.id.tv_reset);
			holder.divider = v.findViewById(R.id.view_divider);

			v.setTag(holder);
		} else {
			holder = (RememberWordViewHolder) convertView.getTag();
			v = convertView;
		}

		// Only the row at getCount() - 1 counts as last and hides its divider.
		bindView(holder, getItem(position), position == getCount() - 1);

		return v;
	}

	private void bindView(RememberWordViewHolder holder, final Word word, boolean isLast) {
		if (holder == null || word == null) return;

		holder.word.setText(word.eContent);

		String ex_c_pars = word.cContent;
		// With a part of speech the explanation reads part, two spaces, then meaning, so property
		// "n." and cContent "X" give "n.  X".
		if (!TextUtils.isEmpty(word.property)) {
			// 有词性
			ex_c_pars = word.property + "  " + ex_c_pars;
		}
		holder.explain.setText(ex_c_pars);
		ViewUtils.setBorderRadius(holder.reset, context.getResources()
				.getColor(R.color.color_999999), DensityUtils2.dp2px(1.0f), DensityUtils2.dp2px(15.0f));
		// A new listener is set on every bind so a recycled row resets the word it currently
		// shows.
		holder.reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) listener.resetWord(word);
			}
		});

		holder.divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
	}

	public void setResetWordListener(ResetWordListener l) {
		this.listener = l;
	}

	public void removeWord(Word w) {
		// Membership and removal rely on Word's equals; a word not in the list leaves both list
		// and view untouched.
		if (words == null || !words.contains(w)) return;
		words.remove(w);
		notifyDataSetChanged();
	}

	private static class RememberWordViewHolder {
		public TextView word, explain, reset;
		public View divider;
	}

	public interface ResetWordListener {
		public void resetWord(Word w);
	}

}

/*
 * Binds order usage records to RecyclerView rows that show source, time, remaining count and a
 * signed change amount coloured by its sign. The list is held by reference as passed. Each row's
 * whole layout carries its record as a tag, and a click on it opens the detail screen for that
 * record.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.R;
import com.gardenor.kid.bean.OrderUseDeatilRes;
import com.gardenor.kid.bean.OrderUseDeatilRes.OrderUseDeatilBean;
import com.gardenor.account.user.OrderUseDetailActivity;

import java.util.List;

/**
 * 
 * @ClassName: OrderUseDetailAdapter
 * @Description: 订单使用明细
 */
public class OrderUseDetailAdapter extends RecyclerView.Adapter<OrderUseDetailAdapter.OrderUseViewHolder> implements
		View.OnClickListener {

	/**
	 * Held by reference and may be null, in which case getItemCount reports 0.
	 */
	private List<OrderUseDeatilRes.OrderUseDeatilBean> orders;
	private Context context;

	public OrderUseDetailAdapter(List<OrderUseDeatilBean> orders, Context context) {
		super();
		this.orders = orders;
		this.context = context;
	}

	/**
	 * Null or empty text and any text containing "+" count as positive: "+5" gives true, "-3"
	 * gives false, "" gives true.
	 */
	private boolean isPositiveChange(String changeNum) {
		if (TextUtils.isEmpty(changeNum)) return true;
		if (changeNum.contains("+")) return true;
		return false;
	}

	@Override
	public void onBindViewHolder(OrderUseViewHolder holder, int position) {

		OrderUseDeatilBean bean = orders.get(position);

		holder.source.setText(bean.getSource());

		holder.time.setText(bean.getOperateTime());

		// A missing remaining count is shown as 0, giving "剩余：0".
		holder.left.setText("剩余：" + (bean.getLeftNum() == null ? 0 : bean.getLeftNum()));

		holder.num.setText(bean.getChangeNum());
		Resources res = context.getResources();
		boolean isPositiveChange = isPositiveChange(bean.getChangeNum());
		// Positive changes use color_07CD1B, all others color_FF3900.
		holder.num.setTextColor(res.getColor(isPositiveChange ? R.color.color_07CD1B :
					R.color.color_FF3900));

		holder.whole.setOnClickListener(this);
		// The tag is reset on every bind, so a recycled row always opens the record it now shows.
		holder.whole.setTag(bean);
	}

	@Override
	public OrderUseViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {

		View v = LayoutInflater.from(context).inflate(R.layout.item_order_use_detal, viewGroup, false);

		return new OrderUseViewHolder(v);
	}

	@Override
	public int getItemCount() {

		return orders == null ? 0 : orders.size();
	}

	class OrderUseViewHolder extends RecyclerView.ViewHolder {
		TextView source;
		TextView time;
		TextView left;
		TextView num;
		RelativeLayout whole;
		ImageView arrowIcon;


		public OrderUseViewHolder(View v) {
			super(v);

			source = (TextView) v.findViewById(R.id.tv_title);
			time = (TextView) v.findViewById(R.id.tv_time);
			arrowIcon = (ImageView)v.findViewById(R.id.iv_arrow);
			num = (TextView) v.findViewById(R.id.tv_num);
			left = (TextView) v.findViewById(R.id.tv_left);
			whole = (RelativeLayout) v.findViewById(R.id.rl_whole);
		}
	}

	@Override
	public void onClick(final View v) {
		// Only the row layout registers this listener; the id check guards the cast of its tag.
		if (v.getId() == R.id.rl_whole) {
			OrderUseDeatilBean bean = (OrderUseDeatilBean) v.getTag();
			OrderUseDetailActivity.open(context, bean);
		}
	}
}

/*
 * Fills a list of order cards from OrderItem data, using one recycled item_order row per order.
 * getView keeps a ViewHolder in the row's tag and writes the time and the status label and colour
 * from getStatusInfo. It then rebuilds the purchased-item rows and the amount rows inside the
 * card's two LinearLayouts. The pay button is shown only for unpaid orders and carries its
 * OrderItem as a tag, which onClick turns into extras for PayOrderActivity. Since rows are reused,
 * the bind helpers grow, reuse and hide child views rather than clearing them.
 */
package com.gardenor.kid.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.purchase.OrderListBean.ComboItem;
import com.gardenor.kid.purchase.OrderListBean.OrderItem;

import java.util.List;

import skin.support.widget.SkinCompatButton;

public class MyOrderAdapter extends BaseAdapter implements View.OnClickListener{

	// 已支付
	public static final int STATUS_PAID = 1;

	/**
	 * Unpaid is the only status for which getView shows the pay button and attaches the click
	 * listener.
	 */
	public static final int STATUS_UNPAID = 2;

	// 已失效
	public static final int STATUS_EXPIRED = 3;

	// 已退款
	public static final int STATUS_REFUNDED = 4;

	// 已申请退款
	public static final int STATUS_REFUND_APPLIED = 5;

	/**
	 * This value falls outside the 1..5 range that getItemViewType passes through, so it gets the
	 * STATUS_UNKNOWN view type. getStatusInfo and bindMoneyItems still handle it on its own.
	 */
	public static final int STATUS_FAILED = 6;

	public static final int STATUS_UNKNOWN = -1;

	/**
	 * 月卡
	 */
	private static final int TYPE_MONTH = 1;
	/**
	 * Like the other TYPE_ codes, this is matched against ComboItem.iconType in getIconResId;
	 * codes that match none of them fall back to icon_other.
	 */
	private static final int TYPE_POINT = 2;
	/**
	 * 课时卡
	 */
	private static final int TYPE_CLASS_HOUR = 3;
	private static final int TYPE_OPEN_CLASS = 4;

	private List<OrderItem> orders = null;
	private Context context = null;

	public MyOrderAdapter(Context context, List<OrderItem> orders) {
		this.context = context;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 6;
	}

	@Override
	public int getItemViewType(int position) {
		// Statuses 1 to 5 become their own view type; any other value, 6 included, yields
		// STATUS_UNKNOWN (-1).
		OrderItem item = orders.get(position);
		if (item.status >= STATUS_PAID && item.status <= STATUS_REFUND_APPLIED) {
			return item.status;
		}
		return STATUS_UNKNOWN;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItem dataItem = orders.get(position);
		ViewHolder viewHolder = null;
		// A recycled row keeps its holder in the tag, so ids are looked up only when a row is
		// first inflated. Every field below is rewritten on each call because the row may still
		// show another order's data.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_order, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// 时间
		viewHolder.tvTime.setText(dataItem.createTime);
		// 状态
		String[] statusInfo = getStatusInfo(dataItem.status);
		viewHolder.tvStatus.setText(statusInfo[0]);
		// getStatusInfo always returns a text and a #RRGGBB colour, so parseColor gets a
		// well-formed string even for unmatched statuses.
		viewHolder.tvStatus.setTextColor(Color.parseColor(statusInfo[1]));

		// 购买项
		bindComboItems(viewHolder.llOrderItem, dataItem.comboItems);

		// 订单金额信息
		bindMoneyItems(viewHolder.llMoneyItem, dataItem.allNumber, dataItem.paidNumber, dataItem.leftNumber,
				dataItem.status);

		// 底部按钮
		if (dataItem.status == STATUS_UNPAID) {
			viewHolder.rlBtn.setVisibility(View.VISIBLE);
			viewHolder.tvFlag.setBackground(context.getResources().getDrawable(R.drawable.bg_pay_status));
			// The tag carries the order to onClick, which reads the amounts and id from it. The
			// adapter itself is the one listener shared by all rows.
			viewHolder.btSubmit.setTag(dataItem);
			viewHolder.btSubmit.setOnClickListener(this);
		} else {
			viewHolder.rlBtn.setVisibility(View.GONE);
			viewHolder.vBtnLine.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_go_pay:
			OrderItem item = (OrderItem) v.getTag();
			// The two amount strings and the order id are sent under PayOrderActivity's keys, and
			// that activity reads them back with getString.
			Intent intent = new Intent(context, PayOrderActivity.class);
			intent.putExtra(PayOrderActivity.KEY_ALL_AMOUNT, item.allNumber);
			intent.putExtra(PayOrderActivity.KEY_LEFT_AMOUNT, item.leftNumber);
			intent.putExtra(PayOrderActivity.KEY_ORDER_ID, item.orderId);
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}

	private String[] getStatusInfo(int status) {

		// Text and colour come back as a two-element array, text first. An unmatched code falls to
		// the default branch and keeps an empty text and the grey #A6A6A6.
		String statusText = "";
		String color = "#A6A6A6";

		switch (status) {
		case STATUS_UNKNOWN:
			statusText = "未识别";
			break;
		case STATUS_PAID:
			statusText = "已支付";
			color = "#09C501";
			break;
		case STATUS_UNPAID:
			statusText = "待支付";
			color = "#F64E4E";
			break;
		// Failed and expired show the same label, but failed uses the red #F64E4E. Only failed
		// also gets the three-row amount layout.
		case STATUS_FAILED:
			statusText = "已失效";
			color = "#F64E4E";
			break;
		case STATUS_EXPIRED:
			statusText = "已失效";
			color = "#A6A6A6";
			break;
		case STATUS_REFUNDED:
			statusText = "已退款";
			color = "#A6A6A6";
			break;
		case STATUS_REFUND_APPLIED:
			statusText = "已申请退款";
			color = "#FFA300";
			break;
		default:
			break;
		}

		return new String[] { statusText, color };
	}

	/**
	 * 购买项信息
	 */
	private void bindComboItems(LinearLayout llGroup, List<ComboItem> comboItems) {
		// An empty or null list hides every child row and returns.
		if (comboItems == null || comboItems.size() == 0) {
			for (int i = 0; i < llGroup.getChildCount(); i++) {
				llGroup.getChildAt(i).setVisibility(View.GONE);
			}
			return;
		}

		// Worked case: with 2 child rows and 4 items, 2 rows are inflated. With 5 rows and 3
		// items, rows 3 and 4 are hidden and rows 0 to 2 are reused.
		int dataCount = comboItems.size();
		int viewChildCount = llGroup.getChildCount();

		if (viewChildCount < dataCount) {
			int diff = dataCount - viewChildCount;
			for (int i = 0; i < diff; i++) {
				View view = View.inflate(context, R.layout.item_order_combo, null);
				llGroup.addView(view);
			}
		} else if (viewChildCount > dataCount) {
			for (int i = dataCount; i < viewChildCount; i++) {
				if (llGroup.getChildAt(i) != null) {
					llGroup.getChildAt(i).setVisibility(View.GONE);
				}
			}
		}

		for (int i = 0; i < dataCount; i++) {
			ComboItem dataItem = comboItems.get(i);
			View childView = llGroup.getChildAt(i);
			// Visibility is reset here because this row may have been hidden while showing a
			// shorter order.
			childView.setVisibility(View.VISIBLE);

			ImageView ivIcon = (ImageView) childView.findViewById(R.id.iv_icon);
			TextView tvContent = (TextView) childView.findViewById(R.id.tv_content);
			TextView tvTime = (TextView) childView.findViewById(R.id.tv_order_time);

			int resourceId = getIconResId(dataItem.iconType);
			ivIcon.setImageDrawable(context.getResources().getDrawable(resourceId));

			tvContent.setText(dataItem.content);
			tvTime.setText(dataItem.time);
		}
	}

	/**
	 * 金额信息
	 * 
	 * @param amountAll
	 *            订单金额
	 * @param amountPaid
	 *            已付金额
	 * @param amountLeft
	 *            剩余金额
	 * @param status
	 *            订单状态
	 */
	private void bindMoneyItems(LinearLayout llGroup, String amountAll, String amountPaid, String amountLeft,
			int status) {

		// Unpaid and failed orders use three rows (total, paid, left). Every other status uses
		// only row 0 and hides the rest.
		final int normalStatusItemNum = 3;
		int viewChildCount = llGroup.getChildCount();

		if (status == STATUS_UNPAID || status == STATUS_FAILED) {

			// 状态为待支付或已失效, 有多条金额信息
			if (viewChildCount < normalStatusItemNum) {
				int diff = normalStatusItemNum - viewChildCount;
				for (int i = 0; i < diff; i++) {
					View view = View.inflate(context, R.layout.item_order_money, null);
					llGroup.addView(view);
				}
			}

			for (int i = 0; i < normalStatusItemNum; i++) {
				View child = llGroup.getChildAt(i);
				TextView tvTitle = (TextView) child.findViewById(R.id.tv_money_title);
				TextView tvNum = (TextView) child.findViewById(R.id.tv_money_num);

				tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

				if (i == 0) {
					setMoneyRow(tvTitle, tvNum, "订单金额", R.color.color_999999, amountAll);
				} else if (i == 1) {
					setMoneyRow(tvTitle, tvNum, "已付金额", R.color.color_999999, amountPaid);
				} else if (i == 2) {
					// Only an unpaid order gives the left amount color_FD4100; a failed order
					// keeps color_999999, like the other two rows.
					int colorRes = (status == STATUS_UNPAID) ? R.color.color_FD4100 : R.color.color_999999;
					setMoneyRow(tvTitle, tvNum, "未付金额", colorRes, amountLeft);
				}
			}

		} else {
			// 其他状态, 一条金额信息
			if (viewChildCount > 0) {
				for (int i = 0; i < viewChildCount; i++) {
					llGroup.getChildAt(i).setVisibility(View.GONE);
				}
			} else {
				View view = View.inflate(context, R.layout.item_order_money, null);
				llGroup.addView(view);
			}

			View child = llGroup.getChildAt(0);
			child.setVisibility(View.VISIBLE);

			TextView tvTitle = (TextView) child.findViewById(R.id.tv_money_title);
			TextView tvNum = (TextView) child.findViewById(R.id.tv_money_num);

			tvTitle.setText("订单金额");
			tvNum.setText("￥ " + amountAll);
			tvNum.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
			tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

		}
	}

	/**
	 * Amounts are shown as given, prefixed with "￥ ". colorRes is a colour resource id that is
	 * resolved through the context.
	 */
	private void setMoneyRow(TextView tvTitle, TextView tvNum, String title, int colorRes, String amount) {
		tvTitle.setText(title);
		tvNum.setText("￥ " + amount);
		tvNum.setTextColor(context.getResources().getColor(colorRes));
	}

	private int getIconResId(int type) {
		int resourceId = R.drawable.icon_other;

		if (type == TYPE_POINT) {
			resourceId = R.drawable.icon_point;
		} else if (type == TYPE_MONTH) {
			resourceId = R.drawable.icon_month;
		} else if (type == TYPE_OPEN_CLASS) {
			resourceId = R.drawable.icon_open_class;
		} else if (type == TYPE_CLASS_HOUR) {
			resourceId = R.drawable.icon_class_hour;
		}

		return resourceId;
	}

	/**
	 * Holds one row's views so getView skips repeated lookups. The constructor fills these fields
	 * through ButterKnife.bind, which throws if any id below is absent from the row.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.tv_status)
		TextView tvStatus;
		@BindView(R.id.rl_time)
		RelativeLayout rlTime;
		@BindView(R.id.ll_order_item)
		LinearLayout llOrderItem;
		@BindView(R.id.v_order_line)
		View vOrderLine;
		@BindView(R.id.ll_money_item)
		LinearLayout llMoneyItem;
		@BindView(R.id.v_btn_line)
		View vBtnLine;
		@BindView(R.id.tv_flag)
		TextView tvFlag;
		@BindView(R.id.btn_go_pay)
		SkinCompatButton btSubmit;
		@BindView(R.id.rl_btn)
		RelativeLayout rlBtn;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}

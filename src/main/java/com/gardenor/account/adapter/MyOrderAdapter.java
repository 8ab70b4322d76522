/*
 * Shows one order per row: its creation time, and a status label whose text and color come from
 * the numeric order status.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.bean.MyOrderListBean;

import java.util.List;

/**
 * 我的订单列表：下单时间和订单状态
 */
public class MyOrderAdapter extends BaseAdapter {

    private final Context context;
    private final List<MyOrderListBean.OrderBean> orders;

    public MyOrderAdapter(Context context, List<MyOrderListBean.OrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView are reached only for positions below
        // this count.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so layout_ attributes on the row's root are not
            // applied. The same view is reused when the list recycles it.
            convertView = View.inflate(context, R.layout.item_order, null);
        }
        MyOrderListBean.OrderBean order = orders.get(position);
        TextView tvTime = convertView.findViewById(R.id.tv_time);
        TextView tvStatus = convertView.findViewById(R.id.tv_status);
        tvTime.setText(order.createTime);
        // {状态文字, 颜色}
        String[] info;
        // Statuses 3 and 6 both read 已失效, in grey and in red. Any code outside 1 to 6 shows empty
        // text in grey. For example, status 5 shows 已申请退款 in #FFA300.
        switch (order.status) {
            case 1:
                info = new String[]{"已支付", "#09C501"};
                break;
            case 2:
                info = new String[]{"待支付", "#F64E4E"};
                break;
            case 3:
                info = new String[]{"已失效", "#A6A6A6"};
                break;
            case 4:
                info = new String[]{"已退款", "#A6A6A6"};
                break;
            case 5:
                info = new String[]{"已申请退款", "#FFA300"};
                break;
            case 6:
                info = new String[]{"已失效", "#F64E4E"};
                break;
            default:
                info = new String[]{"", "#A6A6A6"};
                break;
        }
        tvStatus.setText(info[0]);
        // Every color here is #RRGGBB text, which Color.parseColor turns into an opaque color int.
        tvStatus.setTextColor(Color.parseColor(info[1]));
        return convertView;
    }
}

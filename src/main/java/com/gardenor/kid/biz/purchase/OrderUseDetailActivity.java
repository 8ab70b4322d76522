/*
 * Shows the details of one order use, passed in as a serialized bean under the "order_detail"
 * extra. open builds that Intent, init reads the bean back, and fillData writes seven labelled
 * rows, each a layout holding a key and a value text view.
 */
package com.gardenor.kid.biz.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.OrderUseDeatilRes;
import com.gardenor.kid.core.AbsBaseActivity;

/**
 * Desc:订单使用详情
 */

public class OrderUseDetailActivity extends AbsBaseActivity {
    private OrderUseDeatilRes.OrderUseDeatilBean mBean;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_order_use_detail));
    }

    @Override
    public void init() {
        super.init();

        initTitle("使用详情");

        // A missing extra gives null; the error hint is shown and fillData then writes nothing.
        mBean = (OrderUseDeatilRes.OrderUseDeatilBean) getIntent().getSerializableExtra("order_detail");
        if (mBean == null) {
            showDefaultErrorHint();
        }

        fillData();
    }

    private void fillData() {
        if (mBean != null) {
            fillItem(R.id.layout_src, mBean.getSource());
            // The change count gets the 次 suffix, so 3 shows as "3次".
            fillItem(R.id.layout_change, mBean.getChangeNum() + "次");
            fillItem(R.id.layout_left, mBean.getLeftNum());
            fillItem(R.id.layout_period, mBean.getChangeValidTime());
            fillItem(R.id.layout_class_time, mBean.getStartTime());
            fillItem(R.id.layout_textbook, mBean.getCourseName());
            fillItem(R.id.layout_op_time, mBean.getOperateTime());
        }
    }

    /**
     * Sets the value, then picks the key label from the row's layout id; an id not listed leaves
     * the key text as it was.
     */
    private void fillItem(int layout, String value) {
        View item = findViewById(layout);
        TextView tvKey = (TextView) item.findViewById(R.id.tv_key);
        TextView tvValue = (TextView) item.findViewById(R.id.tv_value);

        tvValue.setText(value);

        switch (layout) {
            case R.id.layout_src:
                tvKey.setText("来源 / 用途：");
                break;
            case R.id.layout_change:
                tvKey.setText("变更：");
                break;
            case R.id.layout_left:
                tvKey.setText("变更剩余：");
                break;
            case R.id.layout_period:
                tvKey.setText("变更后有效期：");
                break;
            case R.id.layout_class_time:
                tvKey.setText("上课时间：");
                break;
            case R.id.layout_textbook:
                tvKey.setText("上课教材：");
                break;
            case R.id.layout_op_time:
                tvKey.setText("操作时间：");
                break;
        }
    }

    public static void open(Context context, OrderUseDeatilRes.OrderUseDeatilBean bean) {
        // Returns without starting anything when either argument is null.
        if (context == null || bean == null) {
            return;
        }

        Intent it = new Intent(context, OrderUseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_detail", bean);
        it.putExtras(bundle);
        context.startActivity(it);
    }
}

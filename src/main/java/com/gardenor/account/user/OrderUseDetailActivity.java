/*
 * Shows one order-usage record, passed in the Intent as a Serializable under "order_detail", as
 * seven label/value rows. open builds the Intent, init reads the bean back, and fillData writes
 * each field into its row. fillItem picks the label text from the row's layout id.
 */
package com.gardenor.account.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.kid.bean.OrderUseDeatilRes;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;

/**
 * 订单使用详情
 */
public class OrderUseDetailActivity extends AbsBaseActivity {

    private OrderUseDeatilRes.OrderUseDeatilBean mBean;

    /**
     * Does nothing when either argument is null, so callers get no error and no screen.
     */
    public static void open(Context context, OrderUseDeatilRes.OrderUseDeatilBean bean) {
        if (context == null || bean == null) {
            return;
        }
        Intent intent = new Intent(context, OrderUseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_detail", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        initTitle("使用详情");
        mBean = (OrderUseDeatilRes.OrderUseDeatilBean) getIntent().getSerializableExtra("order_detail");
        // A missing extra shows the error hint; fillData then returns at once, so no row is
        // filled.
        if (mBean == null) {
            showDefaultErrorHint();
        }
        fillData();
    }

    private void fillData() {
        if (mBean == null) return;
        fillItem(R.id.layout_src, mBean.getSource()); // 来源
        // The count gets a "次" suffix, e.g. a change count of 3 shows as "3次".
        fillItem(R.id.layout_change, mBean.getChangeNum() + "次");// 变更次数
        fillItem(R.id.layout_left, mBean.getLeftNum());//剩余
        fillItem(R.id.layout_period, mBean.getChangeValidTime());// 变更后有效期
        fillItem(R.id.layout_class_time, mBean.getStartTime());// 上课时间
        fillItem(R.id.layout_textbook, mBean.getCourseName());// 上课教材
        fillItem(R.id.layout_op_time, mBean.getOperateTime());// 操作时间
    }

    /**
     * Each row layout holds tv_key and tv_value. The value is always set, while the label is
     * chosen by the layout id; an id other than the seven listed keeps whatever label the layout
     * already has.
     */
    private void fillItem(int layoutId, String value) {
        View item = findViewById(layoutId);
        TextView tvKey = (TextView) item.findViewById(R.id.tv_key);
        TextView tvValue = (TextView) item.findViewById(R.id.tv_value);
        tvValue.setText(value);
        if (layoutId == R.id.layout_src) {
            tvKey.setText("来源 / 用途：");
        } else if (layoutId == R.id.layout_change) {
            tvKey.setText("变更：");
        } else if (layoutId == R.id.layout_left) {
            tvKey.setText("变更剩余：");
        } else if (layoutId == R.id.layout_period) {
            tvKey.setText("变更后有效期：");
        } else if (layoutId == R.id.layout_class_time) {
            tvKey.setText("上课时间：");
        } else if (layoutId == R.id.layout_textbook) {
            tvKey.setText("上课教材：");
        } else if (layoutId == R.id.layout_op_time) {
            tvKey.setText("操作时间：");
        }
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_order_use_detail));
    }

}

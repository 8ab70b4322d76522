/*
 * Shows the study-bean explanation list handed over by TreasureRecordActivity under the extra
 * "key", using the same layout as that page. It must be started with extras present; a null list
 * leaves the ListView with no adapter.
 */
package com.gardenor.course.magic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.course.magic.adapter.TreasureDescAdapter;
import com.gardenor.course.magic.bean.TreasureRecordBean;

import java.util.List;

import app.res2.R2;

public class CreditExplainActivity extends BaseActivity {

    /**
     * 学豆说明列表
     */
    public ListView mExplainListView;
    public List<TreasureRecordBean.TreasureDescItemBean> mBenas;

    @Override
    public int getLayoutId() {
        return R2.layout.active_treasure_record;
    }

    @Override
    public void initParam(@Nullable Bundle extra) {
        // 获得说明的实体列表
        mBenas = (List<TreasureRecordBean.TreasureDescItemBean>) getIntent()
                .getExtras().getSerializable("key");
    }

    @Override
    public void initView(@Nullable View customView) {
        mExplainListView = (ListView) findViewById(R2.id.listview);

        // 设置说明列表适配器
        if (mBenas!=null){
            // The adapter is set only when the list arrived, so a missing list gives an empty page
            // and no crash here.
            mExplainListView.setAdapter(new TreasureDescAdapter(this, mBenas));
        }

        initTitle("学豆说明");
        setTitlebarColor(getResources().getColor(R2.color.white));
    }

    @Override
    public void loadData() {

    }
}

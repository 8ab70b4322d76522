/*
 * Shows the current award period as one list: a header with title, description and a button to
 * past activities, the award rows in current mode (type 1), and a footer built from the
 * add-teacher data. initView sets up the list and adapter, and initParam creates the view model
 * and observes submitResult. loadData shows the loading page and sends the share channels from
 * WebViewHelper. Each result hides the loading page and goes to setData, which builds the header
 * and footer from the bean before it fills the rows.
 */
package com.gardenor.course.diligentaward.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.course.bean.diligentaward.DiligentAwardListBean;
import com.gardenor.course.diligentaward.adapter.DiligentAwardAdapter;
import com.gardenor.course.diligentaward.view.ItemDiligentAwardAddTeacherView;
import com.gardenor.course.diligentaward.viewmodel.DiligentAwardViewModel;
import com.gardenor.hybird.webview.WebViewHelper;

import h5.AppResources;

import java.util.ArrayList;

import app.binding7.StudentWardHeadBinding;
import app.res2.R2;

/**
 * 勤学奖 页面
 */

@SuppressWarnings("all")
@Route(path = "/diligentaward/DiligentStudyAwardListActivity")
public class DiligentStudyAwardListActivity extends AbsLifecycleActivity {
    private static final String TAG = "DiligentStudyAwardListActivity";
    private DiligentAwardListBean mBean;
    private ListView mListView;
    private DiligentAwardViewModel mViewModel;
    /**
     * A static flag shared by all instances; initView sets it back to false each time the screen
     * is set up.
     */
    public static boolean isShowAnim = false;
    private DiligentAwardAdapter mAdapter;
    //HeadBinding
    private StudentWardHeadBinding mHeadBinding;
    private View mHeadView;

    private void initFoodView() {
        if (mBean == null) {
            return;
        }
        ItemDiligentAwardAddTeacherView itemDiligentAwardAddTeacherView = new ItemDiligentAwardAddTeacherView(this);
        itemDiligentAwardAddTeacherView.bindData(mBean.addHeadTeacher, mBean.cycleDesc);
        mListView.addFooterView(itemDiligentAwardAddTeacherView);
    }

    private void initHeadView() {
        mHeadBinding = StudentWardHeadBinding.inflate(LayoutInflater.from(DiligentStudyAwardListActivity.this));
        mHeadView = mHeadBinding.getRoot();
        mListView.addHeaderView(mHeadView);
        // Clicks on the history button are delivered to this activity's onClick.
        mHeadBinding.historyButton.setOnClickListener(this);
        String historyButtonName = "往期活动";
        String backgroundTitle = "勤学奖";
        if (mBean != null) {
            historyButtonName = mBean.historyButtonName;
            backgroundTitle = mBean.backgroundTitle;
            mHeadBinding.descHeadSubtitle.setText(mBean.backgroundDesc);
        }
        mHeadBinding.descHeadTitle.setTextSize(30.0f);
        mHeadBinding.descHeadTitle.setText(backgroundTitle);
        mHeadBinding.historyButton.setText(historyButtonName);
    }

    private void setData(DiligentAwardListBean bean) {
        mBean = bean;
        // 失败
        if (bean == null || bean.list == null || (bean.list.size() == 0 && bean.addHeadTeacher == null)) {
            initTitle("勤学奖");
            showPageEmpty(AppResources.CourseImageDefaults.icon_no_internet, "获取数据失败，请重试");
            return;
        }
        //设置title
        if (!TextUtils.isEmpty(bean.backgroundHtmlTitle)) {
            // An empty backgroundHtmlTitle leaves the title as it was.
            this.initTitle(bean.backgroundHtmlTitle);
        }
        // 初始化头布局
        initHeadView();
        // 初始化头老师
        initFoodView();

        int size = bean.list != null ? bean.list.size() : 0;
        // Stops after the header and footer when there are no award rows, as in the empty list
        // with teacher data case.
        if (size == 0) {
            return;
        }
        // 设置adapter中的数据
        mAdapter.updateData(bean.list);
        DiligentAwardBean awardBean = bean.list.get(0);
        if (awardBean != null) {
            // The header's target title shows the first award's name. mHeadBinding is set only by
            // initHeadView above, so this step must stay after that call.
            mHeadBinding.tagerTitle.setText(awardBean.name);
        }
    }

    @Override
    public int getLayoutId() {
        return R2.layout.activity_diligent_student_award_list;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        mViewModel = createStateful(DiligentAwardViewModel.class);
        mViewModel.submitResult.observe(DiligentStudyAwardListActivity.this, response -> {
            this.hidePageLoading();
            setData(response);
        });
    }

    @Override
    public void initView(@Nullable View contentView) {
        DataCollect.onPvEvent(this, "PG_QXJ_DETAILPAGE");
        DiligentStudyAwardListActivity.isShowAnim = false;
        mListView = (ListView) findViewById(R2.id.rv_list);
        mAdapter = new DiligentAwardAdapter(this, 1);
        mListView.setAdapter(mAdapter);
    }


    @Override
    public void loadData() {
        this.showPageLoading();
        mViewModel.submitJson(WebViewHelper.getShareChannels(this));
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only a view with id mBtnHistory opens the history screen; all other clicks go to the
        // base class.
        if (v.getId() == R2.id.mBtnHistory) {
            DataCollect.onClickEvent(this, "CK_QXJ_HISTORY");
            Intent intent = new Intent(DiligentStudyAwardListActivity.this, DiligentStudyAwardHistoryActivity.class);
            startActivity(intent);
        } else {
            super.onClick(v);
        }
    }
}

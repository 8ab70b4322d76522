/*
 * Shows a page where the user picks one purpose option loaded from the server, then submits that
 * choice. initData and refresh both start the loading animation and call queryData, whose success
 * builds one MyTextView per item in mLayoutContent, each tagged with its PurposeItemBean. Tapping
 * an item selects and scales it while the shared mHideAnim fades every other item and the
 * description. When that animation ends, the views are hidden and sendSelected posts the id.
 * Failures re-show the views, and the back key is ignored.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.bespoke.bean.PurposeBean;
import com.gardenor.bespoke.bean.PurposeBean.PurposeItemBean;
import com.gardenor.kid.bean.UserAccount.UserPurposeInfoBean;
import com.umeng.analytics.MobclickAgent;

import res.R;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.BizCallback2;

import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.basiclib.network.resp.BizResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册后选择人群（注册目的）的页面
 */
@Route(path = "/bespoke/RegisterPurpose")
public class RegisterPurposeActivity extends AbsBaseActivity {

    /**
     * item之间的间隔
     */
    private static final int ITEM_SPACE = DensityUtils2.dp2px(20);
    /**
     * Zero pixels, so items are spaced only by the ITEM_SPACE bottom margin.
     */
    private static final int TOP_MARGIN = DensityUtils2.dp2px(0);

    /**
     * Filled by RegisterPurposeActivity_ViewBinding during ButterKnife.bind in init, so both views
     * are null before then; onResume checks for that.
     */
    @BindView(4089)
    TextView mTvDesc;
    @BindView(3533)
    ViewGroup mLayoutContent;

    public static final String EXTRA_PURPOSE = "purpose";

    /**
     * mScaleAnim runs only on the tapped item; one mHideAnim instance is shared by all other items
     * and the description, and its listener triggers the submit.
     */
    private Animation mScaleAnim;
    private Animation mHideAnim;

    /**
     * The currently selected item, null until the first tap; the next tap deselects it and clears
     * its animation.
     */
    private View mLastItemView;

    List<PurposeItemBean> mList = null;

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_purpose_register));
    }

    @Override
    public void init() {
        super.init();
        // Must run before any use of mTvDesc or mLayoutContent, which stay null until bound.
        ButterKnife.bind(this);

        mScaleAnim = AnimationUtils.loadAnimation(this, R.anim.register_purpose_anim);
        mHideAnim = AnimationUtils.loadAnimation(this, R.anim.hide_view_anim);

        MobclickAgent.onEvent(this, "RegistrationPurposes");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-shows the views that the hide listener made invisible, for example when coming back
        // from the page opened in sendSelected.
        if (mTvDesc != null) {
            mTvDesc.setVisibility(View.VISIBLE);
        }
        if (mLayoutContent != null) {
            mLayoutContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();

        startLoadingAnim();
        queryData();
    }

    /**
     * 创建标签item
     *
     * @param bean
     */
    private MyTextView buildItem(PurposeItemBean bean) {
        // Inflated with no parent, so handleBuildLayout sets the layout params; the layout's root
        // id must be R.id.tv_purpose_item for onClick to route taps here.
        MyTextView item = (MyTextView) LayoutInflater.from(this).inflate(R.layout.activty_purpose_item, null);
        item.setOnClickListener(this);

        item.setText(bean.text);
        // The tag carries the bean so the hide listener can read its id later.
        item.setTag(bean);
        item.setTextColor(bean.textColor);

        return item;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_purpose_item) {
            // Taps that ClickGuard reports as fast clicks are dropped, so a quick double tap does
            // not restart the selection animations.
            if (ClickGuard.isFastClick()) {
                return;
            }
            handleClickItem(v);
        } else {
            super.onClick(v);
        }
    }

    /**
     * 点击选中回调处理
     *
     * @param view
     */
    private void handleClickItem(final View view) {
        if (mLastItemView != null) {
            mLastItemView.setSelected(false);
            mLastItemView.clearAnimation();
        }

        mLastItemView = view;

        mLastItemView.setSelected(true);
        MyTextView itemView = (MyTextView) view;
        itemView.showBottomRightDrawable(itemView.getBottomRightDrawable());

        mLastItemView.startAnimation(mScaleAnim);

        // 先移除缩放动画
        int childCount = mLayoutContent == null ? 0 : mLayoutContent.getChildCount();
        // Every child is cast to MyTextView, so only views built by buildItem may be added to
        // mLayoutContent. The loop skips the selected item, which keeps its scale animation.
        for (int i = 0; i < childCount; i++) {
            MyTextView textView = (MyTextView) mLayoutContent.getChildAt(i);
            if (textView == view) {
                continue;
            }
            textView.clearAnimation();
            textView.startAnimation(mHideAnim);
        }
        mTvDesc.clearAnimation();
        mTvDesc.startAnimation(mHideAnim);

        // Set after the animations have started, and replaced on each tap, so it always captures
        // the most recently tapped view. With an item id of 7 it submits "10007".
        mHideAnim.setAnimationListener(new MyAnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                PurposeItemBean item = (PurposeItemBean) view.getTag();

                // Skips the hide and submit when the page is already closing.
                if (isFinishing()) {
                    return;
                }

                mTvDesc.setVisibility(View.INVISIBLE);
                mLayoutContent.setVisibility(View.INVISIBLE);

                sendSelected("1000" + item.id);
            }
        });
    }

    /**
     * With no super call, the back key does nothing, so the page can only close through finish in
     * sendSelected or onActivityResult.
     */
    @Override
    public void onBackPressed() {
        // 不允许物理返回键返回
    }

    /**
     * 根据请求到的数据构建布局
     *
     * @param data
     */
    private void handleBuildLayout(PurposeBean data) {
        // A null result leaves the page blank with no error hint.
        if (data == null) {
            return;
        }

        mTvDesc.setText(data.title);
        mList = data.list;

        // A null or empty list shows the error hint and skips the page-view event.
        if (mList != null && mList.size() > 0) {
            for (PurposeBean.PurposeItemBean item : mList) {
                MyTextView itemView = buildItem(item);

                // LinearLayout params with full width; each item gets ITEM_SPACE below it.
                LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                itemLp.bottomMargin = ITEM_SPACE;
                itemLp.topMargin = TOP_MARGIN;
                itemView.setLayoutParams(itemLp);
                // bg and icon are used as resource ids; the icon is drawn on the left side.
                itemView.setBackgroundResource(item.bg);
                itemView.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
                mLayoutContent.addView(itemView);
            }

            DataCollect.onPvEvent(this, "PG_CHOOSE_IDENTITY");
        } else {
            showDefaultErrorHint();
        }
    }

    /**
     * 提交选中项
     */
    private void sendSelected(final String id) {
        // The request is tagged with this class, and id is the prefixed string built in the hide
        // listener.
        HttpClient.post(ApiConfig.baseUrl + "/Experience/confirmPurposeInfo").params("id", id).tag(this.getClass()).execute(new BizCallback<ApiBookResult<UserPurposeInfoBean>>() {

            @Override
            public void onSuccessBiz(ApiBookResult<UserPurposeInfoBean> response) {
                // bypass 时直接结束页面
                if (response.data.getBypass()) {
                    finish();
                } else {
                    PageRouterUtil.openTestCourseCustomForResult(RegisterPurposeActivity.this, false, id, response.data.shouldGoHomeToShowTMK());
                }

            }

            @Override
            public void onErrorBiz(int code, String errMsg) {
                // Makes the views visible again so the user can choose once more; the previous
                // item stays selected until the next tap.
                PromptManager.showToast("提交失败，请重试");

                if (mTvDesc != null) {
                    mTvDesc.setVisibility(View.VISIBLE);
                }
                if (mLayoutContent != null) {
                    mLayoutContent.setVisibility(View.VISIBLE);
                }

                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "130peoplechosen404", "人群选择错误404");
            }
        });
    }

    @Override
    protected void refresh() {
        super.refresh();

        // Retries the same load that initData performs.
        startLoadingAnim();
        queryData();
    }


    private void queryData() {
        Map<String, String> params = new HashMap<>();

        String token = TokenStore.getToken(getApplicationContext());
        // The user id from AppState and the stored token are sent as plain string params.
        params.put("userId", AppState.userId);
        params.put("talk_token", token);


        postRequest(ApiConfig.baseUrl + "/Experience/getOccupList", params,
                new BizCallback2<BizResponse<PurposeBean>>() {

                    @Override
                    public void onSuccessBiz(BizResponse<PurposeBean> response) {
                        // Stopped on every path, whether the response succeeds, is null or fails.
                        stopLoadingAnim();
                        if (response == null) {
                            showDefaultErrorHint();
                            return;
                        }
                        if (response.isSuccess() && response.data != null) {
                            handleBuildLayout(response.data);
                        } else {
                            showDefaultErrorHint();
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String errMsg) {
                        stopLoadingAnim();
                        showDefaultErrorHint();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3018 together with RESULT_OK closes this page; any other result leaves
        // it open.
        if (requestCode == 3018) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}

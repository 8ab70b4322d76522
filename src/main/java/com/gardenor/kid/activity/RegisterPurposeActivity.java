/*
 * Shows a list of purpose options loaded from the server and, on a tap, animates the choice and
 * opens ChoiceIdentityActivity with the chosen item. initData and refresh both call queryData. Its
 * callback goes through handleResponse to handleBuildLayout, which inflates one option view per
 * item with buildItem. handleClickItem highlights the tapped option, fades every other option and
 * the description with the shared mHideAnim, and navigates when that animation ends. onResume
 * makes the faded views visible again on return, and a logout reported by SocialManager2 closes
 * the screen.
 */
package com.gardenor.kid.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.bean.PurposeBean;
import com.gardenor.kid.community.listener.AnimationEndListener;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.network.BaseResp;
import com.gardenor.kid.network.callback.JsonBizCallback;
import com.gardenor.kid.social.SocialManager2;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.TokenUtil;
import com.gardenor.kid.view.MyTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 功    能：注册（去注册）选择目的页面
 * </p>
 */
public class RegisterPurposeActivity extends AbsBaseActivity {
    /**
     * Intent extra key under which the tapped PurposeItemBean is passed to ChoiceIdentityActivity.
     */
    public static final String EXTRA_PURPOSE = "purpose";
    /**
     * Converted to pixels once, when the class loads, and used as the bottom margin under each
     * option view.
     */
    private static final int ITEM_SPACE = CommonUtil.dip2px(12f);// 每个选项的间隔
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.ll_content)
    ViewGroup mLayoutContent;
    private Animation mScaleAnim;// 缩放动画
    private Animation mHideAnim;// 隐藏动画

    // 记录上一次点击的按钮
    private View mLastItemView;
    /**
     * Finishes this screen when SocialManager2 reports a logout, unless it is already finishing;
     * the code argument is ignored.
     */
    private final SocialManager2.LogoutListener mCallBack = new SocialManager2.LogoutListener() {
        @Override
        public void onLogout(int code) {
            if (!isFinishing()) {
                finish();
            }
        }

    };
    /**
     * Holds the option list of the last response that built the layout.
     */
    List<PurposeBean.PurposeItemBean> mList = null;

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        View view = initLayout(R.layout.activity_purpose_register);
        setContentView(view);
    }

    @Override
    public void init() {
        super.init();
        ButterKnife.bind(this);
        // 动画初始化
        mScaleAnim = AnimationUtils.loadAnimation(this, R.anim.register_purpose_anim);
        mHideAnim = AnimationUtils.loadAnimation(this, R.anim.hide_view_anim);

        // Paired with removeLogoutListener in onDestroy, so the listener is registered for as long
        // as the activity lives.
        SocialManager2.getInstance().addLogoutListener(mCallBack);

        MobclickAgent.onEvent(this, "RegistrationPurposes");
    }

    @Override
    public void initData() {
        super.initData();
        // The loading animation started here is stopped in every branch of the request callback.
        startLoadingAnim();
        queryData();
    }

    /**
     * A null bean returns without any hint, while a null or empty list shows the default error
     * hint; otherwise each item becomes a full-width option appended to mLayoutContent.
     */
    private void handleBuildLayout(PurposeBean data) {
        if (data == null)
            return;
        mTvDesc.setText(data.title);
        mList = data.list;
        if (mList != null && mList.size() > 0) {
            for (PurposeBean.PurposeItemBean item : mList) {
                MyTextView itemView = buildItem(item);

                // 设置间距
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each option is followed by ITEM_SPACE pixels of space.
                layoutParams.bottomMargin = ITEM_SPACE;
                itemView.setLayoutParams(layoutParams);

                // 设置背景
                itemView.setBackgroundResource(item.bg);
                // 添加至列表
                mLayoutContent.addView(itemView);
            }
        } else {
            showDefaultErrorHint();
        }
    }

    // 获取数据
    private void queryData() {
        String urlStr = ApiConfig.baseUrl + "/Experience/getOccupList";
        Map<String, String> paramsMap = new HashMap<>();
        // The current user id and the stored token are posted as form parameters.
        String token = TokenUtil.getToken(getApplicationContext());
        paramsMap.put("userId", AppConfig.userId);
        paramsMap.put("talk_token", token);
        postRequest(urlStr, paramsMap, new JsonBizCallback() {
            @Override
            public void onSuccessBiz(Object data) {
                // The cast assumes JsonBizCallback delivers a BaseResp of PurposeBean;
                // handleResponse stops the loading animation before checking the result.
                handleResponse((BaseResp<PurposeBean>) data);
            }

            @Override
            public void onErrorBiz(int rspCode, String errMsg) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }

            // Only a successful response with a non-null res builds the layout; a null response, a
            // failed one or an empty res shows the error hint.
            public void handleResponse(BaseResp<PurposeBean> resp) {
                stopLoadingAnim();
                if (resp == null) {
                    showDefaultErrorHint();
                } else {
                    if (resp.isSuccessful() && resp.res != null) {
                        handleBuildLayout(resp.res);
                    } else {
                        showDefaultErrorHint();
                    }
                }
            }
        });

    }

    @Override
    protected void refresh() {
        super.refresh();
        // Refresh repeats the initial load, with its loading animation.
        startLoadingAnim();
        queryData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the option views built in buildItem carry this id; any other click falls
            // through to the base class.
            case R.id.tv_purpose_item: // 选项
                // isFastClick drops taps that come in quick succession, so the animation and
                // navigation do not start twice.
                if (!CommonUtil.isFastClick()) {
                    handleClickItem(v);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 处理点击选项事件
     */
    private void handleClickItem(View view) {
        // 处理动画
        // 上一次点击的取消维护状态和动画
        if (mLastItemView != null) {
            // Resets the previous choice's selected state and scale animation, so at most one
            // option is highlighted.
            mLastItemView.setSelected(false);
            mLastItemView.clearAnimation();
        }
        // Remembered so the next tap can reset this option.
        mLastItemView = view;
        view.setSelected(true);
        MyTextView checkTV = (MyTextView) view;
        Drawable bottomRightDrawable = checkTV.getBottomRightDrawable();
        // Re-applies the view's own bottom-right drawable to show it on the chosen option.
        checkTV.showBottomRightDrawable(bottomRightDrawable);
        view.startAnimation(mScaleAnim);
        // A null container counts as zero children, so the loop is skipped.
        int childCount = mLayoutContent == null ? 0 : mLayoutContent.getChildCount();
        // Every option except the tapped one gets the shared hide animation; the tapped one keeps
        // its scale animation.
        for (int i = 0; i < childCount; i++) {
            MyTextView itemView = (MyTextView) mLayoutContent.getChildAt(i);
            if (itemView == view) {
                continue;
            }
            itemView.clearAnimation();
            itemView.startAnimation(mHideAnim);
        }
        // 隐藏描述文字
        mTvDesc.clearAnimation();
        mTvDesc.startAnimation(mHideAnim);
        // The listener sits on the shared mHideAnim, so navigation happens from its end callback
        // rather than directly after the tap.
        mHideAnim.setAnimationListener(new AnimationEndListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // The tag is the PurposeItemBean attached in buildItem.
                PurposeBean.PurposeItemBean item = (PurposeBean.PurposeItemBean) view.getTag();
                if (isFinishing()) {
                    return;
                }
                // Both views are hidden before leaving; onResume makes them visible again when the
                // user returns.
                mTvDesc.setVisibility(View.INVISIBLE);
                mLayoutContent.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(RegisterPurposeActivity.this, ChoiceIdentityActivity.class);
                intent.putExtra(EXTRA_PURPOSE, item);
                startActivity(intent);
                // A 0, 0 transition replaces the default window animation with none.
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * 构建item 视图
     */
    private MyTextView buildItem(PurposeBean.PurposeItemBean item) {
        // Inflated without a parent; handleBuildLayout sets its layout params before adding it.
        MyTextView itemView = (MyTextView) LayoutInflater.from(this).inflate(R.layout.activty_purpose_item, null);
        // Clicks are routed to this activity's onClick, which matches them by tv_purpose_item.
        itemView.setOnClickListener(this);
        itemView.setText(item.text);// 数据设置项
        itemView.setTag(item);// 绑定数据
        return itemView;
    }

    /**
     * The empty body makes the back key do nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SocialManager2.getInstance().removeLogoutListener(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null checks cover a resume before the views are bound.
        if (mTvDesc != null) {
            mTvDesc.setVisibility(View.VISIBLE);
        }
        if (mLayoutContent != null) {
            mLayoutContent.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows a follow-up identity question for a purpose chosen earlier and submits the picked answer.
 * initData reads a PurposeItemBean from the intent, and handleBuildLayout inflates one tagged,
 * clickable row for each child option. handleOnClickItem keeps a single selection, records its id
 * in mCurrentChildPurpose and slides the save button into view through loadAnimation. Pressing
 * save posts that id with the user id and token to the confirmOccup endpoint; on success the home
 * page opens, a LoginSucEvent is posted on EventBus and the screen finishes.
 */
package com.gardenor.kid.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.LoginSucEvent;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.PurposeBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.classroom.AppState;

import org.greenrobot.eventbus.EventBus;

public class ChoiceIdentityActivity extends AbsBaseActivity {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.ll_content)
    ViewGroup mLayoutContent;
    @BindView(R.id.btn_save_occup)
    Button mBtnSaveOccup;
    @BindView(R.id.fl_save_occup)
    View mLayoutSaveOccup;

    private Animation mScaleAnim;
    private Animation mAlphaAnimation;
    private Animation mShowAnimation;

    /**
     * The previously selected row and its check mark are held so a new click can undo the old
     * highlight, keeping only one row marked.
     */
    private View mLastClickView = null;
    private ImageView mIvLastClickTag = null;
    /**
     * Id of the selected option; it stays 0 until a row is clicked, and 0 is the value sent if
     * save is pressed before any choice.
     */
    private int mCurrentChildPurpose;
    /**
     * The first loadAnimation call hides the button and later calls show it; the flag is cleared
     * only inside the posted runnable.
     */
    private boolean mFirstLoad = true;

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_identity_choice));
    }

    @Override
    public void init() {
        super.init();
        ButterKnife.bind(this);
        //缩放动画
        mScaleAnim = AnimationUtils.loadAnimation(this, R.anim.register_purpose_anim);
        mAlphaAnimation = AnimationUtils.loadAnimation(this, R.anim.choice_identity_alpha_anim);
        mShowAnimation = AnimationUtils.loadAnimation(this, R.anim.show_view_anim);
        //初始化提交按钮
        loadAnimation();
    }

    private void loadAnimation() {
        if (mFirstLoad) {
            mLayoutSaveOccup.setBackgroundResource(0);
            mBtnSaveOccup.setVisibility(View.INVISIBLE);
        } else {
            mBtnSaveOccup.setVisibility(View.VISIBLE);
            mLayoutSaveOccup.setBackgroundResource(R.drawable.bg_white_with_topline);
        }
        //提交按钮下滑出入动画
        mLayoutSaveOccup.post(new Runnable() {
            @Override
            public void run() {
                // With a single target value, ObjectAnimator animates from the current
                // translation: the first run pushes the button down by the bar's height, out of
                // sight, and later runs bring it back to 0, each over 300 ms.
                float fromY = mLayoutSaveOccup.getMeasuredHeight();
                if (!mFirstLoad) {
                    fromY = 0;
                }
                ObjectAnimator.ofFloat(mBtnSaveOccup, "translationY", fromY).setDuration(300).start();
                mFirstLoad = false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent == null) {
            showDefaultErrorHint();
            return;
        }
        handleBuildLayout((PurposeBean.PurposeItemBean) intent.getSerializableExtra("purpose"));
    }

    private void handleBuildLayout(PurposeBean.PurposeItemBean item) {
        // A missing extra or missing children just returns, leaving the list empty with no error
        // hint.
        PurposeBean data = item == null ? null : item.children;
        if (data == null) {
            return;
        }
        //身份描述问题
        mTvDesc.setText(CommonUtil.formatText(data.title));
        //生成身份选择列表
        List<PurposeBean.PurposeItemBean> children = data.list;
        int size = children == null ? 0 : children.size();
        for (int i = 0; i < size; i++) {
            PurposeBean.PurposeItemBean child = children.get(i);
            // Inflated with a null parent, so the row root's layout attributes are ignored and
            // addView applies the container's defaults.
            View childView = LayoutInflater.from(this).inflate(R.layout.activity_identity_choice_item, null);
            childView.setBackgroundResource(child.bg);
            ((ImageView) childView.findViewById(R.id.iv_icon)).setImageResource(child.icon);
            ((TextView) childView.findViewById(R.id.tv_content)).setText(child.text);
            childView.setOnClickListener(this);
            // The tag carries the bean so handleOnClickItem can read the option id back from the
            // clicked view.
            childView.setTag(child);
            childView.clearAnimation();
            // Every row and the question share one Animation instance, started on each of them.
            childView.startAnimation(mShowAnimation);
            mLayoutContent.addView(childView);
        }
        //清除问题动画，并重新加载动画
        mTvDesc.clearAnimation();
        mTvDesc.startAnimation(mShowAnimation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_purpose_back:
                this.finish();
                overridePendingTransition(0, R.anim.exit_activity_alpha_anim);
                break;
            case R.id.btn_save_occup:
                handleSaveOccup(mCurrentChildPurpose);
                break;
            case R.id.identity_item_root:
                handleOnClickItem(v);
                break;
            default:
                super.onClick(v);
        }
    }

    private void handleSaveOccup(int id) {
        Map<String, String> params = new HashMap<>();
        String talk_token = TokenStore.getToken(getApplicationContext());
        params.put("userId", AppState.userId);
        params.put("talk_token", talk_token);
        params.put("occup", id + "");
        // The id is sent as a decimal string; both callbacks stop the loading animation before
        // acting on the outcome.
        postRequest(ApiConfig.BASE_URL + "/Experience/confirmOccup", params, new BizCallback<BizResponse<PurposeBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<PurposeBean> response) {
                //更新信息
                handleResponse(response);
            }

            @Override
            public void onErrorBiz(int code, String message) {
                stopLoadingAnim();
                ToastUtils.showMessage("当前无网络..");
            }

            public void handleResponse(BizResponse<PurposeBean> response) {
                stopLoadingAnim();
                if (response == null) {
                    ToastUtils.showMessage("当前无网络..");
                    return;
                }
                if (response.isSuccess()) {
                    //登录成功，显示主页
                    PageRouterUtil.openHomePage(ChoiceIdentityActivity.this, 0);
                    EventBus.getDefault().post(new LoginSucEvent());
                    finish();
                } else {
                    showDefaultErrorHint();
                }
            }
        });

        // Logged on each save tap right after the request is issued, whatever its outcome.
        MobclickAgent.onEvent(this, "ChooseRegistrationPurposes");
    }

    private void handleOnClickItem(View v) {
        // Clicking the same row again restarts its scale animation and shows its mark again, since
        // it is both the old and the new selection.
        if (mLastClickView != null) {
            mLastClickView.clearAnimation();
        }
        mLastClickView = v;
        PurposeBean.PurposeItemBean child = (PurposeBean.PurposeItemBean) v.getTag();
        mCurrentChildPurpose = child.id;
        v.startAnimation(mScaleAnim);

        if (mIvLastClickTag != null) {
            mIvLastClickTag.clearAnimation();
            mIvLastClickTag.setVisibility(View.GONE);
        }

        ImageView ivTag = (ImageView) v.findViewById(R.id.iv_choice_tag);
        ivTag.setVisibility(View.VISIBLE);
        ivTag.startAnimation(mAlphaAnimation);
        mIvLastClickTag = ivTag;
        //启动提交按钮
        mBtnSaveOccup.setEnabled(true);
        // Every selection calls loadAnimation; by then mFirstLoad is false, so the button stays
        // visible at translation 0.
        loadAnimation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.exit_activity_alpha_anim);
    }
}

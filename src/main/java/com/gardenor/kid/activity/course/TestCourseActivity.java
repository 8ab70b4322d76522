/*
 * Runs a step-by-step course material picker. On init it either skips straight to
 * TestCourseSellTimeActivity and finishes, or shows one level of choices, taken from the intent
 * when it was opened by itself and otherwise fetched from getPurposeList. Tapping a choice saves
 * it in the SocialManager2 singleton and asks the server for the next level. A non-empty next
 * level is shown by a new instance of this activity stacked on top; a null or empty one reveals
 * the Next button instead. Next sends every saved selection to updateExtInfo, stores the result
 * and routes onward. Each instance removes its own selection and listener in onDestroy.
 */
package com.gardenor.kid.activity.course;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.bean.UpdateExtInfoBean;
import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.PurposeListBean;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.listener.AppointSuccessListener;
import com.gardenor.kid.social.SocialManager2;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.classroom.AppState;

public class TestCourseActivity extends AbsBaseActivity {

    // open_self模式需要的参数标识
    private static final String OPEN_SELF = "open_self";
    /**
     * Intent key carrying the serializable PurposeListBean that a parent instance hands to the
     * next instance in openSelf.
     */
    private static final String DATA = "data";
    private static final String ERROR_MSG = "扩展信息更新失败，请稍后再试";
    // 是否是走购买页面
    private boolean isGoPurchase;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_custom_title)
    TextView mTvCustomTitle;

    @BindView(R.id.sc_content)
    ScrollView mScContent;
    @BindView(R.id.ll_content)
    ViewGroup mLayoutContent;

    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.fl_next)
    View mLayoutNext;

    /**
     * Both animations are loaded once in init and shared by the title, description and item
     * container.
     */
    private Animation mHideAnimation;
    private Animation mShowAnimation;
    /**
     * The level this instance displays; it is set only once items are actually drawn, and
     * onDestroy uses its name to drop this level's saved selection.
     */
    private PurposeListBean mPurposeListBean;
    // 顶部
    private static final int TOP_MARGIN = DensityUtil.dip2px(20f);

    @Override
    public void setLayout() {
        super.setLayout();
        final View view=initLayout(R.layout.activity_material_custom);
        setContentView(view);
    }
    @Override
    public void init() {
        super.init();
        // When ext is enabled, ButterKnife.bind is never called, so every bound view stays null
        // for the rest of this instance's life; onResume's null checks depend on that.
        if (UserInfoHelper.isExtEnabled()) {
            Intent intent=new Intent(this,TestCourseSellTimeActivity.class);
            startActivity(intent);
            finish();
        } else {
            ButterKnife.bind(this);
            initTitle("定制课程教材");
            mHideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_view_anim);
            mShowAnimation = AnimationUtils.loadAnimation(this, R.anim.show_view_anim);
            // The Next button starts pushed out of view; it only appears once a level turns out to
            // have no further choices.
            showNextAnimation(false);
            // Registered with id 0 so an appointment success can finish this screen; onDestroy
            // removes it with the same id.
            MainApplication.inst().addListener(mCallBack, 0);
            Intent aIntent = getIntent();
            if (aIntent == null) {
                showDefaultErrorHint();
            } else {
                boolean aIsOpenSelf = aIntent.getBooleanExtra(OPEN_SELF, false);
                //是否走购买页面
                isGoPurchase=aIntent.getBooleanExtra("is_go_purchase", false);
                // An open_self launch already has its data from the previous level, and passing
                // false routes it to showViewAnimation rather than opening yet another instance.
                if (aIsOpenSelf) {
                    // if it's open self plugin,just draw your ui
                    handleBuildLayout((PurposeListBean) (aIntent.getSerializableExtra(DATA)), false);
                } else {
                    // The loading animation started here is stopped in both the success and error
                    // callbacks of the request.
                    startLoadingAnim();
                    // else request data from net
                    queryData(false);
                }
            }
        }
    }

    private void queryData(boolean aIsFromOnClick) {
        // The first level is requested with empty parent and children ids.
        queryData("", "", aIsFromOnClick);
    }

    /**
     * aIsFromOnClick picks two things. It decides whether failures show a toast (true) or the page
     * error hint (false). It also decides whether a good result opens a new instance (true) or is
     * drawn here (false).
     */
    private void queryData(String aParentId, String aChildrenId, final boolean aIsFromOnClick) {
        Map<String, String> aParams = new HashMap<String, String>();
        String aToken = TokenStore.getToken(getApplicationContext());
        aParams.put("userId", AppState.userId);
        aParams.put("talk_token", aToken);
        aParams.put("parentId", aParentId);
        aParams.put("childrenId", aChildrenId);
        postRequest(ApiConfig.BASE_URL + "/Experience/getPurposeList", aParams, new BizCallback2<BizResponse<PurposeListBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<PurposeListBean> aBean) {
                handleQueryResponse(aBean);
            }
            
            private void handleQueryResponse(BizResponse<PurposeListBean> aBeanResp) {
                // FOR FUCKING LOADING VIEW.
                stopLoadingAnim();
                PromptManager.closeProgressDialog();
                // A null response is handled like a network error with no message: a toast
                // "当前无网络.." after a click, or the default page hint on a page load.
                if (aBeanResp == null) {
                    showErrorLayout(aIsFromOnClick, "");
                } else {
                    PurposeListBean aPurposeInfo = aBeanResp.data;
                    if (aBeanResp.isSuccess() && aPurposeInfo != null) {
                        handleBuildLayout(aPurposeInfo, aIsFromOnClick);
                    } else {
                        // On a failed or data-less response, the server's remindMsg is used as the
                        // toast text when present.
                        String aMsg = aPurposeInfo == null ? "" : aPurposeInfo.remindMsg;
                        showErrorLayout(aIsFromOnClick, aMsg);
                    }
                }
            }

            @Override
            public void onErrorBiz(int aStatus, String aErrorMsg) {
                // FOR FUCKING LOADING VIEW.
                stopLoadingAnim();
                PromptManager.closeProgressDialog();
                showErrorLayout(aIsFromOnClick, "");
            }
        });
    }

    /**
     * Hides the Next button first, so a failed step never leaves a stale submit option visible.
     */
    private void showErrorLayout(boolean aIsFromOnClick, String aMsg) {
        showNextAnimation(false);
        if (aIsFromOnClick) {
            PromptManager.showToast(TextUtils.isEmpty(aMsg) ? "当前无网络.." : aMsg);
        } else {
            showDefaultErrorHint();
        }
    }

    /**
     * Worked case: the user taps an item and the server returns a list with zero items, so the
     * Next button slides in and the user can submit. With three items the current views fade out
     * and a new instance shows those three. On a page load with items, they are drawn here.
     */
    private void handleBuildLayout(PurposeListBean aPurposeInfo, boolean aIsFromOnClick) {
        // 数据处理
        if (aPurposeInfo == null) {
            showNextAnimation(true);
        } else if (checkListIfEmpty(aPurposeInfo)) {
            showNextAnimation(true);
        } else if (aIsFromOnClick) {
            showNextAnimation(false);
            hideViewAnimation(aPurposeInfo);
        } else {
            showViewAnimation(aPurposeInfo);
        }
    }

    private boolean checkListIfEmpty(PurposeListBean aPurposeInfo) {
        List<PurposeListBean.ItemBean> aListTemp = aPurposeInfo.list;
        // A negative size cannot occur, so this is true exactly for a null or empty list.
        return aListTemp == null || aListTemp.size() <= 0;
    }

    private void showViewAnimation(PurposeListBean aPurposeInfo) {
        if (checkListIfEmpty(aPurposeInfo)) {
            showNextAnimation(true);
        } else {
            // Stored only after the emptiness check, so onDestroy removes a selection only for
            // levels that really drew items.
            mPurposeListBean = aPurposeInfo;
            // 标题
            mTvCustomTitle.setText(aPurposeInfo.title);
            // 设置动画
            mTvCustomTitle.startAnimation(mShowAnimation);

            // 描述
            mTvDesc.setText(aPurposeInfo.desc);
            // 设置动画
            mTvDesc.startAnimation(mShowAnimation);
            // 按钮列表
            List<PurposeListBean.ItemBean> aListTemp = aPurposeInfo.list;
            // Each item view carries its parent level under tag_first and its own ItemBean under
            // tag_secend; handleClickItem reads both back to build the next query.
            for (PurposeListBean.ItemBean lItemBean : aListTemp) {
                MyTextView aItemView = buildItem(lItemBean);
                // put some extra info.
                aItemView.setTag(R.id.tag_first, aPurposeInfo);
                aItemView.setTag(R.id.tag_secend, lItemBean);
                LinearLayout.LayoutParams aParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 20dp above every item, converted to pixels once in the static field.
                aParams.topMargin = TOP_MARGIN;
                aItemView.setLayoutParams(aParams);
                mLayoutContent.addView(aItemView);
            }
            // 设置动画
            mLayoutContent.clearAnimation();
            mLayoutContent.startAnimation(mShowAnimation);
        }
    }
    
    @Override
    protected void refresh() {
        super.refresh();
        // Reloads the first level as a page load, so a failure shows the default error hint, not a
        // toast.
        startLoadingAnim();
        queryData(false);
    }

    /**
     * Visibility changes at once, but the slide is posted so it runs after layout, when the
     * container's measured height is known. Example with a 120px container: hiding moves the
     * button down 120px and sets the scroll view's bottom margin to 0. Showing moves it back to 0
     * and sets the margin to 120, so the list is not covered by the button.
     */
    private void showNextAnimation(final boolean aIsShow) {
        mLayoutNext.setVisibility(aIsShow ? View.VISIBLE : View.INVISIBLE);
        mLayoutNext.post(new Runnable() {
            @Override
            public void run() {
                float lHeight = mLayoutNext.getMeasuredHeight();
                float lOffset = aIsShow ? 0 : lHeight;
                ObjectAnimator lAnimator = ObjectAnimator.ofFloat(mBtnNext, "translationY", lOffset);
                lAnimator.setDuration(300);
                lAnimator.start();
                RelativeLayout.LayoutParams aLayoutParams = (RelativeLayout.LayoutParams) (mScContent.getLayoutParams());
                aLayoutParams.bottomMargin = aIsShow ? (int) lHeight : 0;
                mScContent.setLayoutParams(aLayoutParams);
            }
        });
    }

    private MyTextView buildItem(PurposeListBean.ItemBean aBean) {
        // Inflated without a parent, so the caller must set LayoutParams; onClick handles these
        // views only under the case R.id.tv_custom_material_item.
        MyTextView aItemView = (MyTextView) LayoutInflater.from(this).inflate(R.layout.activity_material_custom_item_view, null);
        aItemView.setOnClickListener(this);
        aItemView.setText(aBean.text);
        return aItemView;
    }

    /**
     * The item currently highlighted on this level; only one is selected at a time.
     */
    private View mLastSelectView = null;
    @Override
    public void onClick(View aV) {
        switch (aV.getId()) {
            case R.id.tv_custom_material_item:
                // ClickGuard.isFastClick drops rapid repeat taps, so one tap cannot fire two
                // next-level queries.
                if (!ClickGuard.isFastClick()) {
                    handleClickItem(aV);
                }
                break;
            case R.id.btn_next:
                // 更新扩展信息
                PromptManager.showProgressDialog(this);
                // Holds the choices saved by every level through saveSelection, keyed by each
                // level's name.
                Map<String, String> aSaveOccup = SocialManager2.getInstance().getSelections();
                handleSaveOccup(aSaveOccup);
                break;
            default:
                super.onClick(aV);
                break;
        }
    }

    /**
     * userId and the token are written into the same map as the selections, so one request carries
     * both.
     */
    private void handleSaveOccup(Map<String, String> aMap) {
        if (aMap == null) {
            aMap = new HashMap<String, String>();
        }
        String aToken = TokenStore.getToken(getApplicationContext());
        aMap.put("userId", AppState.userId);
        aMap.put("talk_token", aToken);
        postRequest(ApiConfig.BASE_URL + "/FreeTrail/updateExtInfo", aMap, new BizCallback2<BizResponse<UpdateExtInfoBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<UpdateExtInfoBean> aBean) {
                handleUpdateResponse(aBean);
            }

            private void handleUpdateResponse(BizResponse<UpdateExtInfoBean> aBeanResp) {
                PromptManager.closeProgressDialog();
                // A null response gets both the page error hint and a failure toast.
                if (aBeanResp == null) {
                    showDefaultErrorHint();
                    PromptManager.showToast("扩展信息更新失败，请稍后再试");
                } else {
                    PromptManager.closeProgressDialog();
                    UpdateExtInfoBean aUpdateInfo = aBeanResp.data;
                    if (aUpdateInfo == null) {
                        PromptManager.showToast("扩展信息更新失败，请稍后再试");
                    } else if (!aBeanResp.isSuccess()) {
                        String aMsg = aUpdateInfo.remindMsg;
                        PromptManager.showToast(TextUtils.isEmpty(aMsg) ? "扩展信息更新失败，请稍后再试" : aMsg);
                    } else {
                        // 存储到shared中
                        SpUtils.putString("UserInfo", "userType",
                                aUpdateInfo.userType);
                        // 已经完善过扩展信息
                        SpUtils.putString("UserInfo", "ext", "y");
                        // 保存AB资料是否被请求的标识
                        AppState.isAbTestUser = "1".equals(aUpdateInfo.abTestUser);
                        // 保存AB资料品牌专刊是否被请求的标识
                        AppState.isAbTestUserBrand = "1".equals(aUpdateInfo.abTestUserBrand);
                        // Both abTest flags become true only for the exact string "1"; any other
                        // value, including null, gives false.
                        if(isGoPurchase){
                            PageRouterUtil.getAppService().goPurchaseByUserType(TestCourseActivity.this);
                        }else{
                            Intent intent=new Intent(TestCourseActivity.this,TestCourseSellTimeActivity.class);
                            startActivity(intent);
                        }

                    }
                }
            }

            @Override
            public void onErrorBiz(int aStatus, String aErrorMsg) {
                // FOR FUCKING LOADING VIEW.
                stopLoadingAnim();
                PromptManager.closeProgressDialog();
                PromptManager.showToast(ERROR_MSG);
            }
        });
        // The analytics event is logged as soon as the request is sent, whatever its outcome.
        MobclickAgent.onEvent(this, "CustomMaterials");
    }

    private void handleClickItem(View aV) {
        // 处理最后一个item
        if (mLastSelectView != null) {
            mLastSelectView.setSelected(false);
            mLastSelectView.clearAnimation();
        }
        PurposeListBean aParentBean = (PurposeListBean) (aV.getTag(R.id.tag_first));
        PurposeListBean.ItemBean aChildrenBean = (PurposeListBean.ItemBean) (aV.getTag(R.id.tag_secend));
        // The choice is saved before the query, so a final level with no further items still
        // submits it on Next.
        SocialManager2.getInstance().saveSelection(aParentBean.name, aChildrenBean.id);
        // 处理点击item
        aV.setSelected(true);
        MyTextView aTextView = ((MyTextView) (aV));
        aTextView.showBottomRightDrawable(aTextView.getBottomRightDrawable());
        mLastSelectView = aV;
        PromptManager.showProgressDialog(this);
        // The parent's childrenId goes in as parentId and the tapped item's id as childrenId; true
        // sends the result through the click path of handleBuildLayout.
        queryData(aParentBean.childrenId, aChildrenBean.id, true);
    }

    /**
     * When the shared hide animation ends, the listener makes the three views invisible and opens
     * the next level; onResume makes them visible again when the user comes back.
     */
    private void hideViewAnimation(final PurposeListBean aPurposeInfo) {
        mTvCustomTitle.startAnimation(mHideAnimation);
        mTvDesc.startAnimation(mHideAnimation);
        // 设置动画
        mLayoutContent.clearAnimation();
        mLayoutContent.startAnimation(mHideAnimation);
        mHideAnimation.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation aAnimation) {
                super.onAnimationEnd(aAnimation);
                mTvCustomTitle.setVisibility(View.INVISIBLE);
                mTvDesc.setVisibility(View.INVISIBLE);
                mLayoutContent.setVisibility(View.INVISIBLE);
                // 再次打开
                openSelf(aPurposeInfo);
            }
        });
    }

    /**
     * The new instance is stacked on top with no transition, so it looks like an in-place swap.
     * This instance stays underneath, and back returns to it.
     */
    private void openSelf(final PurposeListBean aPurposeInfo) {

        Intent aIntent = new Intent(this, TestCourseActivity.class);
        aIntent.putExtra("is_go_purchase", isGoPurchase);
        aIntent.putExtra(OPEN_SELF, true);
        aIntent.putExtra(DATA, aPurposeInfo);
        startActivity(aIntent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores views hidden by hideViewAnimation; the null checks cover the path where init
        // never bound the views.
        if (mTvCustomTitle != null) {
            mTvCustomTitle.setVisibility(View.VISIBLE);
        }
        if (mTvDesc != null) {
            mTvDesc.setVisibility(View.VISIBLE);
        }
        if (mLayoutContent != null) {
            mLayoutContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every stacked instance registers its own copy of this listener, and each one finishes itself
     * on success unless it is already finishing.
     */
    private final AppointSuccessListener mCallBack = new AppointSuccessListener() {
        @Override
        public void onAppointSuccess() {
            // 预约成功后关闭当前页面
            if (!isFinishing()) {
                finish();
            }
        }
    };

    @Override
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        // The top-left button behaves exactly like the system back key, including the analytics
        // event.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MobclickAgent.onEvent(this, "V13backSetOccup");
        // Leaves with a fade-out, matching the instant, animation-free entry used by openSelf.
        overridePendingTransition(0, R.anim.exit_activity_alpha_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this level's saved choice when the screen is destroyed, so going back to a parent
        // level does not submit a stale child selection.
        if (mPurposeListBean != null) {
            SocialManager2.getInstance().removeSelection(mPurposeListBean.name);
        }
        MainApplication.inst().removeListener(mCallBack, 0);
    }
}

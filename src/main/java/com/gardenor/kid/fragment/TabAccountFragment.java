/*
 * Builds the account tab, which shows the user's profile, course balances, goals and entry points.
 * It inflates the layout and caches view references. On resume or refresh it starts a background
 * UserInfoLoadTask, and the UserBean that task returns is bound into text, spans and view
 * visibility. Clicks are blocked when there is no network, then dispatched by view id to
 * activities, popups or option dialogs; the dialog buttons come back through integer ids (1 buy, 2
 * avatar, 3 call). Avatar changes pass through AvatarManager: activity results for the picked,
 * captured and cropped image feed it, and onSuccess/onFailure handle the HTTP response by updating
 * AppConfig, the avatar caches and SocialManager. The state shared between these paths is userBean
 * plus static AppConfig flags that decide whether a reload happens.
 */
package com.gardenor.kid.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.afast.utils.NetUtil;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.afast.utils.StringUtil;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.achievement.MyAchievementActivity;
import com.gardenor.kid.activity.GuideACACtivity;
import com.gardenor.kid.activity.InviteFriendActivity;
import com.gardenor.kid.activity.account.AskLeaverActivity;
import com.gardenor.kid.activity.account.AvatarManager;
import com.gardenor.kid.activity.account.ExchangeActivity;
import com.gardenor.kid.activity.account.HongBaoActivity;
import com.gardenor.kid.activity.account.MyCollectTeacherActivity;
import com.gardenor.kid.activity.account.QrcodeActivity;
import com.gardenor.kid.activity.account.SettingActivity;
import com.gardenor.kid.activity.account.UnitKnowledgeActivity;
import com.gardenor.kid.activity.account.UserDetailActivity;
import com.gardenor.kid.activity.account.widget.GoalPopupWindow;
import com.gardenor.kid.activity.course.WordsBookActivity;
import com.gardenor.kid.activity.course.evaluate.RemarkListActivity;
import com.gardenor.kid.activity.dailyTask.MyDailyTaskActivity;
import com.gardenor.kid.activity.service.ServiceCenterActivity;
import com.gardenor.kid.api.AvatarCache;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.bean.UserBean;
import com.gardenor.kid.core.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.dialog.HelpDialogFragment;
import com.gardenor.kid.purchase.MyAssetsActivity;
import com.gardenor.kid.purchase.MyOrderActivity;
import com.gardenor.kid.social.SocialManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.SignUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.image.ImageCropHelper;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.apache.http.Header;

/**
 * Plays three callback roles at once: click listener for the page entries, ImageCropHelper
 * callback whose onSuccess/onFailure receive the avatar response, and BaseAsyncTask callback whose
 * onPostExecute receives task results keyed by task id.
 */
public class TabAccountFragment extends AbsNoTitleBaseFragment implements View.OnClickListener,
        ImageCropHelper.ImageCropCallback, BaseAsyncTask.TaskCallback {

    public static final String METHOD_TYPE = "method_type";
    /**
     * Used for logging and as the Umeng page name in onResume; onPause ends the page with the
     * class's simple name, which is the same string, so start and end pair up.
     */
    private static final String TAG = "TabAccountFragment";
    private TalkImageView avatarView;
    private ScrollView loginScrollView;
    private TextView usernameText;
    private TextView goalText;
    private TextView pointText;
    private TextView keshiText;
    private TextView monthEndText;
    private TextView callText;
    private TextView classNumText;
    private TextView taskDataText;
    private TextView classTimeText;
    private TextView keshiTimeText;
    private TextView pointTimeText;
    private TextView levelText;
    private TextView inviteText;
    private TextView pointLabelText;
    private RelativeLayout settingLayout;
    private RelativeLayout myAccountLayout;
    private RelativeLayout cikaLayout;
    private RelativeLayout keshiLayout;
    private RelativeLayout monthLayout;
    private LinearLayout goalLayout;
    private LinearLayout pointLayout;
    private RelativeLayout achievementLayout;
    private RelativeLayout myCollectLayout;
    private RelativeLayout wordbookLayout;
    private RelativeLayout remarkLayout;
    private RelativeLayout helpLayout;
    private View arrowPointView;

    // 邀请好友布局
    private View inviteLayout;
    // 购买
    private View buyLayout;
    private View shangchengLayout;
    private View scoreLayout;
    //单元知识
    private View unitKnowledgeLayout;

    /**
     * Stays null until the first load in onPostExecute succeeds, which is why bindUserInfo and
     * several click cases check it before use.
     */
    private UserBean userBean = null;

    // 是否启动头像修改向导..
    private boolean photoPromptPending = true;
    // 为true时跳过下一次onResume中的刷新
    private boolean skipNextResume = false;

    private ImageView redDot;

    /**
     * Created in onCreate, and again lazily in the avatar dialog handler if still null;
     * onSaveInstanceState and onActivityResult dereference it.
     */
    private AvatarManager avatarHelper = null;
    // 从保存的状态中恢复的拍照图片路径
    private String savedPhotoPath = "";
    private static final String PATH_KEY = "path";
    /**
     * Set by processImage in request 102. onSuccess treats null as a failed upload and resets it
     * to null when the response has no URL.
     */
    private Bitmap avatarBitmap = null;
    /**
     * Created on the first goal click; level, description and goal number are set only at
     * creation, so later reloads of userBean do not reach an existing popup.
     */
    private GoalPopupWindow goalPopup;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initViews must fill every field here, because setEventListener, showContent and
        // bindUserInfo dereference them without null checks.
        View rootView = initLayout(R.layout.activity_main_tab_account);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers with the application under id 2; onDestroy removes it with the same id, and
        // both calls must use the same value.
        MainApplication.inst().addListener(this, 2);
    }

    @Override
    public void onMemoryCondition(int level) {
        // Adds nothing of its own; it only passes the memory level to the base class.
        super.onMemoryCondition(level);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainApplication.inst().removeListener(this, 2);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume---->");
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(mActivity);
        MobclickAgent.onEvent(getActivity(), "Mainpagetab", "账号页");
        // A pending skip takes precedence and uses up exactly one resume. Otherwise a reload
        // happens only with network and both AppConfig.needRefresh and refreshPending set, and
        // showContent(false) just makes the scroll view visible without loading.
        if (skipNextResume) {
            skipNextResume = false;
        } else if (mNetWorkAvailable) {
            if (AppConfig.needRefresh) {
                checkPendingRefresh();
            }
            showContent(false);
        }
    }

    /**
     * Clears refreshPending before starting the load, so one pending request causes exactly one
     * reload even if onResume runs again while the task is in flight.
     */
    private void checkPendingRefresh() {
        if (AppConfig.refreshPending) {
            AppConfig.refreshPending = false;
            loadUserInfo();
        }
    }

    /**
     * false only reveals the content; true also calls loadData, which reloads only under its own
     * needRefresh and network conditions.
     */
    private void showContent(boolean isRefresh) {
        loginScrollView.setVisibility(View.VISIBLE);
        if (isRefresh) {
            loadData();
        }
    }

    @Override
    public void init() {
        // Passes false so the page becomes visible without a network request; text is loaded only
        // on resume with a pending refresh or on an explicit refresh.
        super.init();
        // 设置内容可见，并且只有在用户重点刷新的时候才去重新加载文本信息等内容..
        showContent(false);

    }

    @Override
    public void setEventListener() {
        super.setEventListener();
        // Attaches the listeners not set in initViews. rl_my_order is looked up here through the
        // base findViewById rather than cached in a field.
        myAccountLayout.setOnClickListener(this);// 修改个人资料
        settingLayout.setOnClickListener(this)/* 设置 */;

        cikaLayout.setOnClickListener(this);
        goalLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        achievementLayout.setOnClickListener(this);
        myCollectLayout.setOnClickListener(this);
        wordbookLayout.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);
        levelText.setOnClickListener(this);
        scoreLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);   //帮助中心
        findViewById(R.id.rl_my_order).setOnClickListener(this); //订单
    }

    @Override
    public void loadData() {
        super.loadData();
        // Requires both the global refresh flag and either Wi-Fi or a mobile connection, as
        // reported by the base class; otherwise the current UI is left as is.
        if (AppConfig.needRefresh && (getWifi() || getNetWork())) {
            loadUserInfo();
        }
    }

    /**
     * 构造当前学豆数目与每日任务统计信息
     *
     * @param userBean 包含任务统计信息的实体
     * @return 创建好的显示文本
     */
    private SpannableString buildCreditText(UserBean userBean) {
        // Missing or non-numeric task counts become 0, so all "5" and done "2" give 3 remaining.
        // The two values fill the task_statistics format string, then both numbers are coloured
        // with an opaque ARGB colour. For credit "120" the first span covers chars 0–3 and the
        // second starts creditLen + 5 = 8 and ends at 9. userBean.credit must be non-null because
        // its length is read.
        SpannableString var = null;
        if (userBean == null) {
            var = new SpannableString("");  //这个数据不合法,用空字符串不显示任务统计

        } else {
            int creditMissionTodo = CommonUtil.parseIntOrDefault(userBean.creditMissionAll, 0)
                    - CommonUtil.parseIntOrDefault(userBean.creditMissionDone, 0);  //还剩下的没做完的任务

            var = new SpannableString(String.format(getString(R.string.task_statistics),
                    userBean.credit, creditMissionTodo));

            int creditLen = userBean.credit.length();
            int todoLen = String.valueOf(creditMissionTodo).length();
            var.setSpan(new ForegroundColorSpan(0xFFFF8200), 0, creditLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            var.setSpan(new ForegroundColorSpan(0xFFFF8200), creditLen + 5, creditLen + 5 + todoLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return var;

    }

    /**
     * 将载入的用户信息绑定到页面的UI上...
     */
    private void bindUserInfo() {
        // The page-wide toggles run first and the VIP block runs after them, so a VIP user ends up
        // with these entries hidden even though earlier lines set them visible.
        if (!"free".equals(AppConfig.userType)) {
            unitKnowledgeLayout.setVisibility(View.VISIBLE);
        } else {
            unitKnowledgeLayout.setVisibility(View.GONE);
        }

        //隐藏外教评语入口时
        if (AppConfig.isHideRemark()) {
            remarkLayout.setVisibility(View.GONE);
        }
        //设置热线
        callText.setText(CommonUtil.getServicePhone());
        // 隐藏购买功能
        if (TextUtils.equals(AppConfig.showBuyFlag, "y")) {
            buyLayout.setVisibility(View.VISIBLE);
        } else {
            buyLayout.setVisibility(View.GONE);
        }

        //VIP用户
        if (AppConfig.isVip()) {
            wordbookLayout.setVisibility(View.GONE);
            unitKnowledgeLayout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);     //VIP隐藏外教评语
            myCollectLayout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.GONE);
        }

        // Everything below needs a loaded bean; with null only the global toggles above have been
        // applied.
        if (userBean != null) {
            //个人分享二维码,非VIP显示
            mActivity.findViewById(R.id.iv_qrcode).setVisibility(userBean.isShowQrCode && !AppConfig.isVip() ? View.VISIBLE : View.GONE);
            //邀请好友入口
            if (userBean.showInviteEntry) {
                inviteLayout.setVisibility(View.VISIBLE);
                inviteText.setText(userBean.inviteEntryText);
            } else {
                inviteLayout.setVisibility(View.GONE);
            }
            //课程情况小红点
            if ("0".equals(userBean.isCourseDesc)) {
                redDot.setVisibility(View.GONE);
            } else {
                redDot.setVisibility(View.VISIBLE);
            }

            //商城学豆
            shangchengLayout.setVisibility(userBean.showShangcheng ? View.VISIBLE : View.GONE);

            // 构造并显示学豆数量和每日任务数量
            taskDataText.setText(buildCreditText(userBean));

            //等级.
            if (!StringUtil.isEmpty(userBean.currentLevel)) {
                // A numeric level is shown as "Lv." plus the level at 12sp; an empty level shows
                // the unassessed label at 10sp, and the smaller size fits the longer text.
                levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                levelText.setText("Lv." + userBean.currentLevel);
            } else {
                levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                levelText.setText("未评测");
            }

            // 昵称
            if (!StringUtil.isEmpty(userBean.nickName)) {
                usernameText.setText("Hello " + userBean.nickName + "!");
                // The chosen name is also written to AppConfig and to the "login" preferences
                // under "user_name", so other screens can read it without this bean.
                AppConfig.userName = userBean.nickName;
            } else {
                usernameText.setText("Student.");
                AppConfig.userName = "Student";
            }
            // 保存本地
            SharedPreferenceUtil.setStringDataIntoSP("login", "user_name", AppConfig.userName);

            // Two card modes. Mode 1 hides both point texts and then shows only the non-empty
            // asset cells, shows the arrow and uses a 2dp right margin. Any other value shows
            // pointDesc (or a no-card label) with an optional end date, hides the arrow and uses
            // 15dp.
            if (userBean.isStuPointAbUser == 1) {
                pointTimeText.setVisibility(View.GONE);
                pointText.setVisibility(View.GONE);

                //剩余次卡和卡有效期
                if (!TextUtils.isEmpty(userBean.assetCellFirst)) {
                    pointText.setText(userBean.assetCellFirst);
                    pointText.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(userBean.assetCellSecond)) {
                    pointTimeText.setText(userBean.assetCellSecond);
                    pointTimeText.setVisibility(View.VISIBLE);
                }
                arrowPointView.setVisibility(View.VISIBLE);
                // The cast requires pointLayout's parent to be a RelativeLayout, and
                // setLayoutParams is needed for the changed margin to take effect.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pointLayout.getLayoutParams();
                params.rightMargin = CommonUtil.dpToPx(2);
                pointLayout.setLayoutParams(params);
            } else {
                if (!StringUtil.isEmpty(userBean.pointDesc)) {
                    pointText.setText(userBean.pointDesc);
                    if (StringUtil.isEmpty(userBean.pointEndDate)) {
                        pointTimeText.setVisibility(View.GONE);
                    } else {
                        pointTimeText.setText(userBean.pointEndDate);
                        pointTimeText.setVisibility(View.VISIBLE);
                    }
                } else {
                    pointText.setText("无次卡");
                    pointTimeText.setVisibility(View.GONE);
                }
                arrowPointView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pointLayout.getLayoutParams();
                params.rightMargin = CommonUtil.dpToPx(15);
                pointLayout.setLayoutParams(params);
            }

            //当前是卡类型:课时卡显示课时，其他隐藏该字段
            if (userBean.isStuPointAbUser != 1) {
                // 是否有课消，没有的话就隐藏
                if (!StringUtil.isEmpty(userBean.keshiEndDate)) {
                    keshiLayout.setVisibility(View.VISIBLE);
                    keshiTimeText.setText(userBean.keshiEndDate);
                    //剩余课时
                    keshiText.setText(userBean.keshinumber);// 课时数
                } else {
                    keshiLayout.setVisibility(View.GONE);
                    LogUtil.i(TAG, "课时信息隐藏");
                }
            }

            // 包月信息
            if (!StringUtil.isEmpty(userBean.monthEndDate)) {
                monthLayout.setVisibility(View.VISIBLE);
                monthEndText.setText(userBean.monthEndDate);
            } else {
                monthLayout.setVisibility(View.GONE);
                LogUtil.i(TAG, "包月信息隐藏");
            }

            //累计课节数
            if (!TextUtils.isEmpty(userBean.totalCourse)) {
                highlightUnit(classNumText, userBean.totalCourse, "节");
            }

            //累计课时数
            if (!TextUtils.isEmpty(userBean.totalCourseTime)) {
                highlightUnit(classTimeText, userBean.totalCourseTime, "小时");
            }

            //我的目标
            if (!TextUtils.isEmpty(userBean.goal)) {
                highlightFraction(goalText, userBean.goal);
            }

            // 是否设置了头像，如果没有则启动更新向导...
            if (userBean.isHavePhoto == 0) {

                // The prompt needs photoPromptPending and current tab index 3 on the application.
                // Its id 2 routes the "set" button to onOptionDlgBtn1Clicked, which opens the
                // avatar menu. The flag is cleared after showing so later reloads don't prompt
                // again.
                if (photoPromptPending && ((MainApplication.getInstance().getCurrentIndex() == 3))) {
                    showOptionDialog("请先设置头像\n让外教提前认识你", "设置", "稍后", 2);
                    photoPromptPending = false;
                }
                avatarView.setImageResource(R.drawable.my_default_avatar);

            } else {
                // The default avatar drawable is passed as well, for when the URL cannot be shown.
                avatarView.setImageUri(userBean.avatar, R.drawable.my_default_avatar);
            }

            // Label and icon follow the same card mode as the point block above, so the header
            // matches the values shown.
            if (userBean.isStuPointAbUser == 1) {
                pointLabelText.setText("我的课次");
                pointLabelText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_my_point), null,
                        null, null);
            } else {
                pointLabelText.setText("剩余次卡");
                pointLabelText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_account_points), null,
                        null, null);
            }
        }
    }

    /**
     * Requires a '/' at index 1 or later and '节' at index 3 or later, otherwise the view keeps its
     * old text. For "3/5节", slash is 1 and unit is 3, so "3/5" (chars 0–3) is enlarged 2x and
     * coloured, leaving the unit normal.
     */
    private void highlightFraction(TextView targetText, String text) {
        int slashIndex = text.indexOf('/');
        int unitIndex = text.indexOf('节');
        if (slashIndex < 1 || unitIndex < 3) {
            //校验格式
            return;
        }

        SpannableString sp = new SpannableString(text);
        sp.setSpan(new RelativeSizeSpan(2.0f), 0, unitIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_word_color)), 0,
                unitIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        targetText.setText(sp);
    }

    /**
     * Each pass finds the next unit at or after start, enlarges and colours the chars from start
     * up to the unit, then moves start past the unit plus one more char. For "12节": index 2, span
     * 0–2, start becomes 4 ≥ length 3, so the loop ends. Text without the unit gets no spans but
     * is still set.
     */
    private void highlightUnit(TextView targetText, String text, String unit) {
        int length = text.length();

        SpannableString sp = new SpannableString(text);

        int start = 0;
        int index;
        int unitLen = unit.length();
        while (start < length) {
            index = text.indexOf(unit, start);
            if (index < 0) {
                break;
            }

            sp.setSpan(new RelativeSizeSpan(2.0f), start, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_word_color)), start, index,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            start = index + unitLen + 1;

        } // -- end of while --

        targetText.setText(sp);
    }

    /**
     * 加载用户的基本信息
     */
    private void loadUserInfo() {
        // Picks the indicator by the prompt flag; onPostExecute for task 1001 dismisses both, so
        // either one gets cleared.
        if (photoPromptPending) {
            startLoadingAnim();
        } else {
            ToastUtil.showLoading(mActivity);
        }

        // Task id 1001 is the value onPostExecute matches to bind the result; the fragment is
        // passed as the callback.
        new UserInfoLoadTask(mActivity, this, 1001).execute(new Void[0]);
    }

    @SuppressLint("NewApi")
    private void initViews(View parentLayout) {
        // 单元知识
        unitKnowledgeLayout = parentLayout.findViewById(R.id.rl_unit_knowledge);
        // Some entries get their listener here and the rest in setEventListener; a view left out
        // of both never reaches onClick.
        unitKnowledgeLayout.setOnClickListener(this);

        parentLayout.findViewById(R.id.feedback_layout).setOnClickListener(this);
        // 页面头部视图
        myAccountLayout = (RelativeLayout) parentLayout.findViewById(R.id.my_account_rl);
        settingLayout = (RelativeLayout) parentLayout.findViewById(R.id.rl_setting);
        parentLayout.findViewById(R.id.iv_qrcode).setOnClickListener(this);
        inviteLayout = parentLayout.findViewById(R.id.rl_invite_friend);
        inviteLayout.setOnClickListener(this);
        inviteText = (TextView) parentLayout.findViewById(R.id.tv_invite_friend);
        // 用户头像
        avatarView = (TalkImageView) parentLayout.findViewById(R.id.img_myaccount_tag);

        redDot = (ImageView) parentLayout.findViewById(R.id.red_point);

        pointText = (TextView) parentLayout.findViewById(R.id.tv_person_point);
        keshiTimeText = (TextView) parentLayout.findViewById(R.id.tv_person_keshitime);
        keshiText = (TextView) parentLayout.findViewById(R.id.tv_person_keshi);
        parentLayout.findViewById(R.id.rl_hotline).setOnClickListener(this);
        callText = (TextView) parentLayout.findViewById(R.id.tv_call51);

        pointTimeText = (TextView) parentLayout.findViewById(R.id.tv_person_pointtime);

        scoreLayout = parentLayout.findViewById(R.id.my_score_layout);
        goalLayout = (LinearLayout) parentLayout.findViewById(R.id.ll_goal);
        cikaLayout = (RelativeLayout) parentLayout.findViewById(R.id.rl_cika);
        buyLayout = parentLayout.findViewById(R.id.rl_buy);
        buyLayout.setOnClickListener(this);
        monthLayout = (RelativeLayout) parentLayout.findViewById(R.id.rl_month);
        // Looked up inside monthLayout rather than the whole root, so the id only needs to be
        // unique within that layout.
        monthEndText = (TextView) monthLayout.findViewById(R.id.tv_month_valid_endtime);
        keshiLayout = (RelativeLayout) parentLayout.findViewById(R.id.rl_keshi);
        usernameText = (TextView) parentLayout.findViewById(R.id.tv_myacc_username);
        achievementLayout = (RelativeLayout) parentLayout.findViewById(R.id.rl_mygoal/* 我的目标 */);

        myCollectLayout = (RelativeLayout) parentLayout.findViewById(R.id.rl_myaccount_MyCollect);
        wordbookLayout = (RelativeLayout) parentLayout.findViewById(R.id.rl_wordbook);
        remarkLayout = (RelativeLayout) parentLayout.findViewById(R.id.rl_remark);
        taskDataText = (TextView) parentLayout.findViewById(R.id.task_data);// 每日任务
        loginScrollView = (ScrollView) parentLayout.findViewById(R.id.tab_loginLayout);
        classNumText = (TextView) parentLayout.findViewById(R.id.tv_account_classnum);
        classTimeText = (TextView) parentLayout.findViewById(R.id.tv_account_time);
        goalText = (TextView) parentLayout.findViewById(R.id.tv_account_mygoal);

        helpLayout = (RelativeLayout) parentLayout.findViewById(R.id.rel_help);
        shangchengLayout = parentLayout.findViewById(R.id.shangcheng_layout);
        shangchengLayout.setOnClickListener(this);
        levelText = (TextView) parentLayout.findViewById(R.id.tv_myAccount_currentLevel);
        pointLabelText = (TextView) parentLayout.findViewById(R.id.tv_point);
        arrowPointView = parentLayout.findViewById(R.id.iv_arrow_point);
        pointLayout = (LinearLayout) parentLayout.findViewById(R.id.ll_point);


    }

    @Override
    public void onClick(View v) {
        // Runs before the switch, so with no network every entry, including ones handled by
        // super.onClick, only shows the no-network toast.
        if (!NetUtil.checkNet(mActivity)) {
            //无网络，进行提示报错并阻断跳页
            ToastUtil.showNoNetwork(mActivity);
            return;
        }
        switch (v.getId()) {
            case R.id.my_account_rl:
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "个人资料");
                Intent intent = new Intent(mActivity, UserDetailActivity.class);
                intent.putExtra("userId", AppConfig.userId);
                startActivity(intent);
                break;
            case R.id.iv_qrcode:
                // Does nothing until the bean is loaded or while CommonUtil.isBusy() is true; the
                // extras carry the avatar, the invite URL for the code, the caption and the
                // nickname.
                if (userBean != null && !CommonUtil.isBusy()) {
                    Intent intent2 = new Intent(mActivity, QrcodeActivity.class);
                    intent2.putExtra("key_img", userBean.avatar);//头像
                    intent2.putExtra("key_url", userBean.userInviteUrl);  //二维码中的url
                    intent2.putExtra("key_text", userBean.inviteText);   //底部文字
                    intent2.putExtra("key_name", userBean.nickName);   //昵称
                    startActivity(intent2);
                }
                break;
            case R.id.img_myaccount_tag:
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "头像");
                avatarHelper.openAvatarMenu(avatarView);
                break;
            case R.id.ll_goal: //周目标
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "周目标");
                // Built and filled once; if userBean was null at that moment, the popup stays
                // without level data for this fragment's life.
                if (goalPopup == null) {
                    goalPopup = new GoalPopupWindow(getActivity());
                    if (userBean != null) {
                        //当前等级
                        goalPopup.setCurrentLevel(String.valueOf(userBean.currentLevel));
                        //等级简介
                        goalPopup.setLevelDesc(userBean.levelDescNew);
                        //目标分数
                        goalPopup.setGoalNum(String.valueOf(userBean.goalNum));
                    }
                }
                // Anchored to the avatar view, not to the goal view that was clicked.
                goalPopup.showAt(avatarView);
                break;
            case R.id.rl_invite_friend:
                MobclickAgent.onEvent(mActivity, "Invitefriend");
                if (userBean != null) {
                    // Type 0 opens the native invite screen; any other type opens the bean's URL
                    // as a web page with share parameters added on entry.
                    if (userBean.inviteEntryType == 0) {
                        mActivity.startActivity(new Intent(mActivity, InviteFriendActivity.class));
                    } else {  //分享活动页面
                        GuideACACtivity.Params params = new GuideACACtivity.Params();
                        params.url = userBean.inviteEntryUrl;
                        params.title = "";
                        params.addShareParamOnEntry = true;
                        CommonUtil.openWebPageWithShare(mActivity, params);
                    }
                }
                break;
            case R.id.shangcheng_layout: //学豆商城
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "学豆商城");
                GuideACACtivity.Params pa = new GuideACACtivity.Params();
                // The shop URL is signed with the user id before opening, and a page-view event is
                // recorded for it.
                pa.url = SignUtil.signUrl(ApiConfig.baseUrl + "/DuibaXuedou/buildCreditAutoLoginRequest", AppConfig.userId, mActivity);
                pa.title = "学豆商城";
                CommonUtil.openShopPage(mActivity, pa);
                DataCollect.onPvEvent(getActivity(), "PG_xuedou_mall");
                break;
            case R.id.my_score_layout: //每日任务
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "今日任务");
                MobclickAgent.onEvent(mActivity, "MyTask");
                mActivity.startActivity(new Intent(mActivity, MyDailyTaskActivity.class));
                break;
            case R.id.rl_buy: //购买课程
                MobclickAgent.onEvent(mActivity, "Buyway", "账号页购买课程");
                MobclickAgent.onEvent(mActivity, "Buyclick");
                CommonUtil.openBuyCourse(mActivity);
                break;
            case R.id.rl_my_order: //我的订单
                MobclickAgent.onEvent(mActivity, "Accountpage", "点击我的订单");
                startActivity(new Intent(mActivity, MyOrderActivity.class));
                break;
            case R.id.rl_cika:  //次数
                // Only card mode 1 has an assets screen; in the other mode this click does
                // nothing.
                if (userBean != null && userBean.isStuPointAbUser == 1) { //1:我的课次
                    startActivity(new Intent(mActivity, MyAssetsActivity.class));
                }
                break;
            case R.id.rl_month:
                startActivity(new Intent(mActivity, AskLeaverActivity.class));
                break;
            case R.id.rl_mygoal/* 我的目标 */:
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "学习成就");
                startActivity(new Intent(mActivity, MyAchievementActivity.class));
                break;
            case R.id.rl_unit_knowledge:
                MobclickAgent.onEvent(mActivity, "Accountpage", "单元知识");
                startActivity(new Intent(mActivity, UnitKnowledgeActivity.class));
                break;
            case R.id.rl_wordbook: // 单词本
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "单词本");
                MobclickAgent.onEvent(mActivity, "WordBook");
                startActivity(new Intent(getActivity(), WordsBookActivity.class));
                break;
            case R.id.rl_remark: // 外教评语
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "外教评语");
                // Hides the dot locally; the next bindUserInfo sets it again from isCourseDesc.
                redDot.setVisibility(View.GONE);
                MobclickAgent.onEvent(mActivity, "NewTeacherEvaluation");
                startActivity(new Intent(getActivity(), RemarkListActivity.class));
                break;
            case R.id.rl_myaccount_MyCollect: // 收藏老师
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "收藏老师");
                MobclickAgent.onEvent(MainApplication.getInstance(), "Favoriteteacher", "账号页收藏外教");
                MobclickAgent.onEvent(mActivity, "TeacherOfCollection");
                // A free user who has not bought, on a build that shows buying, gets dialog id 1
                // instead and the method returns, so the favourite-teachers screen is not opened.
                if ("free".equals(AppConfig.userType)
                        && !AppConfig.hasBought
                        && TextUtils.equals(AppConfig.showBuyFlag, "y")) {
                    // 用户需要未购买课程
                    showOptionDialog("购买课程后即可预约课程啦！", "购买", "再看看", 1);
                    return;
                }
                startActivity(new Intent(mActivity, MyCollectTeacherActivity.class));
                break;
            case R.id.feedback_layout:// 客服中心
                startActivity(new Intent(mActivity, ServiceCenterActivity.class));
                break;

            case R.id.rel_help: //帮助中心
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "帮助");
                HelpDialogFragment dialog = new HelpDialogFragment();
                DialogUtil.show(getActivity(), dialog, "HelpDialogFragment");
                break;

            case R.id.rl_setting:// 设置
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "设置");
                Intent intent1 = new Intent(mActivity, SettingActivity.class);
                mActivity.startActivity(intent1);

                break;
            case R.id.rl_hotline: // 拨打热线
                // Id 3 makes the confirm button place the call in onOptionDlgBtn1Clicked.
                showOptionDialog("您确定要拨打：" + CommonUtil.getServicePhone(), "立即拨打", "稍后再试", 3);
                break;
            //红包记录
            case R.id.rl_hongbao:
                MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "红包记录");
                startActivity(new Intent(mActivity, HongBaoActivity.class));
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    protected void onOptionDlgBtn1Clicked(int id) {
        // Routes by the id given to showOptionDialog: 1 from the favourite-teachers gate, 2 from
        // the avatar prompt, 3 from the hotline.
        super.onOptionDlgBtn1Clicked(id);
        switch (id) {
            case 1: //购买课程
                CommonUtil.openBuyCourse(mActivity);
                break;
            case 2://设置头像
                MobclickAgent.onEvent(mActivity, "Setheadpic", "设置");

                // 设置头像
                if (avatarHelper == null) {
                    avatarHelper = new AvatarManager(mActivity, this);
                }
                avatarHelper.openAvatarMenu(avatarView);
                break;
            case 3: //呼叫电话
                CommonUtil.callPhone(mActivity, CommonUtil.getServicePhone());
                MobclickAgent.onEvent(mActivity, "Feedback", "打电话");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onOptionDlgBtn2Clicked(int id) {
        // Only the avatar prompt's "later" button is tracked; other ids only run the base
        // handling.
        super.onOptionDlgBtn2Clicked(id);
        switch (id) {
            case 2: //设置头像
                MobclickAgent.onEvent(mActivity, "Setheadpic", "稍后");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before the saved state is read so that onSaveInstanceState and activity results
        // always have a manager.
        avatarHelper = new AvatarManager(mActivity, this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) { //恢复bundle的值
            // Null when the key is absent; case 101 tests it with TextUtils.isEmpty, which accepts
            // null.
            savedPhotoPath = savedInstanceState.getString(PATH_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the camera output path so a capture can still be cropped if the fragment is
        // recreated while the camera is open.
        outState.putString(PATH_KEY, avatarHelper.photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results go to the base class unchanged and never reach the avatar
        // flow.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case 100:
                // Request 100 crops the URI returned in the result data.
                avatarHelper.cropAvatar(data.getData());
                break;
            // 拍摄照片回调
            case 101:
                String pathStr;
                // A restored path wins over the manager's own path; if both are empty nothing is
                // cropped.
                if (TextUtils.isEmpty(savedPhotoPath)) {
                    //当没有从bundle恢复的时候，使用AvatarManager中的成员
                    pathStr = avatarHelper.photoPath;
                } else {
                    //当从bundle恢复而需再次使用临时头像时
                    pathStr = savedPhotoPath;
                }
                if (!TextUtils.isEmpty(pathStr))
                    avatarHelper.cropAvatar(Uri.fromFile(new File(pathStr)));
                break;
            case 102:
                Uri fullPhotoUri = data.getData();
                // A null URI falls back to AvatarManager.DEFAULT_PATH. The processed bitmap is
                // kept so that onSuccess can tell whether there was an image to upload, and the
                // ImageCropHelper reports back to this fragment.
                String picPath = fullPhotoUri == null ? AvatarManager.DEFAULT_PATH : fullPhotoUri.getPath();
                avatarBitmap = avatarHelper.processImage(picPath, requestCode, new ImageCropHelper(this));
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void refresh() {
        // Forces the load path: showContent(true) calls loadData, which still needs needRefresh
        // and a connection.
        showContent(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TabAccountFragment.class.getSimpleName());
        MobclickAgent.onPause(mActivity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // With no processed bitmap the response is not parsed at all and the user sees the failure
        // toast.
        if (avatarBitmap == null) {
            ToastUtil.showToast(mActivity, "头像设置失败，请稍后再试");
            return;
        }

        // Decoded with the platform default charset before the avatar URL is extracted.
        String reqResult = new String(responseBody);

        // An empty result counts as failure and drops the stored bitmap.
        String url = CourseApi2.parseAvatarUrl(reqResult);

        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(mActivity, "头像设置失败，请稍后再试");
            avatarBitmap = null;
        } else {

            // On success the global URL and the changed flag are set and the temporary photo is
            // cleared before the new image is shown. The bean, both avatar caches and the social
            // profile are updated only when a bean is loaded.
            AppConfig.avatarUrl = url;
            // 头像设置成功，清理临时头像文件...
            avatarHelper.clearPhotoPath();

            ToastUtil.showToast(mActivity, "设置成功");
            AppConfig.avatarChanged = "1";// 标识头像已经设置...

            // 设置头像
            this.avatarView.setImageUri(url, R.drawable.tea, R.drawable.tea);


            if (userBean != null) {
                userBean.avatar = url;
                AvatarCache.saveAvatar(mActivity, url);
                AvatarCache.saveAvatarForUser(mActivity, url, AppConfig.userId);
                SocialManager.getInstance().updateAvatar(url);
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Reports failure but leaves avatarBitmap set; the next successful response still needs a
        // non-null bitmap.
        ToastUtil.showToast(mActivity, "头像设置失败，请稍后再试");
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Results arriving after the activity has gone or is finishing are dropped, so no view or
        // toast is touched.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (taskId == 1001) {
            ToastUtil.dismissLoading();
            stopLoadingAnim();

            // A null result, which the task returns on any error, replaces any earlier bean and
            // shows the tap-to-refresh hint.
            userBean = (UserBean) result;
            if (userBean == null) {
                // 加载失败，显示错误提示
                showErrorHint("未连接到网络，点击刷新");
            } else {
                bindUserInfo();
            }
        }
        // Id 1002 carries a status string, passed with the bean's coupon name to the exchange
        // screen.
        if (taskId == 1002) {
            ToastUtil.dismissLoading();
            stopLoadingAnim();
            String status = (String) result;
            Intent intent = new Intent(mActivity, ExchangeActivity.class);
            intent.putExtra("status", status);
            intent.putExtra("title", userBean.couponName);
            startActivity(intent);
        }
    }

    /**
     * 获取用户信息的异步任务...
     */
    private static class UserInfoLoadTask extends BaseAsyncTask {

        public UserInfoLoadTask(Activity activity, TaskCallback callback, int taskId) {
            super(activity, callback, taskId);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchUserBean();
        }

        /**
         * 加载用户的头像等信息的任务
         */
        protected UserBean fetchUserBean(Void... params) {
            try {

                // On success the avatar URL is cached both globally and for the current user id. A
                // null bean or an exception shows a load-error toast and yields null, which
                // onPostExecute turns into the error hint.
                UserBean userBean = CourseApi2.requestUserBean(AppConfig.userId, mAppContext);
                if (userBean != null) {
                    AvatarCache.saveAvatar(mAppContext, userBean.avatar);
                    AvatarCache.saveAvatarForUser(mAppContext, userBean.avatar, AppConfig.userId);
                } else {
                    ToastUtil.showLoadError(mAppContext);
                }
                return userBean;
            } catch (Exception e) {
                LogUtil.e(TAG, "获取个人信息错误的原因为..." + e.toString());
                ToastUtil.showLoadError(mAppContext);
            }
            return null;
        }
    }

}

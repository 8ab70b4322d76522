/*
 * Shows the screen that follows a finished teacher evaluation. initData reads the teacher id and a
 * RecommendTeaBean from the launching Intent, as openEvaluateSuccessNew puts them there, and fills
 * the header, avatar, tip, description and collect row from that bean. A tap on the collect row
 * runs CollectTeacherTask off the main thread with request code 1001 (collect) or 1002 (cancel).
 * onPostExecute then writes the new state back into the bean, updates the icon and label, and
 * posts a CollectEvent. Share taps build one ShareContent on first use and hand it to
 * ActivityHelper for the chosen platform, and a successful share closes the screen.
 */
package com.gardenor.kid.biz.teacher.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.util.NetUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.share.ActivityHelper;
import com.gardenor.basiclib.share.ShareContent;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CollectApi;
import com.gardenor.kid.bean.RecommendTeaBean;
import com.gardenor.kid.bean.event.CollectEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 评价成功新版
 */
public class EvaluateSuccessNewActivity extends AbsBaseActivity
    implements View.OnClickListener, BaseAsyncTask.TaskCallback {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.iv_tea_collect)
    ImageView ivTeaCollect;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.topbar)
    BaseTalkTopBar topbar;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_tea_title)
    TextView tvTeaTitle;
    @BindView(R.id.tv_second_title)
    TextView tvSecondTitle;
    @BindView(R.id.iv_tea_avatar)
    WebImageView ivTeaAvatar;
    @BindView(R.id.tv_evashare_teaName)
    TextView tvEvashareTeaName;
    @BindView(R.id.tv_tea_tip)
    TextView tvTeaTip;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_tea_name)
    RelativeLayout llTeaName;
    @BindView(R.id.ll_teadetaill_des)
    LinearLayout llTeadetaillDes;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.share_wechat_group)
    ImageView shareWechatGroup;
    @BindView(R.id.rel_share_wechat_group)
    RelativeLayout relShareWechatGroup;
    @BindView(R.id.share_wechat_friend)
    ImageView shareWechatFriend;
    @BindView(R.id.rel_share_wechat_friend)
    RelativeLayout relShareWechatFriend;
    @BindView(R.id.share_qq)
    ImageView shareQq;
    @BindView(R.id.rel_share_qq)
    RelativeLayout relShareQq;
    @BindView(R.id.share_weibo)
    ImageView shareWeibo;
    @BindView(R.id.rel_share_weibo)
    RelativeLayout relShareWeibo;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;

    /**
     * Created on the first share tap that passes the network check, together with mShareBean, and
     * reused on every later tap; null until then.
     */
    private ActivityHelper mShareManager;
    private ShareContent mShareBean;

    private String mTeacherId;
    /**
     * Required state: initData finishes the activity when it is null, so the later methods read it
     * without null checks.
     */
    RecommendTeaBean mRecommendTeaBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        this.setTitleState(false);
        // The content view must be set before ButterKnife.bind, which looks up every @BindView id
        // in the inflated window.
        setContentView(initLayout(R.layout.activity_evaluate_success_new));
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        super.init();
        topbar.setHasBottomLine(true);
        // Re-reads the title view from inside the top bar, replacing the view the binder assigned
        // for the same id.
        tvTitle = topbar.findViewById(R.id.tv_title);
        tvTitle.setText("评价成功");
        // INVISIBLE rather than GONE keeps the right-hand area's space in the title layout.
        llRight.setVisibility(View.INVISIBLE);
        ivBack.setOnClickListener(this);
        setTopBg();
    }


    @Override
    public void initData() {
        super.initData();
        // Both extras use the keys written by openEvaluateSuccessNew; renaming either side breaks
        // the hand-off.
        mTeacherId = getIntent().getStringExtra("AC_EvaToEvaShare_teacherId");
        mRecommendTeaBean = (RecommendTeaBean) getIntent().getSerializableExtra("recommendTea");
        // A missing bean or empty id ends the screen before any view is filled, since the collect
        // request and the share link both need the id.
        if (mRecommendTeaBean == null || TextUtils.isEmpty(mTeacherId)) {
            finish();
            return;
        }
        // markCount is shown as the second title, and studentCount (through getDesc) as the
        // description.
        tvSecondTitle.setText(mRecommendTeaBean.markCount);
        ivTeaAvatar.loadImage(mRecommendTeaBean.teaImg, R.drawable.tea);
        tvEvashareTeaName.setText(mRecommendTeaBean.teaName);
        tvTeaTip.setText(mRecommendTeaBean.collectContent);
        showCollectBtn();
        tvDesc.setText(getDesc());
    }

    /**
     * 根据配置，显示或隐藏收藏按钮
     */
    private void showCollectBtn() {
        // INVISIBLE keeps the row's space in the layout when the bean says the collect button
        // should not show.
        if (mRecommendTeaBean.isShow) {
            llCollect.setVisibility(View.VISIBLE);
        } else {
            llCollect.setVisibility(View.INVISIBLE);
        }
        // Icon and label follow isCollect at open time; onPostExecute repeats the same pairing
        // after each toggle.
        if (mRecommendTeaBean.isCollect) {
            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_collected));
            tvLike.setText("已收藏");
        } else {
            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_uncollect));
            tvLike.setText("收藏");
        }
        llCollect.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ActivityHelper as well as to the base class.
        ActivityHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ActivityHelper's hold on this activity after the base teardown.
        ActivityHelper.release(this);
    }

    // 描述
    private String getDesc() {
        return mRecommendTeaBean.studentCount;
    }


    /**
     * 按图片宽高比设置顶部图片高度
     */
    private void setTopBg() {
        // The top image's height becomes view width × (intrinsic height / intrinsic width); e.g. a
        // 750×300 drawable in a 1080-px-wide view gives scale 0.4 and height 432.
        final Drawable drawable = getResources().getDrawable(R.drawable.bg_evaluate_top);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Skips sizing when either dimension is zero, which would make the ratio zero or infinite.
        if (width == 0 || height == 0) {
            return;
        }
        ivTop.setImageDrawable(drawable);
        final float scale = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        ivTop.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout passes before the view has a width are ignored; the listener removes
                    // itself on the first pass with a positive width, so the height is set once.
                    if (ivTop.getWidth() > 0) {
                        // Below API 16 the older removeGlobalOnLayoutListener name is used,
                        // because removeOnGlobalLayoutListener does not exist there.
                        if (Build.VERSION.SDK_INT >= 16)
                            ivTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        else ivTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // The cast truncates: 0.4 × 1081 = 432.4 becomes 432.
                        int ImgHeigth = (int) (scale * ivTop.getWidth());
                        ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
                        layoutParams.height = ImgHeigth;
                        ivTop.setLayoutParams(layoutParams);
                    }
                }
            });
    }

    public void onClickShare(View view) {
        // The network is checked before anything is built, so an offline tap leaves mShareManager
        // unset.
        if (!NetUtil.isNetworkAvailable(this)) {
            PromptManager.showNoNetWork(this);
            return;
        }
        // Share content is built once, so courseName and the id are read only on the first
        // successful tap.
        if (null == mShareManager) {
            mShareManager = new ActivityHelper(this);
            Bitmap icon_share = BitmapFactory.decodeResource(getResources(),
                R.drawable.share_great_comment_share);
            //初始化分享内容
            ShareContent msg = new ShareContent();
            msg.image = icon_share;
            msg.title = "快来上课啦";
            // An empty or null course name leaves the quotes empty rather than inserting null.
            msg.text = "我在#Examplia#又完美的完成一节英语口语课\""
                + (TextUtils.isEmpty(mRecommendTeaBean.courseName) ? "" :
                mRecommendTeaBean.courseName)
                + "\"，每天在线跟外教练习口语，提高非常快！开口说英语变得超级简单，小伙伴们和也我一起来吧！";
            // The query string is the whole URL-encoded parameter pair that encryptTeacherId
            // returns.
            msg.url = "http://www.examplia.example/app/appraise.php?"
                + encryptTeacherId(mTeacherId, mRecommendTeaBean.courseName);
            msg.type = 0;
            this.mShareBean = msg;
            //初始化分享回调
            mShareManager.setShareListener(new ActivityHelper.ShareListener() {
                @Override
                public void onResult(SHARE_MEDIA platform) {
                    super.onResult(platform);
                    PromptManager.showToast(EvaluateSuccessNewActivity.this, "分享成功");
                    MobclickAgent.onEvent(EvaluateSuccessNewActivity.this, "EvaluationShareSuccess");
                    // Only a successful share closes the screen; an error shows a toast and leaves
                    // it open.
                    EvaluateSuccessNewActivity.this.finish();
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    super.onError(platform, t);
                    PromptManager.showToast(EvaluateSuccessNewActivity.this, "分享失败");
                }
            });
        }
        // Dispatches on the clicked row id; any other id does nothing once the manager is
        // prepared.
        switch (view.getId()) {
            case R.id.rel_share_wechat_group:   //分享微信朋友圈
                mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
                break;
            case R.id.rel_share_wechat_friend:  //分享给微信好友
                mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
                break;
            case R.id.rel_share_qq:             //分享到QQ
                // QQ is the only platform checked for installation first; when it is missing, a
                // prompt to install it is shown instead.
                if (com.gardenor.basiclib.share.ShareUtil.isQQInstalled(getApplicationContext())) {
                    mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
                } else {
                    PromptManager.showToast(getApplicationContext(), R.string.please_install_qq);
                }
                break;
            case R.id.rel_share_weibo:          //分享到新浪微博
                mShareManager.share(SHARE_MEDIA.SINA, mShareBean);
                break;
        }
    }

    /**
     * 加密teacher_id
     */
    private String encryptTeacherId(String teacherId, String courseName) {
        // Replaces each digit of the id with the letter at that index, e.g. "305" becomes "daf";
        // the id must hold only the characters 0 to 9.
        char[] map = new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j'};
        int len = teacherId.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(map[teacherId.charAt(i) - '0']);
        }
        try {
            //分享链接参数。参数名teacher_id 参数值加密后的老师编号 info课程名称
            String param = String.format("teacher_id=%s&info=%s", sb.toString(), courseName);
            return URLEncoder.encode(param, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // On the encoding-failure branch only the letter-mapped id is returned, without the
            // parameter names.
            return sb.toString();
        }
    }

    private void collectTeacher(boolean collect) {

        // Offline taps show a prompt and start neither a request nor the progress dialog.
        if (!NetUtil.isNetworkAvailable(this)) {
            PromptManager.showNoNetWork(this);
            return;
        }

        PromptManager.showProgressDialog(this);
        // The request code records which action was sent; onPostExecute reads it instead of the
        // boolean.
        CollectTeacherTask task = new CollectTeacherTask(this, mTeacherId, this, collect ? 1001 : 1002, collect);
        task.execute(new Void[0]);
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // A closing activity ignores the result, so no dialog or view is touched.
        if (isFinishing()) {
            return;
        }
        PromptManager.closeProgressDialog();

        ApiResponse resp = (ApiResponse) result;
        // A null result means the request threw a JSONException or returned nothing.
        if (resp == null) {
            PromptManager.showToast(this, "网络请求出错");
            return;
        }

        // Only code 1 counts as success; any other code just shows the server message and leaves
        // the bean and views unchanged.
        if (1 == resp.code) {
            PromptManager.showToast(this, resp.msg);
            if (requestCode == 1001) {//收藏
                mRecommendTeaBean.isCollect = true;
                ivLike.setImageResource(R.drawable.icon_collected);
                tvLike.setText("已收藏");
            }

            // The CollectEvent posted next carries the bean's updated isCollect.
            if (requestCode == 1002) {//取消收藏
                ivLike.setImageResource(R.drawable.icon_uncollect);
                mRecommendTeaBean.isCollect = false;
                tvLike.setText("收藏");
            }
            //通知收藏状态变化
            EventBus.getDefault().post(new CollectEvent(mRecommendTeaBean.isCollect));

        } else {
            PromptManager.showToast(this, resp.msg);
        }
    }

    /**
     * Holds only the teacher id and the direction; the activity and callback go to the base class.
     */
    private static class CollectTeacherTask extends BaseAsyncTask {

        private String teacherId;
        private boolean collect;

        public CollectTeacherTask(Activity atc, String teacherId, TaskCallback callback, int requestCode, boolean collect) {
            super(atc, callback, requestCode);
            this.teacherId = teacherId;
            this.collect = collect;
        }

        @Override
        protected Object doInBackground(Object... params) {
            // request is called with no arguments; its varargs are not read.
            return request();
        }

        /**
         * Picks the collect or cancel API by the collect flag, for AppConstants.userId.
         */
        protected ApiResponse request(Void... params) {

            ApiResponse apiResponse = null;

            try {
                if (collect) {

                    apiResponse = CollectApi.collectTeacher(AppConstants.userId, teacherId, context);
                } else {
                    apiResponse = CollectApi.cancelCollectTeacher(AppConstants.userId, teacherId, context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Null when a JSONException was caught, which onPostExecute reports as a request
            // error.
            return apiResponse;
        }
    }

    /**
     * 打开评价成功页
     *
     * @param recommendTea 推荐老师的数据
     * @param teacherId    老师的id，string
     * @param context      上下文
     */
    public static void openEvaluateSuccessNew(RecommendTeaBean recommendTea, String teacherId, Context context) {
        // The two extra keys must match the ones initData reads.
        Intent intent = new Intent(context, EvaluateSuccessNewActivity.class);
        intent.putExtra("AC_EvaToEvaShare_teacherId", teacherId);
        intent.putExtra("recommendTea", recommendTea);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the ids handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_collect:
                // Sends the opposite of the current isCollect, so each tap alternates between
                // collect and cancel.
                collectTeacher(!mRecommendTeaBean.isCollect);
                break;
        }
    }

}

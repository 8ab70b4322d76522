/*
 * Shows the screen reached after an evaluation is submitted. It displays a recommended teacher
 * taken from the launching intent. The user can collect or uncollect that teacher, or share a
 * fixed message and link to WeChat Moments, WeChat, Weibo or QQ. setLayout binds the views, init
 * sets up the top bar and header image, and initData then fills the views and closes the screen if
 * either intent extra is missing. Collect taps run CollectTeacherTask off the main thread and
 * return through onPostExecute, which updates the shared RecommendTeaBean and the button, then
 * posts a CollectEvent.
 */
package com.gardenor.kid.activity.course.evaluate;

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

import com.gardenor.afast.utils.NetUtil;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.api.TeacherApi;
import com.gardenor.kid.bean.RecommendTeaBean;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.share.QqInstallChecker;
import com.gardenor.kid.share.ShareBean;
import com.gardenor.kid.share.ShareManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 作 用：评价成功、分享、收藏老师
 */

public class EvaluateSuccessNewActivity extends AbsBaseActivity implements View.OnClickListener, TaskCallback {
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
    TalkImageView ivTeaAvatar;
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
     * Teacher id from the intent; initData finishes the screen when it is empty, so later code can
     * index into it.
     */
    private String mTeacherId;

    /**
     * Created on the first share tap and kept for the rest of the screen's life; onActivityResult
     * and onDestroy go through the static ShareManager helpers.
     */
    private ShareManager mShareManager;
    /**
     * Share content built once together with mShareManager, so the course name is read only on the
     * first share tap.
     */
    private ShareBean mShareBean;

    /**
     * Teacher data from the intent; onPostExecute flips its isCollect flag so that the next
     * collect tap sends the opposite request.
     */
    RecommendTeaBean mRecommendTeaBean;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        // The views must be bound here, because init and initData read the bound fields.
        setContentView(initLayout(R.layout.activity_evaluate_success_new));
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        super.init();
        topbar.setHasBottomLine(true);
        // Replaces the bound tvTitle with the tv_title lookup done inside the top bar.
        tvTitle = (TextView) topbar.findViewById(R.id.tv_title);
        tvTitle.setText("评价成功");
        // INVISIBLE rather than GONE, so the right-hand area still takes up space in the title
        // bar.
        llRight.setVisibility(View.INVISIBLE);
        ivBack.setOnClickListener(this);
        setTopBg();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mTeacherId = intent.getStringExtra("AC_EvaToEvaShare_teacherId");
        mRecommendTeaBean = ((RecommendTeaBean) getIntent().getSerializableExtra("recommendTea"));
        // Both extras are needed: every later line reads mRecommendTeaBean, and the share link is
        // built from mTeacherId, so the screen closes instead.
        if (mRecommendTeaBean == null||TextUtils.isEmpty(mTeacherId)){
            finish();
            return;
        }
        tvSecondTitle.setText(mRecommendTeaBean.markCount);
        ivTeaAvatar.setImageUri(mRecommendTeaBean.teaImg, R.drawable.tea);
        tvEvashareTeaName.setText(mRecommendTeaBean.teaName);
        tvTeaTip.setText(mRecommendTeaBean.collectContent);

        showCollectBtn();
        tvDesc.setText(getDesc());
    }

    private void showCollectBtn() {
        // INVISIBLE keeps the button's space in the layout, and an invisible view gets no clicks,
        // so the listener set below has no effect while it is hidden.
        if (mRecommendTeaBean.isShow) {
            llCollect.setVisibility(View.VISIBLE);
        } else {
            llCollect.setVisibility(View.INVISIBLE);
        }
        if (mRecommendTeaBean.isCollect) {//老师已收藏
            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_collected));
            tvLike.setText("已收藏");
        } else {//老师未收藏
            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_uncollect));
            tvLike.setText("收藏");
        }
        llCollect.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the share platforms' own screens back to ShareManager so that the
        // share callbacks can fire.
        ShareManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareManager.release(this);
    }

    // 获取文字描述
    private String getDesc() {
        // The student count text is shown as it is, with no formatting.
        String desc = mRecommendTeaBean.studentCount;

        return desc;
    }

    /**
     * 顶部背景图
     */
    private void setTopBg() {
        Drawable bgEvaDrawable = getResources().getDrawable(R.drawable.bg_evaluate_top);
        final int w = bgEvaDrawable.getIntrinsicWidth();
        int h = bgEvaDrawable.getIntrinsicHeight();
        // A drawable with no intrinsic size, such as a plain colour, would make the ratio below
        // divide by zero, so the header is then left without this image.
        if (w == 0 || h == 0) {
            return;
        }
        ivTop.setImageDrawable(bgEvaDrawable);
        // Height per unit of width, e.g. a 750x300 drawable gives 0.4.
        final float ratio = bgEvaDrawable.getIntrinsicHeight() / (float) bgEvaDrawable.getIntrinsicWidth();
        ivTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = ivTop.getWidth();
                // The first layout pass can report width 0; the listener stays registered until a
                // real width arrives, then removes itself so that resizing runs only once.
                if (width > 0) {
                    // removeOnGlobalLayoutListener exists from API 16 on; older releases only have
                    // the deprecated name.
                    if (Build.VERSION.SDK_INT >= 16) {
                        ivTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        ivTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    // With ratio 0.4 and a width of 1080 px this gives 432, so the image keeps the
                    // drawable's aspect ratio across the full width.
                    int height = (int) (ratio * width);
                    ViewGroup.LayoutParams lp = ivTop.getLayoutParams();
                    lp.height = height;
                    ivTop.setLayoutParams(lp);
                }
            }
        });
    }

    public void onClickShare(View v) {
        // Checked on every tap, before the manager is created.
        if (!NetUtil.checkNet(this)) {
            ToastUtil.toastTip(this);
            return;
        }

        if (mShareManager == null) {
            mShareManager = new ShareManager(this);

            // 设置分享内容
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_great_comment_share);
            ShareBean shareBean = new ShareBean();

            shareBean.bitmap = bmp;
            shareBean.title = "快来上课啦";
            // An empty or null course name is left out of the quoted part, e.g. the text then ends
            // in an empty pair of quotes.
            shareBean.content = "我在#ExampleEdu#又完美的完成一节英语口语课\"" + (TextUtils.isEmpty(mRecommendTeaBean.courseName) ? "" : mRecommendTeaBean.courseName) + "\"，每天在线跟外教练习口语，提高非常快！开口说英语变得超级简单，小伙伴们和也我一起来吧！";
            String param = encryptTeacherId(mTeacherId, mRecommendTeaBean.courseName);

            // param is the percent-encoded string from encryptTeacherId, appended as the whole
            // query.
            shareBean.url = "http://www.edu.example/app/appraise.php?" + param;
            shareBean.type = 0;
            mShareBean = shareBean;

            mShareManager.setShareListener(new ShareManager.ShareListener() {
                @Override
                public void onSuccess(SHARE_MEDIA media) {
                    super.onSuccess(media);
                    ToastUtil.showToast(EvaluateSuccessNewActivity.this, "分享成功");
                    MobclickAgent.onEvent(EvaluateSuccessNewActivity.this, "EvaluationShareSuccess");
                    // A successful share closes this screen; a failed one leaves it open so the
                    // user can retry.
                    finish();
                }

                @Override
                public void onError(SHARE_MEDIA media, Throwable throwable) {
                    super.onError(media, throwable);
                    ToastUtil.showToast(EvaluateSuccessNewActivity.this, "分享失败");
                }
            });
        }

        // The tapped container's id picks the platform; any other id does nothing.
        switch (v.getId()) {
        // 微信朋友圈
            case R.id.rel_share_wechat_group:
                mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
                break;

            // 微信好友

            case R.id.rel_share_wechat_friend:
                mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
                break;

        // 微博

            case R.id.rel_share_weibo:
                mShareManager.share(SHARE_MEDIA.SINA, mShareBean);
                break;

        // QQ

            case R.id.rel_share_qq:
                // 需要判断是否安装qq

                if (QqInstallChecker.isQqInstalled(getApplicationContext())) {
                    mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
                } else {
                    ToastUtil.showToastRes(getApplicationContext(), R.string.please_install_qq);
                }

                break;
            default:
                break;
        }


    }


    /**
     * 推荐老师的teacherId加密
     *
     * @param info      分享的课程名称
     */
    private String encryptTeacherId(String teacherId, String info) {
        // Maps each decimal digit to a letter by position, e.g. teacherId "305" becomes "daf". The
        // result is then URL-encoded as "teacher_id=daf&info=<course name>", with '=' and '&'
        // encoded along with the values.
        char[] encryptor = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j'};

        int len = teacherId.length();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < len; ++i) {
            // charAt(i) - '0' turns the digit character '3' into index 3, which selects 'd'.
            stringBuilder.append(encryptor[teacherId.charAt(i) - '0']);
        }

        String encryptTeacherId = null;

        try {
            encryptTeacherId = URLEncoder.encode(String.format("teacher_id=%s&info=%s", stringBuilder.toString(), info), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // The fallback returns only the mapped letters, without the "teacher_id=" or "info="
            // parts.
            encryptTeacherId = stringBuilder.toString();
        }
        return encryptTeacherId;
    }

    /**
     * Static, so the running task holds no implicit reference to the activity.
     */
    private static class CollectTeacherTask extends BaseAsyncTask {
        private String teacherId;
        private boolean collect;

        public CollectTeacherTask(Activity context, String teacherId, TaskCallback callback, int requestCode, boolean collect) {
            super(context, callback, requestCode);
            this.teacherId = teacherId;
            this.collect = collect;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The execute arguments are ignored; all inputs come from the constructor.
            return requestCollect();
        }

        /**
         * Returns null when the API throws JSONException, which onPostExecute reports as a network
         * error.
         */
        protected ResBean requestCollect(Void... params) {
            ResBean result = null;
            try {
                // collect picks which endpoint is called for the current AppConfig.userId.
                result = collect ? TeacherApi.collectTeacher(AppConfig.userId, teacherId, mAppContext) : TeacherApi.uncollectTeacher(AppConfig.userId, teacherId, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * 收藏老师
     */
    private void collectTeacher(final boolean collect) {
        if (!NetUtil.checkNet(this)) {
            ToastUtil.toastTip(this);
            return;
        }
        ToastUtil.showLoading(this);
        // Request code 1001 means collect and 1002 means uncollect; onPostExecute compares
        // whichTask with the same two values.
        new CollectTeacherTask(this, mTeacherId, this, collect ? 1001 : 1002, collect).execute(new Void[0]);
    }

    @Override
    public void onPostExecute(Object result, int whichTask) {
        // No views are touched once the screen is closing.
        if (isFinishing()) {
            return;
        }
        ToastUtil.hideLoading();
        ResBean res = (ResBean) result;
        if (res == null) {
            ToastUtil.showToast(this, "网络请求出错");
        } else if (1 == res.code) {
            ToastUtil.showToast(this, res.remindMsg);
            if (whichTask == 1001) {
                mRecommendTeaBean.isCollect = true;
                ivLike.setImageResource(R.drawable.icon_collected);
                tvLike.setText("已收藏");
            }
            if (whichTask == 1002) {
                ivLike.setImageResource(R.drawable.icon_uncollect);
                mRecommendTeaBean.isCollect = false;
                tvLike.setText("收藏");
            }
            // Posted after either branch, carrying the updated flag, so other screens can follow
            // the change.
            EventBus.getDefault().post(new CollectEvent(mRecommendTeaBean.isCollect));
        } else {
            ToastUtil.showToast(this, res.remindMsg);
        }
    }

    /**
     * The two extra keys must match the ones initData reads; recommendTeaBean travels as a
     * Serializable.
     */
    public static void openEvaluateSuccessNew(RecommendTeaBean recommendTeaBean, String mTeacherId, Context context) {
        Intent intent = new Intent(context, EvaluateSuccessNewActivity.class);
        intent.putExtra("AC_EvaToEvaShare_teacherId", mTeacherId);
        intent.putExtra("recommendTea", recommendTeaBean);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        // 点击返回
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_collect:
                // Asks for the opposite of the current state: a collected teacher is uncollected
                // and the other way round.
                collectTeacher(!mRecommendTeaBean.isCollect);
            default:
                break;
        }


    }
}

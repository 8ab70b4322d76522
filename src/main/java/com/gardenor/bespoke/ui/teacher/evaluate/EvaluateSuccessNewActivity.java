/*
 * Shows a confirmation screen for one teacher after an evaluation, built from a RecommendTeaBean
 * and a teacher id passed in the launching Intent. From it the user can share the result or mark
 * the teacher as a favourite and unmark them again. openEvaluateSuccessNew puts both extras in,
 * and initData reads them back and closes the screen if either is missing. A share click builds
 * one ShareHelper and one ShareContent, whose link carries a letter-encoded teacher id, and a
 * successful share closes the screen. A favourite click runs CollectTeacherTask off the main
 * thread, and onPostExecute then updates the icon, the label and the bean's isCollect flag and
 * posts a CollectEvent.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.ushare.ShareUtils;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.bespoke.bean.RecommendTeaBean;
import com.gardenor.bespoke.dao.TeacherCollectionDao;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.classroom.AppState;
import app.res.R2;
import result.ApiResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Serves as the Callback2 for its own CollectTeacherTask and as the click listener for the back
 * and favourite views.
 */
public class EvaluateSuccessNewActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2, View.OnClickListener {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.fl_title) FrameLayout flTitle;
    @BindView(R.id.iv_tea_collect) ImageView ivTeaCollect;
    @BindView(R.id.tv_collect_num) TextView tvCollectNum;
    @BindView(R.id.image_share) ImageView imageShare;
    @BindView(R.id.ll_right) LinearLayout llRight;
    @BindView(R.id.rl_title) RelativeLayout rlTitle;
    @BindView(R.id.topbar) BaseTalkTopBar topbar;
    @BindView(R.id.iv_top) ImageView ivTop;
    @BindView(R.id.tv_tea_title) TextView tvTeaTitle;
    @BindView(R.id.tv_second_title) TextView tvSecondTitle;
    @BindView(R.id.iv_tea_avatar) WebImageView ivTeaAvatar;
    @BindView(R.id.tv_evashare_teaName) TextView tvEvashareTeaName;
    @BindView(R.id.tv_tea_tip) TextView tvTeaTip;
    @BindView(R.id.tv_like) TextView tvLike;
    @BindView(R.id.ll_tea_name) RelativeLayout llTeaName;
    @BindView(R.id.ll_teadetaill_des) LinearLayout llTeadetaillDes;
    @BindView(R.id.tv_desc) TextView tvDesc;
    @BindView(R.id.share_wechat_group) ImageView shareWechatGroup;
    @BindView(R.id.rel_share_wechat_group) RelativeLayout relShareWechatGroup;
    @BindView(R.id.share_wechat_friend) ImageView shareWechatFriend;
    @BindView(R.id.rel_share_wechat_friend) RelativeLayout relShareWechatFriend;
    @BindView(R.id.share_qq) ImageView shareQq;
    @BindView(R.id.rel_share_qq) RelativeLayout relShareQq;
    @BindView(R.id.share_weibo) ImageView shareWeibo;
    @BindView(R.id.rel_share_weibo) RelativeLayout relShareWeibo;
    @BindView(R.id.iv_like) ImageView ivLike;
    @BindView(R.id.ll_collect) LinearLayout llCollect;

    /**
     * Null until the first share click, then reused for every later share and released in
     * onDestroy.
     */
    private ShareHelper mShareManager;
    /**
     * Built at the same time as mShareManager, so its description and link keep the courseName
     * read at the first share click.
     */
    private ShareContent mShareBean;
    private String mTeacherId;
    /**
     * Read from the Intent in initData; its isCollect flag decides which favourite request a click
     * sends, and only onPostExecute changes it, after a successful response.
     */
    RecommendTeaBean mRecommendTeaBean;

    /**
     * The extra keys must match the ones initData reads; the bean goes in as a Serializable extra
     * because it is read back with getSerializableExtra.
     */
    public static void openEvaluateSuccessNew(RecommendTeaBean recommendTeaBean, String teacherId, Context context) {
        Intent intent = new Intent(context, EvaluateSuccessNewActivity.class);
        intent.putExtra("AC_EvaToEvaShare_teacherId", teacherId);
        intent.putExtra("recommendTea", recommendTeaBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R2.layout.activity_evaluate_success_new));
        // Binding must follow setContentView so the lookups find the inflated views; init and
        // initData both use the bound fields.
        ButterKnife.bind(this);
    }

    @Override public void init() {
        super.init();

        topbar.setHasBottomLine(true);

        // Replaces the bound tvTitle with the title view inside the top bar, so the text lands on
        // the top bar's own title.
        tvTitle  = topbar.findViewById(R2.id.tv_title);
        tvTitle.setText("评价成功");
        // INVISIBLE hides the right-side actions but keeps their space in the title layout.
        llRight.setVisibility(View.INVISIBLE);
        ivBack.setOnClickListener(this);

        // Scales the header image height to the drawable's aspect ratio once the view's width is
        // known.
        setTopBg();
    }

    private void setTopBg() {
        Drawable drawable = getResources().getDrawable(R2.drawable.bg_evaluate_top);
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // A zero intrinsic size would leave the ratio undefined, so in that case the image is not
        // set at all.
        if (w != 0 && h != 0) {
            ivTop.setImageDrawable(drawable);
            final float ratio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
            ivTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {
                    // Layout can report width 0 at first; the listener waits for a real width and
                    // then removes itself, so the height is set only once.
                    if (ivTop.getWidth() > 0) {
                        ivTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Despite its name, width holds the target height: for example, a 750x300
                        // drawable gives a ratio of 0.4, and in a 1080 px wide view that makes 432
                        // px.
                        int width = (int) (ratio * ivTop.getWidth());
                        ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
                        layoutParams.height = width;
                        ivTop.setLayoutParams(layoutParams);
                    }
                }
            });
        }
    }

    @Override public void initData() {
        super.initData();

        mTeacherId = getIntent().getStringExtra("AC_EvaToEvaShare_teacherId");
        mRecommendTeaBean = (RecommendTeaBean) getIntent().getSerializableExtra("recommendTea");

        if (mRecommendTeaBean == null || TextUtils.isEmpty(mTeacherId)) {
            // finish() does not end this method, so the return is what keeps a null bean from
            // being read below.
            finish();
            return;
        }

        tvSecondTitle.setText(mRecommendTeaBean.markCount);
        ivTeaAvatar.loadImage(mRecommendTeaBean.teaImg, R2.drawable.tea);
        tvEvashareTeaName.setText(mRecommendTeaBean.teaName);
        tvTeaTip.setText(mRecommendTeaBean.collectContent);
        showCollectBtn();
        // The description view shows the bean's studentCount via getDesc.
        tvDesc.setText(getDesc());
    }

    private String getDesc() {
        return  mRecommendTeaBean.studentCount;
    }

    private void showCollectBtn() {
        // INVISIBLE rather than GONE keeps the layout space when the favourite button is hidden.
        if (mRecommendTeaBean.isShow) {
            llCollect.setVisibility(View.VISIBLE);
        } else {
            llCollect.setVisibility(View.INVISIBLE);
        }

        // The initial icon and label come from the bean; later changes come only from
        // onPostExecute.
        if (mRecommendTeaBean.isCollect) {
            ivLike.setImageDrawable(getResources().getDrawable(R2.drawable.icon_collected));
            tvLike.setText("已收藏");
        } else {
            ivLike.setImageDrawable(getResources().getDrawable(R2.drawable.icon_uncollect));
            tvLike.setText("收藏");
        }

        llCollect.setOnClickListener(this);
    }

    public void onClickShare(View v) {
        // Without a network connection nothing is built and no share starts.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            PromptManager.showNoNetWork(this);
            return;
        }

        // The first click builds the helper, the content and the result listener; later clicks
        // only dispatch.
        if (mShareManager == null) {
            mShareManager = new ShareHelper(this);

            Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(), R2.drawable.share_great_comment_share);
            ShareContent shareContent = new ShareContent();
            shareContent.thumb = shareBitmap;
            shareContent.title = "快来上课啦";
            // A null or empty course name becomes an empty string here, but the link below passes
            // courseName as it is.
            shareContent.description = "我在#LingoApp#又完美的完成一节英语口语课\"" + (TextUtils.isEmpty(mRecommendTeaBean.courseName) ? "" : mRecommendTeaBean.courseName) + "\"，每天在线跟外教练习口语，提高非常快！开口说英语变得超级简单，小伙伴们和也我一起来吧！";
            shareContent.url = "https://www.school.example/app/appraise.php?" + encryptTeacherId(mTeacherId, mRecommendTeaBean.courseName);
            shareContent.type = 0;

            mShareBean = shareContent;

            mShareManager.setShareListener(new ShareHelper.ShareListener() {
                @Override public void onError(SHARE_MEDIA platform, Throwable error) {
                    super.onError(platform, error);
                    PromptManager.showToast(EvaluateSuccessNewActivity.this, "分享失败");
                }

                // A successful share shows a toast, logs an analytics event and closes the screen.
                @Override public void onSuccess(SHARE_MEDIA platform) {
                    super.onSuccess(platform);
                    PromptManager.showToast(EvaluateSuccessNewActivity.this, "分享成功");
                    MobclickAgent.onEvent(EvaluateSuccessNewActivity.this, "EvaluationShareSuccess");
                    EvaluateSuccessNewActivity.this.finish();
                }
            });
        }

        // Only the four share container ids start a share; any other id does nothing beyond the
        // setup above.
        int vId = v.getId();
        if (vId == R2.id.rel_share_wechat_group) {
            mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);

        } else if (vId == R2.id.rel_share_wechat_friend) {
            mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);

        } else if (vId == R2.id.rel_share_weibo) {
            mShareManager.share(SHARE_MEDIA.SINA, mShareBean);

        } else if (vId == R2.id.rel_share_qq) {
            // QQ shares need the app installed; otherwise a string-resource toast is shown
            // instead.
            if (ShareUtils.isQqInstalled(getApplicationContext())) {
                mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
            } else {
                PromptManager.showToast(getApplicationContext(), R2.string.please_install_qq);
            }

        }

    }

    // 将老师 id 的每位数字映射为字母，再与课程名一起做 URL 编码
    private String encryptTeacherId(String teacherId, String courseName) {
        // Digit d maps to ALPHABET[d], so teacherId is expected to contain only '0' to '9'; for
        // example, "4072" becomes "eahc".
        char[] ALPHABET = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j' };

        int length = teacherId.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(ALPHABET[teacherId.charAt(i) - '0']);
        }
        try {
            // The whole "teacher_id=...&info=..." string is encoded, so '=' and '&' become %3D and
            // %26, and a null courseName is formatted as "null". If UTF-8 were unsupported, only
            // the letters would be returned, without the key names.
            return URLEncoder.encode(String.format("teacher_id=%s&info=%s", sb.toString(), courseName), "utf-8");
        } catch (UnsupportedEncodingException ex) {
            return sb.toString();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Lets the share helper drop what it holds for this activity.
        ShareHelper.release(this);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from share-platform screens so the share listener callbacks can fire.
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override public void onPostExecute(Object result, int requestCode) {
        // Once the activity is finishing, every UI step is skipped, including closing the progress
        // dialog.
        if (isFinishing()) {
            return;
        }
        PromptManager.closeProgressDialog();
        ApiResult ret = (ApiResult) result;
        // Null also covers the case where the DAO threw JSONException, because doInBackground then
        // returns null.
        if (ret == null) {
            PromptManager.showToast(this, "网络请求出错");
        } else {
            if (1 == ret.code) {
                PromptManager.showToast(this, ret.message);
                // collectTeacher sends 1001 to add and 1002 to remove; the bean flag is updated
                // only here, on a code of 1.
                if (requestCode == 1001) {
                    mRecommendTeaBean.isCollect = true;
                    ivLike.setImageResource(R2.drawable.icon_collected);
                    tvLike.setText("已收藏");
                }
                if (requestCode == 1002) {
                    ivLike.setImageResource(R2.drawable.icon_uncollect);
                    mRecommendTeaBean.isCollect = false;
                    tvLike.setText("收藏");
                }
                // Posted after either request succeeds, carrying the state that was just applied.
                EventBus.getDefault().post(new CollectEvent(mRecommendTeaBean.isCollect));
            } else {
                PromptManager.showToast(this, ret.message);
            }
        }
    }

    @Override public void onClick(View v) {
        super.onClick(v);

        int vId = v.getId();
        if (vId == R2.id.iv_back) {
            finish();
        } else if (vId == R2.id.ll_collect) {
            // Requests the opposite of the current state; because isCollect changes only on
            // success, taps made before a response arrives repeat the same request.
            collectTeacher(!mRecommendTeaBean.isCollect);
        }
    }

    private void collectTeacher(boolean isCollect) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            PromptManager.showNoNetWork(this);
            return;
        }
        PromptManager.showProgressDialog(this);
        // The request code carries the direction so that onPostExecute knows which state to apply.
        CollectTeacherTask collectTeacherTask = new CollectTeacherTask(EvaluateSuccessNewActivity.this, mTeacherId, EvaluateSuccessNewActivity.this, isCollect ? 1001 : 1002, isCollect);
        collectTeacherTask.execute();
    }

    // 收藏或取消收藏老师
    private static class CollectTeacherTask extends BaseAsyncTask<Void, Void, ApiResult> {

        /**
         * The teacher whose favourite state is changed, copied from mTeacherId.
         */
        private String teacherId;
        /**
         * True sends the add request, false the remove request.
         */
        private boolean collect;

        public CollectTeacherTask(Activity context, String teacherId, Callback2 callback, int requestCode, boolean collect) {
            super(context, callback, requestCode);
            this.teacherId = teacherId;
            this.collect = collect;
        }

        /**
         * Runs off the main thread with the user id from AppState and the inherited mAppContext. A
         * JSONException is only printed and leaves tRet null.
         */
        @Override protected ApiResult doInBackground(Void... params) {
            ApiResult tRet = null;
            try {
                if(collect) {
                    tRet = TeacherCollectionDao.addFavoriteTeacher(AppState.userId, teacherId, mAppContext);
                } else {
                    tRet = TeacherCollectionDao.removeFavoriteTeacher(AppState.userId, teacherId, mAppContext);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return tRet;
        }
    }
}

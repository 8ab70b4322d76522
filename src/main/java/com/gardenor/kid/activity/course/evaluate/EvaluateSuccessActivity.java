/*
 * Shows a teacher's score card after a course evaluation is submitted, and lets the user favorite
 * the teacher or share the result. The card is filled from an EvaluateShareBean passed in the
 * Intent; initData must run before setData, which reads it. Sharing to a class group builds a
 * ShareTeacherBean on each click. Other platforms reuse one lazily built ShareManager and
 * ShareBean. Favoriting runs CollectTeacherTask in the background, and onPostExecute matches its
 * result by request tag 1001 before updating the favorite icon.
 */
package com.gardenor.kid.activity.course.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.afast.imageloader.core.DisplayImageOptions;
import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.afast.utils.NetUtil;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.bespoke.TeacherDetailActivity;
import com.gardenor.kid.api.TeacherApi;
import com.gardenor.kid.bean.EvaluateShareBean;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.share.QqInstallChecker;
import com.gardenor.kid.share.ShareBean;
import com.gardenor.kid.share.ShareManager;
import com.gardenor.kid.share.ShareRecordTask;
import com.gardenor.kid.social.Data.ClassGroup;
import com.gardenor.kid.social.Data.ShareTeacherBean;
import com.gardenor.kid.social.SocialManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

/**
 * 分享教师得分
 */
public class EvaluateSuccessActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {
    /**
     * Set at field initialization, so it is the activity itself and can be used in any lifecycle
     * method.
     */
    private Context mContext = this;

    private TextView mTvContent;
    private ImageView mIvTeaImg;
    private TextView mTvTeaName;
    private ImageView mIvStar, imageFavorite;
    private TextView mTvScore;
    private TextView mTvDes;

    private EvaluateShareBean mBean;

    private ImageLoader mImageLoader;

    private ShareBean mShareBean;

    private ShareManager mShareManager;

    private RelativeLayout relShareClass; //分享班级区域

    /**
     * Teacher id from the Intent; used both for the favorite request and for building the share
     * URL.
     */
    private String mTeacherId;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_evaluate_success));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评价成功", "");

        mTvContent = (TextView) findViewById(R.id.iv_evashare_content);
        mIvTeaImg = (ImageView) findViewById(R.id.iv_evashare_teaimg);
        mTvTeaName = (TextView) findViewById(R.id.tv_evashare_teaName);
        mIvStar = (ImageView) findViewById(R.id.iv_evashare_star);
        mTvScore = (TextView) findViewById(R.id.iv_evashare_score);
        imageFavorite = (ImageView) findViewById(R.id.image_favorite);
        mTvDes = (TextView) findViewById(R.id.iv_evashare_des);
        relShareClass = (RelativeLayout) findViewById(R.id.rel_share_class);
        mImageLoader = ImageLoader.getInstance();
        // Class groups are loaded from preferences only when SocialManager has none, so an
        // already-filled list is never overwritten.
        if (!SocialManager.getInstance().hasClassGroup()) {
            List<ClassGroup> list = new LinkedList<>();
            // The cache lives in the "Config" preferences under a key prefixed with the current
            // user id, so each user sees their own classes.
            String classListStr = SharedPreferenceUtil.getStringValueFromSP(
                    "Config",
                    AppConfig.userId + "keyClassList", "");
            if (classListStr.length() != 0) {
                // 格式: id==name,id==name
                for (String item : classListStr.split(",")) {
                    // Example: "12==Class A,15==Class B" splits into two items, and "12==Class A"
                    // becomes id 12 and name "Class A".
                    String[] value = item.split("==");
                    ClassGroup group = new ClassGroup();
                    group.id = CommonUtil.parseLong(value[0], 0L);
                    group.name = value[1];
                    list.add(group);
                }
                SocialManager.getInstance().setClassGroups(list);
            }
        }
        // Hides the class-share row when class sharing is off, so onClickShare cannot be reached
        // for it.
        if (!SocialManager.getInstance().isShareClassEnabled()) {
            relShareClass.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK can finish a share that returned through another app.
        ShareManager.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ShareManager created lazily in onClickShare.
        ShareManager.release(this);
    }

    @Override
    public void setEventListener() {
        imageFavorite.setOnClickListener(this);
        super.setEventListener();
    }

    @Override
    public void initData() {
        super.initData();
        // Both extras use the "AC_EvaToEvaShare" key family; a missing bean leaves mBean null, and
        // setData then shows nothing.
        mBean = (EvaluateShareBean) getIntent()
                .getSerializableExtra("AC_EvaToEvaShare");
        mTeacherId = getIntent().getStringExtra("AC_EvaToEvaShare_teacherId");
    }

    @Override
    public void setData() {
        super.setData();
        if (mBean == null) {
            return;
        }
        mTvContent.setText(mBean.getMarkCount());
        mTvTeaName.setText(mBean.getTeaName());
        mTvScore.setText("评分 " + mBean.getTeaGrade());
        mTvDes.setText(mBean.getStudentCount());

        if (!TextUtils.isEmpty(mBean.getTeaImg())) {
            DisplayImageOptions options = ToastUtil.getImageOptions(mContext);
            mImageLoader.displayImage(mBean.getTeaImg(), mIvTeaImg, options);
        }
        // Only the exact value "n" counts as not yet favorited; any other value, including null,
        // shows the favorited icon and disables clicks.
        if ("n".equals(mBean.getIsCollect())) {
            imageFavorite.setImageResource(R.drawable.fav_evaluate);
            imageFavorite.setClickable(true);
        } else {
            imageFavorite.setImageResource(R.drawable.fav_evaluate_iscollect);
            imageFavorite.setClickable(false);
        }
        String teaStartStr = mBean.teaStart;
        if (!TextUtils.isEmpty(teaStartStr)) {
            // The star string is parsed with 5 passed as the fallback argument, and the result is
            // drawn by TeacherDetailActivity's star helper.
            int levelStar = CommonUtil.parseInt(teaStartStr, 5);
            TeacherDetailActivity.setLevelStar(mIvStar, levelStar);
        }
    }

    @Override
    public void onClick(View view) {
        //检查网络
        if (!NetUtil.checkNet(mContext)) {
            ToastUtil.showNetError(mContext);
            return;
        }

        switch (view.getId()) {
            case R.id.image_favorite://收藏
                CollectTeacherMethod();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    public void onClickShare(View view) {
        //检查网络
        if (!NetUtil.checkNet(mContext)) {
            ToastUtil.showNetError(mContext);
            return;
        }
        // Stays null for every platform except class-group sharing.
        ShareTeacherBean bean = null;
        if (view.getId() == R.id.rel_share_class) {
            if (mBean == null) {
                ToastUtil.show("分享失败");
                return;
            }
            bean = new ShareTeacherBean();
            bean.content = "这个老师很好，分享给大家!";
            bean.name = mBean.getTeaName();
            bean.id = mTeacherId;
            bean.pic = mBean.getTeaImg();
            bean.score = mBean.getTeaGrade();
            bean.star = mBean.teaStart;
        } else {
            // The platform share setup is built once, on the first non-class click; later clicks
            // reuse mShareManager and mShareBean as they are.
            if (mShareManager == null) {
                if (mBean == null) {
                    ToastUtil.show("分享失败");
                    return;
                }
                mShareManager = new ShareManager(this);
                Bitmap logoBmp = BitmapFactory.decodeResource(getResources(),
                        R.drawable.share_great_comment_share);
                ShareBean property = new ShareBean();
                property.bitmap = logoBmp;//Bitmap
                property.title = "快来上课啦";
                property.content = "我在#EnglishKids#又完美的完成一节英语口语课\"" + mBean.courseName + "\"，每天在线跟外教练习口语，提高非常快！开口说英语变得超级简单，小伙伴们和也我一起来吧！";
                // The query string is the teacher id turned into letters and URL-encoded together
                // with the course name.
                property.url = "http://www.englishkids.example/app/appraise.php?" + encryptTeacherId(mTeacherId, mBean.courseName);
                property.shareType = 0;
                mShareBean = property;

                mShareManager.setShareListener(new ShareManager.ShareListener() {
                    @Override
                    public void onSuccess(SHARE_MEDIA platform) {
                        super.onSuccess(platform);
                        // Records the share on a separate thread, then closes this screen once the
                        // share succeeds.
                        new Thread(new ShareRecordTask(AppConfig.userId, EvaluateSuccessActivity.this))
                                .start();
                        ToastUtil.show("分享成功");
                        EvaluateSuccessActivity.this.finish();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable error) {
                        super.onError(platform, error);
                        ToastUtil.show("分享失败");
                    }
                });
            }
        }
        switch (view.getId()) {
            case R.id.rel_share_class:///分享给班级
                CommonUtil.shareToClassGroup(bean, this);
                break;
            case R.id.rel_share_wechat_group:
                mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
                break;
            case R.id.rel_share_wechat_friend:
                mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
                break;
            case R.id.rel_share_qq:
                // QQ sharing is attempted only when the QQ app is installed; otherwise a prompt
                // string is shown.
                if (QqInstallChecker.isInstalled(getApplicationContext())) {
                    mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
                } else {
                    ToastUtil.show(getApplicationContext(), R.string.please_install_qq);
                }
                break;
            case R.id.rel_share_weibo:
                mShareManager.share(SHARE_MEDIA.SINA, mShareBean);
                break;
        }

    }

    /**
     * Maps each digit of teacherId to a letter by its offset from '0', so the id is expected to
     * contain only digits. Example: "305" becomes "dae". With course "Hi",
     * "teacher_id=dae&info=Hi" is encoded to "teacher_id%3Ddae%26info%3DHi", because URLEncoder
     * also escapes '=' and '&'.
     */
    private String encryptTeacherId(String teacherId, String courseName) {
        char[] mChars = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j'};

        // 将教师ID的每位数字映射为字母
        int count = teacherId.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; ++i) {
            sb.append(mChars[teacherId.charAt(i) - '0']);
        }
        try {
            return URLEncoder.encode(String.format("teacher_id=%s&info=%s",
                    sb.toString(), courseName), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding throws, only the mapped letters are returned, without the course name.
            return sb.toString();
        }
    }

    ////////////////////收藏老师///////////////////////
    private static class CollectTeacherTask extends BaseAsyncTask {
        private String teacherId;

        public CollectTeacherTask(Activity activity, String teacherId,
                                  BaseAsyncTask.TaskCallback ac, int requestTag) {
            super(activity, ac, requestTag);
            this.teacherId = teacherId;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return this.requestCollect();
        }

        /**
         * 收藏老师
         */
        protected ResBean requestCollect(Void... params) {
            // Stays null when parsing the response throws JSONException; onPostExecute treats null
            // as a request error.
            ResBean bean = null;
            try {
                bean = TeacherApi.collectTeacher(AppConfig.userId, teacherId,
                        this.mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bean;
        }

    }

    /**
     * 收藏老师
     */
    private void CollectTeacherMethod() {
        if (!NetUtil.checkNet(this)) {
            ToastUtil.showNetError((Context) this);
            return;
        }

        // The loading indicator shown here is dismissed in onPostExecute, unless the activity is
        // already finishing.
        ToastUtil.showLoading(this);
        // Tag 1001 is the value onPostExecute switches on to recognize this result.
        new CollectTeacherTask(this, mTeacherId, this,
                1001).execute(new Void[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and end calls here and in onPause bracket the time the screen is visible
        // for Umeng page statistics.
        MobclickAgent.onPageStart(EvaluateSuccessActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        // Logs a page view event for this screen with the DataCollect collector.
        DataCollect.onPvEvent(this, "PG_Afer_class_teacher_share");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EvaluateSuccessActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onPostExecute(Object result, int requestTag) {
        // Skips all view updates once the activity is finishing, for example after a successful
        // share has already called finish.
        if (isFinishing()) {
            return;
        }
        ToastUtil.dismissLoading();
        switch (requestTag) {
            case 1001:
                ResBean bean = (ResBean) result;
                if (bean == null) {
                    ToastUtil.showRequestError(mContext);
                } else if (1 == bean.code) {
                    ToastUtil.showMessage(mContext, bean.remindMsg);
                    imageFavorite
                            .setImageResource(R.drawable.fav_evaluate_iscollect);
                    imageFavorite.setClickable(false);
                    // Posts CollectEvent(true) so other EventBus subscribers can update their
                    // favorite state.
                    EventBus.getDefault().post(new CollectEvent(true));
                } else {
                    // Any other code shows the server's remindMsg and leaves the icon clickable,
                    // so the user can try again.
                    ToastUtil.showMessage(mContext, bean.remindMsg);
                }
                break;
        }
    }

}

/*
 * Extends the one-to-one classroom with a star count. AppointStarTask fetches the count in the
 * background at data setup and whenever a type-4 magic message arrives, and onPostExecute stores
 * it in mNum. On the first load the count goes straight into mStarView. Later positive results
 * play a sound and an animation, and the fading star then flies to its slot in mStarView; MSG_STAR
 * settles the view 500 ms later. The back key shows a dialog with the count when stars exist, and
 * the sound pool built in initData is released in onDestroy.
 */
package com.gardenor.ac;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.ac.dialog.YouthExitDialog;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.biz.community.anim.AnimationEndListener;
import com.gardenor.kid.socket.SockMagicResponse;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.view.StarView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 青少年教室
 * 
 * 在1v1基础上扩展了积分
 */
public class YouthClassActivity extends Class1V1Activity implements YouthExitDialog.ExitDialogListener {

    /**
     * Message code that startToTop posts and handleMsg handles to end the star flight.
     */
    private static final int MSG_STAR = 3001;

    /**
     * Rating widget in the top bar; it shows the current count and is the target of the flying
     * star.
     */
    private StarView         mStarView;

    private ViewStub         mRatingStub;

    /**
     * 星星动画
     */
    private Animation mInnerCircleAnim, mOuterCircleAnim, mLineLightAnim, mStarFadeAnim;
    /**
     * Stays null until the first animated star, then remains inflated for reuse.
     */
    private View      mLayoutPdfXing;
    private ViewStub  mViewPdfXing;
    private ImageView mIvLongLight;
    private ImageView mIvOuterCircle;
    private ImageView mIvInnerCircle;
    private ImageView mIvStar;
    private View      mRatingView;

    /**
     * 获得星星个数
     */
    private int               mNum     = 0;
    /**
     * While true, the next successful result only sets the count, without animation or sound.
     */
    private boolean           mFirstLoad = true;
    private boolean           showStarAnimView = true;
    /**
     * Created on the first back press that needs it and reused afterwards.
     */
    private YouthExitDialog   mYouthDialog;
    private SoundPool         mSoundPool;
    private int               mSoundDingId, mSoundStarId;

    @Override
    protected void initViews() {
        super.initViews();
        mRatingStub = (ViewStub) topBar.findViewById(R.id.youth_ratingbar_stub);
        // A ViewStub can be inflated only once, so the inflated view is kept and reused.
        if (mRatingView == null) {
            mRatingView = mRatingStub.inflate();
        }

        mStarView = (StarView) mRatingView.findViewById(R.id.view_star);
        // Padding of 20 dp, converted to pixels, on every side of the star view.
        int padding = DensityUtils.dp2px(20.0F);
        mStarView.setPadding(padding, padding, padding, padding);

        mViewPdfXing = (ViewStub) findViewById(R.id.mupdf_youth_xing);

        // 将课程名放到积分控件的左边
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLessonName.getLayoutParams();
        // Anchors the lesson name to the left of the rating control, so the two do not overlap.
        params.addRule(RelativeLayout.LEFT_OF, R.id.youth_ratingbar_stub);
        mLessonName.setLayoutParams(params);

    }

    @Override
    public void initData() {
        // Built before the base setup and the first star request, because onPostExecute and type-5
        // messages call play on mSoundPool without a null check.
        buildSoundPool();

        super.initData();

        // 刷新积分
        getAppointStar(AppConfig.appointId);
    }

    @Override
    protected void showControlButtons(boolean show) {
        super.showControlButtons(show);
        // INVISIBLE rather than GONE keeps the view's space, so the lesson name laid out to its
        // left does not shift.
        mStarView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean body) {
        super.onMagicMsgArrived(body);
        // Type 4 re-fetches the count and type 5 plays the ding sound; any other type gets only
        // the base handling.
        switch (body.type) {
        case 4:
            // 刷新积分
            getAppointStar(AppConfig.appointId);
            break;
        case 5:
            mSoundPool.play(mSoundDingId, 1, 1, 0, 0, 1);
            break;
        }
    }

    private SoundPool buildSoundPool() {
        if (mSoundPool == null) {
            // API 21 and above uses the builder with media attributes, and older levels use the
            // stream-type constructor. Both allow at most 2 sounds at once.
            if (UserUtils.isApiLevelAtLeast(21)) {
                AudioAttributes audioAttrib = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setAudioAttributes(audioAttrib).setMaxStreams(2);

                mSoundPool = builder.build();
            } else {
                mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            }
            mSoundDingId = mSoundPool.load(this, R.raw.ding, 1);
            mSoundStarId = mSoundPool.load(this, R.raw.star, 1);
        }
        // initData ignores this return value; the rest of the class uses the fields.
        return mSoundPool;
    }
    
    // 获取星数
    private void getAppointStar(String classId) {
        // Task code 1006 matches the case handled in onPostExecute, and this activity is passed as
        // the callback.
        AppointStarTask task = new AppointStarTask(this, this, 1006);
        task.classId = classId;
        task.userId = AppConfig.userId;
        task.execute(new Void[0]);
    }
    
    /**
     * Static, so the task holds no hidden reference to the activity; it gets the activity only
     * through its constructor.
     */
    public static class AppointStarTask extends BaseAsyncTask {
        public String classId;
        public String userId;

        @Override
        protected Object doInBackground(Object[] params) {
            return loadStar();
        }

        public AppointStarTask(Activity con, BaseAsyncTask.TaskCallback callback, int taskCode) {
            super(con, callback, taskCode);
        }

        /**
         * A JSONException yields null, which keeps the previous count. After the first load, a 0
         * result sets the count to 0 without
         * animating.
         */
        protected Integer loadStar(Void... params) {
            int mStar = 0;
            try {
                mStar = ScheduleApi.getStarCount(mAppContext, classId, userId);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return mStar;
        }
    }

    private void closeYouthExitDlg() {
        if (mYouthDialog != null) {
            // Any exception from dismiss is swallowed, so closing the dialog never throws out of
            // onClickEvent.
            try {
                mYouthDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the kids page view; the parent skips its adult view for this class, so each resume
        // logs exactly one.
        DataCollect.onPvEvent(this, "Class_1v1_kids_" + AppConfig.appointId);
    }

    private void showYouthExitDlg(int star) {
        // When the activity is not resumed, the back press does nothing at all.
        if (mResumed) {
            if (mYouthDialog == null) {
                mYouthDialog = new YouthExitDialog(this, this);
            }
            // The count is refreshed on every show because the same dialog instance is reused.
            mYouthDialog.setStarCount(star);
            mYouthDialog.show();
        }
    }

    @Override
    public void onClickEvent(int btnIndex) {
        // Button 0 closes the dialog and stays in class; button 1 runs the normal exit; other
        // indexes are ignored.
        switch (btnIndex) {
        case 0:
            closeYouthExitDlg();
            break;
        case 1:
            onExitClass();
            break;
        }
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "Juniorclassroom", "返回");
        // For example, with 3 stars on a star course the dialog shows 3. With 0 stars, or a course
        // that is not a star course, the parent's exit confirmation appears.
        if (mNum != 0 && UserUtils.isStarCourse(AppConfig.courseType)) {
            MobclickAgent.onEvent(this, "Juniorclassroom", "出现展示获得星星数的退出弹窗");
            showYouthExitDlg(mNum);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPostExecute(Object result, int taskCode) {
        // Results that arrive while the activity is finishing are dropped before any view is
        // touched.
        if (isFinishing()) {
            return;
        }

        switch (taskCode) {
        // 获取当前积分
        case 1006: {
            if (result != null) {
                // Example: the first load returns 2 and the view shows 2. A later result of 3
                // animates the star to slot 3, and MSG_STAR then sets the view to 3.
                mNum = (Integer) result;
                // 第一次加载的时候只显示星星
                if (mFirstLoad) {
                    mStarView.setCurrentStar(mNum);
                    mFirstLoad = false;
                } else {
                    if (mNum > 0) {
                        initStarView();
                        startAnimStar();

                        // 播放得星星的提示音
                        mSoundPool.play(mSoundStarId, 1, 1, 0, 0, 1);
                    }
                }
            }
        }
            break;

        default:
            super.onPostExecute(result, taskCode);
            break;
        }
    }

    private void initStarView() {
        // Inflated once; the click listener and view lookups happen only on this first pass.
        if (mLayoutPdfXing == null) {
            mLayoutPdfXing = mViewPdfXing.inflate();
            mLayoutPdfXing.setOnClickListener(this);
            mIvLongLight = (ImageView) mLayoutPdfXing.findViewById(R.id.iv_line_light);
            mIvOuterCircle = (ImageView) mLayoutPdfXing.findViewById(R.id.iv_circle_outer);
            mIvInnerCircle = (ImageView) mLayoutPdfXing.findViewById(R.id.iv_circle_inner);
            mIvStar = (ImageView) mLayoutPdfXing.findViewById(R.id.iv_star);
            // 加载动画
            loadingAnim();
        }
        mLayoutPdfXing.setVisibility(View.VISIBLE);
        // Shows the light and both circles together with the star.
        showStarAnimView(true);
    }

    private void startAnimStar() {
        // 开始动画的时候，复原所有动画控件
        stoptAnimStar(1);
        // 开始动画
        mIvLongLight.startAnimation(mLineLightAnim);
        mIvOuterCircle.startAnimation(mOuterCircleAnim);
        mIvInnerCircle.startAnimation(mInnerCircleAnim);
        mIvStar.startAnimation(mStarFadeAnim);
    }

    // 加载动画
    private void loadingAnim() {
        mStarFadeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.youth_star_fade);
        // Only the star fade has a listener, so the end of that fade starts the flight to the star
        // view.
        mStarFadeAnim.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                startToTop();
            }
        });
        mInnerCircleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.youth_inner_circle);
        mOuterCircleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.youth_outer_circle);
        mLineLightAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.youth_line_light);
    }

    @Override
    public void handleMsg(Message msg) {
        // Null messages, and messages that arrive while finishing, are ignored.
        if (msg == null || isFinishing())
            return;

        switch (msg.what) {
        case MSG_STAR:
            // Drops any other pending MSG_STAR so the settle step runs once.
            mUIHandler.removeMessages(MSG_STAR);
            mStarView.setCurrentStar(mNum);
            // Type 0 hides the whole animation layout after clearing animations.
            stoptAnimStar(0);
            showStarAnimView(false);
            break;
        default:
            super.handleMsg(msg);
            break;
        }
    }

    private void stoptAnimStar(int type) {
        // Only type 0 hides the layout; any other type just clears the four animations.
        if (type == 0) {
            // 将pdf_xing样式整体隐藏
            mLayoutPdfXing.setVisibility(View.GONE);
        }
        mIvLongLight.clearAnimation();
        mIvOuterCircle.clearAnimation();
        mIvInnerCircle.clearAnimation();
        mIvStar.clearAnimation();
    }

    /**
     * 显示动画对象
     * 
     * @param effect
     *            true展示圆圈等动画对象，false 星星展示，圆圈等不展示
     */
    private void showStarAnimView(boolean effect) {
        // The star image itself is left visible; only the light and circles change.
        mIvLongLight.setVisibility(effect ? View.VISIBLE : View.GONE);
        mIvOuterCircle.setVisibility(effect ? View.VISIBLE : View.GONE);
        mIvInnerCircle.setVisibility(effect ? View.VISIBLE : View.GONE);
    }

    private void startToTop() {
        // Makes mStarView visible so that its on-screen position is valid for the target
        // calculation.
        showControlButtons(true);
        /*---获得当前星星所在的坐标，从当前坐标飞行到star控件上-----*/
        int[] startLoc = new int[2];
        mIvStar.getLocationOnScreen(startLoc);
        int width = mIvStar.getWidth();
        int height = mIvStar.getHeight();

        int[] endLoc = new int[2];
        mStarView.getLocationOnScreen(endLoc);
        int[] leftLoc = new int[2];
        mStarView.getStarLocation(mNum, leftLoc);

        Log.d(TAG, "startLoc[0]=" + startLoc[0] + "---endLoc[0]=" + endLoc[0] + "---startLoc[1]=" + startLoc[1]
                + "---endLoc[1]=" + endLoc[1]);
        // 获得起点和终点的描点
        int startX = startLoc[0] + width / 2;
        int startY = startLoc[1] + height / 2;
        int endX = endLoc[0] + leftLoc[0];
        int endY = endLoc[1] + leftLoc[1];

        Log.d(TAG, "startX=" + startX + "---startY=" + startY + "---endX=" + endX + "---endY=" + endY);
        // 从当前坐标移到该坐标
        Animation translation = AnimationEndListener.createTranslateAnimation(endX - startX, endY - startY, null);
        mIvStar.startAnimation(translation);
        // 500 ms later handleMsg sets the count, hides the layout and turns off the circles.
        mUIHandler.sendEmptyMessageDelayed(MSG_STAR, 500L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pool's loaded sounds; the null check covers a destroy that happens before
        // initData built the pool.
        if (mSoundPool != null) {
            mSoundPool.release();
        }
    }
}

/*
 * Runs the AI trial class screen. The saved "data" JSON becomes class info, which feeds the title
 * bar, an H5 fragment and a video fragment. loadData then creates the presenter, puts the room id
 * into AppState and enters the class. As the presenter's view, the activity turns its callbacks
 * into work on the two fragments: moving video walls, playing teaching media, showing recording
 * state and adding stars. Choosing an option in the title bar restarts the screen with the same
 * intent data.
 */
package com.gardenor.ac.aiclass.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.ac.aiclass.AIClassConfig;
import com.gardenor.ac.aiclass.presenter.AIClassPresenter;
import com.gardenor.ac.aiclass.model.VideoItem;
import com.gardenor.ac.aiclass.view.AIClassView;
import com.gardenor.ac.aiclass.widget.AITitleRightView;
import com.gardenor.ac.aiclass.widget.StarAnimView;
import com.gardenor.ac.multiclass.bean.MultiClassInfo;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.previewclass.view.logprint.LogPrintView;

import screen.ScreenHelper;

import java.util.Locale;

/**
 * @disrciption ai测试课入口
 */
public class AIClassActivity extends AbsLifecycleActivity implements AIClassView {

    private H5Fragment mH5Frag;
    private AIVideoFragment mVideoFrag;

    private AIClassPresenter mPresenter;

    /**
     * Filled only in initParam from the saved JSON. initLeftView, initView and loadData read its
     * fields, so it must be set before they run.
     */
    private MultiClassInfo mClassInfoBean;
    /**
     * Star count shown to the user. joinRoomResult sets it and each addStar raises it by one.
     */
    private int mNum = 0;

    // 星星动画
    private StarAnimView mStarAnimView;// 星星动画

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_test_class;
    }

    /**
     * Builds the left side of the title bar: a white back icon followed by the class title in
     * white 17sp text, centred vertically in one horizontal row.
     */
    private View initLeftView() {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ImageView backImg = new ImageView(this);
        backImg.setImageResource(R.drawable.icon_back_white);
        ll.addView(backImg);
        TextView tv = new TextView(this);
        tv.setText(mClassInfoBean.title);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        ll.addView(tv);
        return ll;
    }

    @Override
    public void initView(View containerView) {
        setTitlebarColor(0xFFF1E14C);
        setTitleBarLeft(initLeftView());
        // Each selection goes to the presenter first and then triggers restartClassRoom.
        AITitleRightView right = new AITitleRightView(this);
        right.optionListener = (option, selectedText) -> {
            mPresenter.changeOption(option, selectedText);
            restartClassRoom();
        };
        setTitleBarRight(right);
        // Both fragments get the same class info before they are added. The tags name them in the
        // fragment manager.
        mH5Frag = new H5Fragment();
        mH5Frag.classInfo = mClassInfoBean;
        mVideoFrag = new AIVideoFragment();
        mVideoFrag.classInfo = mClassInfoBean;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_ai_h5_root, mH5Frag, "h5-view")
                .add(R.id.fl_ai_video_root, mVideoFrag, "video-view").commit();
        mStarAnimView = findViewById(R.id.star_animview);
        // 测试环境显示日志窗口
        if (LogUtil.isDebug()) {
            // This return comes after the fragments are committed, so a null container skips only
            // the debug log window.
            if (containerView == null) {
                return;
            }
            // The log window is 320dp wide and -1 (MATCH_PARENT) high. It is added to the
            // container view, which must be a ViewGroup.
            LogPrintView logPrintView = new LogPrintView(this);
            ((ViewGroup) containerView).addView(logPrintView, new ViewGroup.LayoutParams(DensityUtil.dp2px(320), -1));
        }
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // With no saved state, or with JSON that does not parse into a bean, mClassInfoBean stays
        // null.
        if (savedInstanceState != null) {
            String jsonString = savedInstanceState.getString("data");
            // 1v1房间参数
            Course1v1DetailBean bean = JsonUtils.fromJson(jsonString, Course1v1DetailBean.class);
            // Millisecond timestamps become whole seconds by integer division, so 1700000000999 ms
            // gives 1700000000. roomId is copied from appointId before conversion so that
            // MultiClassInfo.from sees it.
            if (bean != null) {
                // 开始、结束时间
                AIClassConfig.startTime = bean.startTimestamp / 1000L;
                AIClassConfig.endTime = bean.endTimestamp / 1000L;
                bean.roomId = bean.appointId;
                // 课程信息
                mClassInfoBean = MultiClassInfo.from(bean);
            }
        }
        showTitle(true);
        ScreenHelper.applyImmersive(getWindow());
    }

    @Override
    public void loadData() {
        // Room id and type are stored in AppState before the presenter enters with them. enterClass
        // comes last.
        mPresenter = new AIClassPresenter(this);
        // 绑定View
        mPresenter.attachView(this);
        // 绑定房间ID
        AppState.roomId = String.valueOf(mClassInfoBean.roomId);
        AppState.roomType = 0;
        // 进入课堂
        mPresenter.enterClass(mClassInfoBean.classId);
    }

    @Override
    protected void onDestroy() {
        // The class log is released as the running rooms release it.
        super.onDestroy();
        Logger.release();
    }

    /**
     * Reads the current "data" extra and finishes this screen at once. 2500 ms later it starts a
     * fresh instance carrying the same extra. new Handler() binds to the calling thread's looper,
     * so this must run on a thread that has one, such as the main thread.
     */
    private void restartClassRoom() {
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AIClassActivity.this, AIClassActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        }, 2500);
        finish();
    }

    private void startClass() {

    }

    @Override
    public void joinRoomResult(int code, int starNum, String msg) {
        // Code 0 means the join succeeded: the star count is stored and shown, so starNum 5
        // displays " x5".
        if (code == 0) {
            mNum = starNum;
            mVideoFrag.mTvStarView.setText(String.format(Locale.getDefault(), " x%d", starNum));
        } else if (code == 14) {
            TalkAlertDialog dialog = new TalkAlertDialog(this, R.style.dialog_untran);
            dialog.withTitle("温馨提示").withMessage("课程还未开始，请稍后。。。").withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false).withButton1Text("好的")
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        } else {
            // Any other code shows msg as a toast, or a default "entering failed, try again" text
            // when msg is null or empty.
            PromptManager.showToast(TextUtils.isEmpty(msg) ? "进入教室失败，重新进入试试吧" : msg);
        }
    }

    @Override
    public void kickOff(String msg) {
        // Shows the given message and then leaves the class.
        PromptManager.showToast(msg);
        finish();
    }

    @Override
    public ViewGroup getH5View() {
        // Returns the H5 fragment's root view, the same root that playVideo places teaching media
        // into.
        return mH5Frag.h5Root;
    }

    @Override
    public View startWall(String loginType) {
        // The video fragment returns the chosen wall detached from its parent, so the caller can
        // attach it elsewhere. endWall puts it back.
        return mVideoFrag.showWall(loginType);
    }

    @Override
    public void endWall(String loginType) {
        mVideoFrag.hideWall(loginType);
    }

    @Override
    public void playVideo(VideoItem videoItem) {
        // Moves the video fragment's media frame into the H5 root at the item's bounds. stopVideo
        // returns it to the teacher wall.
        mVideoFrag.playMedia(videoItem, mH5Frag.h5Root);
    }

    @Override
    public void stopVideo() {
        mVideoFrag.restoreVideoRoot();
    }

    @Override
    public void addStar(int num) {
        // Each call adds one to mNum, which started from the join result, and animates a star
        // toward the star label with the new total.
        mNum++;
        LogUtil.log("addStar star ： " + mNum);
        mStarAnimView.showStar(mVideoFrag.mTvStarView, mNum);
    }

    @Override
    public void showRecording(int visibility) {
        mH5Frag.showRecording(visibility);
    }

    @Override
    public void hideRecording() {
        mH5Frag.hideRecording();
    }
}

/*
 * Runs a preview classroom screen. It reads class info from the launch bundle and enters the room
 * through a PreviewClassManager. It then fetches preview info and a script file through
 * PreviewUrlModel, and only after the script parses does it start the class and the H5 fragment.
 * EventBus events on the main thread drive the teacher and student video surfaces, the started
 * flag, the online head count and star awards. mPreviewClassInfoBean and mClassInfo are shared by
 * the observers and the event handlers, and several handlers return early until they have been
 * filled.
 */
package com.gardenor.ac.preview;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.ac.aiclass.logprint.LogPrintView;
import com.gardenor.ac.helper.LayoutSizeHelper;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.event.H5Event;
import com.gardenor.ac.classroom.sound.SoundPoolManager;
import com.gardenor.ac.multiclass.bean.MultiClassInfo;
import com.gardenor.ac.openclass.callback.ClassLayerCallback;
import com.gardenor.ac.openclass.mgr.ClassManager;
import com.gardenor.ac.openclass.mgr.param.ClassParams;
import com.gardenor.ac.openclass.mgr.param.builder.ClassParamsBuilder;
import com.gardenor.ac.openclass.ui.BaseClassActivity;
import com.gardenor.ac.preview.bean.PreviewPlaylist;
import com.gardenor.ac.preview.viewmodel.PreviewUrlModel;
import com.gardenor.ac.preview.dialog.DialogHelper;
import com.gardenor.ac.preview.fragment.H5Fragment;
import com.gardenor.ac.preview.mgr.PreviewClassManager;
import com.gardenor.ac.preview.script.ScriptLoader;
import com.gardenor.ac.preview.script.model.PreviewScript;
import com.gardenor.ac.preview.view.CnPreViewLoadingView;
import com.gardenor.ac.preview.view.CnPreviewStarView;
import com.gardenor.ac.preview.view.PreViewClassMemberView;
import com.gardenor.ac.preview.view.PreviewClassTimer;
import com.gardenor.ac.preview.view.PreviewVideoView;
import com.gardenor.ac.preview.view.TalkVideoView;
import com.gardenor.ac.youth.view.YouthClassVideoView;
import com.gardenor.ac.youth.view.YouthTitleBarView;
import com.gardenor.basiclib.common.user.util.RoleUtils;
import com.gardenor.basiclib.core.lesson.ClassType;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.core.util.NetUtil;
import com.gardenor.basiclib.core.util.DensityUtil;
import com.gardenor.basiclib.core.util.FileUriUtils;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.model.member.MemberStudent;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.json.JsonUtil;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.socket.material.SockMagicResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PreViewClassActivity extends BaseClassActivity {

    @BindView(R.id.root)
    ViewGroup mRootView;
    // preview-timer
    @BindView(R.id.preview_class_timer)
    PreviewClassTimer mProgressTimer;

    // 老师视频
    @BindView(R.id.tea_video_view)
    YouthClassVideoView mVideoTeaArea;
    /**
     * Stored only when the view arrives after both the playlist and class info exist; the service
     * start event later makes it visible.
     */
    private TalkVideoView mTeaVideoView;

    // 学生视频
    @BindView(R.id.stu_video_view)
    PreviewVideoView mVideoStuArea;

    // 视频-标题区
    @BindView(R.id.youth_class_title_bar)
    YouthTitleBarView mTitleBar;
    // 在线列表
    @BindView(R.id.class_members)
    PreViewClassMemberView mLayoutClassMembers;
    @BindView(R.id.tv_student_num)
    TextView mTvStudentNum;

    @BindView(R.id.video_area)
    ViewGroup mVideoArea;
    @BindView(R.id.h5_area)
    ViewGroup mH5Area;
    private ViewGroup mContentView;
    private LayoutSizeHelper mUIHelper;
    /**
     * Stays null until the preview-info observer receives a non-null playlist; handlers that read
     * it either check for null or rely on that load having happened.
     */
    private PreviewPlaylist mPreviewClassInfoBean;
    /**
     * Set only in initParam when the lesson type is 29 and the bundle JSON parses; loadData and
     * several handlers do nothing while it is null.
     */
    private MultiClassInfo mClassInfo;
    /**
     * Created together with the activity, and getClassMgr hands out this same instance.
     */
    private ClassManager mCC = new PreviewClassManager(this);
    private PreviewUrlModel mPcViewModel;
    /**
     * Extra count added to the real online number on display; events 20060 and 20061 move it by
     * one, and it is never allowed below zero.
     */
    private int mFakeNum = 0;
    private SoundPoolManager mSoundPoolMgr;
    /**
     * Written by showStudentStarView and read when the star animation ends, so the listener knows
     * whose count to refresh.
     */
    private MemberStudent mLastStarStudent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_class;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * 视频 SDK 事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(ClassEvent event) {
        // Both subscriber methods receive every ClassEvent; this one reacts only to the listed
        // types and lets all others fall through to default.
        switch (event.type) {
            case 10005: {
                // The event data must be a TalkVideoView, or the cast throws; the timer and
                // surface are wired up before any loaded data is checked.
                TalkVideoView teaVideo = (TalkVideoView) event.data;
                teaVideo.setTimer(mProgressTimer);
                mVideoTeaArea.setSurfaceView(teaVideo);

                PreviewPlaylist playlist = mPreviewClassInfoBean;
                MultiClassInfo cInfo = mClassInfo;
                // With no playlist or class info yet, the method stops before the view is stored
                // or hidden.
                if (playlist == null || cInfo == null) return;
                teaVideo.setData(playlist);
                // Kept hidden until event 20050 marks the class as started.
                teaVideo.setVisibility(View.GONE);
                mTeaVideoView = teaVideo;

                // If the class already started, the video jumps to its position: with
                // videoStartTime 100 and currentTime 40, the current argument becomes max(40, 100)
                // = 100, so it never seeks before the video start.
                if (mCC.getClassState().isStarted()) {
                    teaVideo.onTimeUpdate(playlist.videoStartTime,
                            Math.max(playlist.currentTime, playlist.videoStartTime), playlist.endTime);
                }
                break;
            }
            case 10006: {
                TalkVideoView teaVideo = (TalkVideoView) event.data;
                // Removes the teacher surface, then offers the evaluation dialog; only callback
                // tag 3 leaves the room.
                mVideoTeaArea.clearSurfaceView(teaVideo);

                // 显示评价框
                DialogHelper.showEvaluationDialog(getActivity(), R.layout.selfdialog_evaluation_header, R.layout
                        .selfdialog_evaluation_footer, mClassInfo, new
                        ClassLayerCallback() {
                            @Override
                            public void call(int tag) {
                                if (tag == 3) {
                                    // 退出教室
                                    onExitClass();
                                }
                            }
                        });
                break;
            }

            case 1008: {
                // The event data must be a SurfaceView; the student area attaches it here and
                // detaches it for event 10009.
                mVideoStuArea.attachSurface((SurfaceView) event.data);
                break;
            }

            case 10009: {
                mVideoStuArea.detachSurface((SurfaceView) event.data);
                break;
            }

            case 20021: {
                String dialogContent = String.valueOf(event.data);
                // Skips the toast and release when the activity is already finishing, so teardown
                // does not run twice from this path.
                if (isFinishing()) return;
                PromptManager.showToast(dialogContent);
                // The manager is released before finish so the session stops even if destruction
                // is delayed; onDestroy releases it again.
                mCC.release();
                finish();
                break;
            }

            default:

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(ClassEvent event) {
        if (event.type == 20050) {
            // Sets the shared started flag that the 10005 case checks, then reveals the stored
            // teacher video and seeks it like that case does.
            mCC.getClassState().setStarted(true);

            TalkVideoView teaVideo = mTeaVideoView;
            if (teaVideo == null) return;
            teaVideo.setVisibility(View.VISIBLE);
            PreviewPlaylist playlist = mPreviewClassInfoBean;
            if (playlist == null) return;
            teaVideo.onTimeUpdate(playlist.videoStartTime,
                    Math.max(playlist.currentTime, playlist.videoStartTime), playlist.endTime);
        } else if (event.type == 20051) {
            mCC.getClassState().setStarted(false);
        } else if (event.type == 20013) {
            // star
            SockMagicResponse.MagicResponseBean responseBean = (SockMagicResponse.MagicResponseBean)
                    event.data;
            // Only magic responses of type 4 or -125 are treated as stars; other types are
            // ignored.
            switch (responseBean.type) {
                case 4:
                case -125:
                    handleStar(responseBean);
                    break;
            }
        } else if (event.type == 20060) {
            // fake
            int num = mCC.getClassState().getOnlineNum();
            // For example, a real count of 12 with mFakeNum going from 2 to 3 displays 15.
            mFakeNum = Math.max(0, mFakeNum + 1);
            setOnlineNum(num, mFakeNum);
        } else if (event.type == 20061) {
            // fake
            int num = mCC.getClassState().getOnlineNum();
            // Clamped at zero: decrementing from 0 gives max(0, -1) = 0.
            mFakeNum = Math.max(0, mFakeNum - 1);
            setOnlineNum(num, mFakeNum);
        } else if (event.type == 20022) {
            setOnlineNum(mCC.getClassState().getOnlineNum(), mFakeNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(H5Event event) {
        if (event.type == 30003) {
            PreviewPlaylist pcInfo = mPreviewClassInfoBean;
            if (pcInfo == null) return;
            mProgressTimer.setClassTime(pcInfo.classStartTime, pcInfo.endTime, pcInfo.currentTime);
        }
    }

    private void setOnlineNum(int realNum, int fakeNum) {
        // Shows the sum of the two counts, so realNum 12 and fakeNum 3 render the number 15 in the
        // label.
        mTvStudentNum.setText(String.format(Locale.CHINA, "%d人正在上课", realNum + fakeNum));
    }

    private void handleStar(SockMagicResponse.MagicResponseBean responseBean) {
        // The content JSON holds "num", the stars per receiver, and "report_star", where 1 asks
        // for an upload; getIntValue gives 0 for a missing key.
        JSONObject starInfo = JSON.parseObject(responseBean.content);
        int starCount = starInfo.getIntValue("num");
        // 1 上报
        int reportType = starInfo.getIntValue("report_star");

        long[] receiverIds = responseBean.receiverIds;
        // A null or empty receiver list ends the handling with no change.
        int receiverLength = receiverIds == null ? 0 : receiverIds.length;
        if (receiverLength <= 0) return;

        PreviewPlaylist previewPlaylist = mPreviewClassInfoBean;
        // Depends on the preview-info observer having already stored the playlist with its
        // students map and self student.
        HashMap<String, MemberStudent> students = previewPlaylist.students;
        MemberStudent selfStu = previewPlaylist.selfStudent;

        if (selfStu == null) return;

        // starType 1 changes nothing; only types 0 and 2 update counts, and any other value also
        // falls through with no effect.
        if (responseBean.starType == 1) {
            return;
        }
        if (responseBean.starType == 0) {
            // Receivers are looked up by the string form of their id; ids missing from the
            // students map are skipped.
            for (int i = 0; i < receiverLength; i++) {
                long id = receiverIds[i];
                String key = String.valueOf(id);
                MemberStudent receiver = students.get(key);
                if (receiver == null) {
                    continue;
                }
                // The local student's count is raised before the animation, so the end listener
                // shows the new total: 5 stars plus 3 displays 8.
                if (TextUtils.equals(key, selfStu.userId)) {
                    receiver.starCount += starCount;
                    showStudentStarView(receiver, starCount);
                    // Only the local student's award is uploaded and added to the manager, and
                    // only when report_star is 1.
                    if (reportType == 1) {
                        // 需要上报
                        uploadStar(starCount);
                        mCC.addStar(starCount);
                    }
                } else {
                    // Other students get the count bump and their member-list entry refreshed
                    // directly, with no animation.
                    receiver.starCount += starCount;
                    // 显示学生星星更新动画
                    mLayoutClassMembers.updateStudent(receiver);
                }
            }
        } else if (responseBean.starType == 2) {
            // 不需要上报
            for (int i = 0; i < receiverLength; i++) {
                // Same lookup as for type 0, but every found receiver, the local student included,
                // only gets its count raised and member entry refreshed, with no animation, sound
                // or upload.
                long id = receiverIds[i];
                String key = String.valueOf(id);
                MemberStudent receiver = students.get(key);
                if (receiver == null) {
                    continue;
                }
                receiver.starCount += starCount;
                // 显示学生星星更新动画
                mLayoutClassMembers.updateStudent(receiver);
            }
        }
    }

    private void uploadStar(int starCount) {
        MultiClassInfo classInfo = mClassInfo;
        // Without class info the upload is skipped; otherwise the lesson and course ids go to the
        // view model with the star count.
        if (classInfo == null) return;
        mPcViewModel.uploadStar(classInfo.lessonId, classInfo.courseId, starCount);
    }

    /**
     * 显示星星
     */
    private void showStudentStarView(MemberStudent receiver, int starCount) {
        // Only a receiver whose userId equals AppState.userId gets the animation and sound.
        // Otherwise mLastStarStudent stays unchanged and nothing plays.
        if (!TextUtils.equals(receiver.userId, AppState.userId)) return;
        // Remembered before the animation starts, so the end callback can find this student.
        mLastStarStudent = receiver;
        CnPreviewStarView starView = new CnPreviewStarView(this);
        starView.setStarAnimListener(mStarAnimListener);
        starView.setStarCount(starCount);
        // The animation starts from the star position the student video area reports on screen and
        // is drawn on the root view.
        Point ptStart = mVideoStuArea.getStarLocationOnScreen();
        starView.showAt(mRootView, ptStart);
        playStarAudio();
    }

    /**
     * 星星动画结束时回调
     */
    private final CnPreviewStarView.StarAnimListener mStarAnimListener = new CnPreviewStarView
            .StarAnimListener() {
        @Override
        public void onStarAnimEnd() {
            // After the animation, the local student's count goes to the student video area; any
            // other stored student is refreshed in the member list instead.
            MemberStudent last = mLastStarStudent;
            if (last == null) return;
            if (TextUtils.equals(last.userId, AppState.userId)) {
                mVideoStuArea.setStarCount(last.starCount);
            } else {
                mLayoutClassMembers.updateStudent(mLastStarStudent);
            }
        }
    };

    private void playStarAudio() {
        // The sound pool is created in initView, so nothing plays before that.
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.playStar();
        }
    }

    @Override
    public void initView(View contentView) {
        // The base setup runs first; ButterKnife binding must come before any use of the bound
        // views below.
        super.initView(contentView);
        mContentView = (ViewGroup) contentView;
        ButterKnife.bind(this);
        setViewSize();

        // Used by playStarAudio; star sounds stay silent until this exists.
        mSoundPoolMgr = new SoundPoolManager();
        // 初始化学生视频区域
        mVideoStuArea.setLoading("点击开启视频");
        mVideoStuArea.setCallback(new YouthClassVideoView.YouthClassVideoCallback() {
            @Override
            public void onTeacherClick() {
                super.onTeacherClick();
                // A tap on the student area opens the camera when permission is granted, otherwise
                // it only requests permission, so the user must tap again.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED) {
                    mCC.openCamera();
                } else {
                    // 没有相机权限,尝试去获取
                    FileUriUtils.requestCameraPermission(getActivity());
                }
            }
        });

        mTitleBar.setCallback(new ClassLayerCallback() {
            @Override
            public void call(int tag) {
                switch (tag) {
                    case 3: {
                        // Tag 3 goes through the exit confirmation dialog rather than closing at
                        // once.
                        onBackPressed();
                        break;
                    }

                    case 9: {
                        // The issue report needs the network and a loaded playlist, because the
                        // dialog shows the playlist's issue info.
                        if (!NetUtil.isNetAvailable(getApplicationContext())) {
                            PromptManager.showToast(getApplicationContext(), R.string.error_net);
                            return;
                        }

                        PreviewPlaylist pc = mPreviewClassInfoBean;
                        if (pc == null) return;
                        DialogHelper.showReportIssueDialog(getActivity(), R.layout
                                        .selfdialog_reportissue_header,
                                R.layout.selfdialog_reportissue_footer, pc.issueInfo);
                        break;
                    }

                    default:
                        break;
                }
            }
        });

        if (LogUtil.isDebug) {
            // debug收集日志
            if (contentView == null) {
                return;
            }
            LogPrintView logPrintView = new LogPrintView(this);
            // The debug log panel is 320 dp wide and fills the parent's height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.dp2px(320),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mContentView.addView(logPrintView, params);
        }
    }

    private void setViewSize() {
        // The helper is built once; applySize sets the H5, video area, teacher video, title bar
        // and timer sizes from it.
        if (mUIHelper == null) {
            mUIHelper = new LayoutSizeHelper(this) {
                @Override
                public void applySize() {
                    int sidePadding = getSidePadding();
                    // Side padding is applied only when positive, so a zero or negative value
                    // keeps the root's layout padding.
                    if (sidePadding > 0) {
                        mRootView.setPadding(sidePadding, 0, sidePadding, 0);
                    }
                    mH5Area.getLayoutParams().width = getH5Width();
                    mH5Area.getLayoutParams().height = getH5Height();
                    mVideoArea.getLayoutParams().width = getVideoAreaWidth();
                    mVideoArea.getLayoutParams().width = getVideoAreaWidth();
                    mVideoTeaArea.getLayoutParams().height = getTeacherVideoHeight();
                    mTitleBar.getLayoutParams().height = DensityUtil.dp2px(40);
                    mProgressTimer.getLayoutParams().height = DensityUtil.dp2px(40);
                    // Asks for a new layout pass so the changed layout params take effect.
                    mRootView.requestLayout();
                }
            };
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        // Both observers are tied to this activity's lifecycle; preview info arrives first and its
        // handler starts the script download that feeds the second observer.
        mPcViewModel = createStateful(PreviewUrlModel.class);
        mPcViewModel.previewInfoData.observe(this, new Observer<PreviewPlaylist>() {
            @Override
            public void onChanged(PreviewPlaylist previewPlaylist) {
                // A null playlist means the request failed; the error dialog replaces the loading
                // view.
                if (previewPlaylist == null) {
                    showErrorDialog();
                    LogUtil.log("成员接口请求失败");
                    return;
                }

                // Stored before anything else so later events and the script observer can read it.
                mPreviewClassInfoBean = previewPlaylist;
                mLayoutClassMembers.setStudents(previewPlaylist.students);
                mTvStudentNum.setText(String.format(Locale.CHINA, "%d人正在上课", previewPlaylist
                        .onlineNum));
                MemberStudent selfStu = previewPlaylist.selfStudent;
                if (selfStu != null) {
                    mVideoStuArea.setName(selfStu.name);
                    mVideoStuArea.setStarCount(selfStu.starCount);
                }

                // Class info and playlist are linked both ways, and the playlist's current time is
                // copied into class info.
                MultiClassInfo cInfo = mClassInfo;
                cInfo.setPreviewInfo(previewPlaylist);
                previewPlaylist.setClassInfo(cInfo);
                cInfo.currentTime = previewPlaylist.currentTime;

                // An empty script URL counts as a load failure, and no download starts.
                if (TextUtils.isEmpty(previewPlaylist.scriptUrl)) {
                    showErrorDialog();
                    LogUtil.log("脚本地址为空");
                    return;
                }

                mPcViewModel.downloadScript(previewPlaylist.scriptUrl);
            }
        });

        mPcViewModel.scriptFileData.observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                if (file == null) {
                    showErrorDialog();
                    LogUtil.log("下载脚本失败");
                    return;
                }

                // The script is parsed against the class start time, and the callback is
                // registered whether parsing succeeds or not.
                PreviewPlaylist plbk = mPreviewClassInfoBean;
                // 解析脚本
                boolean parsed = mScriptLoader.load(plbk.classStartTime, file);
                // 注册回调来接受解析结果
                mScriptLoader.addCallback(mScriptCallback);
                // On success the loading view hides, the script data and the local student are
                // passed to the loader, and the H5 fragment is set up before the manager starts.
                if (parsed) {
                    hidePageLoading();
                    MultiClassInfo cInfo = mClassInfo;
                    plbk.setScriptData(mScriptLoader.getScriptData());
                    MemberStudent selfStu = plbk.selfStudent;
                    if (selfStu != null) {
                        mScriptLoader.setSelfStudent(selfStu);
                        mScriptLoader.updateStudent(selfStu);
                    }
                    mScriptLoader.setUserInfo(cInfo.studentId, cInfo.userName, cInfo.classId);
                    // The user name goes to the loader Base64-encoded with flag 0, the DEFAULT
                    // mode, from bytes in the platform default charset.
                    mScriptLoader.setUserProfile(cInfo.avatarUrl, Base64.encodeToString(cInfo.userName.getBytes(), 0));
                    initH5Fragment(cInfo);
                    // The class starts only after the script is parsed and the fragment is placed;
                    // the uid is computed from user id and role and set afterwards.
                    mCC.start();
                    long uid = RoleUtils.getUid(cInfo.userId,
                            cInfo.userRole);
                    mCC.setUid(String.valueOf(uid));
                } else {
                    // A file that fails to parse is deleted; the result goes to the log, and the
                    // user is asked to re-enter the room.
                    boolean deleted = file.delete();
                    showErrorDialog();
                    LogUtil.log("脚本解析失败,删除脚本=" + deleted);
                    showToastTips("脚本解析失败,请重新进入教室", 2000);
                }
            }
        });
        // With no bundle, mClassInfo stays null and loadData does nothing.
        if (bundle == null) return;
        String data = bundle.getString("data");
        ClassInfoItem item = JsonUtil.fromJson(data, ClassInfoItem.class);
        // A missing lesson type defaults to 29, the only type this method turns into class info.
        int lessonType = bundle.getInt("key_lesson_type", 29);
        int classType = ClassType.ClassTypeMapper.toClassType(lessonType);
        if (lessonType == 29 && item != null) {
            Course1v1DetailBean info = JsonUtil.fromJson(item.classAllInfo, Course1v1DetailBean.class);
            if (info == null) return;
            // The room is entered as soon as class info exists, before preview info or the script
            // is loaded.
            mClassInfo = MultiClassInfo.fromDetail(info);
            mTitleBar.setTitle(mClassInfo.title);
            handleEnterClass(classType, mClassInfo);
        }
    }

    private void showErrorDialog() {
        // Hides the loading view first so the option dialog, with id 90002, is not covered by it.
        hidePageLoading();
        LogUtil.log("教室初始化失败,请退出教室重试 dialog");
        showOptionDialog("教室初始化失败,请退出教室重试", "确定", "",
                90002);
    }

    private void initH5Fragment(MultiClassInfo cInfo) {
        FragmentManager fm = getSupportFragmentManager();
        // An existing fragment under the same tag is reused, so a recreated activity does not
        // stack a second H5 fragment.
        Fragment fgm = fm.findFragmentByTag("h5-fragment");
        H5Fragment h5Fragment = fgm != null ? (H5Fragment) fgm : new H5Fragment();
        h5Fragment.setClassInfo(cInfo);
        fm.beginTransaction().replace(R.id.h5_area, h5Fragment, "h5-fragment").commit();
    }

    @Override
    public void loadData() {
        super.loadData();
        MultiClassInfo cInfo = mClassInfo;
        // Nothing is requested until initParam has built class info; the loading view stays up
        // until an observer hides it.
        if (cInfo == null) return;
        showPageLoading();
        mPcViewModel.requestPreviewInfo(cInfo.appointId, cInfo.classId, cInfo.userId, cInfo.teacherId);
    }

    private CnPreViewLoadingView mCnPreViewLoadingView;

    private void showPageLoading() {
        // The loading view is created once and reused for each show.
        if (mCnPreViewLoadingView == null) {
            mCnPreViewLoadingView = new CnPreViewLoadingView(this);
        }
        mCnPreViewLoadingView.showIn(mContentView);
    }

    private void hidePageLoading() {
        if (mCnPreViewLoadingView != null) {
            mCnPreViewLoadingView.hide();
        }
    }

    @Override
    public void handleEnterClass(int classType, Object obj) {
        // Enters the room as a preview session built from the class info; the room id and
        // timestamp from the built params are reported under "ain".
        super.handleEnterClass(classType, obj);
        MultiClassInfo cInfo = (MultiClassInfo) obj;
        boolean isTea = cInfo.isTeacher();
        long roomId = cInfo.roomId;
        ClassParams params = new ClassParamsBuilder().setRoomId(roomId).setClassType(classType).setTeacher(isTea)
                .setPreview(true).setUserId(String.valueOf(cInfo.userId)).setUserRole(cInfo.userRole)
                .setTitle(cInfo.title).setChannelId(cInfo.channelId).setVideoType(cInfo.videoType).build();
        mCC.enterClass(params);
        mCrvm.report(String.valueOf(params.getRoomId()), "ain", params.getTimestamp());
    }

    @Override
    public ClassManager getClassMgr() {
        return mCC;
    }

    @Override
    public void handleLogOutClass(int id, Object obj) {
        // Leaving the class only releases the manager here; finishing the screen happens
        // elsewhere.
        mCC.release();
    }

    @Override
    public void onBackPressed() {
        // Back press never closes directly; only dialog tag 3 calls onExitClass.
        DialogHelper.showExitDialog(getActivity(), R.layout.selfdialog_exitclass_header, R
                .layout.selfdialog_exitclass_footer, new ClassLayerCallback() {
            @Override
            public void call(int tag) {
                if (tag == 3) {
                    // 退出教室
                    onExitClass();
                }
            }
        });
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        // finish is requested first; the click event is still recorded afterwards in the same
        // call.
        finish();

        MultiClassInfo cInfo = mClassInfo;
        if (cInfo == null) return;
        // Learning time comes from the progress timer and is clamped at zero, so a negative
        // reading is logged as 0.
        long countedTime = mProgressTimer.getCurrentTimeStamp();
        DataCollect.onClickEvent(getApplicationContext(), "CK_CTP_CLASSOUT", Pair.create
                ("appoint_id", cInfo.appointId), Pair.create("learning_time", String.valueOf(Math.max
                (0, countedTime))));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager, then detaches this screen's callback from the shared loader before
        // releasing it.
        mCC.release();
        mScriptLoader.removeCallback(mScriptCallback);
        mScriptLoader.release();

        // Reports 1 as the duration when no params were built, for example when the room was never
        // entered.
        long duration = mCC.getParams() == null ? 1 : mCC.getParams().getTimestamp();
        String id = String.valueOf(AppState.getUserId());
        mCrvm.report(String.valueOf(id), "aout", duration);
    }

    /**
     * One loader instance obtained through getInstance; this screen adds its callback when a
     * script file arrives and removes it in onDestroy.
     */
    private final ScriptLoader mScriptLoader = ScriptLoader.getInstance();
    private final ScriptLoader.ScriptLoaderCallback mScriptCallback = new ScriptLoader
            .ScriptLoaderCallback() {
        @Override
        public void onScriptReady(PreviewScript pview) {
            // A null script is ignored; otherwise the script is attached to this activity.
            if (pview == null) return;
            pview.attach(PreViewClassActivity.this);
        }
    };
}

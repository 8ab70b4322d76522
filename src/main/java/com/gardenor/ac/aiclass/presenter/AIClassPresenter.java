/*
 * Runs entry into the AI class for the view. It logs into the room and, only if that works,
 * fetches the stars earned in this lesson, then reports one joinRoomResult. Separately, it reports
 * the question picked in the title bar together with the lesson start time.
 */
package com.gardenor.ac.aiclass.presenter;

import android.content.Context;

import com.gardenor.ac.aiclass.AIClassConfig;
import com.gardenor.ac.aiclass.view.AIClassView;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.baseclass.repo.AppointRepository;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.baseclass.viewmodel.ClassRoomViewModel;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.bean.LoginRoomBean;

import app.classroom.AppState;

/**
 * AI课堂：进入课堂（登录教室房间，取本节课已得星星）并把结果交给页面；上报标题栏选的课中问题
 */
public class AIClassPresenter extends BasePresenter<AIClassView> {

    /**
     * The repository that serves both the room login and the star query.
     */
    private final AppointRepository mRepo = new AppointRepository();

    public AIClassPresenter(Context context) {
        super(context);
    }

    /**
     * 进入课堂。房间号为课节的 appointId（页面已写入 AppState.roomId）
     */
    public void enterClass(String classId) {
        // classId is not used here; the room comes from AppState.roomId. It is captured once, so
        // the login and the star request use the same id even if AppState changes in between.
        final String appointId = AppState.roomId;
        mRepo.loginRoom(appointId, ClassRoomViewModel.AIN, 0, new DataCallBack<LoginRoomBean>() {
            @Override
            public void onSuc(LoginRoomBean data) {
                // Stars are requested only after the login succeeds; a login error skips this
                // call.
                mRepo.getAppointStar(appointId, AppState.userId, new DataCallBack<StarBean>() {
                    @Override
                    public void onSuc(StarBean star) {
                        // mView can be null by the time a callback arrives, so each path checks it
                        // before reporting.
                        if (mView != null) {
                            // Code 0 means joined. A null StarBean counts as zero stars.
                            mView.joinRoomResult(0, star == null ? 0 : star.starNum, null);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // 星星没取到时从 0 开始
                        if (mView != null) {
                            mView.joinRoomResult(0, 0, null);
                        }
                    }
                });
            }

            @Override
            public void onError(String msg) {
                if (mView != null) {
                    // Login failure reports code -1 with the server message and zero stars.
                    mView.joinRoomResult(-1, 0, msg);
                }
            }
        });
    }

    /**
     * 上报标题栏选的课中问题（选项值和文字），起始时间为课节开始时间
     */
    public void changeOption(int option, String selectedText) {
        // The option value and the start time are turned into strings; the last two arguments are
        // always an empty string and null.
        ClassReportLog.reportQuestion(mContext, String.valueOf(option), selectedText,
                String.valueOf(AIClassConfig.startTime), "", null);
    }
}

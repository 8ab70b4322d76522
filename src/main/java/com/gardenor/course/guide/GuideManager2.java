/*
 * Holds, as one process-wide object, the windows and views that each beginner-guide step
 * highlights, and creates one GuideManager per step on first use to draw it. Screens register
 * their targets through the chained setters before asking for a step. showStep and forceShowStep
 * then pick a GuideManager by step id and hand it the stored window and view. forceShowStep runs
 * only while the server flag is set, except for step 7. Cleanup arrives over EventBus: a StepEvent
 * releases every step and drops all stored windows and views, while the string "release" and the
 * Integer 7 act only on the open-box step.
 */
package com.gardenor.course.guide;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.gardenor.basiclib.common.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新手引导各步骤的显示与释放管理
 */

public class GuideManager2 {

    /**
     * The static field keeps the single instance reachable, and the constructor also registers it
     * with EventBus.
     */
    private static GuideManager2 instance = null;

    /**
     * 引导中需要挖空高亮的视图
     */
    private View showView;
    private Window welcomeWindow;
    private Window chooseGuideWindow;
    private Window openBoxWindow;
    private Window ensureAppointWindow;
    private Window chooseTimeWindow;

    /**
     * Each step's GuideManager is created the first time its step is shown and reused afterwards.
     */
    private GuideManager openBoxStep;

    private GuideManager chooseGuideStep;
    private GuideManager ensureAppointStep;
    private GuideManager welcomeStep;
    private GuideManager chooseTimeStep;
    private GuideManager chooseingTimeStep;
    private Window chooseingTimeWindow;
    private View recBtn;

    private ListView welcomeListView;

    /**
     * 服务端的引导是否显示
     */
    private boolean serverGuideShow;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static GuideManager2 getInstance() {
        if (instance == null) {
            synchronized (GuideManager2.class) {
                if (instance == null) {
                    instance = new GuideManager2();
                }
            }
        }
        return instance;
    }

    private GuideManager2(){
        EventBus.getDefault().register(this);
    }

    /**
     * These state checks read GuideManager's static current step rather than any field here. For
     * example, after forceShowStep(4) sets it to 4, both isChooseGuideState and
     * isChooseGuideOrTimeState return true.
     */
    public boolean isChooseGuideState(){
        return GuideManager.getCurGuideStep() == 4;
    }

    public boolean isRewardState() {
        return GuideManager.getCurGuideStep() == 6;
    }

    public boolean isWelcomeOrChooseState() {
        return GuideManager.getCurGuideStep() == 1
            || GuideManager.getCurGuideStep() == 2;
    }

    /**
     * Reads is_skip from the "sp_guide" preferences and defaults to false when it was never
     * written.
     */
    public boolean isSkipped(){
        return SpUtils.getBoolean("sp_guide","is_skip",false);
    }

    /**
     * Drops the held window and view references and unregisters from EventBus; after that, none of
     * the subscribe methods here receive events.
     */
    private void unbindViews(){
        showView = null;
        recBtn = null;
        welcomeListView = null;
        chooseGuideWindow = null;
        ensureAppointWindow = null;
        openBoxWindow = null;
        welcomeWindow = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tolerates null because a step's GuideManager exists only after that step has been shown at
     * least once.
     */
    private void releaseStep(GuideManager stepMgr) {
        if (stepMgr == null) {
            return;
        }
        stepMgr.release();
    }

    /**
     * Does not check the server flag and does not change GuideManager's current step. Step 3 has
     * no case here, so it falls to default and nothing is shown.
     */
    public void showStep(int stepId) {
        switch (stepId) {
            case 1:// 首次进入
                // Step 1 here only dismisses the welcome guide, and only if it was shown before;
                // showing it needs forceShowStep.
                if (welcomeStep != null) {
                    welcomeStep.dismiss();
                }
                break;
            case 2:// 选老师的引导
                if (chooseTimeStep == null) {
                    chooseTimeStep = new GuideManager();
                }
                chooseTimeStep.showAnchorGuide(chooseTimeWindow,showView);
                break;
            // The first call builds the home guide. Later calls show the transparent variant, but
            // only when no guide is currently on screen.
            case 4:// 回到课程界面的引导
                if (chooseGuideStep == null) {
                    chooseGuideStep = new GuideManager();
                    chooseGuideStep.showHomeGuide(chooseGuideWindow);
                } else {
                    if (!chooseGuideStep.isGuideShowing()) {
                        chooseGuideStep.showTransparentGuide(chooseGuideWindow);
                    }
                }
                break;
            case 5:// 预约上课
                if (ensureAppointStep == null) {
                    ensureAppointStep = new GuideManager();
                }
                // paddingBottom stays 0 until setPaddingBottom is called.
                ensureAppointStep.showGuideWithMargin(ensureAppointWindow, paddingBottom,
                    showView);
                break;
            case 7:// 开红包
                if (openBoxStep == null) {
                    openBoxStep = new GuideManager();
                }
                openBoxStep.showTreasureBox(openBoxWindow);
                break;
            default:
                break;
        }
    }

    private int paddingBottom;

    /**
     * Works like showStep, but it also shows steps 1 and 3. For step 4 it first writes 4 into
     * GuideManager's current step, so the state checks agree.
     */
    public void forceShowStep(int stepId) {
        // With serverGuideShow false, every step except 7 returns here. For example,
        // forceShowStep(2) does nothing, while forceShowStep(7) still shows the treasure box.
        if (!isServerGuideShow() && stepId != 7){
            return;
        }

        switch (stepId) {
            case 1:// 首次进入
                if (welcomeStep == null) {
                    welcomeStep = new GuideManager();
                }
                // Uses the window, list view and button stored by setWelcomeWindow,
                // setWelcomeListView and setRecBtn; any of them is null if it was not set first.
                welcomeStep.showListGuide(welcomeWindow, welcomeListView, recBtn);
                break;
            case 2:// 选老师的引导
                if (chooseTimeStep == null) {
                    chooseTimeStep = new GuideManager();
                }
                chooseTimeStep.showAnchorGuide(chooseTimeWindow,showView);
                break;
            case 3://选课时引导
                if (chooseingTimeStep == null) {
                    chooseingTimeStep = new GuideManager();
                }
                chooseingTimeStep.showClickAt(showView,chooseingTimeWindow);
                break;
            case 4:// 回到课程界面的引导
                GuideManager.setCurGuideStep(4);
                if (chooseGuideStep == null) {
                    chooseGuideStep = new GuideManager();
                    chooseGuideStep.showHomeGuide(chooseGuideWindow);
                } else {
                    if (!chooseGuideStep.isGuideShowing()) {
                        chooseGuideStep.showTransparentGuide(chooseGuideWindow);
                    }
                }
                break;
            case 5:// 预约上课
                if (ensureAppointStep == null) {
                    ensureAppointStep = new GuideManager();
                }
                ensureAppointStep.showGuideWithMargin(ensureAppointWindow, paddingBottom,
                    showView);
                break;
            case 7:// 开红包
                if (openBoxStep == null) {
                    openBoxStep = new GuideManager();
                }
                openBoxStep.showTreasureBox(openBoxWindow);
                break;
            default:
                break;
        }
    }

    public boolean isServerGuideShow() {
        return serverGuideShow;
    }

    /**
     * Returns this so the call can chain with the other setters.
     */
    public GuideManager2 setServerGuideShow(boolean serverGuideShow) {
        this.serverGuideShow = serverGuideShow;
        return this;
    }


    /**
     * The setters only store references. The stored values are read at the next show call, so they
     * must be set before showing the matching step.
     */
    public void setRecBtn(View recBtn) {
        this.recBtn = recBtn;
    }

    public GuideManager2 setWelcomeListView(ListView welcomWindelListView) {
        this.welcomeListView = welcomWindelListView;
        return this;
    }

    public GuideManager2 setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        return this;
    }


    public GuideManager2 setWelcomeWindow(Window windowWelcom){
        welcomeWindow = windowWelcom;
        return this;
    }

    public GuideManager2 setChooseGuideWindow(Window windowChooseGuide){
        chooseGuideWindow = windowChooseGuide;
        return this;
    }

    public GuideManager2 setEnsureAppointWindow(Window windowEnsureAppoint){
        ensureAppointWindow = windowEnsureAppoint;
        return this;
    }

    public GuideManager2 setChooseTimeWindow(Window windowChooseTime){
        chooseTimeWindow = windowChooseTime;
        return this;
    }

    public GuideManager2 setOpenBoxWindow(Window windowOpenBox){
        openBoxWindow = windowOpenBox;
        return this;
    }

    public GuideManager2 setShowView(View showView){
        this.showView = showView;
        return this;
    }
    public GuideManager2 setChooseingTimeWindow(Window chooseingTimeWindow){
        this.chooseingTimeWindow = chooseingTimeWindow;
        return this;
    }
    /**
     * Releases the appointment GuideManager but keeps the object, so a later step 5 reuses it with
     * whatever window has been set by then.
     */
    public void dismissEnsureAppoint(){
        ensureAppointWindow = null;
        if (ensureAppointStep!=null){
            ensureAppointStep.release();
        }
    }

    /**
     * Receives every Integer posted on the default bus, but acts only on 7. openBoxStep exists
     * only once step 7 has been shown.
     */
    @Subscribe
    public void fadeCover(Integer step) {
        if (step == 7) {
            openBoxStep.refreshCover();
        }
    }

    public boolean isChooseGuideOrTimeState() {
        return GuideManager.getCurGuideStep() == 4
            || GuideManager.getCurGuideStep() == 2;

    }

    /**
     * Receives every String posted on the bus. Empty strings and any text other than "release" are
     * ignored.
     */
    @Subscribe
    public void release(String release){
        if (TextUtils.isEmpty(release)){
            return;
        }
        if (TextUtils.equals("release",release)){
            openBoxStep.release();
        }
    }
    /**
     * Releases each step's GuideManager that exists and nulls every stored window and view. The
     * GuideManager objects and the EventBus registration are kept, so later shows reuse them once
     * new targets are set.
     */
    @Subscribe
    public void release(GuideManager.StepEvent event){
        if (event == null){
            return;
        }
        //开始release
        releaseStep(chooseGuideStep);
        releaseStep(ensureAppointStep);
        releaseStep(welcomeStep);
        releaseStep(chooseTimeStep);
        releaseStep(chooseingTimeStep);
        releaseStep(ensureAppointStep);
        releaseStep(openBoxStep);
        welcomeWindow = null;
        openBoxWindow = null;
        ensureAppointWindow = null;
        chooseGuideWindow = null;
        chooseingTimeWindow = null;
        chooseTimeWindow = null;
        showView = null;
        recBtn = null;
        welcomeListView = null;
    }


}

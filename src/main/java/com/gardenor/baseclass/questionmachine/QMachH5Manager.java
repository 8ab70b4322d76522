/*
 * Controls the single question machine fragment inside an activity's container, based on status
 * strings. restoreState reads the status and the page data from a Bundle and hands them to
 * handleStatus. The status update builds and attaches a new QMachH5Fragment, try_update sends the
 * stored data again to the current fragment, and any other status hides the container and removes
 * the fragment. The fragment's detach callback takes the same close path, but only for the
 * fragment that is currently shown. setContainer, and setClassInfo where needed, must be called
 * before a status is handled.
 */
package com.gardenor.baseclass.questionmachine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.network.utils.JsonUtils;

import app.h5.TitleBarCallback;

import baseconfig.R2;

/**
 * 统一的答题器管理类
 */
public class QMachH5Manager {

    private FragmentActivity activity;
    /**
     * Target view for the fragment transaction; change it with setContainerId before showFragment.
     */
    private int containerId = R2.id.qmach_h5_area;
    public final String h51FragmentTag = "qmach-h51-fragment";
    public final String fullH5FragmentTag = "qmach-full-h5-fragment";
    /**
     * Always the most recently created fragment; the callback in showFragment compares against it.
     */
    private QMachH5Fragment h5Fragment;
    private String currentTag = h51FragmentTag;
    private boolean fullScreen = false;
    private JsonUtils qmachData;
    private ViewGroup container;
    private CourseBean classInfo;

    public QMachH5Manager(FragmentActivity actvity) {
        this.activity = actvity;
    }

    /**
     * 创建答题器H5的layout params
     *
     * @param vg  答题器H5的父容器
     * @return 对应的LayoutParams
     */
    public static RelativeLayout.LayoutParams createLayoutParams(ViewGroup vg) {
        // 高度为父容器高度的 2/3，宽高比 400 : 280
        int parentHeight = vg.getMeasuredHeight();
        // Integer arithmetic. Example: a parent 900 px tall gives height 600 and width 600*400/280
        // = 857. The parent must already be measured, or both sizes come out as 0.
        int surfaceHeight = parentHeight * 2 / 3;
        int surfaceWidth = surfaceHeight * 400 / 280;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(surfaceWidth, surfaceHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return lp;
    }

    /**
     * 更新答题器状态
     *
     * @param status 状态信息
     */
    public void handleStatus(String status) {
        // Calls setVisibility on every path, so container must be set beforehand or this throws.
        switch (status) {
            case QMachH5Fragment.SVC_WANT_STATUS_UPDATE:
                showFragment();
                container.setVisibility(View.VISIBLE);
                break;
            case QMachH5Fragment.SVC_WANT_STATUS_TRYUPDATE:
                container.setVisibility(View.VISIBLE);
                Logger.info("答题器status = try_update");
                if (h5Fragment != null) {
                    // Sends the stored data again to the fragment that is already showing, without
                    // recreating it.
                    h5Fragment.fromAcToQMachH5("gSetData", qmachData);
                }
                break;
            default:
                // 关闭答题器
                container.setVisibility(View.GONE);
                Logger.info("答题器status = close");
                hideFragment();
                break;
        }
    }

    /**
     * 根据bundle中的数据更新答题器状态
     *
     * @param bundle 上下文bundle
     */
    public void restoreState(Bundle bundle) {
        String status = bundle.getString("status");
        String jd = bundle.getString("allData2QMachH5");
        // showFragment later reads qmachData.object, so this must run before an update status is
        // handled.
        JSONObject jsonObj = JSON.parseObject(jd);
        qmachData = new JsonUtils().parse(jd);
        // A missing status is treated as close, which hides the container.
        if (status == null) {
            status = "close";
        }
        handleStatus(status);
    }

    /**
     * 关闭答题器fragment
     */
    public void hideFragment() {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (h5Fragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where a plain commit would throw.
            fragmentManager.beginTransaction().remove(h5Fragment).commitAllowingStateLoss();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setClassInfo(CourseBean info) {
        this.classInfo = info;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * 展示答题器，fragment容器
     */
    public void showFragment() {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Each call creates a new fragment. replace removes the old one, and its detach callback
        // is then ignored because it is no longer h5Fragment.
        h5Fragment = new QMachH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("classinfo", classInfo);
        // Requires qmachData to be set, as restoreState does; the fragment parses this string
        // again in initParam.
        bundle.putString("data_to_qmach_h5", JsonUtils.toJsonString(qmachData.object));
        h5Fragment.setArguments(bundle);
        final QMachH5Fragment fragment = h5Fragment;
        h5Fragment.setCallback(new TitleBarCallback() {
            @Override
            public void onAction(int action) {
                // Action 15 comes from the fragment's onDetach. It hides the container and runs
                // hideFragment, unless a newer fragment (the next update) has replaced this one.
                if (action == 15 && fragment == h5Fragment) {
                    container.setVisibility(View.GONE);
                    Logger.info("答题器status = close");
                    hideFragment();
                }
            }
        });
        // A plain commit throws if the activity has already saved its state, so this must run
        // before that point.
        fragmentManager.beginTransaction().replace(containerId, h5Fragment).commit();
    }
}

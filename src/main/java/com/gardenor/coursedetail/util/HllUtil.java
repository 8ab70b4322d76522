/*
 * Decides from cached device-model lists whether the picture-book feature counts as unsupported,
 * and runs the flow that opens a picture book. checkAndOpenHll takes the activity-scoped
 * CourseHllViewModel, registers a one-shot observer on openHllLiveData, and then asks the view
 * model to load. The loaded bean picks one of three routes: unlock and math dialogs leading to the
 * receive page, the guide screen on a first open, or the detail web page built by openHllDetail.
 */
package com.gardenor.coursedetail.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SpUtils;
import bridge.BridgeEvent;
import com.gardenor.coursedetail.bean.OpenHllBean;
import com.gardenor.coursedetail.ui.detail.HLLDetailGuideActivity;
import com.gardenor.coursedetail.view.MathUnlockDialog;
import com.gardenor.coursedetail.view.UnlockDialog;
import com.gardenor.coursedetail.viewmodel.CourseHllViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HllUtil {
    private static final String TAG = "j";

    /**
     * 列表为空，或系统版本不低于 compareVersion 且型号不在列表中时返回 true
     */
    public static boolean isModelUnsupported(int compareVersion, List<String> springList) {
        // Example: compareVersion 23 on SDK 30, with a model not in the list, gives true. A null
        // or empty list gives true on any version.
        return springList == null || springList.size() == 0
                ||(Build.VERSION.SDK_INT >= compareVersion && !springList.contains(Build.MODEL));
    }
    /**
     * 按缓存的机型列表判断 hll 机型
     * @return 系统版本不低于 23 且型号不在列表中时为 true
     */
    static public boolean isHllUnsupportedPhone() {
        // The cached list is a JSON string array, and a parse failure only prints the error.
        String springStr = SpUtils.getString("hll_support_phone");
        List<String> springList = null;
        if (!TextUtils.isEmpty(springStr)) {
            try {
                springList = JSON.parseObject(springStr, new TypeReference<List<String>>(){});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A missing, empty or unparseable cache falls back to a one-entry list, so unlike
        // isModelUnsupported an empty list never yields true here.
        if(springList == null || springList.size() == 0) {
            springList = new ArrayList<>();
            springList.add("OPPO R9s");
        }

        // Below SDK 23 the result is always false, whatever the list holds.
        return Build.VERSION.SDK_INT >= 23 && !springList.contains(android.os.Build.MODEL);
    }

    /**
     * 打开领绘绘本页面
     */
    static public void openReceivePage(FragmentActivity activity) {
        String url = SpUtils.getString("receive_h5_page");
        LogUtil.log(TAG, "url: " + url);
        PageRouterUtil.openWebPage(activity, url, null);
    }

    /**
     * 打开领绘绘本
     */
    public static void checkAndOpenHll(String courseId, final String bookId, final FragmentActivity activity, final int readingType, final String appointId, final int courseType) {
        // The view model is scoped to the activity, so repeated calls share the same
        // openHllLiveData.
        final CourseHllViewModel viewModel = new ViewModelProvider(activity).get(CourseHllViewModel.class);
        // The value held from an earlier call is replayed on observe and is skipped here.
        final OpenHllBean previousBean = viewModel.openHllLiveData.getValue();
        viewModel.openHllLiveData.observe(activity, new Observer<OpenHllBean>() {
            @Override
            public void onChanged(OpenHllBean openHllBean) {
                // Compared by reference, so only a newly posted bean object passes.
                if (openHllBean == previousBean) {
                    return;
                }
                // Removes every observer the activity has on this LiveData, including observers
                // left by other calls, so each call reacts at most once.
                viewModel.openHllLiveData.removeObservers(activity);
                // A subscribed or trial status of 1 opens the book directly. Otherwise the book
                // opens only after the unlock dialog and then the math dialog are passed.
                if(openHllBean.subscribeStatus != 1 && openHllBean.trailStatus != 1) {
                    final UnlockDialog unlockDialog = new UnlockDialog(activity);
                    unlockDialog.setOnUnlockListener(new UnlockDialog.OnUnlockListener() {
                        @Override
                        public void onUnlock() {
                            MathUnlockDialog mathUnlockDialog = new MathUnlockDialog(activity);
                            mathUnlockDialog.setListener(new MathUnlockDialog.OnMathSolvedListener() {
                                @Override
                                public void onSolved() {
                                    unlockDialog.dismiss();
                                    openReceivePage(activity);
                                    // The unlock dialog is dismissed and the bridge event 10002 is
                                    // posted only after the math puzzle is solved.
                                    EventBus.getDefault().post(new BridgeEvent(10002));
                                }
                            });
                            mathUnlockDialog.show();
                        }
                    });
                    unlockDialog.show();
                }else{
                    LogUtil.log(TAG, "openHllBean data: " + openHllBean);
                    // isFirstOpen 0 shows the guide screen. Any other value opens the detail page
                    // directly with isFirst false.
                    if (openHllBean.isFirstOpen == 0){
                        HLLDetailGuideActivity.openHLLDetailGuideActivity(activity, bookId, openHllBean.openPicbookUrl, readingType, appointId, courseType);

                    }else {
                        openHllDetail(activity, openHllBean.openPicbookUrl, bookId, false, readingType, appointId, courseType);

                    }
                }
            }
        });

        // Called after observe, so the bean it produces reaches the observer registered above.
        viewModel.openHll(courseId, bookId);
    }

    /**
     * 打开绘本详情页
     */
    public static void openHllDetail(Activity activity, String miniPath, String bookId, boolean isFirst, int readingType, String appointId, int courseType) {
        // miniPath becomes the page URL, and the book and course fields ride along for the
        // HLLDetailService route.
        H5Params h5Params = new H5Params();
        h5Params.routePath = "/coursedetail/HLLDetailService";
        h5Params.url = miniPath;
        h5Params.bookId = bookId;
        h5Params.isFirst = isFirst;
        h5Params.readingType = readingType;
        h5Params.appointId = appointId;
        h5Params.courseType = courseType;
        PageRouterUtil.openWebPage(activity, h5Params);
    }
}

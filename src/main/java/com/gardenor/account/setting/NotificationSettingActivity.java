/*
 * Shows the user's per-type push notification switches from the server and ties them to the system
 * notification permission. Each onResume first reads the permission into isNotiOpen and then
 * fetches settings; refreshView rebuilds the rows, and createNotifyItemView reads isNotiOpen to
 * lock rows when notifications are off. Each row's switch carries its item as a tag, and the
 * toggle callbacks use it to update the shared updateSettingParams map. Every change posts that
 * whole map back. While system notifications are off, a toggle is reverted and
 * NotificationSettingDialog is shown instead.
 */
package com.gardenor.account.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import androidx.annotation.NonNull;

import ch.ielse.view.SwitchView;

import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.bean.NotificationSettingResp;
import com.gardenor.account.dlg.NotificationSettingDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtils;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSettingActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2, SwitchView.OnStateChangedListener {
    private final String TAG = "NotificationSettingActivity";

    private LinearLayout llContainer;
    private LinearLayout notiAuthority;
    private TextView mAllSwitch;

    /**
     * Holds userId plus one entry per notification type, "y" or "n", taken from every row shown.
     * The whole map is posted on each change, so the server receives all types at once. Entries
     * are overwritten by type and never removed, even across refreshes.
     */
    private Map<String, String> updateSettingParams;
    private boolean isChanged = false;
    /**
     * Holds the system-level notification permission, re-read on every onResume before any rows
     * are built.
     */
    private boolean isNotiOpen = false;
    /**
     * Created lazily and shared by taps on a row's overlay and by switch toggles while
     * notifications are off.
     */
    private NotificationSettingDialog mNotNotifyDialog;

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getString(R.string.notification_switcher), "");
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.notification_setting_activity));

        llContainer = findViewById(R.id.ll_container);
        notiAuthority = findViewById(R.id.noti_authority);
        // This view, together with the end image, is the button that opens the system notification
        // settings.
        mAllSwitch = llContainer.findViewById(R.id.sb_item);
        ResourceUtils.setResText(findViewById(R.id.tv_msg_switch), "tab_account_setting_msg_new");
        ResourceUtils.setResText(mAllSwitch, "noti_setting_to_open_btn");
        mAllSwitch.setOnClickListener(this);
        findViewById(R.id.sb_item_end_img).setOnClickListener(this);
        DataCollect.onPvEvent(this, "PG_APP_MESSAGEPAG");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // On API 33 and above, the superclass writes into a fresh empty Bundle, so nothing it
        // saves reaches outState.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            super.onSaveInstanceState(new Bundle());
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPostExecute(Object o, int actionType) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The v_switch_un_open overlay on each row is visible only while notifications are off.
        // Tapping it shows the dialog instead of letting the switch change.
        if (id == R2.id.sb_item || id == R2.id.sb_item_end_img) {
            openNotificationSetting();
        } else if (id == R2.id.v_switch_un_open) {
            // 点击整个view
            if (mNotNotifyDialog == null) {
                mNotNotifyDialog = new NotificationSettingDialog(this);
            }
            // The isShowing check keeps repeated taps from stacking a second show on the same
            // dialog.
            if (!mNotNotifyDialog.isShowing()) {
                LogUtils.i(TAG, "toggleToOn mNotNotifyDialog.show");
                mNotNotifyDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume()");
        // The permission is checked before the fetch so that refreshView builds rows with the
        // current isNotiOpen. Coming back from the system settings screen also lands here, which
        // refreshes both.
        checkNotificationsEnabled();
        getNotificationSettingInfo();
        //埋点
        DataCollect.onPvEvent(this, "PG_set_notice");
    }

    /**
     * 检查是否开启通知弹框
     */
    private void checkNotificationsEnabled() {
        isNotiOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        notiAuthority.setVisibility(isNotiOpen ? View.GONE : View.VISIBLE);
    }

    private void getNotificationSettingInfo() {
        LogUtils.i(TAG, "getNotificationSettingInfo()");
        startLoadingAnim();
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        // Both callbacks stop the loading animation. A transport error or a response whose
        // isSuccess is false shows the default error hint and leaves the existing rows as they
        // are.
        postRequest(ApiConfig.baseUrl + "/UserCenter/getPushSet", params, new BizCallback2<BizResponse<NotificationSettingResp>>() {

            @Override
            public void onSuccessBiz(BizResponse<NotificationSettingResp> resp) {
                stopLoadingAnim();
                if (!resp.isSuccess()) {
                    showDefaultErrorHint();
                    return;
                }
                refreshView(resp.data);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });
    }

    private void refreshView(NotificationSettingResp itemModel) {
        // A null response or a null items list returns early, even if noticeItemList has entries,
        // so old rows stay on screen.
        if (itemModel == null || itemModel.items == null) {
            return;
        }
        LogUtils.i(TAG, "refreshView()");
        int diffCount = 1;
        // Removes children from the end down to index 1, iterating backwards so indices stay
        // valid. Child 0 is kept; for example, with 5 children, indices 4, 3, 2 and 1 are removed.
        for (int i = llContainer.getChildCount() - 1; i >= diffCount; i--) {
            // 移除itemModel相关
            llContainer.removeViewAt(i);
        }

        List<NotificationSettingResp.NotificationSettingItem> noticeResSettingItems = itemModel.items;

        if (null != noticeResSettingItems && !noticeResSettingItems.isEmpty()) {
            // The type section gets one 16sp header. The mode section below gets a 16sp header
            // plus a 14sp wrap-content tip line.
            llContainer.addView(createDividerView(getResources().getString(R2.string.noti_setting_hint_type), 16, (int) getResources().getDimension(R2.dimen.dp_39)));
            for (NotificationSettingResp.NotificationSettingItem settingItem : itemModel.items) {
                View view = createNotifyItemView(settingItem);
                // Seeding the map with each row's current status means that a later toggle sends
                // the full set, not just the changed type.
                initUpdateSettingParams(settingItem);
                llContainer.addView(view);
            }
        }
        List<NotificationSettingResp.NotificationSettingItem> noticeItemList = itemModel.noticeItemList;
        if (null != noticeItemList && !noticeItemList.isEmpty()) {
            llContainer.addView(createDividerView(getResources().getString(R2.string.noti_setting_hint_mode), 16, (int) getResources().getDimension(R2.dimen.dp_39)));
            llContainer.addView(createDividerView(getResources().getString(R2.string.noti_setting_hint_mode_tips), 14, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (NotificationSettingResp.NotificationSettingItem settingItem : itemModel.noticeItemList) {
                View view = createNotifyItemView(settingItem);
                initUpdateSettingParams(settingItem);
                llContainer.addView(view);
            }
        }
    }

    /**
     * Builds a full-width section header of the given height, with its text aligned bottom-start
     * and padded by the dp_13 start and dp_3 bottom dimensions.
     */
    private View createDividerView(String title, int textSize, int height) {
        TextView tvTitleHead = new TextView(this);
        tvTitleHead.setText(title);
        tvTitleHead.setTextSize(textSize);
        tvTitleHead.setTextColor(getResources().getColor(R2.color.color_666666));
        tvTitleHead.setGravity(Gravity.START | Gravity.BOTTOM);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        tvTitleHead.setLayoutParams(llp);
        int paddingStart = (int) getResources().getDimension(R2.dimen.dp_13);
        tvTitleHead.setPaddingRelative(paddingStart, 0, 0, (int) getResources().getDimension(R2.dimen.dp_3));
        return tvTitleHead;
    }

    private View createNotifyItemView(NotificationSettingResp.NotificationSettingItem item) {
        View itemView = View.inflate(this, R2.layout.item_notify_setting, null);
        TextView textView = itemView.findViewById(R2.id.tv_title);
        textView.setText(item.text);

        View shadowView = itemView.findViewById(R2.id.v_switch_shadow);
        View unOpenView = itemView.findViewById(R2.id.v_switch_un_open);
        SwitchView switchView = itemView.findViewById(R2.id.sb_item);

        // Only status 1 shows the switch as on; any other value shows it off.
        switchView.setOpened(item.status == 1);

        // The overlay covers the switch while notifications are off, so taps reach onClick and
        // open the dialog instead of flipping the switch.
        if (!isNotiOpen) {
            unOpenView.setVisibility(View.VISIBLE);
        } else {
            unOpenView.setVisibility(View.GONE);
        }
        unOpenView.setOnClickListener(this);
        // The shadow marks a type that is on at the server but cannot deliver while system
        // notifications are off.
        if (!isNotiOpen && item.status == 1) {
            // 通知关闭，子项开启处理
            shadowView.setVisibility(View.VISIBLE);
        } else {
            shadowView.setVisibility(View.GONE);
        }
        switchView.setOnStateChangedListener(this);
        // The tag lets toggleToOn and toggleToOff find which type this switch controls.
        switchView.setTag(item);
        return itemView;
    }

    private void openNotificationSetting() {
        LogUtils.i(TAG, "openNotificationSetting");
        DataCollect.onClickEvent(this, "CK_SET_PUSHOPEN");
        DataCollect.onClickEvent(this, "CK_APP_MESSAGE");
        AppExitUtil.openNotificationSettings(this);
    }

    /**
     * Creates the map with userId on first use. A null item only ensures the map exists. Status 1
     * maps to "y" and anything else to "n"; a repeated type overwrites its earlier entry.
     */
    private void initUpdateSettingParams(NotificationSettingResp.NotificationSettingItem item) {
        if (updateSettingParams == null) {
            updateSettingParams = new HashMap<>();
            updateSettingParams.put("userId", AppState.userId);
        }
        if (item != null) {
            String key = item.type;
            String value = item.status == 1 ? "y" : "n";
            updateSettingParams.put(key, value);
        }
    }

    @Override
    public void toggleToOn(SwitchView view) {
        LogUtils.i(TAG, "toggleToOn isNotiOpen=" + isNotiOpen);
        // With notifications off, the switch is forced back off and the dialog is shown, so no
        // change is sent.
        if (!isNotiOpen) {
            // 没有打开通知弹框
            if (mNotNotifyDialog == null) {
                mNotNotifyDialog = new NotificationSettingDialog(this);
            }
            if (!mNotNotifyDialog.isShowing()) {
                LogUtils.i(TAG, "toggleToOn mNotNotifyDialog.show");
                view.toggleSwitch(false);
                mNotNotifyDialog.show();
            }
            return;
        }
        // 判断是否具体某个服务开启，如果通知弹框没开，则该默认关闭上不允许修改为开启
        // 这里只能是开启了通知后才回调
        view.toggleSwitch(true);
        // Ensures the map exists, holding at least userId, if no rows were loaded before the
        // toggle.
        if (updateSettingParams == null) {
            initUpdateSettingParams(null);
        }
        NotificationSettingResp.NotificationSettingItem item = (NotificationSettingResp.NotificationSettingItem) view.getTag();
        if (item != null) {
            // Only this type's entry changes to "y". The post still sends every type collected so
            // far.
            updateSettingParams.put(item.type, "y");
            LogUtils.i(TAG, "toggleToOn mNotNotifyDialog.show item:" + item.type + ",y");

            JSONObject params = new JSONObject();
            try {
                params.put("status", 1);//按钮状态改变:  0关、1开
            } catch (JSONException e) {
                // A JSONException from put is rethrown unchecked.
                throw new RuntimeException(e);
            }
            // The click event name is the prefix plus the item type upper-cased, with status 1
            // attached.
            DataCollect.onClickEvent(this, "CK_APP_MESSAGE_" + item.type.toUpperCase(), params);
            postRequest(ApiConfig.baseUrl + "/UserCenter/setPushSet", updateSettingParams, null);
        }
    }

    @Override
    public void toggleToOff(SwitchView view) {
        LogUtils.i(TAG, "toggleToOff isNotiOpen=" + isNotiOpen);
        // Mirror of toggleToOn: with notifications off, the switch is forced back on and the
        // dialog is shown.
        if (!isNotiOpen) {
            // 没有打开通知弹框
            if (mNotNotifyDialog == null) {
                mNotNotifyDialog = new NotificationSettingDialog(this);
            }
            if (!mNotNotifyDialog.isShowing()) {
                LogUtils.i(TAG, "toggleToOff mNotNotifyDialog.show");
                view.toggleSwitch(true);
                mNotNotifyDialog.show();
            }
            return;
        }

        // Commits the off state before sending, the same way toggleToOn commits the on state.
        view.toggleSwitch(false);
        if (updateSettingParams == null) {
            initUpdateSettingParams(null);
        }

        NotificationSettingResp.NotificationSettingItem item = (NotificationSettingResp.NotificationSettingItem) view.getTag();
        if (item != null) {
            // Marks this type "n" and posts the full map, again without a callback.
            updateSettingParams.put(item.type, "n");
            LogUtils.i(TAG, "toggleToOff mNotNotifyDialog.show item:" + item.type + ",n");
            JSONObject params = new JSONObject();
            try {
                params.put("status", 0);//按钮状态改变:  0关、1开
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The same event name as in toggleToOn, here with status 0 attached.
            DataCollect.onClickEvent(this, "CK_APP_MESSAGE_" + item.type.toUpperCase(), params);
            postRequest(ApiConfig.baseUrl + "/UserCenter/setPushSet", updateSettingParams, null);
        }
    }


}

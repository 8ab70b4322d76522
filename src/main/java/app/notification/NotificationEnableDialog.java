/*
 * Shows a dialog prompting the user to enable notifications and limits how often it appears
 * through values kept in preferences. show writes the count, month and week, and canShowNow reads
 * them back. canShowNow allows the dialog in a new month, blocks it in the same week, and
 * otherwise allows it while fewer than three shows were counted. Button clicks set the clicked
 * flag and go on to an optional listener, and dismissal clears the flags.
 */
package app.notification;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import h5.R;

/**
 * 弹出引导用户打开系统推送设置的对话框
 */

public class NotificationEnableDialog extends DialogFragment {

    private String tag = "NotificationEnableDialog";
    private View.OnClickListener clickListener;
    private Button button;
    private boolean clicked = false;
    /**
     * Wraps the external listener so a click is recorded in clicked even when no listener has been
     * set.
     */
    private final View.OnClickListener buttonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clicked = true;
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    };

    // ----------- 弹出次数控制的数据存储逻辑 ------------

    private static final int MAX_SHOW_COUNT = 3;
    private static final String SHOW_COUNT_KEY = "has_show_count";
    private static final String SHOW_TIME_MONTH_KEY = "show_time_month";
    private static final String SHOW_TIME_WEEK_KEY = "show_time_week";
    private static final String HOME_PAGE_SHOW_TIME_MONTH_KEY = "home_page_show_time_month";


    /**
     * Worked cases: if the stored month differs from the current one, the count resets and the
     * result is true. In the same month with a different stored week, a count of 2 gives true and
     * a count of 3 gives false. The same month and week give false regardless of count.
     */
    public static boolean canShowNow() {
        int curMonth = DateUtils.getCurrentMonth();
        int curWeek = DateUtils.getCurrentWeekOfYear();

        int lastShowMonth = PrefsHelper.getInt(SHOW_TIME_MONTH_KEY);

        boolean canShow = true;
        if (curMonth != lastShowMonth) {
            // 不是同一个月，可以显示，并且重置'弹框显示次数'为0
            LogUtils.i("NotificationEnableDialog", "canCurMonthShow 当前月为新的月份重置'通知提醒'弹窗数据，重置数据");
            // Only the count is written here. The month key changes only in show, so until the
            // dialog is shown, each call in the new month resets the count again and returns true.
            PrefsHelper.putInt(SHOW_COUNT_KEY, 0);
            return true;
        }


        if (curWeek != PrefsHelper.getInt(SHOW_TIME_WEEK_KEY)) {
            // 在同一个月，但是不是同一周 不需要重置'弹框显示次数'
            LogUtils.i("NotificationEnableDialog", "canCurMonthShow 本月显示过，本周未显示过。" +
                    " 已经显示过得次数 showCount = " + getShowCount());
            // 已经显示过得次数大于等于三次的就不显示了
            canShow = getShowCount() >= MAX_SHOW_COUNT ? false : canShow;
        } else {
            LogUtils.i("NotificationEnableDialog", "本周已经弹出过1次了，不需要显示。" +
                    " 已经显示过得次数 showCount = " + getShowCount());
            canShow = false;
        }

        return canShow;
    }

    /**
     * Uses its own month key, separate from the one show writes. It stores the month and returns
     * true on the first call in a month, then returns false for the rest of that month.
     */
    public static boolean updateHomeMonth() {
        int curMonth = DateUtils.getCurrentMonth();
        int lastMonth = PrefsHelper.getInt(HOME_PAGE_SHOW_TIME_MONTH_KEY);
        if (curMonth != lastMonth) {
            PrefsHelper.putInt(HOME_PAGE_SHOW_TIME_MONTH_KEY, curMonth);
            return true;
        }
        return false;
    }

    public static int getShowCount() {

        return PrefsHelper.getInt(SHOW_COUNT_KEY);
    }

    public boolean shown = false;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The page-view event below is reported on every call, while the counters are only updated
        // when shown is false.
        super.show(manager, tag);
        if (!shown) {
            LogUtils.i(this.tag, "NotificationEnableDialog show");
            // 记录弹框次数逻辑
            PrefsHelper.putInt(SHOW_COUNT_KEY, getShowCount() + 1);
            PrefsHelper.putInt(SHOW_TIME_MONTH_KEY, DateUtils.getCurrentMonth());
            PrefsHelper.putInt(SHOW_TIME_WEEK_KEY, DateUtils.getCurrentWeekOfYear());
        }
        DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_APP_MESSAGEPOPUP");
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * Replacing the listener keeps buttonListener on the button; if the view does not exist yet,
     * onCreateView attaches it later.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        if (button != null) {
            button.setOnClickListener(buttonListener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notification_enable, container);
        button = (Button) view.findViewById(R.id.button);
        button.setOnClickListener(buttonListener);

        TextView tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        tv_subtitle.setText(getResources().getString(R.string.dlg_noti_enable_title));
        TextView tv_noti_tips = (TextView) view.findViewById(R.id.tv_noti_tips);
        tv_noti_tips.setText(getResources().getString(R.string.noti_popup_open_subtitle));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resetting clicked on dismiss means isClicked reports only clicks made during the latest
        // showing.
        clicked = false;
        shown = false;
    }
}

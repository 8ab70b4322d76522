/*
 * Keeps the date in the three wheels. Year item i is year 1950 + i, the month item is the month
 * minus one (matching the zero-based month DateHelper gives), and the day item is the day minus
 * one. Every wheel change runs onDateChanged, which pulls a date past today back to today and, for
 * year or month changes, reloads the day list for that month. The chosen text waits in selected
 * between onClick and onPostExecute, and the popup closes only after a non-empty reply.
 */
package com.gardenor.account.user.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.gardenor.account.R2;
import com.gardenor.account.setting.UpdateBirthdayActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DateHelper;
import com.gardenor.basiclib.widget.wheel.ArrayWheelAdapter;
import com.gardenor.basiclib.widget.wheel.OnWheelChangedListener;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.gardenor.kid.util.BaseAsyncTask;

/**
 * 生日选择：年/月/日三个滚轮（1950 年到今天），确定后保存到服务器（与修改生日页相同的参数），保存成功回调 onSuc
 */
public class BirthdaySelPop implements View.OnClickListener, BaseAsyncTask.Callback2 {

    /**
     * onSuc gets the saved text, such as "2015年06月01日". onCancel is only ever called with null.
     */
    public interface BirthdaySelListener {
        void onSuc(String result);

        void onCancel(String result);
    }

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final WheelView yearView, monthView, dayView;
    private final ArrayWheelAdapter<String> dayAdapter;
    /**
     * Must be initialised before the today fields below, which read from it; Java runs field
     * initialisers in the order written.
     */
    private final DateHelper dateHelper = new DateHelper();
    // 今天，之后的日期不能选
    private final int nowYear = dateHelper.getYear(), nowMonth = dateHelper.getMonth(), nowDay = dateHelper.getDay();
    private BirthdaySelListener listener;
    private String selected;

    public BirthdaySelPop(Activity activity) {
        this.activity = activity;
        View view = View.inflate(activity, R2.layout.person_birth_popup, null);
        yearView = view.findViewById(R2.id.year);
        monthView = view.findViewById(R2.id.month);
        dayView = view.findViewById(R2.id.day);
        yearView.setAdapter(new ArrayWheelAdapter<String>(dateHelper.getYears()));
        monthView.setAdapter(new ArrayWheelAdapter<String>(dateHelper.getMonths()));
        // The day list starts with the length of today's month; onDateChanged replaces its items
        // whenever the year or month changes.
        dayAdapter = new ArrayWheelAdapter<String>(dateHelper.getDays(nowYear - 1950, nowMonth));
        dayView.setAdapter(dayAdapter);
        // One listener serves all three wheels; onDateChanged uses the wheel argument to decide
        // whether the day list needs rebuilding.
        OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                onDateChanged(wheel);
            }
        };
        yearView.addChangingListener(changedListener);
        monthView.addChangingListener(changedListener);
        dayView.addChangingListener(changedListener);
        view.findViewById(R2.id.tv_ok).setOnClickListener(this);
        // Every click that is not tv_ok, here on the dim area, dismisses the popup and reports a
        // cancel.
        view.findViewById(R2.id.dim_view).setOnClickListener(this);
        // A focusable, full-screen window with a transparent background. Closing it with back
        // dismisses it without calling the listener.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setBirthdayListener(BirthdaySelListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * @param birthday 显示中的生日，如 "2015年06月01日"；解析不出时停在今天
     */
    public void setSelected(String birthday) {
        // Parsing into a separate DateHelper leaves dateHelper untouched.
        DateHelper date = new DateHelper();
        date.parse(birthday);
        yearView.setCurrentItem(date.getYear() - 1950);
        monthView.setCurrentItem(date.getMonth());
        // The day list must be rebuilt for the new year and month, and any future date clamped,
        // before the day is set. Otherwise a day beyond the old list's length could not be chosen.
        // For "2015年06月01日" the year item is 65, the month item 5, and the day item then becomes
        // 0.
        onDateChanged(yearView);
        dayView.setCurrentItem(date.getDay() - 1);
    }

    private void onDateChanged(WheelView wheel) {
        // y and m are wheel indexes, so y + 1950 is the year and m is the zero-based month.
        int y = yearView.getCurrentItem();
        int m = monthView.getCurrentItem();
        // 不能晚于今天
        if (y + 1950 > nowYear || (y + 1950 == nowYear && m > nowMonth)
                || (y + 1950 == nowYear && m == nowMonth && dayView.getCurrentItem() + 1 > nowDay)) {
            // Writing back into y and m makes the day list rebuilt below use today's month, not
            // the rejected one.
            yearView.setCurrentItem(y = nowYear - 1950);
            monthView.setCurrentItem(m = nowMonth);
            dayView.setCurrentItem(nowDay - 1);
        }
        // A day change cannot alter the month length, so only year and month changes rebuild the
        // day list.
        if (wheel != dayView) {
            String[] days = dateHelper.getDays(y, m);
            dayAdapter.setItems(days);
            dayView.setAdapter(dayAdapter);
            // If the old day lies past the new month's end, it drops to that month's last day. For
            // example, day item 30 (the 31st) moving to a 30-day month becomes item 29.
            if (dayView.getCurrentItem() >= days.length) {
                dayView.setCurrentItem(days.length - 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R2.id.tv_ok) {
            // Year and month are shifted back from indexes, giving text in the form "2015年06月01日",
            // which is what the listener later receives.
            selected = (yearView.getCurrentItem() + 1950) + "年" + dateHelper.formatNumber(monthView.getCurrentItem() + 1)
                    + "月" + dateHelper.formatNumber(dayView.getCurrentItem() + 1) + "日";
            PromptManager.showProgressDialog(activity);
            // The popup stays open while the task runs; the progress dialog opened above is closed
            // in onPostExecute on every path.
            new UpdateBirthdayActivity.SaveBirthdayTask(activity, this, 1001, UpdateBirthdayActivity.SaveBirthdayTask.TYPE_TWO, selected).execute();
        } else {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onCancel(null);
            }
        }
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        PromptManager.closeProgressDialog();
        // The progress dialog is closed first, so it is not left behind even when the activity is
        // finishing.
        if (activity.isFinishing()) {
            return;
        }
        // An empty or null reply counts as failure: the popup stays open so the user can retry,
        // and the listener is not called. A non-empty reply is shown as a toast before the popup
        // closes and onSuc runs.
        if (TextUtils.isEmpty((String) result)) {
            PromptManager.showToast(activity, "修改失败，请稍后再试");
            return;
        }
        PromptManager.showToast(activity, (String) result);
        popupWindow.dismiss();
        if (listener != null) {
            listener.onSuc(selected);
        }
    }
}

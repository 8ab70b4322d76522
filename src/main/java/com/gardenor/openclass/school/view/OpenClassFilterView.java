/*
 * A full-screen filter panel that posts to /OpenClass/getSearchOptions when it is constructed,
 * then builds a date row and, for each option group, a title followed by a row of toggle cells.
 * Each tap records a value in a map keyed by the group's param. The OK button dismisses the panel
 * and passes filterForm's result to the listener. show and dismiss attach the panel to a parent or
 * detach it, and keep isShowing in step. Until the response arrives there are no cells, so
 * filterForm can only return an empty map.
 */
package com.gardenor.openclass.school.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.binding6.ViewFilterOpenClassBinding;
import app.classroom.AppState;
import resources.R;

/**
 * 公开课筛选面板：上课日期与各项条件（/OpenClass/getSearchOptions），确定后把选中的条件交给监听者。
 * 条件表的键为 "date" 与各行的 param，值为逗号连接的选中值。
 */
public class OpenClassFilterView extends FrameLayout {

    /**
     * Called once per tap on OK, with the map that filterForm built at that moment.
     */
    public interface OnFilterBackListener {
        void onFilterBack(Map<String, String> filterForm);
    }

    /** /OpenClass/getSearchOptions 的 data */
    public static class Options {
        public List<String> dates;
        public List<Param> params;
    }

    public static class Param {
        public String param;
        public String title;
        public List<Item> list;
    }

    public static class Item {
        public String value;
        public String show_name;
    }

    /**
     * Set to true by show and to false by dismiss; it is not changed if the panel is detached some
     * other way.
     */
    public boolean isShowing;

    private final OnFilterBackListener listener;
    private final ViewFilterOpenClassBinding binding;
    /** selected values by param */
    private final Map<String, Set<String>> selected = new HashMap<>();

    public OpenClassFilterView(Context context, OnFilterBackListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.view_filter_openclass, this);
        binding = ViewFilterOpenClassBinding.bind(this);
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.resetText.setOnClickListener(v -> reset());
        binding.okText.setOnClickListener(v -> {
            // dismiss runs before the listener, so inside onFilterBack the panel is already
            // detached and isShowing is false.
            dismiss();
            if (this.listener != null) {
                this.listener.onFilterBack(filterForm());
            }
        });
        // The request starts in the constructor, so every new panel fetches the options again.
        loadOptions();
    }

    private void loadOptions() {
        HttpClient.post(ApiConfig.baseUrl + "/OpenClass/getSearchOptions")
                .addParam("userId", AppState.userId)
                .execute(new BizCallback2<BizResponse<Options>>() {
                    @Override
                    public void onSuccessBiz(BizResponse<Options> response) {
                        // A response that is not a success, or that carries no data, leaves the
                        // panel empty and shows no message.
                        if (response.isSuccess() && response.data != null) {
                            showOptions(response.data);
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String message) {
                        Toast.makeText(getContext(), "网络已断开，请重新连接后刷新", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showOptions(Options options) {
        binding.dateView.setDates(options.dates);
        // Clearing first means that loading options again replaces the groups instead of adding a
        // second copy of them.
        binding.contentLayout.removeAllViews();
        if (options.params == null) {
            return;
        }
        for (Param param : options.params) {
            TextView title = new TextView(getContext());
            title.setText(param.title);
            binding.contentLayout.addView(title);
            LinearLayout row = new LinearLayout(getContext());
            // A group with a null list still gets its title and an empty row.
            if (param.list != null) {
                for (Item item : param.list) {
                    row.addView(createCell(param.param, item));
                }
            }
            binding.contentLayout.addView(row);
        }
    }

    private View createCell(final String param, final Item item) {
        TextView cell = new TextView(getContext());
        cell.setText(item.show_name);
        cell.setPadding(16, 8, 16, 8);
        cell.setTag(param);
        paint(cell, false);
        cell.setOnClickListener(v -> {
            // The set for a param is created on the first tap of any of its values.
            Set<String> values = selected.get(param);
            if (values == null) {
                values = new LinkedHashSet<>();
                selected.put(param, values);
            }
            // This is the same toggle as the date cells: a value that is already chosen is
            // removed, otherwise it is added.
            if (!values.remove(item.value)) {
                values.add(item.value);
            }
            paint(v, values.contains(item.value));
        });
        return cell;
    }

    private static void paint(View cell, boolean on) {
        cell.setBackgroundColor(on ? 0xFFFFA300 : 0xFFF4F4F4);
        ((TextView) cell).setTextColor(on ? Color.WHITE : 0xFF1E1E1E);
    }

    /** The chosen filters; a param with nothing chosen is left out. */
    public Map<String, String> filterForm() {
        // For example, dates A then B, and values 1 then 3 of a param named level, give {"date":
        // "A,B", "level": "1,3"}; HashMap leaves key order unspecified.
        Map<String, String> form = new HashMap<>();
        List<String> dates = binding.dateView.getSelectedDates();
        if (!dates.isEmpty()) {
            form.put("date", TextUtils.join(",", dates));
        }
        for (Map.Entry<String, Set<String>> e : selected.entrySet()) {
            if (!e.getValue().isEmpty()) {
                form.put(e.getKey(), TextUtils.join(",", e.getValue()));
            }
        }
        return form;
    }

    private void reset() {
        selected.clear();
        binding.dateView.reset();
        // The children alternate between title TextViews and row LinearLayouts; the instanceof
        // check skips the titles and repaints only the cells inside the rows.
        for (int i = 0; i < binding.contentLayout.getChildCount(); i++) {
            View row = binding.contentLayout.getChildAt(i);
            if (row instanceof LinearLayout) {
                for (int j = 0; j < ((LinearLayout) row).getChildCount(); j++) {
                    paint(((LinearLayout) row).getChildAt(j), false);
                }
            }
        }
    }

    /** Covers the parent. */
    public void show(ViewGroup parent) {
        // A view can have only one parent, so the panel is detached first; this lets show be
        // called again, even with a different parent, without addView throwing.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // MATCH_PARENT in both directions makes the panel cover the whole parent.
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        isShowing = true;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        isShowing = false;
    }

    /**
     * Cells get their own click handling first, so only touches on empty parts of the panel arrive
     * here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 面板下方的内容不接收触摸
        return true;
    }
}

/*
 * Builds a full-height filter panel for open classes that slides up over the screen, fetches its
 * options from the server when constructed, and collects the user's choices into filterParams. The
 * date row reports selections through its listener, which writes a comma-joined date list under
 * "date". Each server-provided parameter becomes a tag row whose tap handler writes the chosen
 * values under that parameter's key. Reset returns every row to its first tag and empties the map,
 * and the OK button hides the panel and hands the map to the FilterChangeListener.
 */
package com.gardenor.kid.biz.community.school.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.data.OpenClassOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.classroom.AppState;

/**
 * 公开课课程筛选菜单
 */
public class OpenClassFilterView extends FrameLayout implements View.OnClickListener {

    /**
     * Vertical host for the rows; parameter rows are appended after its existing children, which
     * resetFilters relies on.
     */
    private ViewGroup contentView;

    private OpenClassDateFilterView dateView;
    /**
     * Current filter values by request key; it is passed by reference to the listener, so later
     * edits show through.
     */
    public Map<String, String> filterParams = new HashMap<>();
    private FilterChangeListener changeListener;

    /**
     * The options request is sent while the panel is being built, before show is ever called.
     */
    public OpenClassFilterView(Context context, FilterChangeListener listener) {
        super(context);
        this.changeListener = listener;
        initView(context);
        loadOptions();
    }

    private void initView(Context context) {
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.view_school_filter_openclass, this);

        contentView = (ViewGroup) findViewById(R.id.content_view);
        dateView = (OpenClassDateFilterView) findViewById(R.id.dateView);

        findViewById(R.id.btn_close_filter).setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_close_filter:
                dismiss();
                break;

            case R.id.tv_reset:
                resetFilters();
                break;

            // The panel starts hiding before the listener runs, and the map passed is this view's
            // own instance.
            case R.id.tv_ok:
                dismiss();
                if (changeListener != null) {
                    changeListener.onFilterChanged(filterParams);
                }
                break;
        }
    }

    /**
     * Posts the user id to the search-options endpoint. On success the date row and the parameter
     * rows are filled from the response; on failure a short toast is shown.
     */
    private void loadOptions() {
        String api = ApiConfig.baseUrl + "/OpenClass/getSearchOptions";
        HttpClient.post(api)
                .params("userId", AppState.userId)
                .execute(new BizCallback<ApiResponse<OpenClassOptions>>() {
                    @Override
                    public void onSuccessBiz(ApiResponse<OpenClassOptions> result) {
                        applyOptions(result);
                    }

                    public void applyOptions(ApiResponse<OpenClassOptions> result) {
                        // result.data and its options are read without null checks, so a success
                        // response must carry both.
                        dateView.setTimeData(result.data.options.dates);
                        addParamRows(result.data.options.params);
                    }

                    @Override
                    public void onErrorBiz(int code, String message) {
                        Toast.makeText(OpenClassFilterView.this.getContext(), "网络已断开，请重新连接后刷新", Toast.LENGTH_SHORT).show();
                    }
                });

        dateView.setSelectChangeListener(new OpenClassDateFilterView.DateSelectListener() {
            @Override
            public void onSelectChanged(Set<Integer> indexes) {

                // When no dates are chosen, the key is removed rather than left as an empty
                // string.
                if (indexes.isEmpty()) {
                    filterParams.remove("date");
                } else {
                    StringBuilder builder = new StringBuilder();
                    List<OpenClassOptions.DateModel> dateModels = dateView.getTimeData();
                    int i = 0;
                    // Dates follow the set's iteration order, not the row's order; two selections
                    // give their date_time values joined as a,b. The counter i only decides
                    // whether a comma follows.
                    for (Integer index : indexes) {
                        builder.append(dateModels.get(index).date_time);
                        if (i < indexes.size() - 1) {
                            builder.append(",");
                        }
                        i++;
                    }
                    filterParams.put("date", builder.toString());
                }
            }
        });
    }


    /**
     * Adds one inflated row per parameter group: a title plus a TagFlowLayout limited to one
     * selection, with tag 0 preselected. The map gets no entry for a row until one of its tags is
     * tapped.
     */
    private void addParamRows(List<OpenClassOptions.ParamsModel> params) {
        for (int i = 0; i < params.size(); i++) {
            OpenClassOptions.ParamsModel model = params.get(i);
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.cell_openclass_search_options, contentView, false);
            TextView tvTitle = (TextView) cell.findViewById(R.id.tv_option_title);
            TagFlowLayout tagLayout = (TagFlowLayout) cell.findViewById(R.id.tea_type_tags);
            final ParamTagAdapter adapter = new ParamTagAdapter(model.list);
            tagLayout.setMaxSelectCount(1);
            tagLayout.setAdapter(adapter);
            adapter.setSelectedList(new int[]{0});

            tvTitle.setText(model.title);

            tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, final int position, FlowLayout parent) {
                    // Tag 0 acts as the catch-all choice: tapping it clears any other selection,
                    // and tapping any other tag drops 0 from the set.
                    Set<Integer> selectedPositions = tagLayout.getSelectedList();
                    if (position == 0) {
                        selectedPositions.clear();
                        selectedPositions.add(0);
                    } else {
                        selectedPositions.remove(0);
                    }
                    adapter.setSelectedList(selectedPositions);

                    StringBuilder builder = new StringBuilder();
                    int i = 0;
                    // Joins the value of each selected tag with commas; tapping tag 2 so that only
                    // it is selected stores list.get(2).value under model.param.
                    for (Integer index : selectedPositions) {
                        builder.append(model.list.get(index).value);
                        if (i < selectedPositions.size() - 1) {
                            builder.append(",");
                        }
                        i++;
                    }
                    filterParams.put(model.param, builder.toString());
                    return true;
                }
            });

            contentView.addView(cell);
        }
    }

    /**
     * Starts at child 2, treating only children from that index on as parameter rows holding
     * tea_type_tags, and puts each back on tag 0. The map and the date row are then cleared, and
     * neither the date listener nor the change listener is called.
     */
    private void resetFilters() {
        int count = contentView.getChildCount();
        for (int i = 2; i < count; i++) {
            TagFlowLayout tagLayout = (TagFlowLayout) contentView.getChildAt(i).findViewById(R.id.tea_type_tags);
            Set<Integer> selectedPositions = tagLayout.getSelectedList();
            selectedPositions.clear();
            selectedPositions.add(0);
            tagLayout.getAdapter().setSelectedList(selectedPositions);
        }

        filterParams.clear();
        dateView.clearSelection();
    }


    /**
     * Renders each option as an inflated TextView showing its show_name.
     */
    private static class ParamTagAdapter extends TagAdapter<OpenClassOptions.ParamItemModel> {

        public ParamTagAdapter(List<OpenClassOptions.ParamItemModel> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, OpenClassOptions.ParamItemModel itemModel) {
            TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.call_back_item, parent, false);
            tv.setText(itemModel.show_name);
            return tv;
        }
    }

    /**
     * Detaches the panel from any earlier parent, adds it to the given parent at screen height,
     * and slides it up from just below the screen. The listener is cleared because animate()
     * reuses one animator, and the listener set by dismiss would otherwise remove the panel when
     * this slide ends.
     */
    public void show(ViewGroup parent) {
        DisplayMetrics metrics = ((Activity) getContext()).getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, metrics.heightPixels);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, params);
        setTranslationY(metrics.heightPixels);
        animate().translationY(0)
                .setDuration(200)
                .setListener(null)
                .start();
    }

    public void dismiss() {
        // Slides the panel down by the screen height, then removes it from the activity's decor
        // view; this matches show only when show was given that decor view.
        final Activity activity = (Activity) getContext();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        animate().translationY(metrics.heightPixels)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
                        parent.removeView(OpenClassFilterView.this);
                    }
                })
                .start();
    }

    /**
     * Whether the panel is attached to a window, updated by the attach and detach callbacks below.
     */
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    /**
     * Consumes every touch, so taps on empty parts of the panel do not reach views underneath it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public interface FilterChangeListener {

        /**
         * Receives filterParams itself when the user confirms.
         */
        void onFilterChanged(Map<String, String> params);
    }
}

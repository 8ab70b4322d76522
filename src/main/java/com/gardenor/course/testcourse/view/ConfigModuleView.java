/*
 * Renders one configurable course module: a header with a bold title and an optional "more" link,
 * above a horizontally scrollable strip of sub-item views. setData picks the builder for each sub
 * from the module type: video tiles, picture-book covers or full-width combo cards. Each builder
 * stores the sub in a view tag and points clicks at this view. onClick then dispatches on the
 * clicked view's id, either opening a web page or, for playable videos, forwarding the sub to the
 * registered listener. It reports a configuration click event afterwards.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.R2;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;

public class ConfigModuleView extends LinearLayout implements View.OnClickListener {


    /**
     * These sizes are computed once when the class is loaded and are shared by every instance.
     */
    private static final int topPadding = DensityUtils2.dp2px(28);
    private static final int sidePadding = DensityUtils2.dp2px(16);
    private static final int subItemMargin = DensityUtils2.dp2px(12);
    private ViewGroup contentContainer;
    private TextView moreText;
    private TextView titleText;
    private ModuleSubClickListener callback;
    /**
     * Built in initView with the course_intro_default drawable for both placeholder slots and a
     * 12dp value. Book and video thumbnails share it.
     */
    private DisplayImageOptions imageOptions;

    public ConfigModuleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfigModuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfigModuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The card width is the screen's short side minus both side paddings. For example, on a 1080
     * px short side with 16dp equal to 48 px, the width is 1080 - 96 = 984 px. A null bean returns
     * null, which setData skips.
     */
    private View createComboView(ExpClassModuleBean.ModuleSub bean) {
        if (bean == null) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(R2.layout.item_course_combo, null);
        view.setLayoutParams(new LinearLayout.LayoutParams((int) AppInfoUtils.screenShortSide - sidePadding * 2,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> onComboClicked(bean, v));
        TextView titleview = view.findViewById(R2.id.tv_title);
        TextView subtitle = view.findViewById(R2.id.tv_des);
        titleview.setText(bean.title);
        subtitle.setText(bean.subTitle);
        // The tag carries the sub for onClick. The last listener set is this view, so the click is
        // handled only by the rl_combo branch, which requires the inflated root to carry that id.
        view.setTag(bean);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * A missing subtitle hides its TextView. The 12dp right margin spaces the covers in the
     * horizontal strip.
     */
    private View createBookView(ExpClassModuleBean.ModuleSub sub) {
        View view = View.inflate(getContext(), R2.layout.fragment_exp_course_module_huiben_item, null);
        ImageView image = view.findViewById(R2.id.iv_module_hui_ben);
        TextView title = view.findViewById(R2.id.tv_module_hui_ben_title);
        TextView name = view.findViewById(R2.id.tv_module_hui_ben_name);
        ImageLoader.getInstance().displayImage(sub.thumbImg, image, imageOptions);
        title.setText(sub.title);
        if (TextUtils.isEmpty(sub.subTitle)) {
            name.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            name.setText(sub.subTitle);
        }
        // Only the image carries the tag, so the iv_module_hui_ben branch of onClick is what opens
        // the book.
        image.setOnClickListener(this);
        image.setTag(sub);
        view.setOnClickListener(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = subItemMargin;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * A sub of type 2 gets the play-icon overlay. The same type decides in onClick whether the
     * callback runs or a web page opens. No layout params or margin are set, so the inflated
     * layout's defaults apply.
     */
    private View createVideoView(ExpClassModuleBean.ModuleSub sub) {
        View view = View.inflate(getContext(), R2.layout.fragment_exp_course_module_item, null);
        ImageView image = view.findViewById(R2.id.iv_module_sub_video);
        if (sub.type == 2) {
            View view_icon = view.findViewById(R2.id.iv_module_sub_video_icon);
            view_icon.setVisibility(View.VISIBLE);
        }
        TextView name = view.findViewById(R2.id.tv_module_sub_name);
        ImageLoader.getInstance().displayImage(sub.thumbImg, image, imageOptions);
        name.setText(sub.title);
        image.setOnClickListener(this);
        image.setTag(sub);
        return view;
    }

    /**
     * The module value is taken from the parent's type and the title from the parent's name. When
     * parentInfo is null they fall back to an empty string and the sub's own title.
     */
    private void reportSubClick(ExpClassModuleBean.ModuleSub sub) {
        Pair<String, String> version = new Pair<>("version", AppInfoUtils.getVersionName(getContext()));
        Pair<String, String> module = new Pair<>("module",
                sub.parentInfo == null ? "" : String.valueOf(sub.parentInfo.type));
        Pair<String, String> childModule = new Pair<>("child_module", String.valueOf(sub.id));
        Pair<String, String> title = new Pair<>("title", sub.parentInfo == null ? sub.title : sub.parentInfo.name);
        DataCollect.onClickEvent(getContext(), "CK_FREEHOME_CONFIGURATION", version, module, childModule, title);
    }

    /**
     * The header is a FrameLayout with the title at the start and the "more" link at the END
     * gravity. Below it, a HorizontalScrollView without a scrollbar holds contentContainer, whose
     * padding indents only its left edge.
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        imageOptions = PromptManager.getCustomImageOptions(R2.drawable.course_intro_default,
                R2.drawable.course_intro_default, DensityUtils2.dp2px(12));
        FrameLayout headerContainer = new FrameLayout(context);
        headerContainer.setPadding(sidePadding, topPadding, sidePadding, sidePadding);
        titleText = new TextView(context);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(18);
        titleText.setTextColor(0xFF1E1E1E);
        headerContainer.addView(titleText);
        moreText = new TextView(context);
        moreText.setId(R2.id.tag_first);
        // This default text is replaced by module.more in setData. The view is hidden when that
        // value is empty.
        moreText.setText("更多");
        moreText.setTextSize(14);
        moreText.setTextColor(0xFF1E1E1E);
        moreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R2.drawable.icon_exp_module_right_arrow,0);
        moreText.setCompoundDrawablePadding(DensityUtils2.dp2px(2));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        moreText.setGravity(Gravity.CENTER_VERTICAL);
        moreText.setOnClickListener(this);
        headerContainer.addView(moreText, lp);
        addView(headerContainer);
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        contentContainer = new LinearLayout(context);
        contentContainer.setPadding(sidePadding, 0, 0, 0);
        horizontalScrollView.addView(contentContainer);
        addView(horizontalScrollView);
    }

    /**
     * Unlike openWebPage, an empty url shows a toast instead of returning silently, and no page
     * title is set.
     */
    private void onComboClicked(ExpClassModuleBean.ModuleSub sub, View view) {
        if (TextUtils.isEmpty(sub.url)) {
            PromptManager.showToast("网络请求失败，请稍后再试");
            return;
        }
        H5Params params = new H5Params();
        params.url = sub.url;
        params.addShareParamOnEntry = true;
        PageRouterUtil.openWebPage(getContext(), params);
    }

    /**
     * An empty url ends the call with no feedback.
     */
    private void openWebPage(String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        H5Params params = new H5Params();
        params.url = url;
        params.addShareParamOnEntry = true;
        params.title = title;
        PageRouterUtil.openWebPage(getContext(), params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R2.id.tag_first) { //更多
            // setData stores the module in this tag. Before any setData call the tag is null and
            // the click does nothing.
            ExpClassModuleBean.Module module = (ExpClassModuleBean.Module) v.getTag();
            if (module == null) {
                return;
            }
            openWebPage(module.url, module.name);
        } else if (id == R2.id.iv_module_sub_video) {
            ExpClassModuleBean.ModuleSub sub = (ExpClassModuleBean.ModuleSub) v.getTag();
            if (sub == null) {
                return;
            }
            // Type 2 goes to the callback and does nothing when none is set. Other types open the
            // sub's url. The click event is reported in both cases.
            if (sub.type == 2) {
                if (callback != null) {
                    callback.onSubSelected(sub);
                }
            } else {
                openWebPage(sub.url, sub.title);
            }
            reportSubClick(sub);
        } else if (id == R2.id.iv_module_hui_ben) {
            ExpClassModuleBean.ModuleSub sub = (ExpClassModuleBean.ModuleSub) v.getTag();
            if (sub == null) {
                return;
            }
            openWebPage(sub.url, sub.title);
            reportSubClick(sub);
        } else if (id == R2.id.rl_combo) {
            // This event is logged before the tag is checked, so it fires even when no sub is
            // attached.
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_SELLING");
            ExpClassModuleBean.ModuleSub sub = (ExpClassModuleBean.ModuleSub) v.getTag();
            if (sub == null) {
                return;
            }
            openWebPage(sub.url, sub.title);
            reportSubClick(sub);
        }
    }

    public void setCallback(ModuleSubClickListener callback) {
        this.callback = callback;
    }

    /**
     * A null module changes nothing. The title and "more" views hide when their text is empty.
     */
    public void setData(ExpClassModuleBean.Module module) {
        if (module == null) {
            return;
        }
        if (TextUtils.isEmpty(module.name)) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setVisibility(VISIBLE);
            titleText.setText(module.name);
        }
        if (TextUtils.isEmpty(module.more)) {
            moreText.setVisibility(GONE);
        } else {
            moreText.setVisibility(VISIBLE);
            moreText.setText(module.more);
        }
        // The tag is set even when the link is hidden, so a later click always finds the current
        // module.
        moreText.setTag(module);
        // An empty or null list returns before removeAllViews, so children from an earlier call
        // stay in place.
        if (ListUtils.isNullOrEmpty(module.l)) {
            return;
        }
        contentContainer.removeAllViews();
        for (ExpClassModuleBean.ModuleSub sub : module.l) {
            if (sub == null) {
                continue;
            }
            View view = null;
            // Types 11 and 12 build horizontal video tiles, type 6 builds vertical combo cards,
            // and type 20 builds horizontal book covers. Any other type builds nothing. The
            // orientation is reset on each iteration to the same value.
            switch (module.type) {
                case 11:
                case 12:
                    ((LinearLayout) contentContainer).setOrientation(HORIZONTAL);
                    view = createVideoView(sub);
                    break;
                case 6:
                    ((LinearLayout) contentContainer).setOrientation(VERTICAL);
                    view = createComboView(sub);
                    break;
                case 20:
                    ((LinearLayout) contentContainer).setOrientation(HORIZONTAL);
                    view = createBookView(sub);
                    break;
            }
            if (view == null) {
                continue;
            }
            contentContainer.addView(view);
        }
    }

    public interface ModuleSubClickListener {
        void onSubSelected(ExpClassModuleBean.ModuleSub sub);
    }
}

/*
 * Builds a rounded grey card that lists pre-class notice entries, one clickable row per supported
 * item. A caller constructs it, with or without the V2 flag, then sets the appointment id and item
 * callback and passes the data to setData. setData keeps only the five known item ids, builds a
 * row for each, and stores the item in the row's tag. onClick reads that tag back and hands it to
 * handleItemClick. handleItemClick logs a tracking event, then opens a page, exits the app or
 * forwards the item to the callback, depending on the id.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.launcher2.StudyCenterTracker;
import app.res2.R2;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.view.v2.ModuleTitleV2;

import java.util.HashMap;
import java.util.Map;

/**
 * A rounded grey card listing pre-class notice entries. Each row is a TextView whose tag holds its
 * item, and onClick routes rows by the shared id R2.id.tag_first.
 */
public class BeforeNoticeView extends LinearLayout implements View.OnClickListener {

    /**
     * Starts at 16dp. initView raises it to 24dp on tablets before any child is built, so the card
     * sides and every row use the same value.
     */
    private int padding = DensityUtils2.dp2px(16);
    private TextView titleText;
    private ViewGroup itemContainer;
    private ModuleTitleV2 moduleTitle;
    /**
     * Only the two-argument constructor sets this, and it does so before initView runs, so it
     * decides which header is built. Every other constructor leaves it false.
     */
    private boolean isV2;
    /**
     * Sent as "appointment_id" with the non-V2 tracking events. It is null if setAppointId was not
     * called before a click.
     */
    private String appointId;
    private ItemClickListener callback;
    /**
     * These are the same five ids that getItemIcon and handleItemClick handle. setData drops every
     * other id, so each row that is built has both an icon and a click branch.
     */
    private boolean isSupportedItem(int classItemId) {
        return classItemId == 8 ||
                classItemId == 3 ||
                classItemId == 18 ||
                classItemId == 19 ||
                classItemId == 67;
    }

    /**
     * Phones get 16sp text with vertical padding equal to padding (16dp). Tablets get 20sp text
     * with 15dp vertical padding and 24dp horizontal padding. The icon gap is 8dp on phones and
     * 1dp on tablets.
     */
    private TextView createItemView(ExpClassBean.BeforeClassNoticeItem item) {
        boolean isphone = !DensityUtils2.isPad(getContext());
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(padding, isphone ? padding : DensityUtils2.dp2px(15), padding, isphone ? padding : DensityUtils2.dp2px(15));
        textView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Every row shares this id. onClick uses it to recognise a row click and reads the item
        // back from the tag set just below.
        textView.setId(R2.id.tag_first);
        textView.setText(item.name);
        textView.setTag(item);
        textView.setTextColor(0xFF1E1E1E);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isphone ? 16 : 20);
        textView.setOnClickListener(this);
        // A result of 0 leaves the left side without a drawable. The right arrow is always set.
        int icon = getItemIcon(item.classItemId);
        int paddingdp = DensityUtils2.dp2px(isphone ? 8 : 1);
        textView.setCompoundDrawablePadding(paddingdp);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, R2.drawable.exp_course_right_arrow,0);
        return textView;
    }

    private int getItemIcon(int classItemId) {
        switch (classItemId) {
            case 18:
                return R2.drawable.icon_class_zhiling;
            case 19:
                return R2.drawable.icon_wechat_service;
            case 8:
                return R2.drawable.icon_ac_ipad;
            case 67:
                return R2.drawable.icon_study_center;
            case 3:
                return R2.drawable.icon_before_class;
            default:
                return 0;
        }

    }


    /**
     * Each branch logs first and then acts. In V2 every logged branch reports CK_FREEHOME_GUIDE_A
     * with a "state" value of 0 to 3 that differs per item id. The older layout logs a separate
     * event per item, carrying the appointment id.
     */
    private void handleItemClick(ExpClassBean.BeforeClassNoticeItem item) {
        // This local pair shadows the field. It is built once per click and shared by the non-V2
        // branches.
        Pair<String, String> appointId = new Pair<>("appointment_id", this.appointId);
        switch (item.classItemId) {
            case 8:
                if (isV2) {
                    DataCollect.onClickEvent(getContext(),"CK_FREEHOME_GUIDE_A",new Pair<String,String>("state","0"));
                } else {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_DOWNLOAD", appointId);
                }
                H5Params params = new H5Params();
                params.url = item.url;
                params.title = item.name;
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getContext(), params);
                break;
            case 19:
                if (isV2) {
                    DataCollect.onClickEvent(getContext(),"CK_FREEHOME_GUIDE_A",new Pair<String,String>("state","3"));
                } else {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_SRVICE_ON", appointId);
                    DataCollect.onPvEvent(getContext(), "CK_ACCOUNT_WECHAT");
                }
                PageRouterUtil.openBindingWeChatAccountActivity(getContext());
                break;
            case 3:
                if (isV2) {
                    DataCollect.onClickEvent(getContext(),"CK_FREEHOME_GUIDE_A",new Pair<String,String>("state","2"));
                } else {
                    Pair<String,String> progress = new Pair<>("progress","0");
                    DataCollect.onClickEvent(getContext(),"CK_FREEHOME_PREPARE",appointId,progress);
                }
                // The tracking event has already fired at this point. An empty videoUrl ends the
                // click here, so the callback never sees the item.
                if (TextUtils.isEmpty(item.videoUrl)) {
                    return;
                }
                if (callback != null) {
                    callback.onItemClick(item);
                }
                break;
            case 67:
                // With subType 2 the app exits, and any other subType opens the study center with
                // the item url. The page-view event below is logged after either branch, with
                // client_name set to Pad or Phone.
                if (item.subType == 2) {
                    AppExitUtil.exitApp(getContext());
                } else {
                    StudyCenterTracker.openStudyCenter(getContext(), item.url);
                }
                Map<String, String> param = new HashMap<>();
                param.put("client_name",DensityUtils2.isPad(AppInfoUtils.getAppContext()) ? "Pad" : "Phone");
                DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "CK_learning_center_download_before_class",param);
                break;
            case 18:
                if (isV2) {
                    DataCollect.onClickEvent(getContext(),"CK_FREEHOME_GUIDE_A",new Pair<String,String>("state","1"));
                } else {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_INSTRUCTION", appointId, new Pair<String, String>("progress", "0"));
                }
                // Same rule as for id 3: an empty videoUrl returns after logging and skips the
                // callback.
                if (TextUtils.isEmpty(item.videoUrl)) {
                    return;
                }
                if (callback != null) {
                    callback.onItemClick(item);
                }
                break;
        }
    }

    public BeforeNoticeView(Context context) {
        super(context);
        initView(context);
    }


    /**
     * isV2 must be assigned before initView, because initView reads it to choose between
     * ModuleTitleV2 and the plain bold title.
     */
    public BeforeNoticeView(Context context, boolean isV2) {
        super(context);
        this.isV2 = isV2;
        initView(context);
    }

    public BeforeNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BeforeNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * On tablets the padding is updated before it is used for the card padding here and for rows
     * later. The card's bottom padding is 0. In V2 the top padding is also 0, and the module
     * title's own 50dp top margin supplies that space instead.
     */
    private void initView(Context context) {
        if (DensityUtils2.isPad(context)){
            padding = DensityUtils2.dp2px(24);
        }
        setOrientation(VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xfff4f4f4);
        drawable.setCornerRadius(DensityUtils2.dp2px(16));
        setBackground(drawable);
        setPadding(padding, isV2 ? 0 : padding, padding, 0);
        if (isV2) {
            moduleTitle = new ModuleTitleV2(getContext());
            LayoutParams titlelp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            titlelp.topMargin = DensityUtils2.dp2px(50);
            titlelp.bottomMargin = DensityUtils2.dp2px(20);
            moduleTitle.setLayoutParams(titlelp);
            moduleTitle.setId(R2.id.HOME_TITLE_ID);
            addView(moduleTitle);
        } else {
            titleText = new TextView(context);
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleText.setPadding(0, 0, 0, padding);
            titleText.setTextSize(18);
            titleText.setTextColor(0xFF1E1E1E);
            addView(titleText);
        }


        // This is the white rounded inner panel that holds the rows. setData clears and refills it
        // on each call.
        itemContainer = new LinearLayout(context);
        ((LinearLayout) itemContainer).setOrientation(VERTICAL);
        itemContainer.setBackgroundResource(R2.drawable.white_round_shape);
        addView(itemContainer);
    }

    @Override
    public void onClick(View v) {
        // Only rows carry this id. The cast relies on createItemView having stored a
        // BeforeClassNoticeItem in the tag.
        if (v.getId() == R2.id.tag_first) {
            handleItemClick((ExpClassBean.BeforeClassNoticeItem) v.getTag());
        }
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }

    public void setCallback(ItemClickListener callback) {
        this.callback = callback;
    }

    /**
     * A null bean or an empty list returns without touching the view, so earlier content stays.
     * The name goes to whichever header initView created.
     */
    public void setData(ExpClassBean.BeforeClassNotice bean) {
        if (bean == null || ListUtils.isNullOrEmpty(bean.l)) {
            return;
        }
        if (titleText != null) {
            titleText.setText(bean.name);
        } else {
            if (moduleTitle != null) {
                moduleTitle.setTexts(bean.name, "", "");
            }
        }
        if (itemContainer != null) {
            itemContainer.removeAllViews();
        }
        // index counts only the rows actually built, so every supported row after the first gets
        // the top-line background. For example, with ids 8, 99, 3, id 99 is skipped and the row
        // for 3 is at index 1, so it gets the line.
        int index = 0;
        for (ExpClassBean.BeforeClassNoticeItem classNoticeItem : bean.l) {
            if (!isSupportedItem(classNoticeItem.classItemId)) {
                continue;
            }
            TextView textView = createItemView(classNoticeItem);
            if (index > 0) {
                textView.setBackgroundResource(R2.drawable.bg_text_with_top_line);
            }
            ++index;
            if (textView == null) {
                continue;
            }
            itemContainer.addView(textView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ExpClassBean.BeforeClassNoticeItem item);
    }
}

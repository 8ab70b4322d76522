/*
 * Runs a bottom bar of four tabs, each an animated icon above a text label, that marks one tab as
 * checked and reports taps. The constructor inflates the layout, tags each tab with its index
 * string and routes all four clicks to onClick. onClick parses that tag into an index for
 * setSelectedIndex. setSelectedIndex restyles the bar through setCheckedItem, then, when a
 * listener is set, raises flags on the shared AppState and calls the listener.
 */
package com.gardenor.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.common.utils.ParseUtils;

import app.classroom.AppState;
import res.R;

/**
 * New Tabbar.
 */
public class TabbarViewNew extends LinearLayout implements android.view.View.OnClickListener {

    private OnCheckedChangeListener checkedListener;

    private LottieAnimationView homeIcon;
    private LottieAnimationView bespokeIcon;
    private LottieAnimationView schoolIcon;
    private LottieAnimationView accountIcon;

    private TextView courseText;
    public TextView bespokeText;
    private TextView openClassText;
    private TextView accountText;

    private int selectedColor;
    private int normalColor;

    /**
     * 学生中心新消息提示.
     */
    private View messageRemind;

    /**
     * Starts at -1 so that the first setCheckedItem call with any index from 0 to 3 restyles the
     * bar.
     */
    private int checkedIndex = -1;// 最新被点击的的位置

    public View schoolTab;

    public TabbarViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_tabbar, this);
        View homeTab = findViewById(R.id.ll_course);
        View bespokeTab = findViewById(R.id.ll_bespoke);
        schoolTab = findViewById(R.id.ll_school);
        View accountTab = findViewById(R.id.ll_account);
        // Tab indexes live under the tag_first key so they don't collide with the plain tag set on
        // the school tab below.
        homeTab.setTag(R.id.tag_first, "0");
        bespokeTab.setTag(R.id.tag_first, "1");
        schoolTab.setTag(R.id.tag_first, "2");
        accountTab.setTag(R.id.tag_first, "3");
        schoolTab.setTag(getResources().getString(R.string.new_user_guide_picture_book_library));
        homeIcon = (LottieAnimationView) findViewById(R.id.home_lottieview);
        bespokeIcon = (LottieAnimationView) findViewById(R.id.bespoke_lottieview);
        schoolIcon = (LottieAnimationView) findViewById(R.id.school_lottieview);
        accountIcon = (LottieAnimationView) findViewById(R.id.account_lottieview);

        bespokeIcon.setScale(0.5f);
        schoolIcon.setScale(0.5f);
        homeIcon.setScale(0.5f);
        accountIcon.setScale(0.5f);

        courseText = (TextView) findViewById(R.id.tv_course);
        bespokeText = (TextView) findViewById(R.id.tv_bespoke);
        openClassText = (TextView) findViewById(R.id.tv_openclass);
        accountText = (TextView) findViewById(R.id.tv_account);

        homeTab.setOnClickListener(this);
        bespokeTab.setOnClickListener(this);
        schoolTab.setOnClickListener(this);
        accountTab.setOnClickListener(this);

        selectedColor = context.getResources().getColor(R.color.color_1E1E1E);
        normalColor = context.getResources().getColor(R.color.color_999999);
        messageRemind = findViewById(R.id.message_remind);
    }

    /**
     * Every icon is stopped and rewound to frame 0 before one animation plays, so a previously
     * checked tab doesn't keep its animated state. Any index other than 0, 1 or 2 plays the
     * account icon, while a label gets the selected color only for an exact match of 0 to 3.
     */
    private void updateCheckedTab(int index) {
        homeIcon.cancelAnimation();
        bespokeIcon.cancelAnimation();
        schoolIcon.cancelAnimation();
        accountIcon.cancelAnimation();

        homeIcon.setFrame(0);
        bespokeIcon.setFrame(0);
        schoolIcon.setFrame(0);
        accountIcon.setFrame(0);

        if (index == 0) {
            homeIcon.playAnimation();
        } else if (index == 1) {
            bespokeIcon.playAnimation();
        } else if (index == 2) {
            schoolIcon.playAnimation();
        } else {
            accountIcon.playAnimation();
        }

        // 文字颜色更换
        courseText.setTextColor(index == 0 ? selectedColor : normalColor);
        bespokeText.setTextColor(index == 1 ? selectedColor : normalColor);
        openClassText.setTextColor(index == 2 ? selectedColor : normalColor);
        accountText.setTextColor(index == 3 ? selectedColor : normalColor);
    }

    @Override
    public void onClick(View v) {
        // A missing or unparsable tag falls back to tab 0.
        setSelectedIndex(ParseUtils.parseIntOr((String) v.getTag(R.id.tag_first), 0));
    }

    /**
     * 设置选中项.
     */
    public void setCheckedItem(int item) {
        // Repeating the current index skips the restyle, which would otherwise replay the icon
        // animation.
        if (item == checkedIndex) {
            return;
        }
        checkedIndex = item;
        updateCheckedTab(item);
    }

    /**
     * 显示新消息提示.
     */
    public void setNewMessageMarkVisible(boolean show) {
        messageRemind.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    /**
     * The bar is restyled even without a listener, but the AppState flags and the callback need
     * one. Home and school flags are raised only when AppState.currentTab already equals the
     * index, that is, a tap on the tab already shown. Bespoke and account flags are set on every
     * selection, and the listener is called even when the index did not change.
     */
    public void setSelectedIndex(int index) {
        setCheckedItem(index);
        if (checkedListener != null) {
            switch (index) {
            case 0:
                if (AppState.currentTab == index) {
                    AppState.homeTabReselected = true;
                }
                break;
            case 1:
                AppState.bespokeTabClicked = true;
                break;
            case 2:
                if (AppState.currentTab == index) {
                    AppState.schoolTabReselected = true;
                }
                break;
            case 3:
                AppState.accountTabClicked = true;
                break;

            default:
                break;
            }
            checkedListener.onCheckedChanged(index);
        }
    }

    public interface OnCheckedChangeListener {
        /**
         * 选项卡被选中.
         * 
         * @param index
         *            被选中项的拨片位置号 {0,1,2,3}.
         */
        public void onCheckedChanged(int index);
    }

}

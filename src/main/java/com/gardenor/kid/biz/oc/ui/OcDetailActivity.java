/*
 * Lets the user pick an open-class time slot for DAY days and book it. OcDetailViewModel loads
 * picker data: its dates fill two date rows, one in the page and one in a bar shown when the top
 * scroll view reports touching the top, and its slots fill the time picker. The two rows mirror
 * each other's horizontal scroll, and the title bar color follows the vertical scroll. Choosing a
 * slot stores its class id, and the follow button submits it. A non-null booking result opens the
 * success page and closes this one.
 */
package com.gardenor.kid.biz.oc.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.OpenClassFollowBean;
import com.gardenor.kid.biz.oc.viewmodel.OcDetailViewModel;
import com.gardenor.kid.biz.oc.data.OcAppointSucBean;
import com.gardenor.kid.biz.oc.data.OcPickerData;
import com.gardenor.kid.biz.oc.view.OcDatePickerView;
import com.gardenor.kid.biz.oc.view.OcTimePickerView;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.view.MyHorizontalScrollView;
import com.gardenor.kid.view.MyVerticalScrollView;

public class OcDetailActivity extends AbsLifecycleActivity {
    /**
     * Number of days requested from the view model on every load and every retry.
     */
    public static final int DAY = 7;

    @BindView(R.id.sc_oc_top)
    MyVerticalScrollView mScOcTop;
    @BindView(R.id.activity_detail_oc_top)
    View mLayoutOcTop;
    @BindView(R.id.sc_oc_date_picker_view)
    MyHorizontalScrollView mScOcDatePickerView;
    @BindView(R.id.tv_oc_conntent)
    TextView mTvOcContent;
    @BindView(R.id.tv_oc_expand)
    TextView mTvOcExpand;
    @BindView(R.id.oc_date_picker_view)
    OcDatePickerView mLayoutDatePickerView;
    @BindView(R.id.oc_time_picker_view)
    OcTimePickerView mLayoutTimePickerView;
    @BindView(R.id.sc_oc_date_picker_bar)
    MyHorizontalScrollView mScOcDatePickerBar;
    @BindView(R.id.oc_date_picker_bar)
    OcDatePickerView mLayoutDatePickerBar;

    private int mDeltaY = 0;
    /**
     * Cached pixel height for the time picker; 0 or less means it is recomputed on the next call.
     */
    private int timeHeight = 0;
    private OcDetailViewModel mOdVm;
    /**
     * Class id of the selected slot. It stays null until the time picker reports a selection, and
     * the follow button refuses to submit while it is empty.
     */
    String mClassId;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        initTitle("选择上课时间");
        showBottomLine(false);
        setTitlebarColor(0xFFFFDD23);
        // The time picker is registered as its own click listener.
        mLayoutTimePickerView.setOnClickListener(mLayoutTimePickerView);
        mScOcTop.setHeadLayout(mLayoutOcTop);
        mScOcTop.setLayoutListener(new MyVerticalScrollView.LayoutStateListener() {

            @Override
            public void changeLayoutState(boolean touchTop) {
                // The bar switches between VISIBLE and INVISIBLE, so it keeps its space in the
                // layout even while hidden.
                if (touchTop) {
                    mScOcDatePickerBar.setVisibility(View.VISIBLE);
                } else {
                    mScOcDatePickerBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        //保证上下两排的选择的日期选项一致
        ScrollSyncListener pickerSyncListener =
                new ScrollSyncListener(mScOcDatePickerView),
                pickerBarSyncListener = new ScrollSyncListener(mScOcDatePickerBar);
        // The listeners are crossed: the bar's listener moves the in-page row, and the in-page
        // row's listener moves the bar.
        mScOcDatePickerBar.setScrollChangedListener(pickerSyncListener);
        mScOcDatePickerView.setScrollChangedListener(pickerBarSyncListener);
        mScOcTop.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                initDeltaY();
                // Same color ramp as the success page but with no title fade. Example at density 2
                // with an 88px title bar: mDeltaY = 310 - 88 = 222, so scrollY 111 gives percent
                // 0.5, green 237 and blue 145. Beyond 222px the percent clamps to 1, the bar turns
                // white and the bottom line shows.
                float percent = scrollY * 1.0f / mDeltaY;
                if (percent > 1f) {
                    showBottomLine(true);
                    percent = 1f;
                } else {
                    showBottomLine(false);
                }
                int color = Color.argb(255,
                        255, (int) (220 + 35 * percent), (int) (35 + 220 * percent));
                setTitlebarColor(color);
            }
        });
        mLayoutTimePickerView.setOnItemSelectedListener(new OcTimePickerView.TimeSlotSelectListener() {
            @Override
            public void onItemSelected(String classId) {
                mClassId = classId;
            }
        });
    }

    private void initDeltaY() {
        if (mDeltaY == 0) {
            // Uses the title bar's measured height. If that height is read before layout it is 0
            // and the full 155dp is used, and that value is kept because it is non-zero.
            mDeltaY = DensityUtil.dpToPx(155.0F) - getTitleBar().getHeight();
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        // The view model and its observers must exist before loadData or onRetry runs, since both
        // call mOdVm.
        mOdVm = createStateful(OcDetailViewModel.class);
        dataObserver();
    }

    // 选择时间的view高度为内容区高度减去标题栏高度、底部高度及上下边距
    private int initTimePickerHeight() {
        // Example at density 3: content 1920px, title bar 132px, bottom 216px and padding 132 + 2
        // × 21 = 174px give 1920 - 132 - 216 - 174 = 1398px.
        if (timeHeight <= 0) {
            int titleHeight = getTitleBar().getHeight();
            int paddingY = DensityUtil.dpToPx(44.0F) + DensityUtil.dpToPx(7.0F) * 2;
            int bottomHeight = DensityUtil.dpToPx(72.0F);
            // The content view's height is known only after layout; read earlier it is 0, and the
            // non-positive result is recomputed on a later call.
            int windHeigth = findViewById(android.R.id.content).getHeight();
            timeHeight = windHeigth - titleHeight - bottomHeight - paddingY;
        }
        return timeHeight;
    }

    private void dataObserver() {
        mOdVm.pickerData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                OcPickerData data = (OcPickerData) o;
                int timeHeight = initTimePickerHeight();
                // Both rows get the same date list, so their mirrored scroll positions line up.
                mLayoutDatePickerBar.setDates(data.dates);
                mLayoutDatePickerView.setDates(data.dates);
                mLayoutTimePickerView.setMaxHeight(timeHeight);
                mLayoutTimePickerView.setSlots(data.slots);
            }
        });
        mOdVm.followData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                OpenClassFollowBean data = (OpenClassFollowBean) o;
                // Each change of followData calls follow with whichever slot is selected at that
                // moment, which may still be null.
                mOdVm.follow(mClassId);
            }
        });
        mOdVm.appointData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                OcAppointSucBean data = (OcAppointSucBean) o;
                // A null result still closes the progress dialog opened in onClick and finishes
                // the page, but does not open the success page.
                if (data == null) {
                    PromptManager.closeProgressDialog();
                    finish();
                    return;
                }
                PromptManager.closeProgressDialog();
                // Finishing after the navigation removes this page from the back stack.
                AppNavigator.openAppointSuccess(OcDetailActivity.this, data);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        mOdVm.loadPickerData(DAY);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        mOdVm.loadPickerData(DAY);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_do_follow) {
            // If no slot is chosen, a prompt is shown and nothing is submitted.
            if (TextUtils.isEmpty(mClassId)) {
                PromptManager.showToast("请至少选择一个时间");
                return;
            }
            // The dialog stays up until an appointData result arrives and the observer closes it.
            PromptManager.showProgressDialog(this, true);
            mOdVm.submitAppoint(mClassId);
        } else if (viewId == R.id.tv_oc_expand) {
            // A limit of 1 line or fewer counts as collapsed. Expanding raises the limit to
            // Integer.MAX_VALUE and swaps the label and the arrow icon; collapsing returns to 1
            // line.
            if (mTvOcContent.getMaxLines() <= 1) {
                mTvOcContent.setMaxLines(Integer.MAX_VALUE);
                mTvOcExpand.setText("收起");
                mTvOcExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
            } else {
                mTvOcContent.setMaxLines(1);
                mTvOcExpand.setText("展开");
                mTvOcExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
            }
        } else {
            // Any other id is handled by the base class.
            super.onClick(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_oc;
    }

    /**
     * Mirrors one horizontal scroll view onto another: syncScroll moves the held view to the
     * position reported by the other view.
     */
    private static class ScrollSyncListener implements MyHorizontalScrollView.ScrollChangedListener {

        MyHorizontalScrollView scrollView;

        public ScrollSyncListener(MyHorizontalScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void syncScroll(int x, int y, int oldX, int oldY) {
            // The scroll is skipped when the position already matches, which stops the two crossed
            // listeners from calling each other back and forth.
            if (scrollView.getScrollX() != x || scrollView.getScrollY() != y) {
                scrollView.scrollTo(x, y);
            }
        }
    }
}

/*
 * Shows a schedule module as a titled block with a swipeable pager of course cards and a page
 * indicator. Construction inflates the layout, binds the fields, gives the pager a private
 * PagerAdapter, links the indicator to the pager, and sends clicks on the "more" text and icon to
 * the course list. setScheduleModule fills the header from the module, hands its list to the
 * adapter and refreshes the pager. The adapter builds one view per PayCourseBean according to its
 * scheduleType.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.bean.ScheduleModule;

import java.util.List;

import app.res2.R2;

/**
 *   排课的模块
 */

public class CourseModuleView extends FrameLayout implements View.OnClickListener {
    private CourseModulePagerAdapter adapter;
    @BindView(R2.id.tv_module_name)
    TextView tvModuleName;
    @BindView(R2.id.tv_module_more)
    TextView tvModuleMore;
    @BindView(R2.id.view_pager)
    AutoHeightViewPager viewPager;
    @BindView(R2.id.viewpager_indicator)
    ViewPagerIndicator viewpagerIndicator;
    @BindView(R2.id.tv_schedule_num)
    TextView tvScheduleNum;
    @BindView(R2.id.icon_more)
    ImageView ivMore;
    private ScheduleModule scheduleModule;

    public CourseModuleView(@NonNull Context context) {
        this(context, null);
    }

    public CourseModuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseModuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R2.layout.v_course_module, this);
        ButterKnife.bind(this);
        // The adapter starts with no data, so the pager has no pages until setScheduleModule
        // supplies a list.
        adapter = new CourseModulePagerAdapter(getContext());
        viewPager.setAdapter(adapter);
        viewpagerIndicator.setupViewPager(viewPager);
        tvModuleMore.setOnClickListener(this);
        ivMore.setOnClickListener(this);
    }

    public View getMoreView() {
        return tvModuleMore;
    }

    public View getPageView() {
        return viewPager;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The text and the icon both open the course list and log the same click event.
        if (vId == R2.id.tv_module_more || vId == R2.id.icon_more) {
            PageRouterUtil.openCourseList(getContext());
            DataCollect.onClickEvent(getContext(), "CK_PAYHOME_TIMATABLE");
        }
    }

    public void setScheduleModule(ScheduleModule scheduleModule) {
        if (scheduleModule == null) {
            return;
        }
        // The module is stored even when its list is null, but in that case the header and pager
        // are left unchanged.
        this.scheduleModule = scheduleModule;
        if (scheduleModule.scheduleList == null) {
            return;
        }
        // A count of 3 becomes "（3节）". Zero or a negative count clears the label.
        tvScheduleNum.setText(scheduleModule.scheduleNum > 0 ?  "（" + scheduleModule.scheduleNum + "节）" : "");
        tvModuleName.setText(scheduleModule.scheduleName);
        tvModuleMore.setText(scheduleModule.scheduleMore);
        // setData only swaps the list reference. notifyDataSetChanged makes the pager query
        // getCount and getItemPosition again, and because that returns POSITION_NONE every page is
        // recreated.
        adapter.setData(scheduleModule.scheduleList);
        adapter.notifyDataSetChanged();
        // The indicator is hidden for zero or one page.
        viewpagerIndicator.setVisibility(adapter.getCount() < 2 ? GONE : VISIBLE);
        viewpagerIndicator.setupViewPager(viewPager);
        int total = scheduleModule.scheduleList == null ? 0 : scheduleModule.scheduleList.size();
        // Goes back to the first page whenever the new list is non-empty.
        if (total > 0 ) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * An inner class, so it can call the outer view's getContext for logging. data is the list
     * last passed to setData, held as is and not copied.
     */
    private class CourseModulePagerAdapter extends PagerAdapter {

        private Context context;
        private List<PayCourseBean> data;
        private int itemCount;

        public CourseModulePagerAdapter(Context context) {
            this.context = context;
        }


        @Override
        public int getItemPosition(@NonNull Object object) {
            // Always POSITION_NONE, so after notifyDataSetChanged the pager discards and rebuilds
            // every page instead of reusing them.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The pager asks only for positions below getCount, so data is non-null whenever this
            // runs.
            PayCourseBean data = this.data.get(position);

            View view = null;

            // Types 1 and 4 get their own card views. Types 2, 3 and 10 share PayCourseGuideView
            // and differ only in the page-view event they log. Every card also carries its bean as
            // its tag.
            switch (data.scheduleType) {
                case 1:
                    Course1V1ItemView course1V1ItemView = new Course1V1ItemView(context);
                    course1V1ItemView.setItemData(data.scheduleCourBean);
                    course1V1ItemView.setTag(data);
                    styleItemView(course1V1ItemView);
                    view = course1V1ItemView;
                    break;
                case 2:
                    PayCourseGuideView courseGuideView = new PayCourseGuideView(context);
                    courseGuideView.setData(data);
                    courseGuideView.setTag(data);
                    view = courseGuideView;
                    // This page-view event fires each time the page is built. Because of
                    // POSITION_NONE, that includes every data refresh.
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_RECOMMENDCLASS");
                    break;
                case 3:
                    PayCourseGuideView payCourseGuideView = new PayCourseGuideView(context);
                    payCourseGuideView.setData(data);
                    payCourseGuideView.setTag(data);
                    view = payCourseGuideView;
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_RECOMMENDIUR");
                    break;
                case 4:
                    AllCourseView allCourseView = new AllCourseView(context);
                    allCourseView.setItemData(data);
                    allCourseView.setTag(data);
                    // A single page gets 54 passed to setPadding, and a page among several gets 0.
                    if (getCount() == 1) {
                        allCourseView.setPadding(54);
                    } else {
                        allCourseView.setPadding(0);
                    }
                    view = allCourseView;
                    break;
                case 10:
                    Pair<String, String> pair = new Pair<>("book_id", "" + data.bookId);
                    DataCollect.onPvEvent(getContext(), "PG_CTP_HOMEPAGE", pair);
                    PayCourseGuideView courseNextNeedView = new PayCourseGuideView(context);
                    courseNextNeedView.setData(data);
                    courseNextNeedView.setTag(data);
                    view = courseNextNeedView;
                    break;
                default:
                    break;
            }
            // An unknown type gets an empty placeholder View, so there is still one page per bean
            // and positions stay aligned.
            if (view == null) {
                view = new View(context);
            }
            // The returned view also serves as the page key. isViewFromObject matches it by
            // identity, and destroyItem removes it.
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        /**
         * Adjusts a Course1V1ItemView for the pager: it sets the date color and turns off
         * ellipsizing, uses a normal-weight course name, and stretches the whole-card container to
         * the page height.
         */
        private void styleItemView(View view) {
            if (view == null) {
                return;
            }
            TextView tvCourseDate = view.findViewById(R2.id.tv_course_date);
            tvCourseDate.setTextColor(getContext().getResources().getColor(R2.color.titleWordColor));
            tvCourseDate.setEllipsize(null);

            TextView courseName = view.findViewById(R2.id.tv_course_name);
            courseName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            View viewWhole = view.findViewById(R2.id.ll_whole);
            // Existing params keep their width and other fields and only change height. Missing
            // params are created as MATCH_PARENT in both directions.
            ViewGroup.LayoutParams layoutParams = viewWhole.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            viewWhole.setLayoutParams(layoutParams);

        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view instantiateItem added, since that view was the returned key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return data == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        public void setData(List<PayCourseBean> data) {
            this.data = data;
        }
    }
}

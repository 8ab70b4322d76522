/*
 * Shows the details of one one-to-many lesson for an appointment id and sets up its playback and
 * highlights cells from a server menu list. initParam creates the view model and subscribes to
 * lookbackInfo before reading arguments, so the observer exists even without a bundle. loadData
 * shows the loading state and requests data for appointId. Each delivery hides the loading state
 * and shows the error page on null, or draws the bean through renderDetail, which hands the cell
 * setup to renderRecordItems.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.LookbackOneToManyBean;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.kid.biz.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.util.CancelTimeUtil;

import java.util.List;

public class MultiCourseDetailFragment extends AbsLifecycleFragment {

    @BindView(R.id.tv_level_course_detail)
    TextView mTvLevel;
    @BindView(R.id.tv_unit_course_detail)
    TextView mTvUnit;
    @BindView(R.id.tv_lesson_course_detail)
    TextView mTvLesson;
    @BindView(R.id.iv_tea_pic_course_detail)
    WebImageView mIvTeaPic;
    @BindView(R.id.tv_tea_name_course_detail)
    TextView mTvTeaName;
    @BindView(R.id.tv_date_course_detail)
    TextView mTvDate;
    @BindView(R.id.tv_cancel_notice)
    TextView mTvCancelNotice;

    @BindView(R.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;
    @BindView(R.id.cell_course_wonderful)
    CourseDetailCellView mCourseWonderfulCellView;
    private CourseDetailViewModel viewModel;

    /**
     * Stays null when no arguments were given and is still passed to loadLookbackInfo.
     */
    private String appointId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_multi;
    }

    @Override
    public void initView(View rootView) {
        if (rootView == null) return;
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initParam(Bundle bundle) {
        viewModel = createStateful(CourseDetailViewModel.class);
        viewModel.lookbackInfo.observe(this, new Observer<LookbackOneToManyBean>() {
            @Override
            public void onChanged(LookbackOneToManyBean detailBean) {
                onDetailLoaded(detailBean);
            }

            public void onDetailLoaded(LookbackOneToManyBean detailBean) {
                hidePageLoading();
                // 详情信息
                if (detailBean == null) {
                    showPageErrorDefault();
                    return;
                }
                renderDetail(detailBean);
            }
        });

        // The arguments are read after observer registration, so a null bundle leaves appointId
        // null but viewModel ready for loadData.
        if (bundle == null) {
            return;
        }
        appointId = bundle.getString("key_appoint_id");
    }

    private void renderDetail(LookbackOneToManyBean detail) {
        mTvLevel.setText(detail.courseLevel);
        mTvUnit.setText(detail.lessonName);
        // The lesson line is always hidden here; level and unit text fill the header instead.
        mTvLesson.setVisibility(View.GONE);
        mIvTeaPic.loadImage(detail.teacherPic, R.drawable.tea);
        mTvTeaName.setText(detail.teacherName);
        String dateStr = CancelTimeUtil.formatCourseTime(detail.startTime, detail.endTime);
        mTvDate.setText(String.format("上课时间：%s", dateStr));

        // 不出现或者显示文案
        if (!TextUtils.isEmpty(detail.showTip)) {
            mTvCancelNotice.setVisibility(View.VISIBLE);
            mTvCancelNotice.setText(detail.showTip);
        }

        renderRecordItems(detail.menus);
    }

    @Override
    public void loadData() {
        showPageLoading();
        viewModel.loadLookbackInfo(appointId);
    }

    private void renderRecordItems(List<RecordItem> items) {
        // A null list counts as empty, null entries are skipped and types other than "lookBack"
        // and "wonderful" are ignored. For menus of lookBack with isShow 0 and wonderful with
        // isShow 1, playback is hidden and highlights shown. A repeated type is decided by its
        // last entry, and a cell whose type never appears keeps its current visibility.
        int size = items == null ? 0 : items.size();
        for (int i = 0; i < size; i++) {
            RecordItem item = items.get(i);
            if (item == null) {
                continue;
            }
            // 课程回放
            if (TextUtils.equals(item.type, "lookBack")) {
                mCourseRecordCellView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                // 课程回放
                mCourseRecordCellView.setTag(item);
                // The cell's state display comes straight from the item's statusText.
                mCourseRecordCellView.setStateRes(item.statusText);

            } else if (TextUtils.equals(item.type, "wonderful")) {
                // 课程精彩回顾
                mCourseWonderfulCellView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                mCourseWonderfulCellView.setTag(item);
                mCourseWonderfulCellView.setStateRes(item.statusText);
            }
        }
    }
}

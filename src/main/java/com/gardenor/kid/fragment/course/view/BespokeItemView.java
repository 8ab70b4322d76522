/*
 * List item that shows a booking prompt. setItemData renders tipText with the first '#' replaced
 * by the number field, enlarged and coloured, and shows tipTextDesc beneath it. Tapping the
 * booking button switches the home screen to tab 1.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.activity.HomeActivity;
import com.gardenor.kid.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.item.ItemDataView;

/**
 * 课表列表预约条目
 */
public class BespokeItemView extends BaseItemView implements View.OnClickListener, ItemDataView {

    private TextView remainingText;
    private TextView tipDescText;
    private TextView bespokeButton;

    public BespokeItemView(Context context) {
        super(context);
    }

    public BespokeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BespokeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        View view = View.inflate(context, R.layout.itemview_bespoke, this);
        remainingText = (TextView) view.findViewById(R.id.tv_remaining);
        tipDescText = (TextView) view.findViewById(R.id.tv_tip_desc);
        bespokeButton = (TextView) view.findViewById(R.id.tv_bespoke);
        bespokeButton.setOnClickListener(this);

        // The whole item is also a click target, but onClick ignores every id except the booking
        // button.
        setOnClickListener(this);
    }

    /**
     * Assigned only when setItemData receives non-null data, so clicks are ignored until then.
     */
    private ScheduleCourBean courseBean;

    @Override
    public void setItemData(ScheduleCourBean courseBean) {
        if (courseBean != null) {
            this.courseBean = courseBean;
            String tipText = courseBean.tipText;
            // A null num becomes "", which makes the highlighted span empty.
            String number = courseBean.num == null ? "" : courseBean.num;
            // split drops trailing empty pieces, so a tipText made only of '#' gives zero pieces;
            // that is why count is checked below.
            String[] nums = tipText == null ? new String[0] : tipText.split("#");
            int count = nums.length;
            SpannableStringBuilder strinSb = new SpannableStringBuilder(TextUtils.isEmpty(tipText) ? "" : tipText.replace("#", number));

            if (count > 0 && tipText.contains("#")) {
                // Example: tipText "剩余#节课" with num "3" splits into ["剩余","节课"], so start is 2 and
                // end is 3, and only the "3" in "剩余3节课" is styled. Only the first '#' is
                // highlighted, even though replace substitutes every one.
                int start = nums[0].length();
                int end = start + number.length();
                strinSb.setSpan(new RelativeSizeSpan(1.25f), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                strinSb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF4E18)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                remainingText.setText(strinSb);
            } else {
                // Reached when tipText is null or has no '#'.
                remainingText.setText(tipText);

            }

            tipDescText.setText(courseBean.tipTextDesc);
        }
    }

    @Override
    public void onClick(View v) {
        if (courseBean == null) return;
        switch (v.getId()) {
            case R.id.tv_bespoke:
                // Tab index 1 of the HomeActivity singleton.
                HomeActivity.getInstance().switchTab(1);
                break;
            default:
                break;
        }
    }
}

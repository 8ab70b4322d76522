/*
 * Renders one recommended course as a clickable card inflated from
 * R.layout.fragment_openclass_rec_item. setItemData fills the bound views and stores the item
 * under R.id.tag_first, and onClick reads it back to log a click, notify StateNotifier listeners
 * with 0 and open the course through the course service, so setItemData has to run before a click.
 * RecAdapter calls setItemData for each row it shows. Each constructor builds the same image
 * options, using the load-fail drawable for empty, loading and failed pictures, with 5dp rounded
 * corners.
 */
package com.gardenor.openclass.frag.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.StateNotifier;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.openclass.bean.OpenClassRecBean;
import com.umeng.analytics.MobclickAgent;

public class OpenClassRecItemView extends FrameLayout implements View.OnClickListener{

    @BindView(R.id.image)
    ImageView mIvImage;
    @BindView(R.id.tv_class_type_name)
    TextView mTvClassTypeName;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tags)
    SequentialLayout mLayoutTags;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_bookClass_img)
    WebImageView mIvTeaIcon;
    @BindView(R.id.teacher)
    TextView mTvTeaName;
    @BindView(R.id.originPrice)
    TextView mIvOriginPrice;
    @BindView(R.id.nowPrice)
    TextView mIvNowPrice;

    /**
     * Used only for the course picture in setItemData; it is final, so every constructor has to
     * assign it before init.
     */
    private final DisplayImageOptions options;

    public OpenClassRecItemView(@NonNull Context context) {
        super(context);
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.openclass_loadfail)
                .showImageOnLoading(R.drawable.openclass_loadfail)
                .showImageOnFail(R.drawable.openclass_loadfail)
                .showCornerRadius(DensityUtils2.dp2px(5.0F))
                .build();

        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.fragment_openclass_rec_item, this);
        // Binding must follow inflate, because the bound ids exist only once the layout has been
        // added as children of this frame.
        ButterKnife.bind(this);

        // The whole card is the click target, so v in onClick is this view and carries the tag set
        // by setItemData.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(getContext(), "recommandlistOpenclassmainpage", "课程列表点击次数");

        // The item's id picks the open class that startOpenClass opens.
        OpenClassRecBean.Item item = (OpenClassRecBean.Item) v.getTag(R.id.tag_first);
        StateNotifier.getInstance().notifyListeners(0);
        PageRouterUtil.getCourseService().startOpenClass(getContext(), item.id);
    }

    public void setItemData(OpenClassRecBean.Item item) {
        setTag(R.id.tag_first, item);
        mTvTitle.setText(item.title);
        mTvTeaName.setText(item.teaName);
        // With an empty now_price the origin-price view is blanked, and the now-price view shows
        // origin_price unless is_charge is 1. Otherwise both views show prices: origin_price, and
        // nowPriceNum joined directly to nowPriceUnit, so "9.9" and "/h" give "9.9/h".
        if (TextUtils.isEmpty(item.now_price)) {
            mIvOriginPrice.setText("");
            if (item.is_charge != 1) {
                mIvNowPrice.setText(item.origin_price);
            } else {
                mIvNowPrice.setText("");
            }
        } else {
            mIvOriginPrice.setText(item.origin_price);
            mIvNowPrice.setText(item.nowPriceNum + item.nowPriceUnit);
        }
        // is_charge equal to 1 overrides the branch above: the origin price is cleared again and
        // the now price turns green. Any other value shows it in red.
        if (item.is_charge == 1) {
            mIvNowPrice.setTextColor(0xff59C742);
            mIvOriginPrice.setText("");
        } else {
            mIvNowPrice.setTextColor(0xffff3900);
        }
        // The type label is made visible on every bind, whatever the item holds.
        mTvClassTypeName.setVisibility(VISIBLE);
        // Start and end times are joined with one space between them.
        mTvTime.setText(item.time + " " + item.end_time);
        ImageLoader.getInstance().displayImage(item.pic, mIvImage, options);
        mIvTeaIcon.load(item.teaPic, R.drawable.tea);
    }

    /**
     * Same setup as the one-argument constructor, so all three give identical cards.
     */
    public OpenClassRecItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.openclass_loadfail)
                .showImageOnLoading(R.drawable.openclass_loadfail)
                .showImageOnFail(R.drawable.openclass_loadfail)
                .showCornerRadius(DensityUtils2.dp2px(5.0F))
                .build();

        init(context);
    }

    public OpenClassRecItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.openclass_loadfail)
                .showImageOnLoading(R.drawable.openclass_loadfail)
                .showImageOnFail(R.drawable.openclass_loadfail)
                .showCornerRadius(DensityUtils2.dp2px(5.0F))
                .build();

        init(context);
    }
}

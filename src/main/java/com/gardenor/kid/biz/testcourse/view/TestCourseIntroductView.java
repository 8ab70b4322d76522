/*
 * Shows a titled row of course video entries and turns a tap on an entry into a play request or a
 * web-page request. Every constructor inflates the layout and binds its two views, so setData can
 * be called on any instance. setData clears the container, then builds one child for each non-null
 * video in the item. It uses a card layout for type 11 and a thumbnail layout for types 3 and 12.
 * Each child carries its video as its plain tag and the parent item under tag_first, and onClick
 * reads both to call the CourseActionListener set through setOnclickListener.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.afast.imageloader.DisplayImageOptions;
import com.gardenor.afast.imageloader.ImageLoader;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.CourseTabRes;
import com.gardenor.kid.biz.testcourse.listener.CourseActionListener;
import com.gardenor.kid.util.ImageOptionsUtil;

/**
 * 课程视频介绍视图
 */
public class TestCourseIntroductView extends LinearLayout implements View.OnClickListener {

    /**
     * Filled by the ButterKnife binding in initView; receives the parent item's name.
     */
    @BindView(R.id.tv_introduct_name)
    TextView mTvName;

    /**
     * Holds the child view for each video; emptied at the start of every setData call.
     */
    @BindView(R.id.ll_container)
    ViewGroup mLayoutGroup;

    /**
     * Built once in initView: rounded options for thumbnails and card options for the intro
     * layout, both with a 12dp corner radius.
     */
    private DisplayImageOptions videoImageOptions, cardImageOptions;
    private CourseActionListener clickListener;

    public TestCourseIntroductView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TestCourseIntroductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TestCourseIntroductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflating with this view as root attaches the layout and returns this view, so the
        // binding is made on this instance and fills mTvName and mLayoutGroup.
        ButterKnife.bind(View.inflate(getContext(), R.layout.test_course_introduct_view, this));
        videoImageOptions = ImageOptionsUtil.createRoundOptions(R.drawable.course_intro_default, R.drawable.course_intro_default, DensityUtils.dp2px(12.0F));
        cardImageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.course_intro_default).showImageOnLoading(R.drawable.course_intro_default).showImageOnFail(R.drawable.course_intro_default).showCornerRadius(DensityUtils.dp2px(12.0F)).corner(3).build();
    }

    public void setData(CourseTabRes.CourseTabItemBean data){
        // Clearing first keeps repeated calls from stacking old entries; a type other than 11, 3
        // or 12 leaves the row empty apart from the name.
        mLayoutGroup.removeAllViews();
        mTvName.setText(data.name);
        switch (data.type){
            case 11:{
                for(CourseTabRes.CourseTabItemBean.ClassVideoBean bean:data.classVideo){
                    if(bean != null) {
                        View v = createIntroductItemView(bean);
                        // The parent item travels with the child so that onClick can check its
                        // type.
                        v.setTag(R.id.tag_first, data);
                        mLayoutGroup.addView(v);
                    }
                }
            }break;
            case 3:
            case 12:{
                for(CourseTabRes.CourseTabItemBean.ClassVideoBean bean:data.classVideo){
                    if(bean != null) {
                        View v = createStarItemView(bean);
                        v.setTag(R.id.tag_first, data);
                        mLayoutGroup.addView(v);
                    }
                }
            }break;
        }
    }

    private View createStarItemView(CourseTabRes.CourseTabItemBean.ClassVideoBean data){
        View v = LayoutInflater.from(getContext()).inflate(R.layout.test_course_star_item_view, mLayoutGroup, false);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Half of the screen width less 24dp, rounded to the nearest pixel: with 1000 px left
        // after the margin, the width is (int)(500 + 0.5) = 500.
        lp.width = (int)(((float)(AppConfig.screenWidth - DensityUtils.dp2px(24.0F))) /2f + 0.5f);
        // The height keeps a fixed aspect ratio: 500 * 0.56269115 = 281.3, and adding 0.5 then
        // truncating gives 281.
        lp.height = (int)((float)lp.width * 0.56269115f + 0.5f);
        TextView tvName = (TextView) v.findViewById(R.id.tv_video_name);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_video);
        // Videos whose parentType is 3 show a bundled cover chosen by video type and no name. Any
        // other video shows its name only when present and loads videoHeadPic, falling back to the
        // default picture when that is empty.
        switch (data.parentType){
            case 3:
                ImageLoader.getInstance().displayImage(getVideoCoverRes(data), imageView,
                        videoImageOptions);
                tvName.setVisibility(GONE);
                break;
            default:
                if(TextUtils.isEmpty(data.videoName)){
                    tvName.setVisibility(GONE);
                }else{
                    tvName.setVisibility(VISIBLE);
                    tvName.setText(data.videoName);
                }
                if(TextUtils.isEmpty(data.videoHeadPic)){
                    imageView.setImageResource(R.drawable.course_intro_default);
                }else{
                    ImageLoader.getInstance().displayImage(data.videoHeadPic, imageView,
                            videoImageOptions);
                }
                break;
        }
        v.setTag(data);
        v.setOnClickListener(this);
        return v;
    }

    /**
     * Maps the video type to a bundled cover: 1 and 2 select their own pictures, and every other
     * value, including 0, selects img_video_1.
     */
    private int getVideoCoverRes(CourseTabRes.CourseTabItemBean.ClassVideoBean data){
        int resId;
        switch (data.type){
            case 1:
                resId = R.drawable.img_video_2;
                break;
            case 2:
                resId = R.drawable.img_video_3;
                break;
            default:
                resId = R.drawable.img_video_1;
                break;
        }
        return resId;
    }

    private View createIntroductItemView(CourseTabRes.CourseTabItemBean.ClassVideoBean data){
        View v = LayoutInflater.from(getContext()).inflate(R.layout.test_course_introduct_item_view, mLayoutGroup, false);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Uses the same rounding as the thumbnail width but subtracts 16dp, so a card is slightly
        // wider than a thumbnail on the same screen.
        lp.width = (int)(((float)(AppConfig.screenWidth - DensityUtils.dp2px(16.0F))) /2f + 0.5f);
        lp.height = (int)((float)lp.width * 0.78287464f + 0.5f);
        TextView mTvName = (TextView) v.findViewById(R.id.tv_introduct_name);
        mTvName.setText(data.videoName);
        // Alternates the name background by index: 0, 2 and 4 get red, while 1 and 3 get blue; a
        // negative odd index gives -1 and also gets blue.
        mTvName.setBackgroundResource(data.index % 2 == 0 ?
                R.drawable.red_round_shape :
                R.drawable.blue_round_shape);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_introduct_icon);
        if(TextUtils.isEmpty(data.videoHeadPic)){
            imageView.setImageResource(R.drawable.course_intro_default);
        }else{
            ImageLoader.getInstance().displayImage(data.videoHeadPic, imageView,
                    cardImageOptions);
        }
        v.setTag(data);
        v.setOnClickListener(this);
        return v;
    }

    public void setOnclickListener(CourseActionListener l) {
        this.clickListener = l;
    }

    /**
     * Does nothing without a listener. For an entry built by setData, it prefers the CC id, then a
     * direct video URL passed with the cover picture, and otherwise opens h5Url with false as the
     * second argument.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            CourseTabRes.CourseTabItemBean.ClassVideoBean data = (CourseTabRes.CourseTabItemBean.ClassVideoBean) v.getTag();
            CourseTabRes.CourseTabItemBean firstData = (CourseTabRes.CourseTabItemBean) v.getTag(R.id.tag_first);
            switch (firstData.type) {
                case 11:
                case 3:
                case 12:
                    if(data != null){
                        if(!TextUtils.isEmpty(data.ccId)){
                            clickListener.onPlayCcVideo(data.ccId, data.videoName);
                        }else if(!TextUtils.isEmpty(data.videoUrl)){
                            clickListener.onPlayVideo(data.videoName, data.videoUrl, data.videoHeadPic);
                        }else{
                            clickListener.onOpenWeb(data.h5Url, false);
                        }
                    }
                    break;
            }
        }
    }
}

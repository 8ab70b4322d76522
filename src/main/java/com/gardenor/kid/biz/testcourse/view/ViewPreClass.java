/*
 * Lists a course item's preparation videos as rows inside ll_container, reusing inflated rows
 * between bindings. The constructor inflates the layout and binds llContainer; setData then stores
 * the item and rebinds: all rows are hidden, more are inflated if needed, and one row per video is
 * shown with its icon and the video as its tag. A tap reads the tag back, asks the listener to
 * play the video and logs an analytics event by video type. Taps do nothing until a listener is
 * set with setOnclickListener.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.CourseTabRes;
import com.gardenor.kid.biz.testcourse.listener.CourseActionListener;
import com.umeng.analytics.MobclickAgent;

/**
 * Des: 课前准备
 */
public class ViewPreClass extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Kept from init so ensureItemCount can inflate more rows later.
     */
    LayoutInflater inflater; // 用于动态加载view
    CourseActionListener listener;

    private CourseTabRes.CourseTabItemBean tabItem;

    public ViewPreClass(@NonNull Context context) {
        this(context, null);
    }

    public ViewPreClass(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPreClass(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_pre_class, this);
        // Must follow the inflate above, since binding looks up ll_container inside this view.
        ButterKnife.bind(this);
    }

    /**
     * Only adds rows and never removes them. Rows left over from a longer earlier list stay hidden
     * (bindVideos hides all rows first).
     */
    private void ensureItemCount(int itemCount) {
        if (itemCount > 0) {
            // 检测需要的子项数量
            int needAdd = itemCount - llContainer.getChildCount();
            if (needAdd < 0) {
                needAdd = 0;
            }
            for (int i = 0; i < needAdd; i++) {
                // attachToRoot is false so the row gets llContainer's layout params but is added
                // only once, by the next line.
                View child = inflater.inflate(R.layout.item_video, llContainer, false);
                llContainer.addView(child);
            }
        }
    }

    public void setData(CourseTabRes.CourseTabItemBean item) {
        this.tabItem = item;
        bindVideos();
    }

    private void bindVideos() {
        // Only type 3 items show videos. Rows already bound are hidden first, so any other item
        // returns early with no rows shown.
        hideVideos();
        if (tabItem == null || tabItem.type != 3 || tabItem.classVideo == null) {
            return;
        }
        int itemCount = tabItem.classVideo.size();
        ensureItemCount(itemCount);
        for (int i = 0; i < itemCount; i++) {
            CourseTabRes.CourseTabItemBean.ClassVideoBean videoItem = tabItem.classVideo.get(i);
            View child = llContainer.getChildAt(i);
            child.setVisibility(View.VISIBLE);
            // The tag carries the video to onClick, which reads it back from the tapped row.
            child.setTag(videoItem);
            child.setOnClickListener(this);
            // 视频图标
            ImageView img = (ImageView) child.findViewById(R.id.iv_video);
            img.setImageResource(getVideoIconRes(videoItem.type));
        }
    }

    private int getVideoIconRes(int type) {
        // Types 1 and 2 get their own icons; any other type, including 3, uses img_video_1.
        if (type == 1) {
            return R.drawable.img_video_2;
        } else if (type == 2) {
            return R.drawable.img_video_3;
        } else {
            return R.drawable.img_video_1;
        }
    }

    private void hideVideos() {
        int childCount = llContainer.getChildCount();
        if (childCount == 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = llContainer.getChildAt(i);
            view.setVisibility(View.GONE);
        }
    }

    public void setOnclickListener(CourseActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        Object tag = view.getTag();
        // Views without a video tag are ignored.
        if (tag == null || !(tag instanceof CourseTabRes.CourseTabItemBean.ClassVideoBean)) {
            return;
        }
        // 视频Item
        CourseTabRes.CourseTabItemBean.ClassVideoBean videoItem = (CourseTabRes.CourseTabItemBean.ClassVideoBean) view.getTag();
        openVideo(videoItem);
        // The video is opened before the event is logged; each of types 1, 2 and 3 logs exactly
        // one event, and other types log none.
        if (videoItem.type == 1) {
            MobclickAgent.onEvent(getContext(), "PreviewVideo");
        }
        if (videoItem.type == 2) {
            MobclickAgent.onEvent(getContext(), "LearnMoreAbout51Talk");
        } else if (videoItem.type == 3) {
            MobclickAgent.onEvent(getContext(), "PrepareVideo");
        }
    }

    /**
     * 打开video
     *
     * @param item
     */
    private void openVideo(CourseTabRes.CourseTabItemBean.ClassVideoBean item) {
        if (item == null || listener == null) {
            return;
        }
        // 优先判断CCID
        if (!TextUtils.isEmpty(item.ccId)) {
            // 如果是CC视频
            listener.playCcVideo(item.ccId, item.videoName);
        } else if (!TextUtils.isEmpty(item.videoUrl)) {
            // 其他视频
            listener.playVideo(item.videoName, item.videoUrl, item.videoHeadPic);
        }
    }

}

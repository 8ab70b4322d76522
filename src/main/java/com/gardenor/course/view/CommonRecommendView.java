/*
 * Displays a recommendation module as a title bar over a horizontal RecyclerView of item cards.
 * setModuleData stores the PayCourseModuleBean for the title-bar tap and hands it to ItemAdapter.
 * The adapter sizes the list from the bean, and each RecommendViewHolder fills one card from the
 * item at its position. A tap on a card goes from the adapter through OnItemClickListener2 back to
 * onItemClick, which picks a video player or a web page by item type.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.PayCourseModuleBean;

import app.res2.R2;

/**
 * 推荐模块 view：标题栏加横向滑动列表
 */
public class CommonRecommendView extends LinearLayout {
    private ModuleTitleBar titleBar;

    private ItemAdapter adapter;
    private PayCourseModuleBean moduleBean;

    public CommonRecommendView(Context context) {
        this(context, null);
    }

    public CommonRecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = inflate(context, R2.layout.view_cartoon_library_recommended, this);

        titleBar = (ModuleTitleBar) view.findViewById(R2.id.title_bar);
        RecyclerView recyclerView = view.findViewById(R2.id.recycler_view);

        adapter = new ItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        titleBar.setOnClickListener(this::onTitleClick);
        adapter.setOnItemClickListener(item -> onItemClick(context, item));
    }

    /**
     * Does nothing until setModuleData has supplied a bean; after that it opens the module's url
     * as a web page with an empty title.
     */
    private void onTitleClick(View view) {
        if (moduleBean == null) {
            return;
        }
        PageRouterUtil.openWebPage(getContext(), moduleBean.url, "");
    }

    private void onItemClick(Context context, PayCourseModuleBean.Item item) {
        if (item == null) {
            return;
        }
        // Type "2" plays a video, preferring videoUrl and falling back to url when videoUrl is
        // empty. Type "1" opens url as a web page with share parameters and the item title, and
        // stops before logging when url is empty. Any other type opens nothing but still records
        // the click event, as type "2" does.
        if (TextUtils.equals(item.type, "2")) {
            String url = TextUtils.isEmpty(item.videoUrl) ? item.url : item.videoUrl;
            PageRouterUtil.openVideoActivity(context, url, item.title);
        } else if (TextUtils.equals(item.type, "1")) {
            if (TextUtils.isEmpty(item.url)) {
                return;
            }
            H5Params h5Params = new H5Params();
            h5Params.url = item.url;
            h5Params.addShareParamOnEntry = true;
            h5Params.title = item.title;
            PageRouterUtil.openWebPage(context, h5Params);
        }
        DataCollect.onClickEvent(getContext(), "CK_HOMEPAGE_COURSE_RECOMMEND");
    }

    public void setModuleData(PayCourseModuleBean moduleBean) {
        this.moduleBean = moduleBean;

        // The adapter gets the bean before the null check, so passing null empties the list while
        // the title bar keeps its last text.
        if (adapter != null) {
            adapter.setModuleBean(moduleBean);
        }

        if (moduleBean == null) {
            return;
        }


        titleBar.setTitle(moduleBean.name);
        titleBar.setMoreText(moduleBean.more);
    }

    /**
     * Holds the image, title, subtitle and play icon of one card, which are found once when the
     * holder is created.
     */
    private static class RecommendViewHolder extends RecyclerView.ViewHolder {
        private WebImageView image;
        private TextView titleText;
        private TextView subtitleText;
        private ImageView playIcon;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);

            image = (WebImageView) itemView.findViewById(R2.id.item_image_view);
            titleText = (TextView) itemView.findViewById(R2.id.item_title_text_view);
            subtitleText = (TextView) itemView.findViewById(R2.id.item_subtitle_text_view);
            playIcon = (ImageView) itemView.findViewById(R2.id.item_play_video_icon);

        }

        public void bind(PayCourseModuleBean moduleBean, int position) {
            PayCourseModuleBean.Item item = moduleBean.getItem(position);
            if (item == null) {
                return;
            }

            image.loadImage(item.thumbImageUrl, R2.drawable.course1v1_img_load_fail);
            titleText.setText(item.title);
            subtitleText.setText(item.subTitle);

            // Subtitle visibility is decided once for the whole module, while the play icon is
            // decided for each position.
            subtitleText.setVisibility(moduleBean.shouldHideSubtitle() ? GONE : VISIBLE);
            playIcon.setVisibility(moduleBean.shouldHidePlayVideoIcon(position) ? GONE : VISIBLE);
        }
    }

    public static class ItemAdapter extends RecyclerView.Adapter<RecommendViewHolder> {
        private PayCourseModuleBean moduleBean;
        private ItemAdapter.OnItemClickListener2 itemClickListener;

        @NonNull
        @Override
        public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R2.layout.view_cartoon_library_recommended_item, parent, false);
            return new RecommendViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
            // The item is captured at bind time, so a tap reports the item that was shown when
            // this holder was last bound.
            final PayCourseModuleBean.Item item = moduleBean.getItem(position);
            holder.bind(moduleBean, position);
            holder.itemView.setOnClickListener(view -> this.notifyItemClick(item, view));
        }

        private void notifyItemClick(PayCourseModuleBean.Item item, View view) {
            // Taps are dropped when no listener has been set.
            if (itemClickListener == null) {
                return;
            }
            itemClickListener.onItemClick(item);
        }

        public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
            this.itemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null bean gives zero items, which keeps onBindViewHolder from running before
            // setModuleBean has been called.
            return moduleBean == null ? 0 : moduleBean.getItemCount();
        }

        public void setModuleBean(PayCourseModuleBean moduleBean) {
            this.moduleBean = moduleBean;
            // Refreshes every row, because a new bean can change the count and all of the contents
            // at once.
            notifyDataSetChanged();
        }

        public interface OnItemClickListener2 {
            void onItemClick(PayCourseModuleBean.Item item);
        }
    }

}

/*
 * Horizontal carousel module made of a title bar and a horizontally scrolling RecyclerView, both
 * filled from one HomeTemplateItemBean. setData keeps the bean so a title-bar tap can open its url
 * as a web page, and it hands the same bean to the adapter, which reads the row count and each row
 * from it. Each row holder shows a thumbnail, a title, a subtitle and a play icon, and the bean
 * decides their visibility per position. Row taps go to an optional ItemClickListener set on the
 * adapter.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.bean.HomeTemplateItemBean;
import com.gardenor.course.bean.HomeTemplateItemBean.Item;

public class CartoonLibraryRecommendedView extends LinearLayout {
    private ModuleTitleBar titleBar;
    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    private HomeTemplateItemBean data;

    public CartoonLibraryRecommendedView(Context context) {
        // Both shorter constructors delegate to the three-argument one, so inflation happens once
        // per instance.
        this(context, null);
    }

    public CartoonLibraryRecommendedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartoonLibraryRecommendedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // view_cartoon_library_recommended
        View rootView = inflate(context, R.layout.view_cartoon_library_recommended, this);

        titleBar = rootView.findViewById(R.id.title_bar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // HORIZONTAL with reverseLayout set to false lays items out from left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(getAdapter());

        titleBar.setOnClickListener(v -> onTitleBarClick(v));
    }

    private void onTitleBarClick(View v) {
        // Taps before setData, or after setData(null), are ignored.
        if (data == null) {
            return;
        }
        PageRouterUtil.openWebPage(getContext(), data.url, "");
    }

    /**
     * Created lazily so the constructor and setData share one adapter instance; it is public so
     * callers can attach an ItemClickListener.
     */
    public ItemAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ItemAdapter();
        }
        return adapter;
    }

    public void setData(HomeTemplateItemBean data) {
        this.data = data;
        // The adapter is updated before the null check, so passing null empties the list but
        // leaves the previous title and more text in place.
        getAdapter().setData(data);

        if (data == null) {
            return;
        }
        titleBar.setTitle(data.name);
        titleBar.setMoreText(data.more);
    }

    public static class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private HomeTemplateItemBean data;
        private ItemClickListener listener;

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public void setItemClickListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public void setData(HomeTemplateItemBean data) {
            this.data = data;
            // notifyDataSetChanged rebinds every row, because no per-item difference is computed.
            notifyDataSetChanged();
        }

        public void bindItem(ItemViewHolder holder, int position) {
            // The item is captured at bind time, so each row's click sends the item that was at
            // that position when the row was bound.
            Item item = data.getItem(position);
            holder.bind(data, position);
            // The listener is replaced on every bind, so a recycled holder never keeps an earlier
            // row's item.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(item, v));
        }

        private void dispatchItemClick(Item item, View view) {
            // Without a listener, row taps do nothing.
            if (listener == null) {
                return;
            }
            listener.onItemClick(item);
        }

        @Override
        public int getItemCount() {
            // A null bean gives zero rows, so bindItem is not reached while data is null.
            return data == null ? 0 : data.getItemCount();
        }

        public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the view itself; parent is still
            // passed so the item layout's layout params apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cartoon_library_recommended_item, parent, false);
            return new ItemViewHolder(view);
        }


        public interface ItemClickListener {
            void onItemClick(Item item);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private WebImageView imageView;
        private TextView titleText;
        private TextView subtitleText;
        private ImageView playIcon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // view_cartoon_library_recommended_item
            imageView = itemView.findViewById(R.id.item_image_view);
            titleText = itemView.findViewById(R.id.item_title_text_view);
            subtitleText = itemView.findViewById(R.id.item_subtitle_text_view);
            playIcon = itemView.findViewById(R.id.item_play_video_icon);
        }

        public void bind(HomeTemplateItemBean data, int position) {
            Item item = data.getItem(position);
            // A null item leaves the holder showing whatever its recycled view displayed last.
            if (item == null) {
                return;
            }

            imageView.setImageUrl(item.thumbImageUrl, R.drawable.course1v1_img_load_fail);
            titleText.setText(item.title);
            subtitleText.setText(item.subTitle);
            // Subtitle visibility is decided for the whole module, while play icon visibility is
            // decided per position.
            subtitleText.setVisibility(data.shouldHideSubtitle() ? View.GONE : View.VISIBLE);
            playIcon.setVisibility(data.shouldHidePlayVideoIcon(position) ? View.GONE : View.VISIBLE);
        }
    }
}

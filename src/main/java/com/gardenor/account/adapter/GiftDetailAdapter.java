/*
 * Shows gift items in a RecyclerView, each with a title, a cover image sized from the screen's
 * short side, and a download icon that reflects the item's state. The cover size is computed once
 * in the constructor and applied to each new holder. Taps are passed to an optional listener along
 * with the item's position and bean.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.List;

public class GiftDetailAdapter extends RecyclerView.Adapter<GiftDetailAdapter.GiftViewHolder> {

    private OnGiftClickListener clickListener;

    /**
     * These are computed once for all cells and not updated afterwards, so a change in
     * screenShortSide after construction is not reflected.
     */
    private int itemWidth;
    private int itemHeight;


    public LayoutInflater inflater;

    public List<GiftDetailResp.GiftDetailBean> gifts;

    public GiftDetailAdapter(Context context, List<GiftDetailResp.GiftDetailBean> gifts, OnGiftClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.gifts = gifts;
        this.clickListener = listener;

        // Width is half of the short side left after 77 dp. If screenShortSide were 1080 and
        // dp2px(77) returned 231, the width would be (1080 - 231) / 2 = 424.5, truncated to 424,
        // and the height 424 * 0.75 = 318.
        itemWidth = (int) ((AppInfoUtils.screenShortSide - DensityUtils2.dp2px(77.0F)) / 2.0F);
        itemHeight = (int) ((float) itemWidth * 0.75f);
    }

    @Override
    public void onBindViewHolder(final GiftViewHolder viewHolder, int position) {
        // The position is read from the holder and captured along with the bean, so a click
        // reports the values from this bind.
        final int pos = viewHolder.getAdapterPosition();
        final GiftDetailResp.GiftDetailBean bean = gifts.get(pos);
        viewHolder.title.setText(bean.title);
        viewHolder.cover.loadImage(bean.cover_img, R2.drawable.gift_icon_def);
        /* 0、6 未下载 1 下载完成 2-5 下载中 */
        switch (bean.state) {
            case 0:
            case 6:
                viewHolder.downloadIcon.setImageResource(R2.drawable.giftbag_download);
                break;
            case 1:
                viewHolder.downloadIcon.setImageResource(R2.drawable.giftbag_downdone);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                viewHolder.downloadIcon.setImageResource(R2.drawable.giftbag_downloading);
                break;
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener was given.
                if (clickListener != null) {
                    clickListener.clickDownload(pos, bean);
                }
            }
        });
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R2.layout.item_giftdetail, parent, false);
        GiftViewHolder viewHolder = new GiftViewHolder(itemView);

        // The params object is changed in place before the view is ever laid out, so the new size
        // takes effect without a call to setLayoutParams.
        ViewGroup.LayoutParams params = viewHolder.cover.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return gifts != null ? gifts.size() : 0;
    }


    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public WebImageView cover;
        public ImageView downloadIcon;

        GiftViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.giftbag_title);
            this.cover = (WebImageView) view.findViewById(R.id.giftbag_bg);
            this.downloadIcon = (ImageView) view.findViewById(R.id.btn_gift_download);
        }
    }

    public interface OnGiftClickListener {
        void clickDownload(int position, GiftDetailResp.GiftDetailBean giftDetailBean);
    }
}

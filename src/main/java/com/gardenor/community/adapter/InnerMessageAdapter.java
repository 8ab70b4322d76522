/*
 * Shows in-site messages in a RecyclerView. Each InnerMessageBean is bound to an inflated item
 * layout with an optional image, a title, a body, a timestamp, a detail marker and a status tag.
 * The MessageDataHelper passed in decides whether a message has a detail page and handles clicks,
 * and its static isDeprecated decides expiry. All rows share one click listener, the adapter
 * itself, and each row view's tag carries its bound bean. After each click every row is rebound,
 * so whatever the helper changed is shown at once.
 */
package com.gardenor.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.community.R;
import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.databinding.ItemInnerMessageBinding;
import com.gardenor.community.message.MessageDataHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 站内消息列表
 */
public class InnerMessageAdapter extends RecyclerView.Adapter<InnerMessageAdapter.VH> implements View.OnClickListener {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The same banner drawable stands in for a missing URI, for loading and for a failed load.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.school_banner)
            .showImageOnLoading(R.drawable.school_banner)
            .showImageOnFail(R.drawable.school_banner)
            .build();
    private MessageDataHelper presenter;
    private List<InnerMessageBean> messages;
    /**
     * Built on the first bind and then reused for every row.
     */
    private SimpleDateFormat dateFormat;

    public InnerMessageAdapter(MessageDataHelper presenter) {
        this.presenter = presenter;
    }

    /**
     * The list is kept by reference, not copied, and every row is redrawn. A null list shows no
     * rows.
     */
    public void setData(List<InnerMessageBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(ItemInnerMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // getItemCount returns 0 for a null list, so this only runs when setData supplied a list.
        InnerMessageBean bean = messages.get(position);
        ItemInnerMessageBinding b = holder.binding;

        // A null or empty image URL hides the whole frame.
        if (TextUtils.isEmpty(bean.getMessageImg())) {
            b.flIvContainer.setVisibility(View.GONE);
        } else {
            // Set explicitly in both branches, so a recycled row never keeps the previous
            // message's visibility.
            b.flIvContainer.setVisibility(View.VISIBLE);
            imageLoader.displayImage(bean.getMessageImg(), b.ivPic, displayOptions);
        }

        b.tvTitle.setText(nonNullText(bean.getMessageTitle()));
        b.tvContent.setText(nonNullText(bean.getMessageContent()));

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        }
        // The time is treated as epoch milliseconds by Date. A zero or negative value shows an
        // empty label.
        if (bean.getMessageTime() > 0) {
            b.tvTime.setText(dateFormat.format(new Date(bean.getMessageTime())));
        } else {
            b.tvTime.setText("");
        }
        // 内页
        b.llDetail.setVisibility(presenter.hasJump(bean) ? View.VISIBLE : View.GONE);
        // 是否过期; expired takes priority over unread
        int tag_color = -1;
        // -1 means no tag. A colour resource id replaces it only when the message is expired or
        // unread.
        String tag_text = "";
        if (MessageDataHelper.isDeprecated(bean)) {
            tag_color = R.color.color_999999;
            tag_text = "已过期";
        } else if (!bean.isRead()) {
            tag_color = R.color.color_FF4758;
            tag_text = "NEW";
        }
        if (tag_color != -1) {
            b.tvStatus.setVisibility(View.VISIBLE);
            b.tvStatus.setText(tag_text);
            Context context = b.tvStatus.getContext();
            // The colour resource id is resolved to an actual colour through the row's context.
            b.tvStatus.setTextColor(context.getResources().getColor(tag_color));
        } else {
            b.tvStatus.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(this);
        // The tag is replaced on every bind, so a recycled row always clicks through to its
        // current bean.
        holder.itemView.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof InnerMessageBean) {
            InnerMessageBean bean = (InnerMessageBean) tag;
            presenter.onClick(bean, v.getContext());
            // Every row is rebound after the helper has handled the click, because the click may
            // change what the rows show.
            notifyDataSetChanged();

            //活动内页点击
            Map<String, String> eData = new HashMap<>(1);
            // The event value is the message time as text, not an id.
            eData.put("activity", String.valueOf(bean.getMessageTime()));
            DataCollect.onClickEvent(v.getContext().getApplicationContext(), "CK_MAIL_ACTIVITY", eData);
        }
    }

    public static class VH extends RecyclerView.ViewHolder {

        final ItemInnerMessageBinding binding;

        public VH(ItemInnerMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private String nonNullText(String text) {
        // Maps both null and empty to an empty string, so setText never receives null.
        return TextUtils.isEmpty(text) ? "" : text;
    }
}

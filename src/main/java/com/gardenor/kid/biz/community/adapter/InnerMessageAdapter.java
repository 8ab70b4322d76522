/*
 * Shows inner messages in a RecyclerView, one item_inner_message row per InnerMessageBean, and
 * hands row taps to an InnerMessageDataHelper. setMessages swaps in a list and redraws every row.
 * onBindViewHolder fills the image, title, content, time, detail section and a status badge from
 * the bean, then stores the bean as the row's tag. That tag lets the single shared click listener
 * find the tapped message. The helper decides whether a row has detail and opens a message. After
 * a tap the whole list is rebound and a click event is logged.
 */
package com.gardenor.kid.biz.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.data.InnerMessageBean;
import com.gardenor.kid.biz.community.message.InnerMessageDataHelper;
import com.gardenor.kid.core.MainApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InnerMessageAdapter extends RecyclerView.Adapter<InnerMessageAdapter.VH> implements View.OnClickListener {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built once per adapter and reused for every row's image.
     */
    private DisplayImageOptions displayOptions = createDefaultOptions();

    /**
     * A missing, loading or failed picture all show the same banner drawable.
     */
    public static DisplayImageOptions createDefaultOptions() {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri( R.drawable.school_banner)
                .showImageOnLoading(R.drawable.school_banner)
                .showImageOnFail( R.drawable.school_banner)
                .build();
    }

    /**
     * Created from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    private InnerMessageDataHelper presenter;
    /**
     * Null until setMessages is called; getItemCount then reports 0.
     */
    private List<InnerMessageBean> messages;
    /**
     * Built lazily on the first bind and kept for the adapter's lifetime.
     */
    private SimpleDateFormat dateFormat;

    public InnerMessageAdapter(InnerMessageDataHelper presenter) {
        this.presenter = presenter;
    }

    public void setMessages(List<InnerMessageBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.item_inner_message, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        InnerMessageBean bean = messages.get(position);

        // Rows without an image hide the whole frame. The else branch must set VISIBLE again,
        // because a recycled row may still be GONE from an earlier bean.
        if (TextUtils.isEmpty(bean.getMessageImg())) {
            holder.flIvContainer.setVisibility(View.GONE);
        } else {
            holder.flIvContainer.setVisibility(View.VISIBLE);
            imageLoader.displayImage(bean.getMessageImg(), holder.ivPic, displayOptions);
        }

        holder.tvTitle.setText(nonNullText(bean.getMessageTitle()));
        holder.tvContent.setText(nonNullText(bean.getMessageContent()));

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        }
        // A time of 0 or less counts as unset and shows blank text. A positive value is read as
        // epoch milliseconds and shown as year/month/day hour:minute.
        if (bean.getMessageTime() > 0) {
            holder.tvTime.setText(dateFormat.format(new Date(bean.getMessageTime())));
        } else {
            holder.tvTime.setText("");
        }
        // 内页
        holder.llDetail.setVisibility(presenter.hasDetail(bean) ? View.VISIBLE : View.GONE);
        // 是否过期
        int tag_icon = -1;
        int tag_color = -1;
        String tag_text = "";
        // Expiry is checked before unread, so an expired unread message gets the expired badge. If
        // tag_color stays -1, neither case applied and the badge is hidden.
        if (InnerMessageDataHelper.isExpired(bean)) {
            tag_icon = R.drawable.ic_msg_deprecated;
            tag_color = R.color.color_999999;
            tag_text = "已过期";
        } else if (!bean.isRead()) {
            tag_icon = R.drawable.ic_msg_new;
            tag_color = R.color.color_FF7171;
            tag_text = "NEW";
        }
        if (tag_color != -1) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(tag_text);
            Context context = holder.tvStatus.getContext();
            holder.tvStatus.setTextColor(context.getResources().getColor(tag_color));
            holder.tvStatus.setBackground(context.getResources().getDrawable(tag_icon));
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
        // Every row shares this adapter as its listener. The tag set next is how onClick tells
        // which bean was tapped.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Taps on views without a bean tag are ignored.
        if (tag instanceof InnerMessageBean) {
            InnerMessageBean bean = (InnerMessageBean) tag;
            presenter.openMessage(bean, v.getContext());
            // Rebinds every row after the helper has opened the message.
            notifyDataSetChanged();

            //活动内页点击
            Map<String, String> eData = new HashMap<>(1);
            eData.put("activity", String.valueOf(bean.getMessageTime()));
            // Logs the tap as CK_MAIL_ACTIVITY, with the message time as the only payload value.
            DataCollect.onClickEvent(MainApplication.inst(), "CK_MAIL_ACTIVITY", eData);
        }
    }

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.fl_iv_container)
        FrameLayout flIvContainer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.ll_detail)
        LinearLayout llDetail;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public VH(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the binding class
            // InnerMessageAdapter$VH_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null and empty both become an empty string, so setText is never given null.
     */
    private String nonNullText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
}

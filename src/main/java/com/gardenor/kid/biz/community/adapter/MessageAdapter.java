/*
 * Binds reply messages to item_reply_message rows in a RecyclerView. onCreateViewHolder inflates a
 * row, MessageVH looks up its three views once, and onBindViewHolder fills them from the
 * MessageInfo at the position. The list object passed in is the one the adapter reads and appends
 * to, so the page and the adapter see the same entries.
 */
package com.gardenor.kid.biz.community.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.community.data.MessageBean;
import com.gardenor.kid.community.data.MessageInfo;

import java.util.List;

/**
 * 回复消息列表：一行一条回复（内容、时间），未读的带红点。
 * 列表由页面持有，addData 把新的一页接在后面。
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageVH> {

    private final Activity mContext;
    private final List<MessageInfo> mData;

    public MessageAdapter(Activity context, List<MessageInfo> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Appends to the shared list, and refreshes the whole list even when data is null.
     */
    public void addData(List<MessageInfo> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MessageVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reply_message, parent, false);
        return new MessageVH(view);
    }

    @Override
    public void onBindViewHolder(MessageVH holder, int position) {
        MessageInfo info = mData.get(position);
        holder.content.setText(info.content);
        // addTime 为秒
        holder.time.setText(info.addTime > 0 ? DateUtils.formatMillis(info.addTime * 1000, "yyyy-MM-dd HH:mm") : "");
        // TextUtils.equals accepts null, so a missing isRead hides the dot.
        holder.unreadDot.setVisibility(TextUtils.equals(MessageBean.MESSAGE_UNREAD, info.isRead) ? View.VISIBLE : View.GONE);
    }

    static class MessageVH extends RecyclerView.ViewHolder {
        TextView content;
        TextView time;
        View unreadDot;

        MessageVH(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_reply_content);
            time = itemView.findViewById(R.id.tv_reply_time);
            unreadDot = itemView.findViewById(R.id.v_reply_unread);
        }
    }
}

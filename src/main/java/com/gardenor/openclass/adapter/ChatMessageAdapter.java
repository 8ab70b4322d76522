/*
 * Binds chat messages to a ListView row layout and reuses inflated rows through a tag-stored
 * holder. The caller supplies the message list by reference through setMessages. Each bind picks
 * the sender label, text or image content, and an avatar based on whether the sender is a teacher,
 * the current user or someone else. Binding the final row fires an optional listener, for example
 * to trigger loading or scrolling.
 */
package com.gardenor.openclass.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import appconstants.AppKeys;
import app.classroom.AppState;
import app.buildconfig.R2;

/**
 * @desc 公开课文本消息list适配器
 *
 */
public class ChatMessageAdapter extends BaseAdapter {
    private List<TextChatBean> messages = null;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private DisplayImageOptions avatarOptions;
    private Context context;
    /**
     * A user id that cannot be parsed falls back to 0, so a message counts as the user's own only
     * when its senderId also equals 0.
     */
    private final long selfId = ParseUtils.parseLongOr(AppState.userId, 0L);
    private final int cornerPadding;
    private ArrayList<String> imageUrls;

    public ChatMessageAdapter(Context context) {
        // Converts 5dp to pixels; at density 2.0 this gives 10.
        cornerPadding = (int) (5F * context.getResources().getDisplayMetrics().density);
        this.context = context;
        this.imageLoader = ImageLoader.getInstance();
        avatarOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R2.drawable.share_grouth_tea_avatar)
                .showImageOnFail(R2.drawable.tea).cacheInMemory(true).showCornerRadius(500).build();
        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R2.drawable.msg_image_failure)
                .showImageOnFail(R2.drawable.msg_image_failure).build();
    }

    private void bindMessage(ChatViewHolder holder, int position) {
        int count = messages == null ? 0 : messages.size();
        // A position past the end of the list leaves the recycled row showing its old content.
        if (position >= count || count <= 0) {
            return;
        }
        TextChatBean msg = messages.get(position);
        boolean isQuestion = msg.isTeacher;
        boolean isSelf = msg.senderId == selfId;
        holder.teacherLevelText.setVisibility(isQuestion ? View.VISIBLE : View.GONE);
        holder.senderName.setText(isSelf ? "我" : msg.sender);
        // Only chatType 0 and 1 switch the content views; any other type keeps the visibility left
        // from the row's previous use.
        switch (msg.chatType) {
            case 0: {
                holder.contentText.setText(msg.content);
                holder.contentImage.setVisibility(View.GONE);
                holder.contentText.setVisibility(View.VISIBLE);
                break;
            }

            case 1: {
                imageLoader.displayImage(msg.content, holder.contentImage, imageOptions);
                holder.contentImage.setVisibility(View.VISIBLE);
                holder.contentText.setVisibility(View.GONE);
                break;
            }
        }
        holder.timeText.setText(DateUtils2.formatTimeOfDay(msg.sentTime));
        // 在显示最后一条消息的时候通知外部
        if (position >= count - 1) {
            notifyLastItemReached();
        }
        // 显示头像
        if (isQuestion) {
            holder.avatarImage.setImageResource(R2.drawable.push_round);
        } else if (isSelf) {
            imageLoader.displayImage(msg.senderAvatar, holder.avatarImage, avatarOptions);
        } else {
            // The cast applies to senderId before the modulo: senderId 123 gives icon 3. A
            // negative int result, from a negative id or a truncated long, falls back to icon 0.
            int iconIdx = (int) msg.senderId % 10;
            if (iconIdx < 0 || iconIdx >= 10) {
                iconIdx = 0;
            }
            holder.avatarImage.setImageResource(AppKeys.IconResources.getIconResId(iconIdx));
        }
    }

    private void notifyLastItemReached() {
        if (listener != null) {
            listener.onLastItemReached();
        }
    }

    public void setMessages(List<TextChatBean> messages) {
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes setMessages has supplied a non-null list.
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder;
        // A new row is inflated and its child views are cached once; recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            holder = new ChatViewHolder();
            convertView = View.inflate(context, R2.layout.item_open_class_talk, null);
            holder.contentImage = (ImageView) convertView.findViewById(R2.id.img_list);
            holder.senderName = (TextView) convertView.findViewById(R2.id.tv_sender);
            holder.timeText = (TextView) convertView.findViewById(R2.id.tv_time);
            holder.contentText = (TextView) convertView.findViewById(R2.id.tv_text);
            holder.rootView = convertView;
            holder.avatarImage = (ImageView) convertView.findViewById(R2.id.iv_icon);
            holder.teacherLevelText = (TextView) convertView.findViewById(R2.id.tv_level_teacher);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }
        bindMessage(holder, position);
        return convertView;
    }

    /**
     * 用来保存listItem子控件引用的ViewHolder
     */
    private class ChatViewHolder {
        public TextView senderName;
        public TextView timeText;
        public TextView contentText;
        public ImageView contentImage;
        public ImageView avatarImage;
        public TextView teacherLevelText;
        public View rootView;
    }

    /**
     * 最后一个消息被显示时的用户接口
     */
    public interface OnLastItemReachedListener {
        void onLastItemReached();
    }

    private OnLastItemReachedListener listener;

    public void setOnLastItemReachedListener(OnLastItemReachedListener listener) {
        this.listener = listener;
    }
}

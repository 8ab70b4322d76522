/*
 * List adapter for chat messages that shows each message in one of two row layouts: the current
 * user's own messages in one, everyone else's in the other. getView picks the layout through
 * getItemViewType and reuses the row's ViewHolder from the view tag. bindMessage then fills in the
 * sender name, time, text or image content, a role badge and an icon. The list comes from
 * setMessages, and the listener set by setOnLastItemListener is called whenever the last row is
 * bound.
 */
package com.gardenor.baseclass.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import app.classroom.AppState;
import appconstants.AppKeys;
import baseconfig.R2;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
	private List<TextChatBean> messages = null;
	private static final int TYPE_LEFT = 0;
	private static final int TYPE_RIGHT = 1;
	private static final int TYPE_COUNT = 2;

	private OnLastItemListener listener;
	private Context context;
	/**
	 * Parsed once when the adapter is built, with 0 given to the parser as the fallback; each
	 * message's senderId is compared with it to tell own messages.
	 */
	private final long selfId = ParseUtils.parseLongOr(AppState.userId, 0L);
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private DisplayImageOptions avatarOptions;



	public interface OnLastItemListener {
		public void onLastItemShown();
	}

	public ChatAdapter(Context context) {
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		avatarOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R2.drawable.share_grouth_tea_avatar)
				.showImageOnFail(R2.drawable.tea)
				.cacheInMemory(true).showCornerRadius(500).build();
		imageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R2.drawable.msg_image_failure)
				.showImageOnFail(R2.drawable.msg_image_failure).build();
	}

	/**
	 * Returns without touching the row when the list is null or the position is past its end.
	 */
	private void bindMessage(int position, ViewHolder holder) {
		int size = messages == null ? 0 : messages.size();
		if (position >= size || size <= 0) {
			return;
		}
		TextChatBean message = messages.get(position);
		boolean isTeacher = message.isTeacher;
		boolean isSelf = message.senderId == selfId;
		holder.senderNameView.setText(isSelf ? "我" : message.sender);
		String dispText = message.content;
		// 新增图片消息
		switch (message.chatType) {
		// Type 1 treats content as an image URI and shows it in avatarView; type 0 shows it as
		// text. Any other type leaves both views' visibility as the reused row last had it.
		case 1:
			imageLoader.displayImage(dispText, holder.avatarView, imageOptions);
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.GONE);
			break;
		case 0:
			holder.avatarView.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(dispText);
			break;
		default:
			break;
		}

		// Fires on every bind of the last row, so scrolling back to it repeats the callback.
		if (position >= size - 1) {
			notifyLastItemShown();
		}
		holder.timeView.setText(DateUtils2.formatTimeOfDay(message.sentTime));
		// Checked in this order, so a teacher who is also the current user is styled as a teacher.
		// Each branch sets the badge visibility explicitly because the row may be reused from
		// another sender.
		if (isTeacher) {
			holder.teacherBadgeView.setVisibility(View.VISIBLE);
			holder.teacherBadgeView.setText("老师");
			if (!TextUtils.isEmpty(message.senderAvatar)) {
				imageLoader.displayImage(message.senderAvatar,holder.iconView,avatarOptions);
			} else {
				holder.iconView
						.setImageResource(R2.drawable.push_round);
			}
			holder.senderNameView.setTextColor(0xffffd343);
			holder.timeView.setTextColor(0xffffd343);
		} else if (isSelf) {
			holder.teacherBadgeView.setVisibility(View.GONE);
			holder.senderNameView.setTextColor(0xff999999);
			holder.timeView.setTextColor(0xff999999);
			// Own messages skip the empty-avatar check the other branches make and hand
			// senderAvatar to the loader as is.
			imageLoader.displayImage(message.senderAvatar,holder.iconView,avatarOptions);

		} else {
			if (message.isAssist) {
				holder.teacherBadgeView.setVisibility(View.VISIBLE);
				holder.teacherBadgeView.setText("助教老师");
				if (!TextUtils.isEmpty(message.senderAvatar)) {
					imageLoader.displayImage(message.senderAvatar,holder.iconView,avatarOptions);
				} else {
					holder.iconView
							.setImageResource(R2.drawable.push_round);
				}
				holder.senderNameView.setTextColor(0xffffd343);
				holder.timeView.setTextColor(0xffffd343);
			} else if (message.isCC) {
				holder.teacherBadgeView.setVisibility(View.VISIBLE);
				holder.teacherBadgeView.setText("课程顾问");
				if (!TextUtils.isEmpty(message.senderAvatar)) {
					imageLoader.displayImage(message.senderAvatar,holder.iconView,avatarOptions);
				} else {
					holder.iconView
							.setImageResource(R2.drawable.push_round);
				}
				holder.senderNameView.setTextColor(0xffffd343);
				holder.timeView.setTextColor(0xffffd343);
			} else {
				holder.teacherBadgeView.setVisibility(View.GONE);
				holder.senderNameView.setTextColor(0xff999999);
				holder.timeView.setTextColor(0xff999999);
				// The cast applies before %, so the id is first cut to int. For example,
				// 3000000000 becomes -1294967296, which gives -6 and falls back to index 0, while
				// 1234567 gives 7.
				int index = (int) message.senderId % 10;
				if (index < 0 || index >= 10) {
					index = 0;
				}
				holder.iconView
						.setImageResource(AppKeys.IconResources
								.getIconResId(index));

			}
		}
	}

	private void notifyLastItemShown() {
		if (listener != null) {
			listener.onLastItemShown();
		}
	}

	/**
	 * Keeps the caller's list object itself, so later edits to it show only after another
	 * notifyDataSetChanged.
	 */
	public void setMessages(List<TextChatBean> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	public void setOnLastItemListener(OnLastItemListener listener) {
		this.listener = listener;
	}

	/**
	 * Holds a row's child views, looked up once when the row is inflated and then reused through
	 * the view tag; the same holder class serves both row layouts.
	 */
	public static class ViewHolder {
		ImageView avatarView;
		TextView senderNameView;
		TextView timeView;
		TextView contentView;
		View itemView;
		ImageView iconView;
		TextView teacherBadgeView;
		public ViewHolder(View itemView) {
			avatarView = (ImageView) itemView.findViewById(R2.id.img_list);
			senderNameView = (TextView) itemView.findViewById(R2.id.tv_sender);
			timeView = (TextView) itemView.findViewById(R2.id.tv_time);
			contentView = (TextView) itemView.findViewById(R2.id.tv_text);
			this.itemView = itemView;
			iconView = (ImageView)itemView.findViewById(R2.id.iv_icon);
			teacherBadgeView = (TextView) itemView.findViewById(R2.id.tv_level_teacher);
		}
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions past the end of the list are reported as left rows instead of failing.
		int size = messages == null ? 0 : messages.size();
		if (size <= position) {
			return TYPE_LEFT;
		}
		return messages.get(position).senderId == selfId ? TYPE_RIGHT
				: TYPE_LEFT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemViewType = getItemViewType(position);
		ViewHolder holder = null;
		// A reused convertView is taken to hold a holder of the matching layout. This holds
		// because getViewTypeCount reports both types and the list recycles rows only within a
		// type.
		switch (itemViewType) {
		case TYPE_LEFT:
			if (convertView == null) {
				convertView = View.inflate(context,
						R2.layout.item_open_class_talk_left, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case TYPE_RIGHT:
			if (convertView == null) {
				convertView = View.inflate(context,
						R2.layout.item_open_class_talk_right, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		}
		bindMessage(position, holder);
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}
}

/*
 * Shows open-class entries as RecyclerView rows and sends each row or button tap to one of three
 * outcomes: entering the class, asking the SignUpListener to sign up, or showing a toast.
 * onBindViewHolder loads the images and calls the static bindItem, which sets tags, title, time
 * text, button state, live animation and price by comparing the start and end seconds with the
 * current time. A tap reads the bean that bindItem stored on the view, saves it in selectedBean,
 * and passes it to enterFromSchedule or handleEnter. The EventBus handlers and onPostExecute later
 * update or use that same selectedBean. The adapter registers with EventBus in the BaseLifecycle
 * onCreate callback and unregisters in onDestroy, so events arrive only between those two
 * callbacks.
 */
package com.gardenor.openclass.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.baseclass.util.ClassStringUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5CloseEvent;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.openclass.bean.NotifyEvent;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;
import app.buildconfig.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 公开课
 */
public class OpenClassAdapter extends RecyclerView.Adapter<OpenClassAdapter.ViewHolder> implements BaseAsyncTask.Callback2, View.OnClickListener {
	/**
	 * The list passed to the constructor is held by reference and may be null, in which case
	 * getItemCount returns 0. setData fills it only while it is still null.
	 */
	private List<OpenClassBean> beans;
	private Activity activity;
	/**
	 * handleEnter calls signUp on this listener without a null check, so setSignUpListener must
	 * run before any tap can reach a sign-up branch.
	 */
	private SignUpListener listener;

	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	/**
	 * Kept in a field so the adapter holds the anonymous lifecycle object whose callbacks register
	 * and unregister it with EventBus.
	 */
	private BaseLifecycle lifecycle;
	/**
	 * 当前点击的公开课
	 */
	private OpenClassBean selectedBean = null;

	/**
	 * Looks up every row view once per inflated row. The tag layout is limited to a single line
	 * with 5dp spacing.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView coverImage;
		public TextView titleText;
		public View placeholder;
		public WebImageView teacherAvatar;

		public View animationView;
		public SequentialLayout tagsLayout;
		public TextView teacherName;
		public TextView signupCountText;
		public TextView appointButton;
		public TextView timeText;
		public View rootView;
		//收费公开课显示价格
		public TextView priceText;
		public View coverLayer;
		//已约上课人数
		public TextView appointedNumText;

		public ViewHolder(View itemView) {
			super(itemView);
			this.coverImage = (ImageView) itemView.findViewById(R2.id.image);
			this.titleText = (TextView) itemView.findViewById(R2.id.title);
			this.placeholder = itemView.findViewById(R2.id.placeholder);
			this.teacherAvatar = (WebImageView) itemView.findViewById(R2.id.iv_bookClass_img);
			this.animationView = itemView.findViewById(R2.id.animation);
			this.tagsLayout = (SequentialLayout) itemView.findViewById(R2.id.tags);
			this.tagsLayout.setMaxLines(1);
			this.tagsLayout.setSpacing(DensityUtils2.dp2px(5.0f), -1);
			this.teacherName = (TextView) itemView.findViewById(R2.id.teacher);
			this.signupCountText = (TextView) itemView.findViewById(R2.id.baoingnum);
			this.appointButton = (TextView) itemView.findViewById(R2.id.yuyue);
			this.timeText = (TextView) itemView.findViewById(R2.id.time);
			this.rootView = itemView;
			priceText = (TextView) itemView.findViewById(R2.id.nowPrice);
			coverLayer = itemView.findViewById(R2.id.rl_classing_cover);
			appointedNumText = itemView.findViewById(R2.id.appointed_num);
		}

		/**
		 * The cover layer is always shown. The frame animation starts only when the animation
		 * view's background is an AnimationDrawable.
		 */
		public void startAnimation() {
			coverLayer.setVisibility(View.VISIBLE);
			Drawable drawable = animationView.getBackground();
			 if (drawable instanceof AnimationDrawable) {
				 ((AnimationDrawable) drawable).start();
			 }
		}

		/**
		 * Mirrors startAnimation: the cover layer is hidden and an AnimationDrawable background is
		 * stopped.
		 */
		public void stopAnimation() {
			coverLayer.setVisibility(View.GONE);
			Drawable drawable = animationView.getBackground();
			if (drawable instanceof AnimationDrawable) {
				((AnimationDrawable) drawable).stop();
			}
		}
	}

	/**
	 * EventBus registration does not happen here; it waits for the lifecycle's onCreate callback.
	 */
	public OpenClassAdapter(Activity activity, List<OpenClassBean> bean) {
		this.activity = activity;
		beans = bean;
		lifecycle = new BaseLifecycle(activity) {
			@Override
			public void onCreate() {
				EventBus.getDefault().register(OpenClassAdapter.this);
			}

			@Override
			public void onDestroy() {
				EventBus.getDefault().unregister(OpenClassAdapter.this);
			}
		};
		initImageOptions();
	}

	/**
	 * 处理bean
	 */
	private void handleBean(OpenClassBean bean) {
		// Passes this adapter as the async callback, so the result of any task reaches
		// onPostExecute.
		handleEnter(bean, listener, activity, this);
	}

	/**
	 * 进入教室操作
	 */
	public static void enterClassRoom(Activity activity, OpenClassBean bean) {
		// Builds the classroom descriptor from the bean. classTypeId is forced to 1 on both the
		// bean and the item, and bean.id is used as both appointId and roomId.
		ClassInfoItem cif = new ClassInfoItem();
		bean.classTypeId = 1;
		cif.classTypeId  = 1;
		cif.teaPic = "";
		cif.appointId = bean.id;
		cif.courseId = bean.courseID;
		cif.roomId = bean.id;
		cif.teaName = bean.teaName;
		cif.courseName = bean.title;
		cif.bbsIsVideo = bean.bbsIsVideo;
		try {
			// bean.time holds seconds, and unparsable text falls back to the current seconds; for
			// example "1700000000" becomes 1700000000000 ms before formatting. If formatting
			// throws, courseTimeStart is left unset.
			cif.courseTimeStart = DateUtils.formatMillis(ParseUtils.parseLongOr(bean.time, System.currentTimeMillis() / 1000) * 1000, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
		}
		cif.endTime  = bean.end_time;
		cif.pdfUrl   = bean.pdf;
		cif.teacherId = bean.teaId;
		PageRouterUtil.getAppService().enterClass(cif, activity);
	}
	
	
	/**
	 * Static so it can be used without an adapter instance. The bean is stored under tag_secend on
	 * the root view and the button, which is where onClick reads it back.
	 */
	public static void bindItem(final OpenClassBean info, final ViewHolder viewHolder, Context context) {
		boolean isTagRed;
		// When hongbao is 1, only the first tag gets the red background and text colour.
		if (info.hongbao == 1) {
			isTagRed = true;
		} else {
			isTagRed = false;
		}
		viewHolder.rootView.setTag(R2.id.tag_secend, info);
		viewHolder.appointButton.setTag(R2.id.tag_secend, info);
		if (TextUtils.isEmpty(info.tag)) {
			viewHolder.tagsLayout.setVisibility(View.GONE);
		} else {
			viewHolder.tagsLayout.setVisibility(View.VISIBLE);
			final String[] tags = info.tagArr;
			int length = tags.length;
			// Tag views are rebuilt only when the tag count differs from the current child count.
			// Otherwise the existing TextViews are reused and their text, background, colour and
			// visibility are set again.
			if (length != viewHolder.tagsLayout.getChildCount()) {
				viewHolder.tagsLayout.removeAllViews();
				int padddingVertical = DensityUtils2.dp2px(1.0f);
				int paddingHorizontal = DensityUtils2.dp2px(4.0f);
				for (int i = 0; i < length; i ++) {
					String string = tags[i];
					// In the rebuild path, an empty tag string produces no TextView at all.
					if (!TextUtils.isEmpty(string)) {
						TextView textView = new TextView(context);
						textView.setPadding(paddingHorizontal, padddingVertical, paddingHorizontal, padddingVertical);
						textView.setGravity(Gravity.CENTER);
						textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
						textView.setText(string);
						if (isTagRed && i == 0) {
							textView.setBackgroundResource(R2.drawable.open_class_tag_bg_hongbao);
							textView.setTextColor(context.getResources().getColor(R2.color.color_ff3900));
						} else {
							textView.setBackgroundResource(R2.drawable.open_class_tag_bg);
							textView.setTextColor(context.getResources().getColor(R2.color.color_666666));
						}
						viewHolder.tagsLayout.addView(textView);
					}
				}
			} else {
				for (int i = 0; i < length; i ++) {
					// In the reuse path, each child is assumed to be a TextView. An empty string
					// hides its view instead of removing it.
					TextView textView = (TextView) viewHolder.tagsLayout.getChildAt(i);
					String string = tags[i];
					textView.setText(string);
					textView.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);
					if (isTagRed && i == 0) {
						textView.setBackgroundResource(R2.drawable.open_class_tag_bg_hongbao);
						textView.setTextColor(context.getResources().getColor(R2.color.color_ff3900));
					} else {
						textView.setBackgroundResource(R2.drawable.open_class_tag_bg);
						textView.setTextColor(context.getResources().getColor(R2.color.color_666666));
					}
				}
			}

		}
		viewHolder.titleText.setText(info.getTitleWithMark());
		viewHolder.teacherName.setText(info.teaName);
		viewHolder.signupCountText.setText("火热报名中");
		viewHolder.signupCountText.setTextColor(0xFFFF7171);
		// time and end_time are seconds strings, and unparsable values become 0. With both at 0,
		// neither earlier branch matches and the button is left blank.
		long beginTimeMillis = ParseUtils.parseLongOr(info.time, 0) * 1000;
		long endTimeMillis   = ParseUtils.parseLongOr(info.end_time, 0) * 1000;
		long now = System.currentTimeMillis();
		viewHolder.timeText.setText(info.getTextForFutureClass(beginTimeMillis) + " " + info.getTimeForFutureClass(beginTimeMillis, endTimeMillis));
		// There are three windows. More than one hour before start shows the reservation state;
		// from one hour before start until the end shows enter or reserve; after the end the
		// button is blank. For example, a start 30 minutes away is 1800000 ms, which is within
		// 3600000, so the second branch runs.
		if (beginTimeMillis > now + 3600000) { // 1h
			if (info.appointFlag == 1) {
				viewHolder.appointButton.setText("已预约");
				viewHolder.appointButton.setTextColor(0xFF1E1E1E);
				viewHolder.appointButton.setBackgroundResource(0);
			} else {
				viewHolder.appointButton.setText("预约");
				viewHolder.appointButton.setTextColor(0xFF1E1E1E);
				viewHolder.appointButton.setBackgroundResource(R2.drawable.bg_openclass_status_yuyue);
			}
		} else if (beginTimeMillis <= now + 3600000 && now <= endTimeMillis) {
			// The enter-class label appears when the entry is appointed or is_charge is 1.
			// Otherwise the reserve label appears.
			if (info.appointFlag == 1 || info.is_charge == 1) {
				viewHolder.appointButton.setText("上课");
				viewHolder.appointButton.setTextColor(ContextCompat.getColor(context, R2.color.skin_main_text_color));
				viewHolder.appointButton.setBackgroundResource(R2.drawable.btn_bg_enter_class);
			} else {
				viewHolder.appointButton.setText("预约");
				viewHolder.appointButton.setTextColor(0xFF1E1E1E);
				viewHolder.appointButton.setBackgroundResource(R2.drawable.bg_openclass_status_yuyue);
			}

			// Before the start, the time text set above is replaced by a coloured countdown. For
			// example, 150000 ms left becomes 2 minutes; 30000 ms would give 0, which is raised to
			// 1, and anything over 59 is capped at 59.
			if (now < beginTimeMillis) {
				int minute = (int) ((beginTimeMillis - now) / 60000);
				if (minute > 59) {
					minute = 59;
				} else if (minute < 1) {
					minute = 1; // 在某些情况下 可能能分钟部分为 0 或者负值
				}
				String lastLabel = minute + "分钟后开课";
				String timeLabel = info.getTextForFutureClass(beginTimeMillis);
				SpannableString ss = new SpannableString(timeLabel + "  " + lastLabel);
				// The span starts one character after timeLabel, so it covers the second separator
				// space and the countdown text.
				ss.setSpan(new ForegroundColorSpan(0xFFFF7171), timeLabel.length() + 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.timeText.setText(ss);
			} else {
				// Once the class has started, the signup line shows the partakeNum online count
				// instead.
				viewHolder.signupCountText.setText("在线：" + info.partakeNum + "人");
			}
		} else {
			viewHolder.appointButton.setText("");
			viewHolder.appointButton.setBackgroundResource(0);
		}
		// The animation runs only strictly between begin and end. The button logic opens one hour
		// earlier, so a row can show the enter state without the animation.
		if (now > beginTimeMillis && now < endTimeMillis) {
			viewHolder.animationView.setVisibility(View.VISIBLE);
			viewHolder.startAnimation();
		} else {
			viewHolder.animationView.setVisibility(View.INVISIBLE);
			viewHolder.stopAnimation();
		}
		//显示公开课价格
		if (info.is_charge == 2 || info.is_charge == 3) {
			if (!TextUtils.isEmpty(info.nowPriceNum)) {
				viewHolder.priceText.setText(info.nowPriceNum + info.nowPriceUnit);
			} else {
				viewHolder.priceText.setText("");
			}
		} else {
			viewHolder.priceText.setText("");
		}
	}

	//进入公开课
	public static void enterFromSchedule(ScheduleCourListBean.ScheduleCourBean temp, Activity activity,
										 BaseAsyncTask.Callback2 callback2) {
		// The cast requires temp to be an OpenClassBean at runtime. Appointed entries and
		// is_charge 2 or 3 both report the event and open the class; the remaining entries go
		// through the free-user check.
		OpenClassBean Nbean = (OpenClassBean)temp;
		if (1 == Nbean.appointFlag) {
			reportEnterEvent(Nbean, activity);
			PageRouterUtil.getAppService().startOpenClass(activity, Nbean.id);
			if (1 == Nbean.is_charge) {
				MobclickAgent.onEvent(activity, "Openclass", "免费公开课进入教室");
			} else if (2 == Nbean.is_charge) {
				MobclickAgent.onEvent(activity, "Openclass", "付钱公开课进入课程详情页");
			} else {
				MobclickAgent.onEvent(activity, "Openclass", "付费公开课进入教室上课");
			}
		} else if (2 == Nbean.is_charge || 3 == Nbean.is_charge) {
			if (1 == Nbean.is_charge) {
				MobclickAgent.onEvent(activity, "Openclass", "免费公开课进入教室");
			} else if (2 == Nbean.is_charge) {
				MobclickAgent.onEvent(activity, "Openclass", "付钱公开课进入课程详情页");
			} else {
				MobclickAgent.onEvent(activity, "Openclass", "付费公开课进入教室上课");
			}
			reportEnterEvent(Nbean, activity);
			PageRouterUtil.getAppService().startOpenClass(activity, Nbean.id);
		} else {
			MobclickAgent.onEvent(activity, "Openclass", "免费公开课进入教室");
			// When classType is 1 and AppState.userIsBuy equals "free" (case-insensitive), entry
			// is blocked with a toast and no enter event is reported.
			if (Nbean.classType == 1 && "free".equalsIgnoreCase(AppState.userIsBuy)) { // 公开课
				PromptManager.showToast(activity.getApplicationContext(), "登录51Talk官网完成付费后即可进入该公开课");
			} else {
				reportEnterEvent(Nbean, activity);
				PageRouterUtil.getAppService().startOpenClass(activity, Nbean.id);
			}
		}

	}

	//外界调用
	public static void handleEnter(OpenClassBean bean, SignUpListener listener, Activity activity,
								   BaseAsyncTask.Callback2 callback2) {
		//判断 预约还是进教室
		if (1 == bean.appointFlag) { //已报名 直接跳转课堂
			if (1 == bean.is_charge) {
				MobclickAgent.onEvent(activity, "Openclass", "免费公开课进入教室");
			} else if (2 == bean.is_charge) {
				MobclickAgent.onEvent(activity, "Openclass", "付钱公开课进入课程详情页");
			} else {
				MobclickAgent.onEvent(activity, "Openclass", "付费公开课进入教室上课");
			}
			reportEnterEvent(bean, activity);
			PageRouterUtil.getAppService().startOpenClass(activity, bean.id);
		} else if (2 == bean.is_charge || 3 == bean.is_charge) { // 收费公开课
			if (3 == bean.is_charge) {
				MobclickAgent.onEvent(activity, "Openclass", "付费公开课预约");
			} else {
				MobclickAgent.onEvent(activity, "Openclass", "付钱公开课预约");
			}
			// bean.position is the row index written by the most recent onBindViewHolder for this
			// bean.
			listener.signUp(bean, bean.position);
		} else {
			if (bean.classType == 1 && "free".equalsIgnoreCase(AppState.userIsBuy)) { // 公开课
				MobclickAgent.onEvent(activity, "Openclass", "免费公开课预约");
				PromptManager.showToast(activity, "登录51Talk官网完成付费后即可进入该公开课");
			} else {
				long beginTimeMillis = ParseUtils.parseLongOr(bean.time, 0) * 1000;
				long endTimeMillis   = ParseUtils.parseLongOr(bean.end_time, 0) * 1000;
				long now = System.currentTimeMillis();
				// For example, a start two hours away is outside the window, so the tap becomes a
				// sign-up request instead of entering.
				if (beginTimeMillis <= now + 3600000 && now <= endTimeMillis) { // 可进入教室
					MobclickAgent.onEvent(activity, "Openclass", "免费公开课进入教室");
					reportEnterEvent(bean, activity);
					PageRouterUtil.getAppService().startOpenClass(activity, bean.id);
				} else {
					MobclickAgent.onEvent(activity, "Openclass", "免费公开课预约");
					listener.signUp(bean, bean.position);
				}
			}
		}
	}

	/**
	 * One drawable serves as the image for an empty URI, while loading and on failure. Corners are
	 * rounded by 5dp.
	 */
	private void initImageOptions() {
		imageLoader = ImageLoader.getInstance();
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		final int resId = R2.drawable.icon_openclass_loadfail;
		imageOptions = builder.showImageForEmptyUri(resId)  // 加载图片为空
				.showImageOnLoading(resId)  // 加载中
				.showImageOnFail(resId)     // 加载失败
				.showCornerRadius(DensityUtils2.dp2px(5))
				.build();
	}

	/**
	 * Holds the most recent dialog so that a new call can dismiss the previous one before
	 * replacing it.
	 */
	private TalkAlertDialog dialog;
	private void showSignUpDialog(final OpenClassBean bean) {
		if (dialog != null) {
			dialog.dismiss();
		}
		boolean expired = ClassStringUtil.isExpiredTime(bean.time);
		String message = "";
		// is_charge is compared as text. With "3", the expired result shows a cost message and the
		// non-expired result a no-cancel message. With "2", only a non-expired result shows a
		// message. Every other case leaves the message empty.
		if (TextUtils.equals(String.valueOf(bean.is_charge), "3")) {
			if (expired) {
				message = "预约此课程需要消耗" + bean.nowPriceNum + bean.nowPriceUnit + "，确认预约？";
			} else {
				message = "课前1小时内的课程无法取消，确认预约？";
			}
		} else if (TextUtils.equals(String.valueOf(bean.is_charge), "2") && !expired) {
			message = "您预约的1h以内的课程将不能取消";
		}

		// An empty message returns without showing a dialog and without calling handleEnter.
		if (TextUtils.isEmpty(message)) {
			return;
		}
		dialog = new TalkAlertDialog(activity, R2.style.dialog_untran);
        dialog.withTitle("确认预约")
                .withTitleColor("#020202")
				.withMessage(message)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
				.withButton1Text("确定")
				.withButton2Text("取消");
		// Confirm dismisses the dialog and then runs handleEnter with the same bean. Cancel only
		// dismisses and logs a click event.
		dialog.setButton1Click(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				handleEnter(bean, listener, activity, OpenClassAdapter.this);
			}
		}).setButton2Click(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
					DataCollect.onClickEvent(activity, "CK_SYOCFrontP_BCancel");
				}
			}
		});
		dialog.show();
	}

	private static void reportEnterEvent(OpenClassBean bean, Activity activity) {
		// The same bean.id is sent as both class_id and bi_id. use_point is "1" or "0" depending
		// on AppState.isUsePoint().
		DataCollect.onClickEvent(activity,
				"CK_PUBLIC_CLASS",
				Pair.create("use_point", AppState.isUsePoint() ? "1" : "0"),
				Pair.create("class_id", bean.id),
				Pair.create("bi_id", bean.id)
		);
	}

	@Override
	public int getItemCount() {
		return beans == null ? 0 : beans.size();
	}

	public OpenClassBean getItem(int position) {
		// No bounds or null check, so callers must pass a position below getItemCount.
		return beans.get(position);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		OpenClassBean info = getItem(position);
		// The position is stored on the bean so that a later signUp call can report which row it
		// came from.
		info.position = position;
		imageLoader.displayImage(info.pic, viewHolder.coverImage, imageOptions);
		viewHolder.teacherAvatar.loadImage(info.teaPic, R2.drawable.tea);
		//已预约数人数显示
		viewHolder.appointedNumText.setText(info.appointNum + "人已约");
		bindItem(info, viewHolder, activity);
		// Only the first row hides its placeholder.
		if (position == 0) {
			viewHolder.placeholder.setVisibility(View.GONE);
		} else {
			viewHolder.placeholder.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		Log.d("dev", "onCreateViewHolder");
		// Inflated with attachToRoot false, because RecyclerView attaches the row itself.
		View rootView = LayoutInflater.from(activity).inflate(R2.layout.cell_openclass_school_tab, viewGroup, false);
		ViewHolder viewHolder = new ViewHolder(rootView);
		// The root view and the button share onClick, which tells them apart by view id.
		viewHolder.rootView.setOnClickListener(this);
		viewHolder.appointButton.setOnClickListener(this);
		return  viewHolder;
	}

	/**
	 * 接收H5关闭事件,预约状态设置为未预约
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void notifyDataChange(H5CloseEvent event) {
		// Ignored until a row is clicked, since selectedBean is only set in onClick.
		if (selectedBean == null) {
			return;
		}
		// Marks the last tapped entry as not appointed and rebinds the whole list.
		selectedBean.appointFlag = 0;
		notifyDataSetChanged();
	}

	/**
	 * 通知列表页刷新
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void notifyItemDataChange(NotifyEvent event) {
		// Type 1 marks the selected entry as appointed and type 2 marks it as not appointed. Any
		// other type, or no selection, is ignored.
		if((event.type == 1 || event.type == 2) && selectedBean != null){
			selectedBean.appointFlag = event.type == 1 ? 1 : 0;
			notifyDataSetChanged();
		}
	}

	public interface SignUpListener {
		/**
		 * Called from handleEnter with the bean and the row index written during binding.
		 */
		void signUp(OpenClassBean bean, int position);
		void recommentOrder(ScheduleCourListBean.ScheduleCourBean courBean);
	}

	public void setSignUpListener(SignUpListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The bean comes from the tag set in bindItem. A row tap matches only if the row view's id
		// is rel.
		OpenClassBean bean = (OpenClassBean) v.getTag(R2.id.tag_secend);
		int id = v.getId();
		if (id == R2.id.rel) {
			// Saved before navigating so that later events and the task callback act on this
			// entry.
			selectedBean = bean;
			MobclickAgent.onEvent(activity, "Schooltab", "公开课");
			enterFromSchedule(bean, activity, this);
		} else if (id == R2.id.yuyue) {
			selectedBean = bean;
			// Both branches end in handleEnter, which applies the full decision order again.
			if (bean.appointFlag == 1) {  //已预约去上课
				handleEnter(bean, listener, activity, this);
			} else { //未预约去预约
				handleBean(bean);
			}
		}
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Only task id 2001 is handled. Its result is cast to String and used as the pdf (empty if
		// null), and the class is entered with the selected bean after the progress dialog closes.
		switch (taskId) {
			case 2001:
				PromptManager.closeProgressDialog();
				String pdf = "";
				if (result != null) {
					pdf = (String) result;
				}
				if (selectedBean != null) {
					selectedBean.pdf = pdf;
					enterClassRoom(activity, selectedBean);
				}
				break;
			default: break;
		}
	}

	public void setData(List<OpenClassBean> data) {
		// Acts only when no list is held yet and data is not null. In that case it copies the data
		// into a new ArrayList; later calls change nothing.
		if (beans == null && data != null) {
			beans = new ArrayList<>();
			beans.addAll(data);
			notifyDataSetChanged();
		}
	}
}

package com.gardenor.kid.activity.bespoke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.course.TeacherGradeActivity;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.bean.TeacherDetailsBean;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.dialog.AlertDialogBuilder;
import com.gardenor.kid.listener.AppointListener;
import com.gardenor.kid.net.TabInfoParser;
import com.gardenor.kid.net.TeacherApi;
import com.gardenor.kid.share.ShareBean;
import com.gardenor.kid.share.ShareDialog;
import com.gardenor.kid.share.ShareManager;
import com.gardenor.kid.social.Data.ShareTeacherBean;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.DateFormatUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.TimeUtil2;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.DatePickerView;
import com.gardenor.kid.view.MyHorizontalScrollView;
import com.gardenor.kid.view.MyVerticalScrollView;
import com.gardenor.kid.view.SequentialLayout;
import com.gardenor.kid.view.StarView;
import com.gardenor.kid.view.TimePickerView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.json.JSONException;

public class TeacherDetailActivity extends AbsBaseActivity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener, AppointListener,
		ShareDialog.OnShareClickListener, BaseAsyncTask.TaskCallback, DatePickerView.OnChosenCallback,
		MyVerticalScrollView.LayoutListener {

	private static final String TAG = TeacherDetailActivity.class.getSimpleName();

	@BindView(R.id.tv_sure_order)
	TextView mTvSureOrder;

	@BindView(R.id.iv_teadetail_introduce)
	ImageView mIvTeaMp3;

	@BindView(R.id.rl_tea_introduce)
	View mRlTeaIntroduce;

	@BindView(R.id.tv_teadtail_age)
	TextView mTvTeaAge;

	@BindView(R.id.iv_teadetail_open)
	TextView mTvTeaOpenDes;

	@BindView(R.id.iv_teadetail_close)
	TextView mTvTeaCloseDes;

	@BindView(R.id.tv_teadtail_score)
	TextView mTvTeaScore;

	@BindView(R.id.tv_teadetail_name)
	TextView mTvTeaName;

	@BindView(R.id.iv_bookClass_star)
	StarView mStarLevel;

	@BindView(R.id.iv_teacher_photo)
	TalkImageView mIvTeaPhonto;

	@BindView(R.id.tv_tags)
	SequentialLayout mTvTeaTags;

	@BindView(R.id.tv_detail_teadesc1)
	TextView mTvTeaDes1;

	@BindView(R.id.tv_detail_teadesc3)
	TextView mTvTeaDes3;

	@BindView(R.id.tv_detail_teadesc2)
	TextView mTvTeaDes2;

	@BindView(R.id.teacher_tags)
	SequentialLayout mTags;

	@BindView(R.id.tv_teadetail_commentNum)
	TextView mTvCommentNum;

	@BindView(R.id.tv_selected_classnum)
	TextView mTvClassNum;

	@BindView(R.id.tv_collect_num)
	TextView mTvCollect;

	@BindView(R.id.ll_seaname_noresult)
	LinearLayout mLlTeaNoTime;

	@BindView(R.id.image_share)
	ImageView mImageShare;

	@BindView(R.id.iv_tea_collect)
	LottieAnimationView mIvCollect;

	@BindView(R.id.mTimeView_head)
	TimePickerView mTimeView_head;
	// 选课器(外层就是整体老师详情页面展示的Layout)
	@BindView(R.id.MVerticalScrollView)
	MyVerticalScrollView mVerticalScrollView;
	// 选课器的悬浮头部Layout
	@BindView(R.id.MyHScrollView_head)
	MyHorizontalScrollView myHScrollView_head;
	// 选课器的日期显示Layout
	@BindView(R.id.MyHScrollView_date)
	MyHorizontalScrollView mHScrollView_date;
	// 选课器时间显示Layout
	@BindView(R.id.MyHScrollView_time)
	MyHorizontalScrollView mTimeView_time;
	// 选课器日期存放位置 Layout
	@BindView(R.id.mDateView)
	DatePickerView mDateView;
	// 选课器时间存放位置Layout
	@BindView(R.id.mTimeView_time)
	TimePickerView mTimeView;
	// 详情主界面Layout
	@BindView(R.id.ll_teacher_detail)
	LinearLayout mLinearTeaDetail;

	@BindView(R.id.im_tea_nation)
	ImageView mImNation;
	@BindView(R.id.bottom_bar)
	View mBottomBar;

	private ShareDialog mShareDlg;
	private Context mContext = this;

	// Intent key
	/**
	 * 老师的Id
	 */
	public static final String KEY_TEACHER_ID = "";
	// 选课器初始滚动位置的索引
	public static final String KEY_TIME_INDEX = "scroll_index";

	private String mIsPoint = "";

	private String mIsMonth = "";

	// 取消收藏老师
	public static final int CANCEL_COLLECT_TEA = 0;
	// 添加收藏老师
	public static final int ADD_COLLECT_TEA = 1;

	private String mUserisTrail = "";

	// 已选课程数量
	private int mSelectedNum = 0;
	// 积分累计
	private int mselecedPointNum = 0;
	// 积分加包月上课节数
	private int mTotalSelNum = 0;

	private TeacherDetailsBean mTeacherInfoBean;
	/**
	 * 老师的ID
	 */
	private String mTeacherId = "";
	/**
	 * 初始化ScrollView滑动时间索引
	 */
	private int mInitIndex = 0;

	// 此老师是否支持AC课程
	private String mTeacherSupportAC = "";
	// 音频是否准备好
	private boolean mIsPrepare = false;

	@Override
	public void setLayout() {
		super.setLayout();
		setTitleState(false);
		setContentView(initLayout(R.layout.activity_teacher_detail));
	}

	@Override
	public void init() {
		super.init();

		ButterKnife.bind(this);
		mTvClassNum.setText(buildSpannable(mSelectedNum + ""));

		mTvTeaOpenDes.setOnClickListener(this);
		mTvTeaCloseDes.setOnClickListener(this);

		mDateView.setOnClickListener(mDateView);
		mDateView.setOnChosenCallback(this);
		// 设置日期添加删减的回调监听
		mTimeView.bindDateView(mDateView);
		mTimeView_head.bindDateView(mDateView);
		// 日期时间同步滚动
		mTimeView_time.addScrollChangeListener(new ScrollSyncListener(mHScrollView_date));
		myHScrollView_head.addScrollChangeListener(new ScrollSyncListener(mHScrollView_date));
		mHScrollView_date.addScrollChangeListener(new ScrollSyncListener(myHScrollView_head));
		mHScrollView_date.addScrollChangeListener(new ScrollSyncListener(mTimeView_time));

		// 纵向同步移动
		mVerticalScrollView.setHeadLayout(mLinearTeaDetail);
		mVerticalScrollView.setLayoutListener(this);
		mIvTeaMp3.setOnClickListener(this);
		mTvTeaOpenDes.setOnClickListener(this);
		mTvSureOrder.setOnClickListener(this);
		MainApplication.inst().addListener(this, 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 老师页
		DataCollect.onPvEvent(this, "PG_teacher_page_" + mTeacherId);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			mTeacherId = intent.getStringExtra(KEY_TEACHER_ID);
			mInitIndex = intent.getIntExtra(KEY_TIME_INDEX, 0);
		}

		mUserisTrail = SharedPreferenceUtil.getStringValueFromSP("UserInfo", "UserisTrail", "");

		startLoadingAnim();
		// 获取老师信息
		new TeacherDetailLoader(this, mTeacherId, this, 1001).execute(new Void[0]);

		if (mInitIndex != 0) {
			int mScreenWidth = getResources().getDisplayMetrics().widthPixels;
			// 让原本在屏幕的居中显示
			int mScrollToValue = (int) ((mInitIndex + 0.5F) * mDateView.getBlockWidth() - mScreenWidth / 2);
			if (mScrollToValue > 0) {
				mInitIndex = mScrollToValue;
			}
		}
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		mTvCommentNum.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onPostExecute(Object result, int taskId) {
		// 如果Activity被销毁,网络请求过来之后不进行处理
		if (isFinishing()) return;
		ToastUtil.cancelToast();
		if (taskId == 1005) {
			stopLoadingAnim();
			if (result == null) {
				mBottomBar.setVisibility(View.GONE);
				mLlTeaNoTime.setVisibility(View.VISIBLE);
				mHScrollView_date.setVisibility(View.GONE);
			} else {
				mDateView.setTimeSlots((List<String[]>) result);
				if (mInitIndex > 0) {
					mHScrollView_date.post(new Runnable() {
						@Override
						public void run() {
							mHScrollView_date.scrollTo(mInitIndex, 0);
						}
					});
				}
			}
		} else if (taskId == 1001) {
			mTeacherInfoBean = (TeacherDetailsBean) result;
			if (mTeacherInfoBean == null) {
				showDefaultErrorHint();
				return;
			}

			// 转发按钮是否显示 添加分享的点击监听
			if (!mTeacherInfoBean.isShowShare) {
				mImageShare.setVisibility(View.GONE);
			} else {
				mImageShare.setOnClickListener(this);
			}

			mIsPoint = mTeacherInfoBean.pointUser;
			mIsMonth = mTeacherInfoBean.monthUser;

			if ("".equals(mTeacherInfoBean.isAppointToday)) {
			}

			mTotalSelNum = mTeacherInfoBean.point + 1;
			new TimeSlotsLoader(this, mTeacherId, this, 1005).execute(new Void[0]);
			// 评论数
			int commentNum = mTeacherInfoBean.commentNum;
			if (commentNum <= 0) {
				mTvCommentNum.setText("还未获得评价");
				mTvCommentNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				mTvCommentNum.setEnabled(false);
			} else if (commentNum > 0 && commentNum <= 9999) {
				mTvCommentNum.setText(commentNum + "");
			} else if (commentNum > 9999) {
				mTvCommentNum.setText("");
			}
			buildTags(mTeacherInfoBean.mCommentTags);

			mTeacherSupportAC = mTeacherInfoBean.isAc;
			mIvTeaPhonto.setImageUri(mTeacherInfoBean.teaPic, R.drawable.tea);
			mTvTeaName.setText(mTeacherInfoBean.teaName);
			setTeaDesc(mTeacherInfoBean.teaDescCn, mTeacherInfoBean.talkDesc, mTeacherInfoBean.goodAt);
			if (TextUtils.isEmpty(mTeacherInfoBean.teaDescMp3)) {
				mIvTeaMp3.setVisibility(View.GONE);
			}
			setCollectInfo(true);

			// 老师标签
			buildTeaTags(this, mTeacherInfoBean.teacherLabel, mTvTeaTags);

			if (TextUtils.equals(mTeacherInfoBean.abTest, "")) {
				// 老师评分
				mStarLevel.setVisibility(View.INVISIBLE);
				mTvTeaScore.setVisibility(View.VISIBLE);
				mTvTeaScore.setText(mTeacherInfoBean.score + "");
			} else {
				mStarLevel.setVisibility(View.VISIBLE);
				mTvTeaScore.setVisibility(View.INVISIBLE);
				// 星星显示和半星
				double TeaStar = CommonUtil.roundStar(CommonUtil.parseDouble(mTeacherInfoBean.star, 0.0));
				mStarLevel.setTotalStar(Math.ceil(TeaStar));
				mStarLevel.setCurrentStar(Math.floor(TeaStar));
			}

			if (TextUtils.equals("", mTeacherInfoBean.nation)) {
				mImNation.setImageResource(R.drawable.icon_nation_usa);
				mImNation.setVisibility(View.VISIBLE);
			} else if (TextUtils.equals("", mTeacherInfoBean.nation)) {
				mImNation.setImageResource(R.drawable.icon_nation_canada);
				mImNation.setVisibility(View.VISIBLE);
			}
		} else if (taskId == 1003) {
			// 添加老师收藏
			ResBean resBean = (ResBean) result;
			if (resBean != null) {
				if (1 == resBean.code) {
					mTeacherInfoBean.isCol = "";
					mTeacherInfoBean.collectedNum += 1;
					setCollectInfo(false);
					org.greenrobot.eventbus.c.a().d(new CollectEvent(true));
				} else {
					ToastUtil.showToast(resBean.remindMsg);
				}
			}
		} else if (taskId == 1004) {
			// 取消老师收藏
			ResBean resBean = (ResBean) result;
			if (resBean != null) {
				if (1 == resBean.code) {
					mTeacherInfoBean.isCol = "";
					mTeacherInfoBean.collectedNum -= 1;
					setCollectInfo(false);
					org.greenrobot.eventbus.c.a().d(new CollectEvent(false));
				} else {
					ToastUtil.showToast(resBean.remindMsg);
				}
			}
		}
	}

	private void setCollectInfo(boolean isinint) {
		if (mTeacherInfoBean != null && mTeacherInfoBean.isCollected()) {
			if (isinint) {
				// 进来之后,设置
				mIvCollect.setProgress(1f);
			} else {
				// 点击之后,进入动画
				mIvCollect.g();
			}

		} else {
			mIvCollect.setProgress(0f);
		}
		mTvCollect.setText(String.valueOf(mTeacherInfoBean.collectedNum));
	}

	private void setTeaDesc(String teaDesc1, String teaDesc2, String teaDesc3) {
		mTvTeaDes1.setText(teaDesc3);
		mTvTeaDes2.setText(teaDesc1);
		mTvTeaDes3.setText(teaDesc2);
	}
	
	public static void setLevelStar(ImageView starImg, int level) {
		switch (level) {
		case 1:
			starImg.setImageResource(R.drawable.star1);
			break;
		case 2:
			starImg.setImageResource(R.drawable.star2);
			break;
		case 3:
			starImg.setImageResource(R.drawable.star3);
			break;
		case 4:
			starImg.setImageResource(R.drawable.star4);
			break;
		case 5:
			starImg.setImageResource(R.drawable.star5);
			break;
		default:
			starImg.setImageResource(R.drawable.star5);
			break;
		}
	}

	public static final int[][] colors = {};

	public static void createMutiColorTv(TextView tv, int index) {
		if (index >= colors.length) {
			tv.setTextColor(0xFF1E1E1E);
			tv.setBackgroundResource(R.drawable.tea_detail_tag_bg);
		} else {
			tv.setTextColor(Color.WHITE);
			GradientDrawable drawable = new GradientDrawable();
			drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
			drawable.setColors(colors[index]);
			drawable.setCornerRadius(CommonUtil.dip2px(3.0f));
			tv.setBackground(drawable);
		}
	}

	public static void buildTeaTags(Context context, List<String> tags, SequentialLayout rootTags) {
		if (tags == null || tags.size() <= 0) {
			rootTags.setVisibility(View.GONE);
			return;
		}
		// 标签之间默认空隙，左右
		rootTags.setSpacing(0, CommonUtil.dip2px(2.0f));
		int length = tags.size();
		for (int i = 0; i < length; i++) {
			String tagName = tags.get(i);
			TextView tag = new TextView(context);
			tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			tag.setTextColor(0xff666666);
			if (i < length - 1) {
				tagName += " | ";
			}
			tag.setText(tagName);
			rootTags.addView(tag);
		}
	}

	private void buildTags(List<String> tags) {
		if (tags == null || tags.size() <= 0) {
			mTags.setVisibility(View.GONE);
			return;
		}
		mTags.setMaxLines(2);
		mTags.setSpacing(CommonUtil.dip2px(10.0f), CommonUtil.dip2px(10.0f));
		int paddingVertical = CommonUtil.dip2px(4.0f);
		int paddingHorizontal = CommonUtil.dip2px(8.0f);

		int length = tags.size();
		for (int i = 0; i < length; i++) {
			TextView tv = new TextView(this);
			tv.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
			createMutiColorTv(tv, i);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			tv.setText(tags.get(i));
			mTags.addView(tv);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			MobclickAgent.a(this.getApplicationContext(), "Teacherdetails", "");
			finish();
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_sure_order:
			MobclickAgent.a(this.getApplicationContext(), "Teacherdetails", "");
			if (mSelectedNum <= 0) {
				ToastUtil.showToast(this, "");
				return;
			}

			Intent order = new Intent(this, PreviewAppointActivtiy.class);
			order.putExtra("key_tea_type", mTeacherInfoBean.type);
			order.putExtra("key_teacher_id", mTeacherId);
			order.putExtra("key_teacher_ac_support", mTeacherSupportAC);
			order.putExtra("key_which_from", 1);
			order.putExtra("key_time_list", mDateView.getSelectedTime());
			startActivity(order);
			break;
		case R.id.iv_teadetail_introduce:
			MobclickAgent.a(this.getApplicationContext(), "Teacherdetails", "");
			// 老师页-播放老师介绍
			DataCollect.onClickEvent(mContext, "CK_teacher_page_sound");
			// 老师介绍
			if (mMediaPlayer == null) {
				mMediaPlayer = new MediaPlayer();
				mMediaPlayer.setOnErrorListener(this);
				mMediaPlayer.setOnCompletionListener(this);
				playMp3(mTeacherInfoBean.teaDescMp3);
				// 播放动画
				playIntroAnim(true);
			} else if (mIsPrepare) {
				if (mMediaPlayer.isPlaying()) {
					mMediaPlayer.pause();
					playIntroAnim(false);
				} else {
					mMediaPlayer.start();
					playIntroAnim(true);
				}
			}
			break;
		case R.id.iv_teadetail_open:
			mTvTeaOpenDes.setVisibility(View.GONE);
			mRlTeaIntroduce.setVisibility(View.VISIBLE);
			break;
		case R.id.iv_teadetail_close:
			mRlTeaIntroduce.setVisibility(View.GONE);
			mTvTeaOpenDes.setVisibility(View.VISIBLE);
			mVerticalScrollView.smoothScrollTo(0, 0);
			break;
		case R.id.tv_teadetail_commentNum:
			MobclickAgent.a(this.getApplicationContext(), "Teacherdetails", "");
			Intent toCommentIntent = new Intent(mContext, TeacherGradeActivity.class);
			toCommentIntent.putExtra("teacherId", mTeacherId);
			startActivity(toCommentIntent);
			break;
		case R.id.iv_tea_collect:
		case R.id.tv_collect_num:
			// 收藏老师点击
			MobclickAgent.a(this.getApplicationContext(), "Teacherdetails", "");
			if (mTeacherInfoBean != null) {
				if (mTeacherInfoBean.isCollected()) {
					showCancelColTeaDia();
				} else {
					// 免费用户不能收藏老师
					if ("free".equalsIgnoreCase(AppConfig.purchaseState)) {
						Toast.makeText(getApplicationContext(), "购买1对1套餐后收藏老师", 0).show();
						return;
					} else {
						addOrCancelCollectTea(ADD_COLLECT_TEA);
					}
				}
			}
			break;
		case R.id.image_share:
			MobclickAgent.a(this.getApplicationContext(), "Teacherdetails", "");
			// 分享老师
			MobclickAgent.c(getApplicationContext(), "TeacherPageShare");
			DataCollect.onClickEvent(this.getApplicationContext(), "老师主页分享");
			if (mShareDlg == null) {
				mShareDlg = new ShareDialog(this, 0.8f);
				mShareDlg.setOnShareClickListener(this);
				mShareDlg.setShareListener(new ShareManager.ShareListener() {
					@Override
					public void onShareSuccess(SHARE_MEDIA platform) {
						super.onShareSuccess(platform);
						ToastUtil.showToast("");
						mShareDlg.dismiss();
					}

					@Override
					public void onShareFailed(SHARE_MEDIA platform, Throwable t) {
						super.onShareFailed(platform, t);
						ToastUtil.showToast("");
					}
				});

				ShareBean bean = new ShareBean();
				bean.type = 0;
				bean.title = mTeacherInfoBean.shareTitle;
				bean.content = mTeacherInfoBean.shareContent;
				bean.imageUrl = mTeacherInfoBean.sharePic;
				bean.url = mTeacherInfoBean.shareUrl;
				mShareDlg.setShareBean(bean);
			}
			mShareDlg.show();
			break;
		}
	}

	private void playIntroAnim(boolean isPlay) {
		if (isPlay) {
			AnimationDrawable animation = (AnimationDrawable) getResources().getDrawable(R.drawable.tea_intro_animation);
			mIvTeaMp3.setBackground(animation);
			animation.start();
		} else {
			mIvTeaMp3.setBackgroundResource(R.drawable.icon_introduction_default);
		}
	}

	/**
	 * 分享老师
	 */
	@SuppressWarnings("unused")
	private void shareTeacher() {
		ShareTeacherBean bean = new ShareTeacherBean();
		bean.content = "这个老师很好，分享给大家!";
		bean.name = mTeacherInfoBean.teaName;
		bean.id = mTeacherId;
		bean.pic = mTeacherInfoBean.teaPic;
		bean.score = mTeacherInfoBean.score;
		bean.star = mTeacherInfoBean.star + "";
		CommonUtil.share(bean, this);
	}

	private void playMp3(String url) {
		try {
			mMediaPlayer.setDataSource(url);
			mMediaPlayer.prepareAsync();
			mMediaPlayer.setOnPreparedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void changeLayoutState(boolean isVisible) {
		if (isVisible) {
			myHScrollView_head.setVisibility(View.VISIBLE);
		} else {
			myHScrollView_head.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 视图滚动监听同步
	 * 
	 */
	class ScrollSyncListener implements MyHorizontalScrollView.ScrollChangeListener {

		MyHorizontalScrollView scrollView;

		public ScrollSyncListener(MyHorizontalScrollView scrollView) {
			super();
			this.scrollView = scrollView;
		}

		@Override
		public void onScrollChanged(int l, int t, int oldl, int oldt) {
			if (scrollView.getScrollX() != l || scrollView.getScrollY() != t) {
				scrollView.smoothScrollTo(l, t);
			}
		}

	}

	private void showCancelColTeaDia() {

		final AlertDialogBuilder dialog = new AlertDialogBuilder(this, R.style.dialog_untran);
		dialog.setCancelable(false);
		dialog.setTitleText("").setContentText("").setSingleButton(false).setLeftButtonText("").setRightButtonText("").setConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				addOrCancelCollectTea(CANCEL_COLLECT_TEA);
			}
		}).setCancelListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}).show();
	}

	// 加收藏老师,取消收藏老师
	private void addOrCancelCollectTea(int whichTask) {
		switch (whichTask) {
		case CANCEL_COLLECT_TEA:
			// 取消收藏
			new CancelCollectTask(this, mTeacherId, this, 1004).execute(new Void[0]);
			break;
		case ADD_COLLECT_TEA:
			// 收藏老师
			new CollectTask(this, mTeacherId, this, 1003).execute(new Void[0]);
			break;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		mIsPrepare = false;
		playIntroAnim(false);
		stopMediaPlayer();
	}

	@Override
	public void onDateChosen(boolean isAdd) {
		MobclickAgent.a(this.getApplicationContext(), "Teacherdetails", "");
		if (isAdd) {
			if (mSelectedNum >= 14) {
				ToastUtil.showToast(this, "最多同时选择14节课哟");
				return;
			}
			mSelectedNum++;
			if ("".equals(mTeacherInfoBean.type)) {
				mselecedPointNum++;
			} else if ("".equals(mTeacherInfoBean.type)) {
				mselecedPointNum += 3;
			}
			LogUtil.log("", "mselecedPointNum>>> " + mselecedPointNum);
		} else {
			mSelectedNum--;
			if ("".equals(mTeacherInfoBean.type)) {
				mselecedPointNum--;
			} else if ("".equals(mTeacherInfoBean.type)) {
				mselecedPointNum -= 3;
			}
			LogUtil.log("", "mselecedPointNum>>> " + mselecedPointNum);
			if (mSelectedNum < 0) {
				mSelectedNum = 0;
			}
		}

		mTvClassNum.setText(buildSpannable(mSelectedNum + ""));
	}

	/**
	 * 修改选课节数样式的Spannable
	 */
	private SpannableString buildSpannable(String json) {
		SpannableString spannable = new SpannableString(json);
		// 字体放大
		spannable.setSpan(new RelativeSizeSpan(1.21f), 5, String.valueOf(mSelectedNum).length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		// 字体颜色
		spannable.setSpan(new ForegroundColorSpan(0xFF1E1E1E), 5, String.valueOf(mSelectedNum).length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return spannable;
	}

	@Override
	public boolean enable(boolean isAdd) {
		if (!isAdd) {
			return true;
		}
		// 开始添加课程
		if (AppConfig.isLogin() && "free".equals(AppConfig.purchaseState)) {
			if (TextUtils.equals(AppConfig.appointFlag, "")) {
				showOptionDialog("购买课程后即可预约课程啦！", "", "");
				return false;
			}
		} else {
			if (!"buy".equals(AppConfig.purchaseState) && !AppConfig.canAppoint
					&& TextUtils.equals(AppConfig.appointFlag, "")) {
				showOptionDialog("购买课程后即可预约课程啦！", "", "");
				return false;
			}
			if (!"".equals(mUserisTrail)) {
				ToastUtil.showToast(this, "请完成一节体验课，体验课确定英语级别后可正常约课");
				return false;
			}
		}

		// 判断积分限制
		if ("".equals(mIsPoint) && "".equals(mIsMonth)) {
			if (mSelectedNum >= 1) {
				ToastUtil.showToast(this, "包月用户每天只能约一节课");
				return false;
			}
		} else {
			// 判断课程不超过上限
			if (mTotalSelNum >= 14) {
				if (mSelectedNum >= 14) {
					ToastUtil.showToast(this, "最多同时选择14节课哟");
					return false;
				}
			} else {
				if (mSelectedNum >= 14) {
					ToastUtil.showToast(this, "最多同时选择14节课哟");
					return false;
				}
			}
		}
		return true;
	}

	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		// 去购买按钮的点击
		CommonUtil.toBuyCourse(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ShareManager.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareManager.release(this);
		MainApplication.inst().removeListener(this, 0);
	}

	@Override
	public void onShareClick(int which) {

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		mp.reset();
		ToastUtil.showToast("");
		playIntroAnim(false);
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.i(TAG, "onCompletion>>>");
		playIntroAnim(false);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mIsPrepare = true;
		mp.start();
	}

	/**
	 * 选择时间的回调数据
	 * 
	 */
	@Override
	public void selectedTime(String date, String time) {
		String todayStamp = TimeUtil2.getCurrentDate("yyyy-MM-dd");
		int endTime = CommonUtil.parseInt(time, -1);
		if (mTeacherInfoBean.cancelTime == 1) {// 可以取消本老师一小时以前的课程
			// 获取系统当前的时间
			int sysHour = CommonUtil.parseInt(CommonUtil.getHour(TimeUtil2.getCurrentTime()), -1);
			Log.i(TAG, "todayFormat>>>  " + todayStamp + "date>>>  " + date);
			if (todayStamp.equals(date) && (endTime <= sysHour) && endTime != -1) {
				Toast.makeText(this.getApplicationContext(), "您选择的是1小时内的课程，预约成功后将无法取消和修改教材。", Toast.LENGTH_LONG).show();
			}
		} else if (mTeacherInfoBean.cancelTime == 4) {// 可以取消本老师四小时以前的课程
			if (endTime != -1) {
				if (todayStamp.equals(date)) {
					String mSlotMillis = todayStamp + " " + CommonUtil.formatHour(time) + ":00";
					long mSlotStamp = Long.MAX_VALUE;
					try {
						mSlotStamp = DateFormatUtil.parseTime(mSlotMillis, "yyyy-MM-dd HH:mm:ss");
					} catch (Exception e) {
					}
					if (mSlotStamp - System.currentTimeMillis() <= 14400000L) {
						Toast.makeText(this.getApplicationContext(), "您选择的是4小时内的课程，预约成功后将无法取消。", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	@Override
	public void noChoseTime(boolean isEnable) {
		if (isEnable) {
			mLlTeaNoTime.setVisibility(View.GONE);
			mHScrollView_date.setVisibility(View.VISIBLE);
		} else {
			mBottomBar.setVisibility(View.GONE);
			mLlTeaNoTime.setVisibility(View.VISIBLE);
			mHScrollView_date.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAppointSuccess() {
		finish();
	}

	private static class TeacherDetailLoader extends BaseAsyncTask {
		private String teacherId = "";

		public TeacherDetailLoader(Activity context, String id, BaseAsyncTask.TaskCallback callback, int which) {
			super(context, callback, which);
			teacherId = id;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestTeacherDetail();
		}

		protected TeacherDetailsBean requestTeacherDetail(Void... params) {
			TeacherDetailsBean traProgressFresh = null;
			try {
				traProgressFresh = TabInfoParser.getTeacherDetail(AppConfig.userId, teacherId, mAppContext);
			} catch (JSONException e) {
				ToastUtil.showErrorToast(mAppContext);
			}
			return traProgressFresh;
		}

	}

	/**
	 * 获取排课时间
	 * 
	 */
	private static class TimeSlotsLoader extends BaseAsyncTask {
		private String teacherId = "";

		public TimeSlotsLoader(Activity context, String id, BaseAsyncTask.TaskCallback callback, int which) {
			super(context, callback, which);
			teacherId = id;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestTimeSlots();
		}

		protected List<String[]> requestTimeSlots(Void... params) {
			List<String[]> timeSlots = null;
			try {
				timeSlots = TabInfoParser.getTimeSlots(AppConfig.userId, teacherId, mAppContext);
			} catch (JSONException e) {
				LogUtil.log("", "获取时间出错的原因为>>>>>>  " + e.toString());
			}
			return timeSlots;
		}

	}

	public static class CollectTask extends BaseAsyncTask {
		private String teacherId;

		public CollectTask(Activity context, String id, BaseAsyncTask.TaskCallback callback, int which) {
			super(context, callback, which);
			teacherId = id;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestCollect();
		}

		protected ResBean requestCollect(Void... params) {
			ResBean resBean = null;
			try {
				resBean = TeacherApi.addCollectTeacher(AppConfig.userId, teacherId, mAppContext);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return resBean;
		}

	}

	public static class CancelCollectTask extends BaseAsyncTask {
		private String teacherId;

		public CancelCollectTask(Activity context, String id, BaseAsyncTask.TaskCallback callback, int which) {
			super(context, callback, which);
			teacherId = id;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestCancelCollect();
		}

		protected ResBean requestCancelCollect(Void... params) {
			ResBean resBean = null;
			try {
				resBean = TeacherApi.cancelCollectTeacher(AppConfig.userId, teacherId, mAppContext);
			} catch (JSONException e) {
				ToastUtil.showErrorToast(mAppContext);
			}
			return resBean;
		}

	}

}

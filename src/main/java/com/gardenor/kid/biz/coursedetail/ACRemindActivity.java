/*
 * Reads a course bean from the "course_pdf_url" intent extra and chooses which buttons to show
 * from the time left before class and the class type. It shows the teacher's name and avatar and
 * adds a MyCountDownView whose end time is the course start. Clicks are handled in onClick: back,
 * teacher details, preview or exercise, and entering class. onResume refreshes the exercise button
 * text, and dealUmeng records how many minutes before class the screen was opened. A missing bean
 * leaves generic text and a countdown to the current time.
 */
package com.gardenor.kid.biz.coursedetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.kid.R;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.AdNavigator;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.util.download.core.DownloadConfig;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.kid.view.MyCountDownView;
import com.umeng.analytics.MobclickAgent;

/**
 * 课前准备界面
 */
public class ACRemindActivity extends AbsBaseActivity {

	private static final String TAG = "ACRemindActivity";
	Button bt_acRemind_back;
	ImageView remind_tea_pic;
	TextView tv_after_time;
	TextView tv_tea_remindu;
	Button btn_remind_preview;
	Button btn_in_class;
	ScheduleCourListBean.ScheduleCourBean mScheduleCourBean;// 课程信息

	private ImageLoader imageLoader;// 头像
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ac_remind);
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.empty_photo)
				.showImageOnFail(R.drawable.empty_photo).cacheInMemory(true).showCornerRadius(500).build();

		remind_tea_pic = (ImageView) this.findViewById(R.id.remind_tea_pic);
		bt_acRemind_back = (Button) this.findViewById(R.id.bt_acRemind_back);
		tv_after_time = (TextView) this.findViewById(R.id.tv_after_time);
		tv_tea_remindu = (TextView) this.findViewById(R.id.tv_tea_remindu);
		btn_remind_preview = (Button) this.findViewById(R.id.btn_remind_preview);
		btn_in_class = (Button) this.findViewById(R.id.btn_in_class);
		RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.rl_yydetail_countdown);// 倒计时

		Intent intent_data = getIntent();
		// 获取传过来的数据
		Object obj = intent_data.getSerializableExtra("course_pdf_url");
		if (obj != null) {
			mScheduleCourBean = (ScheduleCourListBean.ScheduleCourBean) obj;
			// 根据距离上课的时间设置按钮
			long date_ms = DateUtils.parseMillis(mScheduleCourBean.courseTimeStart, "yyyy-MM-dd HH:mm:ss");
			long to_class_time = (date_ms - System.currentTimeMillis());
			// The branches are checked in order. When the start is less than an hour away but
			// still in the future, for example 30 minutes (1,800,000 ms < 3,600,000 ms), only the
			// enter-class button is shown, even for class type 13. Type 13 otherwise shows an
			// exercise button, and all other types follow isPreview.
			if ((to_class_time < 1000 * 60 * 60) && (to_class_time > 0)) {
				//  隐藏课程预习按钮
				btn_remind_preview.setVisibility(View.GONE);
				//  显示上课按钮
				btn_in_class.setVisibility(View.VISIBLE);
			} else if (((ScheduleCourListBean.ScheduleCourBean) mScheduleCourBean).classTypeId == 13) {
				// exerciseUrl 为空时隐藏预习按钮
				if( TextUtils.isEmpty(((ScheduleCourListBean.ScheduleCourBean) mScheduleCourBean).exerciseUrl)){
					btn_remind_preview.setVisibility(View.GONE);
				}else{
					// 更改preview text
					boolean isExsitFile = DownloadManager.getInstance().isDownloaded(((ScheduleCourListBean.ScheduleCourBean) mScheduleCourBean).exerciseUrl, DownloadConfig.TYPE_EXERCISE);
					// The text depends on whether the exercise file is already downloaded;
					// onResume repeats this same check.
					btn_remind_preview.setText(isExsitFile ? "查看练习" : "下载练习");
				}

			} else {
				// Any value other than "0", including null, shows the preview button.
				if (!"0".equals(mScheduleCourBean.isPreview)) {
					btn_remind_preview.setVisibility(View.VISIBLE);
					btn_remind_preview.setText("课程预习");
				} else {
					btn_remind_preview.setVisibility(View.GONE);
				}
			}

			tv_tea_remindu.setText(mScheduleCourBean.teaName + "外教提醒您:");
			tv_after_time.setText("距上课时间还有");
		} else {
			// Without a bean, a generic greeting is shown in place of the teacher's name.
			tv_tea_remindu.setText("Sunmeadow外教提醒您:");
			tv_after_time.setText("距上课时间还有");
		}

		if (mScheduleCourBean != null) {
			imageLoader.displayImage(mScheduleCourBean.teaPic, remind_tea_pic, options);
		}

		long currentTime = System.currentTimeMillis();// 当前时间
		LogUtil.debug(TAG, "当前long....... " + currentTime);
		// Defaults to the current time, so the countdown still gets an end time when the bean is
		// null (the resulting exception is caught below) or the start time cannot be parsed.
		long appointDate = currentTime;
		// 获取约课时间的long值，失败时沿用当前时间
		try {
			appointDate = DateUtils.parseMillis(mScheduleCourBean.courseTimeStart,
					"yyyy-MM-dd HH:mm:ss");
			LogUtil.debug(TAG, "约课long....... " + appointDate);
		} catch (Exception e) {
			LogUtil.debug(TAG, "时间转换出错的原因为....... " + e.toString());
		}
		
		// Created in code and added to the countdown container; its callbacks replace the text,
		// and onEnd also hides the enter-class button.
		final MyCountDownView countDownView = new MyCountDownView(this);
		
		countDownView.setClockListener(new MyCountDownView.ClockListener() {

			@Override
			public void onStart() {
				countDownView.setText("上课进行中...");
			}

			@Override
			public void onReset() {

			}

			@Override
			public void onEnd() {
				countDownView.setText("恭喜你，又完成了一节课！");
				btn_in_class.setVisibility(View.GONE);
			}

			@Override
			public void onTick() {

			}
		});
		countDownView.setTextColor(getResources().getColor(R.color.main_wordyellow_color));
		countDownView.setTextSize(18);
		countDownView.setEndTime(appointDate);
		layout.addView(countDownView);

		// The activity itself receives all four clicks, which AbsBaseActivity's onClick type
		// allows.
		btn_remind_preview.setOnClickListener(this);
		remind_tea_pic.setOnClickListener(this);
		btn_in_class.setOnClickListener(this);
		bt_acRemind_back.setOnClickListener(this);

		dealUmeng();
	}

	@Override
	public void onResume() {
		super.onResume();

		// 是否已经下载成功，改变view;
		ScheduleCourListBean.ScheduleCourBean bean = mScheduleCourBean;
		// Runs on every resume, so returning from a download updates the button between "下载练习" and
		// "查看练习".
		if (bean != null && bean.classTypeId == 13) {
			if ( TextUtils.isEmpty(((ScheduleCourListBean.ScheduleCourBean) mScheduleCourBean).exerciseUrl)){
				btn_remind_preview.setVisibility(View.GONE);
			}else{
				// 更改preview text
				boolean isExsitFile = DownloadManager.getInstance().isDownloaded(((ScheduleCourListBean.ScheduleCourBean) mScheduleCourBean).exerciseUrl, DownloadConfig.TYPE_EXERCISE);
				btn_remind_preview.setText(isExsitFile ? "查看练习" : "下载练习");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs once here; the cases that break, such as the teacher picture or an
		// unknown id, reach it a second time at the end, while cases that return do not.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bt_acRemind_back:
			finish();
			return;
		case R.id.remind_tea_pic:// 查看老师
			// Class type 13, or a missing bean, never opens the teacher screen.
			if(mScheduleCourBean == null || ((ScheduleCourListBean.ScheduleCourBean) mScheduleCourBean).classTypeId == 13 ){
				// 该类型课程不能查看老师
				return;
			}
			Intent mIntent = new Intent(this, TeacherDetailActivity.class);
			mIntent.putExtra("coll_tea_id", mScheduleCourBean.teaID);
			startActivity(mIntent);
			break;
		case R.id.btn_remind_preview:// 课程预习
			// Without a network connection, the click shows a toast and stops before the bean is
			// even checked.
			if(!NetworkUtils.isNetworkAvailable(this)){ //没有网络的时候
				ToastUtils.showToast(this, "网络已断开，请重新连接后尝试");
				return;
			}

			if(mScheduleCourBean == null){
				return;
			}
			// Other class types open the preview for the whole bean; type 13 opens exerciseUrl as
			// a page titled "查看教材".
			if(((ScheduleCourListBean.ScheduleCourBean) mScheduleCourBean).classTypeId != 13 ){
				String usePoint = mScheduleCourBean.usePoint;
				AdNavigator.openPreview(this, mScheduleCourBean);
			}else{
				AdNavigator.openPage(this, ((ScheduleCourListBean.ScheduleCourBean) mScheduleCourBean).exerciseUrl, "查看教材");
			}
			return;
		case R.id.btn_in_class:// 上课
			MobclickAgent.onEvent(getApplicationContext(), "Intoclassroomtype", "课程准备页");
			enterClass();
			return;
		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * 上课
	 */
	public void enterClass() {
		// Copies the bean's room, course and teacher data into the enter request; the course name
		// comes from courseNameLesson. Without a bean, nothing is entered.
		UserUtils.ClassEnterInfo info = new UserUtils.ClassEnterInfo();
		if (mScheduleCourBean != null) {
			info.classTypeId = mScheduleCourBean.classTypeId;
			info.teaPic = mScheduleCourBean.teaPic;
			info.appointId = mScheduleCourBean.appointId;
			info.courseId = mScheduleCourBean.courseID;
			info.roomId = mScheduleCourBean.roomId;
			info.teaName = mScheduleCourBean.teaName;
			info.courseName = mScheduleCourBean.courseNameLesson;
			info.isVideo = mScheduleCourBean.bbsIsVideo;
			info.courseTimeStart = mScheduleCourBean.courseTimeStart;
			info.courseTimeEnd = mScheduleCourBean.courseTimeEnd;
			info.courseUrl = mScheduleCourBean.courseUrl;
			UserUtils.enterClass(info, this);
		}
	}
	
	
	/**
	 * 友盟统计上课行为
	 */
	private void dealUmeng(){
		// Buckets the minutes to start: (30,60], (10,30], (5,10], (0,5], and (-25,0] for a class
		// in progress. For example, 15 falls in the 10–30 bucket and 30 also does. Values above 60
		// or at most -25 send no event.
		long enddtime = getEndTime();
		if(enddtime > 30 && enddtime <= 60){
			MobclickAgent.onEvent(MainApplication.inst(), "Intoclassroomtime", "课前30-60分钟");
		}else if(enddtime > 10 && enddtime <= 30){
			MobclickAgent.onEvent(MainApplication.inst(), "Intoclassroomtime", "课前10-30分钟");
		}else if(enddtime > 5 && enddtime <= 10){
			MobclickAgent.onEvent(MainApplication.inst(), "Intoclassroomtime", "课前5-10分钟");
		}else if(enddtime > 0 && enddtime <= 5 ){
			MobclickAgent.onEvent(MainApplication.inst(), "Intoclassroomtime", "课前5分钟内");
		}else if(enddtime > -25 && enddtime <= 0 ){
			MobclickAgent.onEvent(MainApplication.inst(), "Intoclassroomtime", "课中");
		}
	}
	
	 /**
	 * 获取到课程开始的分钟数
	 * 
	 * @return
	 */
	public long getEndTime() {
		/** 上课时间转为long */
		long times = 0;
		try {
			// A null bean or a parse failure leaves times at 0, which makes the result hugely
			// negative, so dealUmeng sends nothing.
			times = DateUtils.parseMillis(mScheduleCourBean.courseTimeStart, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			e.printStackTrace();
		}
		long lceTime = times;
		long curTime = System.currentTimeMillis();
		// Integer division truncates toward zero before adding 1. A start 90 s away gives
		// 90000/60000 = 1, so 2; a start 30 s ago gives 0 + 1 = 1, which counts as within 5
		// minutes; 20 minutes ago gives -20 + 1 = -19, which counts as in class.
		return (lceTime - curTime) / 60000 + 1;
	}
}

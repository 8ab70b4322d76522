/*
 * Shows a confirmation screen for booking one or more lesson slots with one teacher, then submits
 * the booking. loadData runs ConfirmLoadTask with the teacher id and time list from the Intent;
 * its result (task id 1001) fills the header, the slot list and the class-type label, and decides
 * whether a class type must be picked before booking. Tapping a bookable row hands its material
 * ids to SelJCTypeActivity through AppConfig, and onResume copies the pick back into that row.
 * Tapping goAhead either opens SelClassMethodActivity, whose result may continue the booking, or
 * calls goYueke, which runs ReserveTask (task id 1002). The result code of the last reservation is
 * kept in mCode and changes what the next goAhead tap does.
 */
package com.gardenor.kid.activity.bespoke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.afast.imageloader.core.DisplayImageOptions;
import com.gardenor.afast.imageloader.core.display.RoundedBitmapDisplayer;
import com.gardenor.afast.utils.StringUtil;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.SelJCTypeActivity;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.bean.CourseStateBean;
import com.gardenor.kid.bean.CourseStateBean.CourseState;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.listener.AppointListener;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.ConfirmDialog;
import com.gardenor.kid.view.MyListView;
import com.gardenor.userevent.DataCollect;
import com.gardenor.userevent.HuiTaiLogCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;

/**
 * 预约界面
 */
public class PreviewAppointActivtiy extends AbsBaseActivity implements View.OnClickListener, AppointListener, TaskCallback {
	/**
	 * Used as the log tag, including by the static tasks below.
	 */
	private static final String TAG = PreviewAppointActivtiy.class.getSimpleName();
	/**
	 * 从TabActivity过来,默认为预约1节课
	 */
	public static final int FROM_TAB_ACTIVITY = 0;
	/**
	 * 从详情过来,可能预约1节,或多节课
	 */
	public static final int FROM_DETAIL_ACTIVITY = 1;
	/** 记录来自哪个界面,FROM_TAB_ACTIVITY/FROM_DETAIL_ACTIVITY**/
	public static final String KEY_WHICH_FROM = "key_which_from";

	private MyListView mListView;
	private CourseAdapter mAdapter;
	private TextView mGoAhead;
	/**
	 * Created lazily by showError and reused for every later error message.
	 */
	private ConfirmDialog mConfirmDialog;

	/**
	 * Comes from the "key_teacher_id" extra and is passed to both background tasks.
	 */
	private String mTeacherId;
	/**
	 * Teach type sent with a reservation. It is set from the server's teachType only when the
	 * server marks it as supported, or from the SelClassMethodActivity result.
	 */
	private String mClassType;
	private TextView mClassTypeView;
	private TalkImageView mAvatar;
	private TextView mName;
	/**
	 * From "key_tea_type". The value "ea" shows the per-lesson point cost line unless
	 * AppConfig.isPointFree() is true.
	 */
	private String mTeacherType;
	private TextView mEuropePointNum;
	/**
	 * Hidden when the server returns isCanModfiyClassType exactly "0".
	 */
	private LinearLayout mClassTypeEdit;
	
	/**
	 * Holds the remindMsg of the latest task result. goYueke shows it when mCode is 100 or 101, or
	 * when no slot is bookable.
	 */
	private String mErrorForConfirm;//错误提示
	
	/**
	 * 记录最后点击的课程项
	 */
	private CourseState mLastCourse;
	/**
	 * Made visible only when the confirm data carries a non-empty levelUpHintMsgPreview.
	 */
	private TextView mLevelUpHint;
	
	/**
	 * Stays null until a task returns a non-empty list. While it is null, goYueke only shows a
	 * network toast.
	 */
	private List<CourseState> mCourseList;
	/**
	 * Set when the server gives no teach type or an unsupported one. Only a RESULT_OK return from
	 * SelClassMethodActivity clears it.
	 */
	private boolean mChooseTeachTypeFirst = false;
	
	/**
	 * Raw "key_time_list" extra, passed unchanged to fetchConfirmInfo.
	 */
	private String mTimeList;
	
	/**
	 * 添加这个字段来控制先弹出选择上课类型,再继续点击去约课
	 */
	private boolean mGoYueke;
	/**
	 * Holds "y" or "n", taken from the server's isPhoneSupport. It is forced to "n" when the
	 * current phone type is unsupported, and is passed to the picker as "isPhone".
	 */
	private String mTeaPhoneSupport = "y";
	
	/**
	 * Stays -1 when the extra is missing, in which case goYueke sends neither booking analytics
	 * event.
	 */
	private int mFromWhichActivity = -1;
	/**
	 * Stays -1 until a reservation returns, then holds that result's code. A value of 101 or 100
	 * stops goYueke from submitting again.
	 */
	private int mCode = -1;
	/**
	 * Passed to SelClassMethodActivity as "isAC".
	 */
	private String mTeaACsupport;

	/**
	 * Views are looked up and the adapter attached before the inflated layout becomes the content
	 * view.
	 */
	@Override
	public void setLayout() {
		super.setLayout();
		View initLayout = initLayout(R.layout.preview_appoint);
		initViews(initLayout);
		setContentView(initLayout);
	}

	/**
	 * Applies the material picked in SelJCTypeActivity to the row remembered in mLastCourse.
	 * AppConfig.materialSelectLevel tells how deep the pick went, and the matching AppConfig
	 * values are copied into the row.
	 */
	@Override
	public void onResume() {
		super.onResume();
		boolean isChange = false;
		// Level "one": all three ids collapse to the top id, and levelUnit is blanked so getView
		// hides it.
		if ("one".equals(AppConfig.materialSelectLevel) && mLastCourse != null) {
			isChange = true;
			mLastCourse.courseId = mLastCourse.courseSubId = mLastCourse.courseTopId = AppConfig.selCourseTopId;
			mLastCourse.materialType = AppConfig.selMaterialType;
			mLastCourse.levelUnit = "";
			mLastCourse.lesson = AppConfig.selTopName;
			mLastCourse.learnt = AppConfig.selLearnt;
		}
		
		// Level "sec": courseId and courseSubId both take selCourseSubId, levelUnit takes the top
		// name and lesson takes the sub name.
		if ("sec".equals(AppConfig.materialSelectLevel) && mLastCourse != null) {
			isChange = true;
			mLastCourse.courseTopId = AppConfig.selCourseTopId;
			mLastCourse.courseSubId = mLastCourse.courseId = AppConfig.selCourseSubId;
			mLastCourse.materialType = AppConfig.selMaterialType;
			mLastCourse.levelUnit = AppConfig.selTopName ;
			mLastCourse.lesson = AppConfig.selSubName;
			mLastCourse.learnt = AppConfig.selLearnt;
		}
		
		// Level "thir": each id is distinct, and levelUnit joins the names, so top "A" and sub "B"
		// give "A - B".
		if ("thir".equals(AppConfig.materialSelectLevel) && mLastCourse != null) {
			isChange = true;
			mLastCourse.courseTopId = AppConfig.selCourseTopId;
			mLastCourse.courseSubId = AppConfig.selCourseSubId;
			mLastCourse.courseId = AppConfig.selCourseId;
			mLastCourse.materialType = AppConfig.selMaterialType;
			mLastCourse.levelUnit = AppConfig.selTopName + " - " + AppConfig.selSubName;
			mLastCourse.lesson = AppConfig.selLessonName;
			mLastCourse.learnt = AppConfig.selLearnt;
		}
		// Clearing both fields makes a pick apply once; a later resume without a new pick changes
		// nothing.
		AppConfig.materialSelectLevel = "";
		mLastCourse= null;
		// The list is redrawn only when a row was edited.
		if (isChange) {
			mAdapter.notifyDataSetChanged();
		}
		// A page-view event is recorded on every resume, not only on the first.
		DataCollect.onPvEvent(PreviewAppointActivtiy.this, "PG_confirm_reserve");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		// Extras are read before super.onCreate, so these fields are already set if the base class
		// triggers setLayout or loadData during creation.
		Intent intent = getIntent();
		if (intent == null){
			finish();
		}
		
		mTeacherType = intent.getStringExtra("key_tea_type");
		mTeacherId = intent.getStringExtra("key_teacher_id");
		mTimeList = intent.getStringExtra("key_time_list");
		mTeaACsupport = intent.getStringExtra("key_teacher_ac_support");
		mFromWhichActivity = intent.getIntExtra(KEY_WHICH_FROM, -1);
		
		Log.i("devlog", "mTeacherId>>>>  " + mTeacherId);
		super.onCreate(savedInstanceState);
		
		// Registers under key 0 so that onAppointSuccess can close this screen; onDestroy removes
		// the same registration.
		MainApplication.inst().addListener(this, 0);
		
	}
	
	@Override
	public void init(){
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), getString(R.string.sure_yueke), "");
	}

	@Override
	public void loadData() {
		super.loadData();
		// Task id 1001 routes the result to the confirm-data branch of onPostExecute.
		startLoadingAnim();
		//确认数据
		new ConfirmLoadTask(this, this, 1001, mTeacherId, mTimeList).execute();
	}

	/**
	 * 初始化视图
	 */
	private void initViews(View parent) {
		mLevelUpHint = (TextView) parent.findViewById(R.id.levelUp);
		mGoAhead = (TextView) parent.findViewById(R.id.goAhead);
		mGoAhead.setOnClickListener(this);
		mListView = (MyListView) parent.findViewById(R.id.listview);
		mAdapter = new CourseAdapter();
		// The header is added before setAdapter because older ListView versions accept header
		// views only before an adapter is set.
		initHeader();
		mListView.setAdapter(mAdapter);
	}
	
	/**
	 * Uses the same placeholder for loading, an empty URI and a failure, caches in memory and on
	 * disc, and draws with a corner radius of 200.
	 */
	private DisplayImageOptions getImageLoaderOptions(Context context) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(R.drawable.nologin_person_bg)
		// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.nologin_person_bg)
				// 设置图片加载或解码过程中发生错误显示的图片
				.showImageOnFail(R.drawable.nologin_person_bg).cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new RoundedBitmapDisplayer(200)).build();
		return options;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.root:
			// Rows carry their ViewHolder as tag (set in getView), and mLastCourse remembers the
			// tapped row for onResume.
			mLastCourse = ((ViewHolder)v.getTag()).state;
			// Only bookable rows (state 1) open the material picker. Their current ids are first
			// copied into AppConfig, and "key_appoint_type" is 0.
			if (mLastCourse.state == 1){
				AppConfig.selMaterialType = mLastCourse.materialType;
				AppConfig.selCourseTopId = mLastCourse.courseTopId;
				AppConfig.selCourseSubId = mLastCourse.courseSubId;
				AppConfig.selCourseId = mLastCourse.courseId;
				Intent intent = new Intent(PreviewAppointActivtiy.this, SelJCTypeActivity.class);
				intent.putExtra("key_appoint_type", 0);
				startActivity(intent);
			}
			break;
			
		case R.id.goAhead:
			// When a type is required first, mGoYueke makes onActivityResult continue the booking
			// once a type comes back.
			if(mChooseTeachTypeFirst){
				ToastUtil.showLongToast(PreviewAppointActivtiy.this, getString(R.string.choose_teach_type));
				mGoYueke = true;
				chooseTeachType();
			}else{
				goYueke(mClassType);
			}
			
			break;

		// Editing the type alone clears mGoYueke, so returning from the picker does not book.
		case R.id.classTypeLayout:
		case R.id.editIcon:
			mGoYueke = false;
			chooseTeachType();
			break;

		default:
			super.onClick(v);
			break;
		}
	}
	
	
	/**
	 * 确认弹出窗口事件
	 */
	@Override
	protected void onOptionDlgBtn1Clicked() {
		// Records that the user declined the purchase dialog.
		super.onOptionDlgBtn1Clicked();
		MobclickAgent.onEvent(PreviewAppointActivtiy.this, "Paydialog", "稍后");
	}
	/**
	 * 确认弹出窗口事件
	 */
	@Override
	protected void onOptionDlgBtn2Clicked() {
		// Records the purchase choice and opens the buy page.
		super.onOptionDlgBtn2Clicked();
		MobclickAgent.onEvent(PreviewAppointActivtiy.this, "Paydialog", "购买");
		CommonUtil.openBuyPage(PreviewAppointActivtiy.this);
	}

	//先按上次预约返回的code处理(101提示购买,100提示错误),否则提交所选的可预约课程
	private void goYueke(String classType) {
		// For 101, the pending dialog builder is dismissed, and the purchase dialog appears only
		// when AppConfig.canBuyCourse is "y".
		if (mCode == 101) {
			dismiss(mDialogBuilder);
			if (TextUtils.equals(AppConfig.canBuyCourse, "y")) {
				showOptionDialog(mErrorForConfirm,"暂不预约", "购买课程");
			}
		}else if (mCode == 100) {
			showError(mErrorForConfirm);
		}else {
			// Joins every bookable row as date:timeId|courseId, comma separated. Two bookable rows
			// give "D1:T1|C1,D2:T2|C2" with i = 2.
			StringBuilder sb = new StringBuilder();
			if (mCourseList == null) {
				ToastUtil.showToast(getApplicationContext(), "网络异常请稍后再试...");
				return;
			}
			// i counts the joined rows and becomes ReserveTask's courseCount, which chooses the
			// single-lesson or multi-lesson API.
			int i = 0;
			for (CourseState state : mCourseList) {
				if (state.state == 1) {
					if (i != 0) {
						sb.append(",");
					}
					i++;
					sb.append(state.originDate).append(":").append(state.timeId).append("|").append(state.courseId);
				}
			}
			//友盟统计
			if (mFromWhichActivity == FROM_TAB_ACTIVITY) {//统计预约一节课
				
				MobclickAgent.onEvent(PreviewAppointActivtiy.this, "BookOneClass");
				MobclickAgent.onEvent(getApplicationContext(), "Aboutclassnum", "预约一节课");
			}else if (mFromWhichActivity == FROM_DETAIL_ACTIVITY){//统计预约多节课
				
				// BookManyClass reports the bookable count i, while Aboutclassnum reports the full
				// list size, including rows that cannot be booked.
				MobclickAgent.onEvent(PreviewAppointActivtiy.this, "BookManyClass", "" + i);
				MobclickAgent.onEvent(getApplicationContext(), "Aboutclassnum", "预约多节课-" + mCourseList.size());
			}
			
			// Analytics is sent before this check, so a tap with nothing bookable is still
			// counted.
			if (sb.length() == 0) {//没有可预约课程
				showError(mErrorForConfirm);
				return;
			}
			
			// Keeps the type used for this submission in mClassType.
			mClassType = classType;
			
			// The loading indicator is dismissed at the start of the 1002 branch of onPostExecute.
			ToastUtil.showLoading(this);
			new ReserveTask(this, this, 1002, sb.toString(), classType, mTeacherId, i).execute();
		}
	};
		

	private void chooseTeachType() {
		// Request code 1002 is matched in onActivityResult. It only shares its number with
		// ReserveTask's task id; the two arrive through separate callbacks.
		Intent intent = new Intent(PreviewAppointActivtiy.this, SelClassMethodActivity.class);
		intent.putExtra("isAC", mTeaACsupport);
		intent.putExtra("isPhone", mTeaPhoneSupport);
		startActivityForResult(intent, 1002);
	}

	private void initHeader() {
		// Inflated with the list as parent but not attached, so the header gets list layout
		// params.
		View header = LayoutInflater.from(PreviewAppointActivtiy.this).inflate(R.layout.preview_appoint_header, mListView,
				false);
		mAvatar = (TalkImageView) header.findViewById(R.id.avatar);
		mName = (TextView) header.findViewById(R.id.nickname);
		mEuropePointNum = (TextView) header.findViewById(R.id.tv_europe_pointnum);
		mClassTypeView = (TextView) header.findViewById(R.id.classType);
		mClassTypeEdit = (LinearLayout) header.findViewById(R.id.editIcon);
		mClassTypeEdit.setOnClickListener(this);

		// Both the type row and the edit icon lead to the picker through onClick.
		header.findViewById(R.id.classTypeLayout).setOnClickListener(this);
		mListView.addHeaderView(header);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK return with data updates the type and clears mChooseTeachTypeFirst.
		if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
			mChooseTeachTypeFirst = false;
			mClassType = data.getStringExtra("key_teach_type");
			// The AC label is used only when the app allows AC and the type contains "AC" or "ac".
			// Known types get fixed labels, and any other type is shown as it stands.
			if (AppConfig.acSupport.equals("y") && (mClassType.contains("AC") ||mClassType.contains("ac"))) {
				mClassTypeView.setText("上课方式及偏好：手机/51Talk AC");
			} else {
				if("qq".equals(mClassType)){
					mClassTypeView.setText("上课方式及偏好:QQ");
				}else if("skype".equals(mClassType)){
					mClassTypeView.setText("上课方式及偏好:Skype");
				}else if("phone".equals(mClassType)){
					mClassTypeView.setText("上课方式及偏好:电话包");
				}else{
					mClassTypeView.setText("上课方式及偏好:" + mClassType);
				}
			}
			// Booking continues only when the picker was opened by a goAhead tap.
			if(mGoYueke){
				
				goYueke(mClassType);
			}
		}
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results arriving while the activity is finishing are dropped.
		if (isFinishing()) {
			return;
		}
		stopLoadingAnim();
		if (taskId == 1002) {
			// 是否预约成功
			ToastUtil.dismissLoading();
			LogUtil.debug(TAG, "是否预约成功success为..  " + result);
			// This record is sent only on a null result, with code "500" under event id 2002.
			Map<String, String> mapAppoint = new TreeMap<String, String>();
			mapAppoint.put("type", "1v1");
			if (result == null) {
				ToastUtil.showToast(PreviewAppointActivtiy.this, "操作失败，请重试");
				mapAppoint.put("code", "500");
				HuiTaiLogCollect.sendRecordData(2002, mapAppoint);
				return;
			} else {
				CourseStateBean bean = (CourseStateBean) result;
				// mCode is stored before the list checks, so the next goAhead tap acts on it even
				// when the list is empty.
				mCode = bean.code;
				// Code 100 only logs an event; 101 also offers the purchase dialog when buying is
				// allowed.
				if (bean.code == 100) {
					MobclickAgent.onEvent(PreviewAppointActivtiy.this, "Buyway", "北美学员预约优选外教提示充值");
					
				}else if (bean.code == 101){
					MobclickAgent.onEvent(PreviewAppointActivtiy.this, "Buyway", "快速约课包月过期充值");
					if (TextUtils.equals(AppConfig.canBuyCourse, "y")) {
						showOptionDialog(bean.remindMsg, "暂不预约", "购买课程");
					}
					
				}
				mErrorForConfirm = bean.remindMsg;
				// An empty list shows the remind message and stops, leaving mCourseList as it was.
				if (bean.courseList == null || bean.courseList.size() <= 0) {
					ToastUtil.showToast(PreviewAppointActivtiy.this, mErrorForConfirm);
					return;
				}
				
				mCourseList = bean.courseList;
				int code = bean.code;
				// Code 412 only adds a long toast; processing continues.
				if (code == 412) {
					ToastUtil.showLongToast(getApplicationContext(), bean.remindMsg);
				}
				
				// If any slot succeeded, listeners under key 0 are notified,
				// AppConfig.appointChanged is set, and the whole bean goes to
				// AppointSuccessActivity before this screen closes.
				if (!bean.allFailed) {
					Intent intent = new Intent(PreviewAppointActivtiy.this, AppointSuccessActivity.class);
					intent.putExtra("key_time_list", bean);
					MainApplication.inst().notifyListeners(0);
					AppConfig.appointChanged = true;
					startActivity(intent);
					finish();
				}else{
					// 101 already produced the purchase dialog, so its error dialog is skipped.
					// The list is redrawn to show each slot's state.
					if (code != 101) {
						showError(bean.remindMsg);
					}
					mAdapter.setCourses(bean.courseList);
				}
			}
		} else if (taskId == 1001) {
			if (result == null) {
				ToastUtil.showToast(PreviewAppointActivtiy.this, "获取数据失败");
				return;
			}

			CourseStateBean bean = (CourseStateBean) result;

			// The header, the type label and the flags are updated only when the confirm data has
			// at least one slot.
			if (bean.courseList == null || bean.courseList.size() <= 0) {
				ToastUtil.showToast(PreviewAppointActivtiy.this, "获取数据失败");
			} else {
				mCourseList = bean.courseList;
				mAdapter.setCourses(bean.courseList);
				// The level-up hint is shown both inline and in a separate dialog.
				if (!StringUtil.isEmpty(bean.levelUpHintMsgPreview)) {
					mLevelUpHint.setText(bean.levelUpHintMsgPreview);
					mLevelUpHint.setVisibility(View.VISIBLE);
					ConfirmDialog confirmDialog = new ConfirmDialog(PreviewAppointActivtiy.this);
					confirmDialog.setMessage(bean.levelUpHintMsgPreview);
					confirmDialog.setTitle(bean.levelUpTitle);
					confirmDialog.show();
				}

				mAvatar.setImageUri(bean.teacherImg, R.drawable.tea, R.drawable.tea);
				mErrorForConfirm = bean.remindMsg;
				mName.setText(bean.teacherName);
				// When every slot already failed, the error dialog appears right after loading.
				if (bean.allFailed) {
					showError(bean.remindMsg);
				}
				if (TextUtils.equals(mTeacherType, "ea") && !AppConfig.isPointFree()) {
					mEuropePointNum.setVisibility(View.VISIBLE);
					mEuropePointNum.setText("欧美外教：" + AppConfig.euroTeacherPoint + "次次卡/节");
				}
				// Only "1" means phone support; any other value, including null, gives "n".
				if ("1".equals(bean.isPhoneSupport)) {
					mTeaPhoneSupport = "y";
				}else {
					mTeaPhoneSupport = "n";
				}
				
				if (TextUtils.equals("0", bean.isCanModfiyClassType)) {
					mClassTypeEdit.setVisibility(View.GONE);
				}
				
				// With no type, the user must choose one. With an unsupported type, the label
				// explains why and a choice is still required. Only a supported type becomes
				// mClassType.
				if (StringUtil.isEmpty(bean.teachType)) {
					mChooseTeachTypeFirst = true;
					mClassTypeView.setText("上课方式及偏好:未选择");
				} else {
					boolean isAcType = false;
					if (bean.teachType.contains("ac") || bean.teachType.contains("AC")) {
						isAcType = true;
					}
					if (!bean.teachTypeSupport) {
						if (isAcType) {
							mClassTypeView.setText("上课方式及偏好:外教不支持51TalkAC");
						} else{
							if (bean.teachType.contains("phone")) {
								// An unsupported phone type also forces phone support to "n" for
								// the picker.
								mTeaPhoneSupport = "n";
								mClassTypeView.setText("上课方式及偏好:电话包不可使用,请修改");
							}else {
								mClassTypeView.setText("上课方式及偏好:未选择");
							}
						}
						mChooseTeachTypeFirst = true;
					} else {
						// The AC label needs both an AC type and AppConfig.acSupport "y";
						// otherwise the type falls through to the same mapping as
						// onActivityResult.
						if ((isAcType && AppConfig.acSupport.equals("y"))) {
							mClassTypeView.setText("上课方式及偏好：手机/51Talk AC");
						} else {
							String teachType = bean.teachType;
							if("qq".equals(teachType)){
								mClassTypeView.setText("上课方式及偏好:QQ");
							}else if("skype".equals(teachType)){
								mClassTypeView.setText("上课方式及偏好:Skype");
							}else if("phone".equals(teachType)){
								mClassTypeView.setText("上课方式及偏好:电话包");
							}else{
								mClassTypeView.setText("上课方式及偏好:" + teachType);
							}
						}
						mChooseTeachTypeFirst = false;
						mClassType = bean.teachType;
					}
				}
			}

		}
	}

	private void showError(String errMsg) {
		// A null or empty message falls back to a default text, and the single dialog is reused.
		if (TextUtils.isEmpty(errMsg)) {
			errMsg = "获取数据失败，请重试";
		}

		if (mConfirmDialog == null) {
			mConfirmDialog = new ConfirmDialog(PreviewAppointActivtiy.this);
		}

		mConfirmDialog.setMessage(errMsg);
		mConfirmDialog.show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Matches the registration made in onCreate.
		MainApplication.inst().removeListener(this, 0);
	}


	/**
	 * Caches a row's views. state is the row's CourseState, read back by onClick through the row
	 * tag.
	 */
	private static class ViewHolder {
		public ImageView statusIcon;
		public TextView date;
		public TextView time;
		public TextView levelUnit;
		public TextView lesson;
		public TextView failMsg;
		public View materialEdit;
		public View failLayout;
		public View materialLayout;
		public CourseState state;
	}

	/**
	 * 获取预约课程适配器.
	 * 
	 */
	private class CourseAdapter extends BaseAdapter {
		/**
		 * Holds its own copy of the rows, so later changes to a server list do not reach the
		 * adapter.
		 */
		private List<CourseState> courses = new ArrayList<CourseStateBean.CourseState>();

		@Override
		public int getCount() {
			return courses.size();
		}

		/**
		 * A null list is ignored and the old rows stay; otherwise the rows are replaced and
		 * redrawn.
		 */
		public void setCourses(List<CourseState> successStatusList) {
			if (successStatusList != null) {
				courses.clear();
				courses.addAll(successStatusList);
				notifyDataSetChanged();
			}
		}

		@Override
		public Object getItem(int position) {
			// Out-of-range positions return null instead of throwing.
			return position >= 0 && position < courses.size() ? courses.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHold;
			// New rows get their holder, their views and this activity as click listener once;
			// recycled rows reuse the tag.
			if (convertView == null) {
				viewHold = new ViewHolder();
				convertView = LayoutInflater.from(PreviewAppointActivtiy.this).inflate(R.layout.item_preview_class, parent,
						false);
				convertView.setTag(viewHold);
				viewHold.date = (TextView) convertView.findViewById(R.id.date);
				viewHold.time = (TextView) convertView.findViewById(R.id.time);
				viewHold.levelUnit = (TextView) convertView.findViewById(R.id.levelUnit);
				viewHold.lesson = (TextView) convertView.findViewById(R.id.lesson);
				convertView.setOnClickListener(PreviewAppointActivtiy.this);
				viewHold.materialEdit = convertView.findViewById(R.id.material_edit);
				viewHold.failMsg = (TextView) convertView.findViewById(R.id.faileAppoint);
				viewHold.failLayout = convertView.findViewById(R.id.fail_layout);
				viewHold.materialLayout = convertView.findViewById(R.id.material_layout);
				viewHold.statusIcon = (ImageView) convertView.findViewById(R.id.iv_class_status);

			} else {
				viewHold = (ViewHolder) convertView.getTag();
			}
			CourseState status = courses.get(position);
			viewHold.state = status;
			viewHold.materialEdit.setTag(status);
			viewHold.date.setText(status.date);
			viewHold.time.setText(status.time);
			// Bookable rows clear the status icon, show the material with its edit control, and
			// hide levelUnit when it is empty or "-".
			if (status.state == 1) {// 可用列表
				viewHold.statusIcon.setImageDrawable(null);
				viewHold.lesson.setText(status.lesson);
				if (StringUtil.isEmpty(status.levelUnit) || status.levelUnit.equals("-")) {
					viewHold.levelUnit.setVisibility(View.GONE);
				} else {
					viewHold.levelUnit.setText(status.levelUnit);
					viewHold.levelUnit.setVisibility(View.VISIBLE);
				}
				viewHold.failLayout.setVisibility(View.GONE);
				viewHold.materialLayout.setVisibility(View.VISIBLE);
				viewHold.materialEdit.setVisibility(View.VISIBLE);

			} else if (status.state == 0) {// 该时间不可预约

				// Rows that cannot be booked get the "unget" seal and lose the edit control.
				viewHold.materialLayout.setVisibility(View.VISIBLE);
				viewHold.failLayout.setVisibility(View.GONE);
				viewHold.failMsg.setText(status.failMsg);
				viewHold.materialEdit.setVisibility(View.GONE);
				viewHold.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_seal_unget));
			}else {
				// Any other state shows the "done" seal when learnt is non-zero; otherwise the
				// edit control stays visible.
				if (status.learnt != 0) {
					viewHold.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_seal_done));
					viewHold.materialEdit.setVisibility(View.GONE);
					viewHold.failLayout.setVisibility(View.GONE);
				}else {
					viewHold.materialEdit.setVisibility(View.VISIBLE);
				}
			}
			return convertView;
		}
	}
	
	/**
	 * Submits the selection built by goYueke. The seven-argument constructor passes phoneSupport
	 * "y".
	 */
	public static class ReserveTask extends BaseAsyncTask {
		private String selection;
		private String classType;
		private String teacherId;
		private String phoneSupport;
		private int courseCount;

		public ReserveTask(Activity activity, TaskCallback callback, int taskId, String selection, String classType,
				String teacherId, int courseCount) {
			this(activity, callback, taskId, selection, classType, teacherId, courseCount, "y");
		}
		
		public ReserveTask(Activity activity, TaskCallback callback, int taskId, String selection, String classType,
				String teacherId, int courseCount, String phoneSupport) {
			super(activity, callback, taskId);
			this.teacherId = teacherId;
			this.classType = classType;
			this.selection = selection;
			this.courseCount = courseCount;
			this.phoneSupport = phoneSupport;
		}

		@Override
		protected Object doInBackground(Void... params) {
			return reserve(params);
		}

		protected CourseStateBean reserve(Void... params) {
			CourseStateBean bean = null;
			// More than one lesson sends the whole selection string. Any exception yields null,
			// which onPostExecute reports with code 500.
			if (courseCount > 1) {
				try {
					bean = CourseApi.reserveCourses(AppConfig.userId, mAppContext, teacherId, classType, selection, phoneSupport);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// 单节课的格式为 日期:时间id|课程id
				int flagIndex=selection.indexOf('|');
				String courseId = selection.substring(flagIndex+1);
				int flagIndex2=selection.indexOf(':');
				String timeId =selection.substring(flagIndex2+1,flagIndex);
				String datetime = selection.substring(0,flagIndex2);
				
				// Only a JSONException is caught here, and it also leaves the result null.
				try {
					bean = CourseApi.reserveSingleCourse(AppConfig.userId, mAppContext, teacherId, classType, courseId, timeId,
							datetime,"","pt");
				} catch (JSONException e) {
					LogUtil.debug(TAG, "reserveSingleCourse异常原因为..  " + e.toString());
				}
			}
			return bean;
		}
	}
	
	/**
	 * Static, so it holds no reference to the enclosing activity of its own; results go back
	 * through the callback with task id 1001.
	 */
	private static class ConfirmLoadTask extends BaseAsyncTask {
		private String teacherId;
		private String timeList;

		@Override
		protected Object doInBackground(Void... params) {
			
			return fetchConfirmData(params);
		}

		public ConfirmLoadTask(Activity context, TaskCallback callback, int taskId, String teacherId, String timeList){
			super(context, callback, taskId);
			this.teacherId = teacherId;
			this.timeList = timeList;
			
		}

		/**
		 * Any exception is logged at error level instead of being thrown.
		 */
		protected CourseStateBean fetchConfirmData(Void... params) {
			CourseStateBean bean = null;
			try {
				bean = CourseApi.fetchConfirmInfo(AppConfig.userId, teacherId, timeList, mAppContext);
			} catch (Exception e) {
				LogUtil.error(TAG, "确认预约获取数据时出错的原因为>>>>  " + e.toString());
			}
			// Null on any failure. onPostExecute then shows a failure message.
			return bean;
		}
	}
	
	
	/**
	 * Called back through the listener registered under key 0; it closes this screen.
	 */
	@Override
	public void onAppointSuccess() {
		finish();
	}
	
}

/*
 * Lets the user pick a class method (QQ, Skype, phone or AC) and lesson preferences, then hands
 * the chosen method back to the calling screen. initData reads the AC and phone flags from the
 * launching intent and starts LoadMethodTask. Its result reaches onPostExecute with request code
 * 1001, which fills the account fields, preselects the stored method and preference icons, and
 * decides which rows show. Clicks update mSelMethod and the preference codes. OK validates the
 * input and either returns at once or, when an account or preference differs from what was loaded,
 * runs SaveMethodTask and returns after code 1002 reports success.
 */
package com.gardenor.bespoke.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ValidateUtil;
import com.gardenor.bespoke.bean.UserSKMethodBean;
import com.gardenor.bespoke.dao.UserSkMethodDao;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;
import app.res.R2;

import org.json.JSONException;

import result.ApiResult;

/**
 * 选择上课方式
 */
public class SelClassMethodActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.Callback2 {
	/**
	 * Log tag, also used by the static task classes below when they log.
	 */
	public static final String TAG = "SelClassMethodActivity";
	/** 用户是否存在AC上课方式 */
	public static final String KEY_IS_AC = "isAC";
	/** 电话包月用于判断该节课是否开启了电话包月排课 */
	public static final String KEY_IS_PHONE = "isPhone";
	private Context mContext = this;
	private Intent mIntent = null;
	/** 是否期存在AC上课方式 */
	private String mIsAc = "";
	/** 用于判断该节课是否开启了电话包月排课 */
	private String mPhoneSupport = "";
	/** 当前选中的上课方式 */
	private String mSelMethod = "";
	/** 用户默认的上课方式 */
	private String mDefType = "";
	/** 是否有电话包月 */
	private String mhasPhone = "";
	/** 电话包月是否可用 */
	private String mPhoneisUsable = "";
	/** 请求返回值 */
	private UserSKMethodBean mMethodBean = null;
	/** 最终填写qq号 */
	private String mNewQQ = "";
	/** 最终填写skype账号 */
	private String mNewSkype = "";
	/** 输入法操作管理 */
	private InputMethodManager imm = null;
	/**
	 * The selected pair holds the user's current choices and the plain pair the values loaded from
	 * the server, both as integer codes in string form. isShouldChange compares each pair when OK
	 * is pressed to decide whether a save is needed.
	 */
	private String mSelectedPreferenceIntroductionStr = "";
	private String mSelectedPreferenceCorrectionStr = "";
	private String mPreferenceIntroductionStr = "";
	private String mPreferenceCorrectionStr = "";
	/** 控件 */
	private Button mBtnOK;
	private EditText mEditQQ, mEditSkype;
	private ImageView mCheckBoxQQ, mCheckBoxSkype, mCheckBoxPhone, mCheckBoxAC;
	private RelativeLayout mRlHasAC, mRlNoAC, mRlHasPhone, mRlNoPhone;
	private TextView mTvACTitle;
	/**矫正相关*/
	private View mRlNoIntroduction;
	private View mRlIntroduction;
	private View mRlCorrectionDuly;
	private View mRlCorrectionRightNow;
	
	private ImageView mIvCorrectionRightNow;
	private ImageView mIvCorrectionDuly;
	private ImageView mIvNoIntroduction;
	private ImageView mIvIntroduction;

	/**
	 * 设置结果给上一个页面
	 * @param result 要传递的上课方式
	 */
	private void setResultValue(String result) {
		// Only the method string goes back under "key_teach_type", one of "qq", "skype", "phone"
		// or "51TalkAC". finish closes this screen right after the result is set.
		Intent intent = new Intent();
		intent.putExtra("key_teach_type", result);
		setResult(Activity.RESULT_OK, intent);
		finish();
	};

	//初始化变量
	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "上课方式及偏好", "");
		imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// init viewsId
		mBtnOK = (Button) findViewById(R2.id.btn_method_ok);
		mEditQQ = (EditText) findViewById(R2.id.edit_method_qq);
		mCheckBoxQQ = (ImageView) findViewById(R2.id.iv_method_checkbox_qq);
		mEditSkype = (EditText) findViewById(R2.id.edit_method_skype);
		mCheckBoxSkype = (ImageView) findViewById(R2.id.iv_method_checkbox_skype);
		mCheckBoxPhone = (ImageView) findViewById(R2.id.iv_method_checkbox_phone);
		mCheckBoxAC = (ImageView) findViewById(R2.id.iv_method_checkbox_ac);
		mRlHasAC = (RelativeLayout) findViewById(R2.id.rl_method_has_ac);
		mTvACTitle = (TextView) findViewById(R2.id.tv_method_title_ac);
		mRlNoAC = (RelativeLayout) findViewById(R2.id.rl_method_no_ac);
		mRlHasPhone = (RelativeLayout) findViewById(R2.id.rl_method_has_phone);
		mRlNoPhone = (RelativeLayout) findViewById(R2.id.rl_method_no_phone);
		
		mRlNoIntroduction = findViewById(R2.id.rl_no_self_introduction);
		mRlIntroduction = findViewById(R2.id.rl_self_introduction);
		mRlCorrectionDuly = findViewById(R2.id.rl_correction_duly);
		mRlCorrectionRightNow = findViewById(R2.id.rl_correction_rightnow);
		
		mIvCorrectionRightNow = (ImageView) findViewById(R2.id.iv_correction_rightnow);
		mIvCorrectionDuly = (ImageView) findViewById(R2.id.iv_correction_duly);
		mIvNoIntroduction = (ImageView) findViewById(R2.id.iv_no_self_introduction);
		mIvIntroduction = (ImageView) findViewById(R2.id.iv_self_introduction);
		
		// Every listener routes to onClick below, which tells the sources apart by view id.
		mRlNoIntroduction.setOnClickListener(this);
		mRlIntroduction.setOnClickListener(this);
		mRlCorrectionDuly.setOnClickListener(this);
		mRlCorrectionRightNow.setOnClickListener(this);
		mCheckBoxQQ.setOnClickListener(this);
		mCheckBoxSkype.setOnClickListener(this);
		mCheckBoxPhone.setOnClickListener(this);
		mCheckBoxAC.setOnClickListener(this);
		mBtnOK.setOnClickListener(this);
	}

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R2.layout.activity_selclass_method));
	}

	//初始化数据
	@Override
	public void initData() {
		super.initData();

		// mIsAc drives the AC row here and the AC check in judgeQqSkype. mPhoneSupport only gates
		// the phone row and phone preselection once the load returns.
		mIntent = getIntent();
		mIsAc = extractValues(mIntent, KEY_IS_AC);
		mPhoneSupport = extractValues(mIntent, KEY_IS_PHONE);

		if ("y".equals(mIsAc)) {
			// AC相关控件设立为可见
			setACIsVisible(true);
		} else {
			setACIsVisible(false);
		}

		// 获取用户上课方式
		startLoadingAnim();
		// The loading animation stays up until onPostExecute runs. Request code 1001 tells that
		// callback the result is a UserSKMethodBean.
		new LoadMethodTask(this, this, 1001).execute();
	}

	/**
	 * parse the input intent.
	 * @param intent the intent passed in.
	 * @param aKey the key from which to find the corresponding value.
	 * @return the value of the given key in the intent's extras, or "n" if there are no extras.
	 */
	private String extractValues(Intent intent, String aKey) {
		if (intent == null) {
			return "n";
		}
		final BaseBundle bundle = intent.getExtras();
		if (bundle == null) {
			return "n";
		}
		// Returns null when the bundle exists but lacks the key, unlike the "n" given for a
		// missing intent or bundle.
		return bundle.getString(aKey);

	}

	/**
	 * 设置ACVisible
	 * @param isVisible AC是否可以被选择
	 */
	private void setACIsVisible(boolean isVisible) {
		// Exactly one of the two AC rows is visible: the selectable one or the unavailable one.
		if (isVisible) {
			mRlHasAC.setVisibility(View.VISIBLE);
			mRlNoAC.setVisibility(View.GONE);
			// The AC row title depends on AppState.isAllowBuy being exactly "y".
			if ("y".equals(AppState.isAllowBuy)) {
				mTvACTitle.setText("手机/51TalkAC电脑客户端");
			} else {
				mTvACTitle.setText("51Talk官方授课客户端，AC");
			}
		} else {
			mRlHasAC.setVisibility(View.GONE);
			mRlNoAC.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置PhoneVisible
	 * 
	 * @param isVisible
	 */
	private void setPhoneIsVisible(boolean isVisible) {
		// 判断这个老师是不是有电话包月的上课方式的权限，是的话设置这个电话上课方式可被选择
		if (isVisible) {
			mRlHasPhone.setVisibility(View.VISIBLE);
			mRlNoPhone.setVisibility(View.GONE);
		} else {
			mRlHasPhone.setVisibility(View.GONE);
			mRlNoPhone.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 取消选择
	 */
	private void setDefCheckState() {
		// Clears all four method icons so the caller can then select one, making the icons act as
		// a single-choice group.
		mCheckBoxAC.setSelected(false);
		mCheckBoxQQ.setSelected(false);
		mCheckBoxSkype.setSelected(false);
		mCheckBoxPhone.setSelected(false);
	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// mSelMethod takes the same strings the server uses for defType, so a loaded default and a
		// tapped choice are treated alike in judgeQqSkype and on return.
		if (viewId == R2.id.iv_method_checkbox_qq) {

			mSelMethod = "qq";
			setDefCheckState();
			mCheckBoxQQ.setSelected(true);

		} else if (viewId == R2.id.iv_method_checkbox_skype) {

			mSelMethod = "skype";
			setDefCheckState();
			mCheckBoxSkype.setSelected(true);

		} else if (viewId == R2.id.iv_method_checkbox_phone) {

			mSelMethod = "phone";
			setDefCheckState();
			mCheckBoxPhone.setSelected(true);

		} else if (viewId == R2.id.iv_method_checkbox_ac) {

			mSelMethod = "51TalkAC";
			setDefCheckState();
			mCheckBoxAC.setSelected(true);

		} else if (viewId == R2.id.btn_method_ok) {

			// 还没加载完
			if (mMethodBean == null) {
				// mMethodBean also stays null after a failed load, so OK does nothing in that case
				// either.
				return;
			}

			// mSelMethod stays empty until a method is tapped or a default was preselected. For
			// example, a stored default of phone with usability "n" leaves it empty, and this
			// prompt shows.
			if ("".equals(mSelMethod)) {
				PromptManager.showErrorToast(mContext.getApplicationContext(), "请先选择上课方式！");
				return;
			}

			// 获取QQ号和Skype账号
			mNewQQ = mEditQQ.getText().toString().trim();
			mNewSkype = mEditSkype.getText().toString().trim();

			// 校验所选上课方式的输入
			if (!judgeQqSkype(mNewQQ, mNewSkype)) {
				return;
			}

			// Each flag is true only when the new value is non-empty and differs from the loaded
			// one.
			changeValue(isShouldChange(mMethodBean.strQQ, mNewQQ), isShouldChange(mMethodBean.strSkype, mNewSkype),
					isShouldChange(mPreferenceIntroductionStr, mSelectedPreferenceIntroductionStr), isShouldChange(
							mPreferenceCorrectionStr, mSelectedPreferenceCorrectionStr));
		} else if (viewId == R2.id.rl_no_self_introduction) {
			// Introduction code "1" means no self-introduction and "2" a short one. Correction
			// code "1" means moderate correction and "2" immediate correction, matching how
			// onPostExecute maps codes to icons.
			mIvIntroduction.setSelected(false);
			mIvNoIntroduction.setSelected(true);
			mSelectedPreferenceIntroductionStr = "1";
		} else if (viewId == R2.id.rl_self_introduction) {
			mSelectedPreferenceIntroductionStr = "2";
			mIvIntroduction.setSelected(true);
			mIvNoIntroduction.setSelected(false);
		} else if (viewId == R2.id.rl_correction_rightnow) {
			mSelectedPreferenceCorrectionStr = "2";
			mIvCorrectionDuly.setSelected(false);
			mIvCorrectionRightNow.setSelected(true);
		} else if (viewId == R2.id.rl_correction_duly) {
			mIvCorrectionDuly.setSelected(true);
			mIvCorrectionRightNow.setSelected(false);
			mSelectedPreferenceCorrectionStr = "1";
		} else{
			// Other ids go to the base class handler.
			super.onClick(v);
		}
	}

	/**
	 * 修改值返回
	 * @param needChangeQQ 是否需要修改QQ
	 * @param needChangeSkype 是否需要修改Skype
	 * @param needChangeIntro 是否修改自我介绍
	 * @param needChangeCorr 是否修改矫正
	 */
	private void changeValue(boolean needChangeQQ, boolean needChangeSkype, boolean needChangeIntro,
			boolean needChangeCorr) {
		// 如果需要修改，先提交修改，成功后在回调里返回
		if (needChangeQQ || needChangeSkype || needChangeIntro || needChangeCorr) {
			// Analytics use the selected codes: any introduction value other than "1" is logged as
			// a short introduction, and any correction value other than "1" as immediate
			// correction.
			if ("1".equals(mSelectedPreferenceIntroductionStr)) {
				MobclickAgent.onEvent(this, "Classlike","不需要自我介绍");
			} else {
				MobclickAgent.onEvent(this, "Classlike","简短介绍");
			}
			if ("1".equals(mSelectedPreferenceCorrectionStr)) {
				MobclickAgent.onEvent(this, "Classlike","适度纠错");
			} else {
				MobclickAgent.onEvent(this, "Classlike","有错比纠");
			}
			
			// Both accounts go into one string even when only one of them or only a preference
			// changed. For example, QQ 12345 with an empty Skype gives "qq:12345,skype:".
			String contact = "qq:" + mNewQQ + ",skype:" + mNewSkype;
			SaveMethodTask task = new SaveMethodTask(this, this, 1002);
			// The task reads these fields in doInBackground, so they must be set before execute().
			task.contactInfo = contact;
			task.extraInfo = "";
			task.introPreference = mSelectedPreferenceIntroductionStr;
			task.correctPreference = mSelectedPreferenceCorrectionStr;
			task.execute();
		} else {
			// 如果不需要修改， 直接返回所选
			setResultValue(mSelMethod);
		}
	}

	/**
	 * 判断QQ Skype是否合法
	 * @param newQQ
	 * @param newSkype
	 * @return 合法则true，反之false
	 */
	private boolean judgeQqSkype(String newQQ, String newSkype) {

		// Only the input tied to the selected method is checked, so the other account field may
		// hold anything.
		if ("qq".equals(mSelMethod)) {
			if (!ValidateUtil.isValidQQ(newQQ)) {
				PromptManager.showErrorToast(mContext.getApplicationContext(), "请输入正确的QQ号");
				return false;
			}

		} else if ("skype".equals(mSelMethod)) {
			// 判断skype是否为空
			if (newSkype.length() == 0) {
				PromptManager.showToast(mContext.getApplicationContext(), "请填写Skype账号");
				return false;
			}
		} else if ("phone".equals(mSelMethod)) {

			// Phone is rejected only when usability is exactly "n", and AC only when mIsAc is
			// exactly "n". Any other value, null included, passes.
			if ("n".equals(mPhoneisUsable)) {
				PromptManager.showErrorToast(mContext.getApplicationContext(), "本节课不能使用电话包约课，请改用其他上课方式！");
				return false;
			}

		} else if ("51TalkAC".equals(mSelMethod)) {

			if ("n".equals(mIsAc)) {
				PromptManager.showErrorToast(mContext.getApplicationContext(), "该外教不支持AC上课，请改用其他上课方式！");
				return false;
			}
		}

		return true;
	}

	/**
	 * 判断原来的字符是否需要改变
	 * @param oldString 老的值
	 * @param newString 新的值
	 * @return 是否变化
	 */
	private boolean isShouldChange(String oldString, String newString) {
		// Clearing a field never counts as a change. Old "123" with new "" gives false, old "123"
		// with new "456" gives true, and equal strings give false.
		if (newString.length() == 0) {
			return false;
		} else if (oldString.equals(newString)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onPostExecute(Object result, int requestCode) {

		// A result that arrives after the screen started closing is dropped, so no views or
		// dialogs are touched then.
		if (isFinishing()) {
			return;
		}
		
		stopLoadingAnim();
		
		if (requestCode == 1001) {
			// LoadMethodTask returns null on any failure, which leads to the error screen below.
			mMethodBean = (UserSKMethodBean) result;
			
			if (mMethodBean == null) {
				PromptManager.toPostErrorActivity(mContext);
				return ;
			}
			
			// 填充QQ号与Skype账号
			mEditQQ.setText(mMethodBean.strQQ);
			mEditSkype.setText(mMethodBean.strSkype);

			// 设置默认上课方式
			mDefType = mMethodBean.defType;
			mhasPhone = mMethodBean.hasDianhuabao;
			mPhoneisUsable = mMethodBean.isDianhuabaoUsable;

			// The server default is preselected only if it is allowed: phone needs usability and the lesson flag "y",
			// and AC needs mIsAc "y". Otherwise nothing is selected.
			if ("qq".equals(mDefType)) {
				mSelMethod = "qq";
				mCheckBoxQQ.setSelected(true);
				mCheckBoxSkype.setSelected(false);
				mCheckBoxPhone.setSelected(false);
				mCheckBoxAC.setSelected(false);
			} else if ("skype".equals(mDefType)) {
				mSelMethod = "skype";
				mCheckBoxQQ.setSelected(false);
				mCheckBoxSkype.setSelected(true);
				mCheckBoxPhone.setSelected(false);
				mCheckBoxAC.setSelected(false);
			} else if ("phone".equals(mDefType)) {
				if ("y".equals(mPhoneisUsable) && "y".equals(mPhoneSupport)) {
					mSelMethod = "phone";
					mCheckBoxQQ.setSelected(false);
					mCheckBoxSkype.setSelected(false);
					mCheckBoxPhone.setSelected(true);
					mCheckBoxAC.setSelected(false);
				}
			} else if ("51TalkAC".equals(mDefType)) {
				if ("y".equals(mIsAc)) {
					mSelMethod = "51TalkAC";
					mCheckBoxQQ.setSelected(false);
					mCheckBoxSkype.setSelected(false);
					mCheckBoxPhone.setSelected(false);
					mCheckBoxAC.setSelected(true);
				} else {
					setACIsVisible(false);
				}
			}

			// 判断是否有电话包月
			if ("y".equals(mhasPhone)) {
				// Without a phone plan both phone rows are hidden. With one, the selectable row
				// shows only if the server marks it usable and the lesson flag from the intent is
				// "y".
				if ("y".equals(mPhoneisUsable) && "y".equals(mPhoneSupport)) {
					setPhoneIsVisible(true);
				} else {
					setPhoneIsVisible(false);
				}
			} else {
				mRlHasPhone.setVisibility(View.GONE);
				mRlNoPhone.setVisibility(View.GONE);
			}
			
			// Both preferences arrive as integers and are kept as strings in the loaded and the
			// selected copies. A value other than 1 or 2, such as 0, leaves both icons of that
			// pair unselected. Unless the user taps one, both strings stay "0", so no change is
			// detected.
			int missleading = mMethodBean.correctPreference;
			int introduction = mMethodBean.introPreference;
			mPreferenceIntroductionStr = introduction + "";
			mPreferenceCorrectionStr = missleading + "";
			mSelectedPreferenceIntroductionStr = introduction + "";
			mSelectedPreferenceCorrectionStr = missleading + "";
			if (missleading==1) {
				//适度纠错
				mIvCorrectionDuly.setSelected(true);
				mIvCorrectionRightNow.setSelected(false);
			}else if (missleading==2) {
				//立刻纠错
				mIvCorrectionRightNow.setSelected(true);
				mIvCorrectionDuly.setSelected(false);
			}
			if (introduction==1) {
				//不需要自我介绍
				mIvNoIntroduction.setSelected(true);
				mIvIntroduction.setSelected(false);
			}else if (introduction==2) {  
				//需要自我介绍
				mIvIntroduction.setSelected(true);
				mIvNoIntroduction.setSelected(false);
			}
		}

		// Request code 1002 comes only from the SaveMethodTask started in changeValue.
		if (requestCode == 1002) {

			ApiResult apiResult = (ApiResult) result;

			if (apiResult == null) {
				PromptManager.toPostErrorActivity(mContext);
				return;
			}

			// Code 1 is success and returns the selected method. Any other code shows the server
			// message and keeps the screen open so the user can try again.
			if (1 == apiResult.code) {
				PromptManager.showErrorToast(mContext, "修改成功");

				setResultValue(mSelMethod);

			} else {
				PromptManager.showToast(apiResult.message);
			}
		}
	}

	/**
	 * Static, so the task holds no implicit reference to the activity. The activity and callback
	 * reach it through the base constructor.
	 */
	public static class LoadMethodTask extends BaseAsyncTask<Void, Void, UserSKMethodBean> {

		public LoadMethodTask(Activity activity, BaseAsyncTask.Callback2 callback, int resultCode) {
			super(activity, callback, resultCode);
		}

		@Override
		protected UserSKMethodBean doInBackground(Void... params) {
			UserSKMethodBean userSkType = null;
			try {
				// If the DAO returns null, toString throws and the catch logs it, so the method
				// returns null either way.
				userSkType = UserSkMethodDao.getTeachType(AppState.userId, mAppContext);
				LogUtil.d(TAG, "userSkType...： " + userSkType.toString());
			} catch (Exception e) {
				LogUtil.error(TAG, "获取用户上课方式出错的原因为...： " + e.toString());
			}
			return userSkType;
		}
	}
	
	/**
	 * The fields are public so changeValue can set the request data after construction.
	 */
	public static class SaveMethodTask extends BaseAsyncTask<Void, Void, ApiResult> {

		public String contactInfo;
		public String extraInfo;
		public String introPreference;
		public String correctPreference;
		
		public SaveMethodTask(Activity activity, BaseAsyncTask.Callback2 callback, int resultCode) {
			super(activity, callback, resultCode);
		}

		@Override
		protected ApiResult doInBackground(Void... params) {
			ApiResult userSkType = null;
			try {
				userSkType = UserSkMethodDao.setTeachType(AppState.userId, contactInfo, extraInfo, 
						introPreference, correctPreference, mAppContext);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return userSkType;
		}
		
	}
}

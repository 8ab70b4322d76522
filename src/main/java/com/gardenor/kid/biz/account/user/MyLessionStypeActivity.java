/*
 * Lets the user view and change the class method (AC, QQ, Skype or phone), the self-introduction
 * preference and the correction preference. initData fetches the current settings from
 * /User/getClassType, and fillData writes them into the checkboxes, the QQ and Skype fields, and
 * the three selection strings. Row clicks update those strings and the selected state of the
 * checkboxes. The OK button checks the QQ or Skype input and calls setMyLessionWay, which posts to
 * /User/setTeachType. When the server returns code 1, the activity returns the chosen method as
 * its result and finishes.
 */
package com.gardenor.kid.biz.account.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.StringUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.LessionWayBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.BizCallback3;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyLessionStypeActivity extends AbsBaseActivity implements View.OnClickListener {

	/**
	 * The intro and correction codes both use "1" and "2", but they go in different request
	 * parameters. They match the numeric introPreference and correctPreference values read in
	 * fillData.
	 */
	public static final String NO_SELF_INTRODUCTION = "1";
	public static final String BRIEF_SELF_INTRODUCTION = "2";
	public static final String RIGHTNOW_CORRECTION = "2";
	public static final String DULY_CORRECTION = "1";

	private LessionWayBean lessionWayBean;
	private ImageView mIvPhone;
	private ImageView mIvAc;
	private ImageView mIvQQ;
	private ImageView mIvSkype;
	/**
	 * This is null until fillData runs or a method row is clicked, and it is sent as defaultType.
	 */
	private String mSelectedMethod;
	private EditText mEtQQ;
	private EditText mEtSkype;
	private ImageView mIvNeedIntro;
	private ImageView mIvNoIntro;
	private String mSelectIntro;
	private ImageView mIvFix;
	private ImageView mIvNoFix;
	private String mSelectFix;
	private View mViewPhone;
	private final Context mContext = this;

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_teacherway));
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "修改上课偏好", "");
		findViewById(R.id.rl_method_has_ac).setOnClickListener(this);

		findViewById(R.id.rl_method_has_qq).setOnClickListener(this);
		View skype = findViewById(R.id.rl_method_has_skype);
		mViewPhone = findViewById(R.id.rl_method_has_phone);
		skype.setOnClickListener(this);
		mViewPhone.setOnClickListener(this);
		mIvAc = (ImageView) findViewById(R.id.iv_method_checkbox_ac);
		mIvQQ = (ImageView) findViewById(R.id.iv_method_checkbox_qq);
		mIvSkype = (ImageView) findViewById(R.id.iv_method_checkbox_skype);
		mIvPhone = (ImageView) findViewById(R.id.iv_method_checkbox_phone);
		mEtQQ = (EditText) findViewById(R.id.edit_method_qq);
		mEtSkype = (EditText) findViewById(R.id.edit_method_skype);

		findViewById(R.id.rl_no_self_introduction).setOnClickListener(this);
		findViewById(R.id.rl_self_introduction).setOnClickListener(this);
		mIvNoIntro = (ImageView) findViewById(R.id.iv_no_self_introduction);
		mIvNeedIntro = (ImageView) findViewById(R.id.iv_self_introduction);

		findViewById(R.id.rl_correction_duly).setOnClickListener(this);
		findViewById(R.id.rl_correction_rightnow).setOnClickListener(this);
		mIvFix = (ImageView) findViewById(R.id.iv_correction_rightnow);
		mIvNoFix = (ImageView) findViewById(R.id.iv_correction_duly);

		View btn = findViewById(R.id.btn_method_ok);
		btn.setOnClickListener(this);

		// The Skype row is hidden for accounts whose type is "free".
		skype.setVisibility(TextUtils.equals(AppConfig.accountType, "free") ? View.GONE : View.VISIBLE);
	}

	@Override
	public void initData() {
		super.initData();
		startLoadingAnim();

		Map<String, String> params = new HashMap<>();
		params.put("userId", AppConfig.userId);
		params.put("isAppointApp", "0");
		postRequest(ApiConfig.baseUrl + "/User/getClassType", params, new BizCallback<ApiResponse<LessionWayBean>>() {
			@Override
			public void onSuccessBiz(ApiResponse<LessionWayBean> lessionWayBeanApiResponse) {
				handleWayResponse(lessionWayBeanApiResponse);
			}

			@Override
			public void onErrorBiz(int errorCode, String errorMsg) {
				stopLoadingAnim();
				showDefaultErrorHint();
			}

			public void handleWayResponse(ApiResponse<LessionWayBean> result) {
				stopLoadingAnim();
				// If data is null, only the animation stops; the checkboxes stay unselected and
				// the selection strings stay null.
				if (result.data != null) {
					lessionWayBean = result.data;
					fillData();
				}
			}
		});
	}

	private void fillData() {
		if (!TextUtils.isEmpty(lessionWayBean.phone)) {
			// The phone row is only made visible here when the server has a phone number;
			// otherwise it keeps the visibility set in the layout.
			mViewPhone.setVisibility(View.VISIBLE);
		}

		if (!TextUtils.isEmpty(lessionWayBean.skype_id)) {
			mEtSkype.setText(lessionWayBean.skype_id);
		}
		if (!TextUtils.isEmpty(lessionWayBean.qq)) {
			mEtQQ.setText(lessionWayBean.qq);
		}
		// Any other method name leaves all four method checkboxes unselected.
		switch (lessionWayBean.default_teach_type) {
		case "qq":
			mIvQQ.setSelected(true);
			break;
		case "skype":
			mIvSkype.setSelected(true);
			break;
		case "51TalkAC":
			mIvAc.setSelected(true);
			break;
		case "phone":
			mIvPhone.setSelected(true);
			break;
		}
		mIvNoIntro.setSelected(lessionWayBean.introPreference == 1);
		mIvNeedIntro.setSelected(lessionWayBean.introPreference == 2);

		mIvNoFix.setSelected(lessionWayBean.correctPreference == 1);
		mIvFix.setSelected(lessionWayBean.correctPreference == 2);
		mSelectedMethod = lessionWayBean.default_teach_type;
		// The numbers are turned into strings for the request: introPreference 2 becomes "2",
		// which equals BRIEF_SELF_INTRODUCTION.
		mSelectIntro = lessionWayBean.introPreference + "";
		mSelectFix = lessionWayBean.correctPreference + "";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_method_ok://确定按钮
			// The QQ number is sent only when it differs from the loaded one. If the saved QQ is
			// "12345" and the user types "12345", value is "", while "67890" gives
			// "qq:67890,skype:".
			if (TextUtils.equals(mSelectedMethod, "qq")) {
				String qq = mEtQQ.getText().toString().trim();
				if (!StringUtils.isQQNumber(qq)) {
					com.gardenor.kid.util.ToastUtils.showToast(this, "请输入正确的QQ号");
					// Leaving the switch here sends nothing, so the user can correct the number.
					break;
				}
				if (lessionWayBean == null || !TextUtils.equals(lessionWayBean.qq, qq)) {
					setMyLessionWay("qq:" + qq + ",skype:");
				} else {
					setMyLessionWay("");
				}
			} else if (TextUtils.equals(mSelectedMethod, "skype")) {
				String skypeid = mEtSkype.getText().toString().trim();
				if (TextUtils.isEmpty(skypeid)) {
					com.gardenor.kid.util.ToastUtils.showToast(this, "请填写Skype账号");
					break;
				}
				// Same rule as QQ: an unchanged Skype id sends an empty value, and a new one is
				// sent as "qq:,skype:" followed by the id.
				if (lessionWayBean == null || !TextUtils.equals(lessionWayBean.skype_id, skypeid)) {
					setMyLessionWay("qq:,skype:" + skypeid);
				} else {
					setMyLessionWay("");
				}
			} else {
				// AC, phone, or no selection at all sends an empty value with only defaultType and
				// the preferences.
				setMyLessionWay("");
			}
			break;
		case R.id.rl_method_has_ac:
			mSelectedMethod = "51TalkAC";
			refreshCbState();
			break;
		case R.id.rl_method_has_qq:
			mSelectedMethod = "qq";
			refreshCbState();
			break;
		case R.id.rl_method_has_skype:
			mSelectedMethod = "skype";
			refreshCbState();
			break;
		case R.id.rl_method_has_phone:
			mSelectedMethod = "phone";
			refreshCbState();
			break;
		case R.id.rl_no_self_introduction:
			mSelectIntro = NO_SELF_INTRODUCTION;
			// Each preference pair is toggled together, so exactly one box of the pair shows as
			// selected.
			mIvNoIntro.setSelected(true);
			mIvNeedIntro.setSelected(false);
			break;
		case R.id.rl_self_introduction:
			mSelectIntro = BRIEF_SELF_INTRODUCTION;
			mIvNeedIntro.setSelected(true);
			mIvNoIntro.setSelected(false);
			break;
		case R.id.rl_correction_duly:
			mSelectFix = DULY_CORRECTION;
			mIvNoFix.setSelected(true);
			mIvFix.setSelected(false);
			break;
		case R.id.rl_correction_rightnow:
			mSelectFix = RIGHTNOW_CORRECTION;
			mIvNoFix.setSelected(false);
			mIvFix.setSelected(true);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Selects the box that matches mSelectedMethod and clears the rest, so at most one method box
	 * is shown as selected.
	 */
	private void refreshCbState() {
		mIvAc.setSelected(TextUtils.equals(mSelectedMethod, "51TalkAC"));
		mIvQQ.setSelected(TextUtils.equals(mSelectedMethod, "qq"));
		mIvSkype.setSelected(TextUtils.equals(mSelectedMethod, "skype"));
		mIvPhone.setSelected(TextUtils.equals(mSelectedMethod, "phone"));
	}

	/**
	 * 设置课程方式的接口
	 * 
	 * @param value
	 *            你所设置上课方式的背景参数
	 */

	public void setMyLessionWay(final String value) {
		// Analytics only: any value other than "1", including null, is counted as the
		// brief-introduction choice; the same applies to correction below.
		if (NO_SELF_INTRODUCTION.equals(mSelectIntro)) {
			MobclickAgent.onEvent(this, "Classlike", "不需要自我介绍");
		} else {
			MobclickAgent.onEvent(this, "Classlike", "简短介绍");
		}
		if (DULY_CORRECTION.equals(mSelectFix)) {
			MobclickAgent.onEvent(this, "Classlike", "适度纠错");
		} else {
			MobclickAgent.onEvent(this, "Classlike", "有错比纠");
		}
		// The loading indicator shown here is hidden on both the success and the error path.
		com.gardenor.kid.util.ToastUtils.showLoading(this);
		Map<String, String> params = new HashMap<>();
		params.put("userId", AppConfig.userId);
		params.put("value", value);
		params.put("defaultType", mSelectedMethod);
		params.put("introPreference", mSelectIntro);
		params.put("correctPreference", mSelectFix);

		postRequest(ApiConfig.baseUrl + "/User/setTeachType", params, new BizCallback3() {
			@Override
			public void onSuccessBiz(String s) {
				handleSetResult(s);
			}

			@Override
			public void onErrorBiz(int errorCode, String errorMsg) {
				com.gardenor.kid.util.ToastUtils.hideLoading();
				com.gardenor.kid.util.ToastUtils.showMessage("修改失败，请重新尝试");
			}

			public void handleSetResult(String result) {
				com.gardenor.kid.util.ToastUtils.hideLoading();
				try {
					JSONObject json = new JSONObject(result);
					int code = json.optInt("code");
					// Only code 1 counts as success; any other code shows a failure toast and
					// keeps the screen open. A JSON parse error is only printed, because the
					// loading indicator was already hidden above.
					if (code == 1) {
						com.gardenor.kid.util.ToastUtils.showMessage("设置成功");
						Intent intent = new Intent();
						// The caller receives the chosen method under "method_type" along with
						// RESULT_OK.
						intent.putExtra("method_type", mSelectedMethod);
						setResult(Activity.RESULT_OK, intent);
						finish();
					} else {
						com.gardenor.kid.util.ToastUtils.showMessage("设置失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(MyLessionStypeActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
		DataCollect.onPvEvent(this, "PG_Class_way");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(MyLessionStypeActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}
}

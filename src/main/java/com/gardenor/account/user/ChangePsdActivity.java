/*
 * Lets the user set a new password by entering it twice and posting it, together with a check code
 * received from the launching intent, to the password-edit endpoint. A click on the confirm button
 * validates the two fields, and only a matching, non-empty pair reaches checkPhoneByUid. That
 * method sends the request, and its callback either finishes the screen after recording success or
 * shows the server's message.
 */
package com.gardenor.account.user;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import com.gardenor.basiclib.network.callback.BizCallback;
import app.http.RemindEvent;
import com.gardenor.basiclib.network.resp.ApiBookResult;
import result.ApiResult;
import app.classroom.AppState;

/**
 * 修改密码
 */
@Route(path = "/account/ChangePsdActivity")
public class ChangePsdActivity extends AbsBaseActivity implements
		View.OnClickListener {

	private static final String TAG = "com.gardenor.account.user.ChangePsdActivity";
	private final Context mContext = this;
	/**
	 * 旧密码
	 */
	private EditText mEtChangepsOldps;
	/**
	 * 新密码
	 */
	private EditText mEtChangepsNewps;
	/**
	 * 重新输入新密码
	 */
	private EditText mEtCchangepsNewps2;

	/**
	 * 确认按钮
	 */
	private Button mBtChangepsSure;
	/**
	 * 修改密码验证码
	 */
	private String mCode;

	@Override
	public void setLayout() {
		super.setLayout();
		this.setContentView(initLayout(R.layout.activity_changepassword));
	}

	@Override
	public void init() {
		super.init();
		// 初始化顶部的title
		this.initTitle(getResources().getDrawable(R.drawable.ic_back_black),
				"设置新密码", "");
		// 获得传递过来的修改密码验证值
		BaseBundle extras = getIntent().getExtras();
		// Without extras mCode stays null, and that null is what gets sent as checkCode.
		if (null != extras) {
			mCode = extras.getString("code");
		}

		mEtChangepsOldps = (EditText) findViewById(R.id.et_changeps_oldps); // 旧密码
		mEtChangepsNewps = (EditText) findViewById(R.id.et_changeps_newps); // 新密码
		mEtCchangepsNewps2 = (EditText) findViewById(R.id.et_changeps_newps2); // 重新输入新密码

		mBtChangepsSure = (Button) findViewById(R.id.bt_changeps_sure); // 确认按钮

	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		mBtChangepsSure.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(ChangePsdActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(ChangePsdActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {

		int idViewId = v.getId();

		// Clicks on any other view are passed to the base class's onClick.
		if (idViewId == R.id.bt_changeps_sure) { // 确定按钮

			// Both fields are trimmed before comparing, so "abc " and "abc" count as the same
			// password, and "abc" is what gets sent.
			String newPsd = mEtChangepsNewps.getEditableText().toString().trim();// 新密码
			String newPsd2 = mEtCchangepsNewps2.getEditableText().toString()
					.trim();// 验证新密码
			// Only the two new-password fields are compared. The old-password field is never read,
			// and an empty new password is rejected.
			if (newPsd.isEmpty()) {
				PromptManager.showErrorToast(this, "请输入新密码");
			} else if (newPsd.equals(newPsd2)) {
				PromptManager.showProgressDialog(this);
				checkPhoneByUid(newPsd, mCode);
			} else {
				PromptManager.showErrorToast(this, "两次输入的新密码不一致");
			}
		} else {
			super.onClick(v);
		}
	}

	/**
	 * 提交新密码
	 *
	 * @param password
	 * @param checkCode
	 */
	private void checkPhoneByUid(String password, String checkCode) {
		PromptManager.showProgressDialog(this);
		// The request carries the new password, the check code and the current user id from
		// AppState; the old password is not part of it.
		FormRequest request = HttpClient
				.post(ApiConfig.BASE_URL + "/UserCenter/newEditPassword")
				.params("password", password).params("checkCode", checkCode)
				.params("userId", AppState.userId);

		// The request is tagged with this class.
		request.tag(getClass()).execute(
				new BizCallback<ApiBookResult<ApiResult>>() {
					@Override
					public void onSuccessBiz(ApiBookResult<ApiResult> m) {
						PromptManager.closeProgressDialog();

						// When data is null the dialog is closed but nothing else happens, so the
						// screen stays open with no message.
						if (null != m.data) {
							if (m.isSuccess()) {
								PromptManager.showToast(mContext, m.data.message);
								// Records the success under file "SPChangePsd", key "isSuccess",
								// and posts a RemindEvent with an empty string before closing the
								// screen.
								SpUtils.put("SPChangePsd", "isSuccess", Boolean.TRUE);
								EventBus.getDefault().post(new RemindEvent(""));
								finish();
							} else {
								PromptManager.showToast(ChangePsdActivity.this,
										m.data.message);
							}
						}
					}

					@Override
					public void onErrorBiz(int errorCode, String msg) {
						PromptManager.closeProgressDialog();
						PromptManager.showToast(ChangePsdActivity.this, msg);
					}
				});
	}
}

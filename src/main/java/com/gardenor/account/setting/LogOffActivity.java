/*
 * Account-deletion screen driven by LogOffViewModel. loadData asks for the deletion status, and
 * the reply fills the headline, agreement text and tip rows, then sets the controls for that
 * status. Ticking the agreement enables the button. Pressing it requests a verification code
 * unless assets block deletion. A sent code opens a code-entry dialog, and a confirmation dialog
 * then applies the deletion with that code. On success the open dialog is closed and a RemindEvent
 * of type 2 is posted on the EventBus.
 */
package com.gardenor.account.setting;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.bean.LogOffResp;
import com.gardenor.account.setting.viewmodel.LogOffViewModel;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import app.http.RemindEvent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/LogOff")
public class LogOffActivity extends AbsLifecycleActivity {
	@BindView(R2.id.iv_check)
	ImageView ivCheck;
	@BindView(R2.id.ll_tip)
	LinearLayout llTip;
	@BindView(R2.id.ll_tip_content)
	LinearLayout llTipContent;
	@BindView(R2.id.tv_logoff_title)
	TextView tvLogoffTitle;
	@BindView(R2.id.tv_check_text)
	TextView tvCheckText;
	@BindView(R2.id.btn_logoff)
	TextView btnLogoff;

	private LogOffViewModel mViewModel;

	private LayoutInflater mInflater;

	/**
	 * Holds whichever dialog is open, either code entry or confirmation, so it can be dismissed
	 * when it is replaced or when deletion succeeds.
	 */
	private Dialog mDialog;
	private View getTipItem(LogOffResp.LogOffTip logOffTip,LinearLayout ll){
		// Returns null for a null tip or container. The row is inflated without attaching, so the
		// caller adds it. An empty title or content keeps the layout's default text. mInflater is
		// set in initView, so this only works after that.
		if(logOffTip==null||ll==null)return null;
		View view =mInflater.inflate(R.layout.v_logoff_item,ll,false);
		TextView tvTitle = view.findViewById(R.id.tv_sub_title);
		TextView tvContent = view.findViewById(R.id.tv_sub_content);
		if(!TextUtils.isEmpty(logOffTip.title)){
			tvTitle.setText(logOffTip.title);
		}
		if(!TextUtils.isEmpty(logOffTip.content)){
			tvContent.setText(logOffTip.content);
		}
		return view;
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_log_off;
	}

	@Override
	public void initParam(@Nullable Bundle bundles) {
		DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_ACCOUNT_SET_CANCEL");
	}

	@Override
	public void initView(@Nullable View rootView) {
		ButterKnife.bind(this);
		// The view model is created before the observers below, which all subscribe to its data.
		mViewModel=createStateful(LogOffViewModel.class);
		mInflater = LayoutInflater.from(this);
		initTitle("注销账号");
		mViewModel.offStatus.observe(this, new Observer<LogOffResp>() {
			@Override
			public void onChanged(LogOffResp logOffResp) {
				if(logOffResp==null)return;
				if(!TextUtils.isEmpty(logOffResp.point)){
					tvLogoffTitle.setText(logOffResp.point);
				}
				if(!TextUtils.isEmpty(logOffResp.tabMsg)){
					tvCheckText.setText(logOffResp.tabMsg);
				}
				// A null tip list counts as zero rows.
				int size = logOffResp.list==null?0:logOffResp.list.size();
				for (int i = 0; i <size ; i++) {
					View view =getTipItem(logOffResp.list.get(i),llTipContent);
					if(view!=null){
						llTipContent.addView(view);
					}
				}

				updateStatus(logOffResp.status);

				// The listener is set inside the observer so it reads this reply's assetStatus and
				// assetMsg.
				btnLogoff.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ACCOUNT_SET_CANCEL_SERVICE");
						// assetStatus 1 blocks deletion. The server message is toasted, or empty
						// text if it is null, and no code is requested.
						if(logOffResp.assetStatus == 1){
							String msg =logOffResp.assetMsg;
							PromptManager.showToast((msg==null?"":msg));
							return;
						}
						mViewModel.sendVerifyCode(LogOffActivity.this);
					}
				});
			}
		});
		mViewModel.sendCodeResult.observe(this, new Observer<String>() {
			// Any emission opens the code-entry dialog.
			@Override
			public void onChanged(String s) {
				showCheckCodeDialog();
			}
		});

		mViewModel.applyResult.observe(this, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				// mDialog may be either dialog at this point, and whichever is open is closed.
				if(mDialog!=null){
					mDialog.dismiss();
				}
				RemindEvent remindEvent = new RemindEvent("");
				remindEvent.type = 2;
				EventBus.getDefault().post(remindEvent);
			}
		});
		// Taps on the tip row go to onClick, which toggles the agreement the same way as the
		// checkbox.
		llTip.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		// With no network the default error page is shown and nothing is requested. onRetry runs
		// this check again.
		if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
			showPageErrorDefault();
			return;
		}
		showPageLoading();
		mViewModel.loadOffStatus();
	}

	@Override
	public void onRetry() {
		super.onRetry();
		loadData();
	}

	private void setCheck(boolean check){
		// The selected state of ivCheck is what onClick reads back to decide the next toggle.
		ivCheck.setImageDrawable(getResources().getDrawable(check?R.drawable.ic_sel:R.drawable.ic_un_sel));
		ivCheck.setSelected(check);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id =v.getId();
		if(id==R.id.iv_check||id==R.id.ll_tip){
			// Example: with the box unticked, a tap sets selected to true and enables the deletion
			// button, and the next tap reverses both.
			boolean isCheck = !ivCheck.isSelected();
			setCheck(isCheck);
			btnLogoff.setEnabled(isCheck);
		}
	}

	/**
	 * 验证码输入弹窗
	 */
	private void showCheckCodeDialog() {
		// Any previous dialog is dismissed so only one is shown at a time.
		if (mDialog != null) {
			mDialog.dismiss();
		}
		mDialog = new Dialog(LogOffActivity.this);
		Window window =mDialog.getWindow();
		// Without a window the dialog is never shown.
		if (window == null) {
			return;
		}

		// ColorDrawable(0) is fully transparent, so only the inflated layout draws.
		window.setBackgroundDrawable(new ColorDrawable(0));
		View view = LayoutInflater.from(LogOffActivity.this).inflate(R.layout.dialog_check_code, null);
		mDialog.setContentView(view);
		EditText etAccount = view.findViewById(R.id.et_code);
		TextView tvCancel = view.findViewById(R.id.tv_cancel);
		TextView btnOk = view.findViewById(R.id.tv_ok);
		// Outside taps are ignored, so cancel or back closes it.
		mDialog.setCanceledOnTouchOutside(false);
		tvCancel.setOnClickListener(v -> {
			mDialog.dismiss();
		});
		btnOk.setOnClickListener(v -> {
			String code = etAccount.getText().toString();
			// The code is only checked for being non-empty and is then passed to the confirmation
			// step.
			if (TextUtils.isEmpty(code)) {
				PromptManager.showToast("验证码不能为空");
				return;
			}
			if (mDialog != null) {
				mDialog.dismiss();
			}
			showTerminalDialog(code);
		});
		mDialog.show();
	}
	/**
	 * Only the first button sends applyLogOff with the entered code, and the second button just
	 * dismisses.
	 */
	private void showTerminalDialog(final String code){
		TalkAlertDialog dialog = new TalkAlertDialog(this);
		dialog.withTitle("温馨提醒")
				.withMessage("您的账号将立即注销且不可恢复")
				.withButton1Text("确定注销")
				.isCancelable(false)
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mViewModel.applyLogOff(code);
					}
				})
				.withButton2Text("再想想")
				.setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				})
				.show();
		// Stored so the applyResult observer can dismiss it once deletion succeeds.
		mDialog = dialog;
	}

	/**
	 * 注销状态
	 * 0、3 未申请状态
	 * 1 已申请状态
	 * 2 已注销状态
	 */
	private void updateStatus(int status){
		// Example: status 1 shows a ticked, locked box and a disabled "注销中" button. Status 2 makes
		// the tip row unclickable instead of disabled, and unknown values only disable the button.
		switch (status){
			case 0:
			case 3:
				setCheck(false);
				llTip.setEnabled(true);
				ivCheck.setEnabled(true);
				btnLogoff.setText("申请注销");
				// In states 0 and 3 the button starts disabled until the agreement is ticked.
				btnLogoff.setEnabled(false);
				break;
			case 1:
				setCheck(true);
				llTip.setEnabled(false);
				ivCheck.setEnabled(false);
				btnLogoff.setText("注销中");
				btnLogoff.setEnabled(false);
				break;
			case 2:
				setCheck(true);
				llTip.setClickable(false);
				ivCheck.setEnabled(false);
				btnLogoff.setText("已注销");
				btnLogoff.setEnabled(false);
				break;
			default:
				btnLogoff.setEnabled(false);
				break;
		}
	}

}

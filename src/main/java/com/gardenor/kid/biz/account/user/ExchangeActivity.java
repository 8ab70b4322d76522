/*
 * Redeems an exchange code for an experience card. init reads a status and a title from the
 * Intent: status "1" shows the success layout, and anything else, including a missing extra, shows
 * the input layout and wires its button. The button validates the code and opens a confirmation
 * dialog whose OK and cancel buttons route back into the same onClick. OK starts ExchangeTask with
 * id 1001, and its string result reaches onPostExecute. There "1" sets AppConfig.exchangeSuccess
 * and swaps the layouts; anything else shows mExchangeResultMsg, which the task updates on the
 * background thread.
 */
package com.gardenor.kid.biz.account.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;

import org.json.JSONObject;

import app.classroom.AppState;

/**
 * 兑换购课
 */
public class ExchangeActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback{

    private static final String TAG = ExchangeActivity.class.getSimpleName();
	
	/** 兑换状态 */
	public static final String KEY_EXCHANGE_STATUS = "status";
	
	/** 兑换购课的标题 */
	public static final String KEY_EXCHANGE_TITLE = "title";
	
	/** 兑换结果提示信息 */
	private static String mExchangeResultMsg = "兑换失败，请稍后再试!";
	
	/**
	 * Set from the Intent extra; only the exact value "1" selects the success layout.
	 */
	private String mExchangeStatus = "";
	
	/** 兑换购课的标题 */
	private String mExchangeTitle = "兑换体验卡";
	
	/** 兑换码 */
	private EditText mEditExchangeCode;
	
	/** 确认兑换按钮 */
	private Button mBtnExchangeOk;
	
	/** 兑换成功布局 */
	private LinearLayout mLlExchangeSuccess;
	
	/** 未兑换布局 */
	private LinearLayout mLlNoExchange;
	
	/**
	 * Built in showExchangeClass; the btn_ok and btn_cancel cases only fire from this dialog, so
	 * it exists whenever they are handled.
	 */
	private Dialog mDialog;
	
	/**
	 * Keeps the trimmed code between the first button press and the dialog confirmation, where it
	 * is passed to the task.
	 */
	private String mExchangeCode = "";
	
	@Override
    public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_account_exchange));
	}
	
	@Override
    public void init() {
		super.init();
		mEditExchangeCode = (EditText) findViewById(R.id.edit_exchange_code);
		mBtnExchangeOk = (Button) findViewById(R.id.btn_exchange_ok);
		mLlExchangeSuccess = (LinearLayout) findViewById(R.id.ll_exchage_success);
		mLlNoExchange = (LinearLayout) findViewById(R.id.ll_exchage);
	    Intent intent = getIntent();
	    if (intent != null) {
	        mExchangeStatus = intent.getStringExtra(KEY_EXCHANGE_STATUS);
	        mExchangeTitle = intent.getStringExtra(KEY_EXCHANGE_TITLE);
	    }
		// When the Intent has no title extra, getStringExtra returns null and replaces the default
		// "兑换体验卡".
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), mExchangeTitle);
		if ("1".equals(mExchangeStatus)) {
		    // 已兑换 - 显示兑换成功余课布局
            mLlExchangeSuccess.setVisibility(View.VISIBLE);
            mLlNoExchange.setVisibility(View.GONE);
        } else {
         // 未兑换 - 显示兑换操作布局
            mLlExchangeSuccess.setVisibility(View.GONE);
            mLlNoExchange.setVisibility(View.VISIBLE);
            mBtnExchangeOk.setOnClickListener(this);
        }
	}

	@Override
    public void onClick(View v) {
		// The base class handles the click first, before the exchange-specific cases.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_exchange_ok:
         // 兑换码
            mExchangeCode = mEditExchangeCode.getText().toString().trim();
            // Trimming makes a code of only spaces count as empty, so no dialog opens.
            if (mExchangeCode.length() == 0) {
                ToastUtils.showToast(getApplicationContext(), "请输入兑换码!");
                return;
            }
            showExchangeClass();
            break;
		case R.id.btn_ok:// 兑换确认
		    // The confirmation dialog closes before the loading animation starts and the request
		    // is sent.
		    mDialog.dismiss();
            startLoadingAnim();
            new ExchangeTask(this, mExchangeCode, this, 1001).execute(new Void[0]);
			break;
		case R.id.btn_cancel:// 取消兑换
		    mDialog.dismiss();
			break;
		}
	}
	
	/**
     * 弹出兑换确认对话框,询问学生是否兑换
     */
    private void showExchangeClass() {
        mDialog = new Dialog(this, R.style.MyDialog);
        mDialog.setContentView(R.layout.mydialog_closeac);
        TextView tvCont = (TextView) mDialog.findViewById(R.id.dialog_ac_cont);
        Button btnCancel = (Button) mDialog.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) mDialog.findViewById(R.id.btn_ok);
        mDialog.setCanceledOnTouchOutside(false);
        tvCont.setText("您确定要兑换吗？兑换后体验卡将充值到当前账户中。");
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        mDialog.show();
    }

    @Override
    public void onPostExecute(Object result, int outcomeMark) {
        if (isFinishing()) {
            return;
        }
        
        stopLoadingAnim();
        if (outcomeMark == 1001) {
            // The task always returns a String: "1" only when the server's code is 1 and its
            // status is "1"; otherwise "", "0" or another status, all treated as failure.
            if ("1".equals((String)result)) {
                // 兑换成功
                AppConfig.exchangeSuccess = true;
                // 已兑换 - 显示兑换成功余课布局
                mLlExchangeSuccess.setVisibility(View.VISIBLE);
                mLlNoExchange.setVisibility(View.GONE);
            } else {
                // 兑换失败提示信息
                ToastUtils.showToast(getApplicationContext(), mExchangeResultMsg);
            }
        }
    }
    
    /**
     * 兑换体验卡的后台任务
     */
    public static class ExchangeTask extends BaseAsyncTask {
        /**
         * Set once in the constructor and sent unchanged to UserApi.exchange.
         */
        String exchangeCode = "";

        public ExchangeTask(Activity activity, String code, BaseAsyncTask.TaskCallback taskCallback, int taskId) {
            super(activity, taskCallback, taskId);
            exchangeCode = code;
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The varargs are ignored; the work is done in requestExchange.
            return requestExchange();
        }
        
        protected String requestExchange(Void... params) {
            String result = "";
            try {
                String content = UserApi.exchange(AppState.userId, exchangeCode, mAppContext);
                // A bad body, a missing "code" field or a missing "res" object throws and is
                // handled by the catch below.
                JSONObject mJson = new JSONObject(content);
                int resultCode = mJson.getInt("code");
                if (1 == resultCode) {
                    JSONObject resJson = mJson.getJSONObject("res");
                    // On code 1 the message becomes the server's remindMsg, or "" if absent. On
                    // other codes it resets to the default.
                    mExchangeResultMsg = resJson.optString("remindMsg","");
                    // A missing "status" becomes "0", which the activity treats as failure.
                    result = resJson.optString("status","0");
                } else {
                    mExchangeResultMsg = "兑换失败，请稍后再试!";
                }
            } catch (Exception e) {
                mExchangeResultMsg = "兑换失败，请稍后再试!";
                // Any exception also restores the default failure message, so the result stays ""
                // and that message is shown.
                LogUtil.error(TAG, "兑换体验卡时信息错误的原因为..." + e.toString());
            }
            return result;
        }
    }
}

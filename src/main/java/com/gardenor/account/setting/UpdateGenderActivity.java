package com.gardenor.account.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.gardenor.account.R2;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

/** 修改性别 */
public class UpdateGenderActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.Callback2 {
	private static final String TAG = UpdateGenderActivity.class.getName();

	private static final String MAN = "男";
	private static final String WOMAN = "女";

	private RelativeLayout mLayoutMan; // 男
	private RelativeLayout mLayoutWoman; // 女
	private CheckBox mCbMan;
	private CheckBox mCbWoman;
	private Button mBtnSave;

	private String delaultGender; // 当前注册性别
	private String newGender; // 修改后的性别

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R2.layout2.activity_update_gender));
	}

	@Override
	public void init() {
		super.init();

		initTitle(getResources().getDrawable(R2.drawable2.ic_back_black),
				"修改性别", "");

		mCbMan = findViewById(R2.id.cb_man);
		mCbWoman = findViewById(R2.id.cb_woman);

		mLayoutMan = findViewById(R2.id.rl_man);
		mLayoutWoman = findViewById(R2.id.rl_woman);

		mBtnSave = findViewById(R2.id.save);
		mBtnSave.setOnClickListener(this);
		mLayoutWoman.setOnClickListener(this);
		mLayoutMan.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();

		delaultGender = getIntent().getStringExtra("requestparameters");
		setCheck(delaultGender);
	}

	/**
	 * 设置当前性别
	 * 
	 * @param gender
	 */
	private void setCheck(String gender) {
		mCbMan.setChecked(false);
		mCbWoman.setChecked(false);

		if (TextUtils.equals(gender, MAN)) {
			mCbMan.setChecked(true);
		} else if (TextUtils.equals(gender, WOMAN)) {
			mCbWoman.setChecked(true);
		}

		// newGender always tracks the last selection, so right after initData it equals
		// delaultGender and Save only closes the page until the other option is picked.
		newGender = gender; // 保存当前设置性别
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R2.id.save) {
			// No change means no request. TextUtils.equals treats two nulls as equal, so a missing
			// extra with no pick also just finishes.
			if (TextUtils.equals(newGender, delaultGender)) {
				finish();
				return;
			} else {
				PromptManager.showProgressDialog(this);
				// 修改参数保存到服务器
				UpdateBirthdayActivity.SaveBirthdayTask saveBirthdayTask = new UpdateBirthdayActivity.SaveBirthdayTask(this, this, 1001, "1", word2param(newGender));
				saveBirthdayTask.execute();
			}
		} else if (id == R2.id.rl_man) {
			// Tapping the row that is already checked does nothing, so the two checkboxes act as a
			// radio pair.
			if (mCbMan.isChecked()) {
				return;
			} else {
				setCheck(MAN);
			}
		} else if (id == R2.id.rl_woman) {
			if (mCbWoman.isChecked()) {
				return;
			} else {
				setCheck(WOMAN);
			}
		} else {
			super.onClick(v);
		}
	}

	/**
	 * 将文字("男"、"女")转化为参数("man","woman")
	 * 
	 * @param value
	 * @return
	 */
	private String word2param(String value) {
		// Any value other than MAN, including null, is sent as "woman".
		if (TextUtils.equals(value, MAN)) {
			return "man";
		} else {
			return "woman";
		}
	}

	/*
	 * 
	 * 通信回调
	 */

	@Override
	public void onPostExecute(Object obj, int configCode) {
		// 任务耗时期间，页面销毁或者流程走出，无需处理
        if (this.isFinishing()) {
            return;
        }

		// The progress dialog is closed on both branches. An empty result string counts as
		// failure.
		if (configCode == 1001) {
			String successTips = (String) obj;
			PromptManager.closeProgressDialog();
			if (TextUtils.isEmpty(successTips)) {
				PromptManager.showToast(getApplicationContext(),
						"修改失败，请稍后再试");
				PromptManager.toPostErrorActivity(getApplicationContext());
			} else {
				PromptManager.showToast(getApplicationContext(), successTips);
				// 返回结果
				Intent intent = new Intent();
				// The caller reads the new gender as the display word under "resultparameters".
				intent.putExtra("resultparameters", newGender);//结果保存到resultparameters
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_change_gender");
	}

}

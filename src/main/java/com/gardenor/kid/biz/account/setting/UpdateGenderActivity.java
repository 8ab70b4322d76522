/*
 * Lets the user choose a gender from two checkbox rows and save it. setCheck keeps at most one box
 * checked and records the choice in newGender. Save compares the choice with the value received
 * under "requestparameters" and simply finishes when it is unchanged. Otherwise it sends
 * ProfileUpdateTask with field code "1" and the label mapped to "man" or "woman". A non-empty
 * reply returns newGender under "resultparameters".
 */
package com.gardenor.kid.biz.account.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.gardenor.kid.R;
import com.gardenor.kid.api.ProfileUpdateTask;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;

/**
 * 修改性别界面
 */
public class UpdateGenderActivity extends AbsBaseActivity implements View.OnClickListener, TaskCallback {

    private static final String TAG = UpdateGenderActivity.class.getName();
    /**
     * These labels are compared with the caller's value; a box starts checked only if the caller
     * passes one of them.
     */
    private static final String MAN = "男";
    private static final String WOMAN = "女";

    private RelativeLayout mLayoutMan;
    private RelativeLayout mLayoutWoman;

    private CheckBox mCbMan;
    private CheckBox mCbWoman;
    private Button mBtnSave;

    /**
     * Starts as the caller's value, so saving without tapping a row finishes without any request.
     */
    private String newGender;
	private String delaultGender;

    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_update_gender));
    }

    public void initData() {
        super.initData();
        delaultGender = getIntent().getStringExtra("requestparameters");
        setCheck(delaultGender);
    }

    public void init() {
        super.init();
        /*添加标题*/
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "修改性别", "");

        mCbMan = (CheckBox) findViewById(R.id.cb_man);
        mCbWoman = (CheckBox) findViewById(R.id.cb_woman);

        mLayoutMan = (RelativeLayout) findViewById(R.id.rl_man);
        mLayoutWoman = (RelativeLayout) findViewById(R.id.rl_woman);
        mBtnSave = (Button) findViewById(R.id.save);

        mBtnSave.setOnClickListener(this);
        mLayoutWoman.setOnClickListener(this);
        mLayoutMan.setOnClickListener(this);
    }

    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(UpdateGenderActivity.this, "PG_change_gender");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // TextUtils.equals is also true when both values are null.
                if(TextUtils.equals(newGender, delaultGender)) { // 修改的性别和默认选择的性别一致则不作任何操作
                    finish();
                    break;
                }
                ToastUtils.showLoading(this);
                new ProfileUpdateTask(this, this, 1001, "1", word2param(newGender)).execute();
                break;
            case R.id.rl_man:
                // Tapping a row whose box is already checked is ignored.
                if (!mCbMan.isChecked()) {
                    setCheck(MAN);
                }
                break;
            case R.id.rl_woman:
                if (!mCbWoman.isChecked()) {
                    setCheck(WOMAN);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onPostExecute(Object result, int taskID) {
        if (isFinishing()) {
            return;
        }

        if (taskID == 1001) {
            String msg = (String) result;
            ToastUtils.hideLoading();
            // A null or empty message counts as failure; otherwise the choice is returned and the
            // screen closes.
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(getApplicationContext(), "修改失败，请稍后再试");
                ToastUtils.onRequestFailed(getApplicationContext());
            } else {
                ToastUtils.showToast(getApplicationContext(), msg);
                Intent intent = new Intent();
                intent.putExtra("resultparameters", newGender);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    /**
     * Any value other than MAN, including null, maps to "woman".
     */
    private String word2param(String word) {
        return TextUtils.equals(word, MAN) ? "man" : "woman";
    }

    /**
     * Both boxes are cleared first so at most one ends up checked; a value matching neither label
     * leaves both unchecked but is still stored in newGender.
     */
    private void setCheck(String value) {
        mCbMan.setChecked(false);
        mCbWoman.setChecked(false);
        if (TextUtils.equals(value, MAN)) {
            mCbMan.setChecked(true);
        } else if(TextUtils.equals(value, WOMAN)) {
            mCbWoman.setChecked(true);
        }
        newGender = value;
    }

}

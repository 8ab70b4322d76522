/*
 * Lets the user edit a real name limited to Chinese ideographs. A TextWatcher trims any input that
 * breaks the rule and keeps the delete icon and cursor in step with the text. The focus listener
 * shows the delete icon only while the field has focus and text. Save sends ProfileUpdateTask with
 * field code "3" and, on a non-empty reply, returns the name under "resultparameters".
 */
package com.gardenor.kid.biz.account.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.api.ProfileUpdateTask;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.listener.TextWatcherAdapter;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;

/**
 * 修改昵称界面
 */

public class UpdateNickActivity extends AbsBaseActivity implements View.OnClickListener, TaskCallback {

    private static final String TAG = UpdateNickActivity.class.getName();

    private EditText mNickEdit;
    private Button mNickSave;
    private String username;
    private String newname;
    private ImageView mImgEditDel;
	private TextView mTvNick;

    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_update_nick));
    }

    public void initData() {
        super.initData();
        this.username = getIntent().getStringExtra("requestparameters");
        if (!TextUtils.isEmpty(this.username)) {
            // setText fires the watcher, which also moves the cursor to the end.
            this.mNickEdit.setText(this.username);

        }
    }

    public void init() {
        super.init();
        /*添加标题*/
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "真实姓名", "");
        this.mNickEdit = (EditText) findViewById(R.id.nick_edit);
        this.mNickSave = (Button) findViewById(R.id.nick_save);
        this.mImgEditDel = (ImageView) findViewById(R.id.nick_edit_del);
		this.mTvNick = (TextView) findViewById(R.id.nick_text);
        this.mNickSave.setOnClickListener(this);
       // The delete icon appears only when the field gains focus while non-empty, and losing focus
       // always hides it.
       this.mNickEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if(hasFocus) {
				if(mNickEdit.length() != 0)
				mImgEditDel.setVisibility(View.VISIBLE);
			}else {
				mImgEditDel.setVisibility(View.INVISIBLE);
			}
		}
	});
        this.mImgEditDel.setOnClickListener(this);
		this.mNickEdit.addTextChangedListener(TextChange);
    }

    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(UpdateNickActivity.this, "PG_real_name");
    }

    TextWatcher TextChange = new TextWatcherAdapter() {
        public void afterTextChanged(Editable paramEditable) {
            int mlength = paramEditable.length();
            if (mlength > 0) {
                if (!mNickEdit.getText().toString().matches("[\\u4e00-\\u9fa5]{0,8}")) {
                    paramEditable.delete(mlength - 1, mlength);
                }
				int length = paramEditable.length();
				mImgEditDel.setVisibility(length > 0 ?View.VISIBLE:View.INVISIBLE);
				mNickEdit.setSelection(length);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nick_edit_del:
                // The watcher does nothing when the text is empty, so the icon is hidden
                // explicitly here.
                this.mNickEdit.setText("");
                this.mTvNick.setTextColor(0xff999999);
                this.mImgEditDel.setVisibility(View.INVISIBLE);
                break;
            case R.id.nick_save:
                // 保存昵称
                this.newname = this.mNickEdit.getEditableText().toString().trim();
                // Text that is empty after trimming is rejected before any request.
                if (TextUtils.isEmpty(this.newname)) {
                    ToastUtils.showToast(this, "请输入昵称后再保存");
                    return;
                }
                if (!this.newname.matches("[\\u4e00-\\u9fa5]{0,8}")) {
                    ToastUtils.showToast(getApplicationContext(), "真实姓名长度8位,仅限中文");
                }
                ToastUtils.showLoading(this);
                final TaskCallback callback = this;
                new ProfileUpdateTask(this, callback, 1001, "3", this.newname).execute();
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
            // A null or empty message counts as failure; otherwise the trimmed name is returned
            // and the screen closes.
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(getApplicationContext(), "修改失败，请稍后再试");
                ToastUtils.onRequestFailed(getApplicationContext());
            } else {
                ToastUtils.showToast(getApplicationContext(), msg);
                Intent intent = new Intent();
                intent.putExtra("resultparameters", this.newname);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}

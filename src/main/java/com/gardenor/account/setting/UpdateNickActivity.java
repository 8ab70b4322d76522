package com.gardenor.account.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.account.R2;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

/**
 * 修改真实姓名
 */

public class UpdateNickActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.Callback2 {
    private static final String TAG = UpdateNickActivity.class.getName();
    private EditText mNickEdit; // 修改edittext
    private Button mNickSave;   // 保存
    private String newname;     // 真实姓名
    private String username;    //原名
    private ImageView mImgEditDel;    // 清除按钮
    private TextView mTvNick;   // "真实姓名"提示语

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R2.layout2.activity_update_nick));
    }

    @Override
    public void init() {
        super.init();

        initTitle(getResources().getDrawable(R2.drawable2.ic_back_black),
                "真实姓名", "");

        mNickEdit = findViewById(R2.id.nick_edit);
        mNickSave = findViewById(R2.id.nick_save);
        mImgEditDel = findViewById(R2.id.nick_edit_del);
        mTvNick = findViewById(R2.id.nick_text);

        mNickSave.setOnClickListener(this);
        mNickEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On focus, the clear button shows only when there is text. Losing focus
                    // always hides it.
                    if (mNickEdit.length() != 0) {
                        mImgEditDel.setVisibility(View.VISIBLE);
                    }
                } else {
                    mImgEditDel.setVisibility(View.INVISIBLE);
                }
            }
        });
        mImgEditDel.setOnClickListener(this);
        mNickEdit.addTextChangedListener(TextChange);
    }

    @Override
    public void initData() {
        super.initData();
        username = getIntent().getStringExtra("requestparameters");
        // 初始化昵称
        if (!TextUtils.isEmpty(username)) {
            mNickEdit.setText(username);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R2.id.nick_save) {
            // The text is trimmed first, so input of only spaces counts as empty.
            newname = mNickEdit.getEditableText().toString().trim();
            // matches() must match the whole string: 0 to 8 characters, each in the range U+4E00
            // to U+9FA5.
            String regex = "[\\u4e00-\\u9fa5]{0,8}";//限制8位长度+中文
            if (TextUtils.isEmpty(newname)) {
                PromptManager.showToast(this, "请输入昵称后再保存");
                return;
            } else if (!newname.matches(regex)) {
                PromptManager.showToast(getApplicationContext(),
                        "真实姓名长度8位,仅限中文");
            }
            // 显示loading
            PromptManager.showProgressDialog(this);
            // 保存修改后昵称
            UpdateBirthdayActivity.SaveBirthdayTask saveBirthdayTask = new UpdateBirthdayActivity.SaveBirthdayTask(this, this, 1001, "3", newname);
            saveBirthdayTask.execute();
        } else if (id == R2.id.nick_edit_del) {
            mNickEdit.setText("");
            // An opaque gray ARGB color, set when the field is cleared.
            mTvNick.setTextColor(0xff999999);
            mImgEditDel.setVisibility(View.INVISIBLE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onPostExecute(Object obj, int configCode) {
        // 任务耗时期间，页面销毁或者流程走出，无需处理
        if (this.isFinishing()) {
            return;
        }
        if (configCode == 1001) {
            String successTips = (String) obj;
            PromptManager.closeProgressDialog();
            if (TextUtils.isEmpty(successTips)) {
                PromptManager.showToast(getApplicationContext(), "修改失败，请稍后再试");
                PromptManager.toPostErrorActivity(getApplicationContext());
            } else {
                PromptManager.showToast(getApplicationContext(), successTips);
                Intent intent = new Intent();
                // The trimmed text that was sent is returned to the caller under
                // "resultparameters".
                intent.putExtra("resultparameters", newname);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

	TextWatcher TextChange = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable editable) {
			// 判断是否输入中文以外的字符
			int len = editable.length();
			// This early return also ends the repeated calls caused by the delete below.
			if(len<=0){
				return;
			}
			String regex = "[\\u4e00-\\u9fa5]{0,8}";//限制8位长度+中文
			String txt = mNickEdit.getText().toString();
			// Only the last character is removed, wherever the cursor is. Changing the Editable
			// here calls this watcher again, so it trims one character per call until the text
			// matches. Pasting "ab" into an empty field gives "a", then "".
			if(!txt.matches(regex)){
				editable.delete(len-1, len);
			}
			// 删除后重新取长度
			int newLen = editable.length();
			
			if(newLen>0){
				mImgEditDel.setVisibility(View.VISIBLE);
			}else{
				mImgEditDel.setVisibility(View.INVISIBLE);
			}
            // The cursor is moved to the end after every change, including a trim.
            mNickEdit.setSelection(newLen);
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_real_name");
	}
}

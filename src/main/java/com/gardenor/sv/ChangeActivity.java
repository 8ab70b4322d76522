/*
 * Android activity that, when created, shows the activity_sv_login layout; its login button
 * handler onLoginClick has an empty body.
 */
package com.gardenor.sv;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.gardenor.kid.R;

public class ChangeActivity extends Activity {
	
	// 登录按钮事件
	public void onLoginClick(View v)
	{
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sv_login);
	}
	
	

}

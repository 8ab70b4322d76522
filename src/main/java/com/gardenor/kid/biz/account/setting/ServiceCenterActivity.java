/*
 * Collects a service-center complaint or suggestion: the user picks a category through
 * ServiceCenterTypeActivity and types free text, and doSubmit posts both to the server. When the
 * launching intent carries all three of appointId, teacherId and courseId, the picker opens in
 * teacher mode and the text goes to /User/addUserComplaint; otherwise it uses default mode and
 * /User/addAdvice. The chosen category lives in complaintItemId, childComplaintItemId and
 * complaintTitle, which resetSubmitData sets to -1, -1 and the placeholder, and which
 * dealTypeResult fills from the picker's result. Both requests answer through onPostExecute, and a
 * valid response shows a dialog whose button sets RESULT_OK and closes the screen.
 */
package com.gardenor.kid.biz.account.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.DefaultResBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;

import java.util.HashMap;
import java.util.Map;

import skin.support.c.e;

public class ServiceCenterActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {

	// 分类
	private TextView tvType;
	// 填写内容
	private EditText etContent;

	// 一级分类ID
	private int complaintItemId = -1;
	// 二级分类ID
	private int childComplaintItemId = -1;
	// 一级分类标题
	private String complaintTitle;

	private String mAppointId;

	private String mTeacherId;
	private String mCourseId;

	public static final int REQUEST_TYPE = 257;

	public static final int RESULT_TYPE_CHILD = 260;

	public static final int REQUEST_TYPE_CHILD = 258;

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_service_center));
	}

	@Override
	public void init() {
		super.init();

		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "服务中心");

		etContent = (EditText) findViewById(R.id.edittxt_tousu_context);

		tvType = (TextView) findViewById(R.id.txtView_tousu_type);

	}

	@Override
	public void initData() {
		super.initData();
		Intent inIntent = getIntent();
		if (inIntent != null) {
			mAppointId = inIntent.getStringExtra("appointId");
			mTeacherId = inIntent.getStringExtra("teacherId");
			mCourseId = inIntent.getStringExtra("courseId");
		}
		// Must run after init() has looked up tvType, because resetSubmitData writes to that view;
		// it shows the grey placeholder until a category is picked.
		resetSubmitData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker (back pressed) returns without RESULT_OK, so the earlier choice stays
		// as it was.
		if (isFinishing() || resultCode != RESULT_OK) {
			return;
		}
		// 获取分类内容
		dealTypeResult(data);
	}

	/**
	 * 处理分类内容
	 * 
	 * @param data
	 */
	private void dealTypeResult(Intent data) {
		if (data != null && data.getExtras() != null) {
			complaintTitle = data.getExtras().getString("title");
			complaintItemId = data.getExtras().getInt("id", -1);

			childComplaintItemId = data.getExtras().getInt("childId", -1);

			// An id of -1, which is also the default when the extra is absent, clears the form
			// state instead of showing a title.
			if (complaintItemId == -1) {
				resetSubmitData();
			} else {
				setChooseTextView(complaintTitle);
			}
		} else {
			// 重置数据
			resetSubmitData();
		}
	}

	/**
	 * 重置提交服务器的数据为初始状态
	 */
	private void resetSubmitData() {
		complaintTitle = "请选择";

		complaintItemId = -1;

		childComplaintItemId = -1;

		tvType.setText(complaintTitle);
		tvType.setTextColor(e.a(R.color.color_999999));

	}

	/**
	 * 设置选择类型TextView
	 */
	private void setChooseTextView(String text) {
		tvType.setText(text);
		tvType.setTextColor(e.a(R.color.color_ff3900));
	}

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_Service_Center");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_tousu_type:
			// 服务中心类型
			toChooseActivity();
			break;
		case R.id.setting_submit:
			// 提交
			doSubmit();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * 去到选择分类界面
	 */
	private void toChooseActivity() {
		// The mode here must agree with the branch in doSubmit: if any one of the three ids is
		// missing, the default category list is used. The current ids are passed so the picker can
		// check the row that is already chosen.
		if (TextUtils.isEmpty(mTeacherId) || TextUtils.isEmpty(mCourseId) || TextUtils.isEmpty(mAppointId)) {
			ServiceCenterTypeActivity.startActivity(this, ServiceCenterTypeActivity.DEFAULT_COMPLAINT_TYPE,
					REQUEST_TYPE, complaintItemId, childComplaintItemId);
		} else {
			ServiceCenterTypeActivity.startActivity(this, ServiceCenterTypeActivity.TEACHER_COMPLAINT_TYPE,
					REQUEST_TYPE, complaintItemId, childComplaintItemId);
		}
	}

	/**
	 * 执行提交
	 */
	private void doSubmit() {
		// 请选择分类
		if (complaintItemId == -1) {
			ToastUtils.show("请选择分类");
			return;
		}
		// The second test rejects text that is only whitespace, such as three spaces, because it
		// trims to empty.
		if (TextUtils.isEmpty(etContent.getText()) || TextUtils.isEmpty(etContent.getText().toString().trim())) {
			ToastUtils.show("请填写建议内容");
			return;
		}
		String content = etContent.getText().toString().trim();

		if (!TextUtils.isEmpty(mAppointId) && !TextUtils.isEmpty(mCourseId) && !TextUtils.isEmpty(mTeacherId)) {

			// 课程投诉
			complaintTeacher(content);
		} else {
			// 默认投诉
			submitComplaintInfo(content);
		}
	}

	/**
	 * 投诉老师
	 */
	private void complaintTeacher(String content) {
		// Must equal the 1001 case in onPostExecute, which routes the reply to parseSubmitFeed.
		final int REQUEST_KEY = 1001;

		Map<String, String> params = new HashMap<String, String>();
		params.put("appointId", mAppointId);
		params.put("teaId", mTeacherId);
		params.put("courseId", mCourseId);
		params.put("complaintType", complaintItemId + "");
		// Example: id 3 with childId -1 sends complaintType "3" and no complaintTypeChild.
		if (childComplaintItemId >= 0) {
			params.put("complaintTypeChild", childComplaintItemId + "");
		}
		params.put("complaintMark", content);

		Request.startRequest(this, "/User/addUserComplaint", REQUEST_KEY, DefaultResBean.class, params);
	}

	/**
	 * 提交服务中心
	 * 
	 * @param content
	 */
	private void submitComplaintInfo(String content) {
		final int REQUEST_KEY = 1002;

		Map<String, String> params = new HashMap<String, String>();

		params.put("content", content);
		params.put("nick_name", AppConfig.nickName);
		params.put("q_category_1", complaintItemId + "");
		if (childComplaintItemId >= 0) {
			params.put("q_category_2", childComplaintItemId + "");
		}

		Request.startRequest(this, "/User/addAdvice", REQUEST_KEY, DefaultResBean.class, params);
	}

	@Override
	public void onPostExecute(Object result, int requestCode) {
		if (isFinishing()) {
			return;
		}

		switch (requestCode) {
		case 1001:
		case 1002:
			// 解析提交反馈数据
			parseSubmitFeed(result);
			break;
		default:
			break;
		}
	}

	/**
	 * 解析提交反馈
	 */
	private void parseSubmitFeed(Object result) {
		// A null or unexpected result object is reported as a network problem.
		if (result == null || !(result instanceof DefaultResBean)) {
			ToastUtils.show("网络环境异常，请检查网络设置。");
			return;
		}
		DefaultResBean resBean = (DefaultResBean) result;
		if (resBean.isValidResponse()) {
			// 提交成功
			showOptionDialog("提交成功，请至官网查询处理状态。", "知道了", "");
		} else {
			// An invalid response shows the server's msg text and leaves the form filled so the
			// user can try again.
			ToastUtils.show(resBean.msg);
		}
	}

	@Override
	protected void onOptionDlgBtn1Clicked() {
		// Tells the caller that a submission went through before the screen closes.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Hides the keyboard for the content box whenever the screen goes to the background.
		UserUtils.hideSoftInput(this, etContent);
	}
}

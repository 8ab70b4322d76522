/*
 * After registration this activity requests a list of learning-purpose options with the user id
 * and token, and builds one tappable row per option under a description text. Tapping a row scales
 * it while the other rows and the description play a shared hide animation; when that animation
 * ends both containers are hidden and the chosen id, prefixed with "1000", is posted. The reply's
 * bypass flag decides between finishing and opening the guide screen, while a failure shows a
 * toast and brings the options back. onResume also restores them, and the back key does nothing.
 */
package com.gardenor.kid.biz.testcourse.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.util.TokenUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.util.ClickUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.downloader.FileDownloader;
import com.gardenor.basiclib.network.callback.DataCallback;
import com.gardenor.basiclib.network.callback.RespCallback;
import com.gardenor.basiclib.network.request.HttpPostRequest;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.basiclib.network.resp.DataResponse;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.PurposeBean;
import com.gardenor.kid.bean.PurposeBean.PurposeItemBean;
import com.gardenor.kid.bean.UserAccount.UserPurposeInfoBean;
import com.gardenor.kid.biz.community.listener.AnimationEndAdapter;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.view.MyTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册后选择学习目的的页面
 */
public class RegisterPurposeActivity extends AbsBaseActivity {

	/**
	 * Computed once when the class loads: 20 dp below each row and no extra space above it.
	 */
	private static final int ITEM_SPACE = DensityUtil.dpToPx(20);
	private static final int TOP_MARGIN = DensityUtil.dpToPx(0);

	@BindView(R.id.ll_content)
	ViewGroup mLayoutContent;

	@BindView(R.id.tv_desc)
	TextView mTvDesc;

	//保存选中的view
	private View mLastItemView;

	/**
	 * One animation instance is shared by every selected row in turn.
	 */
	private Animation mScaleAnim;

	/**
	 * One hide animation instance is shared by all unselected rows and the description, and its
	 * end listener drives the submit step.
	 */
	private Animation mHideAnim;

	public static final String EXTRA_PURPOSE = "purpose";

	List<PurposeItemBean> mList = null;

	/**
	 * 加载布局
	 */
	@Override
	public void setLayout() {
		super.setLayout();
		setTitleState(false);
		setContentView(initLayout(R.layout.activity_purpose_register));
	}

	/**
	 * 初始化 操作，如：获取控件、设置监听等
	 * 
	 * 
	 */
	@Override
	public void init() {
		super.init();
		ButterKnife.bind(this);

		mScaleAnim = AnimationUtils.loadAnimation(this, R.anim.register_purpose_anim);
		mHideAnim = AnimationUtils.loadAnimation(this, R.anim.hide_view_anim);
		MobclickAgent.onEvent(RegisterPurposeActivity.this, "RegistrationPurposes");
	}

	/**
	 * 获取数据
	 */
	@Override
	public void initData() {
		super.initData();
		// 开启加载动画
		startLoadingAnim();
		queryData();
	}

	/**
	 * 根据返回的数据构建选项列表
	 * @param bean
	 *             : 目的选项数据
	 */
	private void handleBuildLayout(PurposeBean bean) {
		// A null bean changes nothing; the loading animation has already been stopped by the
		// caller.
		if (bean == null) {
			return;
		}
		mTvDesc.setText(bean.title);

		List<PurposeItemBean> list = bean.list;
		mList = list;
		// The description title is set even when the list is null or empty, and only then is the
		// error hint shown.
		if (list != null && list.size() > 0) {
			for (PurposeItemBean item : list) {
				MyTextView itemTv = buildItem(item);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.bottomMargin = ITEM_SPACE;
				layoutParams.topMargin = TOP_MARGIN;
				itemTv.setLayoutParams(layoutParams);
				// bg and icon are resource ids from the bean; the icon goes on the left edge, the
				// other edges get 0 for none.
				itemTv.setBackgroundResource(item.bg);
				itemTv.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
				mLayoutContent.addView(itemTv);
			}
		} else {
			showDefaultErrorHint();
		}
	}

	/**
	 * 获取目的选项列表
	 */
	private void queryData() {
		// The query sends the user id and the token from TokenUtil as form parameters.
		Map<String, String> params = new HashMap<String, String>();
		// 添加token验证
		String token = TokenUtil.getToken(getApplicationContext());
		params.put("userId", AppConstants.userId);
		params.put("talk_token", token);
        postRequest(ApiConfig.apiHost+"/Experience/getOccupList", params, new RespCallback() {
			@Override
			public void onSuccessBiz(Object t) {
				handleResponse((ApiResponse) t);
			}

			@Override
			public void onErrorBiz(int code, String msg) {
				stopLoadingAnim();
				showDefaultErrorHint();
			}
			
			// Every path stops the loading animation; a null response, a failed flag or missing
			// data all end in the error hint.
			public void handleResponse(ApiResponse<PurposeBean> resp) {
				stopLoadingAnim();
				if (resp == null) {
					showDefaultErrorHint();
					return;
				}
				if (resp.isSuccess() && resp.data != null) {
					handleBuildLayout(resp.data);
				} else {
					showDefaultErrorHint();
				}
			}
		});
	}

	/**
	 * 重新刷新页面
	 */
	@Override
	protected void refresh() {
		super.refresh();
		// Refresh restarts the loading animation and repeats the same query.
		startLoadingAnim();
		queryData();
	}

	/**
	 * 控件点击事件
	 * 
	 * @param v
	 *            : 事件源控件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_purpose_item:
			// Taps that come too fast after the previous one are dropped, so one selection is not
			// submitted twice.
			if (ClickUtil.isFastClick()) {
				return;
			}
			handleClickItem(v);
			break;

		default:
			super.onClick(v);
			break;
		}
	}
	
	private void handleClickItem(final View itemV) {
		// 记录选中的最后的view，设置不可选
		if (mLastItemView != null) {
			mLastItemView.setSelected(false);
			mLastItemView.clearAnimation();
		}
		mLastItemView = itemV;
		itemV.setSelected(true);
		MyTextView theView = (MyTextView) itemV;

		theView.showBottomRightDrawable(theView.getBottomRightDrawable());
		
		// 选中的view做动画
		itemV.startAnimation(mScaleAnim);
		
		// If the container is null, childCount stays 0 and the hide loop is skipped.
		int childCount = 0;
		if (mLayoutContent != null) {
			childCount = mLayoutContent.getChildCount();
		} 
		MyTextView currentView;
		
		// 其他的隐藏
		for (int i=0; i<childCount; i++) {
			// The cast relies on every child being a row made by buildItem.
			currentView = (MyTextView) mLayoutContent.getChildAt(i);
			if (currentView == itemV) continue;
			currentView.clearAnimation();
			currentView.startAnimation(mHideAnim);
		}
		
		// 选中的描述也要隐藏
		mTvDesc.clearAnimation();
		mTvDesc.startAnimation(mHideAnim);
		// The listener is set on the shared hide animation, replacing any earlier one, so only the
		// latest tapped row's data is submitted.
		mHideAnim.setAnimationListener(new AnimationEndAdapter() {
			
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				// The tag is the PurposeItemBean stored by buildItem.
				PurposeItemBean tempBean = (PurposeItemBean) itemV.getTag();
				
				// A finishing activity skips hiding the views and the submit request.
				if (isFinishing()) {
					return;
				}
				mTvDesc.setVisibility(View.INVISIBLE);
				mLayoutContent.setVisibility(View.INVISIBLE);
				// The id is prefixed by string concatenation, e.g. id 3 becomes "10003".
				sendSelected("1000"+tempBean.id);
			}
		});
	}
	

	private void sendSelected(final String purposeId) {
		((HttpPostRequest) ((HttpPostRequest) FileDownloader.post(ApiConfig.apiHost+"/Experience/confirmPurposeInfo").params("id", purposeId, new boolean[0])).tag(this.getClass())).execute(new DataCallback(){

			@Override
			public void onSuccessBiz(Object t) {
				handleSelectResult((DataResponse<UserPurposeInfoBean>) t);
			}

			@Override
			public void onErrorBiz(int code, String msg) {
				// On failure the hidden description and rows are shown again so the user can
				// choose once more.
				PromptManager.showToast("提交失败，请重试");
				if (mTvDesc != null) {
					mTvDesc.setVisibility(View.VISIBLE);
				}

				if (mLayoutContent != null) {
					mLayoutContent.setVisibility(View.VISIBLE);
				}
				MobclickAgent.onEvent(MainApplication.inst(), "130peoplechosen404", "人群选择错误404");
			}
			
			private void handleSelectResult(DataResponse<UserPurposeInfoBean> response) {
				UserPurposeInfoBean theBean = response.data;
				// A true bypass flag ends this page; otherwise the guide starts with the same
				// prefixed id.
				if (theBean.getBypass()) {
					finish();
					return;
				}
				
				AppNavigator.startGuide(RegisterPurposeActivity.this, false, purposeId);
			}
		});
	}

	/**
	 * The empty body keeps the back key from leaving this page.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the screen opened with request code 3018 returns RESULT_OK, this page closes too.
		if (requestCode == 3018
				&& resultCode == RESULT_OK) {
			this.finish();
		}
	}

	/**
	 * 创建单个选项视图
	 * @param bean
	 *             : 选项数据
	 * @return
	 * @see PurposeItemBean
	 */
	private MyTextView buildItem(PurposeItemBean bean) {
		// Inflated without a parent, so the layout params are set afterwards in handleBuildLayout.
		MyTextView textView = (MyTextView) LayoutInflater.from(this).inflate(R.layout.activty_purpose_item, null);
		// All rows share the id tv_purpose_item, which onClick uses to route them to
		// handleClickItem.
		textView.setOnClickListener(this);
		textView.setText(bean.text);
		textView.setTag(bean);
		textView.setTextColor(bean.textColor);
		return textView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Both views may have been hidden by a finished hide animation; resuming, for example
		// after returning from the guide, shows them again.
		if (mTvDesc != null) {
			mTvDesc.setVisibility(View.VISIBLE);
		}

		if (mLayoutContent != null) {
			mLayoutContent.setVisibility(View.VISIBLE);
		}
	}

}

/*
 * Lists the user's purchased lesson counts: it requests the asset groups for AppState.userId and
 * flattens the in-use, valid-order and expired groups into one adapter list, with a label row
 * before each group. It also offers an explanation popup from the title's right button. initView
 * sets up the non-refreshing list and hides that button for non-buying users. initData creates the
 * popup and starts the first request, and refresh repeats that request.
 */
package com.gardenor.account.user;

import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.R2;
import com.gardenor.kid.purchase.adapter.MyAssetsAdapter;
import com.gardenor.kid.bean.MyAssetRes;
import com.gardenor.account.user.dialog.ExplainPopup;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;
import app.classroom.AppState;

/**
 * 我的资产
 */
@Route(path = "/account/MyAssetsActivity")
public class MyAssetsActivity extends AbsBaseActivity implements View.OnClickListener {

	/**
	 * Group status stamped on every row of a group, including its label row.
	 */
	public static final int ENABLE = 1;
	public static final int DISABLE = 2;
	public static final int EXPIRED = 3;

	@BindView(R2.id.lv_assets)
	PullRefreshListView lvAssets;
	private MyAssetsAdapter mMyAssetsAdapter;


	private ExplainPopup mExplainPop;
	/**
	 * Explanation entries from the last successful response; the popup opens only once this is
	 * non-null.
	 */
	private List<MyAssetRes.ExplainBean> mExplainList;
	private View rView;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R2.layout.activity_my_assets));
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "我的课次", "说明");
		mMyAssetsAdapter = new MyAssetsAdapter(this, null);
		lvAssets.setCanRefresh(false);
		lvAssets.setCanLoadMore(false);
		lvAssets.setDividerHeight(0);
		lvAssets.setAdapter(mMyAssetsAdapter);
		rView = getTitleRightView();
		rView.setOnClickListener(this);
		if (!UserInfoHelper.isBuyUser()){
			rView.setVisibility(View.GONE);
		}
	}

	@Override
	public void initData() {
		super.initData();
		mExplainPop = new ExplainPopup(this);

		startLoadingAnim();
		getData();
	}

	private void getData() {
		HttpClient.get(ApiConfig.baseUrl + "/User/getMyAssets")
				.addParam("userId", AppState.userId)
				.tag(this.getClass())
				.enqueue(new BizCallback<ApiBookResult<MyAssetRes>>() {
					@Override
					public void onSuccessBiz(ApiBookResult<MyAssetRes> res) {
						stopLoadingAnim();
						if (res != null && res.data != null) {
							mExplainList = res.data.list;
							// The page counts as empty when data is missing or all three groups
							// are null; an empty but non-null group still goes to checkData and
							// yields just its label row.
							if (res.data.enable != null || res.data.disable != null || res.data.expired != null) {
								checkData(res.data);
								return;
							}
						}
						showErrorHint("这里还没有内容", R2.drawable.icon_empty_content);
					}


					@Override
					public void onErrorBiz(int code, String msg) {
						stopLoadingAnim();
						showErrorHint("这里还没有内容", R2.drawable.icon_empty_content);
					}
				});
	}

	private void checkData(MyAssetRes res) {
		// Groups are appended in a fixed order (in use, then valid orders, then expired), and a
		// null group adds nothing, not even its label.
		ArrayList<MyAssetRes.MyAssetBean> listData = new ArrayList<>();
		if (res.enable != null) {
			addData("text", "使用中", res.enable, listData, ENABLE);
		}
		if (res.disable != null) {
			addData("text", "有效订单", res.disable, listData, DISABLE);
		}
		if (res.expired != null) {
			addData("text", "已过期", res.expired, listData, EXPIRED);
		}
		mMyAssetsAdapter.setAssets(listData);
	}

	private void addData(String type, String text, List<MyAssetRes.MyAssetBean> secondData, List<MyAssetRes.MyAssetBean> totalData, int status) {
		// Every current caller passes a null-checked group, and the server's own beans are changed
		// in place to take the group status.
		MyAssetRes.MyAssetBean textBean = new MyAssetRes.MyAssetBean();
		textBean.type = type;
		textBean.text = text;
		textBean.groupStatus = status;
		totalData.add(textBean);
		if (secondData != null) {
			for (MyAssetRes.MyAssetBean assetBean : secondData) {
				assetBean.groupStatus = status;
			}
			totalData.addAll(secondData);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if(id == R2.id.tv_right ) {
			if (mExplainList != null) {
				mExplainPop.show(getTitleRightView(), mExplainList);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs a page view on every resume, with is_buy set to 1 or 0 from AppState.isBuyMode().
		DataCollect.onPvEvent(this, "PG_ACCOUNT_POINT", Pair.create("is_buy", AppState.isBuyMode()?"1":"0"));
	}

	@Override
	protected void refresh() {
		super.refresh();
		getData();
	}
}

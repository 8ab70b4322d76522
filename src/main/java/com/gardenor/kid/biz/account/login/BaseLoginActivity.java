/*
 * Adds a debug-only list of saved login accounts to login screens. initDebugViews inflates the
 * list, fills it from AccountHistoryStore and forwards taps to the onDebugListItemClick hook.
 * addAccountToAdapter appends a new entry and saves the whole list back.
 */
package com.gardenor.kid.biz.account.login;

import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.LoginBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.AccountHistoryStore;
import com.gardenor.youthclass.substitute.ui.SubstituteLoadingDialog;

public class BaseLoginActivity extends AbsBaseActivity {

	private AccountHistoryAdapter mAccountHistoryAdapter;
	private ViewStub mViewStubList;
	private ListView mListView;

	/**
	 * 调试模式下需要调用此方法以在登录页面显示账号历史列表
	 */
	protected void initDebugViews() {
		if (AppInfoUtils.isDebuggable(this)) {
			mViewStubList = (ViewStub) findViewById(R.id.lv_account_list);
			// A layout without the stub skips the whole debug setup, leaving the adapter null.
			if (mViewStubList != null) {
				mListView = (ListView) mViewStubList.inflate();

				mAccountHistoryAdapter = new AccountHistoryAdapter(this);
				mListView.setAdapter(mAccountHistoryAdapter);
				mListView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(
									AdapterView<?> parent,
									View view,
									int position,
									long id) {
								// The item is cast to String, the same joined form that
								// addAccountToAdapter stores.
								String account = (String) mAccountHistoryAdapter
										.getItem(position);
								onDebugListItemClick(account);
							}
						});

				mAccountHistoryAdapter.setAccounts(AccountHistoryStore
						.load(this));
			}
		}
	}

	/**
	 * Empty hook that subclasses override to act on a tapped history entry.
	 */
	protected void onDebugListItemClick(String account) {

	}

	/**
	 * Needs initDebugViews to have built the adapter first. Otherwise the debug branch
	 * does nothing.
	 */
	protected void addAccountToAdapter(LoginBean loginBean){
		if (loginBean != null && mAccountHistoryAdapter != null && AppInfoUtils.isDebuggable(this)) {
			// Username and password are joined with a fixed separator into one string, and the
			// full list is written back after each add.
			mAccountHistoryAdapter.addAccount(loginBean.username + "&c@34~" + loginBean.password);
			AccountHistoryStore.save(this, mAccountHistoryAdapter.getAccounts());
		}
	}
	
	
	/**
	 * 显示自定义loading动画
	 */
	protected void showProgressDialog(String message) {
		// Replaces the inherited mDialog with a SubstituteLoadingDialog and shows it.
		mDialog = new SubstituteLoadingDialog(this);
		mDialog.show();
	}
}

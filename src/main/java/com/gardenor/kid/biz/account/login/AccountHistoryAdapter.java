/*
 * Holds its own copy of the saved account entries and shows, in a one-line row, the part of each
 * entry before the delimiter. addAccount removes duplicates by that account part and keeps the
 * newest entry first.
 */
package com.gardenor.kid.biz.account.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页调试模式下的账号历史列表，每项为一个 "账号&c@34~密码"，列表里只显示账号。
 */
public class AccountHistoryAdapter extends BaseAdapter {

	private static final String DELIMITOR = "&c@34~";

	private final Context mContext;
	private final List<String> mAccounts = new ArrayList<String>();

	public AccountHistoryAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Copies the given entries, so later changes to the caller's list do not reach the adapter;
	 * null leaves the list empty.
	 */
	public void setAccounts(List<String> accounts) {
		mAccounts.clear();
		if (accounts != null) {
			mAccounts.addAll(accounts);
		}
		notifyDataSetChanged();
	}

	/**
	 * 同一账号只留最新的一项，放在最前面
	 */
	public void addAccount(String account) {
		String name = nameOf(account);
		// Walks backwards so that a removal does not shift entries not yet checked. For example,
		// with entries for accounts a, b, a, adding a new a entry removes indexes 2 and 0, leaving
		// the new a then b.
		for (int i = mAccounts.size() - 1; i >= 0; i--) {
			if (nameOf(mAccounts.get(i)).equals(name)) {
				mAccounts.remove(i);
			}
		}
		mAccounts.add(0, account);
		notifyDataSetChanged();
	}

	/**
	 * Returns the live internal list, not a copy; changes made through it bypass
	 * notifyDataSetChanged.
	 */
	public List<String> getAccounts() {
		return mAccounts;
	}

	private static String nameOf(String account) {
		int pos = account.indexOf(DELIMITOR);
		return pos == -1 ? account : account.substring(0, pos);
	}

	@Override
	public int getCount() {
		return mAccounts.size();
	}

	@Override
	public Object getItem(int position) {
		return mAccounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(nameOf(mAccounts.get(position)));
		return convertView;
	}
}

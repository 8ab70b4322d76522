/*
 * Shows a teacher filter panel and a teacher name search on one screen, switching between them by
 * visibility. On start, LoadFilterTask fetches the filter options (request 1002), and fillData
 * turns them into tappable tags in three groups. Each group remembers one selection through the
 * mLast* fields, and the confirm button returns all selections through setResult. Focusing the
 * search box swaps in a history list. Submitting a name runs SearchTeaTask (request 1001) page by
 * page, collecting the results in mSerTeaBeanList. Both tasks report back through onPostExecute,
 * which branches on the request code.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.TeacherApi;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.CollectTeacherBean;
import com.gardenor.kid.bean.CollectTeacherResmsgBean;
import com.gardenor.kid.bean.SeachTeaBean;
import com.gardenor.kid.bean.SeachTeaBean.ActivitiesBean;
import com.gardenor.kid.bean.SeachTeaBean.ItemBean;
import com.gardenor.kid.bean.SearchHistoryBean;
import com.gardenor.kid.biz.course.bespoke.adapter.TeaInfoAdapter;
import com.gardenor.kid.biz.course.bespoke.adapter.TeaNameAdapter;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.kid.listener.SearchTextListener;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.watcher.TextWatcherAdapter;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.bespoke.view.MyListView;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own click, focus, item, editor-action, history-adapter and task callback listener,
 * so widgets and background tasks route back into the switch statements below.
 */
public class SearchTeaNameActivity extends AbsBaseActivity implements
        View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener,
        SearchTextListener, TaskCallback {
	private static final String TAG = SearchTeaNameActivity.class.getSimpleName();

	/**
	 * 1-based page of name-search results last requested; load sets it before the request and
	 * onPostExecute steps it back when a later page fails.
	 */
	private int mPageIndex = 1; // 当前的页数
	/**
	 * Page count from the last successful search, parsed with a fallback of 1; load-more is turned
	 * off once mPageIndex reaches it.
	 */
	private int mTotalPage = 1;
	/**
	 * Passed unchanged to the search request; when extras exist, initData overwrites it with the
	 * KEY_SEARCH_TYPE extra, which is null if that key is absent.
	 */
	private String mSearchType = "ph";

	// 筛选老师
	private TextView mTvAllSex; // '不限'性别
	/**
	 * Set in fillData to the tag whose key is "all"; the reset case passes it to handleCheckItem.
	 */
	private TextView mTvAllGoodAt; // ‘不限’ 擅长
	private TextView mTvAllOnlyAc;
	private SequentialLayout mGoodAtLayout;
	private RelativeLayout mRlFilterTea;
	private SequentialLayout mLayoutSex;
	private ImageView mIvSeachLeft;

	private Button mBtnFilterOk;

	// 搜索老师
	private ImageView mTvClean;
	private MyListView mLvTeaName;
	private ListViewFinal mLvTeaInfo;
	private TeaNameAdapter mTeaNameAdapter;
	private TeaInfoAdapter mTeaInfoAdapter;

	/**
	 * The selected tag in each group, kept so that choosing a new one can first unselect the old
	 * one.
	 */
	private TextView mLastGood;
	private TextView mLastSex;

	/**
	 * Preference key in the "Config" store holding the history as one comma-separated string,
	 * newest entry last.
	 */
	public static final String SEARCH_HISTORY = "history";
	/**
	 * Passed to TeaNameAdapter as its size argument.
	 */
	public static final int MAX_HISTORY = 10;

	private LinearLayout mLlTeaName;
	private ScrollView mSvTeaName;
	private TextView mTvitleRight;
	private EditText mEditTeaName;
	private RelativeLayout mRlSearch;
	private RelativeLayout mNoSearchResult;

	/**
	 * Main-thread handler used to delay the switch back to the filter panel after the keyboard is
	 * hidden.
	 */
	private Handler mHandler = new Handler();

	private PtrClassicFrameLayout mPtrLayout;
	private SequentialLayout mLayoutOnly51TalkAc; // 只看51外教支持AC
	private TextView mLastActivity; // 只看51外教支持AC
	private RelativeLayout mSeaRlEdit;

	/**
	 * Extras read by initData to preselect filter tags; the KEY_FILTER_* keys below carry the
	 * chosen values back in the result intent.
	 */
	public static final String KEY_DEF_SEX = "def_sex"; // 默认选中的性别
	public static final String KEY_DEF_GOOD = "def_good"; // 默认选中的擅长
	public static final String KEY_DEF_SUPPORT_AC = "def_ac"; // 是否只看51外教支持AC
	public static final String KEY_DEF_CONDITION = "def_condition"; // 含有筛选条件的外教

	public static final String KEY_SEARCH_TYPE = "ea";

	public static final String KEY_FILTER_SEX = "filter_sex"; // 选中的性别
	public static final String KEY_FILTER_GOOD = "filter_def_sex"; // 选中的擅长
	public static final String KEY_FILTER_SUPPORT_AC = "filter_support_ac";
	public static final String KEY_FILTER_CHANGE_COLOE = "is_change_color";
	public static final String KEY_FILTER_CONDITION = "filter_condition"; // 含有筛选条件

	/**
	 * View tags set on the two lists in init so onItemClick can tell which list was tapped.
	 */
	public static final int TEA_NAME_TAG = 1;
	public static final int TEA_INFO_TAG = 2;
	public static final int PLAY_TEA_MP3 = 3;
	public static final int FILTER_SEX_TAG = 4;
	public static final int FILTER_GOOD_TAG = 5;

	private CollectTeacherBean mSearchTeaBean = null; // 被点击的外教信息

	/** 选择条件 */
	private String mLastSexSelect = "all";
	/**
	 * Keys of the chosen sex, good-at and activity tags; "all" and "0" mean no restriction, which
	 * is how the confirm button computes isChangeColor.
	 */
	private String mLastGoodSelect = "all";
	private String mLastActivitySelect = "0";
	private View mLayoutCondition; // 条件选择
	private TextView mTvCondition; // 条件名
	private CheckBox mCbCondition; // 选择框
	/**
	 * True when any filter differs from its unrestricted value or the condition box is checked;
	 * returned under KEY_FILTER_CHANGE_COLOE.
	 */
	private boolean isChangeColor = false;

	/**
	 * Horizontal and vertical spacing between tags in each SequentialLayout, in pixels converted
	 * from 10dp.
	 */
	private final int marginLR = DensityUtil.dpToPx(10f);
	private final int marginTB = DensityUtil.dpToPx(10f);

	private CollectTeacherResmsgBean mSearTeaName = null;// 所有搜索到根据姓名搜索的老师

	/**
	 * Accumulates results across pages and is cleared only when page 1 arrives; it is passed to
	 * TeaInfoAdapter when that is created, and later pages are added here before the adapter is
	 * notified.
	 */
	private List<CollectTeacherBean> mSerTeaBeanList = new LinkedList<CollectTeacherBean>(); // 搜索到的老师总列表

	/**
	 * Activity type from the intent; nonzero pre-checks the condition box. fillData later replaces
	 * it with the key of the first extra activity.
	 */
	private int mDefCondition = 0;

	@Override
	public void setLayout() {
		super.setLayout();
		setTitleState(true);
		setContentView(initLayout(R.layout.activity_sea_teaname));
	}

	/***
	 * 初始化控件
	 */
	@Override
	public void init() {
		// Looks up the views, sets the search box up as a single-line field with a search action
		// key, tags the two lists for onItemClick and wires all listeners.
		initSeaTeaTitle(R.drawable.ic_back_black, "取消"); // 初始化title
		mRlFilterTea = (RelativeLayout) findViewById(R.id.ll_filter_tea);
		mGoodAtLayout = (SequentialLayout) findViewById(R.id.good_list);
		mLayoutSex = (SequentialLayout) findViewById(R.id.gv_filter_sex);
		mBtnFilterOk = (Button) findViewById(R.id.btn_filter_ok);
		mBtnFilterOk.setTextColor(SkinCompatResources.getColorStateList(this, R.color.skin_main_text_color));

		mLayoutOnly51TalkAc = (SequentialLayout) findViewById(R.id.only_51talkac_list);
		mTvitleRight = (TextView) findViewById(R.id.tv_sea_right);
		mIvSeachLeft = (ImageView) findViewById(R.id.tv_sea_left);
		mSeaRlEdit = (RelativeLayout) findViewById(R.id.rl_sea_edit);
		mEditTeaName = (EditText) findViewById(R.id.edittxt_tea_name);
		mTvClean = (ImageView) findViewById(R.id.tv_clean);

		mLvTeaName = (MyListView) findViewById(R.id.lv_tea_name);
		mLvTeaInfo = (ListViewFinal) findViewById(R.id.lv_tea_info);
		mRlSearch = (RelativeLayout) findViewById(R.id.rl_search);
		mLlTeaName = (LinearLayout) findViewById(R.id.ll_tea_name);
		mSvTeaName = (ScrollView) findViewById(R.id.sv_lv_tea_name);
		mNoSearchResult = (RelativeLayout) findViewById(R.id.rl_seaname_noresult);

		// The search action key makes the keyboard call onEditorAction with IME_ACTION_SEARCH.
		mEditTeaName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEditTeaName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		mEditTeaName.setSingleLine(true);

		mTeaNameAdapter = new TeaNameAdapter(this, MAX_HISTORY, this);
		mTeaNameAdapter.setListener(this);
		mLvTeaName.setTag(TEA_NAME_TAG);
		mLvTeaInfo.setTag(TEA_INFO_TAG);

		mBtnFilterOk.setOnClickListener(this);
		mTvitleRight.setOnClickListener(this);
		mIvSeachLeft.setOnClickListener(this);
		mLvTeaName.setOnItemClickListener(this);
		mLvTeaInfo.setOnItemClickListener(this);
		mTvClean.setOnClickListener(this);

		// 下拉刷新
		mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
		mPtrLayout.disableWhenHorizontalMove(true);
		// Pull-to-refresh does no reload: it ends the refresh at once, so only load-more fetches
		// more data.
		mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
					@Override
					public void onRefreshBegin(PtrFrameLayout frame) {
						mPtrLayout.onRefreshComplete();
					}
				});
		// 上拉事件
		mLvTeaInfo.setHasLoadMore(false);
		mLvTeaInfo.setOnLoadMoreListener(new OnLoadMoreListener() {
					@Override
					public void loadMore() {
						// Requests the next page; load records it in mPageIndex so the result
						// handler knows whether to clear the list or append to it.
						load(mPageIndex + 1);
					}
				});

		mEditTeaName.setOnEditorActionListener(this);
		mEditTeaName.addTextChangedListener(textChange);
		mEditTeaName.setOnFocusChangeListener(this);

		mLayoutCondition = findViewById(R.id.rl_condition);
		mTvCondition = (TextView) findViewById(R.id.tv_condition);
		mCbCondition = (CheckBox) findViewById(R.id.cb_condition);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		Bundle bundle = intent == null ? null : intent.getExtras();

		if (null != bundle) {
			mLastSexSelect = bundle.getString(KEY_DEF_SEX);
			mLastGoodSelect = bundle.getString(KEY_DEF_GOOD);
			mLastActivitySelect = bundle.getString(KEY_DEF_SUPPORT_AC);
			mSearchType = bundle.getString(KEY_SEARCH_TYPE);
			mDefCondition = bundle.getInt(KEY_DEF_CONDITION);
		}

		boolean hasCondition = mDefCondition != 0;
		mCbCondition.setChecked(hasCondition);

		startLoadingAnim();
		new LoadFilterTask(this, this, 1002).execute(); // 去查询数据
	}

	@Override
	protected void doRefresh() {
		super.doRefresh();
		new LoadFilterTask(this, this, 1002).execute(); // 去查询数据
	}

	/**
	 * Each keystroke filters the history list by the current text; no search runs until the editor
	 * action.
	 */
	TextWatcher textChange = new TextWatcherAdapter() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			mTeaNameAdapter.filter(s.toString());
		}
	};

	/** 保存搜索的历史记录到本地 */
	private void saveSearchHistory() {
		// Rewrites the stored history so the current term appears once, at the end. For stored
		// "ann,bob" and input "ann", the loop drops "ann", builds "bob," and stores "bob,ann".
		String content_temp = mEditTeaName.getText().toString().trim();
		if (TextUtils.isEmpty(content_temp)) {
			return;
		}
		if (content_temp.length() >= 1) {
			String str = SpUtils.getString("Config", SearchTeaNameActivity.SEARCH_HISTORY, "");
			String content = "";
			String temp[] = str.split(",");
			ArrayList<String> list = new ArrayList<String>(Arrays.asList(temp));
			if (list != null) {
				Iterator<String> it = list.iterator();
				while (it.hasNext()) {
					String s = it.next();
					if (TextUtils.equals(s, content_temp)) {
						it.remove();
					} else {
						content += s + ",";
					}
				}
				content += content_temp.trim();
				SpUtils.putString("Config", SearchTeaNameActivity.SEARCH_HISTORY, content);
			}
		}
	}

	/**
	 * Returns nothing; it hides the soft keyboard for the search box when the input method is
	 * active.
	 */
	private void getInputState() {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(mEditTeaName.getWindowToken(), 0);
		}
	}

	/** layout切换 */
	private Runnable mLayoutChangeTask = new Runnable() {
		@Override
		public void run() {
			mTvitleRight.setVisibility(View.GONE);
			mRlFilterTea.setVisibility(View.VISIBLE);
			mNoSearchResult.setVisibility(View.GONE);
			mLlTeaName.setVisibility(View.GONE);
			mSvTeaName.setVisibility(View.GONE);
			mPtrLayout.setVisibility(View.GONE);
		}
	};

	@Override
	public void onClick(View v) {
		// Dispatches by view id; every filter tag made by buildItem has the id tv_tag_id, so all
		// tag taps land in the first case.
		switch (v.getId()) {
		case R.id.tv_tag_id: // 点击选择筛选条件
			handleCheckItem(v);
			break;
		// Reset selects the unrestricted tag of each group, and handleCheckItem unselects the
		// previous selection along the way.
		case R.id.tv_reset:
			// 点击重置筛选条件
			handleCheckItem(mTvAllSex);
			handleCheckItem(mTvAllGoodAt);
			handleCheckItem(mTvAllOnlyAc);
			break;
		case R.id.btn_filter_ok:
			/**
			 * 【友盟】老师筛选页点击确定时
			 */
			MobclickAgent.onEvent(SearchTeaNameActivity.this, "Screening");

			// For example, sex "all", good-at "all" and activity "1" with the box unchecked still
			// give true, because the activity differs from "0".
			boolean isCb = mCbCondition.isChecked();
			isChangeColor = !TextUtils.equals(mLastGoodSelect, "all")
					|| !TextUtils.equals(mLastSexSelect, "all")
					|| !TextUtils.equals(mLastActivitySelect, "0") || isCb;

			/** 【友盟】各个筛选条件的选择情况 */
			String selectSex = getSelectSexCn(mSeachBean, mLastSexSelect);
			MobclickAgent.onEvent(getApplicationContext(), "Filter", selectSex);
			String selectGood = getSelectGoodAt(mSeachBean, mLastGoodSelect);
			MobclickAgent.onEvent(getApplicationContext(), "Filter", selectGood);
			if (TextUtils.equals(mLastActivitySelect, "1")) {
				MobclickAgent.onEvent(getApplicationContext(), "Filter", "只看支持AC外教");
			}
			if (isCb) { // 老师筛选添加友盟统计
				MobclickAgent.onEvent(getApplicationContext(), "Filter", "参与活动老师");
			}

			Intent data = new Intent();
			data.putExtra(KEY_FILTER_CHANGE_COLOE, isChangeColor);
			data.putExtra(KEY_FILTER_SEX, mLastSexSelect);
			data.putExtra(KEY_FILTER_GOOD, mLastGoodSelect);
			data.putExtra(KEY_FILTER_SUPPORT_AC, mLastActivitySelect);
			// The condition extra is the currentType of the loaded options only when the box is
			// checked and options exist; otherwise it is 0.
			data.putExtra(KEY_FILTER_CONDITION, isCb && (mSeachBean != null) ? mSeachBean.currentType : 0);
			setResult(RESULT_OK, data);
			finish();
			break;
		case R.id.tv_sea_left:
			finish();
			overridePendingTransition(0, R.anim.slide_out_to_bottom);
			break;
		// Cancel resets any result adapter, hides the keyboard, empties the box and drops its
		// focus, then returns to the filter panel after 200 ms.
		case R.id.tv_sea_right:
			if (mTeaInfoAdapter != null) {
				mTeaInfoAdapter.reset();
			}
			getInputState();
			mEditTeaName.setText("");
			mEditTeaName.clearFocus();
			mHandler.postDelayed(mLayoutChangeTask, 200);
			break;
		// Clearing history empties the stored string, then reloads and refilters the adapter so
		// the list becomes empty.
		case R.id.tv_clean: // 清除历史记录
			SpUtils.putString("Config", SearchTeaNameActivity.SEARCH_HISTORY, "");
			mTeaNameAdapter.reload();
			mTeaNameAdapter.notifyDataSetChanged();
			mTeaNameAdapter.filter("");
			break;
		}
	}

	/** 选择情况缓存 */
	private void handleCheckItem(View v) {
		// Each tag carries its group (0 sex, 1 good-at, 2 activity) under tag_first and its key
		// under tag_secend, both set in buildItem. The group's old selection is unselected and
		// recolored before the new view is marked and its key stored, so each group holds one
		// selection.
		int tag = ((Integer) v.getTag(R.id.tag_first)).intValue();
		String key = (String) v.getTag(R.id.tag_secend);
		switch (tag) {
		case 0: // 性别
			if (mLastSex != null) {
				mLastSex.setSelected(false);
				mLastSex.setTextColor(0xFF1E1E1E);
			}
			mLastSex = (TextView) v;
			setStateIfChecked(mLastSex, true);

			mLastSexSelect = key;
			break;

		case 1: // 擅长
			if (mLastGood != null) {
				mLastGood.setSelected(false);
				mLastGood.setTextColor(0xFF1E1E1E);
			}
			mLastGood = (TextView) v;
			setStateIfChecked(mLastGood, true);

			mLastGoodSelect = key;
			break;
		case 2:// 只看51外教支持AC
			if (mLastActivity != null) {
				mLastActivity.setSelected(false);
				mLastActivity.setTextColor(0xFF1E1E1E);
			}
			mLastActivity = (TextView) v;
			setStateIfChecked(mLastActivity, true);

			mLastActivitySelect = key;
		}
	}

	/**
	 * Filter options from the last successful 1002 request; null until then, and read by the
	 * confirm button.
	 */
	private SeachTeaBean mSeachBean;

	/**
	 * Returns the name of the good-at option whose key matches, skipping null items; with no
	 * options or no match it returns the unrestricted label.
	 */
	private String getSelectGoodAt(SeachTeaBean bean, String key) {
		String name = "擅长课程不限";
		if (bean == null) return name;
		List<ItemBean> list = bean.goodAtList;
		if (list != null) {
			for (ItemBean item: list) {
				if (item == null) continue;
				if (TextUtils.equals(key, item.key)) {
					return item.name;
				}
			}
		}
		return name;
	}

	/** 性别 */
	private String getSelectSexCn(SeachTeaBean bean, String key) {
		// Same lookup as getSelectGoodAt over the sex options, falling back to the unrestricted
		// sex label.
		String name = "性别不限";
		if (bean == null) return name;

		List<ItemBean> list = bean.sexList;
		if (list != null) {
			for (ItemBean item: list) {
				if (item == null) continue;
				if (TextUtils.equals(item.key, key)) {
					return item.name;
				}
			}
		}
		return name;
	}

	private void load(int pageIndex) {
		// Records the page before searching so onPostExecute can test for page 1 or roll back a
		// failed later page.
		mPageIndex = pageIndex;
		searchTeaName(pageIndex);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Branches on the list tag set in init.
		int typeTag = (Integer) parent.getTag();
		switch (typeTag) {
		// A history tap copies the entry into the box and starts a fresh page-1 search; setting
		// mTeaInfoAdapter to null makes onPostExecute build a new adapter.
		case TEA_NAME_TAG: {
			if (mTeaInfoAdapter != null) {
				mTeaInfoAdapter.reset();
			}
			SearchHistoryBean bean = (SearchHistoryBean) mTeaNameAdapter.getItem(position);
			mEditTeaName.setText(bean.content);

			getInputState();
			startLoadingAnim();
			mTeaInfoAdapter = null;
			load(1);
			break;
		}
		// A result tap reads the teacher stored under tag_first on the row view and opens its
		// detail screen by teaID.
		case TEA_INFO_TAG: {
			if (mSerTeaBeanList == null) {
				ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试...");
				return;
			}
			mSearchTeaBean = (CollectTeacherBean) view.getTag(R.id.tag_first);
			Intent intent = new Intent(this, TeacherDetailActivity.class);
			intent.putExtra("coll_tea_id", mSearchTeaBean.teaID);
			startActivity(intent);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus swaps the filter panel for the history view and rebinds and reloads the
		// history adapter with an empty filter, so all stored entries show; losing focus only
		// brings back the back icon.
		if (hasFocus) {
			mEditTeaName.getText().toString();
			mTvitleRight.setVisibility(View.VISIBLE);
			mRlFilterTea.setVisibility(View.GONE);
			mNoSearchResult.setVisibility(View.GONE);
			mLlTeaName.setVisibility(View.VISIBLE);
			mSvTeaName.setVisibility(View.VISIBLE);
			mPtrLayout.setVisibility(View.GONE);
			mLvTeaName.setAdapter(mTeaNameAdapter);
			mTeaNameAdapter.reload();
			mTeaNameAdapter.notifyDataSetChanged();
			mTeaNameAdapter.filter("");
			mIvSeachLeft.setVisibility(View.GONE);
		} else {
			mIvSeachLeft.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (mTeaInfoAdapter != null) {
			mTeaInfoAdapter.reset();
		}
		// IME_NULL is what arrives when Enter is pressed on a hardware keyboard.
		if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
			// A search starts on the action itself or on the key-down of a KeyEvent; the key-up
			// is ignored. Returning false leaves default handling in place.
			if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
				return false;
			}
			// Blank input shows a hint and starts no search.
			String key = v.getText().toString().trim();
			if (key.length() == 0) {
				ToastUtils.showToast(getApplicationContext(), "请输入外教姓名");
				return false;
			}
			getInputState();
			startLoadingAnim();
			mTeaInfoAdapter = null;
			load(1);
		}
		// Returns false in every branch, so the action is never reported as handled.
		return false;
	}

	/**
	 * 根据输入的姓名查询老师信息
	 */
	private void searchTeaName(int mPageIndex) {
		// Saves the term to history, hides the history view and starts SearchTeaTask with request
		// code 1001; the parameter shadows the field of the same name, which load has already set.
		saveSearchHistory();
		mLlTeaName.setVisibility(View.GONE);
		mSvTeaName.setVisibility(View.GONE);

		String teacherName = mEditTeaName.getText().toString().trim();
		new SearchTeaTask(this, AppConfig.BASE_URL, teacherName, mPageIndex, mSearchType, this, 1001).execute(); // 去查询数据
	}
	/**
	 * 根据姓名查询老师
	 * 
	 */
	public static class SearchTeaTask extends BaseAsyncTask {
		String baseUrl;
		String keyword;// 老师名字
		int pageIndex; // 当前页数
		String searchType;

		public SearchTeaTask(Activity aty, String baseUrl, String keyword, int pageIndex,
				String searchType, TaskCallback taskCallback, int callbackWhat) {
			super(aty, taskCallback, callbackWhat);
			this.baseUrl = baseUrl;
			this.keyword = keyword;
			this.pageIndex = pageIndex;
			this.searchType = searchType;
		}

		@Override
		protected CollectTeacherResmsgBean doInBackground(Object... params) {
			CollectTeacherResmsgBean bean = null;
			try {
				bean = TeacherApi.searchTeacher(baseUrl, keyword, pageIndex, searchType, getContext());
			} catch (Exception e) {
				LogUtil.e(TAG, "按姓名搜索老师出错的原因为 ...." + e.toString());
			}
			return bean;
		}
	}

	@Override
	public void showCleanBtn(boolean show) {
		mTvClean.setVisibility(show ? View.VISIBLE : View.GONE);
		mSvTeaName.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * 填充数据
	 * 
	 * @param bean
	 */
	private void fillData(SeachTeaBean bean) {
		List<ItemBean> sexList = bean.sexList;
		int sexCount = sexList == null ? 0 : sexList.size();

		mLayoutSex.setSpacing(marginLR, marginTB);
		for (int i = 0; i < sexCount; i++) {
			ItemBean item = sexList.get(i);
			MyTextView tv = buildItem(0, item);
			boolean isSelect = item.key.equalsIgnoreCase(mLastSexSelect);
			if (isSelect) {
				mLastSex = tv;
			}
			setStateIfChecked(tv, isSelect);
			mLayoutSex.addView(tv);

			if (item.key.equalsIgnoreCase("all")) { // 全部
				mTvAllSex = tv;
			}
		}

		List<ItemBean> goodAtList = bean.goodAtList;
		int goodAtCount = goodAtList == null ? 0 : goodAtList.size();

		mGoodAtLayout.setSpacing(marginLR, marginTB);
		for (int i = 0; i < goodAtCount; i++) {
			ItemBean item = goodAtList.get(i);
			MyTextView tv = buildItem(1, item);

			boolean isSelect = item.key.equalsIgnoreCase(mLastGoodSelect);
			if (isSelect) {
				mLastGood = tv;
			}
			setStateIfChecked(tv, isSelect);
			mGoodAtLayout.addView(tv);

			if (item.key.equalsIgnoreCase("all")) { // 全部
				mTvAllGoodAt = tv;
			}
		}

		List<ItemBean> activityList = bean.activityList;
		int activityCount = activityList == null ? 0 : activityList.size();
		mLayoutOnly51TalkAc.setSpacing(marginLR, marginTB);
		for (int i = 0; i < activityCount; i++) {
			ItemBean item = activityList.get(i);
			MyTextView tv = buildItem(2, item);

			boolean isSelect = TextUtils.equals(item.key, mLastActivitySelect);
			if (isSelect) {
				mLastActivity = tv;
			}
			setStateIfChecked(tv, isSelect);
			mLayoutOnly51TalkAc.addView(tv);

			if (TextUtils.equals(item.key, "0")) { // 全部
				mTvAllOnlyAc = tv;
			}
		}

		List<ActivitiesBean> otherActivityList = bean.otherActivityList;
		int othersCount = otherActivityList == null ? 0 : otherActivityList.size();
		// Only the first extra activity is used: a nonempty name shows the condition row with that
		// name and sets mDefCondition to its key, while an empty name hides the row and sets 0.
		if (othersCount > 0) {
			ActivitiesBean acb = otherActivityList.get(0);
			String showName = acb.name;
			int currType = acb.key;
			boolean isEmpty = TextUtils.isEmpty(showName);
			mLayoutCondition.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
			mTvCondition.setText(isEmpty ? "" : showName);
			mDefCondition = (isEmpty ? 0 : currType);
		} else {
			mLayoutCondition.setVisibility(View.GONE);
		}
	}

	/**
	 * Wraps the shared builder and adds the group and key tags that handleCheckItem reads, padding
	 * of 9dp vertical and 27dp horizontal, a 67dp minimum width and this activity as click
	 * listener.
	 */
	private MyTextView buildItem(int mode, ItemBean item) {
		MyTextView tv = buildItem(this, item.name);
		tv.setTag(R.id.tag_first, mode);
		tv.setTag(R.id.tag_secend, item.key);
		int v_pv = DensityUtil.dpToPx(9f);
		int v_ph = DensityUtil.dpToPx(27f);
		int min_width = DensityUtil.dpToPx(67f);

		tv.setPadding(v_ph, v_pv, v_ph, v_pv);
		tv.setMinWidth(min_width);
		tv.setOnClickListener(this);
		return tv;
	}

	/**
	 * Creates an unselected, centered 13sp tag with the id tv_tag_id, the filter background, a
	 * bottom drawable and dark text.
	 */
	public static MyTextView buildItem(Context ctx, String value) {
		MyTextView tv = new MyTextView(ctx);

		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tv.setText(value);
		tv.setId(R.id.tv_tag_id);
		tv.setUseDrawableSize(true);
		tv.setDrawables(0, 0, 0, R.drawable.icon_selected_radius);

		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundResource(R.drawable.tea_filter_bg_new);
		tv.setTextColor(0xFF1E1E1E);
		return tv;
	}

	/**
	 * Only sets the selected state; the text color is left unchanged.
	 */
	private void setStateIfChecked(TextView tv, boolean isSelect) {
		tv.setSelected(isSelect);
	}

	@Override
	public void onPostExecute(Object result, int requestCode) {
		if (isFinishing()) {
			return;
		}
		stopLoadingAnim();

		switch (requestCode) {
		case 1001:
			mEditTeaName.clearFocus();
			mSearTeaName = (CollectTeacherResmsgBean) result;
			if (mSearTeaName != null && mSearTeaName.code == 1) {
				mPtrLayout.setVisibility(View.VISIBLE);
				mNoSearchResult.setVisibility(View.GONE);
				mTotalPage = ParseUtils.parseIntOr(mSearTeaName.totalPage, 1);
				List<CollectTeacherBean> TeaList = mSearTeaName.TeaList; // 即将要显示的老师列表
				// Page 1 replaces the list and later pages append; for example, two pages of 20
				// leave 40 items.
				if (mPageIndex == 1) { // 如果是第一页直接清除
					mSerTeaBeanList.clear();
				}
				int _TeaListSize = TeaList.size();
				for (int i = 0; i < _TeaListSize; i++) {
					mSerTeaBeanList.add(TeaList.get(i));
				}

				// The first result builds the adapter and registers it for lifecycle callbacks;
				// later pages only notify it.
				if (mTeaInfoAdapter == null) {
					mTeaInfoAdapter = new TeaInfoAdapter(this, mSerTeaBeanList, this);
					// 注册生命周期监听器
					registerLifyCycleListener(mTeaInfoAdapter);
					mLvTeaInfo.setAdapter(mTeaInfoAdapter);
				} else {
					mTeaInfoAdapter.notifyDataSetChanged();
				}

				// With totalPage "3", pages 1 and 2 keep load-more on and page 3 turns it off; a
				// non-numeric totalPage counts as 1.
				mLvTeaInfo.setHasLoadMore(mPageIndex >= mTotalPage ? false : true);

				mPtrLayout.onRefreshComplete();
				mLvTeaInfo.onLoadMoreComplete();

			} else if (mPageIndex > 1) {
				// A failed later page keeps the loaded results and steps the page index back.
				mPageIndex--;
				mLvTeaInfo.onLoadMoreComplete();
			} else {
				// A null result or any code other than 1 on the first page shows the no-result view.
				mNoSearchResult.setVisibility(View.VISIBLE);
				mPtrLayout.setVisibility(View.GONE);
			}
			break;
		case 1002: // 查询老师筛选条件
			SeachTeaBean bean = (SeachTeaBean) result;
			// When no filter options arrive, the error hint shows and mSeachBean keeps its
			// previous value.
			if (bean == null) {
				showDefaultErrorHint();
			} else {
				mSeachBean = bean;
				fillData(bean);
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Same slide-out animation as the back icon in onClick.
		overridePendingTransition(0, R.anim.slide_out_to_bottom);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Records a page-view event each time the screen resumes.
		DataCollect.onPvEvent(this, "PG_teacher_filter");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 反注册生命周期监听器
		unregisterLifyCycleListener(mTeaInfoAdapter);
	}

	/**
	 * Sets the url as the player's data source, then prepares and starts it in the background;
	 * errors are printed, the returned string is always empty, and a loading toast shows before it
	 * runs.
	 */
	public static class AudioPlayTask extends BaseAsyncTask {
		MediaPlayer player; String url;
		public AudioPlayTask(Activity aty, String url, MediaPlayer player, TaskCallback taskCallback, int callbackWhat) {
			super(aty, taskCallback, callbackWhat);
			this.player = player;
			this.url = url;
		}
		@Override
		protected String doInBackground(Object... params) {
			String mName = "";
			try {
				player.setDataSource(url);
				player.prepare();
				player.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return mName;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ToastUtils.showToast(getContext().getApplicationContext(), "音频加载中请稍候...");
		}
	}

	/**
	 * Fetches the filter options with the application instance; any exception becomes a null
	 * result, which onPostExecute reports through showDefaultErrorHint.
	 */
	private static class LoadFilterTask extends BaseAsyncTask {

		public LoadFilterTask(Activity aty, TaskCallback taskCallback,
				int callbackWhat) {
			super(aty, taskCallback, callbackWhat);
		}

		@Override
		protected SeachTeaBean doInBackground(Object... params) {
			SeachTeaBean bean = null;
			try {
				bean = UserApi.getTeacherFilter(MainApplication.inst());
			} catch (Exception e) {
				// 沉默是金哦
			}
			return bean;
		}

	}

}

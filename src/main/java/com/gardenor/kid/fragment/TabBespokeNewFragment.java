/*
 * Hosts the booking screen's teacher tabs. loadData starts TabInfoTask, and onPostExecute turns
 * each returned row into a child BespokePublicFragment shown in a ViewPager with a
 * SlidingTabLayout. Child tabs call back through findTabIndex and applyFilter, and activity
 * results are routed to a child by subtracting AppConfig.REQUEST_TAB_BASE from the request code to
 * get a tab type. Two page listeners track the selected index, hand a pending filter to the
 * TYPE_EUROPE_AMERICA tab and pause the tab being left. onResume shows or hides the purchase
 * banner and refreshes the current tab when AppConfig.needRefresh is set. The toolbar icons check
 * the user's booking rights before opening other screens.
 */
package com.gardenor.kid.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.afast.imageloader.core.DisplayImageOptions;
import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.afast.imageloader.core.display.RoundedBitmapDisplayer;
import com.gardenor.afast.utils.NetUtil;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.afast.utils.StringUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.account.MyCollectTeacherActivity;
import com.gardenor.kid.activity.bespoke.TeacherOpenTimesActivity;
import com.gardenor.kid.adapter.BaseTeacherAdapter;
import com.gardenor.kid.parser.TabInfoParser;
import com.gardenor.kid.core.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;

/**
* 
* @Description : 预约课程 tab页，内部先加载对应外教tab 
*/
public class TabBespokeNewFragment extends AbsNoTitleBaseFragment implements BaseAsyncTask.TaskCallback, SafeHandler.MessageListener {
	
	/*
	 * 优选外教
	 */
	public static final int TYPE_PH = 1;
	
	/*
	 * 欧美外教
	 */
	public static final int TYPE_EUROPE_AMERICA = 2;
	
	/*
	 * 小班课
	 */
	public static final int TYPE_SMALL_CLASS = 3;
	
	/*
	 * 北美外教
	 */
	public static final int TYPE_NORTH_AMERICA = 4;
	
	/*
	 * 我喜欢的外教
	 */
	public static final int TYPE_COLLECT = 5;
	
	/**
	 * This type range lets onActivityResult decide whether a request code belongs to a tab;
	 * derived types outside 1..5 are ignored.
	 */
	public static final int MIN_TYPE = TYPE_PH;
	public static final int MAX_TYPE = TYPE_COLLECT;
	
	public static final int REQUEST_LOAD_TABS = 1001;
	
	/**
	 * tab顺序信息对象
	 */
	public static class TabInfo {
		public String title;
		public int sortOrder;
		public boolean showTips;
		public String extraUrl;
		/**
		 * Each row holds the tab title at [0] and its type as a number string at [1]; row order
		 * becomes tab order.
		 */
		public String[][] rows;
	}
	
	/**
	 * Filter waiting for the TYPE_EUROPE_AMERICA tab to be selected; the next onPageSelected
	 * either applies it or drops it.
	 */
	private String[] pendingFilter;
	
	private ViewPager viewPager;
	private SlidingTabLayout tabLayout;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	private View purchaseView;
	
	private ImageView openTimeView;
	private ImageView teaOpenImg;
	
	private ImageView favoriteView;
	
	private PagerAdapter pagerAdapter;
	
	private ViewStub purchaseStub;
	
	/**
	 * Built in onPostExecute and null until the first successful load; index i matches pager page
	 * i and tab title i.
	 */
	private BespokePublicFragment[] fragments;
	
	private TabInfo tabInfo;
	
	/**
	 * Tracked by the listener added in onPostExecute to pause the page being left; selectedIndex
	 * is tracked separately by the listener set in bindViews.
	 */
	private int currentTab;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private int selectedIndex = 0;
	
	/**
	 * True until the first onResume, which only clears AppConfig.needRefresh instead of refreshing
	 * a tab.
	 */
	private boolean firstResume = true;
	/**
	 * Mirrors the "opentime_tips_show" flag in the "Config" preferences; initData loads it, and a
	 * click on the open-times icon sets it.
	 */
	private boolean tipsShown = false;
	
	private boolean tipShowing = false;
	private PopupWindow tipPopup;
	private static final int POPUP_WIDTH_DP = 95;
	private static final int POPUP_HEIGHT_DP = 44;
	
	Handler handler = new SafeHandler(this);
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = initLayout(R.layout.course_europe_title);
		
		bindViews(rootView);
		return rootView;
	}

	private void bindViews(View rootView) {
		
		viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
		
		favoriteView = (ImageView) rootView.findViewById(R.id.image_favorite);
		
		openTimeView = (ImageView) rootView.findViewById(R.id.iv_teaStart_time);
		
		teaOpenImg = (ImageView) rootView.findViewById(R.id.tea_open_img);
		
		purchaseStub = (ViewStub) rootView.findViewById(R.id.go_purchase_stub);
		
		favoriteView.setOnClickListener(this);
		openTimeView.setOnClickListener(this);
		
		tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.ll_tab);

		// Keeps up to two pages on each side of the current one alive, so with five tabs the
		// middle page keeps all the others.
		viewPager.setOffscreenPageLimit(2);
		
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Also updated while scrolling, so during a drag selectedIndex holds the leftmost
				// visible page, not only the settled one.
				selectedIndex = position;
			}

			@Override
			public void onPageSelected(int position) {
				selectedIndex = position;
				
				if (fragments[position].tabType == TYPE_EUROPE_AMERICA) {
					if (pendingFilter != null) {
						((EuropeAmericaFragmentNew) fragments[position]).setFilter(pendingFilter);
					}
					
					MobclickAgent.onEvent(getActivity(), "EuropeUnitedStatesTeacher");
				}
				
				notifyAdapters();
				
				// Cleared on every page change, including changes to other tabs, so a filter is
				// applied at most once and only by the change that applyFilter started.
				pendingFilter = null;
			}
		});

	}
	
	@Override
	public void initData() {
		
		tipsShown = getActivity().getSharedPreferences("Config", Activity.MODE_PRIVATE).getBoolean("opentime_tips_show", false);
	}

	@Override
	public void loadData() {
		
		// Without a network no spinner is started and the tabs stay as they were.
		if (!NetUtil.checkNet(mActivity)) {
			return;
		}

		startLoadingAnim();

		// The result arrives in onPostExecute with REQUEST_LOAD_TABS, where stopLoadingAnim
		// balances the startLoadingAnim above.
		new TabInfoTask(mActivity, this, REQUEST_LOAD_TABS).execute(new Void[0]);
	}
	
	@Override
	protected void refresh() {
		
		loadData();
	}
	
	/**
	 * Passes para unchanged to EuropeAmericaFragmentNew.setFilter, and does nothing while no
	 * TYPE_EUROPE_AMERICA tab exists, including before the tabs have loaded.
	 */
	public void applyFilter(String[] para) {
		
		int index = findTabIndex(TYPE_EUROPE_AMERICA);
		if (index >= 0) {
			// ViewPager fires onPageSelected only when the page changes, so if that tab is already
			// showing, the filter is set on it directly.
			if (viewPager.getCurrentItem() == index) {
				((EuropeAmericaFragmentNew) fragments[index]).setFilter(para);
			} else {
				pendingFilter = para;
				viewPager.setCurrentItem(index);
			}
		}
	}
	
	@Override
	public void onPostExecute(Object result, int requestCode) {
		
		// Results that arrive for a missing or finishing activity are dropped before any view is
		// touched.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		
		switch (requestCode) {

		case REQUEST_LOAD_TABS:
			stopLoadingAnim();

			// A null result comes from a failed fetch or parse in TabInfoTask and is shown the
			// same way as a result without rows.
			if (result == null) {
				showDefaultErrorHint();
				return;
			} else {
				TabInfo info = (TabInfo) result;
				
				if (info.rows == null) {
					showDefaultErrorHint();
					return;
				} else {
					tabInfo = info;
					
					int size = tabInfo.rows.length;
					ArrayList<BespokePublicFragment> fragmentList = new ArrayList<BespokePublicFragment>();
					ArrayList<String> tabTitles = new ArrayList<String>();
					
					for (int i = 0; i < size; i++) {
						String[] data = tabInfo.rows[i];
						String title = data[0];
						// A type that is missing or not a number parses to 0, which
						// createTabFragment turns into null.
						int type = CommonUtil.parseInt(data[1], 0);
						
						BespokePublicFragment fragment = createTabFragment(type, title);
						// Rows whose type has no fragment are skipped together with their title,
						// so fragments and titles stay aligned; e.g. rows typed 1, 9, 2 give two
						// tabs, PH then Europe-America.
						if(fragment != null) {
							fragmentList.add(fragment);
							// findTabIndex and both page listeners rely on tabType, which is set
							// here right after creation.
							fragment.tabType = type;
							tabTitles.add(title);
						}
					}
					fragments = fragmentList.toArray(new BespokePublicFragment[fragmentList.size()]);
					
					pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
						@Override
						public int getCount() {
							// Reads the field on each call, so the count follows fragments when a
							// later load replaces the array.
							return fragments.length;
						}
						
						@Override
						public Fragment getItem(int position) {
							return fragments[position];
						}
					};
					
					viewPager.setAdapter(pagerAdapter);

					String[] tabs = new String[tabTitles.size()];
					tabTitles.toArray(tabs);
					
					if (tabs != null) {
						tabLayout.setViewPager(viewPager, tabs);
					}
					
					// Without this removal, a reload would stack another listener that still
					// pauses tabs from the old array.
					if (pageChangeListener != null) {
						viewPager.removeOnPageChangeListener(pageChangeListener);
					}
					// Matches the page selected below, so the first page change pauses page 0.
					currentTab = 0;
					pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
						@Override
						public void onPageSelected(int position) {
							
							// Pauses the page being left before currentTab moves to the new
							// position.
							fragments[currentTab].onPause();
							currentTab = position;
						}
					};
					viewPager.addOnPageChangeListener(pageChangeListener);
					
					viewPager.setCurrentItem(0, true);
					
					openTimeView.setVisibility(View.GONE);
					teaOpenImg.setVisibility(View.GONE);
					
					if (tabInfo.showTips && MainApplication.getInstance().getCurrentIndex() == 1) {
						if (!tipsShown) {
							handler.sendEmptyMessageDelayed(REQUEST_LOAD_TABS, 0);
						}
					}
				}
			}
			
			break;

		default:
			break;
		}
	}

	private BespokePublicFragment createTabFragment(int type, String title) {
		
		BespokePublicFragment ret = null;
		
		switch (type) {
		case TYPE_PH:
			ret = new TabBespokeFragmentNew();
			// Only the TYPE_PH tab is given this fragment as its host.
			ret.setHostFragment(TabBespokeNewFragment.this);
			break;

		case TYPE_EUROPE_AMERICA:
			// The next call reads tabInfo, so tabInfo must be assigned before rows are turned into
			// fragments, as onPostExecute does.
			ret = new EuropeAmericaFragmentNew();
			((EuropeAmericaFragmentNew) ret).setExtraUrl(tabInfo.extraUrl);
			break;
			
		case TYPE_NORTH_AMERICA:
			ret = new NorthAmericaFragment();
			break;
			
		case TYPE_SMALL_CLASS:
			ret = new SmallClassFragment();
			break;

		case TYPE_COLLECT:
			ret = new CollectTeacherFragment();
			break;
			
		default:
			ret = null;
			break;
		}
		
		return ret;
	}
	
	/**
	 * Package-private so child tabs can call it. Returns the first page whose tabType matches, or
	 * -1 when none does or the tabs are not loaded; e.g. tabs typed 1, 2, 3 give 1 for
	 * TYPE_EUROPE_AMERICA.
	 */
	int findTabIndex(int type) {
		int ret = -1;
		
		int size = fragments == null ? 0 : fragments.length;
		for (int i = 0; i < size; i++) {
			if (fragments[i].tabType == type) {
				ret = i;
				break;
			}
		}
		
		return ret;
	}
	
	private void switchTab(int type) {
		
		if (type == 1) {
			MobclickAgent.onEvent(mActivity, "Aboutclasstab", "优选外教");
		}
		
		if (type == 2) {
			MobclickAgent.onEvent(mActivity, "Aboutclasstab", "欧美外教");
		}
		
		if(type == 3) {
			MobclickAgent.onEvent(mActivity, "Aboutclasstab", "小班课");
		}
		
		
		// Indexing fragments requires loaded tabs. The pager moves only when the current tab has a
		// different type and a tab of the requested type exists.
		if (fragments[selectedIndex].tabType != type) {
			int index = findTabIndex(type);
			if (index >= 0) {
				selectedIndex = index;
				viewPager.setCurrentItem(index, true);
			}
		}
	}
	
	/**
	 * Returns true only for users who are neither "free" nor "buy" without a level. Blocked users
	 * get a restricted-mode hint, a toast, or the purchase dialog; "free" users outside restricted
	 * mode get the dialog only when showPurchase is "y" and otherwise see nothing.
	 */
	private boolean checkBookingAllowed() {
		boolean ret = false;

		// The "" default makes a missing key count as an empty level, which blocks a "buy" user.
		String level = SharedPreferenceUtil.getStringValueFromSP("UserInfo", "level", "");

		if ("free".equals(AppConfig.userType)) {
			if (AppConfig.restrictedMode) {
				ToastUtil.showRestrictedHint(mActivity);
			} else {
				if(TextUtils.equals(AppConfig.showPurchase, "y"))
					this.showOptionDialog("购买课程后即可预约课程啦！", "购买", "再看看");
			}
		} else if ("buy".equals(AppConfig.userType) && StringUtil.isEmpty(level)) {
			if (AppConfig.restrictedMode) {
				ToastUtil.showRestrictedHint(mActivity);
			} else {
				ToastUtil.showToast(
						mActivity.getApplicationContext(),
						"请完成一节体验课，体验课确定英语级别后可正常约课");
			}
		} else {
			ret = true;
		}

		return ret;
	}
	
	@Override
	protected void onOptionDlgBtn1Clicked(int id) {
		// This is the purchase dialog's positive button from checkBookingAllowed; it opens the
		// native or web purchase flow according to AppConfig.isPurchaseWeb.
		super.onOptionDlgBtn1Clicked(id);
		
		if (!AppConfig.isPurchaseWeb()) {
			CommonUtil.startPurchase(mActivity);
		} else {
			CommonUtil.startPurchaseWeb(mActivity);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.image_favorite:
			MobclickAgent.onEvent(mActivity, "Aboutclasstab", "收藏外教");
			MobclickAgent.onEvent(MainApplication.getInstance(), "Favoriteteacher", "约课页收藏外教");
			if (checkBookingAllowed()) {
				startActivity(new Intent(mActivity, MyCollectTeacherActivity.class));
			}
			break;

		case R.id.purchase_img:
			MobclickAgent.onEvent(mActivity, "Buyway", "约课页购买课程");
			MobclickAgent.onEvent(mActivity, "Buyclick");
			DataCollect.onPvEvent(getActivity(), "PG_buy_course_banner_AD");
			CommonUtil.openPurchasePage(getActivity());
			break;
		
		case R.id.tv_my_course:
			switchTab(TYPE_PH);
			break;
			
		case R.id.iv_teaStart_time:
			MobclickAgent.onEvent(mActivity, "Aboutclasstab", "外教开课列表");
			
			// Writes the preference only once. tipsShown is set even when booking is then refused,
			// so later resumes and loads skip queueing the tip.
			if (!tipsShown) {
				SharedPreferences.Editor editor = getActivity().getSharedPreferences("Config", Activity.MODE_PRIVATE).edit();
				editor.putBoolean("opentime_tips_show", true);
				editor.apply();
			}
			
			hideTips();
			
			tipsShown = true;
			
			if (checkBookingAllowed()) {
				startActivity(new Intent(mActivity, TeacherOpenTimesActivity.class));
			}
			
			break;
			
		// Other ids fall through to super.onClick.
		default:
			super.onClick(v);
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// E.g. a request code of REQUEST_TAB_BASE + 1 maps to TYPE_PH and is forwarded, with its
		// original code, to the first tab of that type.
		int index = requestCode - AppConfig.REQUEST_TAB_BASE;
		
		if (index >= MIN_TYPE && index <= MAX_TYPE) {	// 外教tab
			int tabIndex = findTabIndex(index);
			
			if (tabIndex >= 0) {
				fragments[tabIndex].onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		MobclickAgent.onEvent(getActivity(), "Mainpagetab", "约课页");
		
		// The banner is shown only for "free" users while showPurchase is "y"; otherwise an
		// already inflated banner is hidden.
		if (TextUtils.equals(AppConfig.showPurchase, "y") && "free".equals(AppConfig.userType)) {
			
			if (purchaseView == null) {
				// A ViewStub can be inflated only once, so the inflated view is kept and later
				// resumes just toggle its visibility.
				purchaseView = purchaseStub.inflate();
				purchaseView.setOnClickListener(this);
				// 在初始化图片的过程中动态设置图片的宽高
				ViewGroup.LayoutParams lp = purchaseView.getLayoutParams();
				lp.width = (int) (AppConfig.screenWidth);
				// Keeps a 1242:175 width-to-height ratio; e.g. a 1242-pixel-wide screen gives a
				// 175-pixel-high banner.
				lp.height = (int) (AppConfig.screenWidth * 175 / 1242);
				if (imageLoader == null) {
					// The loader and options are created once and reused; an empty URL or a failed
					// load shows purchase_bg.
					imageLoader = ImageLoader.getInstance();
					imageOptions = new DisplayImageOptions.Builder()
							.showImageForEmptyUri(R.drawable.purchase_bg)
							.showImageOnFail(R.drawable.purchase_bg)
							.cacheInMemory(true).cacheOnDisc(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888)
							.displayer(new RoundedBitmapDisplayer(0))
							.build();
				}
				purchaseView.setLayoutParams(lp);
				imageLoader.displayImage(AppConfig.purchaseImageUrl,
						(ImageView) purchaseView, imageOptions);
			} else {
				purchaseView.setVisibility(View.VISIBLE);
			}
		} else {
			if (purchaseView != null)
				purchaseView.setVisibility(View.GONE);
		}
		
		if (!firstResume && tabInfo != null && tabInfo.showTips && MainApplication.getInstance().getCurrentIndex() == 1) {
			if (!tipsShown) {
				handler.sendEmptyMessageDelayed(REQUEST_LOAD_TABS, 0);
			}
		}
		
		if (!firstResume) {
			// On later resumes a pending refresh is taken only when a network is present; without
			// one, the flag stays set for the next resume.
			if (AppConfig.needRefresh && NetUtil.checkNet(mActivity)) {
				AppConfig.needRefresh = false;
				
				if (fragments != null) {
					// Only the tab at selectedIndex is refreshed; the other tabs keep their data.
					fragments[selectedIndex].refresh();
				}
			}
		} else {
			// The first resume drops any pending refresh request instead of acting on it.
			AppConfig.needRefresh = false;
			firstResume = false;
		}
		
		AppConfig.bespokeChanged = false;
		
		// One 800 ms full turn around the icon's centre on each resume.
		RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(800);
		openTimeView.startAnimation(animation);
		animation.setFillAfter(true);
	}
	
	private void hideTips() {
		
		
	}
	
	private void showTips(View showView) {
		
		View tipView = View.inflate(getActivity(), R.layout.europe_collect_tips_view, null);
		
		tipPopup = new PopupWindow(MainApplication.getInstance());
		
		tipPopup.setWidth(CommonUtil.dip2px(POPUP_WIDTH_DP));
		tipPopup.setHeight(CommonUtil.dip2px(POPUP_HEIGHT_DP));
		
		tipPopup.setOutsideTouchable(false);
		tipPopup.setBackgroundDrawable(new BitmapDrawable());
		
		tipPopup.setContentView(tipView);
		
		float x = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? showView.getX() : showView.getLeft();
		float centerX = x + (showView.getWidth() / 2f);
		
		float y = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? showView.getY() : showView.getTop();
		float bottom =  y + showView.getHeight();
		
		centerX = centerX - CommonUtil.dip2px(77);
		bottom = bottom + CommonUtil.dip2px(28);
		
		tipPopup.showAtLocation(showView, Gravity.NO_GRAVITY, (int) centerX, (int) bottom);
		tipPopup.update();
		
		tipShowing = true;
	}
	
	@Override
	public void handleMsg(Message msg) {
		
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		
		switch (msg.what) {
		case REQUEST_LOAD_TABS:
			break;
			
		default:
			break;
		}
	}
	
	private void notifyAdapters() {
		
		if (fragments != null) {
			int size = fragments.length;
			for (int i = 0; i < size; i++) {
				BaseTeacherAdapter adapter = fragments[i] == null ? null : fragments[i].adapter;
				// Only adapters marked dirty are redrawn. This runs on each page change and on
				// pause, so tabs that were off screen show current data.
				if (adapter != null && adapter.isDirty()) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	@Override
	public void onPause() {
		
		super.onPause();
		
		hideTips();
		
		notifyAdapters();
	}
	
	/**
	 * 加载tab顺序信息
	 */
	private static class TabInfoTask extends BaseAsyncTask {

		/**
		 * A static nested class holds no implicit reference to the fragment; the result goes back
		 * through the TaskCallback with the given request code.
		 */
		public TabInfoTask(Activity context, BaseAsyncTask.TaskCallback cb, int requestCode) {
			super(context, cb, requestCode);
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			
			// Ignores params; the result is the parsed TabInfo or null.
			return fetchTabInfo();
		}
		
		protected TabInfo fetchTabInfo(Void... params) {
			
			TabInfo ret = null;

			try {
				// A JSONException leaves ret null, which onPostExecute shows as the default error
				// hint.
				ret = TabInfoParser.parse(AppConfig.serverUrl, mAppContext);
			} catch (JSONException e) {

			}

			return ret;
		}
	}
}

/*
 * Hosts the course-booking home screen as a ViewPager of tabs built at runtime from a
 * server-supplied BespokeConfig. loadData runs LoadBespokeTask, whose result comes back through
 * onPostExecute to handleLoadResult. That method creates one child fragment per recognized tab
 * type, installs the adapter and the tab strip, and resets page tracking. Each child stores its
 * tab type in its own selectedIndex field, while this class's selectedIndex holds the pager
 * position; indexOfType links the two for deep links, activity results and the header shortcut.
 * Header buttons check canBook before opening booking screens, and onResume refreshes the visible
 * tab when the global needRefreshBespoke flag is set.
 */
package com.gardenor.kid.biz.course.bespoke;

import app.classroom.AppState;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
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
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.api.BespokeApi;
import com.gardenor.bespoke.ui.teacher.CollectTeacherActivity;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeBaseAdapter;
import com.gardenor.kid.biz.course.bespoke.frag.BespokePublicFragment;
import com.gardenor.kid.biz.course.bespoke.frag.CollectTeacherFragment;
import com.gardenor.kid.biz.course.bespoke.frag.EuropeAmericaFragmentNew;
import com.gardenor.kid.biz.course.bespoke.frag.NorthAmericaFragment;
import com.gardenor.kid.biz.course.bespoke.frag.SmallClassFragment;
import com.gardenor.kid.biz.course.bespoke.frag.TabBespokeFragmentNew;
import com.gardenor.kid.biz.course.bespoke.ui.TeacherOpenTimesActivity;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 约课首页
 *
 */
public class TabBespokeNewFragment extends AbsNoTitleBaseFragment implements WeakHandler.MessageCallback, BaseAsyncTask.TaskCallback {
    /**
     * Popup size in dp for the open-time tips; showOpenTimeTips converts it to pixels.
     */
    private static final int POPUP_WIDTH = 95;// dp
    private static final int POPUP_HEIGHT = 44;// dp
    /**
     * Tab type codes as they arrive in the second column of each tabs entry; createFragment maps
     * each code to a fragment class.
     */
    public static final int TYPE_TEACHER_NEW = 1;// 优选外教

    public static final int TYPE_EUROPE_AMERICA = 2;// 欧美外教
    public static final int TYPE_SMALL_CLASS = 3;// 小班课
    public static final int TYPE_NORTH_AMERICA = 4;// 北美外教
    public static final int TYPE_COLLECT_TEACHER = 5;// 我的收藏

    /**
     * Bounds that onActivityResult uses to decide whether a request code belongs to a tab.
     */
    public static final int TAB_TYPE_FIRST = TYPE_TEACHER_NEW;// 第一个tab类型
    public static final int TAB_TYPE_LAST = TYPE_COLLECT_TEACHER;// 最后一个tab类型

    public static final int MSG_LOAD = 1001;
    /**
     * Request codes are REQUEST_BASE plus a tab type; for example, 1001 + 2 = 1003 for the
     * Europe/America tab, and onActivityResult subtracts the base to get the type back.
     */
    public static int REQUEST_BASE = MSG_LOAD;
    public static int REQUEST_TYPE_TEACHER_NEW = REQUEST_BASE + TYPE_TEACHER_NEW;
    public static int REQUEST_TYPE_EUROPE = REQUEST_BASE + TYPE_EUROPE_AMERICA;
    public static int REQUEST_TYPE_SMALL = REQUEST_BASE + TYPE_SMALL_CLASS;
    public static int REQUEST_TYPE_NORTH = REQUEST_BASE + TYPE_NORTH_AMERICA;
    private ImageView favoriteView;
    private ImageView startTimeView;
    /**
     * Built in handleLoadResult and null until the first successful load; the null checks in
     * indexOfType, onResume and refreshTabAdapters depend on that.
     */
    private BespokePublicFragment[] tabFragments;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ViewStub purchaseStub;
    private PagerAdapter pagerAdapter;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    /**
     * Position of the page that the listener added in handleLoadResult last saw selected; it is
     * used to pause the page being left.
     */
    private int currentFragmentIndex;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Titles passed in by selectTabs; they are applied when the Europe/America page becomes
     * selected and cleared after the next page selection of any kind.
     */
    private String[] pendingTabTitles;
    /**
     * Pager position, updated on scroll and on selection; it is not a tab type, even though the
     * child fragments use the same field name for their type.
     */
    private int selectedIndex = 0;
    /**
     * Separates the first onResume, which follows the initial load, from later returns to this
     * screen.
     */
    private boolean firstResume = true;
    private ImageView openTimeImage;
    /**
     * Persisted under opentime_tips_show in the Config preferences; once it is true, the tips
     * message is no longer scheduled.
     */
    private boolean openTipsShown = false;

    private boolean tipsVisible = false;
    private PopupWindow tipsPopup;
    private BespokeConfig bespokeData;

    /**
     * Messages sent here reach handleMsg through the WeakHandler callback.
     */
    Handler handler = new WeakHandler(this);

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initLayout(R.layout.course_europe_title);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        favoriteView = (ImageView) view.findViewById(R.id.image_favorite);
        startTimeView = (ImageView) view.findViewById(R.id.iv_teaStart_time);
        openTimeImage = (ImageView) view.findViewById(R.id.tea_open_img);
        purchaseStub = (ViewStub) view.findViewById(R.id.go_purchase_stub);

        favoriteView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.ll_tab);
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        // This listener is set through setOnPageChangeListener and runs alongside the one that
        // handleLoadResult adds, so both fire on every selection.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selectedIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
                // The child's selectedIndex holds the tab type that handleLoadResult assigned to
                // it.
                int type = tabFragments[position].selectedIndex;
                if (type == TYPE_EUROPE_AMERICA) {
                    if (pendingTabTitles != null) {
                        ((EuropeAmericaFragmentNew) tabFragments[position]).applyParams(pendingTabTitles);
                    }
                    MobclickAgent.onEvent(getActivity(), "EuropeUnitedStatesTeacher");
                }
                // Adapters that report needsRefresh are redrawn on every page change.
                refreshTabAdapters();
                pendingTabTitles = null;
                if (position != 0) {
                    // Moving to any page other than the first posts this string event on the
                    // EventBus.
                    EventBus.getDefault().post("hand_ani_dis");
                }
            }
        });
    }

    @Override
    public void initData() {
        openTipsShown = getActivity().getSharedPreferences("Config", Context.MODE_PRIVATE).getBoolean("opentime_tips_show", false);
    }

    @Override
    public void loadData() {
        // When offline, nothing is requested and the loading animation is not started.
        if (NetworkUtils.isConnected(mActivity)) {
            startLoadingAnim();
            // The request code MSG_LOAD comes back in onPostExecute, where it selects
            // handleLoadResult.
            new LoadBespokeTask(mActivity, this, MSG_LOAD).execute(new Void[0]);
        }
    }

    @Override
    protected void refresh() {
        loadData();
    }

    /**
     * If the loaded config has a Europe/America tab, stores the titles and moves the pager there
     * so the selection listener can apply them. With no such tab, or before any tabs exist, the
     * call does nothing.
     */
    public void selectTabs(String[] titles) {
        int index = indexOfType(TYPE_EUROPE_AMERICA);
        if (index >= 0) {
            pendingTabTitles = titles;
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Results that arrive after the activity is gone or finishing are dropped.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        switch (requestCode) {
            case MSG_LOAD:
                handleLoadResult(result);
                break;
        }
    }

    private void handleLoadResult(Object result) {
        stopLoadingAnim();
        if (result == null) {
            showDefaultErrorHint();
            return;
        }

        // The background task returns either a BespokeConfig or null, and null was handled above.
        BespokeConfig bespokeConfig = (BespokeConfig) result;
        if (bespokeConfig.tabs == null) {
            showDefaultErrorHint();
            return;
        }
        // Stored before the loop because createFragment reads bespokeData.tipText for the
        // Europe/America tab.
        bespokeData = bespokeConfig;
        int count = bespokeConfig.tabs.length;
        List<BespokePublicFragment> fragmentList = new ArrayList<BespokePublicFragment>();
        List<String> titleList = new ArrayList<String>();
        for (int index = 0; index < count; index++) {
            String[] tab = bespokeConfig.tabs[index];
            // Each entry is [title, type]. A type that is missing or not a number parses to 0,
            // matches no case, and is skipped along with its title.
            String title = tab[0];
            int type = ParseUtils.parseIntOr(tab[1], 0);
            BespokePublicFragment fragment = createFragment(type, title);
            if (fragment != null) {
                fragmentList.add(fragment);
                // Tags the child with its type; indexOfType and the selection listener find tabs
                // by this value.
                fragment.selectedIndex = type;
                titleList.add(title);
            }
        }
        tabFragments = fragmentList.toArray(new BespokePublicFragment[fragmentList.size()]);
        // Serves the prebuilt array; pager positions line up with titles because both lists
        // receive entries only for recognized types.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            public int getCount() {
                return tabFragments.length;
            }

            public Fragment getItem(int position) {
                return tabFragments[position];
            }
        };

        viewPager.setAdapter(pagerAdapter);
        String[] titles = new String[titleList.size()];
        titleList.toArray(titles);

        if (titles != null) {
            tabLayout.setViewPager(viewPager, titles);
        }

        // Removes the listener left by an earlier load, so repeated loads do not stack listeners
        // that would pause fragments from an old array.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        currentFragmentIndex = 0;
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pauses the page being left before recording the new position;
                // currentFragmentIndex starts at 0 to match setCurrentItem(0) below.
                tabFragments[currentFragmentIndex].onPause();
                currentFragmentIndex = position;
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0, true);

        startTimeView.setVisibility(View.GONE);
        openTimeImage.setVisibility(View.GONE);
        // Schedules the tips message only when the config asks for it, AppState.currentTab is 1,
        // and the tips have not been marked as shown.
        if (bespokeConfig.showTips && AppState.currentTab == 1 && !openTipsShown) {
            handler.sendEmptyMessageDelayed(MSG_LOAD, 0L);
        }
    }

    /**
     * Returns null for unknown types, and handleLoadResult then drops that tab. Only the
     * recommended-teacher tab gets this fragment as its parent, and only the Europe/America tab
     * gets the tip text.
     */
    private BespokePublicFragment createFragment(int type, String title) {
        BespokePublicFragment fragment = null;
        switch (type) {
            case TYPE_TEACHER_NEW:
                fragment = new TabBespokeFragmentNew();
                fragment.setParentFragment(this);
                break;

            case TYPE_EUROPE_AMERICA:
                fragment = new EuropeAmericaFragmentNew();
                ((EuropeAmericaFragmentNew) fragment).setTipText(bespokeData.tipText);
                break;

            case TYPE_SMALL_CLASS:
                fragment = new SmallClassFragment();
                break;

            case TYPE_NORTH_AMERICA:
                fragment = new NorthAmericaFragment();
                break;

            case TYPE_COLLECT_TEACHER:
                fragment = new CollectTeacherFragment();
                break;
        }
        return fragment;
    }

    /**
     * Linear scan over the built tabs; it returns -1 when no tab has this type or no tabs have
     * been loaded yet.
     */
    public int indexOfType(int type) {
        int count = tabFragments == null ? 0 : tabFragments.length;
        for (int i = 0; i < count; i++) {
            if (tabFragments[i].selectedIndex == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Logs analytics for the first three types, then moves the pager only when the current page
     * has a different type and the requested type exists among the tabs.
     */
    private void trackTabSelected(int type) {
        if (type == TYPE_TEACHER_NEW) {
            MobclickAgent.onEvent(mActivity, "Aboutclasstab", "优选外教");
        }
        if (type == TYPE_EUROPE_AMERICA) {
            MobclickAgent.onEvent(mActivity, "Aboutclasstab", "欧美外教");
        }
        if (type == TYPE_SMALL_CLASS) {
            MobclickAgent.onEvent(mActivity, "Aboutclasstab", "小班课");
        }

        if (tabFragments[selectedIndex].selectedIndex != type) {
            int index = indexOfType(type);
            if (index >= 0) {
                selectedIndex = index;
                viewPager.setCurrentItem(index, true);
            }
        }
    }

    /**
     * Booking check. Free users are always refused, either with a restricted hint or, when
     * showBuyDialogFlag is "y", with a purchase dialog whose first button leads to
     * onOptionDlgBtn1Clicked. Paying users with no stored level are refused with a hint to take a
     * trial lesson first. All other users may book.
     */
    private boolean canBook() {
        String level = SpUtils.getString("UserInfo", "level", "");
        if ("free".equals(AppConfig.userType)) {
            if (AppConfig.bookingRestricted) {
                ToastUtils.showRestrictedHint(mActivity);
                return false;
            } else {
                if (TextUtils.equals(AppConfig.showBuyDialogFlag, "y")) {
                    showOptionDialog("购买课程后即可预约课程啦！", "购买", "再看看");
                }
                return false;
            }
        } else if ("buy".equals(AppConfig.userType) && StringUtils.isEmpty(level)) {
            if (AppConfig.bookingRestricted) {
                ToastUtils.showRestrictedHint(mActivity);
                return false;
            } else {
                ToastUtils.showToast(mActivity.getApplicationContext(), "请完成一节体验课，体验课确定英语级别后可正常约课");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onOptionDlgBtn1Clicked(int btnId) {
        super.onOptionDlgBtn1Clicked(btnId);
        if (!AppConfig.isLogin()) {
            UserUtils.openLogin((Context) mActivity);
        } else {
            UserUtils.openPurchase(mActivity);// 跳转到购买页面
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_favorite:
                MobclickAgent.onEvent(mActivity, "Aboutclasstab", "收藏外教");
                MobclickAgent.onEvent(MainApplication.inst(), "Favoriteteacher", "约课页收藏外教");
                if (canBook()) {
                    Intent it = new Intent(mActivity, CollectTeacherActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.purchase_img:
                MobclickAgent.onEvent(mActivity, "Buyway", "约课页购买课程");
                MobclickAgent.onEvent(mActivity, "Buyclick");
                DataCollect.onPvEvent(getActivity(), "PG_buy_course_banner_AD");
                UserUtils.openBuyCourse(getActivity());
                break;
            case R.id.tv_my_course:
                trackTabSelected(TYPE_TEACHER_NEW);
                break;
            case R.id.iv_teaStart_time:
                MobclickAgent.onEvent(mActivity, "Aboutclasstab", "外教开课列表");
                // 第一次进入
                if (!openTipsShown) {
                    // Persists the flag so the tips stay off after a restart; later taps skip this
                    // write because openTipsShown is already true.
                    SharedPreferences pref = getActivity().getSharedPreferences("Config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("opentime_tips_show", true);
                    editor.apply();
                }
                hideOpenTimeTips();
                openTipsShown = true;
                // The analytics event and the tips dismissal happen even when booking is refused.
                if (canBook()) {
                    Intent intent = new Intent(mActivity, TeacherOpenTimesActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, request code 1004 gives type 3 and is forwarded to the small-class tab if
        // it exists; codes outside 1002 to 1006 go only to the superclass.
        int type = requestCode - REQUEST_BASE;
        if (type >= TAB_TYPE_FIRST && type <= TAB_TYPE_LAST) {
            int index = indexOfType(type);
            if (index >= 0) {
                tabFragments[index].onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getActivity(), "Mainpagetab", "约课页");
        // On returns after the first, the tips message is scheduled again under the same
        // conditions that handleLoadResult checks.
        if (!firstResume && bespokeData != null && bespokeData.showTips && AppState.currentTab == 1 && !openTipsShown) {
            handler.sendEmptyMessageDelayed(MSG_LOAD, 0L);
        }

        if (!firstResume) {
            // The flag is cleared only when online, so a resume while offline leaves it set for
            // the next resume.
            if (AppConfig.needRefreshBespoke && NetworkUtils.isConnected(mActivity)) {
                AppConfig.needRefreshBespoke = false;
                if (tabFragments != null) {
                    // Only the visible tab is refreshed; the other tabs keep their current data.
                    tabFragments[selectedIndex].refresh();
                }
            }

        } else {
            // The first resume follows loadData, so any pending refresh request is discarded.
            AppConfig.needRefreshBespoke = false;
            firstResume = false;
        }

        AppConfig.bespokeResumePending = false;
        // Spins the open-time button one full turn around its centre over 800 ms on every resume.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        startTimeView.startAnimation(animation);
        animation.setFillAfter(true);

        EventBus.getDefault().post("resume");
    }

    @Override
    public void onPause() {
        super.onPause();
        hideOpenTimeTips();
        refreshTabAdapters();
    }

    private void hideOpenTimeTips() {
    }

    /**
     * Server config for this screen; tabs holds [title, type] string pairs in display order.
     */
    public static class BespokeConfig {
        public String title;
        public int version;
        public String tipText;
        public boolean showTips;
        public String[][] tabs;
    }

    @Override
    public void handleMsg(Message msg) {
        // Messages that arrive while the activity is gone or finishing are ignored.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case MSG_LOAD: {
                break;
            }
        }

    }

    /**
     * Shows a small popup below the anchor. The popup's left edge sits 77 dp (95 - 18) left of the
     * anchor's centre, so 18 dp of the popup reaches past it. For example, at density 1 with
     * anchor x 100 and width 40, the centre is 120 and popupX is 43. The top edge is 28 dp below
     * the anchor's bottom; getX and getY include view translation, and getLeft and getTop are used
     * below Honeycomb.
     */
    private void showOpenTimeTips(View anchor) {
        View view = View.inflate(getActivity(), R.layout.europe_collect_tips_view, null);

        tipsPopup = new PopupWindow(MainApplication.inst());
        tipsPopup.setWidth(DensityUtil.dip2px(POPUP_WIDTH));
        tipsPopup.setHeight(DensityUtil.dip2px(POPUP_HEIGHT));
        tipsPopup.setOutsideTouchable(false);
        tipsPopup.setBackgroundDrawable(new BitmapDrawable());
        tipsPopup.setContentView(view);

        float viewX = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? anchor.getX() : anchor.getLeft();
        float viewY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? anchor.getY() : anchor.getTop();
        float x = viewX + anchor.getWidth() / 2.0f;
        float y = viewY + anchor.getHeight();
        float popupX = x - DensityUtil.dip2px(POPUP_WIDTH - 18);
        float popupY = y + DensityUtil.dip2px(28);
        tipsPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, (int) popupX, (int) popupY);
        tipsPopup.update();
        tipsVisible = true;
    }

    /**
     * Skips null children and null adapters, and notifies only the adapters that report
     * needsRefresh.
     */
    private void refreshTabAdapters() {
        if (tabFragments != null) {
            int c = tabFragments.length;
            for (int index = 0; index < c; index++) {
                BespokePublicFragment fragment = tabFragments[index];
                BespokeBaseAdapter adapter = fragment == null ? null : fragment.adapter;
                if (adapter != null && adapter.needsRefresh()) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private static class LoadBespokeTask extends BaseAsyncTask {

        public LoadBespokeTask(Activity activity, BaseAsyncTask.TaskCallback callback, int requestCode) {
            super(activity, callback, requestCode);
        }

        /**
         * Fetches the config for the current user; a JSON failure returns null, which
         * handleLoadResult shows as an error hint.
         */
        protected BespokeConfig loadBespokeData(Void... params) {
            BespokeConfig data = null;
            try {
                data = BespokeApi.getBespokeConfig(AppConfig.userId, mAppContext);
            } catch (JSONException e) {
                // ignored
            }
            return data;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs the fetch; its return value is the result that handleLoadResult receives
            // through onPostExecute.
            return loadBespokeData();
        }
    }
}

/*
 * Runs the three-page onboarding pager and sends the user on to the login screen. initDatas builds
 * three ViewAnimate pages and collects three indicator dots, and initView attaches the pages to a
 * ViewPager whose adapter reuses those same page objects. On each page change the focused dot
 * moves, the current page's animation plays, and page-view and analytics events are recorded. Both
 * main buttons need a network connection and open LoginCodeOrAccountActivity, the second with an
 * experience flag. A LoginSucEvent closes this activity through onLogout.
 */
package com.gardenor.kid.activity.dailyTask.user_guide;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.LoginSucEvent;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.login.LoginCodeOrAccountActivity;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import app.classroom.AppState;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 引导页，界面由各个 ViewAnimate 负责，activity 只处理逻辑
 */
public class GuideActivity extends AbsBaseActivity implements android.view.View.OnClickListener {

    private Button mBtnConfig;
    private ViewPager mViewPager;
    private ViewPagerAdapter mAdapter;
    private Button mBtn_experience;
    private Button mBtn_login_regi;
    private ArrayList<View> mDots;
    private ArrayList<ViewAnimate> mViews;
    /**
     * Index of the dot currently shown as focused, so the next page change can reset it.
     */
    private int mOldPosition = 0;
    private final Context mContext = this;
    private float mRadio = 1;

    private ViewAnimate mView1;
    private ViewAnimate mView2;
    private ViewAnimate mView3;


    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(R.layout.activity_guide);
    }

    @Override
    public void init() {
    	// When reached from the splash screen with AppState.splashFlag set to "y", the guide is
    	// skipped in favor of HomeActivity. finish() only schedules closing, so the setup below
    	// still runs.
    	if(getIntent().getBooleanExtra("splashtogide", false) && "y".equals(AppState.splashFlag)){
    		Intent intent2 = new Intent(GuideActivity.this, HomeActivity.class);
			startActivity(intent2);
			finish();
    	}
        initDatas();
        initView();
        super.init();
    }

    private void initDatas() {
        // 创建LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(this);

        // 初始化View
        mView1 = new GuideOneView(this);
        mView2 = new GuideTwoView(this);
        mView3 = new GuideThreeView(this);

        // 将要分页显示的View装入数组中
        mViews = new ArrayList<ViewAnimate>(3);
        mViews.add(mView1);
        mViews.add(mView2);
        mViews.add(mView3);

        // 设置指示器
        mDots = new ArrayList<View>();
        // Dot order must match page order, because onPageSelected indexes mDots by page position.
        // findViewById here needs the content view from setLayout to be already set.
        mDots.add(findViewById(R.id.dot_0));
        mDots.add(findViewById(R.id.dot_1));
        mDots.add(findViewById(R.id.dot_2));
    }

    private void initView() {
        // 创建ViewPager
        mViewPager = (ViewPager) findViewById(R.id.vp);
        // 创建Adapter
        mAdapter = new ViewPagerAdapter();
        // 为ViewPager设置Adapter
        mViewPager.setAdapter(mAdapter);
        // onPageSelected is not called for the starting page, so the first page's animation is
        // started separately after 100 ms.
        mViewPager.postDelayed(new Runnable() {

            @Override
            public void run() {
                mViews.get(0).playAnimation();
            }
        }, 100);

        // 绑定回调
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        this.mBtn_login_regi = (Button) this.findViewById(R.id.btn_login_regi);
        this.mBtn_login_regi.setOnClickListener(this);

        this.mBtn_experience = (Button) this.findViewById(R.id.btn_experience);
        this.mBtn_experience.setOnClickListener(this);

        // The config button is made visible and clickable only in debuggable builds.
        if (AppInfoUtils.isDebuggable(this)) {
            mBtnConfig = (Button) this.findViewById(R.id.btn_config);
            mBtnConfig.setVisibility(View.VISIBLE);
            mBtnConfig.setOnClickListener(this);
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /** 登录或注册成功（其他页面发出）时关闭引导页 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuc(LoginSucEvent event) {
        // Reuses onLogout with 4099, which falls into the branch that finishes the activity.
        onLogout(4099);
    }

	/**
	 * Only 4096 and 4099 close the guide and other codes are ignored; an activity that is already
	 * finishing is not finished again.
	 */
	public void onLogout(int what) {
		switch (what) {
		case 4096:
		case 4099:
			if (!isFinishing()) {
				finish();
			}
			break;
		}
	}

    // 指引页面Adapter
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reports zero pages while mViews is not yet built.
            return (mViews == null) ? 0 : mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is itself the View, so an identity check identifies the page.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are the long-lived ViewAnimate instances, added on demand and removed in
            // destroyItem; they are never recreated.
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }
    }

    // 指引页面改变事件监听器
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int i) {
            MobclickAgent.onEvent(getApplicationContext(), "Guidepage", "翻页");
            // Focus is set on the new dot before the old one is cleared. For example, moving from
            // page 0 to page 1 highlights dot_1, resets dot_0 and stores 1.
            mDots.get(i).setBackgroundResource(R.drawable.dot_focused);
            mDots.get(mOldPosition).setBackgroundResource(R.drawable.dot_normal);
            mOldPosition = i;
            // getCurrentItem already equals i here, so the newly selected page is the one that
            // animates.
            animateView();
            if(i==0){
            	DataCollect.onPvEvent(GuideActivity.this, "PG-guide_page1");
            }else if(i==1){
            	DataCollect.onPvEvent(GuideActivity.this, "PG-guide_page2");
            }else{
            	DataCollect.onPvEvent(GuideActivity.this, "PG-guide_page3");
            }
        }
    }

    private void animateView() {
        int cur_p = mViewPager.getCurrentItem();
        ViewAnimate av = mViews.get(cur_p);
        if (av != null) {
            av.playAnimation();
        }
    }


    @Override
    public void onClick(View v) {
        // Without a network, every button, the debug config one included, only shows a toast.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showNoNetwork(mContext);
            return;
        }

        switch (v.getId()) {
            case R.id.btn_login_regi:
                MobclickAgent.onEvent(mContext, "Guidepage", "登录");
                startActivity(new Intent(this, LoginCodeOrAccountActivity.class));
                break;
            case R.id.btn_experience:
                MobclickAgent.onEvent(mContext, "Guidepage", "注册");
                // 注册在登录页（验证码登录即注册）
                Intent intent = new Intent(this, LoginCodeOrAccountActivity.class);
                intent.putExtra("experience", true);
                startActivity(intent);
                break;
            case R.id.btn_config :
                PageRouterUtil.openConfigDebug();
                break;
            default :
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing and session tracking are paired with the onPageEnd and onPause calls in
        // onPause.
        MobclickAgent.onPageStart(GuideActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(GuideActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
}

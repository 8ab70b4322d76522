package com.gardenor.account.setting;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.R;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.agreement.IAgreementService;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

public class AboutActivity extends AbsBaseActivity implements View.OnClickListener {
	private ImageView ivLogo;
	private static final int CLICK_COUNT = 5;//点击的次数，达到5次时打开隐藏入口

	private boolean isOpenClassSetting;
	private long mOldClickTime;
	private int mClickCount;

	private DisplayImageOptions options;

	private TextView tvCopyRight;

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_about");
	}

	@Override
	public void init() {
		super.init();
		initTitle(this.getResources().getDrawable(R.drawable.ic_back_black), this.getString(R.string.about_title), "");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.iv_logo) {// 打开隐藏入口
			this.clickOpenClassSetting();
		}
	}

	/**
	 * 打开隐藏入口
	 */
	private void clickOpenClassSetting() {
		final long THRESHOLD = 1000;
		long nowTime = System.currentTimeMillis();
		// A tap less than 1000 ms after the previous one extends the run, and a slower tap
		// restarts it at 1. Example: taps at 0, 400, 900, 1300 and 2100 ms count 1, 2, 3, 4 and 5,
		// since each gap, such as 2100-1300=800, is under 1000.
		if (nowTime - this.mOldClickTime < THRESHOLD) {
			this.mClickCount++;
		} else {
			this.mClickCount = 1;
		}
		this.mOldClickTime = nowTime;

		if (this.mClickCount >= CLICK_COUNT) {
			// This flag keeps a sixth fast tap from opening the page again while this activity is
			// still finishing.
			if (!this.isOpenClassSetting) {
				this.isOpenClassSetting = true;
				this.finish();
				AppConfig.setClassSettingSwitch(true);
                PageRouterUtil.openClassSettingActivity(this);
			}
		}
	}

	@Override
	public void setLayout() {
		super.setLayout();
		View v = this.initLayout(R.layout.about_activity);
		this.initViews(v);
		this.setContentView(v);

		tvCopyRight = (TextView) findViewById(R.id.tv_copyright);
		ivLogo = (ImageView) findViewById(R.id.iv_logo);
		// The service is looked up by route path. Its about tip comes as clickable text.
		IAgreementService service = (IAgreementService) ARouter.getInstance().build("/login/AgreementService").navigation();
		tvCopyRight.setText(service.getAboutTip());
		tvCopyRight.setMovementMethod(LinkMovementMethod.getInstance());
		// The weibo row is visible in every build except the adult app.
		findViewById(R.id.rl_weibo).setVisibility(AppInfoUtils.isAdultApp()? View.GONE : View.VISIBLE);
	}

	private void initViews(View v) {
		TextView tvVersion = (TextView) v.findViewById(R.id.version);

		// The text is "v <versionName>". In a debuggable build with a non-empty emptyQuoted, "_"
		// and that value come next, and "_<channel>" always ends it.
		StringBuilder sb = new StringBuilder(String.format("v %s", AppInfoUtils.appVersionName));
		if (AppInfoUtils.isDebuggable(getContext())&&!TextUtils.isEmpty(AppInfoUtils.emptyQuoted)) {
			sb.append("_").append(AppInfoUtils.emptyQuoted);
		}
		sb.append("_").append(AppInfoUtils.getChannel());
		tvVersion.setText(sb.toString());
	}

}

/*
 * Message page with a single-tab ViewPager holding one EventListFragment, a
 * notification-permission banner, and a top-right action that asks for confirmation before marking
 * all messages read. setLayout inflates the layout and looks up the banner views, and init then
 * attaches listeners to them, so setLayout must run first. The banner's visibility is recomputed
 * in both setData and onResume.
 */
package com.gardenor.community.message;

import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.community.R;

public class MessageActivityNew extends AbsBaseMessageActivity {

    /**
     * Created once per activity instance; getItem hands back these same fragment objects instead
     * of building new ones.
     */
    private final Fragment[] VP_FRAGMENT = {new EventListFragment()};
    private ViewPager mViewPager;
    private View mNotificationSettingEntrance;
    private View mOpenNotificationSetting;
    private View mCloseEntrance;

    @Override
    public void init() {
        super.init();
        initTitle("活动");

        mViewPager = findViewById(R.id.vp_message_new);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return VP_FRAGMENT.length;
            }

            @Override
            public Fragment getItem(int position) {
                return VP_FRAGMENT[position];
            }
        });

        DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_MAIL");
        
        mOpenNotificationSetting.setOnClickListener(v -> {
            DataCollect.onClickEvent(this, "CK_MAIL_PUSHOPEN");
            AppExitUtil.openNotificationSettings(getContext());
        });
        
        mCloseEntrance.setOnClickListener(v -> {
            if (mNotificationSettingEntrance != null) {
                mNotificationSettingEntrance.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Visible only when notifications are disabled, with a page-view event each time it shows;
     * returns early if the banner view was not found.
     */
    private void checkNotificationEntrance() {
        if (mNotificationSettingEntrance == null) {
            return;
        }
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        mNotificationSettingEntrance.setVisibility(areNotificationsEnabled ? View.GONE : View.VISIBLE);
        if (mNotificationSettingEntrance.getVisibility() == View.VISIBLE) {
            DataCollect.onPvEvent(this, "PG_MAIL_PUSHOPEN");
        }
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        // Confirming the dialog opened by onTopRightClicked passes 2 to the base class callback.
        notifyCallback(2);
    }

    @Override
    protected void onTopRightClicked() {
        super.onTopRightClicked();
        // Only opens the dialog; the marking itself happens when its first button is pressed.
        showOptionDialog("确定要将全部消息标记为已读吗？", "确定", "取消");
    }

    @Override
    public void onResume() {
        super.onResume();
        checkNotificationEntrance();
    }

    @Override
    public void setData() {
        super.setData();
        checkNotificationEntrance();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R.layout.activity_message_new);
        setContentView(view);
        
        mNotificationSettingEntrance = view.findViewById(R.id.noti_setting_entrance);
        mCloseEntrance = view.findViewById(R.id.close_entrance);
        mOpenNotificationSetting = view.findViewById(R.id.openNotiSetting);
    }
}

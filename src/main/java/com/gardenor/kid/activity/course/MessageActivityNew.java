/*
 * Message screen with two swipeable tabs: an event list and a replay list, backed by a fixed pair
 * of fragments in a ViewPager. Tab headers, the sliding indicator and the text colours are kept in
 * step with the pager through a page-change listener and the header click handler. Unread counts
 * arrive through callbacks, which toggle red dots and keep the last counts. The "mark all read"
 * action uses those counts to decide whether to show a toast, then stores an unread count of zero
 * and notifies listeners.
 */
package com.gardenor.kid.activity.course;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.community.data.MessageBean;
import com.gardenor.kid.community.message.AbsBaseMessageActivity;
import com.gardenor.kid.fragment.course.EventListFragment;
import com.gardenor.kid.fragment.course.ReplayFragment;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.CourseSlidView;

import skin.support.c.e;

public class MessageActivityNew extends AbsBaseMessageActivity {
    private ViewPager mViewPager;
    private TextView mTvActivity;
    private TextView mTvMessage;
    private CourseSlidView mSlideView;
    private ImageView mIvAcitivityPoint;
    private ImageView mIvMessagePoint;
    private View mLayoutMessage;
    private View mLayoutActivity;

    /**
     * Index 0 is the event tab and index 1 the replay tab. The header clicks and setTextColor rely
     * on this order.
     */
    private final Fragment[] VP_FRAGMENT = new Fragment[]{
            new EventListFragment(), new ReplayFragment()
    };
    /**
     * Updated on both scroll and selection, so it follows the page being dragged as well as the
     * one settled on.
     */
    private int mCurrentPageIndex = 0;
    /**
     * Latest unread counts from the callbacks; both start at zero until the first report.
     */
    private int mLastReplayNum;
    private int mLastEventListNum;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPageIndex = position;
            // Passes the fractional offset so the indicator moves with the finger rather than
            // jumping at the end of a swipe.
            mSlideView.setSlideOffset(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPageIndex = position;
            setTextColor(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_message_new));

        // 进入页面后清除标志
        AppConfig.hasNewMessage = false;
    }

    @Override
    public void init() {
        super.init();

        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "消息", "全部已读");
        mSlideView = (CourseSlidView) findViewById(R.id.messgae_new_slid_view);
        mSlideView.setPaintColor(e.a(R.color.skin_main_color));
        mViewPager = (ViewPager) findViewById(R.id.vp_message_new);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return VP_FRAGMENT[position];
            }

            @Override
            public int getCount() {
                return VP_FRAGMENT.length;
            }
        });
        mViewPager.addOnPageChangeListener(mPageListener);

        mTvActivity = (TextView) findViewById(R.id.tv_activity);
        mTvMessage = (TextView) findViewById(R.id.tv_message);

        mLayoutMessage = findViewById(R.id.rl_message);
        // Both headers send their clicks to this activity's onClick, which switches pages by id.
        mLayoutMessage.setOnClickListener(this);
        mLayoutActivity = findViewById(R.id.rl_activity);
        mLayoutActivity.setOnClickListener(this);

        mIvAcitivityPoint = (ImageView) findViewById(R.id.activity_red_point);
        mIvMessagePoint = (ImageView) findViewById(R.id.unread_red_point);
    }

    @Override
    protected void onTopRightClicked() {
        super.onTopRightClicked();

        showOptionDialog("确定要将全部消息标记为已读吗？", "确定", "取消");
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();

        // Shows the "no unread" toast only if both last counts are zero, before the counts are
        // reset.
        showMsgToast(mLastEventListNum, mLastReplayNum);

        // Stores zero unread and marks the count as changed before listeners are notified.
        MessageBean.saveUneadNum(0);
        MessageBean.saveIfUneadChanged("true");
        notifyCallback(2);
    }

    @Override
    public void onClick(View v) {
        // Sets the colours directly as well as through the pager, so the headers update at once
        // when tapped.
        switch (v.getId()) {
            case R.id.rl_activity:
                mViewPager.setCurrentItem(0);
                setTextColor(0);
                break;
            case R.id.rl_message:
                mViewPager.setCurrentItem(1);
                setTextColor(1);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void setTextColor(int position) {
        // Position 0 makes the event header dark and the message header gray. Any other position
        // swaps them.
        mTvActivity.setTextColor(position == 0 ? 0xff1e1e1e : 0xff999999);
        mTvMessage.setTextColor(position == 0 ? 0xff999999 : 0xff1e1e1e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is attached in init and detached here.
        mViewPager.removeOnPageChangeListener(mPageListener);
    }

    @Override
    public void onReplayUnreadChanged(int num) {
        mLastReplayNum = num;
        // Guarded because the dot stays null until init has found it.
        if (mIvMessagePoint != null) {
            mIvMessagePoint.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onActivityUnreadChanged(int num) {
        mLastEventListNum = num;
        if (mIvAcitivityPoint != null) {
            mIvAcitivityPoint.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showMsgToast(int eventNum, int replayNum) {
        // Does nothing when either count is non-zero.
        if (eventNum == 0 && replayNum == 0) {
            ToastUtil.showToast(this, "没有未读消息", Toast.LENGTH_LONG);
        }
    }
}

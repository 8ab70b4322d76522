/*
 * Shows the in-app message list backed by a MessageDataHelper, plus a banner that invites the user
 * to turn on system notifications when they are off. initView builds the helper, the adapter and a
 * reverse-layout RecyclerView, so it must run before loadData and onPause, which both use the
 * helper. loadData asks the helper to pull new messages from the server and show the first local
 * page. Scrolling then pages further rows from the local database and marks visible messages read
 * in memory. onPause writes those read flags back, and onResume re-checks the banner each time the
 * page returns to the front.
 */
package com.gardenor.community.message;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.community.R;
import com.gardenor.community.R2;
import com.gardenor.community.adapter.InnerMessageAdapter;
import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.message.common.MessageCenter;

import java.util.List;

@Route(path = "/community/InnerMsg")
public class InnerMessageActivity extends BaseActivity {

    @BindView(R2.id.msg_recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.noti_setting_entrance)
    LinearLayout mNotificationSettingEntrance;
    @BindView(R2.id.openNotiSetting)
    TextView mOpenNotificationSetting;
    @BindView(R2.id.close_entrance)
    ImageView mCloseEntrance;

    private InnerMessageAdapter mAdapter;
    private MessageDataHelper mDataHelper;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inner_message;
    }

    /**
     * Shows the banner only when the app's notifications are disabled, and logs a page-view event
     * each time it is shown, so every resume with notifications off logs again. Returns early if
     * the view was never bound.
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
    public void initParam(@Nullable Bundle savedInstanceState) {
        DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_MAIL");
    }



    @Override
    protected void onResume() {
        super.onResume();
        checkNotificationEntrance();
    }

    @Override
    public void initView(@Nullable View contentView) {
        ButterKnife.bind(this);
        mDataHelper = new MessageDataHelper();
        mAdapter = new InnerMessageAdapter(mDataHelper);
        // The third argument reverses the layout, so adapter position 0 sits at the bottom and the
        // highest positions at the top.
        mLinearLayoutManager = new LinearLayoutManager(getApplication(), RecyclerView.VERTICAL, true);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        initTitle(R.drawable.ic_back_black, "消息中心", 0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With the reversed layout, reaching the last adapter position means the user has
                // scrolled to the top of the list, which is where the next local page is fetched.
                if (mLinearLayoutManager.findLastVisibleItemPosition() == (mAdapter.getItemCount() - 1)) {
                    // 滑到尾部时，若本地库还有数据则加载更多
                    if (mDataHelper.hasMore()) {
                        LogUtils.logWithTag("jdoe", "开始加载更多");
                        // loadMore reads the database on this thread, so the loading indicator
                        // only brackets that call. The returned list is the helper's own growing
                        // list, handed to the adapter whole.
                        showPageLoading();
                        List<InnerMessageBean> messages = mDataHelper.loadMore();
                        hidePageLoading();
                        mAdapter.setData(messages);
                    }
                }
                // Runs on every scroll event after any paging, so the visible range covers rows
                // just added. It returns true when it flagged at least one visible message without
                // a jump, which triggers a full redraw.
                if (mDataHelper.onScroll(mLinearLayoutManager.findFirstVisibleItemPosition(),
                        mLinearLayoutManager.findLastVisibleItemPosition())) {
                    mAdapter.notifyDataSetChanged();

                }
            }
        });
        
        mOpenNotificationSetting.setOnClickListener(v -> {
            DataCollect.onClickEvent(InnerMessageActivity.this, "CK_MAIL_PUSHOPEN");
            AppExitUtil.openNotificationSettings(this);
        });
        
        // Hides the banner only until the next onResume, where checkNotificationEntrance decides
        // its visibility again.
        mCloseEntrance.setOnClickListener(v -> {
            if (mNotificationSettingEntrance != null) {
                mNotificationSettingEntrance.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadData() {
        showPageLoading();
        mDataHelper.refresh(new MessageDataHelper.OnCompleteListener() {
            @Override
            public void onComplete(List<InnerMessageBean> msgs) {
                LogUtils.logWithTag("jdoe", "开始刷新");
                hidePageLoading();
                mAdapter.setData(msgs);
                if(ListUtils.isNullOrEmpty(msgs)){
                    showPageEmptyDefault();
                }

                // 埋点相关
                Log.d("jdoe", "请求到的数据：" + (msgs == null ? 0 : msgs.size()));

                // The service's unread count and the new-message flag (1 or 0) are sent as strings
                // with the event.
                int unredMsgNum = PageRouterUtil.getMsgCenterService().getUnreadMsgNum();
                int hasNewMsg = MessageCenter.getInstance().hasNewMsg() ? 1 : 0;
                DataCollect.onClickEvent(InnerMessageActivity.this,
                        "CK_PAYHOME_MESSAGE",
                        Pair.create("unread", "" + hasNewMsg),
                        Pair.create("quantity", "" + unredMsgNum));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists the read flags set while scrolling or clicking, since onScroll only changes the
        // in-memory objects.
        mDataHelper.updateDBData();
    }
}

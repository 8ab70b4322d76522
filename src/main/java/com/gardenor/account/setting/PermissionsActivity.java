/*
 * Shows the permission groups delivered by PermissionViewModel as a list. initParam observes the
 * view model's group list, and loadData checks the network before asking the view model to load.
 * Each delivered list is kept in mGroups and drawn by updateUI, which rebuilds llWhole through
 * getGroupView: one titled card per group and one row per permission, labelled by whether
 * PermissionUtils reports it granted. Because onResume also calls updateUI, grant states are read
 * again whenever the page returns to the foreground. Tapping a row opens the permission detail
 * page and logs a click carrying the report type from parseType.
 */
package com.gardenor.account.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.bean.PermissionsResp;
import com.gardenor.account.setting.viewmodel.PermissionViewModel;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.util.List;

@Route(path = "/account/Permissions")
public class PermissionsActivity extends AbsLifecycleActivity {

    @BindView(R2.id.ll_whole)
    LinearLayout llWhole;

    private PermissionViewModel mPermissionsVM;
    /**
     * Holds the last list delivered by the view model; it is null until the first delivery, and
     * updateUI treats null as no groups.
     */
    private List<PermissionsResp.PermissionGroup> mGroups;

    /**
     * Set in initView; getGroupView uses it directly, so no cards may be built before initView has
     * run.
     */
    private LayoutInflater mInflater;

    /**
     * Returns null for a null group so updateUI skips it; otherwise it returns a card that is not
     * yet attached to the page.
     */
    private View getGroupView(PermissionsResp.PermissionGroup group) {
        if (null == group) {
            return null;
        }

        View root = mInflater.inflate(R.layout.v_permission_item, llWhole, false);
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_group_title);
        // This local shadows the field, so dividers and rows go into the card's own container, not
        // into the page-level list.
        LinearLayout llWhole = (LinearLayout) root.findViewById(R.id.ll_item_whole);
        if (!TextUtils.isEmpty(group.getSectionTitle())) {
            tvTitle.setText(group.getSectionTitle());
        }
        if (group.getList() != null) {
            for (PermissionsResp.PermissionGroup.PermissionInfo permission : group.getList()) {
                if (null == permission) {
                    continue;
                }

                // A divider goes before every row, the first included, so a group with two
                // permissions gives divider, row, divider, row.
                View divider = mInflater.inflate(R.layout.v_divider, llWhole, false);
                llWhole.addView(divider);

                View item = mInflater.inflate(R.layout.v_permission_desc, llWhole, false);
                // The listener captures this row's permission, so each row opens the detail page
                // for its own type.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageRouterUtil.openPermissionDetailActivity(PermissionsActivity.this, permission.getType());
                        DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ACCOUNT_SET_IMPOWER_SETTING",
                                Pair.create("type_id", parseType(permission.getType()) + ""));
                    }
                });
                llWhole.addView(item);

                TextView tvTitle1 = (TextView) item.findViewById(R.id.tv_title);
                TextView tvSubTitle = (TextView) item.findViewById(R.id.tv_sub_title);
                TextView tvStatus = (TextView) item.findViewById(R.id.tv_permission_status);
                /**
                 * 应该是根据type来判断的
                 */
                if (PermissionUtils.isGranted(this, permission.getType())) {
                    tvStatus.setText("已允许");
                    tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                } else {
                    tvStatus.setText("权限设置");
                    tvStatus.setTextColor(getResources().getColor(R.color.color_FF9C29));
                }
                // A null or empty title or subtitle leaves whatever text the row layout already
                // holds.
                if (!TextUtils.isEmpty(permission.getTitle())) {
                    tvTitle1.setText(permission.getTitle());
                }
                if (!TextUtils.isEmpty(permission.getSubTitle())) {
                    tvSubTitle.setText(permission.getSubTitle());
                }


            }
        }

        return root;
    }

    // 转换为埋点上报使用的类型编号
    private int parseType(int type) {
        // Types 3 and 5 swap places while 1, 2, 4 and 6 pass through unchanged, so type 3 is
        // reported as 5. Any other value, including 0, is reported as -1.
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 5;
            case 4:
                return 4;
            case 5:
                return 3;
            case 6:
                return 6;
            default:
                return -1;
        }
    }

    private void updateUI() {
        // Guards calls made before the view is bound.
        if (llWhole == null) {
            return;
        }
        // Clearing first stops repeated calls, from onResume and from each new delivery, from
        // stacking duplicate cards.
        llWhole.removeAllViews();
        int count = mGroups == null ? 0 : mGroups.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View group = getGroupView(mGroups.get(i));
                if (null != group) {
                    llWhole.addView(group);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permissions;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        mPermissionsVM = createStateful(PermissionViewModel.class);
        // Each delivery ends the loading state and replaces the whole list; a null list draws an
        // empty page.
        mPermissionsVM.permissionGroups.observe(this, list -> {
            hidePageLoading();
            mGroups = list;
            updateUI();
        });
        DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_ACCOUNT_SET_IMPOWER");
    }

    @Override
    public void initView(@Nullable View view) {
        ButterKnife.bind(this);
        initTitle("系统权限设置");

        mInflater = LayoutInflater.from(this);
    }

    @Override
    public void loadData() {
        // Without a connection, no request is made and the error page is shown instead; onRetry
        // comes back through here.
        if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
            showPageErrorDefault();
            return;
        }
        showPageLoading();
        mPermissionsVM.loadPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here refreshes the granted and not-granted labels, for example after
        // returning from a detail page.
        updateUI();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

}

/*
 * Loads the permission groups, and for one group id their detailed descriptions, from
 * PermissionRepo, publishing each to its own LiveData. Both requests hand the inherited loadState
 * to SimpleDataCallBack, and only the data step is overridden here.
 */
package com.gardenor.account.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.account.bean.PermissionDetailResp;
import com.gardenor.account.bean.PermissionsResp;
import com.gardenor.account.setting.repo.PermissionRepo;
import com.gardenor.basiclib.baseui.mvvm.callback.SimpleDataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;

import java.util.List;

public class PermissionViewModel extends AbsViewModel {

    private PermissionRepo repo = new PermissionRepo();

    public MutableLiveData<List<PermissionsResp.PermissionGroup>> permissionGroups = new MutableLiveData<>();

    /**
     * Nested list kept exactly as getDesc returns it; no flattening happens here.
     */
    public MutableLiveData<List<List<PermissionDetailResp.DescBean>>> permissionDescs = new MutableLiveData<>();


    /**
     * gid selects which permission group's details are requested.
     */
    public void loadPermissionDetail(int gid) {
        repo.getPermissionDetailInfo(gid, new SimpleDataCallBack<PermissionDetailResp>(loadState) {
            @Override
            protected void onData(PermissionDetailResp detailResp) {
                permissionDescs.postValue(detailResp.getDesc());
            }
        });
    }

    public void loadPermissions() {
        repo.getPermissions(new SimpleDataCallBack<PermissionsResp>(loadState) {
            @Override
            protected void onData(PermissionsResp resp) {
                permissionGroups.postValue(resp.getPermissionGroups());
            }
        });
    }
}

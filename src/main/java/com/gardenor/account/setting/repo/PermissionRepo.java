/*
 * Reads access settings from the same /Tool/visitConfig endpoint, and the two methods differ only
 * in the type sent and the reply type. getPermissionDetailInfo sends the caller's type, while
 * getPermissions always sends 10000. Both pass the whole ApiBookResult to onSuc without checking
 * isSuccess, and turn errors into onError with the server message, or a default text when it is
 * empty. With a null callback the request is still sent and its result dropped.
 */
package com.gardenor.account.setting.repo;

import android.text.TextUtils;

import com.gardenor.account.bean.PermissionDetailResp;
import com.gardenor.account.bean.PermissionsResp;
import com.gardenor.basiclib.baseui.mvvm.callback.SimpleDataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.HashMap;

import com.gardenor.basiclib.network.callback.BizCallback;

import com.gardenor.basiclib.network.resp.ApiBookResult;

public class PermissionRepo extends AbsRepository {
    public void getPermissionDetailInfo(int type, SimpleDataCallBack<PermissionDetailResp> callBack) {
        String url = ApiConfig.baseUrl + "/Tool/visitConfig";
        HashMap<String, String> map = new HashMap<>();
        // Sent as decimal text, so type 3 becomes "3".
        map.put("type", String.valueOf(type));

        postRequest(url, map, new BizCallback<ApiBookResult<PermissionDetailResp>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    // A null or empty server message becomes the default "网络请求错误".
                    callBack.onError(TextUtils.isEmpty(msg) ? "网络请求错误" : msg);
                }
            }

            @Override
            public void onSuccessBiz(ApiBookResult<PermissionDetailResp> bean) {
                if (callBack != null) {
                    // The whole result goes to the callback, which must check isSuccess and read
                    // data itself.
                    callBack.onSuc(bean);
                }
            }
        });
    }

    public void getPermissions(SimpleDataCallBack<PermissionsResp> callBack) {
        String url = ApiConfig.baseUrl + "/Tool/visitConfig";
        HashMap<String, String> map = new HashMap<>();
        // A fixed type of 10000, whose reply is read as PermissionsResp rather than
        // PermissionDetailResp.
        map.put("type", String.valueOf(10000));
        postRequest(url, map, new BizCallback<ApiBookResult<PermissionsResp>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    callBack.onError(TextUtils.isEmpty(msg) ? "网络请求错误" : msg);
                }
            }

            @Override
            public void onSuccessBiz(ApiBookResult<PermissionsResp> bean) {
                if (callBack != null) {
                    // As in getPermissionDetailInfo, the unchecked result is handed on whole.
                    callBack.onSuc(bean);
                }
            }
        });
    }

}

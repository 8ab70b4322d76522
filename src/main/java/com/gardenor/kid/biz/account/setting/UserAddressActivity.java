/*
 * Loads the user's delivery address (pickup name, phone, address) from the server into three text
 * fields, lets the user edit them, and posts them back. initData fetches the address, and
 * handleAddressResponse fills the fields and keeps the loaded bean in mBean. The save button runs
 * check before onViewClicked sends the form. On back, the field text is compared with mBean, or
 * with empty when nothing was loaded, to decide between finishing and asking whether to save. Each
 * request starts the loading animation, and every callback path stops it before showing a result
 * or an error hint.
 */
package com.gardenor.kid.biz.account.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.classroom.AppState;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.PurposeBean;
import com.gardenor.kid.bean.UserAddressRes;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.basiclib.network.resp.DataResponse;

import java.util.HashMap;
import java.util.Map;

import skin.support.widget.SkinCompatButton;

public class UserAddressActivity extends AbsBaseActivity {

    @BindView(R.id.mEt_user_addr_username)
    EditText mEtUserAddrUsername;
    @BindView(R.id.mEt_user_addr_phone)
    EditText mEtUserAddrPhone;
    @BindView(R.id.mEt_user_addr_address)
    EditText mEtUserAddrAddress;
    @BindView(R.id.mBtn_save)
    SkinCompatButton mBtnSave;
    /**
     * Address last loaded from the server. It stays null when loading failed or returned no data,
     * and then any non-empty field counts as an edit when going back.
     */
    UserAddressRes mBean;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.user_address_activity));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getString(R.string.user_address), "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the save click through the binding class; the field
        // reads in the methods below depend on this having run.
        ButterKnife.bind(this);
    }

    /**
     * Validation before saving: all three fields must be non-empty and the phone text must be at
     * least 11 characters long. On failure a toast is shown and false is returned, so no request
     * is sent. Example: a 10-character phone entry is rejected and an 11-character one passes;
     * only the length is checked.
     */
    private boolean check() {
        if (TextUtils.isEmpty(mEtUserAddrUsername.getText()) || TextUtils.isEmpty(mEtUserAddrPhone.getText())
            || TextUtils.isEmpty(mEtUserAddrAddress.getText())) {
            ToastUtils.showToast(this, "请填写全部信息");
            return false;
        }

        if (mEtUserAddrPhone.getText().length() < 11) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return false;
        }

        return true;
    }

    @OnClick(R.id.mBtn_save)
    public void onViewClicked() {
        if (check()) {
            // The request body pairs the current user id with the three field values under the
            // server's parameter names.
            Map<String, String> params = new HashMap<>();
            params.put("userId", AppState.userId);
            params.put("pickName", mEtUserAddrUsername.getText().toString());
            params.put("userPhone", mEtUserAddrPhone.getText().toString());
            params.put("address", mEtUserAddrAddress.getText().toString());
            startLoadingAnim();

            postRequest(ApiConfig.baseUrl + "/userCenter/setUserAddress", params, new BizCallback<ApiResponse<PurposeBean>>() {
                @Override
                public void onSuccessBiz(ApiResponse<PurposeBean> data) {
                    // The loading animation is stopped inside handleSaveResponse on this path.
                    handleSaveResponse(data);
                }

                @Override
                public void onErrorBiz(int code, String errMsg) {
                    stopLoadingAnim();
                    showDefaultErrorHint();
                }
            });
        }
    }

    /**
     * Success needs both isSuccess and non-null data, and then a dialog tells the user where the
     * address can be edited again. A null response, a failed result or empty data gives the
     * default error hint instead.
     */
    private void handleSaveResponse(ApiResponse<PurposeBean> response){
        stopLoadingAnim();
        if(response == null){
            showDefaultErrorHint();
            return;
        }

        if(response.isSuccess() && response.data != null){
            showOptionDialog("您可以在账户页面--设置--收货地址中再次修改您的地址", "我知道了", null);
        }else {
            showDefaultErrorHint();
        }
    }

    private void initViewData(UserAddressRes bean) {
        if (bean != null) {
            mEtUserAddrAddress.setText(bean.address);
            mEtUserAddrPhone.setText(bean.userPhone);
            mEtUserAddrUsername.setText(bean.pickName);
            mBean = bean;
        }
    }

    /**
     * True when the field text differs from originText, with an empty field and a null or empty
     * origin treated as equal. Examples: field "" with origin null gives false, field "" with
     * origin "abc" gives true, and field "abc" with origin "abc" gives false.
     */
    public boolean checkIsModify(EditText et, String originText){
        if(!TextUtils.isEmpty(et.getText())){
            if(!TextUtils.equals(et.getText().toString(), originText)){
                return true;
            }else {
                return false;
            }
        }else {
            if(TextUtils.isEmpty(originText)){
                return false;
            }else {
                return true;
            }
        }
    }

    @Override
    public void onTopLeftClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With loaded data, a difference in any one field counts as a change. Without loaded data,
        // any non-empty field does.
        boolean hasModify = false;
        if(mBean != null){
           if(checkIsModify(mEtUserAddrUsername, mBean.pickName)
               || checkIsModify(mEtUserAddrPhone, mBean.userPhone)
               || checkIsModify(mEtUserAddrAddress, mBean.address)){
               hasModify = true;
           }
        }else {
            if(!TextUtils.isEmpty(mEtUserAddrUsername.getText())
                || !TextUtils.isEmpty(mEtUserAddrPhone.getText())
                || !TextUtils.isEmpty(mEtUserAddrAddress.getText())){
                hasModify = true;
            }
        }

        if(hasModify){
            // The handlers below finish the screen on the first option button and run the save on
            // the second.
            showOptionDialog("是否保存当前内容?", "取消", "保存");
        }else {
            finish();
        }
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        finish();
    }

    @Override
    protected void onOptionDlgBtn2Clicked() {
        // Reuses the save path, so validation still applies: an incomplete form shows a toast and
        // the screen stays open.
        onViewClicked();
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        startLoadingAnim();
        // Only the user id is sent; the response fills the fields through handleAddressResponse.
        postRequest(ApiConfig.baseUrl + "/userCenter/getUserAddress", params, new BizCallback<DataResponse<UserAddressRes>>(){

            @Override
            public void onSuccessBiz(DataResponse<UserAddressRes> data) {
                handleAddressResponse(data);
            }

            @Override
            public void onErrorBiz(int i, String s) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });
    }

    /**
     * A null response or null data shows the error hint and leaves the fields and mBean untouched,
     * so going back then treats any typed text as new.
     */
    private void handleAddressResponse(DataResponse<UserAddressRes> response){
        stopLoadingAnim();
        if(response != null && response.data != null){
            initViewData(response.data);
        }else {
            showDefaultErrorHint();
        }
    }

}

/*
 * Base fragment that mirrors AfastActivity. It registers with EventBus between onAttach and
 * onDetach when asked, creates the loading dialog in onActivityCreated, and then runs the init,
 * setEventListener, initData, loadData and setData hooks. There is no layout step: subclasses
 * build their own view, optionally through obtainTitleContentView, which wraps it with TitleHelper
 * and keeps the title bar for getTitlebarView. Only init lacks a default body.
 */
package com.gardenor.afast.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gardenor.afast.R;
import com.gardenor.afast.activity.AfastActivity;
import com.gardenor.afast.activity.TitleHelper;
import com.gardenor.afast.application.AfastApplication;
import com.gardenor.afast.widget.LoadingDialog;
import com.gardenor.basiclib.baseui.ui.BaseTitleBar;

import org.greenrobot.eventbus.EventBus;

public abstract class AfastFragment extends Fragment implements FragmentWrapper {

    private BaseTitleBar titlebarView;

    public AfastApplication getBocopApplication() {

        AfastApplication fastApplication = null;
        try {
            // getActivity() is null while detached, so this throws rather than returning null. A
            // ClassCastException arises only when the Application is not an AfastApplication.
            fastApplication = ((AfastApplication) getActivity().getApplication());
        } catch (ClassCastException e) {
        }
        return fastApplication;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so needEventBus must return a constant value.
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 需要EventBus就重写这个方法并返回true
     *
     * @return
     */
    protected boolean needEventBus() {
        return false;
    }

    /**
     * 使用该方法添加导航栏
     *
     * @param contentRes
     * @param container
     * @return
     */
    protected View obtainTitleContentView(int contentRes, ViewGroup container) {
        // Inflated with a null parent, so layout_ attributes on the XML root are ignored.
        View contentView = View.inflate(getActivity(), contentRes, null);
        return obtainTitleContentView(contentView, container);
    }

    /**
     * 使用该方法添加导航栏
     *
     * @param contentView
     * @param container
     * @return
     */
    protected View obtainTitleContentView(View contentView, ViewGroup container) {
        View titleContentView = TitleHelper.obtainTitleContentView(getActivity(), contentView);
        // Stored so getTitlebarView can return it; it stays null if this is never called.
        titlebarView = (BaseTitleBar) titleContentView.findViewById(R.id.afast_titlebar_view);
        return titleContentView;
    }

    public BaseTitleBar getTitlebarView() {
        return titlebarView;
    }

    public void showShortToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showShortToast(int resid) {
        // Needs an attached fragment. From asynchronous callbacks, check isActivityValid first.
        showShortToast(getActivity().getString(resid));
    }

    public void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public void showLongToast(int resid) {
        showLongToast(getActivity().getString(resid));
    }

    public void showToast(String msg, int duration) {
        Toast.makeText(getActivity(), msg, duration).show();
    }

    public void showToast(int resid, int duration) {
        Toast.makeText(getActivity(), getActivity().getString(resid), duration).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before the template so hooks can show it. showLoadingDialog and
        // dismissLoadingDialog called before this point find mLoadingDialog null.
        mLoadingDialog = obtainLoaingDialog();
        invokeTempletMothod();
    }

    // 设置通用功能====================================================
    private Dialog mLoadingDialog;

    /**
     * 获取默认的loading dialog，默认使用LoadingDialog
     * 子类可重写此方法返回自定义的Dialog
     *
     * @return
     */
    public Dialog obtainLoaingDialog() {
        return new LoadingDialog(getActivity());
    }

    /**
     * Runs after onActivityCreated, so the view from onCreateView already exists when init looks
     * up child views.
     */
    private void invokeTempletMothod() {
        init();
        setEventListener();
        initData();
        loadData();
        setData();
    }

    // 默认实现。。。
    @Override
    public void setEventListener() {

    }

    @Override
    public void setData() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void loadData() {

    }

    protected boolean isActivityValid() {
        // False while detached or while the host activity is finishing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    public AfastActivity getAfastActivity() {
        AfastActivity afastActivity = null;
        try {
            // Null when detached or when the host activity is not an AfastActivity.
            afastActivity = ((AfastActivity) getActivity());
        } catch (ClassCastException e) {
        }
        return afastActivity;
    }

    public void showLoadingDialog() {
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        mLoadingDialog.dismiss();
    }

    public Dialog getLoadingDialog() {
        return mLoadingDialog;
    }

}

/*
 * A dialog-styled fragment built on BaseClassFragment with a two-button alert layout. initParam
 * obtains OpenClassViewModel through createStateful and observes its followResult and
 * unfollowResult, with this fragment as the lifecycle owner. initView binds the title, message and
 * button fields through ButterKnife.
 */
package com.gardenor.openclass.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.baseclass.ui.base.BaseClassFragment;
import com.gardenor.openclass.viewmodel.OpenClassViewModel;

import openclass.R;
import app.buildconfig.R2;

public class ResverseDialog extends BaseClassFragment {

    @BindView(R2.id.alertTitle)
    TextView mTvTitle;
    @BindView(R2.id.message)
    TextView mTvContent;
    // 取消
    @BindView(R2.id.button2)
    Button mBtnCancle;
    // 确定
    @BindView(R2.id.button1)
    Button mBtnSure;

    private OpenClassViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {

        // createStateful is inherited; because the observers below are tied to this fragment's
        // lifecycle, they stop receiving updates once it is destroyed.
        viewModel = createStateful(OpenClassViewModel.class);
        viewModel.followResult.observe(this, new Observer<OpenClassFollowBean>() {
            @Override
            public void onChanged(@Nullable OpenClassFollowBean s) {

            }
        });


        viewModel.unfollowResult.observe(this, new Observer<OpenClassFollowBean>() {
            @Override
            public void onChanged(@Nullable OpenClassFollowBean s) {

            }
        });

    }

    @Override
    public void initView(@Nullable View view) {
        // The bound fields are filled only here, so they are null before initView runs.
        ButterKnife.bind(this, view);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
        // Unlike OpenClassOverDialog, this one can be dismissed by a back press or an outside
        // touch.
        setCancelable(true);
    }
}

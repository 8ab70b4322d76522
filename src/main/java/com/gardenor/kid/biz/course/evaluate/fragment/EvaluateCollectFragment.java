/*
 * An evaluation page that invites the user to favourite the teacher. onCreateView inflates the
 * layout, binds the fields with ButterKnife and hands the collect button to the host Activity.
 * setData then fills in the avatar, the titles, the privilege line and one EvaluateItemView per
 * ContentItem. setData writes to the bound views, so it must run after onCreateView.
 */
package com.gardenor.kid.biz.course.evaluate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.evaluate.ColectInfoBean;
import com.gardenor.kid.bean.evaluate.ContentItem;
import com.gardenor.kid.bean.evaluate.FindEvaluationInfoBean;
import com.gardenor.kid.biz.course.evaluate.view.EvaluateItemView;

/**
 * 评价后邀请收藏老师：收藏的好处一条一条列出，收藏按钮由 Activity 处理
 */
public class EvaluateCollectFragment extends BaseEvaluateFragment {

    @BindView(R.id.result_evaluate_title)
    TextView mIvEvaTitle;
    @BindView(R.id.iv_close)
    ImageView mIvEvaClose;
    @BindView(R.id.iv_tea_avatar)
    WebImageView mIvTeaPic;
    @BindView(R.id.tv_collect_title)
    TextView mTvCollectTitle;
    @BindView(R.id.tv_collect_content)
    TextView mTvCollectContent;
    @BindView(R.id.ll_eva_item_root)
    ViewGroup mLayoutRvaItemmRoot;
    @BindView(R.id.tv_eva_privilege)
    TextView mTvEvaPrivilege;
    @BindView(R.id.btn_collect)
    Button mBtnCollect;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_result_evaluatea_collect_layout, container, false);
        ButterKnife.bind(this, root);
        // mActivity was set in onAttach, which runs before onCreateView. If the host does not
        // implement View.OnClickListener, the button gets no handler.
        if (mActivity instanceof View.OnClickListener) {
            mBtnCollect.setOnClickListener((View.OnClickListener) mActivity);
        }
        return root;
    }

    @Override
    public void setData(FindEvaluationInfoBean bean) {
        ColectInfoBean info = bean == null ? null : bean.getColectInfo();
        // Runs before the null checks, so the avatar is loaded on every call, with R.drawable.tea
        // passed as the placeholder when bean is null.
        mIvTeaPic.loadImage(bean == null ? null : bean.getTeaPic(), R.drawable.tea);
        // Without collect info, the titles, privilege line and item list keep whatever an earlier
        // call set.
        if (info == null) {
            return;
        }
        mIvEvaTitle.setText(info.getMainTitle());
        mTvCollectTitle.setText(info.getTitle());
        mTvCollectContent.setText(info.getContent());
        mTvEvaPrivilege.setText(info.getPrivilege());
        // Hidden when empty so a blank privilege leaves no gap in the layout.
        mTvEvaPrivilege.setVisibility(TextUtils.isEmpty(info.getPrivilege()) ? View.GONE : View.VISIBLE);
        // Cleared first so a repeat call replaces the items instead of appending. A second call
        // with three items leaves three views, not six.
        mLayoutRvaItemmRoot.removeAllViews();
        if (info.getList() != null) {
            for (ContentItem item : info.getList()) {
                EvaluateItemView itemView = new EvaluateItemView(getContext());
                itemView.setData(item);
                mLayoutRvaItemmRoot.addView(itemView);
            }
        }
    }
}

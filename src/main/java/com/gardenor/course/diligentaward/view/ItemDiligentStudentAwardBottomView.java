/*
 * Builds the bottom half of a student award card from a DiligentAwardBean's currentCycle. setData
 * stores the bean and rebuilds one name/value row per cycle item. It shows the reminder text and
 * the action button only when their strings are non-empty. Tapping the button logs an event whose
 * id depends on the page type of currentCycle.jump_type, then hands that target to
 * WebViewHelper.handleHostUrl.
 */
package com.gardenor.course.diligentaward.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.AppLinkUrl;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.hybird.webview.WebViewHelper;

import java.util.ArrayList;

import app.res2.R2;

import app.binding7.DiligentWardBottomCardBinding;
import app.binding7.DiligentWardBottomCardItemBinding;

public class ItemDiligentStudentAwardBottomView extends FrameLayout implements View.OnClickListener {

    private DiligentWardBottomCardBinding binding;
    /**
     * Holds only the binding of the most recently inflated row; the rows themselves live in
     * itemLayout and are not tracked one by one.
     */
    private DiligentWardBottomCardItemBinding itemBinding;
    private DiligentAwardBean awardBean;

    public ItemDiligentStudentAwardBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemDiligentStudentAwardBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemDiligentStudentAwardBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Clears earlier rows first, so rebinding a reused view does not stack duplicates. Null items
     * are skipped. The bottom divider is hidden only at index size - 1: with three items, rows 0
     * and 1 show a divider and row 2 does not.
     */
    private void renderCycleItems(DiligentAwardBean bean) {
        if (binding.itemLayout.getChildCount() > 0) {
            binding.itemLayout.removeAllViews();
        }
        int size = 0;
        ArrayList<DiligentAwardBean.CurrentCycleItemBean> list = bean.currentCycle.list;
        if (list == null || list.size() == 0) {
            return;
        }
        size = bean.currentCycle.list.size();
        for (int i = 0; i < size; i++) {
            itemBinding = DiligentWardBottomCardItemBinding.inflate(LayoutInflater.from(getContext()));
            LinearLayout root = itemBinding.getRoot();
            DiligentAwardBean.CurrentCycleItemBean cycleItem = bean.currentCycle.list.get(i);
            if (cycleItem == null) {
                continue;
            }
            itemBinding.targetText.setText(cycleItem.name);
            itemBinding.targetValueText.setText(cycleItem.val);
            itemBinding.lineBottom.setVisibility(i == size - 1 ? View.GONE : View.VISIBLE);
            binding.itemLayout.addView(root);
        }
    }

    private void initView(Context context) {
        binding = DiligentWardBottomCardBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        binding.openButton.setTextSize(16F);
        binding.openButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R2.id.btn_open) {
            // The bean, the cycle and a non-empty jump_type must all be present. If any is
            // missing, the tap is ignored and nothing is logged.
            if (awardBean != null && awardBean.currentCycle != null && !TextUtils.isEmpty(awardBean.currentCycle.jump_type)) {
                AppLinkUrl appLinkUrl = new AppLinkUrl(awardBean.currentCycle.jump_type);
                String eventId;
                if (appLinkUrl.getPageType() == 29) {
                    eventId = "CK_QXJ_VIEWRELEASE";
                } else if (appLinkUrl.getPageType() == 15) {
                    eventId = "CK_QXJ_MAKEAPPOINT";
                } else {
                    eventId = "CK_QXJ_OTHER";
                }
                DataCollect.onClickEvent(getContext(), eventId);
                // getContext() is cast to Activity here, so this view has to be inflated with an
                // Activity context for the tap to work.
                WebViewHelper.handleHostUrl((Activity) getContext(), null, awardBean.currentCycle.jump_type);
            }
        }
    }

    /**
     * A null bean or a null currentCycle leaves both the previous content and awardBean untouched.
     * The reminder and the button get their visibility set in both branches, so a reused view does
     * not keep stale visibility.
     */
    public void setData(DiligentAwardBean bean) {
        if (bean == null || bean.currentCycle == null) {
            return;
        }
        awardBean = bean;
        renderCycleItems(bean);
        if (TextUtils.isEmpty(bean.currentCycle.reminder)) {
            binding.bottomExplainText.setVisibility(GONE);
        } else {
            binding.bottomExplainText.setVisibility(VISIBLE);
            binding.bottomExplainText.setText(bean.currentCycle.reminder);
        }

        if (TextUtils.isEmpty(bean.currentCycle.buttonName)) {
            binding.openButton.setVisibility(GONE);
        } else {
            binding.openButton.setVisibility(VISIBLE);
            binding.openButton.setText(bean.currentCycle.buttonName);
        }
    }
}

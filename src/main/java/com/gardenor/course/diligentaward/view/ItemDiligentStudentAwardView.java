/*
 * Composes a student award card from a top view and a bottom view. It styles the outer card
 * according to type, binds both children to the same bean, and then sets the target title.
 */
package com.gardenor.course.diligentaward.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.course.bean.diligentaward.DiligentAwardBean;

import app.res2.R2;

import app.binding7.DiligentAwardCardBinding;

public class ItemDiligentStudentAwardView extends FrameLayout {

    private DiligentAwardCardBinding binding;

    public ItemDiligentStudentAwardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemDiligentStudentAwardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemDiligentStudentAwardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DiligentAwardCardBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    /**
     * Styling for type 1: the card title is hidden for the item at position 0 and shown for every
     * later one. The separator line, the yellow background and the colour block are always made
     * visible.
     */
    private void showItemState(int position) {
        binding.cardTitleLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        binding.itemLayout.setBackgroundColor(getResources().getColor(R2.color.color_FFEE33));
        binding.colorBlock.setVisibility(View.VISIBLE);
    }

    private void resetState() {
        binding.cardTitleLayout.setVisibility(View.GONE);
        binding.itemLayout.setBackgroundResource(R2.drawable.rectangle_white_12);
        binding.lineView.setVisibility(View.GONE);
        binding.colorBlock.setVisibility(View.GONE);
    }

    private void clearState(){

    }

    /**
     * Type 0 changes nothing, so a reused view keeps whatever styling it had; values other than 0,
     * 1 and 2 also skip styling. Both children are bound before the null check because each
     * handles a null bean on its own and keeps its previous content.
     */
    public void bind(Activity activity, int position, int type, DiligentAwardBean bean) {

        switch (type){
            case 0:
                clearState();
                break;
            case 1:
                showItemState(position);
                break;
            case 2:
                resetState();
                break;
        }

        binding.topAwardView.bind(activity, type, bean);
        binding.bottomAwardView.setData(bean);

        if (bean == null) {
            return;
        }

        binding.targetTitleTv.setText(bean.name);
    }
}

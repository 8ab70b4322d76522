/*
 * Shows a course menu as a dialog whose list is a RecyclerView filled by HarmonyMenuAdapter.
 * Construction inflates the layout and sets it as content. It also registers an animation that
 * plays on the container each time the dialog is shown, and a container click that dismisses the
 * dialog when it is cancelable. The builder-style setters return the dialog so they can be
 * chained, and setCourseAndMenus supplies the data. The window is stretched to full width in
 * onCreate.
 */
package com.gardenor.harmony.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.DialogHarmonyMenuBinding;

import com.gardenor.basiclib.baseui.dialog.BaseEffects;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.harmony.adapter.HarmonyMenuAdapter;
import com.gardenor.harmony.bean.CourseDetail;
import com.gardenor.harmony.bean.HarmonyMenuListBean;

import java.util.ArrayList;

import screen.ScreenHelper;

public class HarmonyMenuDialog extends Dialog implements DialogInterface {

    protected HarmonyMenuAdapter adapter;
    private Context context;
    /**
     * -1 means the animator keeps its own duration, and any other value is applied as its absolute
     * value.
     */
    private int duration = -1;
    private Effectstype effectType = Effectstype.FadeIn;
    /**
     * Mirrors the Dialog's cancelable flag so container clicks obey it. It starts true, matching
     * Dialog's own default.
     */
    private boolean cancelable = true;
    private View rootView;

    protected DialogHarmonyMenuBinding binding;

    public HarmonyMenuDialog(Context context) {
        super(context);
        initView(context);
    }

    public HarmonyMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DialogHarmonyMenuBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);

        // 动画
        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // A null passed to setEffectType is replaced with FadeIn here, at show time.
                if (effectType == null) {
                    effectType = Effectstype.FadeIn;
                }
                playAnimation(effectType);
            }
        });

        // 触摸取消
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
    }


    private void playAnimation(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        if (duration != -1) {
            // For example, setDuration(-300) gives the same duration as setDuration(300).
            animator.setDuration(Math.abs(duration));
        }
        animator.start(binding.container);
    }

    public HarmonyMenuDialog setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Set a specific effect to show the dialog.
     *
     * @param type effect type
     */
    public HarmonyMenuDialog setEffectType(Effectstype type) {
        effectType = type;
        return this;
    }

    /**
     * Add menuData
     */
    public HarmonyMenuDialog setCourseAndMenus(CourseDetail courseDetail, ArrayList<HarmonyMenuListBean> menuData) {
        // The adapter receives this dialog, and each call replaces the previous adapter and layout
        // manager.
        adapter = new HarmonyMenuAdapter(context, courseDetail, menuData, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return this;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Without this copy, the container click listener would ignore setCancelable(false).
        cancelable = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getContext().getResources().getDisplayMetrics();
        // Full width, with the height fitted to the menu content.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        ScreenHelper.applyImmersive(getWindow());

    }
}

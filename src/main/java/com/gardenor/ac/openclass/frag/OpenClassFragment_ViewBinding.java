/*
 * Binds OpenClassFragment's view fields from a source view and sends clicks on two of those views
 * to the fragment's onClick. The constructor looks up each required view by id, casting it where a
 * type is given, and attaches a debouncing listener to the call button and to the no-scroll PDF
 * layer. It keeps its own references to those two views so that unbind can detach their listeners
 * after it has nulled the fragment's fields. unbind can run only once.
 */
package com.gardenor.ac.openclass.frag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.ac.openclass.frag.view.OpenClassAvatarView;
import com.gardenor.kid.R;

public final class OpenClassFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private OpenClassFragment target;

    /**
     * Kept apart from target.mBtnAcCall so unbind can still reach the view after the target's
     * field is nulled.
     */
    private View viewBtnAcCall;

    private View viewPdfNoScroll;

    public OpenClassFragment_ViewBinding(final OpenClassFragment target, View source) {
        this.target = target;

        View view;
        target.mLayoutPdf = Utils.findRequiredViewAsType(source, R.id.rl_pdf_root, "field 'mLayoutPdf'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_ac_call, "field 'mBtnAcCall' and method 'onClick'");
        target.mBtnAcCall = Utils.castView(view, R.id.btn_ac_call, "field 'mBtnAcCall'", Button.class);
        viewBtnAcCall = view;
        // The debouncing listener collapses rapid repeat taps, so onClick is not called several
        // times for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'mAvatarView'", OpenClassAvatarView.class);
        view = Utils.findRequiredView(source, R.id.view_pdf_no_scroll, "field 'mLayoutPdfNoScroll' and method 'onClick'");
        target.mLayoutPdfNoScroll = view;
        viewPdfNoScroll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLayoutTab'", SlidingTabLayout.class);
        target.mVpOpenClass = Utils.findRequiredViewAsType(source, R.id.vp_open_course, "field 'mVpOpenClass'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OpenClassFragment target = this.target;
        // Clearing target before nulling fields makes every later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutPdf = null;
        target.mBtnAcCall = null;
        target.mAvatarView = null;
        target.mLayoutPdfNoScroll = null;
        target.mLayoutTab = null;
        target.mVpOpenClass = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // stop holding the fragment.
        viewBtnAcCall.setOnClickListener(null);
        viewBtnAcCall = null;
        viewPdfNoScroll.setOnClickListener(null);
        viewPdfNoScroll = null;
    }
}

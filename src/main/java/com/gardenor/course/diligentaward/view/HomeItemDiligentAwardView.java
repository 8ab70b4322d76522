/*
 * Shows a home-page card for the first entry of a DiligentAwardModule. bindData fills the module
 * name and "more" text, hands that entry to the embedded diligentItemView and logs a page-view
 * event. The "more" text and the card root share one click handler, which logs a click and opens
 * the award list page. That handler reads diligentBean, so clicks do nothing until bindData has
 * succeeded at least once.
 */
package com.gardenor.course.diligentaward.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.course.bean.diligentaward.DiligentAwardModule;

import java.util.List;

import app.binding7.HomeDiligentItemBinding;

public class HomeItemDiligentAwardView extends FrameLayout implements View.OnClickListener {


    private HomeDiligentItemBinding binding;
    /**
     * First bean of the most recently bound module. It stays null, which makes onClick a no-op,
     * until a module with a non-empty list has been bound.
     */
    DiligentAwardBean diligentBean;

    public HomeItemDiligentAwardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeItemDiligentAwardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeItemDiligentAwardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        binding = HomeDiligentItemBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        binding.tvModuleMore.setOnClickListener(this);
        binding.llDiligentRoot.setOnClickListener(this);
    }

    /**
     * On a null module or an empty list it returns without touching any view, so the previous
     * binding stays on screen. Every successful call sends a page-view event tagged with the
     * bean's id and status.
     */
    public void bindData(Activity activity, int type, DiligentAwardModule module) {
        if (module == null) {
            return;
        }
        List<DiligentAwardBean> beanList = module.diligentBeanList;
        if (beanList == null || beanList.size() == 0) {
            return;
        }

        diligentBean = module.diligentBeanList.get(0);

        binding.tvModuleName.setText(module.scheduleName);
        binding.tvModuleMore.setText(module.scheduleMore);

        binding.diligentItemView.bind(activity, type, diligentBean);

        DataCollect.onPvEvent(getContext(), "PG_QXJ_HOMEPAGE",
                new Pair<>("scheduleId", diligentBean.id),
                new Pair<>("status", diligentBean.status));
    }

    @Override
    public void onClick(View v) {
        if (diligentBean == null) {
            return;
        }
        DataCollect.onClickEvent(getContext(), "CK_QXJ_VIEWDETAIL",
                new Pair<>("scheduleId", diligentBean.id),
                new Pair<>("status", diligentBean.status));
        PageRouterUtil.openDiligentStudyAwardListActivity(getContext());
    }
}

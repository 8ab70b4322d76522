/*
 * Reuses OpenClassAdapter's rows and only bridges its sign-up callback to the
 * BespokeAdapterListener the page implements.
 */
package com.gardenor.kid.biz.community.adapter;

import android.app.Activity;

import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeAdapter;
import com.gardenor.openclass.adapter.OpenClassAdapter;

import java.util.List;

/**
 * 校园页的公开课列表：一行一节公开课（同上课页的公开课列表），点预约交给页面的约课回调
 */
public class SchoolAdapter extends OpenClassAdapter {

    public SchoolAdapter(Activity activity, List<OpenClassBean> classes) {
        super(activity, classes);
    }

    public void setListener(final BespokeAdapter.BespokeAdapterListener listener) {
        // Each SignUpListener call is forwarded: signUp goes to onAppointClick with the same bean
        // and position, and recommentOrder goes to onScheduleClick with the course.
        setSignUpListener(new SignUpListener() {
            @Override
            public void signUp(OpenClassBean bean, int position) {
                listener.onAppointClick(bean, position);
            }

            @Override
            public void recommentOrder(ScheduleCourListBean.ScheduleCourBean courBean) {
                listener.onScheduleClick(courBean);
            }
        });
    }
}

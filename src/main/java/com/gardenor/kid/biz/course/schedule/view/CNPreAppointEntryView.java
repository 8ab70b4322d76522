/*
 * Builds an entry card from a CourseStateBean.CNPreClassAppoint and reports it to DataCollect
 * twice: a page-view event each time data is set and a click event on each tap, both tagged with
 * the item's bookId. Each constructor inflates the layout and binds the @BindView fields before
 * setData can run. setData keeps the item, and onClick later reads that stored item for the event
 * and for the web page it opens.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.bespoke.bean.CourseStateBean;

/**
 * Entry card that shows the item's cover, title and tip, and opens its jumpUrl as a web page on
 * the /bespoke/CNPreClassReserve route.
 */
public class CNPreAppointEntryView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.rl_cnpre)
    RelativeLayout mRelativeLayout;


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @BindView(R.id.iv_img)
    WebImageView mIvCoverPic;

    /**
     * Set by setData; onClick does nothing while it is null.
     */
    CourseStateBean.CNPreClassAppoint cnPreAppoint;

    public CNPreAppointEntryView(Context context) {
        super(context);
        initView(context);
    }

    public CNPreAppointEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CNPreAppointEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        View.inflate(context, R.layout.cnpre_appoint_entry, this);
        // ButterKnife.bind must follow inflate so the binding finds the ids among the children
        // just added to this view.
        ButterKnife.bind(this);
        mRelativeLayout.setOnClickListener(this);
    }

    public void setData(CourseStateBean.CNPreClassAppoint appoint) {
        if (appoint == null) {
            return;
        }
        // The page-view event fires on every setData call with a non-null item, so setting the
        // same item again logs it again.
        Pair param = new Pair("book_id", appoint.bookId);
        DataCollect.onPvEvent(getContext(),"PG_CTP_1ON1APPOINTED", param);
        cnPreAppoint = appoint;
        mIvCoverPic.loadImage(appoint.coverUrl, R.drawable.course1v1_img_load_fail);
        // A null title or tip keeps whatever text the view already shows, while coverUrl is passed
        // to the image loader as it is.
        if (appoint.cnPreTitle != null) {
            mTvTitle.setText(appoint.cnPreTitle);
        }
        if (appoint.cnTip != null) {
            mTvTip.setText(appoint.cnTip);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_cnpre && cnPreAppoint != null) {
            Pair param = new Pair("book_id", cnPreAppoint.bookId);
            DataCollect.onClickEvent(getContext(), "CK_CTP_1ON1APPOINTED", param);

            // The page gets the item's jumpUrl and the route path, and addShareParamOnEntry is
            // turned off, unlike the banner header which turns it on.
            H5Params params = new H5Params();
            params.url = cnPreAppoint.jumpUrl;
            params.addShareParamOnEntry = false;
            params.routePath = "/bespoke/CNPreClassReserve";
            PageRouterUtil.openWebPage(getContext(), params);
        }
    }
}

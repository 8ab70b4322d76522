/*
 * Lets the user pick a feedback category and returns it to the caller as a result intent. init
 * reads pageType, itemId and childItemId. For pageType 0 it posts to /User/serviceType, and
 * freshUI turns the returned list into checked or unchecked TypeBean rows. On a tap, a category
 * with children opens OpinionChildTypeActivity (request 258). A childless category with a lesson
 * label opens ChooseCourseListActivity (261), and any other category finishes at once. Every path
 * ends in setResultData, which reads mTypeBean, the tapped category that onItemClick stores before
 * any of these pages are opened.
 */
package com.gardenor.account.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gardenor.account.R2;
import com.gardenor.account.adapter.TypeAdapter;
import com.gardenor.account.bean.ServiceCenterBean;
import com.gardenor.kid.bean.ServiceCenterTypeBean;
import com.gardenor.kid.bean.TypeBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;

/**
 * 反馈列表页
 */
public class OpinionTypeActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Server categories in the same order as the adapter rows, so one tap position indexes both.
     */
    private List<ServiceCenterTypeBean> mTypeBeanList;
    private ListView listView;
    private TypeAdapter adapter;
    /**
     * Category last tapped; setResultData takes the parent title and id from it.
     */
    private ServiceCenterTypeBean mTypeBean;


    private int mLastClickPosition = -1;
    /**
     * Only DEFAULT_COMPLAINT_TYPE makes init and refresh request the list.
     */
    private int mPageType = 0;
    private int mItemId = -1;
    private int mChildItemId = -1;

    /**
     * Value of the "pageType" extra that selects the server category list.
     */
    public static final int DEFAULT_COMPLAINT_TYPE = 0 ;

    @Override
    public void init() {
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "选择分类");
        listView = findViewById(R2.id.listView_tousu_type);
        if (getIntent() != null) {
            mPageType = getIntent().getIntExtra("pageType", 0);
            // itemId preselects a top-level row, and childItemId is handed on to the child page to
            // preselect there.
            mItemId = getIntent().getIntExtra("itemId", -1);
            mChildItemId = getIntent().getIntExtra("childItemId", -1);
        }
        startLoadingAnim();
        if (mPageType == DEFAULT_COMPLAINT_TYPE) {
            fetchDefaultComplaintList();
        }
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R2.layout.activity_service_center_type));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while this page is already finishing are ignored.
        if (isFinishing()) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // 258 is the child page. 261 is the course page, reached only for childless
            // categories, so the title stays the parent title alone and childId is -1.
            if (requestCode == 258) {
                dealChildTypeResult(data);
            }else if(requestCode== 261){
                 setResultData("",-1,data.getStringExtra("extra_appoint_id"),data.getLongExtra("extra_s_timestamp",0));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps before the list has loaded, or on an empty list, do nothing.
        if (isFinishing() || mTypeBeanList == null || mTypeBeanList.size() == 0) {
            return;
        }
        mTypeBean = mTypeBeanList.get(position);
        TypeBean clickTypeBean = (TypeBean) adapter.getItem(position);
        if (mTypeBean == null || clickTypeBean == null) {
            return;
        }

        // Sends a Umeng analytics event named "Feedbacklist" with the tapped category title.
        MobclickAgent.onEvent(getApplicationContext(), "Feedbacklist", mTypeBean.title);
        // Unchecks the previously tapped row before checking the new one.
        if (mLastClickPosition != -1) {
            TypeBean lastTypeBean = (TypeBean) adapter.getItem(mLastClickPosition);
            if (lastTypeBean != null) {
                lastTypeBean.isChecked = false;
            }
        }
        clickTypeBean.isChecked = true;

        adapter.notifyDataSetChanged();

        mLastClickPosition = position;

        List<ServiceCenterTypeBean> childItems = mTypeBean.childItems;
        if (childItems == null || childItems.size() == 0) {
            if (clickTypeBean.lessonLabel) {
                startActivityForResult(new Intent(this, ChooseCourseListActivity.class), 261);
            } else {
                // Per setResultData's contract, "" and 0 mean no course and no start time.
                setResultData("",-1,"",0);
            }
        } else {
            Intent intent = new Intent(this, OpinionChildTypeActivity.class);
            // The category is passed as a Serializable extra; the child page reads it back with
            // getSerializableExtra under the same key.
            intent.putExtra("typelistchild", mTypeBean);
            // Lets the child page pre-check the child chosen earlier.
            intent.putExtra("childItemId", mChildItemId);
            startActivityForResult(intent, 258);
        }
    }
    /**
     * 处理2级页面跳转返回的值
     * @param data
     */
    private void dealChildTypeResult(Intent data){
        // Defaults used when the child page returns no extras, which give the parent title alone
        // and childId -1.
        String childTitle = "";
        int childId = -1;
        String appointId="";
        long startTimeStamp = 0;
        if (data != null && data.getExtras() != null) {
            childTitle = data.getExtras().getString("childTitle", "");
            childId = data.getExtras().getInt("childId", -1);
            // Course extras arrive only when the child page went through course selection and
            // copied that page's extras into its result.
            appointId = data.getStringExtra("extra_appoint_id");
            startTimeStamp =data.getLongExtra("extra_s_timestamp",0);
        }
        setResultData( childTitle, childId,appointId,startTimeStamp);
    }

    private void freshUI(List<ServiceCenterTypeBean> typeList) {
        // A null or empty list shows the error hint and leaves the adapter and click listener
        // unset, so onItemClick never runs.
        if (typeList == null || typeList.size() == 0) {
            showDefaultErrorHint();
            return;
        }

        mTypeBeanList = typeList;
        List<TypeBean> list = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            ServiceCenterTypeBean typeBean = typeList.get(i);
            TypeBean bean = new TypeBean();
            List<ServiceCenterTypeBean> childItems = typeBean.childItems;
            // hasChildren is true only for a non-empty child list; a null list counts as none.
            bean.hasChildren = childItems != null && childItems.size() > 0;
            bean.itemId = typeBean.id;
            bean.itemTitle = typeBean.title;
            // Checks the row whose id matches the itemId passed in, e.g. itemId 3 checks the row
            // with id 3.
            bean.isChecked = bean.itemId == mItemId;
            bean.lessonLabel = 1 == typeBean.lessonLabel;
            list.add(bean);
        }
        adapter = new TypeAdapter(list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The click listener is attached only once rows exist.
        listView.setOnItemClickListener(this);
    }

    /**
     * 选择完成，返回结果
     * @param childTitle 二级标题
     * @param childId 二级id
     * @param appointId 课程id,"" 代表没选
     * @param startTimeStamp 开课时间戳 0 代表没有选择
     */
    private void setResultData( String childTitle, int childId,String appointId,long startTimeStamp) {
        Intent intent = new Intent();
        // mTypeBean is always set by onItemClick before any path reaches here.
        String title = mTypeBean.title;
        // 拼装有2级
        if (!TextUtils.isEmpty(childTitle)) {
            // For example, a parent "A" with child "B" gives "A-B"; an empty child title leaves
            // "A".
            title = title + "-" + childTitle;
        }
        intent.putExtra("title", title);
        intent.putExtra("id", mTypeBean.id);
        intent.putExtra("childTitle", childTitle);
        intent.putExtra("childId", childId);
        intent.putExtra("extra_appoint_id",appointId);
        intent.putExtra("extra_s_timestamp",startTimeStamp);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void fetchDefaultComplaintList() {

        // Posts with no body; both callbacks stop the loading animation before showing the list or
        // the error.
        postRequest(ApiConfig.BASE_URL + "/User/serviceType", null, new BizCallback2<BizResponse<ServiceCenterBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }

            @Override
            public void onSuccessBiz(BizResponse<ServiceCenterBean> bizResponse) {
                stopLoadingAnim();
                // A response that arrives but reports failure shows the same error hint as a
                // network error.
                if (!bizResponse.isSuccess()) {
                    showDefaultErrorHint();
                    return;
                }
                freshUI(bizResponse.data.list);
            }
        });
    }

    @Override
    protected void refresh() {
        // Starts the animation and repeats the same request as init.
        super.refresh();
        startLoadingAnim();
        if (mPageType == DEFAULT_COMPLAINT_TYPE) {
            fetchDefaultComplaintList();
        }
    }

    /**
     * Starts this page for a result; it does nothing if the caller is null or finishing. The
     * picked values come back in the caller's onActivityResult under requestCode.
     */
    public static void startActivity(AbsBaseActivity activity, int pageType, int requestCode, int itemId, int childItemId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, OpinionTypeActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("itemId", itemId);
        intent.putExtra("childItemId", childItemId);
        activity.startActivityForResult(intent, requestCode);
    }
}

/*
 * Shows a class's open-class recommendations as a paged list. loadData reads classId and teaId
 * from the fragment arguments, and requestRecommend then fetches the teacher's recommended
 * courses. When that succeeds, the courses go into a list header and the RecommendListener is
 * told. Whether the request succeeds or fails, loadCourses then starts a RecommendTask with this
 * fragment as its callback. refreshScheduleList merges each page into the shared scheduleList,
 * replacing it on the first page and appending to it afterwards. Umeng analytics page timing runs
 * only while the fragment is both resumed and visible to the user.
 */
package com.gardenor.ac.openclass;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.openclass.bean.OpenClassListBean;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.kid.R;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.biz.community.api.CommunityApi;
import com.gardenor.kid.biz.course.schedule.ui.RunningAppointListFragment;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 推荐
 */
public class OpenClassRecommonFragment extends RunningAppointListFragment
{
	
    /**
     * Number of the first page: used as the page type, as the page sent with the recommendation
     * request, and to decide whether a result replaces or extends the list.
     */
    public static final int FIRST_PAGE = 1;
    private String classId;
    private String teaId;
    /**
     * Notified only after a recommendation response with code 1; may stay null.
     */
    private RecommendListener listener;
    /**
     * Recommended courses from the last code-1 response; otherwise it stays null, which
     * refreshScheduleList counts as zero recommendations.
     */
    private List<ScheduleCourBean> courseList;
    /**
     * Title view inside the recommendation header; null until addRecommendHeader runs, so every
     * use checks for null.
     */
    private TextView headerTitle;
    
	@Override
    public void initView(View view) {
    	super.initView(view);
		listView.setCanLoadMore(true); // 设置true即打开下拉加载更多
		listView.setCanRefresh(false); // 设置true 可以上拉刷新
		this.setPageType(FIRST_PAGE);
    }
	
	public void setListener(RecommendListener l)
	{
		this.listener = l;
	}
    
    /**
     * 加载数据
     */
    public void loadData()
    {
    	// 取bundle数据
    	Bundle bundle = getArguments();
    	// Without arguments there are no ids to request with, so the error hint is shown and
    	// nothing is loaded.
    	if(bundle == null)
    	{
    		showErrorHint("网络连接失败", R.drawable.icon_empty_content);
    		return;
    	}
    	this.classId = bundle.getString("classId");
    	this.teaId = bundle.getString("teaId");
    	
    	// The course list is loaded only after this request finishes, from both its success and
    	// error callbacks, so on success the header is added before the course list is requested.
    	requestRecommend();
    }
    
    // 添加推荐的头部
	private void addRecommendHeader(List<ScheduleCourBean> scheduleCourses)
    {
    	// Inflating against listView without attaching lets the header take its layout params from
    	// the list; it is added below through a FrameLayout wrapper.
    	View headerView = LayoutInflater.from(this.mActivity).inflate(R.layout.header_openclass_recom, listView, false);
        TextView teaTitle = (TextView) headerView.findViewById(R.id.tv_tea_title);
        final ListView recommCourseList = (ListView) headerView.findViewById(R.id.my_tea_rec_list);
        this.headerTitle = (TextView)headerView.findViewById(R.id.tv_other_title);
        // With no recommended courses the teacher title is hidden and the nested list gets no
        // adapter, but the header is still added.
        if (ListUtils.isNullOrEmpty(scheduleCourses)) {
            teaTitle.setVisibility(View.GONE);
        } else {
            teaTitle.setVisibility(View.VISIBLE);
            final ScheduleCourseAdapter recomCourseAdapter = new ScheduleCourseAdapter(this.mActivity, scheduleCourses, this, this);
            recommCourseList.setAdapter(recomCourseAdapter);
            recommCourseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                	// Taps on the nested list go to its own adapter, not to this fragment's
                	// onItemClick.
                	recomCourseAdapter.handleItemClick(position, recommCourseList);
                }

            });
        }

        // 添加推荐的头部
        FrameLayout fl = new FrameLayout(this.mActivity);
        fl.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each call adds another header; an earlier one is not removed here.
        this.listView.addHeaderView(fl);
    }
    
    private void requestRecommend()
	{
    	String url = ApiConfig.baseUrl + "/OpenClass/classTeacher";
		// Only page 1 of recommendations is requested, whatever pageIndex is.
		FormRequest bizReq = HttpClient.request(url)
				.param("teaId", teaId)
				.param("userId", AppConfig.userId)
				.param("classId", classId)
				.param("page", FIRST_PAGE + "")
				.tag(this.getClass());
	
		bizReq.execute(new BizCallback<BizResponse<OpenClassListBean>>() {
			@Override
			public void onSuccessBiz(BizResponse<OpenClassListBean> response) {
				// The callback can arrive after the fragment has lost its activity or been
				// detached; then neither the header nor the course list is touched.
				if(mActivity == null || isDetached())
					return;
				
				// A code other than 1 skips the header but still loads the course list below;
				// onErrorBiz also loads the course list on a transport error.
				if(response.code == 1)
				{
					// 处理推荐数据
					OpenClassListBean bean = response.data;
					// The list is kept so that refreshScheduleList can use its size to decide
					// whether to show the empty hint.
					courseList = bean.mScheduleCourBeanList;
					addRecommendHeader(courseList);
					if(listener != null)
						listener.onRecommendLoaded(bean);
				}
				loadCourses(pageIndex);
			}
			@Override
			public void onErrorBiz(int code, String msg) {
				LogUtil.log("openclassrecom", "onErrorBiz :msg "+msg);
				if(mActivity == null || isDetached())
					return;
				loadCourses(pageIndex);
			}
		});
	}
    
    private void loadCourses(int page)
    {
    	// Request id 1001 marks this result when it comes back to onPostExecute.
    	RecommendTask recommendTask = new RecommendTask(mActivity, this, 1001);
		recommendTask.userId = AppConfig.userId;
		recommendTask.classId = classId;
		recommendTask.page = page;
		recommendTask.execute();
    }
    
    @Override
    protected void refreshScheduleList(List<ScheduleCourBean> scheduleCourses){    	
		// Example: 3 recommendations and an empty first page give recommendCnt 3 and courseCnt 0,
		// so no empty hint is shown, the header title is hidden and scheduleList is cleared.
		int recommendCnt = (courseList == null ? 0 : courseList.size());
		int courseCnt = (scheduleCourses == null ? 0 : scheduleCourses.size());
		if(pageIndex == FIRST_PAGE)
		{
			if(courseCnt == 0)
			{
				if(recommendCnt <= 0)
					showErrorHint("暂无可以推荐的课程", R.drawable.icon_empty_content,false);
				if(headerTitle != null)
					headerTitle.setVisibility(View.GONE);
				// An empty first page also empties the list, so earlier courses do not stay.
				if(this.scheduleList != null)
					this.scheduleList.clear();
				return;
			}
			else
			{			
				// A non-empty first page replaces the previous contents; if the list does not
				// exist yet, it is created with the size of this page.
				if(this.scheduleList != null)
				{
					this.scheduleList.clear();
				}else
				{
					this.scheduleList = new ArrayList<ScheduleCourBean>(courseCnt);
				}
			}
		}else{
			// An empty later page is taken as the end, so loading more is switched off and nothing
			// is added.
			if(courseCnt == 0){
				listView.setCanLoadMore(false);
				return;
			}
		}
		// Reached only with at least one course: on page 1 the list was just cleared or created,
		// so this page replaces it; on later pages it is appended.
		this.scheduleList.addAll(scheduleCourses);
    }
    
    @Override
    public void onPostExecute(Object result, int requestCode)
	{
		// Only delegates; OpenClassTeaFragment reaches the base handling through this method.
		super.onPostExecute(result, requestCode);
	}
    
    public void onResume()
    {
    	super.onResume();
    	// Counted on every resume; page timing only starts when the fragment is also visible.
    	MobclickAgent.onEvent(mActivity, "Openclassmainpage", "推荐");
    	if (getUserVisibleHint()){
    		trackPage(true,false);
    	}
    }
    
    public void setUserVisibleHint(boolean isVisibleToUser){
    	super.setUserVisibleHint(isVisibleToUser);
		// While resumed, visibility changes start or end page timing, pairing with onResume and
		// onPause.
		if (isVisibleToUser && isResumed()){
			MobclickAgent.onEvent(this.getActivity().getApplicationContext(), "recommandlistOpenclassmainpage", "推荐课程列表展示次数");
		}
		if (isResumed()){

			trackPage(isVisibleToUser,true);
		}
    }
    
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		super.onItemClick(arg0, arg1, arg2, arg3);
		// The click event is logged after the base click handling has run.
		MobclickAgent.onEvent(this.getActivity().getApplicationContext(), "recommandlistOpenclassmainpage", "课程列表点击次数");
	}


    public void onPause()
    {
	    super.onPause();
	    if (getUserVisibleHint()){
	    	  trackPage(false,false);
	    	}

    }
    
    
     /**
      * Reports page start or end under the fixed name "推荐"; a subclass override changes the name
      * for calls made here.
      */
     public void trackPage(boolean start,boolean fromHint){
		if (start){
				MobclickAgent.onPageStart("推荐");
				
			
		}else{
				MobclickAgent.onPageEnd("推荐");
			
		}
		
	}
    
	/**
	 * Lets a host receive the whole recommendation bean once a code-1 response arrives.
	 */
	public interface RecommendListener
	{
		public void onRecommendLoaded(OpenClassListBean classListBean);
	}
    
    /**
     * Loads one page of recommended courses for the user and class set on its public fields before
     * execute().
     */
    private static class RecommendTask extends BaseAsyncTask<Void, Void, Object>
    {
    	public String userId;
    	public String classId;
    	public int page;
    	
    	public RecommendTask(Activity context, BaseAsyncTask.TaskCallback callback, int taskId)
    	{
    		super(context, callback, taskId);
    	}
    	
		@Override
		protected ScheduleCourListBean doInBackground(Void... params) {
			// 请求课程数据
			ScheduleCourListBean mScheduleCourListBean = null;
			try {
				// A JSONException is printed and null is returned, so the callback receives null
				// for that page.
				mScheduleCourListBean = CommunityApi.requestRecommendCourses(mAppContext, userId, classId, page);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return mScheduleCourListBean;
		}
    }
}

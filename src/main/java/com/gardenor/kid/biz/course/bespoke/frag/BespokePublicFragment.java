/*
 * Base fragment for a course-booking list. It sets up a list with pull-to-refresh and load-more,
 * keeps the filter choices and paging state, runs a background request on a thread pool, and binds
 * the reply to either a teacher list or a small-class list. Subclasses supply the adapter and
 * override onPageRequested, which the refresh listener, the load-more listener, loadData and
 * refreshOrScrollTop all call. requestData checks the adapter and the network before starting the
 * task. Replies come back through onPostExecute, which ends every loading indicator first and then
 * binds the data for result code 1001. Subclasses share the public paging and selection fields
 * directly.
 */
package com.gardenor.kid.biz.course.bespoke.frag;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.common.utils.ParamUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.api.BespokeApi;
import com.gardenor.kid.bean.BookClassInfo;
import com.gardenor.kid.bean.BookTeaBean;
import com.gardenor.kid.bean.CollectTeacherBean;
import com.gardenor.kid.bean.SmallClassBean;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeBaseAdapter;
import com.gardenor.kid.biz.course.bespoke.ui.BespokeTimeActivity;
import com.gardenor.kid.biz.course.bespoke.ui.SearchTeaNameActivity;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.kid.callback.BespokeTabPage;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.course.guide.GuideManager2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * 预约课程页
 */
public class BespokePublicFragment extends AbsNoTitleBaseFragment implements AdapterView.OnItemClickListener,
        WeakHandler.MessageCallback,BespokeTabPage,BaseAsyncTask.TaskCallback {
	private static final String TAG = BespokePublicFragment.class.getName();
	/**
	 * Sentinel meaning "no filter". It is the default for the date, time, skill and sex
	 * selections, and resetFilters restores it.
	 */
	public static final String ALL = "all";

	public TextView dateText, notiText, oumeiText, filterText;
	public View searchTimeView, noResultView;
	private final Handler handler;
	public PtrClassicFrameLayout refreshLayout;
	public ListViewFinal listView;

	public BespokeBaseAdapter adapter;
	public List<SmallClassBean> smallClassList;
	// 无结果
	public ImageView emptyImage;

	public List<BookTeaBean> teacherList = new ArrayList<BookTeaBean>();
	protected List<CollectTeacherBean> collectTeacherList;
	/**
	 * currentPage is 1-based. totalPage stays 0 until a reply arrives, and load-more only advances
	 * while currentPage < totalPage.
	 */
	public int currentPage = 1, totalPage = 0, selectedIndex = 0;

	protected RelativeLayout noCollectLayout;
	protected TextView tipText;

	/**
	 * Each BookClassTask copies these values. bindBookClassInfo overwrites selectedDate and
	 * selectedTime with the server's default time, so later pages query the same slot.
	 */
	public String selectedDate = ALL, selectedTime = ALL, selectedGood = ALL, selectedSex = ALL, selectedAc = "0";
	public int selectedCondition = 0;

	/**
	 * Drives the colour and icon of the filter button through setFilterHighlight. resetFilters
	 * clears it.
	 */
	public boolean filtered = false;
	protected MediaPlayer mediaPlayer = null;

	public String extraHint = "";

    // 是否需要载入数据
	public boolean needsLoad = true;

	public Map<String, String> commonParams = null;

	public BespokePublicFragment() {
		// A WeakHandler that dispatches to handleMsg. Only isNetworkAvailable posts to it.
		handler = new WeakHandler(this);
	}

    Fragment parentFragment;
    public void setParentFragment(Fragment fragment) {
        parentFragment = fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View layout = initLayout(R.layout.activity_bookclasss);
		initView(layout);
		return layout;
	}

	protected void initView(View layout) {
        MainApplication.inst().addListener(this, 0);

		searchTimeView = layout.findViewById(R.id.rl_seach_time);
		searchTimeView.setOnClickListener(this);

		dateText = (TextView) layout.findViewById(R.id.tv_bookClass_date);
		dateText.setCompoundDrawablePadding(DensityUtil.dpToPx(6.0F));

		noResultView = layout.findViewById(R.id.rl_bookClass_noresult);
		notiText = (TextView) layout.findViewById(R.id.tv_bookClass_noti);
		oumeiText = (TextView) layout.findViewById(R.id.tv_book_oumei);
		oumeiText.setOnClickListener(this);
		filterText = (TextView) layout.findViewById(R.id.tv_filter);
		emptyImage = (ImageView) layout.findViewById(R.id.iv_bookClass_nores);

		noCollectLayout = (RelativeLayout) layout.findViewById(R.id.rl_collect_teacher_no_result);
		tipText = (TextView) layout.findViewById(R.id.tv_collectTeacher_NotiContent);

		refreshLayout = (PtrClassicFrameLayout) layout.findViewById(R.id.ptr_rv_layout);
		// Keeps horizontal drags inside the list from being taken as a pull to refresh.
		refreshLayout.disableWhenHorizontalMove(true);

		listView = (ListViewFinal) layout.findViewById(R.id.lv_bookClass_tealist);

		// A pull restarts from page 1. When offline, isNetworkAvailable posts a delayed message
		// whose handler ends the refresh indicator, so the spinner does not hang.
		refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				if (isNetworkAvailable()) {
					currentPage = 1;
					onPageRequested(currentPage);
				}
			}
		});
		// Advances only while pages remain. For example, with totalPage 3, page 3 requests nothing
		// further.
		listView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				if (isNetworkAvailable()) {
					if (currentPage < totalPage) {
						currentPage++;
						onPageRequested(currentPage);
					}
				}
			}
		});

		filterText.setOnClickListener(this);
		listView.setOnItemClickListener(this);
    }


    private String joinWithSpace(String s1, String s2) {
        return new StringBuilder(s1).append(" ").append(s2).toString();
    }

    /**
     * Shows today's label and the current time in the header until the first teacher-list reply
     * replaces it with the server's default slot.
     */
    @Override
	public void initData() {
		super.initData();

		// 设置默认的当天的查询条件
        String date = TimeUtils.getCurrentTime();
        String dimension = TimeUtils.formatNow("今天(EEEE)");
		dateText.setText(joinWithSpace(dimension, date));
		commonParams = ParamUtils.getDefaultParams();
	}

	@Override
	public void loadData() {
		super.loadData();

		// needsLoad becomes false after the first reply to the booking task. From then on, loading
		// just refreshes or scrolls to the top instead of showing the full loading animation.
		if (needsLoad) {
			startLoadingAnim();
			onPageRequested(currentPage);
		} else {
			refreshOrScrollTop();
		}
	}

	@Override
	protected String getNetUnavailableHint() {
		return "未连接到网络,\n连接到网络后即可预约课程啦~";
	}

    protected void onListReady() {
    }

    /**
     * Adds the 10dp divider only when the list has exactly one header view. Calling this again
     * after the spacer is in place adds nothing.
     */
    protected void addHeaderSpacer() {
        TextView headerView = new TextView(getActivity());
        headerView.setHeight(DensityUtil.dpToPx(10.0F));
        headerView.setBackgroundColor(getResources().getColor(R.color.main_line_color));
        if (listView.getHeaderViewsCount() == 1) {
            listView.addHeaderView(headerView, null, false);
        }
    }

    protected void setListAdapter(BespokeBaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
	 * 是否有网络
	 */
	private boolean isNetworkAvailable() {
		// Returns false without posting anything while detached. When offline, it posts message 0
		// after 500 ms, and handleMsg then closes the indicators and shows the disconnected toast.
		if (mActivity != null) {
			if (!NetworkUtils.isConnected(mActivity)) {
				handler.sendEmptyMessageDelayed(0, 500);
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	protected void onFilterClick() {
	}

	/**
	 * Passes the current filters as defaults. Because the activity starts it, the result goes to
	 * the activity's onActivityResult under the given request code.
	 */
	protected void openSearchTeacher(int resultCode, String enterAction) {
        Intent intent = new Intent(mActivity, SearchTeaNameActivity.class);
        intent.putExtra("ea", enterAction);
        intent.putExtra("def_good", selectedGood);
        intent.putExtra("def_sex", selectedSex);
        intent.putExtra("def_ac", selectedAc);
        intent.putExtra("def_condition", selectedCondition);
        mActivity.startActivityForResult(intent, resultCode);
        mActivity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    switch (v.getId()) {
        case R.id.rl_seach_time:
            MobclickAgent.onEvent(mActivity, "Beforeaboutclass", "选择时间");
            MobclickAgent.onEvent(mActivity, "filterclasstime", "列表页点击修改推荐的时间进行筛选时间");
            Intent intent = new Intent(mActivity, BespokeTimeActivity.class);
            // Started from the fragment, so request code 10001 comes back through the fragment's
            // own onActivityResult.
            startActivityForResult(intent, 10001);
            mActivity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
            break;
        case R.id.tv_filter:
            MobclickAgent.onEvent(mActivity, "Beforeaboutclass", "筛选");
            onFilterClick();
            break;
        case R.id.tv_book_oumei:
            // 重新加载
         if (getResources().getString(R.string.reload).equals(oumeiText.getText())) {
             refreshOrScrollTop();
         } else {
             onOumeiClick();
         }
            break;
        default:
            break;
        }
    }
    protected void onOumeiClick() {
    }

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position, long resid) {
		MobclickAgent.onEvent(mActivity, "Toteacherdetailstype", "约课页头像");
		MobclickAgent.onEvent(mActivity, "Aboutclasshead");
		if (NetworkUtils.isConnected(MainApplication.inst())) {
			if (null != teacherList && teacherList.size() > 0) {
				// Subtracts the header count to map the list position to a teacherList index. For
				// example, with one header, position 1 becomes index 0.
				BookTeaBean bt = (BookTeaBean) teacherList.get(position - this.listView.getHeaderViewsCount());
                Intent intent = new Intent(mActivity, TeacherDetailActivity.class);
				intent.putExtra("coll_tea_id", bt.teaId);
				startActivity(intent);
			}
		} else {
			ToastUtils.showNoNetwork(mActivity);
		}
	}

	// 显示空白的提示
	protected void showEmptyHint(String notification, int image) {
		noResultView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		notiText.setText(notification);
		emptyImage.setBackgroundResource(image);
	}

    protected void onCourseZeroHint(boolean isZero, String courseZeroJoinTips) {
    }

    @Override
    public void onPostExecute(Object result, int resultCode) {
        // Drops replies that arrive after the host activity has gone.
        if (mActivity == null || mActivity.isFinishing()) {
            //mActivity 没了
            return;
        }

        // This cleanup runs for every result code, so subclass tasks (which call super first)
        // share it.
        showContent();
        stopLoadingAnim();
        refreshLayout.onRefreshComplete();
        listView.onLoadMoreComplete();
        dismiss(mDialog);
        ToastUtils.hideLoading();
        if (resultCode == BookClassTask.RESULTCODE) {
            // Marks data as loaded for the booking task's code only. A null reply still ends here,
            // showing the failure hint and skipping the guide overlay.
            needsLoad = false;
            BookClassInfo bcResMsg = (BookClassInfo) result;
            if (bcResMsg != null) {
                String type = bcResMsg.type;
                // Type "sc" marks a small-class reply; any other type is treated as a teacher
                // list.
                if (TextUtils.equals("sc", type)) {
                    bindSmallClassInfo(bcResMsg);
                } else {
                    bindBookClassInfo(bcResMsg);
                }
            } else {
                ToastUtils.showLoadFailed(mActivity);
                showEmptyHint("网络异常，获取数据失败，请重试", R.drawable.nowordimg);
                return;
            }
        }
        showGuideOverlay();
    }

    private void bindBookClassInfo(BookClassInfo bcResMsg) {
        // Page 1 replaces the list. On later pages, a trailing hint row (viewType 1) left by the
        // previous page is removed first, so the hint stays at the very end. For example, [t1, t2,
        // hint] plus page 2 becomes [t1, t2, t3, t4], followed by a new hint if the reply asks for
        // one.
        if (currentPage == 1) {
            teacherList.clear();
        } else {
            int lastIndex = teacherList == null ? -1 : teacherList.size() - 1;
            if (lastIndex >= 0) {
                if (teacherList.get(lastIndex).viewType == 1) {
                    teacherList.remove(lastIndex);
                }
            }
        }

        String dayText = null;
        String timeText = null;
        // The server's default time becomes the header text and the selected date and time.
        // AppConfig.bespokeTime stores it as the date, a colon, and the slot code for that time.
        String defaultTime = bcResMsg.defaultTime;
        dayText = TimeUtils.getDayText(defaultTime);
        timeText = TimeUtils.format(defaultTime, "HH:mm");
        dateText.setText(joinWithSpace(dayText, timeText));
        selectedDate = TimeUtils.format(defaultTime, "yyyy-MM-dd");
        selectedTime = timeText;
        AppConfig.bespokeTime = selectedDate + ":" + BespokeUtils.getTimeSlotCode(selectedTime);

        // Code "1" means success. Any other code shows the empty state built from the reply.
        if (TextUtils.equals(bcResMsg.code, "1")) {
            List<BookTeaBean> list = bcResMsg.TeacherList;
            if (null != list) {
                teacherList.addAll(list);

                // The hint row carries only viewType 1 and its text, and it is appended after the
                // teachers.
                if (bcResMsg.isCourseTooLittle) {
                    BookTeaBean oumeiTips = new BookTeaBean();
                    oumeiTips.viewType = 1;
                    oumeiTips.oumeiHintText = bcResMsg.courseTooLittleTips;
                    teacherList.add(oumeiTips);
                }
            }
            showTeacherList(bcResMsg);
        } else {
            showErrorState(bcResMsg);
        }

        onCourseZeroHint(bcResMsg.isCourseZero, bcResMsg.courseZeroJoinTips);
    }

    private void bindSmallClassInfo(BookClassInfo bcResMsg) {
        // The page-1 clear and the append both skip while smallClassList is null.
        if (currentPage == 1 && smallClassList != null) {
            smallClassList.clear();
        }
        if (TextUtils.equals(bcResMsg.code, "1")) {
            if (bcResMsg.smallClassList != null && smallClassList != null) {
                removeExpiredClasses(bcResMsg.smallClassList);
                smallClassList.addAll(bcResMsg.smallClassList);
            }
            showTeacherList(bcResMsg);
            // When nothing is left after merging, the list is hidden and a "small classes all
            // booked" hint is shown.
            if (smallClassList.size() <= 0) {
                listView.setVisibility(View.GONE);
                showErrorHint("当前小班课已经约完");
            }
        } else {
            showErrorState(bcResMsg);
        }

        onCourseZeroHint(bcResMsg.isCourseZero, bcResMsg.courseZeroJoinTips);
    }

    // 从头移除已结束的小班课，遇到第一个未结束的即停止
    void removeExpiredClasses(List<SmallClassBean> smallClassList) {
        // Only leading entries are removed. With end times [past, future, past], only the first
        // entry goes. An end time equal to now counts as still valid.
        ListIterator<SmallClassBean> iterator = smallClassList.listIterator();
        while (iterator.hasNext()) {
            long time = DateUtils.parseMillis(iterator.next().endTime, "yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            if (now - time <= 0) {
                // valid
                break;
            } else {
                // expired
                iterator.remove();
            }
        }
    }

    private void showTeacherList(BookClassInfo bcResMsg) {
        noResultView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        // totalPage comes from each reply. Load-more stays enabled while currentPage < totalPage:
        // for example, page 2 of 3 keeps it on, while page 3 of 3 turns it off.
        totalPage = bcResMsg.totalPageNum;
        refreshLayout.onRefreshComplete();
        listView.onLoadMoreComplete();
        listView.setHasLoadMore(currentPage < totalPage);
        adapter.notifyDataSetChanged();
    }

    private void showErrorState(BookClassInfo bcResMsg) {
        // Only code 203 changes the icon; every other code keeps the default one. The message is
        // courseZeroTips when there are no courses at all, and remindMsg otherwise.
        int iconId = R.drawable.nowordimg;
        String code = bcResMsg.code;
        if (TextUtils.equals(code, "202")) {

        } else if (TextUtils.equals(code, "203")) {
            iconId = R.drawable.icon_empty_content;
        } else if (TextUtils.equals(code, "204")) {

        }
        String content = bcResMsg.isCourseZero ? bcResMsg.courseZeroTips : bcResMsg.remindMsg;
        showEmptyHint(content, iconId);
    }

    /**
	 * 下拉刷新
	 */
	@Override
	protected void doRefresh() {
		super.doRefresh();
		refresh();
	}

    @Override
    public void refresh() {
        // Clears the filters and returns to page 1 before loading, so the reload is unfiltered.
        resetFilters();
        loadData();
    }

    private void resetFilters() {
        filtered = false;
        selectedGood = ALL;
        selectedSex = ALL;
        selectedDate = ALL;
        selectedAc = "0";
        selectedTime = ALL;
        selectedCondition = 0;
        currentPage = 1;
        setFilterHighlight(filtered);
    }

    protected void requestData(String courseType, int currentPage) {
        // Does nothing while no adapter is set. When offline, it shows the no-result view with
        // whatever text it already holds.
        if (adapter != null) {
            adapter.reset();
            if (NetworkUtils.isConnected(mActivity)) {
                startBookClassTask(courseType, currentPage);
            } else {
                stopLoadingAnim();
                refreshLayout.onRefreshComplete();
                listView.onLoadMoreComplete();
                noResultView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A hook that is empty here, so refresh, load-more and the first load request nothing until a
     * subclass overrides it.
     */
    protected void onPageRequested(int currentPage) {
    }

    private void startBookClassTask(String courseType, int currentPage) {
        // The task receives copies of the current selections. Running on THREAD_POOL_EXECUTOR
        // means overlapping requests can complete in any order.
        BookClassTask task = new BookClassTask(mActivity, this, BookClassTask.RESULTCODE);
        task.date = selectedDate;
        task.time = selectedTime;
        task.good = selectedGood;
        task.sex = selectedSex;
        task.ac = selectedAc;
        task.condition = selectedCondition;
        task.courseType = courseType;
        task.userId = AppConfig.userId;
        task.pageNo = currentPage;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

	/**
	 * 刷新或者回到顶部
	 */
	public void refreshOrScrollTop() {
		// If the list is visible, it scrolls to the top and triggers the pull-to-refresh listener.
		// Otherwise it shows a loading toast and requests page 1 directly.
		if (listView.getVisibility() == View.VISIBLE) {
			listView.setSelection(0);
			refreshLayout.autoRefresh();
		} else {
			ToastUtils.showLoading(mActivity);
			currentPage = 1;
			onPageRequested(currentPage);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		dismiss(mDialog);

		MobclickAgent.onPageEnd(BespokePublicFragment.class.getSimpleName());
		MobclickAgent.onPause(getActivity());
		// Resetting the adapter here matches requestData, which also resets it before each
		// request.
		if (adapter != null) {
			adapter.reset();
		}
	}

	@Override
	public void handleMsg(Message msg) {
        if (mActivity == null || mActivity.isFinishing()) {
            //mActivity 没了
            return;
        }

		refreshLayout.onRefreshComplete();
		listView.onLoadMoreComplete();
		ToastUtils.showToast(mActivity, "网络已断开，请重新连接后刷新");
	}

	@Override
	public void onActivated() {
	}

	@Override
	public void onDeactivated() {

	}

	protected void setFilterHighlight(boolean filtered) {
		if (filterText != null) {
			// ARGB colours: orange when filters are active, near-black otherwise. The left icon
			// switches to match.
			filterText.setTextColor(filtered ? 0xFFFFA300 : 0xFF1E1E1E);
			filterText.setCompoundDrawablesWithIntrinsicBounds(
					filtered ? R.drawable.icon_screened : R.drawable.icon_screen, 0, 0, 0);
		}
	}

	/**
	 * A static nested class, so it holds no implicit reference to the fragment. Its result returns
	 * through TaskCallback with RESULTCODE.
	 */
	private static class BookClassTask extends BaseAsyncTask {
        public String date, time, good, sex, ac;
		public String courseType;
		public int pageNo;
		public String userId;
        public int condition;

		public static final int RESULTCODE = 1001;

        @Override
        protected Object doInBackground(Object[] params) {
            return doRequest();
        }

        public BookClassTask(Activity context, TaskCallback callback, int resultCode) {
            super(context, callback, resultCode);
        }

		protected BookClassInfo doRequest(Void... params) {
			BookClassInfo response = null;
			try {
				// The small-class call uses the userId copied into the task. The teacher-list call
				// reads AppConfig.userId when it runs. A JSONException yields null, which
				// onPostExecute treats as a load failure.
				if (!TextUtils.equals(courseType, "sc")) {
					response = BespokeApi.getTeacherList(AppConfig.userId, date, time, good, sex, ac, pageNo,mAppContext,
							courseType,condition);
				} else {
					response = BespokeApi.getSmallClassList(mAppContext, userId, courseType, pageNo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return response;
		}
	}

	/**
	 * 显示引导层
	 */
	protected void showGuideOverlay() {
		// In the welcome or choose state, it shows step 2 anchored on the date text; otherwise it
		// shows step 4.
		if (GuideManager2.getInstance().isWelcomeOrChooseState()) {
			GuideManager2.getInstance().setChooseTimeWindow(getActivity().getWindow()).setShowView(dateText).showStep(2);
		} else {
			GuideManager2.getInstance().setChooseGuideWindow(getActivity().getWindow()).showStep(4);
		}
	}

	@Subscribe
	public void onResumeEvent(String event) {
		// A "resume" string posted on the event bus re-shows the guide, but only after data has
		// loaded.
		if (!TextUtils.isEmpty(event)
				&& TextUtils.equals(event, "resume")
				&& !needsLoad) {
			showGuideOverlay();
		}
	}

	@Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);
		// Registering here and unregistering in onDetach keeps the subscriptions active for the
		// whole attachment, across view re-creation.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
        super.onDetach();
		EventBus.getDefault().unregister(this);
	}
}

/*
 * Shows the second-level teaching materials (units) under one chosen first-level material and
 * applies the user's pick. fillData loads the rows. For the "freeCourse" type it uses an HTTP post
 * handled by fetchList and freshListView. For other types it uses LoadSecListTask, which returns
 * to onPostExecute with task id 1001. mJcSecBeanList and mapChecked are kept as parallel per-row
 * data that the adapter reads. A tap either opens the third-level screen, asks for confirmation in
 * a dialog, or calls handleChangeJc. handleChangeJc either sends a change request through
 * LoadJcSecTask (task id 1002) or writes the choice into AppConstants and posts
 * MaterialChangeEvent, which also closes this screen.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.log.LogHelper;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.basiclib.network.resp.BaseResp;
import com.gardenor.course.bean.event.CourseEvent;
import com.gardenor.kid.R;
import com.gardenor.kid.api.JiaocaiApi;
import com.gardenor.kid.api.ApiService;
import com.gardenor.kid.bean.CourseMaterialListResp;
import com.gardenor.kid.bean.JiaocaiBean;
import com.gardenor.kid.bean.Material;
import com.gardenor.kid.biz.coursedetail.event.MaterialChangeEvent;
import com.gardenor.kid.biz.coursedetail.ui.CourseDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 选择教材第二级
 */
public class SelSecCActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {
    /**
     * Log tag used by the adapter and the two background tasks.
     */
    public static final String TAG = "SelJcActivity";
    /**
     * 二级教材listview
     */
    public ListView mLvJcSec;
    /**
     * 上下文对象
     */
    private Context mContext = this;

    /**
     * One selected flag per list row, read by position in getView. It is rebuilt whenever
     * mJcSecBeanList is replaced, so it must never be shorter than that list. It stays null until
     * the first load succeeds.
     */
    private boolean[] mapChecked = null;

    private JcSecAdapter mAdapter;

    /**
     * The type defaults to "" so the "freeCourse" comparisons and intent extras never see null;
     * the second-level id and name are set on each tap and read later by handleChangeJc.
     */
    private String mStrJcType = "", mSelOneJcID = "", mSelSecJcID = "", mSelSecJcName = "";
    private List<JiaocaiBean> mJcSecBeanList = new ArrayList<JiaocaiBean>();
    /**
     * 课程id
     */
    private String mCourseId;

    /**
     * 老师id
     */
    private String mTeaId;

    /**
     * Created lazily and reused; each showTalkDialog call rebinds the title, message and buttons
     * for the tapped bean.
     */
    private TalkJuniorDialog mDialog;

    /**
     * 判断是否需要显示弹出框原有的H5教材
     */
    private int originSupportH5;
    @Override
    public void setLayout() {
        super.setLayout();

        setContentView(initLayout(R.layout.activity_seljc_sec));
    }

    /**
     * Reads the launch extras; getExtras() is not null-checked, so the screen must be started with
     * extras. The extras must be read here because fillData, run from initData, depends on
     * mStrJcType, mSelOneJcID and mTeaId.
     */
    @Override
    public void init() {
        super.init();
        mStrJcType = getIntent().getExtras().getString("strJcType");
        mStrJcType = mStrJcType == null ? "" : mStrJcType;
        mSelOneJcID = getIntent().getExtras().getString("strOneJcID");
        mLvJcSec = (ListView) findViewById(R.id.lv_jc_sec);
        mCourseId = getIntent().getExtras().getString("courseId");
        initTitle("选择单元");

        mTeaId = getIntent().getStringExtra("teacher_id");
        originSupportH5 = getIntent().getIntExtra("originSupportH5", 0);
        // The footer is added as non-selectable, and only when the global material type is "zx".
        if ("zx".equals(AppConstants.jcType)) {
            View view = LayoutInflater.from(this).inflate(R.layout.wait_for_more_tailer, mLvJcSec, false);
            mLvJcSec.addFooterView(view, null, false);
        }
    }

    @Override
    public void setEventListener() {
        super.setEventListener();

        mLvJcSec.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The footer row's position equals the list size (five beans put the footer at
                // position 5), so taps on it are ignored here.
                if (position >= mJcSecBeanList.size()) {
                    return;
                }

                //选择一级教材后，点击二级教材处理
                final JiaocaiBean bean = mJcSecBeanList.get(position);
                mSelSecJcID = bean.getJcID();
                mSelSecJcName = bean.getJcName();

                // An empty id is treated as bad data, so the user gets a network toast instead of
                // a selection change.
                if (!"".equals(mSelSecJcID)) {
                    // Single choice: clear every flag, then mark only the tapped row before
                    // redrawing.
                    Arrays.fill(mapChecked, false);
                    mapChecked[position] = true;
                    mAdapter.notifyDataSetChanged();

                    //			获取教材是否还有下级菜单 ( 默认 无 、y 有 )
                    if ("y".equals(bean.getIsNext())) { //如果还存在下级目录
                        // The globals are written before the deeper screen starts. This screen
                        // stays open until a MaterialChangeEvent reaches onChangeMaterial.
                        AppConstants.selCourseId = mSelSecJcID;
                        AppConstants.selCourseName = mSelSecJcName;
                        AppConstants.supportH5 = bean.supportH5;
                        Intent intent = new Intent(SelSecCActivity.this, SelThirJCActivity.class);
                        intent.putExtra("strJcType", mStrJcType);
                        intent.putExtra("strOneJcID", mSelOneJcID);
                        intent.putExtra("strSecJcID", mSelSecJcID);
                        intent.putExtra("originSupportH5", originSupportH5);
                        intent.putExtra("teacher_id", mTeaId);
                        startActivity(intent);
                    } else { // 如果无下级目录
                        // The dialog is used only when the bean asks for it given originSupportH5,
                        // and never for free courses. The page-view event logs the old id as
                        // AppConstants.selCourseId holds it at that moment.
                        if (bean.checkNeedShowDialog(originSupportH5)&& !TextUtils.equals(mStrJcType, "freeCourse")) {
                            showTalkDialog(bean);

                            Map<String, String> property = new HashMap<String, String>();
                            property.put("appointid", AppConstants.appointId);
                            property.put("oldcourseid", AppConstants.selCourseId);
                            property.put("newcourseid", bean.jcID);
                            DataCollect.onPvEvent(getApplicationContext(), "PG_CHANGE_MATERIAL", property);
                        } else {
                            handleChangeJc(bean);

                        }
                    }
                } else {
                    PromptManager.showToast(SelSecCActivity.this, "网络连接异常，请稍候再试...");
                }

            }
        });
    }

    /**
     * The "confirm change" action is wired to the negative button and "let me think" to the
     * positive one. Both handlers bail out if the activity is finishing, so a late click touches
     * nothing.
     */
    private void showTalkDialog(final JiaocaiBean bean) {
        if (mDialog == null) {
            mDialog = new TalkJuniorDialog(this);
        }
        mDialog.withTitle("课程修改确认").withMessage(bean.dialogMessage)
            .withTitleColor("#534440").setNegativeButton("确认修改", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isFinishing()) {
                        return;
                    }
                    mDialog.dismiss();
                    // The old id must be captured before handleChangeJc, because its local path
                    // overwrites AppConstants.selCourseId with the new id.
                    String oldCourseId = AppConstants.selCourseId;
                    handleChangeJc(bean);

                    Map<String, String> property = new HashMap<String, String>();
                    property.put("appointid", AppConstants.appointId);
                    property.put("oldcourseid", oldCourseId);
                    property.put("newcourseid", bean.jcID);
                    DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CONFIRM", property);
                }
            }).setPositiveButton("我再想想", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isFinishing()) {
                        return;
                    }
                    mDialog.dismiss();
                    Map<String, String> property = new HashMap<String, String>();
                    property.put("appointid", AppConstants.appointId);
                    property.put("oldcourseid", AppConstants.selCourseId);
                    property.put("newcourseid", bean.jcID);
                    DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CANCEL", property);
                }
            });
        mDialog.show();
    }

    /**
     * Two paths. In course-manager entry, the change goes to the server via LoadJcSecTask and the
     * result arrives in onPostExecute as task 1002; this path uses mSelSecJcID, not the bean, so a
     * null bean does not stop it. Otherwise the choice is stored only in AppConstants.
     */
    private void handleChangeJc(JiaocaiBean bean) {
        if ("courmanager".equals(AppConstants.jcEntry)) {
            new LoadJcSecTask(this, mSelOneJcID, mSelSecJcID, this, 1002).execute(new Void[0]);
        } else {
            if (bean == null) {
                return;
            }
            AppConstants.selCourseId = mSelSecJcID;
            AppConstants.selCourseName = mSelSecJcName;
            // Clearing the sub-course fields and setting the level to "sec" records that the
            // selection ends at this second level.
            AppConstants.selSubCourseId = "";
            AppConstants.selCourseFinish = bean.finish ? 1 : 0;
            AppConstants.selSubCourseName = "";
            AppConstants.selJcLevel = "sec";
            AppConstants.jcType = mStrJcType;
            AppConstants.supportH5 = bean.supportH5;//切换H5教材
            finish();
            // Posting also reaches this activity's own onChangeMaterial, which calls finish again
            // after the call above.
            EventBus.getDefault().post(new MaterialChangeEvent());
        }
    }

    @Override
    public void initData() {
        super.initData();
        fillData();
    }

    /**
     * Starts the loading animation, then picks the source by type. refresh calls this too, so a
     * retry reloads from the same source.
     */
    private void fillData() {
        startLoadingAnim();
        if (TextUtils.equals(mStrJcType, "freeCourse")) {
            fetchList();
        } else {
            new LoadSecListTask(this, mSelOneJcID, mStrJcType, this, 1001, mTeaId).execute(new Void[0]);
        }
    }

    /**
     * Sends the user id and appointment id from the globals, and casts the success object to
     * BaseResp<CourseMaterialListResp>.
     */
    private void fetchList() {
        Map map = new HashMap<>();
        map.put("userId", AppConstants.userId);
        map.put("appointId", AppConstants.appointId);
        postRequest(ApiConfig.apiUrl + "/Experience/getCourseList", map, new BizCallback() {

            @Override
            public void onSuccessBiz(Object o) {
                handleCourseList((BaseResp<CourseMaterialListResp>)o);
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                showDefaultErrorHint();
            }

            public void handleCourseList(BaseResp<CourseMaterialListResp> resp) {
                if (resp.data != null) {
                    // The server title replaces "选择单元" even when the list turns out empty.
                    initTitle(resp.data.title);
                }
                // A null or empty list shows the error hint instead of an empty list; the loading
                // animation is stopped here only on the success branch.
                if (resp.data == null || resp.data.list == null || resp.data.list.size() == 0) {
                    showDefaultErrorHint();
                } else {
                    stopLoadingAnim();
                    freshListView(resp.data.list);
                }

            }
        });
    }

    @Override
    protected void refresh() {
        fillData();
    }

    /**
     * Converts server Material rows into JiaocaiBean rows, turning each numeric courseId into its
     * string form. Unlike task 1001, selection here is matched against the courseId launch extra,
     * not AppConstants.selCourseId. Example: rows [id 7, null, id 9] with mCourseId "9" give two
     * beans and mapChecked [false, true, false].
     */
    private void freshListView(List<Material> list) {
        ArrayList<JiaocaiBean> beanList = new ArrayList<JiaocaiBean>();
        int size = list.size();
        // Sized from the raw list, and indexed by position in beanList, since null entries are
        // left out of beanList.
        mapChecked = new boolean[size];
        for (int i = 0; i < size; i++) {
            Material material = list.get(i);
            if (material != null) {
                //课程ID与当前课程相同则选中
                mapChecked[beanList.size()] = TextUtils.equals(mCourseId, "" + material.courseId);
                JiaocaiBean bean = new JiaocaiBean();
                bean.setJcID("" + material.courseId);
                bean.setJcNameCn(material.courseName);
                bean.setCourseNameEn(material.courseNameEn);
                bean.setJcName(material.courseName);
                bean.setCourseNameEn(material.courseNameEn);
                beanList.add(bean);
            }
        }
        // The list, flags and a new adapter are all replaced together so the adapter never reads
        // flags from an older load.
        mJcSecBeanList = beanList;
        mAdapter = new JcSecAdapter();
        mLvJcSec.setAdapter(mAdapter);
    }

    /**
     * Receives both task results on the UI side; nothing is touched once the activity is
     * finishing.
     */
    @Override
    public void onPostExecute(Object object, int taskId) {
        if (this.isFinishing()) return;

        stopLoadingAnim();

        if (taskId == 1001) {
            @SuppressWarnings("unchecked")
            ArrayList<JiaocaiBean> arrList = (ArrayList<JiaocaiBean>)object;
            // The task returns null on any exception, which sends the user to the error screen.
            if (arrList == null) {
                PromptManager.toPostErrorActivity(mContext); //显示错误信息
            } else {
                //				新增元素
                mJcSecBeanList = arrList;
                int size = mJcSecBeanList.size();
                mapChecked = new boolean[size];
                for (int i = 0; i < size; i++) { //每个课程是否被选中，若课程ID相等则选中
                    // Here rows are checked against the global selection, so
                    // AppConstants.selCourseId must be non-null or equals throws.
                    mapChecked[i] = AppConstants.selCourseId.equals(mJcSecBeanList.get(i).getJcID());
                }

                mAdapter = new JcSecAdapter();
                mLvJcSec.setAdapter(mAdapter);
            }
        }

        if (taskId == 1002) {
            ApiResponse resp = (ApiResponse)object;
            if (resp == null) {
                PromptManager.toPostErrorActivity(mContext); //显示错误信息
            } else {
                // Code 1 means the server accepted the change. The screen closes, changed flags
                // are set, the entry mode and appointment id are cleared, and both this screen's
                // MaterialChangeEvent and course event 10001 are posted. Any other code only shows
                // the server message and keeps the screen open.
                if (resp.code == 1) {
                    PromptManager.showToast(this, resp.msg);
                    //关闭当前界面
                    finish();
                    AppConstants.courseChanged = true;
                    AppConstants.materialChanged = true;
                    AppConstants.jcEntry = "";
                    AppConstants.appointId = "";
                    EventBus.getDefault().post(new MaterialChangeEvent());
                    CourseDetailActivity.postCourseDetail(new CourseEvent(10001));
                } else {
                    PromptManager.showToast(this, resp.msg);
                }
            }
        }
    }

    /**
     * Closes the screen whenever any material change is posted, including one from a deeper
     * selection screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onChangeMaterial(MaterialChangeEvent event){
        finish();
    }

    /**
     * Opts this screen into event bus subscription, which onChangeMaterial depends on.
     */
    @Override protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is keyed by the class simple name, and onPause closes the same page name.
        MobclickAgent.onPageStart(SelSecCActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SelSecCActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    /**
     * Reads the outer list and flags directly, and is recreated on every load. getItem returns the
     * row's id string, and every item id is 0.
     */
    private class JcSecAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mJcSecBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return mJcSecBeanList.get(position).getJcID();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JiaocaiBean bean = mJcSecBeanList.get(position);
            ViewHolder viewHolder = null;
            // Only a recycled RelativeLayout is reused, since only inflated rows carry a
            // ViewHolder tag.
            if (convertView != null && (convertView instanceof RelativeLayout)) {
                viewHolder = (ViewHolder)convertView.getTag();
            } else {
                LogHelper.d(TAG, "创建新的view对象,getview:" + position);

                convertView = View.inflate(getApplicationContext(), R.layout.item_activity_seljcsec, null);

                viewHolder = new ViewHolder();
                viewHolder.tvSecName = (TextView) convertView.findViewById(R.id.tv_seljc_secname);
                viewHolder.tvSecNameCn = (TextView) convertView.findViewById(R.id.tv_seljc_secname_cn);
                viewHolder.cbSelect = (ImageView) convertView.findViewById(R.id.cb_selsecjc_Item);
                viewHolder.tvCourseFlag = (TextView) convertView.findViewById(R.id.course_flag);
                viewHolder.ivNext = convertView.findViewById(R.id.iv_secjc_next);
                viewHolder.line = convertView.findViewById(R.id.line);
                viewHolder.ivSeal = (ImageView) convertView.findViewById(R.id.iv_seal);

                convertView.setTag(viewHolder);
            }

            viewHolder.tvSecName.setText(bean.getJcNameCn());
            viewHolder.tvSecNameCn.setText(bean.getCourseNameEn());
            
            // The tick is shown through the image's selected state, and every bound property is
            // reset on each call because row views are recycled.
            viewHolder.cbSelect.setVisibility(View.VISIBLE);
            if (mapChecked[position]) {
                viewHolder.cbSelect.setSelected(true);
            } else {
                viewHolder.cbSelect.setSelected(false);
            }

            // A finished course shows the done seal even if it is also appointed.
            if (bean.finish) {
                viewHolder.ivSeal.setImageResource(R.drawable.icon_seal_done);
                viewHolder.ivSeal.setVisibility(View.VISIBLE);
            } else if (bean.appoint) {
                viewHolder.ivSeal.setImageResource(R.drawable.icon_seal_appoint);
                viewHolder.ivSeal.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivSeal.setVisibility(View.INVISIBLE);
            }

            // The divider is hidden on the last data row only.
            if (position == mJcSecBeanList.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

    }

    /**
     * Caches one row's view lookups so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvSecName;
        TextView tvSecNameCn;
        ImageView cbSelect;
        TextView tvCourseFlag;
        View ivNext;
        View line;
        ImageView ivSeal;
    }

    /**
     * Static so the task keeps only the ids it needs. It fetches the second-level list off the UI
     * thread using the base task's cookieStore.
     */
    private static class LoadSecListTask extends BaseAsyncTask {

        private String oneJcId;
        private String jcType;
        private String teaId;

        public LoadSecListTask(Activity context, String oneJcId, String jcType, BaseAsyncTask.TaskCallback taskCallback, int taskId, String teaId) {
            super(context, taskCallback, taskId);
            this.oneJcId = oneJcId;
            this.jcType = jcType;
            this.teaId = teaId;
        }
        @Override
        protected Object doInBackground(Object[] params) {
            return requestSecList();
        }
        protected List<JiaocaiBean> requestSecList(Void... voids) {
            List<JiaocaiBean> result = null;
            try {
                result = JiaocaiApi.getSecJcList(AppConstants.userId, oneJcId, jcType, teaId, cookieStore);
            } catch (Exception e) {
                // Any failure is logged and null is returned, which onPostExecute turns into the
                // error screen.
                LogUtil2.e(TAG, "二级教材数据获取错误的原因为...  " + e.toString());
            }
            return result;
        }
    }

    /**
     * Sends the selection change for the current appointment to the server, with task id 1002 in
     * this screen.
     */
    private static class LoadJcSecTask extends BaseAsyncTask {

        private String oneJcId;
        private String secJcId;

        public LoadJcSecTask(Activity context, String oneJcId, String secJcId, BaseAsyncTask.TaskCallback taskCallback, int taskId) {
            super(context, taskCallback, taskId);
            this.oneJcId = oneJcId;
            this.secJcId = secJcId;
        }
        @Override
        protected Object doInBackground(Object[] params) {
            return requestChangeJc();
        }
        protected ApiResponse requestChangeJc(Void... voids) {
            ApiResponse response = null;
            try {
                // The appointment and user ids are read from the globals when the task runs, not
                // when it is created.
                String appointId = AppConstants.appointId;
                // The second-level id is sent both as the second-level id and as the sub-course
                // id.
                String subCourseId = secJcId;
                String userId = AppConstants.userId;
                response = ApiService.changeSecJc(appointId, oneJcId, secJcId, subCourseId, cookieStore, userId);
            } catch (Exception e) {
                LogUtil2.e(TAG, "修改二级教材时错误的原因为...  " + e.toString());
            }
            return response;
        }
    }
}

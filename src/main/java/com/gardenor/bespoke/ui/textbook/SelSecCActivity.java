/*
 * Lets the user pick a second-level material (unit) for a booked course and then applies that
 * choice. The rows come from one of two sources, chosen by the strJcType extra: a POST to
 * /Experience/getCourseList for "freeCourse", or LoadSecListTask otherwise, whose result reaches
 * onPostExecute with request code 1001. Both paths fill mJcSecBeanList and the parallel mapChecked
 * flags, then set a new JcSecAdapter. A row tap does one of three things: opens SelThirJCActivity
 * for a deeper level, shows a confirmation or notice dialog, or calls handleChangeJc.
 * handleChangeJc either writes the choice into the shared AppState and posts ChangeMaterialEvent,
 * or sends it to the server through ChangeCourseTask (request code 1002). Any ChangeMaterialEvent
 * that arrives closes this screen.
 */
package com.gardenor.bespoke.ui.textbook;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.bespoke.bean.ChangeMaterialEvent;
import com.gardenor.bespoke.bean.CourseMaterialListResp;
import com.gardenor.bespoke.bean.JiaocaiBean;
import com.gardenor.kid.bean.bean.Material;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.gardenor.bespoke.dao.SelectCourseDao;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;
import result.ApiResult;
import com.gardenor.basiclib.network.resp.BizResponse;
import bridge.BridgeEvent;
import com.gardenor.basiclib.network.callback.BizCallback2;
import app.res.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约课,二级分类
 */
@Route(path = "/bespoke/SelSecC")
public class SelSecCActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.Callback2 {

    /**
     * Tag used by LogUtils in getView and by LogUtil in both background tasks; its text differs
     * from the class name.
     */
    public static final String TAG = "SelJcActivity";
    // 国际商务课
    public static final String INTERNATIONAL_BUSINESS = "1481621";
    /**
     * Refers to this same activity; used by the Umeng calls and the error prompts.
     */
    private Context mContext = this;
    public ListView mLvJcSec;// 用来显示二级的listview
    /**
     * Selection flags matched to mJcSecBeanList by index and read by getView; a tap on a row with
     * a non-empty id leaves only that row true. The array is rebuilt whenever the list is
     * replaced, and in the free-course path it is sized to the raw response, so it can be longer
     * than the list.
     */
    private boolean[] mapChecked = null;
    /**
     * Both dialogs are created on first use and then reused, so repeated taps rebind the same
     * instance rather than stacking new ones.
     */
    private TalkJuniorDialog mDialog;
    private TalkJuniorDialog mLevelKDialog;
    private JcSecAdapter mAdapter;
    /**
     * mSelSecJcID and mSelSecJcName hold the last tapped row and are read by handleChangeJc and
     * ChangeCourseTask, so a tap must set them before a change is applied. mTeaId stays null when
     * no teacher_id extra is given.
     */
    private String mStrJcType = "", mSelOneJcID = "", mSelSecJcID = "", mSelSecJcName = "", mTeaId;
    private List<JiaocaiBean> mJcSecBeanList = new ArrayList<>();
    private String mCourseId;
    private boolean mIsFromModify = false;// 是否是从修改预约课程列表跳转过来的
    private int originSupportH5;// 原始老师是否支持h5
    private int isLevelKTeacher;// 要修改的老师是否是等级老师

    /**
     * Reads the launch extras and adds any footer. getExtras() is dereferenced directly, so the
     * activity must be started with an extras bundle.
     */
    @Override
    public void init() {
        super.init();
        mStrJcType = getIntent().getExtras().getString("strJcType");
        // Normalises a missing type to "", so the value handed to LoadSecListTask, the next screen
        // and AppState.materialType is never null.
        mStrJcType = mStrJcType == null ? "" : mStrJcType;
        mSelOneJcID = getIntent().getExtras().getString("strOneJcID");
        mLvJcSec = (ListView) findViewById(R2.id.lv_jc_sec);
        mCourseId = getIntent().getExtras().getString("courseId");
        initTitle("选择单元");
        mTeaId = getIntent().getStringExtra("teacher_id");
        originSupportH5 = getIntent().getIntExtra("originSupportH5", 0);
        isLevelKTeacher = getIntent().getIntExtra("isLevelKTeacher", 0);
        mIsFromModify = getIntent().getBooleanExtra("isFromModify", false);
        // 国际商务课
        if (TextUtils.equals(AppState.materialType, "zy") && TextUtils.equals(mSelOneJcID, INTERNATIONAL_BUSINESS)) {
            // Added only when the global material type is "zy" and the first-level id equals
            // INTERNATIONAL_BUSINESS; the footer is not selectable.
            View foot = LayoutInflater.from(this).inflate(R2.layout.layout_fotter_international_business, mLvJcSec, false);
            mLvJcSec.addFooterView(foot, null, false);
        }

        // 直播课兼容
        if (TextUtils.equals(AppState.materialType, "zx")) {
            // The two footer conditions test different materialType values, so at most one footer
            // is ever added.
            View foot = LayoutInflater.from(this).inflate(R2.layout.wait_for_more_tailer, mLvJcSec, false);
            mLvJcSec.addFooterView(foot, null, false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        fillData();
    }

    /**
     * Starts the loading animation and picks the data source. refresh also calls this, so a retry
     * repeats the same choice. The non-free path delivers its list to onPostExecute under request
     * code 1001.
     */
    private void fillData() {
        startLoadingAnim();
        if (TextUtils.equals(mStrJcType, "freeCourse")) {
            fetchList();
        } else {
            new LoadSecListTask(this, mSelOneJcID, mStrJcType, this, 1001, mTeaId).execute();
        }

    }

    /**
     * Sends userId and appointId from AppState. When data is present, the reply's title replaces
     * the "选择单元" title set in init, even if the list turns out empty.
     */
    private void fetchList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppState.userId);
        map.put("appointId", AppState.appointId);
        postRequest(ApiConfig.baseUrl + "/Experience/getCourseList", map, new BizCallback2<BizResponse<CourseMaterialListResp>>() {
            @Override
            public void onSuccessBiz(BizResponse<CourseMaterialListResp> result) {
                if (result.data != null) {
                    initTitle(result.data.title);
                }

                // An absent or empty list shows the error hint and returns before stopLoadingAnim
                // runs and before any adapter is set.
                if (result.data == null || result.data.list == null || result.data.list.size() == 0) {
                    showDefaultErrorHint();
                    return;
                }

                stopLoadingAnim();
                freshListView(result.data.list);
            }

            @Override
            public void onErrorBiz(int code, String message) {
                showDefaultErrorHint();
            }
        });
    }

    /**
     * Turns the response into JiaocaiBean rows and skips null items. Only the id and the names are
     * copied, so fields such as finish, appoint, isNext and supportH5 are not set here.
     */
    private void freshListView(List<Material> result) {
        List<JiaocaiBean> secList = new ArrayList<>();
        int size = result.size();
        mapChecked = new boolean[size];
        for (int i = 0; i < size; i++) {
            Material listBean = result.get(i);
            if (listBean == null) {
                continue;
            }
            // Indexing by secList.size() keeps the flags aligned with the compacted list. Example:
            // items [id 5, null, id 7] with courseId "7" give rows [5, 7] and flags [false, true,
            // false]; the third flag is never read because getCount is 2.
            mapChecked[secList.size()] = TextUtils.equals(mCourseId, listBean.courseId + "");
            JiaocaiBean item = new JiaocaiBean();
            // The id is stored as its string form, matching the string comparisons used by the
            // click handler and onPostExecute.
            item.setJcID(listBean.courseId + "");
            item.setJcNameCn(listBean.courseName);
            item.setCourseNameEn(listBean.courseNameEn);
            item.setJcName(listBean.courseName);
            item.setCourseNameEn(listBean.courseNameEn);
            secList.add(item);
        }

        mJcSecBeanList = secList;
        mAdapter = new JcSecAdapter();
        mLvJcSec.setAdapter(mAdapter);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R2.layout.activity_seljc_sec));
    }

    @Override
    public void setEventListener() {
        super.setEventListener();

        mLvJcSec.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer views sit after the data rows, so taps on them fall past the list
                // size and are ignored here.
                if (position >= mJcSecBeanList.size()) {
                    return;
                }

                final JiaocaiBean bean = mJcSecBeanList.get(position);
                mSelSecJcID = bean.getJcID();
                mSelSecJcName = bean.getJcName();
                // An empty id is treated as a failed load: only a network toast appears and
                // nothing is selected.
                if (!"".equals(mSelSecJcID)) {
                    // Clears every flag before setting the tapped one, so the list behaves as a
                    // single choice.
                    Arrays.fill(mapChecked, false);
                    mapChecked[position] = true;
                    mAdapter.notifyDataSetChanged();
                    // 如果有下级，跳转下级界面
                    if ("y".equals(bean.getIsNext())) {
                        // 存储已选项
                        AppState.materialSubId = mSelSecJcID;
                        AppState.materialSubName = mSelSecJcName;
                        AppState.materialSupportH5 = bean.supportH5;
                        // The deeper screen gets every launch extra this screen read, plus the
                        // tapped id. This screen is not finished, so it stays underneath.
                        Intent intent = new Intent(SelSecCActivity.this, (SelThirJCActivity.class));
                        intent.putExtra("strJcType", mStrJcType);
                        intent.putExtra("strOneJcID", mSelOneJcID);
                        intent.putExtra("strSecJcID", mSelSecJcID);
                        intent.putExtra("originSupportH5", originSupportH5);
                        intent.putExtra("isLevelKTeacher", isLevelKTeacher);
                        intent.putExtra("isFromModify", mIsFromModify);
                        intent.putExtra("teacher_id", mTeaId);
                        startActivity(intent);
                    } else if (bean.checkNeedShowDialog(originSupportH5) && !TextUtils.equals(mStrJcType, "freeCourse")) {
                        showTalkDialog(bean);
                        Map<String, String> map = new HashMap<>();
                        map.put("appointid", AppState.appointId);
                        // oldcourseid is read here, while AppState.materialSubId still holds the
                        // current material.
                        map.put("oldcourseid", AppState.materialSubId);
                        map.put("newcourseid", bean.jcID);
                        DataCollect.onPvEvent(getApplicationContext(), "PG_CHANGE_MATERIAL", map);
                    } else if (bean.canShowLevelKDialog(isLevelKTeacher)) {
                        showLevelKDialog(bean);
                    } else {
                        // When no dialog is needed, the change is applied at once.
                        handleChangeJc(bean);
                    }
                } else {
                    PromptManager.showToast(SelSecCActivity.this, "网络连接异常，请稍候再试...");
                }
            }
        });
    }

    /**
     * Shows bean.levelKTips with a single dismiss button. The isFinishing check stops the click
     * from touching the dialog of a closing activity.
     */
    private void showLevelKDialog(final JiaocaiBean bean) {
        if (mLevelKDialog == null) {
            mLevelKDialog = new TalkJuniorDialog(this);
        }
        mLevelKDialog.withMessage(bean.levelKTips).setPositiveButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinishing()) {
                    return;
                }
                mLevelKDialog.dismiss();
            }
        });
        mLevelKDialog.show();
    }

    /**
     * Asks for confirmation using bean.dialogMessage. The confirming action sits on the negative
     * button and the cancel on the positive one, and each button logs its own event with the same
     * three keys.
     */
    private void showTalkDialog(final JiaocaiBean bean) {
        if (mDialog == null) {
            mDialog = new TalkJuniorDialog(this);
        }
        mDialog.withTitle("课程修改确认")
                .withMessage(bean.dialogMessage)
                .withTitleColor("#534440")
                .setNegativeButton("确认修改", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (isFinishing()) {
                            return;
                        }
                        mDialog.dismiss();
                        // Reads the current id before handleChangeJc runs, because in the student
                        // path it overwrites AppState.materialSubId; reading it afterwards would
                        // log the new id as the old one.
                        String oldCourseId = AppState.materialSubId;
                        handleChangeJc(bean);
                        Map<String, String> map = new HashMap<>();
                        map.put("appointid", AppState.appointId);
                        map.put("oldcourseid", oldCourseId);
                        map.put("newcourseid", bean.jcID);
                        DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CONFIRM", map);
                    }

                }).setPositiveButton("我再想想", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFinishing()) {
                    return;
                }
                mDialog.dismiss();
                // Cancelling only dismisses and logs; no AppState field changes.
                Map<String, String> map = new HashMap<>();
                map.put("appointid", AppState.appointId);
                map.put("oldcourseid", AppState.materialSubId);
                map.put("newcourseid", bean.jcID);
                DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CANCEL", map);
            }

        });

        mDialog.show();
    }

    /**
     * Applies the selection in one of two ways, chosen by AppState.entrance. With "courmanager"
     * the ids go to the server through ChangeCourseTask and the outcome arrives in onPostExecute
     * as request code 1002. Otherwise the choice is written straight into AppState and
     * ChangeMaterialEvent is posted. It reads mSelOneJcID and mSelSecJcID, so it must run after a
     * tap has set them.
     */
    private void handleChangeJc(JiaocaiBean bean) {
        if ("courmanager".equals(AppState.entrance)) {
            // 助教修改教材
            new ChangeCourseTask(this, mSelOneJcID, mSelSecJcID, this, 1002).execute();
        } else {
            // The null check guards only the local path; the server path never reads bean.
            if (bean == null) {
                return;
            }
            // 学员修改教材
            AppState.materialSubId = mSelSecJcID;
            AppState.materialSubName = mSelSecJcName;
            // Resets courseNameEn and courseExtra to "" instead of keeping the previous material's
            // values.
            AppState.courseNameEn = "";
            // A finished row is stored as 1, any other row as 0.
            AppState.materialLearnt = bean.finish ? 1 : 0;
            AppState.courseExtra = "";
            // A change made here is recorded as selection level "sec".
            AppState.materialSelectLevel = "sec";
            // materialType takes this screen's type, which is "freeCourse" for the free-course
            // path.
            AppState.materialType = mStrJcType;
            AppState.materialSupportH5 = bean.supportH5;
            // Every ChangeMaterialEvent subscriber is notified, this activity included through
            // onChangeMaterial.
            finish();
            EventBus.getDefault().post(new ChangeMaterialEvent());
        }

    }

    /**
     * 左右结构二级分类
     */
    private class JcSecAdapter extends BaseAdapter {

        /**
         * Holds the row last bound by getView; it is shared across calls, so it only reflects the
         * current getView.
         */
        JiaocaiBean bean;

        @Override
        public int getCount() {
            return mJcSecBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return mJcSecBeanList.get(position).getJcID();
        }

        /**
         * Every row reports id 0, so the id argument of onItemClick cannot identify a row; the
         * click handler uses position instead.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SecItemHolder holder;
            bean = mJcSecBeanList.get(position);

            // A recycled view is reused only if it is a RelativeLayout; any other view gets a
            // fresh inflate and a new holder.
            if (convertView != null && convertView instanceof RelativeLayout) {
                holder = (SecItemHolder) convertView.getTag();
            } else {
                LogUtils.i(TAG, "创建新的view对象,getview:" + position);
                convertView = View.inflate(getApplicationContext(), R2.layout.item_activity_seljcsec, null);
                holder = new SecItemHolder();
                holder.nameCn = (TextView) convertView.findViewById(R2.id.tv_seljc_secname);
                holder.nameEn = (TextView) convertView.findViewById(R2.id.tv_seljc_secname_cn);
                holder.checkBox = (ImageView) convertView.findViewById(R2.id.cb_selsecjc_Item);
                holder.courseFlag = (TextView) convertView.findViewById(R2.id.course_flag);
                holder.nextArrow = convertView.findViewById(R2.id.iv_secjc_next);
                holder.divider = convertView.findViewById(R2.id.line);
                holder.sealImage = (ImageView) convertView.findViewById(R2.id.iv_seal);
                convertView.setTag(holder);
            }

            holder.nameCn.setText(bean.getJcNameCn());
            holder.nameEn.setText(bean.getCourseNameEn());
            // Each visibility and selection is set in both arms of every branch, because a
            // recycled row still carries the state of the row it last showed.
            holder.checkBox.setVisibility(View.VISIBLE);

            if (mapChecked[position]) {
                holder.checkBox.setSelected(true);
            } else {
                holder.checkBox.setSelected(false);
            }

            // finish takes precedence over appoint, so a row that is both shows only the done
            // seal. INVISIBLE keeps the seal's space so the row layout does not shift.
            if (bean.finish) {
                holder.sealImage.setImageResource(R2.drawable.icon_seal_done);
                holder.sealImage.setVisibility(View.VISIBLE);
            } else if (bean.appoint) {
                holder.sealImage.setImageResource(R2.drawable.icon_seal_appoint);
                holder.sealImage.setVisibility(View.VISIBLE);
            } else {
                holder.sealImage.setVisibility(View.INVISIBLE);
            }

            // Only the last data row hides its divider.
            if (position == mJcSecBeanList.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

    }

    /**
     * Caches a row's child views on the row through setTag, so getView avoids repeated
     * findViewById calls. courseFlag and nextArrow are looked up but never written by the adapter.
     */
    static class SecItemHolder {
        public TextView courseFlag; // 课程标签字段
        public TextView nameCn; // 中文名称
        public TextView nameEn; // 英文字段
        public ImageView checkBox; // 单选框
        public View nextArrow; // 下一级指示符号
        public View divider; // 底部分割线
        public ImageView sealImage; // 已完成 已预约
    }

    /**
     * Closes this screen whenever any ChangeMaterialEvent is posted; delivery happens on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMaterial(ChangeMaterialEvent event) {
        finish();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * onPageStart here and onPageEnd in onPause use the same simple class name, so the Umeng page
     * tracking pairs up.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(SelSecCActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SelSecCActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void refresh() {
        fillData();
    }

    /**
     * Receives results from both background tasks and tells them apart by requestCode. The
     * isFinishing guard drops results that arrive after the screen has begun closing.
     */
    @Override
    public void onPostExecute(Object result, int requestCode) {
        if (isFinishing()) {
            return;
        }

        stopLoadingAnim();

        // 二级教材
        if (requestCode == 1001) {
            // A null list means the fetch threw in LoadSecListTask, so the user is sent to the
            // error screen.
            List<JiaocaiBean> secList = (ArrayList<JiaocaiBean>) result;
            if (secList == null) {
                PromptManager.toPostErrorActivity(mContext);
                return;
            }

            mJcSecBeanList = secList;
            int size = mJcSecBeanList.size();
            mapChecked = new boolean[size];
            for (int i = 0; i < size; i++) {
                // Preselects the row whose id matches AppState.materialSubId. The free-course path
                // matches against the courseId extra instead.
                mapChecked[i] = AppState.materialSubId.equals(mJcSecBeanList.get(i).getJcID());
            }

            mAdapter = new JcSecAdapter();
            mLvJcSec.setAdapter(mAdapter);
        }

        if (requestCode == 1002) {
            // A null result likewise means the update call threw inside ChangeCourseTask.
            ApiResult apiResult = (ApiResult) result;
            if (apiResult == null) {
                PromptManager.toPostErrorActivity(mContext);
                return;
            }

            // Code 1 counts as success. The screen closes, the change flags are set, and
            // entrance and appointId are cleared before the events go out.
            if (apiResult.code == 1) {
                PromptManager.showToast(this, apiResult.message);
                finish();
                AppState.changeDone = true;
                AppState.changeSucceeded = true;
                AppState.entrance = "";
                AppState.appointId = "";
                EventBus.getDefault().post(new ChangeMaterialEvent());
                //改变面板端课程
                EventBus.getDefault().post(new BridgeEvent(10001));
            } else {
                // On any other code the server message is shown and the screen stays open, so the
                // user can pick again.
                PromptManager.showToast(this, apiResult.message);
            }
        }
    }

    /**
     * Fetches the second-level list off the main thread from SelectCourseDao, using the
     * first-level id, type and teacher id. Any exception is logged and becomes a null result,
     * which onPostExecute reports as an error.
     */
    private static class LoadSecListTask extends BaseAsyncTask<Void, Void, List<JiaocaiBean>> {
        private String oneJcId;
        private String jcType;
        private String teaId;

        /**
         * @param oneJcId  一级目录的id
         * @param jcType   哪种课程的标记
         */
        public LoadSecListTask(Activity activity, String oneJcId, String jcType, Callback2 callback, int requestCode, String teaId) {
            super(activity, callback, requestCode);
            this.oneJcId = oneJcId;
            this.jcType = jcType;
            this.teaId = teaId;
        }

        @Override
        protected List<JiaocaiBean> doInBackground(Void... params) {
            List<JiaocaiBean> secList = null;
            try {
                secList = SelectCourseDao.getCourseList(AppState.userId, oneJcId, jcType, teaId, mAppContext);
            } catch (Exception e) {
                LogUtil.d(TAG, "二级教材数据获取错误的原因为...  " + e.toString());
            }

            return secList;
        }
    }

    /**
     * Sends the chosen ids to MyCourseDao.updateCourseMaterial together with AppState.appointId
     * and userId. Exceptions become a null result, which onPostExecute handles as an error.
     */
    private static class ChangeCourseTask extends BaseAsyncTask<Void, Void, ApiResult> {
        private String oneJcId;
        private String secJcId;

        /**
         * @param oneJcId  一级教材ID
         * @param secJcId  二级教材ID
         */
        public ChangeCourseTask(Activity activity, String oneJcId, String secJcId, Callback2 callback, int requestCode) {
            super(activity, callback, requestCode);
            this.oneJcId = oneJcId;
            this.secJcId = secJcId;
        }

        @Override
        protected ApiResult doInBackground(Void... params) {
            ApiResult result = null;
            try {
                result = MyCourseDao.updateCourseMaterial(
                        AppState.appointId, oneJcId, secJcId, secJcId, mAppContext, AppState.userId);
            } catch (Exception e) {
                LogUtil.d(TAG, "修改二级教材时错误的原因为...  " + e.toString());
            }
            return result;
        }
    }
}

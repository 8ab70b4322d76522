/*
 * Lets the user pick a third-level course material under the second-level id passed in the Intent,
 * then applies the choice either locally or on the server. initData starts LoadJcTask with request
 * 1001, and its result arrives in onPostExecute, which fills jcThirBeanList and mapChecked and
 * attaches JcAdapter. A row click marks that row, may pass through a confirmation dialog or a
 * levelK notice, and otherwise ends in handleOnItemClick, which writes the choice into shared
 * AppState fields. When AppState.entrance is "courmanager", the choice goes to the server through
 * ChangeJcTask (request 1002), and the page closes only when the server answers with code 1; on
 * any other entrance it closes at once and posts a ChangeMaterialEvent.
 */
package com.gardenor.bespoke.ui.textbook;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.bespoke.bean.ChangeMaterialEvent;
import com.gardenor.bespoke.bean.JiaocaiBean;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.gardenor.bespoke.dao.SelectCourseDao;
import com.umeng.analytics.MobclickAgent;

import bridge.BridgeEvent;
import app.classroom.AppState;
import result.ApiResult;
import org.greenrobot.eventbus.EventBus;
import app.res.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择教材第三级Activity
 * <p/>
 * 根据第二级教材Id加载第三级可用的教材信息。实现可选择的机制。
 */
public class SelThirJCActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.Callback2 {

    public static final String TAG = "SelThirJCActivity";
    public static SelThirJCActivity thirInstace = null;
    public ListView lv_jc_thir;
    private Context mContext = SelThirJCActivity.this; // 当前的Context
    private JcAdapter myAdapter;
    /**
     * Holds one flag per row of jcThirBeanList and stays null until the first load completes;
     * after a click exactly one entry is true, e.g. with three rows a click on row 1 gives [false,
     * true, false].
     */
    private boolean[] mapChecked = null; // 当前选中选项Map
    private String strJcType = ""; // 上级页面传递过来的第一级教材类型
    private String strOneJcID = ""; // 上级页面传递过来的第一级教材id
    private String strSecJcID = ""; // 上级页面传递过来的第二级教材id

    //  第三级教材Id
    private String selThirJcID = "";
    /**
     * Comes from the "teacher_id" extra and is passed only to LoadJcTask.
     */
    private String mTeaId;
    //  第三级教材名
    private String selThirJcName = "";
    private List<JiaocaiBean> jcThirBeanList = new ArrayList<>();
    /**
     * Passed to JiaocaiBean.checkNeedShowDialog to decide whether a click needs the confirmation
     * dialog.
     */
    private int originSupportH5;
    /**
     * Both dialogs are created on first use and reused afterwards; each show call replaces the
     * message and button handlers.
     */
    private TalkJuniorDialog mDialog;
    private TalkJuniorDialog mLevelKDialog;
    /**
     * Defaults to 0 when the extra is absent and is handed to the bean's levelK check.
     */
    private int isLevelKTeacher;
    /**
     * Gates the levelK notice: when false, canShowLevelKDialog returns false whatever the bean
     * says.
     */
    private boolean mIsFromModify = false;

    /**
     * Being a static nested class, it keeps no implicit reference to the activity; it returns the
     * list through Callback2 tagged with the request code given to the constructor.
     */
    private static class LoadJcTask extends BaseAsyncTask<Void, Void, List<JiaocaiBean>> {

        private String secJcId;
        private String jcType;
        private String teacherId;

        /**
         * 获取第三级教材数据
         *
         * @param activity    当前活动的Context
         * @param secJcId     第二级教材ID
         * @param jcType      教材类型
         * @param callBack
         * @param requestCode 请求code
         */
        public LoadJcTask(Activity activity, String secJcId, String jcType, Callback2 callBack, int requestCode, String teacherId) {
            super(activity, callBack, requestCode);
            this.secJcId = secJcId;
            this.jcType = jcType;
            this.teacherId = teacherId;
        }

        @Override
        protected List<JiaocaiBean> doInBackground(Void... params) {
            List<JiaocaiBean> jcList = null;
            // Any exception is printed and swallowed, so the task returns null, which
            // onPostExecute treats as a failed load and sends the user to the error page.
            try {
                jcList = SelectCourseDao.getCourseList(AppState.userId, secJcId, jcType, teacherId, mAppContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jcList;

        }

    }

    /**
     * 更换教材
     */
    private static class ChangeJcTask extends BaseAsyncTask<Void, Void, ApiResult> {
        private String oneJcId;
        private String secJcId;
        private String thirJcId;

        /**
         * 更换为所选的第三级教材
         *
         * @param activity    当前活动的Context
         * @param oneJcId     第一级教材ID
         * @param secJcId     第二级教材ID
         * @param thirJcId    第三级教材ID
         * @param callBack
         * @param requestCode 请求code
         */
        public ChangeJcTask(Activity activity, String oneJcId, String secJcId, String thirJcId, Callback2 callBack, int requestCode) {
            super(activity, callBack, requestCode);
            this.oneJcId = oneJcId;
            this.secJcId = secJcId;
            this.thirJcId = thirJcId;
        }

        @Override
        protected ApiResult doInBackground(Void... params) {
            // On any exception the error is logged and null is returned, which onPostExecute turns
            // into the error page instead of a server message.
            ApiResult apiResult = null;
            try {
                apiResult = MyCourseDao.updateCourseMaterial(AppState.appointId, oneJcId, secJcId, thirJcId, mAppContext, AppState.userId);
            } catch (Exception e) {
                LogUtil.d(TAG, "修改二级教材时错误的原因为...  " + e.toString());
            }
            return apiResult;
        }

    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R2.layout.activity_seljc_thir));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "选择课程", "");
        strJcType = getIntent().getExtras().getString("strJcType");
        // Only the type is normalised to "", because it is later copied into
        // AppState.materialType; the two ids are stored as passed.
        strJcType = (strJcType == null) ? "" : strJcType;
        strOneJcID = getIntent().getExtras().getString("strOneJcID");
        strSecJcID = getIntent().getExtras().getString("strSecJcID");
        mTeaId = getIntent().getStringExtra("teacher_id");
        originSupportH5 = getIntent().getIntExtra("originSupportH5", 0);
        isLevelKTeacher = getIntent().getIntExtra("isLevelKTeacher", 0);
        mIsFromModify = getIntent().getBooleanExtra("isFromModify", false);
        lv_jc_thir = (ListView) findViewById(R2.id.lv_jc_thir);
        // The footer is added as not selectable and only when AppState.materialType is "zx". It takes
        // position size() in click callbacks.
        if ("zx".equals(AppState.materialType)) {
            View footView = LayoutInflater.from(this).inflate(R2.layout.wait_for_more_tailer, lv_jc_thir, false);
            lv_jc_thir.addFooterView(footView, null, false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        startLoadingAnim();
        // Request code 1001 routes the result to the list-building branch of onPostExecute.
        new LoadJcTask(this, strSecJcID, strJcType, this, 1001, mTeaId).execute();
    }

    @Override
    public void setEventListener() {
        super.setEventListener();
        // 选择第三级教材
        lv_jc_thir.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= jcThirBeanList.size())
                    return;
                final JiaocaiBean bean = jcThirBeanList.get(position);
                selThirJcID = bean.getJcID();
                selThirJcName = bean.getJcName();
                // An empty id is treated as a row that cannot be chosen: a network toast is shown
                // and neither the check marks nor AppState change.
                if (!"".equals(selThirJcID)) {
                    // The check mark moves before any dialog appears, so if the user then cancels,
                    // the row stays marked on screen while AppState still holds the previous
                    // course.
                    Arrays.fill(mapChecked, false);
                    mapChecked[position] = true; // 选中的索引设置为true
                    myAdapter.notifyDataSetChanged(); // 更新显示

                    //  需要确认时弹出课程修改确认框
                    if (bean.checkNeedShowDialog(originSupportH5)) {
                        showTalkDialog(bean);

                        Map<String, String> result = new HashMap<>();
                        result.put("appointid", AppState.appointId);
                        result.put("oldcourseid", AppState.materialCourseId);
                        result.put("newcourseid", bean.jcID);
                        DataCollect.onPvEvent(getApplicationContext(), "PG_CHANGE_MATERIAL", result);
                        return;
                    }

                    //  需要时弹出levelK教材提醒
                    if (canShowLevelKDialog(bean, isLevelKTeacher)) {
                        showLevelKDialog(bean);
                        return;
                    }

                    SelThirJCActivity.this.handleOnItemClick(bean);
                } else {
                    PromptManager.showToast(mContext, "网络连接异常，请稍候再试...");
                }
            }

        });
    }

    /**
     * 是否可以显示levelK教材弹窗限制
     *
     * @param bean            第三级教材bean
     * @param isLevelKTeacher 老师是否属于levelK老师
     * @return boolean       true：可以显示弹窗限制   否则不行
     */
    boolean canShowLevelKDialog(JiaocaiBean bean, int isLevelKTeacher) {
        if (mIsFromModify) {
            return bean.canShowLevelKDialog(isLevelKTeacher);
        }
        return false;
    }

    /**
     * Every path that commits a choice passes through here; the bean is non-null on all callers
     * shown, so the else branch only matters for other callers.
     */
    private void handleOnItemClick(JiaocaiBean bean) {
        // The chosen item becomes AppState's only here, once no dialog holds it back, so "我再想想"
        // leaves the current one in place.
        AppState.materialCourseId = selThirJcID;
        AppState.materialLessonName = selThirJcName;
        if ("courmanager".equals(AppState.entrance)) {
            // AppState.materialCourseId is already overwritten before the server answers, so a
            // failed update leaves the new id in AppState while the page stays open.
            new ChangeJcTask(this, strOneJcID, strSecJcID, selThirJcID, this, 1002).execute();
        } else {
            if (bean != null) {
                AppState.materialSelectLevel = "thir";
                AppState.materialType = strJcType;
                // finish only schedules the close, so the assignments and the event post below
                // still run within this call.
                finish();
                // The bean's boolean finish flag is stored as 1 or 0.
                AppState.materialLearnt = bean.finish ? 1 : 0;
                AppState.materialSupportH5 = bean.supportH5;
                EventBus.getDefault().post(new ChangeMaterialEvent());
            } else {
                return;
            }
        }
    }

    private void showLevelKDialog(final JiaocaiBean bean) {
        if (mLevelKDialog == null) {
            mLevelKDialog = new TalkJuniorDialog(this);
        }

        // The notice has a single button that only dismisses it; nothing is committed from here.
        mLevelKDialog.withMessage(bean.levelKTips).setPositiveButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive after the activity has begun closing are ignored.
                if (isFinishing()) {
                    return;
                }
                mLevelKDialog.dismiss();
            }
        });
        mLevelKDialog.show();

    }

    private void showTalkDialog(final JiaocaiBean bean) {
        if (mDialog == null) {
            mDialog = new TalkJuniorDialog(this);
        }

        // The negative button carries the confirm action and the positive button the cancel
        // action, matching their labels.
        mDialog.withTitle("课程修改确认").withMessage(bean.dialogMessage).withTitleColor("#534440").setNegativeButton
                ("确认修改", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFinishing()) {
                    return;
                }
                mDialog.dismiss();

                //  需要时先弹出levelK教材提醒
                if (canShowLevelKDialog(bean, isLevelKTeacher)) {
                    showLevelKDialog(bean);
                    return;
                }

                // Captured before handleOnItemClick replaces AppState.materialCourseId, so the
                // confirm event reports the course that was active before the change.
                String oldCourseId = AppState.materialCourseId;
                handleOnItemClick(bean);
                Map<String, String> result = new HashMap<>();
                result.put("appointid", AppState.appointId);
                result.put("oldcourseid", oldCourseId);
                result.put("newcourseid", bean.jcID);
                DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CONFIRM", result);
            }
        }).setPositiveButton("我再想想", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFinishing()) {
                    return;
                }
                mDialog.dismiss();
                Map<String, String> result = new HashMap<>();
                result.put("appointid", AppState.appointId);
                // Here AppState has not been touched, so the old id is still the course in effect
                // before the click.
                result.put("oldcourseid", AppState.materialCourseId);
                result.put("newcourseid", bean.jcID);
                DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CANCEL", result);
            }
        });
        mDialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page start and end are paired in onResume and onPause under the class's simple
        // name.
        MobclickAgent.onPageStart(SelThirJCActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SelThirJCActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Results that arrive after the page has begun closing are dropped, including the call
        // that stops the loading animation.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (requestCode == 1001) {
            List<JiaocaiBean> jcList = (ArrayList<JiaocaiBean>) result;
            if (jcList == null) {
                // A null list means the task failed; the error page is opened and no adapter is
                // set.
                PromptManager.toPostErrorActivity(mContext);
                return;
            } else {
                jcThirBeanList = jcList;
                // mapChecked is rebuilt at the list's length, which getView relies on when
                // indexing by position. The row whose id matches AppState.materialCourseId starts
                // checked, so oldCourseId must not be null here.
                mapChecked = new boolean[jcThirBeanList.size()];
                for (int i = 0; i < jcThirBeanList.size(); i++) {
                    if (AppState.materialCourseId.equals(jcThirBeanList.get(i).getJcID())) {
                        mapChecked[i] = true;
                    } else {
                        mapChecked[i] = false;
                    }
                }

                // A new adapter is attached on each load, after jcThirBeanList and mapChecked have
                // both been replaced, so their lengths match when getView runs.
                myAdapter = new JcAdapter();
                lv_jc_thir.setAdapter(myAdapter);
                PromptManager.closeProgressDialog();
            }
        }
        if (requestCode == 1002) {
            // 更新教材
            ApiResult apiResult = (ApiResult) result;
            // A null result means the request threw; the error page is shown and AppState is left
            // as handleOnItemClick set it.
            if (apiResult == null) {
                PromptManager.toPostErrorActivity(mContext);
            } else {
                // Only code 1 counts as success. On success, entrance and appointId are cleared so a
                // later visit does not repeat this update. On any other code, the page stays open
                // and shows the server message.
                if (apiResult.code == 1) {
                    PromptManager.showToast(this, apiResult.message);
                    finish();
                    AppState.entrance = "";
                    AppState.needRefresh = true;
                    AppState.changed = true;
                    AppState.appointId = "";
                    // AppState flags are set before both events are posted.
                    EventBus.getDefault().post(new ChangeMaterialEvent());
                    EventBus.getDefault().post(new BridgeEvent(10001));
                } else {
                    PromptManager.showToast(this, apiResult.message);
                }
            }
        }
    }

    /**
     * Reads jcThirBeanList and mapChecked directly from the activity instead of holding its own
     * copy.
     */
    private class JcAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return jcThirBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the row's id string; getItemId below returns 0 for every row.
            return jcThirBeanList.get(position).getJcID();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // 获取数据对象
            JiaocaiBean jiaocai = jcThirBeanList.get(position);
            ViewHolder holder;
            View view = convertView;
            // 复用布局或实例化布局并创建对象
            if (null != convertView && convertView instanceof RelativeLayout) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                LogUtils.i(TAG, "创建新的view对象,getview:" + position);
                view = View.inflate(getApplicationContext(), R2.layout.item_activity_seljcthir, null);
                holder = new ViewHolder();
                holder.nameView = (TextView) view.findViewById(R2.id.tv_seljc_secname);
                holder.nameCnView = (TextView) view.findViewById(R2.id.tv_seljc_secname_cn);
                holder.checkView = (ImageView) view.findViewById(R2.id.cb_selsecjc_Item);
                holder.nextView = view.findViewById(R2.id.iv_secjc_next);
                holder.flagView = (ImageView) view.findViewById(R2.id.course_flag);
                view.setTag(holder);
                holder.dividerView = view.findViewById(R2.id.line);
            }
            // The divider is hidden only on the last row, e.g. with four rows only position 3 has
            // no line.
            if (position == jcThirBeanList.size() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            // 设置数据并显示
            if (jiaocai.finish) {
                holder.flagView.setVisibility(View.VISIBLE);
                holder.flagView.setImageDrawable(SelThirJCActivity.this.getResources().getDrawable(R2.drawable.icon_seal_done));
            } else if (jiaocai.appoint) {
                holder.flagView.setVisibility(View.VISIBLE);
                holder.flagView.setImageDrawable(SelThirJCActivity.this.getResources().getDrawable(R2.drawable
                        .icon_seal_appoint));
            } else {
                holder.flagView.setVisibility(View.INVISIBLE);
            }
            // Only the exact string "y" shows the arrow; any other value hides it.
            if (jiaocai.isNext.equals("y"))// "y"显示
            {
                holder.nextView.setVisibility(View.VISIBLE); // 显示右箭头
            } else {
                holder.nextView.setVisibility(View.GONE); // 隐藏右箭头
            }
            holder.nameView.setText(jiaocai.getJcNameCn()); // 给名称赋值
            holder.nameCnView.setText(jiaocai.getCourseNameEn());// 给英文课程名赋值
            holder.checkView.setVisibility(View.VISIBLE);
            // Selection is shown through the image's selected state, while its visibility is
            // always set to VISIBLE.
            if (mapChecked[position]) { // 如果当前位置被选中
                holder.checkView.setSelected(true);
            } else {
                holder.checkView.setSelected(false);
            }
            return view;
        }
    }

    /**
     * Caches each row's child views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView nameView; // 名称
        TextView nameCnView; // 英文课程名
        ImageView checkView; // 选中
        View nextView; // 右箭头
        ImageView flagView;
        View dividerView;
    }

}

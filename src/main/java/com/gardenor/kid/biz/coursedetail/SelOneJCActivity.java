/*
 * Shows the first level of textbooks returned for the current user and handles picking one. init
 * reads the caller's extras, initData starts LoadJcTask, and that task fills jcBeanList and
 * mapChecked in the background before binding JcAdapter, which reads both fields directly. A tap
 * on an item with a further level opens SelSecCActivity. A tap on any other item either asks for
 * confirmation first or goes straight to handleOnItemClick. handleOnItemClick calls the
 * change-material API when entrySource is "courmanager", and otherwise writes the choice into the
 * static AppConstants fields and finishes. The screen also finishes whenever a MaterialChangeEvent
 * reaches onChangeMaterial.
 */
package com.gardenor.kid.biz.coursedetail;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.StringUtil;
import com.gardenor.basiclib.common.util.log.DebugLog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.course.bean.event.CourseEvent;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ApiService;
import com.gardenor.kid.api.JiaocaiApi;
import com.gardenor.kid.bean.JiaocaiBean;
import com.gardenor.kid.biz.course.bespoke.ui.SelSecCActivity;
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

/**预约选择教材
 */
public class SelOneJCActivity extends AbsBaseActivity {

    public static final String TAG = "SelOneJCActivity";
    private Context mContext = this;

    /**
     * Set in init and cleared in onDestroy only while it still points at this instance, so
     * destroying an older instance does not null out a newer one.
     */
    public static SelOneJCActivity oneInstace;

    /**
     * One flag per jcBeanList entry, built in loadJcData with the same length as the list; it
     * stays null until a load succeeds.
     */
    private boolean[] mapChecked = null;

    public ListView lv_jc_one = null;
    private JcAdapter myAdapter;

    /**
     * Filled from the "strJcType" extra; a null value is replaced with "" in init, and the value
     * is forwarded to SelSecCActivity, the list request and AppConstants.jcType.
     */
    private String strJcType = "";

    private String selOneJcID = "";
    private String selOneJcName = "";

    private List<JiaocaiBean> jcBeanList = new ArrayList<>();

    private View mTailer;
    private String mTeaId;

    /**
     * Read with a default of 0 when the extra is absent; it is passed to checkNeedShowDialog and
     * forwarded to SelSecCActivity.
     */
    private int originSupportH5;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_seljc_one));
    }

    @Override
    public void init() {
        super.init();
        oneInstace = this;
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                strJcType = bundle.getString("strJcType");
                mTeaId = bundle.getString("teacher_id");
                originSupportH5 = bundle.getInt("originSupportH5", 0);
            }
        }

        if (strJcType == null) {
            strJcType = "";
        }

        this.lv_jc_one = (ListView) this.findViewById(R.id.lv_jc_one);
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "选择教材", "");

        // Inflated against the list only for layout params (attach is false); for the "zx" type it
        // is added as a footer that cannot be selected and carries no data.
        mTailer = LayoutInflater.from(this).inflate(R.layout.wait_for_more_tailer, lv_jc_one, false);

        if ("zx".equals(strJcType)) {
            lv_jc_one.addFooterView(mTailer, null, false);
            mTailer.setEnabled(false);
        }

    }

    @Override
    public void initData() {
        super.initData();

        // 读取一级教材数据
        new LoadJcTask().execute();

    }

    @Override
    public void setEventListener() {
        super.setEventListener();
        // 对ListView的item单击事件监听
        this.lv_jc_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // When the footer is present, its position equals jcBeanList.size(), so this early
                // return keeps a footer tap from indexing past the list.
                if (position >= jcBeanList.size()) {
                    return;
                }


                final JiaocaiBean bean = jcBeanList.get(position);

                selOneJcID = bean.getJcID();
                selOneJcName = bean.getJcName();

                // A non-empty displayName replaces jcName only in the stored selection name; the
                // row itself still shows getJcName.
                if (!StringUtil.isEmpty(bean.displayName)) {
                    selOneJcName = bean.displayName;
                }

                // An empty ID is treated as a failed load and only triggers a toast; no selection
                // is changed.
                if (!"".equals(selOneJcID)) {
                    // Keeps a single selection: every flag is cleared, then the tapped row is set
                    // and the list is redrawn.
                    Arrays.fill(mapChecked, false);
                    mapChecked[position] = true;
                    myAdapter.notifyDataSetChanged();

                    // For "y", the first-level choice is stored in AppConstants before
                    // SelSecCActivity opens; this screen stays open beneath it.
                    if ("y".equals(bean.getIsNext())) {
                        AppConstants.oneJcId = selOneJcID;
                        AppConstants.oneJcName = selOneJcName;

                        Intent intent = new Intent(SelOneJCActivity.this,
                                SelSecCActivity.class);
                        intent.putExtra("strJcType", strJcType);
                        intent.putExtra("strOneJcID", selOneJcID);
                        intent.putExtra("teacher_id", mTeaId);
                        intent.putExtra("originSupportH5", originSupportH5);
                        startActivity(intent);

                    } else {
                        // The page-view event records the current AppConstants.oneJcId as the old
                        // course and the tapped ID as the new one. The early return means the
                        // change happens only if the dialog is confirmed.
                        if (bean.checkNeedShowDialog(originSupportH5)) {
                            showTalkDialog(bean);

                            Map<String, String> propMap = new HashMap<>();
                            propMap.put("appointid", AppConstants.appointId);
                            propMap.put("oldcourseid", AppConstants.oneJcId);
                            propMap.put("newcourseid", bean.jcID);
                            DataCollect.onPvEvent(getApplicationContext(), "PG_CHANGE_MATERIAL", propMap);
                            return;
                        }

                        handleOnItemClick(bean);
                    }

                } else {
                    PromptManager.showToast(SelOneJCActivity.this, "网络连接异常，请稍候再试...");
                }

                // Reached for every in-range tap except the one that opened the confirmation
                // dialog.
                MobclickAgent.onEvent(getApplicationContext(), "changebook", "点击修改教材");

            }

        });
    }
    private TalkJuniorDialog mDialog;

    /**
     * The dialog is created once and reused. Each call sets the message and both listeners again,
     * so the buttons act on the bean from the latest tap. The negative button confirms and the
     * positive button cancels, and both do nothing once the activity is finishing.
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

                        Map<String, String> propMap = new HashMap<>();
                        propMap.put("appointid", AppConstants.appointId);
                        propMap.put("oldcourseid", AppConstants.oneJcId);
                        propMap.put("newcourseid", bean.jcID);
                        DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CONFIRM", propMap);

                        handleOnItemClick(bean);
                    }
                }).setPositiveButton("我再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinishing()) {
                    return;
                }
                mDialog.dismiss();

                Map<String, String> propMap = new HashMap<>();
                propMap.put("appointid", AppConstants.appointId);
                propMap.put("oldcourseid", AppConstants.oneJcId);
                propMap.put("newcourseid", bean.jcID);
                DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CANCEL", propMap);

            }
        });


        mDialog.show();


    }

    private void handleOnItemClick(JiaocaiBean bean) {
        // In course-manager mode the change goes to the server through ChangeMaterialTask, which
        // reads selOneJcID, so the bean null check applies only to the local path.
        if ("courmanager".equals(AppConstants.entrySource)){
            new ChangeMaterialTask().execute();
        } else{
            if (bean == null) {
                return;
            }

            // A first-level choice without a further level replaces any deeper selection, so the
            // second- and third-level fields are cleared here.
            AppConstants.oneJcId = selOneJcID;
            AppConstants.oneJcName = selOneJcName;
            AppConstants.secJcId = "";
            AppConstants.secJcName = "";
            AppConstants.thirdJcId = "";
            AppConstants.thirdJcName = "";


            // The bean's boolean finish flag is stored as 1 for true and 0 for false.
            AppConstants.jcFinished = bean.finish ? 1 : 0;
            AppConstants.materialLevel = "one";

            AppConstants.jcType = strJcType;

            // 教材 29 直接作为二级教材选中
            if (selOneJcID.equals("29")) {
                AppConstants.secJcName = "自由会话・Freetalk【适合中高级水平学员】";
                AppConstants.secJcId = "29";
                AppConstants.materialLevel = "sec";
            }

            AppConstants.supportH5 = bean.supportH5;

            // 返回到预约选择教材的Activity
            this.finish();

            // Posted after finish() so other MaterialChangeEvent subscribers can react to the
            // values just written into AppConstants.
            EventBus.getDefault().post(new MaterialChangeEvent());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: onResume starts the page and onPause ends it under the same
        // class name.
        MobclickAgent.onPageStart(SelOneJCActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPageEnd(SelOneJCActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (oneInstace == this) {
            oneInstace = null;
        }
    }

    /**
     * Run with no arguments, and loadJcData always returns null, so bindAdapter receives null and
     * ignores it. The loading animation starts in onPreExecute and stops after the adapter is
     * bound.
     */
    class LoadJcTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return loadJcData(params);
        }

        @Override
        protected void onPostExecute(String result) {

            bindAdapter(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // 在此处打开加载动画
            startLoadingAnim();
        }

        // 在后台加载教材数据
        protected String loadJcData(String... params) {
            try {

                // Runs on the background thread and replaces jcBeanList. If this throws, the
                // earlier list (empty at first) stays and mapChecked is not rebuilt, but the
                // adapter is still bound.
                jcBeanList = JiaocaiApi.getJiaocaiList(AppConstants.userId, "0", strJcType, mTeaId, SelOneJCActivity.this);

                int length = jcBeanList.size();
                // 初始化
                mapChecked = new boolean[length];
                for (int ii = 0; ii < length; ii++) {

                    // Pre-selects rows whose ID matches the current first-level choice. For
                    // example, if oneJcId is "29" and only the third item has ID "29", only
                    // mapChecked[2] is true; equal IDs on several rows would all be marked.
                    mapChecked[ii] = AppConstants.oneJcId.equals(jcBeanList.get(ii).getJcID());
                }
            } catch (Exception e) {
                LogUtil2.logError(TAG, "一级教材数据获取错误的原因为...  " + e.toString());
            }
            return null;
        }

        // 将数据加载到ListView显示
        protected void bindAdapter(String result) {

            // 实例化自定义的适配器
            myAdapter = new JcAdapter();
            // 加载ListView
            lv_jc_one.setAdapter(myAdapter);

            // 关闭加载动画
            stopLoadingAnim();

        }
    }

    /**
     * Row views cached in the row's tag so recycled rows skip the findViewById calls.
     */
    static class ViewHolder {
        TextView nameView;
        ImageView checkBox;
        View newTag;
        View divider;

    }

    // 自定义的适配器
    private class JcAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return jcBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the item's ID string rather than the bean, while getItemId below returns 0
            // for every row.
            return jcBeanList.get(position).getJcID();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JiaocaiBean bean = jcBeanList.get(position);
            ViewHolder viewHolder = null;
            // A recycled view is reused only when it is a RelativeLayout; otherwise a new row is
            // inflated with the application context and no parent, and its holder is stored in the
            // tag.
            if (convertView == null || !(convertView instanceof RelativeLayout)) {
                DebugLog.print(TAG, "创建新的view对象,getview:" + position);
                convertView = View.inflate(getApplicationContext(),
                        R.layout.item_activity_seljc, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.txtView_seljc_name);
                viewHolder.checkBox = (ImageView) convertView.findViewById(R.id.checkBox_seljc_Item);
                viewHolder.newTag = convertView.findViewById(R.id.txtView_seljc_new);
                convertView.setTag(viewHolder);
                viewHolder.divider = convertView.findViewById(R.id.line);


            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // INVISIBLE, unlike GONE, keeps the tag's space in the row layout.
            if (bean.topNew) {
                viewHolder.newTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.newTag.setVisibility(View.INVISIBLE);
            }
            viewHolder.nameView.setText(bean.getJcName());

            viewHolder.checkBox.setVisibility(View.VISIBLE);

            if (mapChecked[position]) {// 有选择
                viewHolder.checkBox.setSelected(true);

            } else {// 没有选中
                viewHolder.checkBox.setSelected(false);
            }

            // The divider is hidden on the last data row only; the footer is not counted by this
            // adapter.
            if (position == (jcBeanList.size() - 1)) {
                // 最后一个
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

    }

    /**
     * Sends the same selOneJcID in three argument positions of changeMaterial. A progress dialog
     * opens in onPreExecute and, for a non-null response, closes at the end of onChangeResult.
     */
    public class ChangeMaterialTask extends AsyncTask<String, String, ApiResponse> {

        @Override
        protected ApiResponse doInBackground(String... params) {
            return requestChange(params);
        }

        @Override
        protected void onPostExecute(ApiResponse result) {
            onChangeResult(result);
        }

        protected ApiResponse requestChange(String... params) {
            ApiResponse resp = null;
            try {
                // Any exception is logged and leaves resp null, and onChangeResult treats a null
                // result with the default error hint.
                resp = ApiService.changeMaterial(AppConstants.appointId, selOneJcID, selOneJcID, selOneJcID, mContext, AppConstants.userId);
            } catch (Exception e) {
                LogUtil2.logError(TAG, "修改教材时错误的原因为...  " + e.toString());
            }
            return resp;
        }

        protected void onChangeResult(ApiResponse result) {
            if (result == null) {
                showDefaultErrorHint();
                return;
            }

            // Code 1 counts as success. The server message is shown, refresh flags are raised, and
            // entrySource and appointId are cleared so later picks take the local path. Then the
            // screen finishes and both events are posted. Any other code only shows the server
            // message.
            if (result.code == 1) {

                PromptManager.showToast(SelOneJCActivity.this, result.message);
                AppConstants.needRefreshCourse = true;
                AppConstants.needRefreshDetail = true;
                AppConstants.entrySource = "";
                AppConstants.appointId = "";
                SelOneJCActivity.this.finish();

                EventBus.getDefault().post(new MaterialChangeEvent());
                CourseDetailActivity.postCourseDetail(new CourseEvent(10001));

            } else {
                PromptManager.showToast(SelOneJCActivity.this, result.message);
            }

            // 关闭提示信息
            PromptManager.closeProgressDialog();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown until onPostExecute closes it.
            PromptManager.showProgressDialog(SelOneJCActivity.this);
        }
    }

    /**
     * Runs on the main thread and finishes this screen for every MaterialChangeEvent delivered,
     * including those posted by this class's own success paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMaterial(MaterialChangeEvent adEvent) {
        finish();
    }


    /**
     * Returns true for the base activity's EventBus check; onChangeMaterial above relies on this
     * screen receiving events.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }
}

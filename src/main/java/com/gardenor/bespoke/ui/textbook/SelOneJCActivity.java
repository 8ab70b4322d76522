/*
 * Lets the user pick a first-level textbook from a list loaded in the background, for the textbook
 * type passed in the launching intent. init reads the extras, LoadJcListTask fills jcBeanList and
 * the index-aligned mapChecked array, and JiaocaiAdapter draws rows from both. A tap either opens
 * SelSecCActivity for items that have a next level, shows one of two dialogs, or applies the
 * choice. Applying it either writes the selection into the shared AppState fields or, when the
 * entrance is course management, sends it to the server through ChangeMaterialTask. Both routes
 * finish the activity and post a ChangeMaterialEvent.
 */
package com.gardenor.bespoke.ui.textbook;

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

import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.bespoke.bean.ChangeMaterialEvent;
import com.gardenor.bespoke.bean.JiaocaiBean;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.gardenor.bespoke.dao.SelectCourseDao;
import com.umeng.analytics.MobclickAgent;

import app.res.R2;
import app.classroom.AppState;
import bridge.BridgeEvent;
import result.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelOneJCActivity extends AbsBaseActivity {
    public static final String TAG = "SelOneJCActivity";

    /*
     * 教材类型
     */
    private String strJcType = "";
    /**
     * Held as both the context and the activity, and passed to the analytics calls and to
     * MyCourseDao.
     */
    private Context mContext = this;
    public ListView lv_jc_one;

    private JiaocaiAdapter myAdapter;
    /**
     * One flag per entry of jcBeanList at the same index; it is null until LoadJcListTask has run.
     */
    private boolean[] mapChecked = null;
    /**
     * ID and label of the most recently tapped row, read later by handleOnItemClick and
     * ChangeMaterialTask rather than passed to them.
     */
    private String selOneJcID = "";
    private String selOneJcName = "";
    private List<JiaocaiBean> jcBeanList = new ArrayList<JiaocaiBean>();

    /**
     * Passed from the intent into the bean's dialog checks and forwarded unchanged to
     * SelSecCActivity.
     */
    private int originSupportH5;
    private int isLevelKTeacher;
    /**
     * Only forwarded to SelSecCActivity; nothing in this class reads it otherwise.
     */
    private boolean mIsFromModify = false;
    /**
     * 底部更多提示
     */
    private View mTailer;

    /**
     * 老师id
     */
    private String mTeaId;

	/**
	 * Static handle to the live instance; set in init and cleared in onDestroy.
	 */
	public static SelOneJCActivity oneInstace;
    @Override
    public void init() {
        super.init();

        // Overwrites any older instance's reference, so the handle always points at the most
        // recently created screen.
        oneInstace = this;

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                strJcType = extras.getString(EXTRA_SELJC_TYPE);
                mTeaId = extras.getString("teacher_id");
                originSupportH5 = extras.getInt("originSupportH5", 0);
                isLevelKTeacher = extras.getInt("isLevelKTeacher", 0);
                mIsFromModify = extras.getBoolean("isFromModify", false);
            }
        }
        // A missing extra becomes "", so later equals calls and AppState.materialType never see null.
        strJcType = (strJcType == null ? "" : strJcType);

        // 初始化ListView
        lv_jc_one = (ListView) findViewById(R2.id.lv_jc_one);
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "选择教材", "");
        mTailer = LayoutInflater.from(this).inflate(R2.layout.wait_for_more_tailer, lv_jc_one, false);

        // 类型为zx时显示底部更多提示
        if ("zx".equals(strJcType)) {
            // The footer is added as a non-selectable row, so the ListView treats it as not
            // clickable.
            lv_jc_one.addFooterView(mTailer, null, false);
            mTailer.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        /*
         * Task for getting Jiaocai list
         */
        new LoadJcListTask().execute(new String[0]);
    }

    @Override
    public void setEventListener() {
        super.setEventListener();
        /*
         * 列表监听事件
         */
        lv_jc_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the list size are outside the data, such as the footer row,
                // whose index equals jcBeanList.size(); they do nothing.
                if (position >= jcBeanList.size()) {
                    return;
                }

                JiaocaiBean jcHM = jcBeanList.get(position);
                selOneJcID = jcHM.getJcID();
                selOneJcName = jcHM.getJcName();
                if (!StringUtils.isEmpty(jcHM.displayName)) {// 有displayName时优先使用
                    selOneJcName = jcHM.displayName;
                }

                // 修改背景
                if (!"".equals(selOneJcID)) { // 根据当前ID判断有效性
                    // Clears every flag first so only the tapped row shows as checked. For
                    // example, with three rows and a tap on position 2, the array becomes {false,
                    // false, true}.
                    Arrays.fill(mapChecked, false);
                    mapChecked[position] = true;
                    myAdapter.notifyDataSetChanged(); // 刷新适配器

                    if ("y".equals(jcHM.getIsNext())) { // 进入下级目录
                        // Stores the top-level choice before opening the next screen, so
                        // SelSecCActivity and later steps can read it from AppState.
                        AppState.materialTopId = selOneJcID;
                        AppState.materialTopName = selOneJcName;
                        Intent intent = new Intent(SelOneJCActivity.this, SelSecCActivity.class);
                        intent.putExtra(EXTRA_SELJC_TYPE, strJcType);
                        intent.putExtra("strOneJcID", selOneJcID);
                        intent.putExtra("teacher_id", mTeaId);
                        intent.putExtra("originSupportH5", originSupportH5);
                        intent.putExtra("isLevelKTeacher", isLevelKTeacher);
                        intent.putExtra("isFromModify", mIsFromModify);
                        startActivity(intent);
                    } else {
                        // The two dialog branches return early, so the choice is not applied and
                        // the analytics event below is not sent; the talk dialog's confirm button
                        // applies it later.
                        if (jcHM.checkNeedShowDialog(originSupportH5)) {
                            showTalkDialog(jcHM);

                            // This runs before handleOnItemClick, so "oldcourseid" still holds the
                            // previous AppState.materialTopId.
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("appointid", AppState.appointId);
                            map.put("oldcourseid", AppState.materialTopId);
                            map.put("newcourseid", jcHM.jcID);
                            DataCollect.onPvEvent(getApplicationContext(), "PG_CHANGE_MATERIAL", map);
                            return;
                        } else if (jcHM.canShowLevelKDialog(isLevelKTeacher)) {
                            showLevelKDialog(jcHM);
                            return;
                        }

                        // Reached only when neither dialog applies.
                        handleOnItemClick(jcHM);
                    }
                } else {
                    // An empty ID is treated as failed data; the checked state and the list are
                    // left unchanged.
                    PromptManager.showToast(SelOneJCActivity.this, "网络连接异常，请稍候再试...");
                }
                // Sent for every tap that gets past the bounds check, except those that return
                // early into a dialog.
                MobclickAgent.onEvent(getApplicationContext(), "changebook", "点击修改教材");
            }
        });
    }

    /**
     * Applies the tapped textbook. When the entrance is course management, it starts
     * ChangeMaterialTask, which reads selOneJcID instead of jcHM. Otherwise it writes the choice
     * into AppState, finishes, and broadcasts ChangeMaterialEvent.
     */
    private void handleOnItemClick(JiaocaiBean jcHM) {
        if ("courmanager".equals(AppState.entrance)) {
            // 来源是课程管理流程时直接修改教材
            new ChangeMaterialTask().execute(new String[0]);
        } else {
            if (jcHM == null) {
                return;
            }

            AppState.materialTopId = selOneJcID;
            AppState.materialTopName = selOneJcName;
            // Clears the second-level and course fields, so no stale deeper selection remains from
            // an earlier pick.
            AppState.materialSubId = "";
            AppState.materialSubName = "";
            AppState.materialCourseId = "";
            AppState.materialLessonName = "";
            AppState.materialLearnt = jcHM.finish ? 1 : 0;
            AppState.materialSelectLevel = "one";
            AppState.materialType = strJcType;

            // ID "29" is stored as a two-level choice: the sub ID is also "29" and the level
            // becomes "sec" instead of "one".
            if (selOneJcID.equals("29")) {
                // 如果点击自由会话
                AppState.materialSubName = "自由会话・Freetalk【适合中高级水平学员】";
                AppState.materialSubId = "29";
                AppState.materialSelectLevel = "sec";
            }
            AppState.materialSupportH5 = jcHM.supportH5;
            finish();
            // Posted after finish(); this class's own subscriber would only call finish() again,
            // so the event mainly serves other subscribers.
            EventBus.getDefault().post(new ChangeMaterialEvent());
        }
    }

    /**
     * Builds a confirmation dialog, reused across taps, whose message comes from the bean. The
     * button labelled "确认修改" confirms and applies the choice; the other one only logs a cancel
     * event.
     */
    private void showTalkDialog(final JiaocaiBean jcHM) {
        if (mDialog == null) {
            mDialog = new TalkJuniorDialog(this);
        }

        mDialog.withTitle("课程修改确认").withMessage(jcHM.dialogMessage)
                .withTitleColor("#534440")
                .setNegativeButton("确认修改", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Ignores clicks that arrive while the activity is already closing.
                        if (isFinishing()) {
                            return;
                        }

                        mDialog.dismiss();
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("appointid", AppState.appointId);
                        // Logged before handleOnItemClick, so oldcourseid is still the current
                        // top-level ID, not the new one.
                        map.put("oldcourseid", AppState.materialTopId);
                        map.put("newcourseid", jcHM.jcID);
                        DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CONFIRM", map);
                        handleOnItemClick(jcHM);
                    }
                }).setPositiveButton("我再想想", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (isFinishing()) {
                            return;
                        }

                        mDialog.dismiss();

                        Map<String, String> map = new HashMap<String, String>();
                        map.put("appointid", AppState.appointId);
                        map.put("oldcourseid", AppState.materialTopId);
                        map.put("newcourseid", jcHM.jcID);
                        DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CANCEL", map);
                    }
                });

        mDialog.show();
    }

    private TalkJuniorDialog mDialog;
    private TalkJuniorDialog mLevelKDialog;

    /**
     * Shows an information-only dialog with the bean's levelKTips. Its single button only
     * dismisses it, so this tap never applies the textbook.
     */
    private void showLevelKDialog(final JiaocaiBean jcHM) {
        if (mLevelKDialog == null) {
            mLevelKDialog = new TalkJuniorDialog(this);
        }

        mLevelKDialog.withMessage(jcHM.levelKTips)
                .setPositiveButton("我知道了", new View.OnClickListener() {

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

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R2.layout.activity_seljc_one));
    }

    /**
     * Runs the list query off the main thread, then attaches a new adapter on the main thread. Any
     * exception is logged and null is still returned, so onPostExecute builds the adapter over
     * whatever jcBeanList holds at that point.
     */
    class LoadJcListTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                // Replaces jcBeanList outright, and mapChecked is rebuilt right after to match its
                // new size.
                jcBeanList = SelectCourseDao.getCourseList(AppState.userId, "0", strJcType, mTeaId, SelOneJCActivity.this);

                // 设置各个课程的选择标志
                int count = jcBeanList.size();
                // mapChecked is index-aligned with jcBeanList and rebuilt whenever the list is
                // replaced. Only the entry whose ID equals AppState.materialTopId starts checked.
                mapChecked = new boolean[count];
                for (int i = 0; i < count; i++) {
                    // Marks the row that matches the current AppState top ID. For example, with
                    // IDs "5", "8" and "12" and a stored ID of "8", the result is {false, true,
                    // false}.
                    mapChecked[i] = AppState.materialTopId.equals(jcBeanList.get(i).getJcID());
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "一级教材数据获取错误的原因为...  " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A new adapter is created on each load instead of notifying the old one.
            myAdapter = new JiaocaiAdapter();
            lv_jc_one.setAdapter(myAdapter);
            stopLoadingAnim();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startLoadingAnim();
        }
    }

    /**
     * Caches the row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private static class ViewHolder {
        TextView nameText; // 一级科目列表
        ImageView checkBox; // 选择标志
        View newBadge;// 置顶
        View divider;
    }

    private class JiaocaiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return jcBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the row's ID string, not the bean itself.
            return jcBeanList.get(position).getJcID();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final JiaocaiBean jcListMap = jcBeanList.get(position);
            ViewHolder holder;
            // A fresh row is inflated when nothing is recycled or the recycled view is not a
            // RelativeLayout; otherwise its cached holder is reused.
            if ((convertView == null) || !(convertView instanceof RelativeLayout)) {// 当前view不存在的时候，需要new出来
                LogUtils.i(TAG, "创建新的view对象,getview:" + position);
                // Inflated with no parent, so layout params from the parent are not applied to the
                // row's root.
                convertView = View.inflate(getApplicationContext(), R2.layout.item_activity_seljc, null);
                holder = new ViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R2.id.txtView_seljc_name);
                holder.checkBox = (ImageView) convertView.findViewById(R2.id.checkBox_seljc_Item);
                holder.newBadge = convertView.findViewById(R2.id.txtView_seljc_new);
                convertView.setTag(holder);

                // Set after setTag, but it is the same holder object, so reused rows still have
                // the divider.
                holder.divider = convertView.findViewById(R2.id.line);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (jcListMap.topNew) {
                holder.newBadge.setVisibility(View.VISIBLE);
            } else {
                holder.newBadge.setVisibility(View.INVISIBLE);
            }
            // Rows show getJcName, while a tap records displayName when one is present.
            holder.nameText.setText(jcListMap.getJcName());
            holder.checkBox.setVisibility(View.VISIBLE);
            // Reads the flag at the same index as the bean, which is why mapChecked must match the
            // list length.
            if (mapChecked[position]) {
                holder.checkBox.setSelected(true);
            } else {
                holder.checkBox.setSelected(false);
            }

			// Hides the divider under the last data row only. With four items, position 3 has no
			// divider.
			if (position == jcBeanList.size() - 1) {
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}
            return convertView;
        }
    }

    /**
     * Intent extra key for the textbook type, read in init and forwarded to SelSecCActivity.
     */
    private static final String EXTRA_SELJC_TYPE = "strJcType";

    /**
     * Sends the selected textbook to the server for the current appointment and shows a progress
     * dialog while the request runs.
     */
    private class ChangeMaterialTask extends AsyncTask<String, Integer, ApiResult> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PromptManager.showProgressDialog(SelOneJCActivity.this);
        }

        @Override
        protected ApiResult doInBackground(String... params) {
            ApiResult hm = null;
            try {
                // The same selected ID is passed in three argument positions, together with the
                // appointment and user IDs from AppState.
                hm = MyCourseDao.updateCourseMaterial(AppState.appointId, selOneJcID, selOneJcID,
                        selOneJcID, mContext, AppState.userId);
            } catch (Exception e) {
                LogUtil.d(TAG, "修改教材时错误的原因为...  " + e.toString());
            }
            return hm;
        }

        @Override
        protected void onPostExecute(ApiResult hm) {
            // Null means the request threw and the error was logged in doInBackground.
            if (hm == null) {
                showDefaultErrorHint();
                return;
            } else if (hm.code == 1) {
                PromptManager.showToast(SelOneJCActivity.this, hm.message);
                AppState.materialChanged = true;
                AppState.courseChanged = true;
                // 清除老的值
                AppState.entrance = "";
                // 同时清除appointid
                AppState.appointId = "";
                finish();
                // 通知教材已修改
                EventBus.getDefault().post(new ChangeMaterialEvent());
                // 发送桥接事件
                EventBus.getDefault().post(new BridgeEvent(10001));
            } else {
                PromptManager.showToast(SelOneJCActivity.this, hm.message);
            }
            PromptManager.closeProgressDialog();
        }
    }

    @Override
    protected boolean needEventBus() {
        // Returns true for the base activity's needEventBus hook; onChangeMaterial below is this
        // class's only event receiver.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMaterial(ChangeMaterialEvent event) {
        // Closes this screen whenever any screen posts a ChangeMaterialEvent, including
        // SelSecCActivity and this activity itself.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing is keyed by the simple class name, so onResume and onPause must use the same
        // string.
        MobclickAgent.onPageEnd(SelOneJCActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(SelOneJCActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points to this instance, so a newer instance's
        // handle is not wiped.
        if (oneInstace == this) {
            oneInstace = null;
        }
    }
}

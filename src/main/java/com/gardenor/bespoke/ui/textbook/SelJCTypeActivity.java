/*
 * Shows the list of courseware types the user picks from before opening SelOneJCActivity to choose
 * a specific item. loadData starts JcTypeLoadTask, which queries MyCourseDao off the main thread
 * using the appointment type read from the launching intent. onPostExecute, for task id 1001,
 * installs a JcTypeAdapter holding the results. Each row's check mark comes from setIcon, which
 * compares the row's jcID with the shared AppState.materialType and tracks a single selected view.
 * Tapping a row writes its jcID into AppState.materialType and opens SelOneJCActivity, and any
 * ChangeMaterialEvent received on the event bus closes this screen.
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
import android.widget.TextView;

import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.bespoke.bean.ChangeMaterialEvent;
import com.gardenor.bespoke.bean.JcInfoBean;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课件类型选择页面
 */
@Route(path = "/bespoke/SelJCType")
public class SelJCTypeActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener,
        TaskCallback {
    @Override
    protected boolean needEventBus() {
        return true;
    }

    private static final String TAG = "SelJCTypeActivity";
    private ListView mListView;
    /* 大课的jcID */
    public static final String TYPE_MAIJOR = "";
    /* 专修课的jcID */
    public static final String TYPE_PROFESSION = "";
    /* 选修课的jcID */
    public static final String TYPE_OPTION = "xx";
    /* 双教学的jcID */
    public static final String TYPE_DOUBLE_TEA = "";

    /**
     * Stays -1 when the intent is missing or lacks the key, and is passed to the DAO query
     * unchanged in that case.
     */
    private int mAppointType = -1; // 预约类型

    private Context mContext = this;

    /**
     * Set by setIcon to the bean whose row is currently shown as selected.
     */
    private JcInfoBean mLastSelectedItem;

    /**
     * Filled lazily on the first setIcon call, mapping a type id to its drawable resource.
     */
    private HashMap<String, Integer> mIcons = new HashMap<>(3);

    /**
     * The one check icon currently shown as selected, kept so setIcon can clear it when another
     * row becomes the selected one.
     */
    private ImageView mLastSelectedView;

    private void initViews(View root) {
        mListView = (ListView) root.findViewById(R.id.listview);
        mListView.setOnItemClickListener(this);
    }

    private String mTeaId; // 老师ID
    private int originSupportH5;

    @Override
    public void setLayout() {
        super.setLayout();
        View root = initLayout(R.layout.activity_seljc_type);
        initViews(root);
        setContentView(root);
        // The intent values are copied into fields here because loadData hands mAppointType to the
        // task, and onItemClick forwards mTeaId and originSupportH5 to the next screen.
        Intent it = getIntent();
        if (it != null) {
            mAppointType = it.getIntExtra("key_appoint_type", -1);
            mTeaId = it.getStringExtra("teacher_id");
            this.originSupportH5 = it.getIntExtra("originSupportH5", 0);
        }
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                "",
                "");
    }

    @Override
    public void loadData() {
        super.loadData();
        startLoadingAnim();

        // The activity serves as activity, callback and context, and 1001 is the id that
        // onPostExecute matches before it treats the result as a type list.
        JcTypeLoadTask jcTypeLoadTask = new JcTypeLoadTask(this, this, 1001, this);
        jcTypeLoadTask.appointType = mAppointType;
        // The params array is ignored, because the task reads everything from its own fields.
        jcTypeLoadTask.execute(new Void[0]);
    }

    /**
     * A static task gets its inputs only through the constructor and the appointType field, so
     * appointType must be set before execute.
     */
    private static class JcTypeLoadTask extends BaseAsyncTask {
        Context context;
        int appointType;

        public JcTypeLoadTask(Activity activity, TaskCallback taskCb, int taskId, Context context) {
            super(activity, taskCb, taskId);
            this.context = context;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadJcTypes();
        }

        /**
         * Any exception from the DAO is printed and swallowed, and null is returned, which
         * onPostExecute treats as nothing to show.
         */
        protected List<JcInfoBean> loadJcTypes(Void... params) {
            List<JcInfoBean> jcInfos = null;
            try {
                // AppState.userId is read at the moment the task runs on the background thread,
                // not when the task is created.
                jcInfos = MyCourseDao.getCourseTopList(context,
                        AppState.userId, appointType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jcInfos;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(SelJCTypeActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        DataCollect.onPvEvent(this, "PG_choose_Teaching_materials");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SelJCTypeActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Once the activity is finishing, the result is dropped so that no views of a closing
        // screen are touched, and the loading animation is left as it is.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (taskId == 1001) {
            // 显示类型： 大课、专修课、选修课、双教学
            if (result == null) {
                // On a null result the animation has already stopped and the list keeps no
                // adapter, so the screen stays empty.
                return;
            }
            List<JcInfoBean> infos = (List<JcInfoBean>) result;
            JcTypeAdapter adapter = new JcTypeAdapter();
            // The adapter is attached before it is filled, and setItems then calls
            // notifyDataSetChanged so the list redraws with the rows.
            mListView.setAdapter(adapter);
            adapter.setItems(infos);
        }
    }

    /**
     * Caches a row's subviews and is stored as the tag of the inflated row, so recycled rows skip
     * the findViewById calls.
     */
    private static class JcTypeViewHolder {
        public ImageView classPic;
        public TextView name;
        public TextView promotion;
        public TextView percent;
        public ImageView checkIcon;
        public View rootView;
    }

    private class JcTypeAdapter extends BaseAdapter {
        private List<JcInfoBean> items = new ArrayList<JcInfoBean>();

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        /**
         * A null list leaves the current rows untouched. Otherwise the elements are copied into
         * the adapter's own list, so later changes to the caller's list do not alter it.
         */
        public void setItems(List<JcInfoBean> infos) {
            if (infos == null) {
                return;
            }
            items.clear();
            items.addAll(infos);
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            // An out-of-range position returns null instead of throwing.
            if (position < 0 || position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JcTypeViewHolder holder = null;
            View view = null;
            if (convertView == null) {
                holder = new JcTypeViewHolder();
                // Inflating with the parent but false for attach gives the row the parent's layout
                // params, and the ListView attaches the row itself.
                view = LayoutInflater.from(SelJCTypeActivity.this).inflate(R.layout.jc_type_layout, parent,
                        false);
                view.setTag(holder);
                holder.name = (TextView) view.findViewById(R.id.name);
                holder.promotion = (TextView) view.findViewById(R.id.promotion);
                holder.percent = (TextView) view.findViewById(R.id.percent);
                holder.checkIcon = (ImageView) view.findViewById(R.id.iv_check);
                holder.classPic = (ImageView) view.findViewById(R.id.iv_class_pic);
            } else {
                view = convertView;
                holder = (JcTypeViewHolder) view.getTag();
            }
            // setIcon runs on every bind, so a row's selected state is recomputed each time it
            // scrolls into view.
            JcInfoBean info = items.get(position);
            // 更新图标
            setIcon(holder.checkIcon, holder.classPic, info);
            holder.name.setText(info.jcName);
            holder.promotion.setText(info.promotion);
            holder.percent.setText(info.percent);

            if (!TextUtils.isEmpty(info.jcID) && info.jcID.equals("")) {
                holder.percent.setTextColor(getContext().getResources().getColor(R.color.color_ff3900));
            } else {
                holder.percent.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            }
            return view;
        }

    }

    /**
     * 设置课件类型图标，已选中的类型标记为选中状态
     */
    private void setIcon(ImageView view, ImageView classPic, JcInfoBean info) {
        // A null bean leaves both views unchanged. onItemClick passes a null classPic so that only
        // the check mark is updated.
        if (info == null) {
            return;
        }
        // 初始化图标
        if (mIcons.size() == 0) {

            mIcons.put(TYPE_MAIJOR, R.drawable.icon_major);
            mIcons.put(TYPE_PROFESSION, R.drawable.icon_specialized_course);
            mIcons.put(TYPE_OPTION, R.drawable.icon_optional_course);
            mIcons.put(TYPE_DOUBLE_TEA, R.drawable.icon_double_tea);
        }

        String type = info.jcID;
        // A null or empty jcID is treated as TYPE_MAIJOR for both the selection test and the icon
        // lookup.
        if (TextUtils.isEmpty(type)) {
            type = TYPE_MAIJOR;
        }
        // The match ignores case. A null AppState.materialType never matches, so no row is
        // selected until one is tapped.
        if (type.equalsIgnoreCase(AppState.materialType)) { // 之前已经选择了课件
            // 显示图标，默认选中
            if (mLastSelectedView != null) {
                mLastSelectedView.setSelected(false);
            }
            // Clearing the previous view before marking this one keeps at most one check icon
            // selected through mLastSelectedView.
            view.setSelected(true);
            mLastSelectedView = view;
            mLastSelectedItem = info;
        } else {
            view.setSelected(false);
        }
        if (classPic != null) {
            // A type with no entry in the map falls back to the TYPE_MAIJOR icon.
            if (mIcons.containsKey(type)) {
                classPic.setImageResource(mIcons.get(type));
            } else {
                // 默认是大课
                classPic.setImageResource(mIcons.get(TYPE_MAIJOR));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Without a network connection only a prompt is shown, and the stored selection is left
        // unchanged.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            PromptManager.showNoNetWork(this);
            return;
        }
        JcInfoBean info = (JcInfoBean) mListView.getItemAtPosition(position);
        ImageView ivCheck = (ImageView) view.findViewById(R.id.iv_check);
        // materialType is written before setIcon, so the tapped row matches in setIcon and becomes
        // the selected one, deselecting the previous row.
        AppState.materialType = info.jcID;
        setIcon(ivCheck, null, info);
        // Forwards the chosen type together with the teacher id and H5 flag that came from this
        // screen's own intent.
        Intent it = new Intent(this, SelOneJCActivity.class);
        it.putExtra("strJcType", info.jcID);
        it.putExtra("teacher_id", mTeaId);
        it.putExtra("originSupportH5", originSupportH5);
        startActivity(it);

    }

    /**
     * Runs on the main thread and closes this screen whenever any ChangeMaterialEvent is posted,
     * whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMaterial(ChangeMaterialEvent event){
        finish();
    }
}

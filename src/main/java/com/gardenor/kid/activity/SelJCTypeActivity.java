/*
 * Lists course types in a ListView, checks the one matching AppConfig.selectedJcId, and on a tap
 * stores the new selection and opens SelOneJCActivity. loadData runs LoadJcTypeTask with request
 * code 1001. Its background step calls CourseApi, and onPostExecute fills a new ItemAdapter with
 * the result. setIcon is shared by getView and onItemClick and keeps mLastSelectedView, so only
 * one check icon stays selected. The activity registers with MainApplication in onCreate and
 * unregisters in onDestroy, and it finishes when it is told the material changed.
 */
package com.gardenor.kid.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.afast.utils.NetUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.bean.JcInfoBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.listener.MaterialChangeListener;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * <p>
 * 功    能：选择其它课程页面
 * </p>
 */
public class SelJCTypeActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener, MaterialChangeListener,
        BaseAsyncTask.TaskCallback {
    private static final String TAG = "SelJCTypeActivity";
    /**
     * Course type codes that are keys of mIcons in setIcon.
     */
    public static final String TYPE_MAIJOR = "zx";
    public static final String TYPE_OPTION = "xx";
    public static final String TYPE_PROFESSION = "zy";

    private Context mContext = this;
    private ListView mListView;
    /**
     * Stays -1 when the intent has no "key_appoint_type" extra, and is passed to the load task as
     * is.
     */
    private int mAppointType = -1;

    /**
     * Filled on the first setIcon call with the icon for each of the three type codes.
     */
    private HashMap<String, Integer> mIcons = new HashMap<String, Integer>(3);

    /**
     * Check icon currently shown as selected, so that a newly matched row can deselect it.
     */
    private ImageView mLastSelectedView;
    private JcInfoBean mLastSelectedItem;

    private void initViews(View parent) {
        mListView = (ListView) parent.findViewById(R.id.listview);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        View parent = initLayout(R.layout.activity_seljc_type);
        initViews(parent);
        setContentView(parent);
        Intent intent = getIntent();
        if (intent != null) {
            mAppointType = intent.getIntExtra("key_appoint_type", -1);
        }
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "选择其它课程", "");
    }

    @Override
    public void loadData() {
        super.loadData();
        startLoadingAnim();
        // Request code 1001 comes back as the type argument of onPostExecute, where it picks the
        // branch that binds the list.
        LoadJcTypeTask task = new LoadJcTypeTask(this, this, 1001, this);
        task.appointType = mAppointType;
        task.execute(new Void[0]);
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
    public void onPostExecute(Object result, int type) {
        // If the activity is finishing, the result is dropped and the loading animation is left
        // alone.
        if (!isFinishing()) {
            stopLoadingAnim();
            switch (type) {
                case 1001:
                    // 绑定数据
                    if (result != null) {
                        List<JcInfoBean> list = (List<JcInfoBean>) result;
                        // Each load builds a new adapter and sets it on the list before the items
                        // are added.
                        ItemAdapter adapter = new ItemAdapter();
                        mListView.setAdapter(adapter);
                        adapter.setItems(list);
                    }
                    break;
            }
        }
    }

    /**
     * A static nested class, so it holds only the references passed to it and not the enclosing
     * activity.
     */
    private static class LoadJcTypeTask extends BaseAsyncTask {
        Context context;
        int appointType;

        public LoadJcTypeTask(Activity activity, TaskCallback callback, int requestCode, Context context) {
            super(activity, callback, requestCode);
            this.context = context;
        }

        /**
         * Any exception from CourseApi is printed and turned into a null return.
         */
        protected List<JcInfoBean> loadJcList(Void... params) {
            List<JcInfoBean> list = null;
            try {
                list = CourseApi.getJcTypeList(context, AppConfig.userId, appointType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The params are ignored; the task reads appointType, which is set before execute.
            return loadJcList();
        }

    }

    private static class ViewHolder {
        public TextView nameText;
        public TextView promotionText;
        public TextView percentText;
        public ImageView classPicture;
        public ImageView checkIcon;
        public View rootView;
    }

    private class ItemAdapter extends BaseAdapter {
        private List<JcInfoBean> items;

        public ItemAdapter() {
            this.items = new ArrayList<JcInfoBean>();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * A null list is ignored and the current items are kept; otherwise the items are replaced
         * and the list is redrawn.
         */
        public void setItems(List<JcInfoBean> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        @Override
        public Object getItem(int position) {
            // Positions outside the range return null instead of throwing.
            if (position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row creates its holder and stores it in the tag, and a recycled row reads it
            // back, so the findViewById lookups run once per row view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(SelJCTypeActivity.this).inflate(R.layout.jc_type_layout, parent, false);
                convertView.setTag(holder);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                holder.promotionText = (TextView) convertView.findViewById(R.id.promotion);
                holder.percentText = (TextView) convertView.findViewById(R.id.percent);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
                holder.classPicture = (ImageView) convertView.findViewById(R.id.iv_class_pic);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            JcInfoBean item = items.get(position);
            // Sets the check state and type icon before the texts, which also updates
            // mLastSelectedView while rows scroll into view.
            setIcon(holder.checkIcon, holder.classPicture, item);

            holder.nameText.setText(item.jcName);
            holder.promotionText.setText(item.promotion);
            holder.percentText.setText(item.percent);
            /**
             * 如果是主修课程,字体为 ff3900，其他为999999
             */
            if (!TextUtils.isEmpty(item.jcID) && item.jcID.equals("zx")) {
                holder.percentText.setTextColor(getContext().getResources().getColor(R.color.color_ff3900));
            } else {
                holder.percentText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            }
            return convertView;
        }
    }

    /**
     * Selects the check icon when the item's jcID equals AppConfig.selectedJcId, ignoring case,
     * and deselects the previously checked one. For example, with selectedJcId "ZX", a row with
     * jcID "zx" becomes checked and the earlier checked row is cleared. It also sets the type icon
     * when classIcon is given.
     */
    private void setIcon(ImageView checkIcon, ImageView classIcon, JcInfoBean item) {
        if (item != null) {
            if (mIcons.size() == 0) {
                mIcons.put(TYPE_MAIJOR, R.drawable.icon_major);
                mIcons.put(TYPE_PROFESSION, R.drawable.icon_specialized_course);
                mIcons.put(TYPE_OPTION, R.drawable.icon_optional_course);
            }
            String jcID = item.jcID;
            // A null or empty jcID becomes "" so the comparisons below cannot throw.
            if (TextUtils.isEmpty(jcID)) {
                jcID = "";
            }
            if (jcID.equalsIgnoreCase(AppConfig.selectedJcId)) {
                if (mLastSelectedView != null) {
                    mLastSelectedView.setSelected(false);
                }
                checkIcon.setSelected(true);
                mLastSelectedView = checkIcon;
                mLastSelectedItem = item;
            } else {
                checkIcon.setSelected(false);
            }
            // onItemClick passes null here, so a tap updates only the check icon.
            if (classIcon != null) {
                if (mIcons.containsKey(jcID)) {
                    classIcon.setImageResource(mIcons.get(jcID));
                } else {
                    // Any jcID other than the three type codes falls back to the major course
                    // icon.
                    classIcon.setImageResource(mIcons.get(TYPE_MAIJOR));
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 网络判断
        if (!NetUtil.checkNet(this)) {
            ToastUtil.showNoNetwork((Context) this);
            return;
        }
        JcInfoBean item = (JcInfoBean) mListView.getItemAtPosition(position);
        // The global selection is updated before setIcon, so the tapped row's jcID matches and its
        // check becomes selected.
        AppConfig.selectedJcId = item.jcID;
        ImageView checkIcon = (ImageView) view.findViewById(R.id.iv_check);
        setIcon(checkIcon, null, item);

        Intent intent = new Intent(this, SelOneJCActivity.class);
        // The tapped type code is passed as the "strJcType" extra.
        intent.putExtra("strJcType", item.jcID);
        startActivity(intent);
    }

    @Override
    public void onChangeMaterial() {
        // Closes this list when MainApplication notifies a material change.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with code 1; onDestroy removes it with the same code.
        MainApplication.inst().addListener(this, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApplication.inst().removeListener(this, 1);
    }
}

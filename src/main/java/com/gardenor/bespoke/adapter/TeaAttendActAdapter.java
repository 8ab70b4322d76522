/*
 * Lists a teacher's activities, each row showing short name, name and description. Rows are
 * recycled through ViewHolder, whose fields ButterKnife fills in its constructor. The help icon
 * carries its row's bean as tag, so the one shared onClick can open a half-screen dialog with that
 * activity's dialog URL.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.bespoke.bean.TeaInfoDetailActivityBean;
import com.gardenor.bespoke.util.InteractionDialogHelper;

import app.res.R2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TeaAttendActAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Must be a FragmentActivity, because onClick casts it to one for the dialog.
     */
    private Context context;
    private List<TeaInfoDetailActivityBean> activities = new ArrayList<>();

    public TeaAttendActAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all rows but does not notify the list, so callers refresh it themselves; a null
     * list throws from addAll.
     */
    public void setActivities(List<TeaInfoDetailActivityBean> list){
        activities.clear();
        activities.addAll(list);
    }

    @Override
    public int getCount() {
        return activities == null ? 0 : activities.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= activities.size()){
            return null;
        }
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Unlike getItem, this assumes a valid position and throws otherwise.
        TeaInfoDetailActivityBean activityBean = activities.get(position);

        ViewHolder viewHolder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R2.layout.tea_detail_attend_activities_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The listener is attached only when a row is first inflated; recycled rows keep it.
            viewHolder.mTVActH5DecHelp.setOnClickListener(this);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Re-tagged on every bind so a recycled icon points at the bean now shown.
        viewHolder.mTVActH5DecHelp.setTag(activityBean);

        bindView(activityBean, viewHolder, position);
        return convertView;
    }

    public void bindView(TeaInfoDetailActivityBean activityBean, ViewHolder holder, int position){
        holder.mTVActShortName.setText(activityBean.activityShortName);
        holder.mTVActName.setText(activityBean.activityName);
        holder.mTVActDec.setText(activityBean.activityDesc);
    }

    /**
     * 活动H5页面文案
     */
    @Override
    public void onClick(View view) {
        // Only the help icon opens the dialog.
        if (view.getId() != R2.id.iv_activity_dec_h5){
            return;
        }
        TeaInfoDetailActivityBean bean = (TeaInfoDetailActivityBean) view.getTag();
        // With no tagged bean the dialog gets an empty URL.
        String mDialogUrl = bean == null ? "" : bean.activityDialogUrl;


        // A weak reference to the host is passed, with a fixed title, two null arguments and the
        // half-screen layout.
        InteractionDialogHelper.showInteractionDialog(new WeakReference<>((FragmentActivity) context), "活动规则说明",
                null, null,
                R2.layout.dialog_interaction_half_point, mDialogUrl);
    }

    static class ViewHolder{
        @BindView(4055)
        TextView mTVActShortName;
        @BindView(4054)
        TextView mTVActName;
        @BindView(4053)
        TextView mTVActDec;
        @BindView(3407)
        ImageView mTVActH5DecHelp;

        /**
         * ButterKnife.bind fills the fields through TeaAttendActAdapter$ViewHolder_ViewBinding,
         * which throws if a bound view is missing.
         */
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}

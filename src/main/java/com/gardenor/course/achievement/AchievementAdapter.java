/*
 * List adapter for the achievements grid. setData copies a list in, and getView binds each
 * Achievement to a recycled item view through a ViewHolder. The same object handles item clicks by
 * opening an AchievementDetailDialog for the tapped entry.
 */
package com.gardenor.course.achievement;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import res.R;

import java.util.ArrayList;

public class AchievementAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private Context context;
    private Resources resources;
    /**
     * Owned by the adapter. setData copies entries into it, so later adds or removes on the
     * caller's list aren't seen.
     */
    private ArrayList<Achievement> items = new ArrayList<Achievement>();

    public AchievementAdapter(Context context) {
        this.context = context;
        resources = context.getResources();
    }

    /**
     * Replaces all items and redraws; a null list throws at addAll.
     */
    public void setData(ArrayList<Achievement> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position > getCount() - 1) {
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
        ViewHolder holder;
        // Inflates and caches the child lookups only when no recycled view is given. A recycled
        // view reuses the ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.achieve_list_item, parent, false);
            holder = new ViewHolder();
            holder.thumbnail = convertView.findViewById(R.id.achieve_thumbnail);
            holder.title = convertView.findViewById(R.id.achieve_title);
            holder.number = convertView.findViewById(R.id.achieve_number);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }
        Achievement achieve = items.get(position);

        // A count of exactly "0" hides the counter; any other string, such as "3", is shown as
        // "3次".
        if ("0".equals(achieve.number)) {
            holder.number.setVisibility(View.GONE);
        }
        else {
            // a recycled view may have been hidden before
            holder.number.setVisibility(View.VISIBLE);
            holder.number.setText(achieve.number+"次");
        }

        holder.thumbnail.setImageDrawable(resources.getDrawable(achieve.iconRes));
        holder.title.setText(achieve.title);

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores out-of-range positions and null entries, so only a real item opens the detail
        // dialog.
        if (position < 0 || position >= items.size()) {
            return;
        }
        Achievement achieve = items.get(position);
        if (achieve == null) {
            return;
        }
        AchievementDetailDialog dlg = new AchievementDetailDialog(context, achieve);
        dlg.show();
    }

    private static class ViewHolder {
        public ImageView thumbnail;
        public TextView title, number;
    }
}

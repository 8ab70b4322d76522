/*
 * ListView adapter with a header row followed by one row per RankItem. Position 0 shows the
 * viewer's own rank, and position n shows list item n-1. Two view types keep the two layouts from
 * being recycled into each other.
 */
package com.gardenor.kid.social;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.social.Data.RankItem;

import java.util.List;

/**
 * 班级排名：第一行是自己的本周排名，其后每人一行（名次、头像、名字）；每人的行以 RankItem 为 tag，点击交给 setClickListener 给的监听
 */
public class RankAdapter extends BaseAdapter {

    private static final int TYPE_MINE = 0;
    private static final int TYPE_ITEM = 1;

    private final Activity mActivity;
    private final List<RankItem> mList;
    private final long mUserRank;
    private View.OnClickListener mClickListener;

    public RankAdapter(Activity activity, List<RankItem> list, long userRank) {
        mActivity = activity;
        mList = list;
        mUserRank = userRank;
    }

    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public int getCount() {
        // One extra row for the header, so an empty list still gives a count of 1.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The header has no item, so position 0 returns null.
        return position == 0 ? null : mList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, the convertView passed in always matches the layout for the requested
        // position.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_MINE : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Header branch; for example, mUserRank 3 gives text ending in 第3名.
        if (position == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_class_rank_mine, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_my_rank)).setText("本周我的排名  第" + mUserRank + "名");
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_class_rank, parent, false);
            // The listener is attached only when a row is inflated, so setClickListener must come
            // before the list builds its rows; rows built earlier keep the earlier listener.
            convertView.setOnClickListener(mClickListener);
        }
        // Position 3 maps to list index 2 because the header takes position 0.
        RankItem item = mList.get(position - 1);
        // Reset on each bind so that a recycled row hands the listener the item it now shows.
        convertView.setTag(item);
        ((TextView) convertView.findViewById(R.id.tv_rank_num)).setText(String.valueOf(item.rank));
        ((TextView) convertView.findViewById(R.id.tv_rank_name)).setText(item.userName);
        ImageLoader.getInstance().displayImage(item.headerPic, (ImageView) convertView.findViewById(R.id.iv_rank_avatar));
        return convertView;
    }
}

/*
 * Adapts a list of CommunityBean posts to community_post_item rows for a ListView. setData swaps
 * in the list and refreshes. getView reuses recycled rows through a ViewHolder kept as the view
 * tag, so the findViewById lookups run once per inflated row. It then fills every field from the
 * post at that position.
 */
package com.gardenor.kid.biz.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.data.CommunityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 板块的帖子列表：标题、浏览数、评论数，热帖和新帖的标记
 */
public class CommunityPostAdapter extends BaseAdapter {

    private final Context mContext;
    private List<CommunityBean> mData = new ArrayList<>();

    public CommunityPostAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CommunityBean> data) {
        // Keeps the caller's list itself rather than a copy. Null becomes an empty list, so
        // getCount and getView never see null.
        mData = data == null ? new ArrayList<CommunityBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CommunityBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.community_post_item, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.post_item_title);
            holder.views = convertView.findViewById(R.id.post_item_views);
            holder.comments = convertView.findViewById(R.id.post_item_comments);
            holder.hot = convertView.findViewById(R.id.post_item_hot);
            holder.isNew = convertView.findViewById(R.id.post_item_new);
            // The holder is stored on the view so the else branch can fetch it when the row is
            // recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommunityBean bean = mData.get(position);
        holder.title.setText(bean.title);
        // The counts are strings passed as format arguments to the string resources, so the final
        // wording comes from the resource text.
        holder.views.setText(mContext.getString(R.string.community_post_views, bean.pageViews));
        holder.comments.setText(mContext.getString(R.string.community_post_comments, bean.commentNum));
        // Both markers are set to VISIBLE or GONE on every bind, since a recycled row would
        // otherwise keep the previous post's markers. Any value other than CommunityBean.YES hides
        // the marker.
        holder.hot.setVisibility(bean.isHot == CommunityBean.YES ? View.VISIBLE : View.GONE);
        holder.isNew.setVisibility(bean.isNew == CommunityBean.YES ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        TextView views;
        TextView comments;
        TextView hot;
        TextView isNew;
    }
}

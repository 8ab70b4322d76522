/*
 * Backs a ListView of ranking rows. Each getView call inflates or reuses an item_rank_list row and
 * fills it from the RankBean at that position. The unit text comes from
 * RankingListActivity.mUnitArr, indexed by the board number. The row whose rank text equals the
 * given rank number is marked selected, so its selected-state styling applies.
 */
package com.gardenor.kid.biz.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.RankListBean;
import com.gardenor.kid.biz.account.user.RankingListActivity;

import java.util.List;

/**
 * 排行榜的列表：每行名次、头像、昵称、成绩和榜单的单位；我的名次（rankNumber，"-1" 为不在榜上）那一行高亮
 */
public class RankAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<RankListBean.RankBean> mList;
    /** 1..5 */
    private final int mWhichRank;
    private final String mRankNumber;

    public RankAdapter(Context context, List<RankListBean.RankBean> list, int whichRank, String rankNumber) {
        mContext = context;
        mList = list;
        mWhichRank = whichRank;
        mRankNumber = rankNumber;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rank_list, parent, false);
        }
        // Board numbers 1..5 index mUnitArr 0..4; for board 2 the value text is num followed by
        // mUnitArr[1].
        RankListBean.RankBean item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_rank_num)).setText(item.rank);
        ((TextView) convertView.findViewById(R.id.tv_rank_name)).setText(item.nickName);
        ((TextView) convertView.findViewById(R.id.tv_rank_value))
                .setText(item.num + RankingListActivity.mUnitArr[mWhichRank - 1]);
        ImageLoader.getInstance().displayImage(item.avatar, (ImageView) convertView.findViewById(R.id.iv_rank_avatar));
        // This is set on every bind, true or false, because a recycled row keeps its old selected
        // state. The match is exact string equality, so "-1" selects no row unless some rank reads
        // "-1".
        convertView.setSelected(mRankNumber.equals(item.rank));
        return convertView;
    }
}

/*
 * Feeds a ListView with two kinds of rows built from MyAssetBean items: plain text rows and asset
 * card rows. getItemViewType sorts each item into one of the two kinds, and getView inflates or
 * reuses the matching layout with its holder. For a card, the icon, background and label each come
 * from the bean's type through a helper. The remaining amount is drawn with an enlarged number.
 * getView also carries a group status forward across beans and writes it back into beans that had
 * none, so it keeps state between calls.
 */
package com.gardenor.kid.purchase.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.MyAssetRes;
import com.gardenor.basiclib.common.utils.DensityUtil;

import java.util.ArrayList;

public class MyAssetsAdapter extends BaseAdapter {

    // 类型：0.文字，1.单行显示信息的类型
    public static final int TYPE_TEXT = 0;
    /**
     * Row view types must stay in the range 0 to getViewTypeCount() - 1, so only 0 and 1 are valid
     * here.
     */
    public static final int TYPE_CARD = 1;
    //次卡
    public static String TYPE_POINT = "point";
    //课时卡
    public static String TYPE_CLASS_TIME = "classtime";
    //月卡
    public static String TYPE_MONTH = "month";
    //美国小学课课时
    public static String TYPE_NA_PRI = "na_pri";
    //精品绘本课课时
    public static String TYPE_NA_OPEN = "na_open";

    /**
     * The adapter keeps the caller's list object rather than a copy, so changes made through the
     * caller's reference show up after notifyDataSetChanged.
     */
    private ArrayList<MyAssetRes.MyAssetBean> assets = null;
    private Context context = null;
    /**
     * Last nonzero group status that getView met; it follows the order in which rows are rendered,
     * not list order.
     */
    private int groupStatus;

    public MyAssetsAdapter(Context context, ArrayList<MyAssetRes.MyAssetBean> assetBeans) {
        this.context = context;
        this.assets = assetBeans;
    }

    @Override
    public int getCount() {
        return assets == null ? 0 : assets.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two holder kinds, so that a recycled convertView always carries the
        // holder that getView expects for its type.
        return 2;
    }

    /**
     * 根据位置返回类型
     */
    @Override
    public int getItemViewType(int position) {
        // A bean whose type is "text" in any letter case becomes a text row; every other type is
        // treated as a card.
        return assets.get(position).type.equalsIgnoreCase("text") ? TYPE_TEXT : TYPE_CARD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderText holderText = null;
        ViewHolderCard cardViewHolder = null;
        int type = getItemViewType(position);
        MyAssetRes.MyAssetBean assetBean = assets.get(position);
        // A bean with status 0 inherits the status of the last row rendered before it. For
        // example, statuses 3, 0 rendered in that order both end up as 3, so the second card is
        // drawn with the expired background.
        if (assetBean.groupStatus != 0) {
            groupStatus = assetBean.groupStatus;
        } else {
            assetBean.groupStatus = groupStatus;
        }
        // A recycled view is only passed back for the same view type, so its tag can be cast to
        // the holder of that type.
        if (convertView == null) {
            if (type == TYPE_CARD) {
                convertView = View.inflate(context, R.layout.item_assets, null);
                cardViewHolder = new ViewHolderCard(convertView);
                convertView.setTag(cardViewHolder);
            } else if (type == TYPE_TEXT) {
                convertView = View.inflate(context, R.layout.item_assets_text, null);
                holderText = new ViewHolderText(convertView);
                convertView.setTag(holderText);
            }
        } else {
            if (type == TYPE_CARD) {// 单行显示信息
                cardViewHolder = (ViewHolderCard) convertView.getTag();
            } else if (type == TYPE_TEXT) {
                holderText = (ViewHolderText) convertView.getTag();
            }
        }
        if (type == TYPE_TEXT) {//文字描述
            holderText.tvTitle.setText(assetBean.text);
        } else if (type == TYPE_CARD) {
            int iconImg = getIconRes(assetBean.type);
            int rlBg = getBackgroundRes(assetBean.type, assetBean.groupStatus);
            cardViewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(iconImg));
            cardViewHolder.rlWhole.setBackground(context.getResources().getDrawable(rlBg));
            cardViewHolder.tvType.setText(getTypeLabel(assetBean.type));
            cardViewHolder.tvTime.setText(assetBean.valid_end_msg);
            String unit = "";
            // na_pri and na_open are matched exactly, while the other three types ignore letter
            // case; an unknown type gets no unit.
            if (assetBean.type.equalsIgnoreCase(TYPE_CLASS_TIME) || TextUtils.equals(assetBean.type, TYPE_NA_PRI)
                    || TextUtils.equals(assetBean.type, TYPE_NA_OPEN)) {
                unit = " 课时";
            } else if (assetBean.type.equalsIgnoreCase(TYPE_MONTH)) {
                unit = " 天";
            } else if (assetBean.type.equalsIgnoreCase(TYPE_POINT)) {
                unit = " 次";
            }
            // Worked case: content 5 and type month give "剩余5 天" (length 5). The span runs from 2
            // to 5 - 2 = 3, which enlarges only "5". With no unit, the span reaches the end of the
            // string.
            String str = "剩余" + assetBean.content + unit;
            Spannable spannableString = new SpannableString(str);
            // The 35 dp size is converted to pixels, because AbsoluteSizeSpan with one argument
            // takes pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(35f));
            spannableString.setSpan(sizeSpan, "剩余".length(), str.length() - unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cardViewHolder.tvContent.setText(spannableString);
        }
        return convertView;
    }

    /**
     * Picks the card background. Group status 3 selects the expired background whatever the type.
     * Otherwise na_pri shares the point background and na_open shares the class-hour one. An empty
     * or unknown type keeps the month default.
     */
    private int getBackgroundRes(String type, int groupStatus) {
        int rlBg = R.drawable.bg_month;
        if (!TextUtils.isEmpty(type)) {
            if (groupStatus == 3) {
                rlBg = R.drawable.bg_expired;
            } else if (type.equalsIgnoreCase("point") || TextUtils.equals(type, TYPE_NA_PRI)) {
                rlBg = R.drawable.bg_point;
            } else if (type.equalsIgnoreCase("classtime") || TextUtils.equals(type, TYPE_NA_OPEN)) {
                rlBg = R.drawable.bg_class_hour;
            } else if (type.equalsIgnoreCase("month")) {
                rlBg = R.drawable.bg_month;
            }
        }
        return rlBg;
    }

    /**
     * Picks the card icon with the same type grouping as the background, but group status has no
     * effect here. An empty or unknown type falls back to the month icon.
     */
    private int getIconRes(String type) {
        int icon = R.drawable.icon_asset_month;
        if (!TextUtils.isEmpty(type)) {
            if (type.equalsIgnoreCase("point") || TextUtils.equals(type, TYPE_NA_PRI)) {
                icon = R.drawable.icon_asset_point;
            } else if (type.equalsIgnoreCase("classtime") || TextUtils.equals(type, TYPE_NA_OPEN)) {
                icon = R.drawable.icon_asset_class_hour;
            } else if (type.equalsIgnoreCase("month")) {
                icon = R.drawable.icon_asset_month;
            }
        }
        return icon;
    }

    /**
     * Maps the type to its display label; an empty or unrecognized type yields an empty string,
     * which leaves the label view blank.
     */
    private String getTypeLabel(String type) {
        String typeLabel = "";
        if (!TextUtils.isEmpty(type)) {
            if (type.equalsIgnoreCase(TYPE_POINT)) {
                typeLabel = "次卡";
            } else if (type.equalsIgnoreCase(TYPE_CLASS_TIME)) {
                typeLabel = "课时";
            } else if (type.equalsIgnoreCase(TYPE_MONTH)) {
                typeLabel = "包月";
            } else if (TextUtils.equals(type, TYPE_NA_OPEN)) {
                typeLabel = "精品绘本课课时";
            } else if (TextUtils.equals(type, TYPE_NA_PRI)) {
                typeLabel = "美国小学课课时";
            }
        }
        return typeLabel;
    }

    /**
     * Swaps in the new list and redraws; a null list shows as an empty view because getCount
     * returns 0.
     */
    public void setAssets(ArrayList<MyAssetRes.MyAssetBean> assetBeans) {
        this.assets = assetBeans;
        notifyDataSetChanged();
    }

    /**
     * Filled by ButterKnife through the generated binding class; it is stored as the row's tag so
     * recycled rows skip the view lookups.
     */
    static class ViewHolderCard {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_whole)
        RelativeLayout rlWhole;

        ViewHolderCard(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for text rows; bound and stored as the row tag the same way as the card holder.
     */
    static class ViewHolderText {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolderText(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

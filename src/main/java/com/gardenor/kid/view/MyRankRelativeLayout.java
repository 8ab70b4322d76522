/*
 * Rank switcher. setImageResources builds a row of equally wide icons, one per entry of the
 * close-image array, each tagged with its index. showIcons gives the selected icon its open image
 * and the others their close images. A click reads the tag, selects that icon, redraws the row and
 * passes the 0-based index to the listener, even when the icon was already selected. The
 * open-image array has to be at least as long as the close-image array, because showIcons indexes
 * both by the same position.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 排行榜的榜单切换：一排榜单图标，选中的显示 open 图、其余显示 close 图；点一个图标选中它并交给 ChangeRankListener（0 起的序号）
 */
public class MyRankRelativeLayout extends RelativeLayout implements View.OnClickListener {

    public interface ChangeRankListener {
        void changeRankData(int which);
    }

    private int[] mCloseImgRes;
    private int[] mOpenImgRes;
    private ImageView[] mIcons;
    private int mSelected = 0;
    private ChangeRankListener mListener;

    public MyRankRelativeLayout(Context context) {
        super(context);
    }

    public MyRankRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResources(int[] closeImgRes, int[] openImgRes) {
        mCloseImgRes = closeImgRes;
        mOpenImgRes = openImgRes;
        // Calling again replaces the old row, but mSelected keeps its value; if that value is not
        // below the new length, no icon shows its open image.
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        mIcons = new ImageView[closeImgRes.length];
        for (int i = 0; i < closeImgRes.length; i++) {
            ImageView icon = new ImageView(getContext());
            icon.setTag(i);
            icon.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly, so four icons each take a quarter of
            // it.
            row.addView(icon, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mIcons[i] = icon;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showIcons();
    }

    public void setChangeRankListener(ChangeRankListener listener) {
        mListener = listener;
    }

    private void showIcons() {
        for (int i = 0; i < mIcons.length; i++) {
            mIcons[i].setImageResource(i == mSelected ? mOpenImgRes[i] : mCloseImgRes[i]);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the index stored when the icon was built.
        mSelected = (Integer) v.getTag();
        showIcons();
        if (mListener != null) {
            mListener.changeRankData(mSelected);
        }
    }
}

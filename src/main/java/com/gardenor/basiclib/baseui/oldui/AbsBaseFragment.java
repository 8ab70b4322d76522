/*
 * Adds a title bar on top of the no-title base fragment. initBaseView finds the def_title
 * container in activity_base, creates left, title and right TextViews in code and puts them in one
 * horizontal row. Clicks on the left and right views go to the overridable onTopLeftClicked and
 * onTopRightClicked hooks. A click on the optional right image opens the stored AdExtendBean
 * through MiniProgramLauncher, and any other click falls back to the parent. The initTitle and
 * set* helpers dereference the views that initBaseView creates, so initBaseView must run before
 * them.
 */
package com.gardenor.basiclib.baseui.oldui;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.OperationImgBean;

import app.launcher2.MiniProgramLauncher;

/**
 * 自带有Title栏场景下的BaseFragment
 */
public class AbsBaseFragment extends AbsNoTitleBaseFragment {

    /** 是否显示标题栏 */
    private boolean mShowTitle = true;

    /**
     * Null until initBaseView finds it, which is why setShowTitle checks it before use.
     */
    private LinearLayout mTitleLayout;

    private TextView mTvLeft;

    private TextView mTvTitle;

    private TextView mTvRight;

    /** 标题栏右边的运营图片和它的链接（setRightImgUrl、setAdExtendBean） */
    private ImageView mIvRight;
    /**
     * Null until setAdExtendBean runs; onClick passes whatever is stored here to
     * MiniProgramLauncher.openAd.
     */
    private AdExtendBean mAdExtendBean;

    /**
     * The layout holds the title bar (def_title) above the error and loading stubs; initLayout adds the page below.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_base;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        mTitleLayout = (LinearLayout) mBaseView.findViewById(R.id.def_title);
        // The title views are built with the activity context, so the fragment must be attached
        // when this runs.
        mTvLeft = new TextView(getActivity());
        mTvTitle = new TextView(getActivity());
        mTvTitle.setGravity(Gravity.CENTER);
        mTvRight = new TextView(getActivity());
        // The bar (BaseTalkTopBar) stacks its children vertically, so the three title views share one row in it.
        LinearLayout row = new LinearLayout(getActivity());
        row.addView(mTvLeft);
        // Width 0 with weight 1 gives the title all the width the left and right views leave, and
        // its CENTER gravity centers the text within that space.
        row.addView(mTvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(mTvRight);
        mTitleLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Both views share this fragment as their listener; onClick tells them apart by reference.
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        // Applies a title visibility that setShowTitle may have stored before the title views
        // existed; setShowTitle records the flag even when the layout is still null.
        setShowTitle(mShowTitle);
    }

    public TextView getTopLeftView() {
        return mTvLeft;
    }

    public TextView getTopRightView() {
        return mTvRight;
    }

    protected void onTopLeftClicked() {

    }

    protected void onTopRightClicked() {

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, and the mIvRight branch can only match once
        // setRightImgUrl has created that image.
        if (v == mTvLeft) {
            onTopLeftClicked();
        } else if (v == mTvRight) {
            onTopRightClicked();
        } else if (v == mIvRight) {
            MiniProgramLauncher.openAd(getContext(), mAdExtendBean);
        } else {
            super.onClick(v);
        }
    }

    /**
     * 初始化标题栏,左边为图片，标题为文字，右边为空的
     */
    protected void initTitle(Drawable topLeft, String title) {
        // Each setter skips null, and the right view is not touched here, so it keeps whatever it
        // showed before.
        setTopLeftDrawable(topLeft);
        setTitle(title);
    }

    /**
     * 初始化标题栏，左边为文字，标题为文字，右边也是文字的
     */
    protected void initTitle(String topleft, String title, String topRight) {
        setTopLeftText(topleft);
        setTitle(title);
        setTopRightText(topRight);
    }

    /**
     * 初始化标题栏，左边为图片，标题为文字，右边为文字
     */
    protected void initTitle(Drawable topLeft, String title, String topRight) {
        setTopLeftDrawable(topLeft);
        setTitle(title);
        setTopRightText(topRight);
    }

    /**
     * GONE takes the bar out of the layout instead of leaving blank space, and the flag is kept so
     * initBaseView can apply it later.
     */
    protected void setShowTitle(boolean showTitle) {
        mShowTitle = showTitle;
        if (mTitleLayout != null)
            mTitleLayout.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    private void setTopLeftText(String topLeft) {
        if (topLeft != null)
            mTvLeft.setText(topLeft);
    }

    private void setTopLeftDrawable(Drawable topLeft) {
        if (topLeft != null) {
            // Places the drawable left of any text at its intrinsic size; a null argument keeps
            // the current drawable.
            mTvLeft.setCompoundDrawablesWithIntrinsicBounds(topLeft, null, null, null);
        }
    }

    protected void setTitle(String title) {
        // A null title leaves the current text and color untouched.
        if (title != null) {
            mTvTitle.setTextColor(0xff1e1e1e);
            mTvTitle.setText(title);
        }
    }

    private void setTopRightText(String topRight) {
        if (topRight != null)
            mTvRight.setText(topRight);
    }

    /**
     * 标题栏右边换成运营图片（80x44dp，放在右边文字的位置），点开 setAdExtendBean 给的链接
     */
    protected void setRightImgUrl(String url) {
        // The image is created once and appended to the row that holds mTvRight, at 80x44dp
        // converted to pixels; later calls reuse it and only load the new URL.
        if (mIvRight == null) {
            mIvRight = new ImageView(getActivity());
            ((ViewGroup) mTvRight.getParent()).addView(mIvRight, DensityUtil.dp2px(80), DensityUtil.dp2px(44));
            mIvRight.setOnClickListener(this);
        }
        // The right text is hidden so the image takes its place, and nothing in this class shows
        // it again.
        mTvRight.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(url, mIvRight);
    }

    protected void setAdExtendBean(OperationImgBean data) {
        // Reuses one bean and overwrites only link and title.
        if (mAdExtendBean == null)
            mAdExtendBean = new AdExtendBean();
        // data must be non-null; only link and title are copied, so other fields of the bean keep
        // their earlier values.
        mAdExtendBean.link = data.link;
        mAdExtendBean.title = data.title;
    }

    public View getTitleLayout() {
        return mTitleLayout;
    }
}

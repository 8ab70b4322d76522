/*
 * Base fragment that drives a title bar with left, middle and right slots found under the view
 * returned by getRootView. setTitles fills all three slots and makes the bar visible. Each slot
 * setter hides its slot on null data, or shows it and sets its text, and the left and right slots
 * get this fragment as click listener. A click on the left slot closes the fragment, and
 * subclasses pass their unhandled clicks back here. showToast also shows a toast built from either
 * a string resource id or a string.
 */
package com.telnevia.kid.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.util.ToastUtils;

import z.frame.BaseFragment;
import z.frame.Frame.ViewUtils;

public class TitleFrag extends BaseFragment implements View.OnClickListener {

    protected View rootView;

    TextView titleText;
    TextView leftText;
    ImageView backIcon;

    public View extraView;
    private RecycleImageView picture;

    public View getRootView() {
        // rootView is returned as is, so callers must handle null, as setTitles and findView do.
        if (rootView == null) {
        }
        return rootView;
    }

    public void clearTitle() {
        setTitleMode(-1);
    }

    /**
     * 仅仅改变 title bar 的显示模式
     */
    public void setTitleMode(int mode) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置标题
     *
     * @param left   左侧内容, 可以是string 或者 int
     * @param middle 中间内容, 可以是string 或者 int
     * @param right  右侧内容, 可以是string 或者 int
     */
    public void setTitles(Object left, Object middle, Object right) {
        View root = getRootView();
        // Without a root nothing is changed and the bar stays as it was.
        if (root != null) {
            setLeftTitle(left);
            setMiddleTitle(middle);
            setRightTitle(right);
            root.setVisibility(View.VISIBLE);
        }
    }

    public View findView(int resid) {
        if (getRootView() == null)
            return null;

        return getRootView().findViewById(resid);
    }

    /**
     * 设置左侧标题
     */
    public View setLeftTitle(Object data) {
        View root = getRootView();
        View view = null;
        // Null hides the slot with INVISIBLE, so it keeps its space in the layout; text data may
        // be a string or a resource id.
        if (data == null) {
            view = ViewUtils.setVisibility(root, R.id.left, View.INVISIBLE);
        } else {
            View left = ViewUtils.setVisibility(root, R.id.left, View.VISIBLE);
            if (left != null) {
                left.setOnClickListener(this);
            }
            view = ViewUtils.setText(root, R.id.tv_left, data);
        }

        return view;
    }

    public View setMiddleTitle(Object data) {
        View root = getRootView();
        // The left click listener is wired here too, so a bar set only through the middle title
        // still closes on back.
        View left = findView(R.id.left);
        if (left != null) {
            left.setOnClickListener(this);
        }

        View view = null;
        if (data == null) {
            view = ViewUtils.setVisibility(root, R.id.middle, View.INVISIBLE);
        } else {
            ViewUtils.setVisibility(root, R.id.middle, View.VISIBLE);
            view = ViewUtils.setText(root, R.id.tv_title, data);
        }
        return view;
    }

    public View setRightTitle(Object data) {
        View root = getRootView();
        View view = null;
        if (data == null) {
            view = ViewUtils.setVisibility(root, R.id.right, View.INVISIBLE);
        } else {
            View right = ViewUtils.setVisibility(root, R.id.right, View.VISIBLE);
            if (right != null) {
                right.setOnClickListener(this);
            }
            view = ViewUtils.setText(root, R.id.tv_right, data);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                // The left slot acts as back and closes this fragment.
                closeFragment(true);
                break;

            default:
                break;
        }
    }

    /**
     * 标题栏被重置了
     */
    public void onTitleReset() {

    }

    @Override
    public void showToast(Object msg) {
        super.showToast(msg);
        if (contentView != null) {
            String str;
            // An Integer is treated as a string resource id; anything else must be a String, since
            // it is cast directly.
            if (msg instanceof Integer) {
                str = contentView.getResources().getString(((Integer) msg).intValue());
            } else {
                str = (String) msg;
            }
            ToastUtils.showToast(DensityUtils.ctx, str);
        }
    }
}

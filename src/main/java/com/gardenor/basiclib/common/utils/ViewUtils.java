/*
 * Builds GradientDrawable and StateListDrawable backgrounds and wraps common view lookups, text
 * measuring, visibility and add/remove calls in null checks. The background setters form a chain:
 * setBackgroundFill leads to setBackgroundFillRadius, and setBorder leads through setBorderWidth
 * to setBorderRadius; both branches end in setBackgroundDrawable, which uses createBorderDrawable.
 * setSolidBackground and setRoundBackground build their own shape with no stroke. addViewTo and
 * addViewAt move a view between parents by detaching it from the old one first.
 */
package com.gardenor.basiclib.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ViewUtils {

    //1 创建带边的圆角shape
    public static Drawable createBorderDrawable(int borderColor, int fillColor, int borderThickness, int radius) {

        GradientDrawable shapeDrawable = new GradientDrawable();

        shapeDrawable.setColor(fillColor);

        shapeDrawable.setCornerRadius(radius);
        shapeDrawable.setStroke(borderThickness, borderColor);

        return shapeDrawable;
    }

    //2 创建按下效果
    public static Drawable createPressedSelector(Drawable normal, Drawable pressed) {

        StateListDrawable pressedDrawable = new StateListDrawable();

        // The minus sign matches the not-pressed state, so exactly one of the two entries applies
        // at any moment.
        pressedDrawable.addState(new int[]{-android.R.attr.state_pressed}, normal);
        pressedDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);

        return pressedDrawable;
    }

    /**
     * 根据class查找当前view对应的parent view
     */

    public static <T> T findParentByClass(View view, Class<T> parentClazz) {

        if (view != null && parentClazz != null) {

            ViewParent parent = view.getParent();

            while (parent != null) {

                Class clazz = parent.getClass();
                // Only an exact class match counts: a parent that is a subclass of parentClazz is
                // skipped, and the walk goes on up to the root, returning null if nothing matches.
                if (clazz.equals(parentClazz)) {

                    return (T) parent;
                }

                parent = parent.getParent();
            }
        }

        return null;
    }

    /**
     * 根据Activity查找到相应ID的view
     */

    public static <T> T findActivityView(Activity activity, int viewId) {

        if (activity == null) {
            return null;
        }

        // Unchecked cast: a wrong T shows up as ClassCastException at the caller's assignment, not
        // here.
        return (T) activity.findViewById(viewId);
    }

    /**
     * 根据View查找到相应ID的view，这里主要用来查找inflate得到view的内部子view
     */

    public static <T> T findChildView(View view, int viewId) {

        if (view == null) {
            return null;
        }

        return (T) view.findViewById(viewId);
    }

    /**
     * 根据Fragment查找到相应ID的view
     */

    public static <T> T findFragmentView(Fragment fragment, int viewId) {

        if (fragment == null) {

            return null;
        }

        // getView is null before the fragment's view is created and after it is destroyed, so
        // lookups then return null.
        View rootView = fragment.getView();
        if (rootView == null) {
            return null;
        }

        return (T) rootView.findViewById(viewId);
    }

    /**
     * 获取文本view中文本内容的宽度
     */
    public static float measureTextWidth(TextView textView, String text) {

        if (textView == null || text == null) {
            return 0.0f;
        }
        TextPaint paint = textView.getPaint();
        // Width of the text laid out on one unwrapped line with the view's current paint, i.e. its
        // text size and typeface.
        float width = Layout.getDesiredWidth(text, 0, text.length(), paint);

        return width;
    }

    /**
     * 判断view是否完全显示
     */
    public static boolean isFullyVisible(View view) {

        Rect rect = new Rect();// 声明一个矩形对象
        // 获取view的可见矩形区域，如果可见矩形的宽、高，等于view的宽、高，则说明view完全可见.
        return view.getGlobalVisibleRect(rect)
                && rect.width() >= view.getMeasuredWidth()
                && rect.height() >= view.getMeasuredHeight();
    }
    /**
     * 从父容器中删除该view
     */
    public static void removeFromParent(View view) {

        if (view == null) {
            return;
        }

        //1 先拿到view的parent
        ViewParent viewParent = view.getParent();
        if (viewParent == null) {
            return;
        }

        //2 从parent中删除view
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(view);
        }
    }

    /**
     * 使用透明颜色，清除view背景的边框
     */
    public static void setSolidBackground(View view, int fillColor) {

        if (view == null) {
            return;
        }

        // Applies the fill with a 2dp corner radius and no stroke, replacing the whole existing
        // background together with its border.
        setRoundBackground(view, fillColor, DensityUtils2.dp2px(2));
    }


    /**
     * 设置背景效果：圆角和填充颜色
     */
    public static void setRoundBackground(View view, int fillColor, float roundRadius) {

        if (view == null) {
            return;
        }

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(fillColor);
        backgroundDrawable.setCornerRadius(roundRadius);
        // A zero-width stroke draws no border.
        backgroundDrawable.setStroke(0, 0);

        view.setBackground(backgroundDrawable);
    }

    /**
     * 安全地设置ImageView的图片
     */

    public static void setImageResourceSafe(ImageView imageView, int drawableId) {

        // An id of 0 or below is ignored without touching the view.
        if (imageView == null || drawableId <= 0) {
            return;
        }
        try {
            imageView.setImageResource(drawableId);
        } catch (OutOfMemoryError e) {
            // After an OutOfMemoryError it requests a garbage collection and retries once; a
            // second failure is only printed.
            System.gc();
            try {
                imageView.setImageResource(drawableId);
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
            }
        }
    }

    /**
     * 把child添加到Parent
     */

    public static void addViewTo(View child, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {

        // An index of -1 selects the addView overloads that append at the end.
        addViewAt(child, parent, layoutParams, -1);
    }

    /**
     * 将child添加到parent中
     *
     * @param child        要添加的子view
     * @param parent       父容器view
     * @param layoutParams 子view的layoutParams
     * @param index        添加的index位置
     */

    public static void addViewAt(View child, ViewGroup parent, ViewGroup.LayoutParams layoutParams, int index) {

        if (child == null) {
            return;
        }
        ViewGroup childParent = (ViewGroup) child.getParent();
        // If the child is already in the target parent, nothing changes and index and layoutParams
        // are not applied; two null parents also return here.
        if (childParent == parent) {
            return;
        }
        try {
            //1 先从原parent中移除
            if (childParent != null) {

                // Detached first because addView throws IllegalStateException for a child that
                // still has a parent.
                childParent.removeView(child);
            }
            //2 再添加到parent中
            if (parent != null) {

                if (layoutParams != null) {
                    if (index != -1) {
                        parent.addView(child, index, layoutParams);
                    } else {
                        parent.addView(child, layoutParams);
                    }
                } else {

                    if (index != -1) {
                        parent.addView(child, index);
                    } else {
                        parent.addView(child);
                    }
                }
            }
        } catch (Throwable tr) {
            //忽略此问题，不要影响用户
        }
    }

    /**
     * 给View设置填充背景
     *
     * @param view     view
     * @param fillColor 填充色
     */
    public static void setBackgroundFill(View view, int fillColor) {
        // Border colour equals fill colour and the width is 0, so no separate border shows.
        setBackgroundFillRadius(view, fillColor, 0);
    }

    /**
     * 给View设置填充背景，并设置圆角
     *
     * @param view     view
     * @param fillColor 填充色
     * @param radius   圆角半径
     */
    public static void setBackgroundFillRadius(View view, int fillColor, int radius) {
        setBackgroundDrawable(view, fillColor, fillColor, 0, radius);
    }

    /**
     * 给View设置背景
     *
     * @param view        view
     * @param fillColor    填充色
     * @param borderColor 边框色
     * @param borderWidth 边框宽度
     * @param radius      圆角半径
     */
    public static void setBackgroundDrawable(View view, int borderColor, int fillColor, int borderWidth, int radius) {

        if (view == null) {
            return;
        }
        Drawable shapeDrawable = createBorderDrawable(borderColor, fillColor, borderWidth, radius);
        view.setBackground(shapeDrawable);
    }

    /**
     * 给View设置边框
     *
     * @param view        view
     * @param borderColor 边框色
     */
    public static void setBorder(View view, int borderColor) {
        // The default border is 1dp, converted to pixels.
        setBorderWidth(view, borderColor, DensityUtils2.dp2px(1));
    }

    /**
     * 给View设置边框，并设置边框宽度
     *
     * @param view        view
     * @param borderColor 边框色
     * @param borderWidth 边框宽度
     */
    public static void setBorderWidth(View view, int borderColor, int borderWidth) {
        setBorderRadius(view, borderColor, borderWidth, 0);
    }

    /**
     * 给View设置边框，并设置圆角
     *
     * @param view        view
     * @param borderColor 边框色
     * @param borderWidth 边框宽度
     * @param radius      圆角半径
     */
    public static void setBorderRadius(View view, int borderColor, int borderWidth, int radius) {
        // A fill colour of 0 is fully transparent, so only the border is drawn over whatever lies
        // behind.
        setBackgroundDrawable(view, borderColor, 0, borderWidth, radius);
    }
    /**
     * 在parentView中find到view ，并设置visibility
     */
    public static View findAndSetVisibility(View parentView, int id, int visibility) {
        // Returns null for a null parent or when no view has that id, so callers can tell whether
        // the visibility was applied.
        if (parentView == null) return parentView;

        View view = parentView.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return view;
    }

}

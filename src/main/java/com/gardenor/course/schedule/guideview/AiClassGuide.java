/*
 * Shows a one-time guide overlay over the current screen. It dims the whole window, cuts a rounded
 * window around part of a chosen view, and shows a guide card with skip and learn-more buttons
 * above that window. show2 attaches the overlay to the activity's decor view, works out the
 * cut-out, places the card and reports to the server that the tips were read. Either button, or a
 * direct dismiss call, fades the overlay out and removes it. A static weak set of guided views
 * keeps one view from getting two guides at once.
 */
package com.gardenor.course.schedule.guideview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.dialog.AIDetailDialog;
import com.gardenor.basiclib.bean.AiExtraBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.course.testcourse.bean.ExpClassBean;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.classroom.AppState;
import app.res2.R2;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback3;

public class AiClassGuide extends RelativeLayout implements View.OnClickListener {

    /**
     * Key into guidedViews; dismiss removes this view so it can be guided again.
     */
    private View selectedView;
    private Paint maskPaint;
    private Context context;
    private Activity activity;
    private ViewGroup decorView;
    /**
     * Screen-coordinate cut-out, set in show2 before the overlay first draws; dispatchDraw and the
     * card's top margin both read it.
     */
    private Rect highlightRect;
    private View guideView;
    /**
     * Only source of appoint_id for the upload; when it is null an empty id is sent.
     */
    private AiExtraBean extraBean;

    /**
     * This set is shared across instances, so a given view gets at most one guide at a time. show2
     * adds the view and dismiss removes it, which lets it be shown again. It holds the views
     * weakly, so a view whose screen closed without a dismiss does not keep that screen alive.
     */
    private static Set<View> guidedViews;

    public AiClassGuide(@NonNull Context context) {
        this(context, null);
    }

    public AiClassGuide(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiClassGuide(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        maskPaint = new Paint();
    }

    private static void addGuidedView(View view) {
        if (guidedViews == null) {
            guidedViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
        }
        guidedViews.add(view);
    }

    /**
     * Spans the decor width less 12dp on each side. Vertically it runs from 57dp below the view's
     * top on screen down to the view's bottom. Example at density 2: a view at screen y 400 with
     * height 300 gives top 400 + 114 = 514 and bottom 700.
     */
    private Rect computeHighlightRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect highlightRect = new Rect();
        highlightRect.left = DensityUtils2.dp2px(12.0F);
        // Reads decorView's width, so show2 must set decorView before calling this.
        highlightRect.right = decorView.getWidth() - DensityUtils2.dp2px(12.0F);
        highlightRect.top = location[1] + DensityUtils2.dp2px(57.0F);
        highlightRect.bottom = location[1] + view.getHeight();
        return highlightRect;
    }

    private void inflateGuideView() {
        // Inflating against this layout with attachToRoot false still gives
        // RelativeLayout.LayoutParams, which attachGuideView casts and adds rules to.
        guideView = LayoutInflater.from(activity).inflate(R2.layout.layout_guide_ai_class, this, false);
        ButterKnife.bind(this, guideView);
    }

    private static boolean isGuidedView(View view) {
        return guidedViews != null && guidedViews.contains(view);
    }


    private void attachGuideView() {
        if (guideView == null) {
            inflateGuideView();
        }
        // The card is inflated once and kept. Removing it before addView lets a reused instance
        // add it again, because addView fails on a view that still has a parent.
        LayoutParams params = (LayoutParams) guideView.getLayoutParams();
        removeView(guideView);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE);
        // Places the card 214dp above the cut-out's top. Example at density 2: top 514 gives a
        // margin of 514 - 428 = 86px.
        params.topMargin = highlightRect.top - DensityUtils2.dp2px(214.0F);
        Button btnSkip = (Button) guideView.findViewById(R2.id.btn_skip);
        btnSkip.setOnClickListener(this);
        Button btnLearnMore = (Button) guideView.findViewById(R2.id.btn_learn_more);
        btnLearnMore.setOnClickListener(this);
        addView(guideView, params);
    }

    private static void removeGuidedView(View view) {
        if (guidedViews == null) {
            return;
        }
        guidedViews.remove(view);
    }

    /**
     * Fire-and-forget: every outcome is only logged, and the overlay stays on screen whatever the
     * server answers.
     */
    private void uploadFirstTipsRead() {
        String appointId = "";
        if (extraBean != null) {
            appointId = extraBean.appointId;
        }
        FormRequest request = HttpClient.post(ApiConfig.baseUrl + "/platform_gateway/userprofile/v1/student/front/aikid/update_first_tips_readed")
                .addParam("stu_id", AppState.userId)
                .addParam("appoint_id", appointId)
                .addParam("timestamp", System.currentTimeMillis() / 1000L)
                .addParam("appkey", AppState.appKey);
        request.execute(new BizCallback3() {
            @Override
            public void onErrorBiz(int code, String msg) {
                Log.d("AiClassGuide", "upload state failed code:" + code + ", msg:" + msg);
            }

            @Override
            public void onSuccessBiz(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    // A business reply counts as success only when its code field equals "10000".
                    // Any other code logs the reply's message.
                    if (TextUtils.equals(code, "10000")) {
                        Log.d("AiClassGuide", "upload state success");
                    } else {
                        Log.d("AiClassGuide", "upload state failed message:" + jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int saveFlag = Canvas.ALL_SAVE_FLAG;
        // Draws into an offscreen layer so that the CLEAR rect below erases only the dim mask, not
        // the window content under the overlay. restoreToCount then composites the holed mask.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, saveFlag);
        // the paint keeps the CLEAR mode from the previous frame, so reset it before drawing the mask
        maskPaint.setXfermode(null);
        // Alpha 0x80 gives about 50% black over everything outside the cut-out.
        maskPaint.setColor(Color.argb(0x80, 0x00, 0x00, 0x00));
        canvas.drawRect(getLeft(), getTop(), getRight(), getBottom(), maskPaint);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        maskPaint.setColor(Color.argb(0x00, 0x00, 0x00, 0x00));
        int radius = DensityUtils2.dp2px(16.0F);
        canvas.drawRoundRect(new RectF(highlightRect), radius, radius, maskPaint);
        canvas.restoreToCount(saveCount);
        // Children are drawn after the mask is restored, so the guide card sits on top, undimmed.
        super.dispatchDraw(canvas);
    }

    /**
     * Returns without doing anything if the activity is null or this view already has a guide that
     * has not been dismissed.
     */
    public void show2(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        if (isGuidedView(view)) {
            return;
        }
        // Detaching from any previous parent lets the same instance be reused across calls; the
        // earlier dismiss fade is stopped and its alpha 0 undone, so the reused overlay is seen.
        animate().cancel();
        setAlpha(1f);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        // The view is marked as guided before anything is shown, so a second show2 for the same
        // view returns early even from another instance.
        addGuidedView(view);
        this.activity = activity;
        this.selectedView = view;
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Computed after the overlay is added to the decor view and decorView is assigned, because
        // computeHighlightRect reads the decor width.
        highlightRect = computeHighlightRect(selectedView);
        attachGuideView();
        // Runs on every successful show2, so reusing the instance for another view posts again.
        uploadFirstTipsRead();
    }

    /**
     * Does nothing if the overlay is not attached. Otherwise the view is freed at once, not at the
     * end of the fade, and the overlay leaves the parent it had when dismiss was called.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        removeGuidedView(selectedView);
        animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        parent.removeView(AiClassGuide.this);
                    }
                })
                .start();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R2.id.btn_skip) {
            dismiss();
        } else if (id == R2.id.btn_learn_more) {
            // The dialog uses the constructor's context, not the activity passed to show2.
            AIDetailDialog dialog = new AIDetailDialog(context);
            dialog.show();
            dismiss();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Takes every touch that reaches the overlay, so the screen underneath cannot be used
        // while the guide is up. The card's buttons still get clicks because children see touches
        // first.
        return true;
    }

    /**
     * Takes the bean and then clears the static mAiExtraBean on ExpClassBean, so that shared copy
     * is no longer held there.
     */
    public void setAiExtraBean(AiExtraBean extraBean) {
        this.extraBean = extraBean;
        ExpClassBean.mAiExtraBean = null;
    }
}

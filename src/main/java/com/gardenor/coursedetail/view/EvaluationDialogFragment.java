/*
 * Shows a bottom-anchored evaluation dialog whose views are built in code: an optional rating for
 * how much the child liked the lesson, a required teacher rating and a free-text note. It posts
 * them to the comment endpoint and closes only when the reply succeeds. setAssignment must run
 * before onCreateView, because onCreateView reads assignment to decide whether the first rating is
 * shown. Across recreation, onSaveInstanceState and onCreate carry only assignment, appointId and
 * courseType. submit checks the teacher rating, builds the form from those three values and the
 * ratings, and dismisses when the JSON reply's code is 10000.
 */
package com.gardenor.coursedetail.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback3;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

import org.json.JSONObject;

/**
 * FileName : EvaluationDialogFragment
 * Desc     : 体验课待评价弹窗：孩子喜欢程度、老师星级、家长留言，提交后关闭
 */
public class EvaluationDialogFragment extends DialogFragment {

    /** 评价模式：0 为 A 组（先问孩子喜欢程度），1 为 B 组（只评老师） */
    private int assignment;
    private Course1v1DetailBean detail;
    /**
     * Sent as appoint_id on submit; it stays null if setAssignment never got a non-null detail.
     */
    private String appointId;
    /**
     * The bean's courseType turned into text by String.valueOf, sent as course_type.
     */
    private String courseType;

    /**
     * Copies appointId and courseType out of detail. A null detail stores null and leaves both ids
     * unchanged.
     */
    public void setAssignment(int assignment, Course1v1DetailBean detail) {
        this.assignment = assignment;
        this.detail = detail;
        if (detail != null) {
            this.appointId = detail.appointId;
            this.courseType = String.valueOf(detail.courseType);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only set on recreation; each default argument keeps the current field value when a key
        // is absent.
        if (savedInstanceState != null) {
            assignment = savedInstanceState.getInt("assignment", assignment);
            appointId = savedInstanceState.getString("appoint_id", appointId);
            courseType = savedInstanceState.getString("course_type", courseType);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("assignment", assignment);
        outState.putString("appoint_id", appointId);
        outState.putString("course_type", courseType);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // Tapping outside the dialog does not close it.
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //底部展示
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // The dialog window gets a plain white background behind the views built in onCreateView.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils2.dp2px(16f);
        root.setPadding(pad, pad, pad, pad);
        // The liking bar is always created so the submit listener can reference it; only its
        // visibility depends on assignment.
        RatingBar npsBar = addRating(root, "孩子喜欢这节课吗");
        if (assignment != 0) {
            ((View) npsBar.getTag()).setVisibility(View.GONE);
            npsBar.setVisibility(View.GONE);
        }
        RatingBar teacherBar = addRating(root, "您对老师满意吗");
        EditText etContent = new EditText(getContext());
        etContent.setHint("说说您的建议");
        root.addView(etContent);
        TextView tvSubmit = new TextView(getContext());
        tvSubmit.setText("提交");
        tvSubmit.setGravity(Gravity.CENTER);
        tvSubmit.setPadding(pad, pad, pad, pad);
        // Mode B always sends 0 for the liking rating. With a step size of 1, getRating yields
        // whole stars, so 3.0 casts to 3.
        tvSubmit.setOnClickListener(v -> submit(assignment == 0 ? (int) npsBar.getRating() : 0,
                (int) teacherBar.getRating(), etContent.getText().toString()));
        root.addView(tvSubmit);
        return root;
    }

    /**
     * Appends a title and a five-star bar with whole-star steps to root. The title is kept as the
     * bar's tag so callers can hide both.
     */
    private RatingBar addRating(LinearLayout root, String title) {
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        root.addView(tvTitle);
        RatingBar bar = new RatingBar(getContext());
        bar.setNumStars(5);
        bar.setStepSize(1f);
        bar.setTag(tvTitle);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /**
     * 老师星级必选；成功（10000）后关闭弹窗
     */
    private void submit(int npsStars, int stars, String content) {
        // A bar the user never touched reports 0 stars, so no request is sent until at least one
        // teacher star is chosen.
        if (stars == 0) {
            PromptManager.showToast("请给老师评分");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appkey", AppState.appKey);
        params.put("user_id", AppState.userId);
        params.put("appoint_id", appointId);
        params.put("course_type", courseType);
        // An assignment of 0 is sent as "A"; any other value is sent as "B".
        params.put("assignment", assignment == 0 ? "A" : "B");
        params.put("nps_stars", String.valueOf(npsStars));
        params.put("stars", String.valueOf(stars));
        params.put("content", content);
        String url = ApiConfig.baseUrl + "/platform_gateway/evaluate/stu_experience_comment/add_comment";
        HttpClient.post(url).params(params).tag(getClass()).execute(new BizCallback3() {
            @Override
            public void onSuccessBiz(String result) {
                // If the reply is not valid JSON, json stays null and the else branch shows the
                // generic failure text.
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (json != null && json.optInt("code") == 10000) {
                    PromptManager.showToast("评价成功");
                    // dismissAllowingStateLoss does not throw if the reply arrives after the
                    // fragment's state was saved.
                    dismissAllowingStateLoss();
                } else {
                    // Shows the server's message field when present, otherwise the default failure
                    // text.
                    PromptManager.showToast(json == null ? "评价失败" : json.optString("message", "评价失败"));
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                // Transport or business errors show the message passed to the callback.
                PromptManager.showToast(msg);
            }
        });
    }
}

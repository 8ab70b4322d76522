/*
 * Creates the study-plan entry card for a course page from a PayCoursePlanBook bean and wires its
 * clicks. Type 1 gives a not-yet-started card with close and start buttons. Any other type gives
 * an in-progress card whose image follows the award flag and whose text follows the type and the
 * booked and unbooked counts. Closing asks for confirmation through the course service dialog. On
 * confirm it sends a close request to the server, logs an event and tells the caller's
 * CloseCallback to remove the card.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.course.bean.PayCoursePlanBook;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;
import res.R;

public class PlanBookEntry {


    /**
     * Each call inflates a new view with no parent, so the caller must add it to a container; the
     * callback is used only by the close button of the type 1 card.
     */
    public static View createPlanBookView(final PayCoursePlanBook bean, final Context context, CloseCallback callback) {
        final View view;
        if (bean.getType() == 1) {
            DataCollect.onPvEvent(context, "PG_STUDYPLAN_ENTRANCE_BEFOREUSE");
            view = LayoutInflater.from(context).inflate(R.layout.view_plan_book_layout, null);
            final ImageView closeButton = view.findViewById(R.id.plan_book_close);
            final TextView startButton = view.findViewById(R.id.start_plan);
            closeButton.setOnClickListener(v -> onCloseClick(context, callback, v));
            startButton.setOnClickListener(v -> onStartPlanClick(context, v));
        } else {
            DataCollect.onPvEvent(context, "PG_STUDYPLAN_ENTRANCE_AFTREUSE");
            view = LayoutInflater.from(context).inflate(R.layout.view_planing_book_layout, null);
            final ImageView imageView = view.findViewById(R.id.plan_img);
            final TextView textView = view.findViewById(R.id.plan_text);
            // Award 1 shows the gain image; every other value shows the plan image.
            if (bean.getAward() == 1) {
                imageView.setImageResource(R.drawable.plan_book_gain);
            } else {
                imageView.setImageResource(R.drawable.plan_book_plan);
            }

            // Type 3 replaces the text with a single completion message; otherwise lines are
            // appended after any text the layout already holds.
            if (bean.getType() == 3) {
                textView.setText("太赞啦！本周规划课程已完成！");
            } else {
                // Example: appointNum 2 and unAppointNum 3 give two lines, the booked count then
                // the unbooked count, plus an 8dp top margin on the text. appointNum 0 leaves only
                // the unbooked line and no margin, and both counts 0 append nothing.
                if (bean.getAppointNum() != 0) {
                    textView.append("本周待上" + bean.getAppointNum() + "节课");
                }
                if (bean.getUnAppointNum() != 0) {
                    if (bean.getAppointNum() != 0) {
                        textView.append("\n");
                        ((RelativeLayout.LayoutParams) textView.getLayoutParams()).topMargin = DensityUtils2.dp2px(8);
                    }
                    textView.append("规划内课程" + bean.getUnAppointNum() + "节未约");
                }
            }
            // The whole in-progress card is clickable and switches the home screen to tab 1.
            view.setOnClickListener(v -> onPlaningClick(context, v));
        }
        return view;
    }

    private static void onCloseClick(final Context context, final CloseCallback callback, View view) {
        // Two-button confirmation dialog: only confirm has an effect, while cancel does nothing
        // and leaves the entry in place.
        PageRouterUtil.getCourseService().showPlanBookDialog(context, "提示",
                "1.关闭后，此入口将不会在此显示" +
                        "\n2.如果后期希望使用学习规划书，可以通过“约课”>“学习规划书”找到" +
                        "\n\n是否确认关闭？",
                "确认", "取消", new ICourseService.IPlanBookCallBack() {
                    @Override
                    public void confirm() {
                        // Order is server request, then click event, then callback; callback is
                        // used without a null check, so a type 1 card needs a non-null callback.
                        closeHomeRecommend();
                        DataCollect.onClickEvent(context, "CK_STUDYPLAN_ENTRANCE_CLOSED");
                        callback.close();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Package-private, so other classes in this package can send the close request without showing
     * the dialog.
     */
    static void closeHomeRecommend() {
        sendCloseRequest();
    }

    private static void onStartPlanClick(final Context context, View view) {
        DataCollect.onClickEvent(context, "CK_STUDYPLAN_ENTRANCE_BEFOREUSE");
        // Opens the study-plan H5 page whose URL is held in AppState.
        PageRouterUtil.openWebPage(context, AppState.studyPlanH5Url, "", "/hybird/OpenH5");
    }

    private static void onPlaningClick(Context context, View view) {
        DataCollect.onClickEvent(context, "CK_STUDYPLAN_ENTRANCE_AFTERUSE");
        PageRouterUtil.getHomeService().switchTab(1);
    }

    public interface CloseCallback {
        void close();
    }

    private static void sendCloseRequest() {
        // The student is identified by AppState.userId and appKey. No response handler is
        // passed to execute.
        String url = ApiConfig.baseUrl + "/platform_gateway/userprofile/v1/student/learning_plan/close_home_recommend";
        Map<String, Object> params = new HashMap<>();
        params.put("stu_id", AppState.userId);
        params.put("appkey", AppState.appKey);
        FormRequest formRequest = HttpClient.request(url).params(params);
        formRequest.execute(null);
    }

}

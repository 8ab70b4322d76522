/*
 * Sends two form POSTs to the guide confirm and reward endpoints, each carrying only the current
 * user id from AppState. Neither method returns a value or passes the outcome back to its caller.
 */
package com.gardenor.course.guide;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;

import app.classroom.AppState;
import com.gardenor.basiclib.network.callback.BizCallback3;

/*
 * 引导相关接口
 */

public class GuideApi {

    /**
     * 引导确认
     */
    public static void confirmGuide(){
        // AppState.userId is read when the method runs, so the request carries whichever user is
        // set at that moment.
        FormRequest api = HttpClient.post(ApiConfig.BASE_URL + "/Guide/confirm")
            .param("userId", AppState.userId);

        // The callback receives the reply after the request is sent; the method itself returns at
        // once.
        api.execute(new BizCallback3() {
            @Override
            public void onSuccessBiz(String content) {

            }

            @Override
            public void onErrorBiz(int code, String reason) {

            }
        });
    }

    /**
     * 引导发放福利
     */
    public static void rewardGuide(){
        FormRequest api = HttpClient.post(ApiConfig.BASE_URL + "/Guide/reward")
            .param("userId", AppState.userId);

        api.execute(new BizCallback3() {
            @Override
            public void onSuccessBiz(String content) {

            }

            @Override
            public void onErrorBiz(int code, String reason) {

            }
        });
    }

}

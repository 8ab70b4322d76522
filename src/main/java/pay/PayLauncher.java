/*
 * Adds the user id and token to params, signs them for url, and opens a web page that posts them
 * as a URL-encoded form.
 */
package pay;

import android.app.Activity;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.TokenStore;

import java.util.Map;

import app.classroom.AppState;
import app.http.HttpClientUtil;
import form.FormDataUtils;

/**
 * 打开下单页：商品参数（连同用户）签名后以表单 POST 到下单地址，在网页页面（支付流程）里打开
 */
public class PayLauncher {

    public static void launch(Activity activity, String url, String eventName, Map<String, String> params) {
        // The caller's map is modified in place, so it must be mutable, and afterwards it holds
        // the added entries.
        params.put("userId", AppState.userId);
        params.put("talk_token", TokenStore.getToken(activity));
        // Signing runs after userId and talk_token are added, so it sees them.
        HttpClientUtil.signParams(params, url);

        H5Params h5Params = new H5Params();
        h5Params.url = url;
        h5Params.eventName = eventName;
        h5Params.formData = FormDataUtils.toFormData(params);
        PageRouterUtil.openWebPage(activity, h5Params);
    }
}

/*
 * Wraps the server calls behind the purchase screens and payment. Three readers of the
 * product-list endpoint shape the same response in different ways, and queryPayParams first asks
 * the port endpoint, then posts to the confirm-order endpoint and parses the payment parameters.
 * Most requests go through ConfigHolder.config.post2. When the port check reports a non-80 port,
 * sendHttpsPost posts the form itself over HttpsURLConnection after HttpClientUtil resolves the
 * URL and signs the parameters. The methods are static and block until the server answers;
 * PayController calls queryPayParams from a background task.
 */
package com.gardenor.purchase.dao;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ConfigHolder;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.purchase.bean.GoodsItem;
import com.gardenor.purchase.bean.GoodsItem2;
import com.gardenor.purchase.bean.PayParams;
import com.gardenor.purchase.ui.PurchaseBeimeiActivity;
import com.gardenor.purchase.ui.PurchaseListActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.classroom.AppState;
import app.http.HttpClientUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDao {

	/**
	 * 使用系统默认的https证书验证
	 * @param con
	 */
	public static void disableHttpsVerify(HttpsURLConnection con){
		// Builds trust managers from the platform default keystore (a null KeyStore selects it),
		// creates a TLS context from them, and installs that context's socket factory as the
		// process-wide default for every later HttpsURLConnection. Any exception is only logged,
		// and the previous default stays in place.
		try {
        	   TrustManagerFactory tmf = TrustManagerFactory.getInstance(
        			   TrustManagerFactory.getDefaultAlgorithm());
        	   tmf.init((KeyStore) null);
        	   TrustManager[] tm = tmf.getTrustManagers();
               SSLContext sc = SSLContext.getInstance("TLS");
               sc.init(null, tm, new java.security.SecureRandom());
               HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
           } catch (Exception e) {
        	   Logger.i("disableHttpsVerify" + e.toString());
           }
	}
	
    /**
     * 获取加码增值商品列表 
     * @param activity
     * @return
     */
    public static PurchaseBeimeiActivity.BeimeiGoodsInfo getNaProducts(Context activity) throws JSONException {
        // Reads the product list and returns information only for entries of type "na". The result
        // is null when the code is not 1 or no such entry exists.
        JSONArray productsList = null;
        String url = ApiConfig.baseUrl + "/Product/getProductsList";
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "y");
        map.put("userId", AppState.userId);
        map.put("talk_token", TokenStore.getToken(activity));
        String jsonString = ConfigHolder.config
                .post2(url, map);
        // The JSONObject constructor throws JSONException on an unparsable body, and the exception
        // propagates to the caller through the throws clause.
        JSONObject internetAnswerObject = new JSONObject(jsonString);
        int resultId = internetAnswerObject.optInt("code", -1);
        JSONObject resultJson = internetAnswerObject.optJSONObject("res");
        PurchaseBeimeiActivity.BeimeiGoodsInfo beimeiGoodsInfo = null; //加码增值对象
        if (resultId == 1) {
            //遍历获取数值
            productsList = resultJson.getJSONArray("productsList");
            int size = productsList.length();
            for(int i = 0; i < size; i++) {
                JSONObject object = productsList.getJSONObject(i);
                String type = object.optString("type", "");
                // Each "na" entry creates a new object, so when there are several, the last one is
                // returned.
                if (type.equals("na")) {
                    beimeiGoodsInfo = new PurchaseBeimeiActivity.BeimeiGoodsInfo();
                    //套餐标题
                    beimeiGoodsInfo.title = object.optString("title", "");
                    //套餐描述
                    beimeiGoodsInfo.description = object.optString("desc", "");
                    //获取商品列表
                    JSONArray productLists = object.getJSONArray("product_lists");
                    int noSize = productLists.length();
                    GoodsItem goodsItem;
                    for (int noIndex = 0; noIndex < noSize; noIndex++) {
                        JSONObject productObject = productLists.optJSONObject(noIndex);
                        if (productObject != null) {
                            goodsItem = new GoodsItem();
                            goodsItem.title = productObject.optString("name", "");
                            goodsItem.id = productObject.optString("id", "");
                            goodsItem.oldPrice = productObject.optString("price", "");
                            goodsItem.newPrice = productObject.optString("discount_price", "");
                            beimeiGoodsInfo.goodsItems.add(goodsItem);
                        }
                    }
                    //获取商品对比项目
                    JSONArray featuresArray = object.optJSONArray("features");
                    // features is optional: a missing array gives length 0 and leaves both feature
                    // slots unset.
                    int featuresArrayLength = featuresArray == null ? 0 : featuresArray.length();
                    for(int j = 0; j < featuresArrayLength; j++){
                        JSONObject  featuresObject = featuresArray.optJSONObject(j);
                        if (featuresObject != null) {
                            String subject = featuresObject.optString("subject", "");
                            String items   = featuresObject.optString("items", "");
                            // Index 0 fills the first feature and index 1 fills the second and
                            // stops the loop, so later features are ignored. Example: items "a\nb"
                            // becomes ["a","b"].
                            if (j != 0) {
                                String[] item = items.split("\n");
                                beimeiGoodsInfo.feature2Items = item;
                                beimeiGoodsInfo.feature2Title = subject;
                                break;
                            }
                            String[] item = items.split("\n");
                            beimeiGoodsInfo.feature1Items = item;
                            beimeiGoodsInfo.feature1Title = subject;
                        }
                    }
                }
            }
        }
        return beimeiGoodsInfo;
	}
	
	/**
	 * isAu sends recommend "n" instead of "y". The method returns null unless the response code is
	 * 1; otherwise it returns the package items, the class items, the ads and the first adPay
	 * banner.
	 */
	public static PurchaseListActivity.PurchaseBean getPurchaseList(boolean isAu, Context context) throws JSONException{
		String url = ApiConfig.baseUrl + "/Product/getProductsList";

		Map<String, String> map = new HashMap<>();
		map.put("recommend", isAu ? "n" : "y");
		map.put("userId", AppState.userId);
		map.put("talk_token", TokenStore.getToken(context));
		String jsonString = ConfigHolder.config
				.post2(url, map);

        List<GoodsItem> packageList = new LinkedList<>();
        List<GoodsItem> goodsList = new LinkedList<>();
        JSONObject internetAnswerObject = new JSONObject(jsonString);
        int resultId = internetAnswerObject.optInt("code", -1);
        JSONObject resultJson = internetAnswerObject.optJSONObject("res");
        if (resultId == 1) {
			List<AdExtendBean> adList = new LinkedList<>();
			JSONArray ad = resultJson.optJSONArray("ad");
			// bean.index keeps the position in the source array, so ad entries that are null are
			// skipped and leave gaps in the indexes.
			for (int i = 0, size = (ad == null ? 0 : ad.length()); i < size; i++) {
				JSONObject item = ad.optJSONObject(i);
				if (item != null) {
					AdExtendBean bean = AdExtendBean.parse(item);
					adList.add(bean);
					bean.index = i;
				}
			}
			JSONArray productsList = resultJson.getJSONArray("productsList");
            int size = productsList.length();
            GoodsItem goodsItem;
            for(int i = 0; i < size; i++) {
                JSONObject object = productsList.getJSONObject(i);
				// An entry without a type counts as "point".
				String type = object.optString("type", "point");
				if (type.equals("point") || type.equals("month")) {
					// point 对应 tcType 0，month 对应 tcType 1，最多取3个
					boolean isPoint = type.equals("point");
					JSONArray product_lists = object.optJSONArray("product_lists");
					if (product_lists != null) {
						for(int noIndex = 0,noSize = product_lists.length(); noIndex < noSize; noIndex++){
							goodsItem = GoodsItem.parse(1, product_lists.getJSONObject(noIndex));
							// tcType is 0 for point and 1 for month. type 1 marks a package item,
							// and type 3 marks an item from a classes entry.
							goodsItem.tcType = isPoint ? 0 : 1;
							goodsItem.type = 1;
							packageList.add(goodsItem);
							// Ends the current entry's loop only when the list shared by all point
							// and month entries holds exactly three items.
							if (packageList.size() == 3) {
								break;
							}
						}
					}
				} else if (type.equals("classes")) {//banke
					JSONArray product_lists = object.optJSONArray("product_lists");
					if (product_lists != null) {
						for (int noIndex = 0, noSize = product_lists.length(); noIndex < noSize; noIndex++) {
							goodsItem = GoodsItem.parseBanke(3, product_lists.getJSONObject(noIndex));
							goodsItem.type = 3;
							goodsList.add(goodsItem);
						}
					}
				}
            }
            PurchaseListActivity.PurchaseBean bean = new PurchaseListActivity.PurchaseBean();
            bean.packageList = packageList;
            bean.goodsList = goodsList;
			bean.adList = adList;
			JSONArray jsonArray = null;

			// getJSONArray throws when adPay is absent. Catching the exception keeps the rest of
			// the bean, and only the first adPay element is read.
			try {
				jsonArray = resultJson.getJSONArray("adPay");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonArray != null && jsonArray.length() > 0) {
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				if (jsonObject != null) {
					bean.goodsId = jsonObject.optString("id", "");
					bean.eventName = jsonObject.optString("title", "");
					bean.pageUrl = jsonObject.optString("link", "");
					bean.bannerUrl = jsonObject.optString("pic", "");
					bean.tip = jsonObject.optString("snsPic", "");
					bean.remark = jsonObject.optString("snsTitle", "");
				}
			}
			return bean;
        }
        return null;

	}

	/**
	 * Flattens the product list into one list: each group is parsed with 0 and followed by its
	 * items parsed with 1. Example: group A with a1 and a2, then B with b1, gives [A, a1, a2, B,
	 * b1]. The result is null when the code is not 1 or productsList is empty.
	 */
	public static List<GoodsItem2> getGoodsItem2List(boolean isAu, Context context) throws JSONException{
		String url = ApiConfig.baseUrl + "/Product/getProductsList";

		Map<String, String> map = new HashMap<>();
		map.put("recommend", isAu ? "n" : "y");
		map.put("userId", AppState.userId);
		map.put("talk_token", TokenStore.getToken(context));
		String jsonString = ConfigHolder.config.post2(url, map);

		GoodsItem2 goodsItem;
		List<GoodsItem2> goodsList = null;
		JSONObject internetAnswerObject = new JSONObject(jsonString);
		int resultId = internetAnswerObject.optInt("code", -1);
		JSONObject resultJson = internetAnswerObject.optJSONObject("res");
		if (resultId == 1) {
			JSONArray productsList = resultJson.getJSONArray("productsList");
			int size = productsList.length();
			for(int i = 0; i < size; i++) {
				if (goodsList == null) {
					goodsList = new LinkedList<>();
				}
				JSONObject item = productsList.getJSONObject(i);
				goodsItem = GoodsItem2.parse(0, item);
				goodsList.add(goodsItem);
				JSONArray product_lists = item.optJSONArray("product_lists");
				if (product_lists != null) {
					for (int noIndex = 0, noSize = product_lists.length(); noIndex < noSize; noIndex++) {
						goodsItem = GoodsItem2.parse(1, product_lists.getJSONObject(noIndex));
						int tcType = goodsItem.tcType;
						goodsList.add(goodsItem);
					}
				}
			}
		}
		return goodsList;
	}

	/**
	 * 根据端口接口的返回判断：端口为80、返回为空或解析失败时返回true，否则false
	 *
	 * @param jsonString
	 * @return
	 */
	public static boolean needHttpsFromPortResponse(String jsonString) {
		// Returns false only when code is 1, res is present and its port is something other than
		// "80". Examples: {"code":1,"res":{"port":"443"}} gives false, and {"code":1,"res":{}}
		// falls back to "80" and gives true. A missing code, a missing res or a parse error throws
		// inside the try and gives true.
		if (jsonString == null) {
			return true;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.getInt("code") == 1) {
				JSONObject res = jsonObject.getJSONObject("res");
				if (res != null) {
					return res.optString("port", "80").equals("80");
				} else {
					return true;
				}
			} else {
				return true;
			}
		} catch (Exception e) {
			return true;
		}
	}


	/**
	 * 请求支付端口接口并判断结果
	 * @param context
	 * @param uid       用户ID
	 * @return {@link #needHttpsFromPortResponse(String)} 的结果
	 */
	public static boolean isHttpsPayNeeded(Context context, String uid) {
		// Sends the same port request that queryPayParams makes first, and returns its verdict.
		String url = ApiConfig.baseUrl + "/Pay/confirmOrderPort";
		String token = TokenStore.getToken(context);
		Map<String, String> map = new HashMap<>();
		map.put("talk_token", token);
		map.put("userId", uid);
		String confirmPortAnswer = ConfigHolder.config.post2(url, map);
		return needHttpsFromPortResponse(confirmPortAnswer);
	}

	/**
	 * 从服务器获取支付所需的参数
	 * @return
	 */
	public static PayParams queryPayParams(Context context, String orderId, String uid, String total_fee, String pay_type) {
		Logger.i("queryPayParams,uid: " + uid + ", order_id:" + orderId);

		String confirmPortUrl = ApiConfig.baseUrl + "/Pay/confirmOrderPort";
		String token = TokenStore.getToken(context);
		Map<String, String> map = new HashMap<>();
		map.put("talk_token", token);
		map.put("userId", uid);
		String confirmPortAnswer = ConfigHolder.config.post2(confirmPortUrl, map);
		// This verdict chooses the transport for the confirm-order post below.
		boolean needHttps = needHttpsFromPortResponse(confirmPortAnswer);

		
		String payUrl;
		if (!needHttps) {
			payUrl = AppConfigInfoBean.getInstance().urlPayHttps + "/Api/Pay/confirmOrder";
		} else {
			payUrl = AppConfigInfoBean.getInstance().urlPayHttps + "/Api/Pay/confirmOrder";
		}

        HashMap<String, String> pMap = new HashMap<>();
        pMap.put("talk_token", token);
        pMap.put("order_id", orderId);
        pMap.put("userId", uid);
		// total_fee and pay_type are sent only together, and only when a pay type was given.
		// startPay passes "" when paymentId is -1.
		if (!TextUtils.isEmpty(pay_type)) {
			pMap.put("total_fee", total_fee);
			pMap.put("pay_type", pay_type);
		}

		String jsonString;
		// A non-80 port (needHttps false) posts through sendHttpsPost; otherwise the post goes
		// through ConfigHolder.config.post2 to the same URL.
		if (!needHttps) {
			jsonString = sendHttpsPost(payUrl, pMap);
		} else {
			jsonString = ConfigHolder.config.post2(payUrl, pMap);
		}
		Logger.i("queryPayParams , response: " + jsonString);
		PayParams payParams = null;
		// Built in advance so that each non-success path returns an object rather than null. When
		// res is absent on a non-1 code, its error field is left as constructed.
		PayParams errPayParams = new PayParams();
		try {
			// sendHttpsPost returns "" on failure. Parsing "" throws, which lands in the catch and
			// sets the generic retry message.
			JSONObject internetAnswerObject = new JSONObject(jsonString);
			int resultId = internetAnswerObject.optInt("code", -1);
			JSONObject resultJson = internetAnswerObject.optJSONObject("res");
			if (resultId == 1) {
				// The response's pay_type, defaulting to -1, is handed to PayParams.parse together
				// with res.
				payParams = PayParams.parse(resultJson, resultJson.optInt("pay_type", -1));
			} else {
				if (resultJson != null) {
					errPayParams.error = resultJson.optString("remindMsg", "支付失败，请重试！");
				}
				payParams = errPayParams;
			}
		} catch (Exception e) {
			Logger.i("获取微信支付信息出错：" + e.toString());
			errPayParams.error = "支付失败，请重试！";
			payParams = errPayParams;
		}
		return payParams;
	}

	/**
	 * 以表单形式发送https POST请求，失败时返回空串
	 * @param url
	 * @param paramsMap
	 * @return
	 */
	private static String sendHttpsPost(String url, Map<String, String> paramsMap) {
		// In debuggable builds, the process-wide default SSL socket factory is rebuilt before
		// connecting.
		if(AppInfoUtils.isDebuggable(AppInfoUtils.getAppContext())){
			disableHttpsVerify(null);
		}
		InputStream inputStream = null;
		BufferedReader bufferedReader = null;
		String result = "";
		try {
			// The URL is resolved and the map signed before the body is built, so the form
			// contains the map as it stands after signing.
			url = HttpClientUtil.resolveUrl(url);
			HttpClientUtil.sign(paramsMap);
			HttpsURLConnection urlcon = (HttpsURLConnection) new URL(url).openConnection();
			urlcon.setDoOutput(true);
			urlcon.setDoInput(true);

			OutputStream out = urlcon.getOutputStream();
			StringBuilder sb = new StringBuilder();
			// Writes each entry as key=value followed by '&', without encoding. HashMap iteration
			// gives no fixed key order.
			for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
				sb.append(entry.getKey());
				sb.append('=');
				sb.append(entry.getValue());
				sb.append('&');
			}
			String data = sb.toString();
			// Drops the trailing '&'. Example: {a=1, b=2} gives "a=1&b=2&", which becomes
			// "a=1&b=2". The bytes use the platform default charset.
			out.write(data.substring(0,data.length()-1).getBytes());

			// getOutputStream has already opened the connection, so this call has no further
			// effect.
			urlcon.connect();

			inputStream = urlcon.getInputStream();
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

			sb.setLength(0);

			String tempString = null;
			// readLine strips line terminators, so a multi-line body is joined without separators.
			while ((tempString = bufferedReader.readLine()) != null) {
				sb.append(tempString);
			}
			result = sb.toString();
		} catch (Exception e) {
			Logger.i("sendHttpsPost" + e.toString());
			// Any failure (bad URL, I/O, HTTP error) yields "", which queryPayParams turns into an
			// error PayParams.
			result = "";
		} finally {
			try {
				if (bufferedReader != null) {
					bufferedReader.close();
				}

				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * 异步获取用户信息
	 */
	public static void prefetchUserInfo() {
		// Fires and forgets: the fetched user info is discarded here, and a JSONException is only
		// printed.
		new AsyncTask<Void, Integer, Void>() {

			@Override
			protected Void doInBackground(Void... arg0) {
				try {
                    PageRouterUtil.getCourseService().getUserInfoSample(AppState.userId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.execute();
	}
}

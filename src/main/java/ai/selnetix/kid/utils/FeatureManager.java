/*
 * Supplies device feature settings from the server and caches the last response in memory and as
 * JSON in SharedPreferences under "featureRspJson". getFeature fills the memory copy from storage,
 * then refreshes it through UnityRepo when online, saving each fresh response and passing it to
 * the listener. When offline, the listener gets the cached copy or an empty one.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.FeatureReq;
import ai.selnetix.kid.data.FeatureRsp;
import ai.selnetix.kid.unity.TransferFeature;
import ai.selnetix.kid.unity.UnityRepo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.LogUtil;

public class FeatureManager {
    private static final String TAG = "FeatureManager";
    private static volatile FeatureManager instance = null;

    /**
     * Describes this device to the server; SDK level 33 is sent as the string "33".
     */
    public static FeatureReq getFeatureReq(){
        FeatureReq req = new FeatureReq();
        req.setManufacturer(Build.MANUFACTURER);
        req.setBrand(Build.BRAND);
        req.setModel(Build.MODEL);
        req.setVersion(Build.VERSION.SDK_INT + "");
        return req;
    }

    private FeatureRsp featureRsp = null;

    public static FeatureManager getInstance() {
        if (instance == null) {
            synchronized (FeatureManager.class) {
                if (instance == null) {
                    instance = new FeatureManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null. It tries the memory copy, then the stored JSON, and falls back to an
     * empty FeatureRsp when nothing is stored or the JSON does not parse.
     */
    private FeatureRsp getLocalFeature(Context context){
        if (featureRsp != null)
            return featureRsp;
        FeatureRsp localFeature = null;
        String spRet = SharedPreferencesHelper.getString(context, "featureRspJson",null);
        if(!TextUtils.isEmpty(spRet)){
            try {
                localFeature = new Gson().fromJson(spRet, FeatureRsp.class);
            }catch (JsonSyntaxException e){
                LogUtil.logError(TAG, e.getMessage());
            }
        }
        if(localFeature != null){
            return localFeature;
        }
        return new FeatureRsp();
    }

    private void saveLocalFeature(Context context, FeatureRsp featureRsp){
        SharedPreferencesHelper.saveString(context,"featureRspJson",new Gson().toJson(featureRsp));
    }

    public interface FeatureListener{
        void onGetFeature(FeatureRsp rsp);
    }
    /**
     * Set after the first successful fetch; only from then on does getFeature answer at once from
     * memory.
     */
    boolean downloaded = false;
    public synchronized void getFeature(Context context,FeatureListener listener){
        // After a download the listener is called here at once, and when online it is called again
        // if the refresh succeeds.
        if(featureRsp != null && downloaded && listener != null){
            listener.onGetFeature(featureRsp);
        }
        if(featureRsp == null){
            featureRsp = getLocalFeature(context);
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            UnityRepo.getInstance().getFeature(new DataCallBack<TransferFeature>() {
                @Override
                public void onSuc(TransferFeature transferFeature) {
                    downloaded = true;
                    featureRsp = transferFeature.getFeatureRsp();
                    saveLocalFeature(context,featureRsp);
                    if (listener != null) {
                        listener.onGetFeature(featureRsp);
                    }
                }

                @Override
                public void onError(String msg) {
                    // A failed refresh is only logged. The listener is not called and the memory
                    // copy stays as it was.
                    Log.d(TAG,"getFeature onError:"+ msg);
                }

            });
        }else{
            if(listener != null){
                listener.onGetFeature(featureRsp);
            }
        }
    }

    public FeatureRsp getFeatureRsp(){
        return featureRsp;
    }

    /**
     * Answers from memory only, so it is false until getFeature has loaded a response.
     */
    public boolean needEchoCancelling(){
        if(featureRsp==null){
            return false;
        }
        return featureRsp.getNo_echo() == 0;
    }
}

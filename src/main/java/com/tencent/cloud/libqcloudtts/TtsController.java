/*
 * A single process-wide entry point for speech synthesis. Its setters write credentials, online
 * request parameters and offline engine settings into the shared UserConfig singleton. init stores
 * the context and mode, creates the TtsAdapter on the first call, and for OFFLINE or MIX mode
 * starts offline engine setup on a new thread. In an online-only build, init instead reports an
 * error to the listener. synthesize and cancel delegate to the adapter, so init must come first.
 * release tears down the controller together with the offline engine, UserConfig and MixTaskState
 * singletons.
 */
package com.tencent.cloud.libqcloudtts;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.cloud.libqcloudtts.engine.MixTaskState;
import com.tencent.cloud.libqcloudtts.engine.TtsAdapter;
import com.tencent.cloud.libqcloudtts.engine.UserConfig;
import com.tencent.cloud.libqcloudtts.engine.offlineModule.QCloudOfflineEngine;

/**
 * 语音合成控制器类，此类为核心类。开发者需要调用语音合成以及相关设置均由此类进行。
 * 控制器作为单例模式进行开发。
 * 用完后可调用 cancel 以及 {@link #release()}进行资源和引用的释放。
 */
public class TtsController {
    private static final String TAG = "TtsController";

    /**
     * volatile is required by the double-checked locking in getInstance, so that another thread
     * never sees a partly constructed controller.
     */
    private volatile static TtsController singleton = null;

    private TtsController() {
    }

    //*************************************************************************************************
    //***********************Core Functions************************************************************
    //*************************************************************************************************

    /**
     * 获取合成控制器的实例，控制器使用单例模式，用户可通过此方法调用控制器函数
     *
     * @return 合成控制器单例实例
     */
    public static TtsController getInstance(){
        // The first check skips the lock once the controller exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if(singleton == null) {
            synchronized (TtsController.class) {
                if(singleton == null) {
                    singleton = new TtsController();
                }
            }
        }
        return singleton;
    }


    /**
     * 释放实例，同时释放离线引擎、用户配置以及混合任务状态。
     */
    public static void release() {
        // This uses the same lock as getInstance's creation branch. After it runs, the next
        // getInstance returns a new controller with no adapter, so init must be called again
        // before synthesize.
        synchronized (TtsController.class) {
            if (singleton != null) {
                singleton.cancel();
                singleton = null;
            }
        }
        // These run outside the lock, and they run even when no controller was ever created.
        QCloudOfflineEngine.release();
        UserConfig.release();
        MixTaskState.release();
    }

    /**
     * 取消合成任务
     *
     * @return 取消时返回的错误；未初始化时返回null
     */
    public TtsError cancel() {

        // Before init there is no adapter, so cancel returns null rather than an error.
        if (mTtsAdapter != null) {
            return mTtsAdapter.stopExecutor();
        }
        return null;
    }

    /**
     * 初始化合成控制器
     * 若传入mode为offline或mix，此函数会在新线程中进行离线引擎初始化；仅支持在线的版本将通过TtsResultListener的onError回调返回错误。
     * 若传入mode为online，不会作其他操作
     *
     * @param mContext  合成控制器context，内部使用其getApplicationContext()
     * @param mode      合成模式
     * @param mListener 合成结果回调。合成的数据和错误将由此回调返回
     */
    public void init(Context mContext, final TtsMode mode, final TtsResultListener mListener) {

        // Only the application context is kept, so UserConfig does not hold on to an activity. A
        // null mContext throws here, before anything else is set.
        UserConfig.getInstance().setContext(mContext.getApplicationContext());
        UserConfig.getInstance().setTtsmode(mode);

        // The adapter is built only on the first init, so later init calls keep the first listener
        // for synthesis results until release.
        if (mTtsAdapter == null) {
            mTtsAdapter = new TtsAdapter(mListener);
        }

        if (mode == TtsMode.OFFLINE || mode == TtsMode.MIX) {
            // In an online-only build this returns before starting any offline work, but the
            // requested mode is already stored in UserConfig.
            if (BuildConfig.IsOnline) {
                // 该版本仅支持在线，纯离线合成不可用
                if (mListener != null)
                    mListener.onError(new TtsError(TtsErrorCode.TTS_ERROR_CODE_OFFLINE_NOSUPPORT),"","");
                return ;
            }

            //开启离线线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Offline setup runs on its own thread, so init returns at once. Any outcome
                    // of setup is reported through the listener passed to doInit.
                    QCloudOfflineEngine.getInstance().doInit(mListener);
                }
            }).start();
        }
    }

    /**
     * Set only by init and read by cancel and synthesize. A null value means the controller is not
     * initialised.
     */
    private TtsAdapter mTtsAdapter;

    /**
     * 进行语音合成，合成结果由TtsResultListener回调返回。
     *
     * @param ttsText 待合成文本
     * @param text_id 待合成文本ID
     * @return TtsError，未初始化时返回对应错误
     */
    public TtsError synthesize(String ttsText,String text_id) {
        // Before init, synthesize returns an UNINITIALIZED error instead of throwing.
        if (mTtsAdapter == null) {
            return new TtsError(TtsErrorCode.TTS_ERROR_CODE_UNINITIALIZED);
        }
        return mTtsAdapter.synthesize(ttsText,text_id);
    }
    public TtsError synthesize(String ttsText) {
        // Passes an empty text id when the caller gives none.
        return synthesize(ttsText,"");
    }

    //***********************User Settings*****************************************************************
    //*************************************************************************************************

    /**
     * 设置账号appid
     *
     * @param AppId 账号appid
     */
    public void setAppId(Long AppId) {
        // Like the other setters, this writes to the shared UserConfig, so the value lasts until
        // UserConfig.release runs.
        UserConfig.getInstance().setAppId(AppId);
    }

    /**
     * 设置 token
     *
     * @param token 安全凭证
     */
    public void setToken(String token) {
        UserConfig.getInstance().setToken(token);
    }

    /**
     * 设置 secretId
     *
     * @param secretId 密钥
     */
    public void setSecretId(String secretId) {
        UserConfig.getInstance().setSecretId(secretId);
    }

    /**
     * 设置 secretKey
     *
     * @param secretKey 密钥
     */
    public void setSecretKey(String secretKey) {
        UserConfig.getInstance().setSecretKey(secretKey);
    }

    //***********************Online Settings****************************************************
    //*****************************************************************************************
    /**
     * 设置地域
     * 设置对象：在线合成
     *
     * @param region 地域
     */
    public void setOnlineRegion(String region) {
        UserConfig.getInstance().setRegion(region);
    }

    /**
     * 设置codec参数
     * 设置对象：在线合成
     *
     * @param codec 编码格式
     */
    public void setOnlineCodec(String codec) {
        // Goes through the String overload, so passing null removes the "Codec" entry instead of
        // storing null.
        setOnlineParam("Codec", codec);
    }

    /**
     * 设置文本工程id
     * 设置对象：在线合成
     *
     * @param projectId
     */
    public void setOnlineProjectId(int projectId) {
        // The named online setters all store their value under a fixed parameter key in
        // UserConfig's online parameter collection.
        setOnlineParam("ProjectId", projectId);
    }

    /**
     * 设置情感类别
     * 设置对象：在线合成
     *
     * @param emotionCategory String类型
     */
    public void setOnlineEmotionCategory(String emotionCategory) {
        setOnlineParam("EmotionCategory", emotionCategory);
    }

    /**
     * 设置情感强度
     * 设置对象：在线合成
     *
     * @param emotionIntensity 情感强度
     */
    public void setOnlineEmotionIntensity(int emotionIntensity) {
        setOnlineParam("EmotionIntensity", emotionIntensity);
    }

    /**
     * 设置是否返回时间戳
     * 设置对象：在线合成
     *
     * @param enableSubtitle 是否返回时间戳
     */
    public void setOnlineEnableSubtitle(boolean enableSubtitle) {
        setOnlineParam("EnableSubtitle", enableSubtitle);
    }

    /**
     * 设置合成的断句敏感阈值
     * 设置对象：在线合成
     *
     * @param segmentRate 合成的断句敏感阈值
     */
    public void setOnlineSegmentRate(int segmentRate) {
        setOnlineParam("SegmentRate", segmentRate);
    }

    /**
     * 参数音色id
     * 设置对象：在线合成
     *
     * @param voice 对应音色
     */
    public void setOnlineVoiceType(int voice) {
        setOnlineParam("VoiceType", voice);
    }

    /**
     * 语速
     * 设置对象：在线合成
     *
     * @param i 语速
     */
    public void setOnlineVoiceSpeed(float i) {
        // A float overload, so the speed is stored as a float under "Speed".
        setOnlineParam("Speed", i);
    }

    /**
     * 音量
     * 设置对象：在线合成
     *
     * @param i 音量
     */
    public void setOnlineVoiceVolume(float i) {
        setOnlineParam("Volume", i);
    }

    /**
     * 合成语种
     * 设置对象：在线合成
     *
     * @param type 合成语种
     */
    public void setOnlineVoiceLanguage(int type) {
        setOnlineParam("PrimaryLanguage", type);
    }

    /**
     * setOnlineParam 此函数可根据用户自行设置的参数名称对在线合成进行精细设置，参数可为int，float，long，bool，String
     * String类型的参数值为null时，移除该参数。
     * 设置对象：在线合成
     *
     * @param ParamName  参数名（string）
     * @param ParamValue 参数值
     */
    public void setOnlineParam(@NonNull String ParamName,String ParamValue) {
        // Only the String overload can remove an entry. A null value removes the name, and any
        // other value is stored under it.
        if (ParamValue == null)
            UserConfig.getInstance().getOnlineParam().remove(ParamName);
        else
            UserConfig.getInstance().getOnlineParam().put(ParamName, ParamValue);
    }

    /**
     * Primitive values cannot be null, so these overloads always store a value and never remove
     * the entry.
     */
    public void setOnlineParam(@NonNull String ParamName, int ParamValue) {
        UserConfig.getInstance().getOnlineParam().put(ParamName, ParamValue);
    }

    public void setOnlineParam(@NonNull String ParamName, long ParamValue) {
        UserConfig.getInstance().getOnlineParam().put(ParamName, ParamValue);
    }

    public void setOnlineParam(@NonNull String ParamName, float ParamValue) {
        UserConfig.getInstance().getOnlineParam().put(ParamName, ParamValue);
    }

    public void setOnlineParam(@NonNull String ParamName, boolean ParamValue) {
        UserConfig.getInstance().getOnlineParam().put(ParamName, ParamValue);
    }
    //***********************Offline Settings****************************************************
    //*****************************************************************************************

    /**
     * 设置离线合成音色
     * 设置对象：离线合成
     *
     * @param voiceType String类型
     */
    public void setOfflineVoiceType(String voiceType) {
        UserConfig.getInstance().setOfflineVoiceType(voiceType);
    }

    /**
     * 设置离线合成语速
     * 设置对象：离线合成
     *
     * @param _speed float类型
     */
    public void setOfflineVoiceSpeed(float _speed) {
        UserConfig.getInstance().setOfflineSpeed(_speed);
    }

    /**
     * 设置音量
     * 设置对象：离线合成
     *
     * @param volume float类型
     */
    public void setOfflineVoiceVolume(float volume) {
        UserConfig.getInstance().setOfflineVolume(volume);
    }

    /**
     * 设置离线合成的在线鉴权参数
     * 设置对象：离线合成
     *
     * @param is_refresh_auth boolean类型，是否刷新鉴权
     * @param secretId        String类型
     * @param secretKey       String类型
     * @param licKey          String类型
     * @param licPk           String类型
     */
    public void setOfflineAuthParamDoOnline(boolean is_refresh_auth, String secretId, String secretKey, String licKey, String licPk) {
        // This variant stores the caller's refresh flag along with the four offline auth values.
        UserConfig.getInstance().setOfflineAuthSecretId(secretId);
        UserConfig.getInstance().setOfflineAuthSecretKey(secretKey);
        UserConfig.getInstance().setOfflineAuthLicKey(licKey);
        UserConfig.getInstance().setOfflineAuthLicPk(licPk);
        UserConfig.getInstance().setRefreshAuth(is_refresh_auth);

    }

    /**
     * The same as the five-argument form, except that the refresh flag is always set to false.
     */
    public void setOfflineAuthParamDoOnline(String secretId, String secretKey, String licKey, String licPk) {
        UserConfig.getInstance().setOfflineAuthSecretId(secretId);
        UserConfig.getInstance().setOfflineAuthSecretKey(secretKey);
        UserConfig.getInstance().setOfflineAuthLicKey(licKey);
        UserConfig.getInstance().setOfflineAuthLicPk(licPk);
        UserConfig.getInstance().setRefreshAuth(false);

    }
    //以下是客户使用临时密钥的鉴权用法
    public void setOfflineAuthParamDoOnlineSts(String secretId, String secretKey, String token, String licKey, String licPk) {
        // Also stores a token. It leaves the refresh flag as an earlier call set it.
        UserConfig.getInstance().setOfflineAuthSecretId(secretId);
        UserConfig.getInstance().setOfflineAuthSecretKey(secretKey);
        UserConfig.getInstance().setOfflineAuthToken(token);
        UserConfig.getInstance().setOfflineAuthLicKey(licKey);
        UserConfig.getInstance().setOfflineAuthLicPk(licPk);
    }

    /**
     * 设置离线合成的离线鉴权参数
     * 设置对象：离线合成
     *
     * @param lic   String类型
     * @param sign  String类型
     * @param licPk String类型
     */
    public void setOfflineAuthParamDoOffline(String lic, String sign, String licPk) {
        // These offline auth values are stored separately from the online-auth fields set above.
        UserConfig.getInstance().setOfflineAuthLic(lic);
        UserConfig.getInstance().setOfflineAuthSign(sign);
        UserConfig.getInstance().setOfflineAuthLicPk(licPk);
    }

    /**
     * 设置离线合成资源包路径
     * 设置对象：离线合成
     *
     * @param resourceDir 离线合成资源包路径
     */
    public void setOfflineResourceDir(String resourceDir) {
        // Stored in UserConfig, which the offline engine setup reads from.
        UserConfig.getInstance().setResourceDir(resourceDir);
    }

    /**
     * 设置连接超时时间
     *
     * @param mConnectTimeout int类型
     */
    public void setConnectTimeout(int mConnectTimeout) {
        // The timeout values and the network check interval are stored as given, with no range
        // check.
        UserConfig.getInstance().setConnectTimeout(mConnectTimeout);
    }

    /**
     * 设置读取超时时间
     *
     * @param mReadTimeout int类型
     */
    public void setReadTimeout(int mReadTimeout) {
        UserConfig.getInstance().setReadTimeout(mReadTimeout);
    }

    /**
     * 设置网络检查间隔时间
     *
     * @param mCheckNetworkIntervalTime int类型
     */
    public void setCheckNetworkIntervalTime(int mCheckNetworkIntervalTime) {
        UserConfig.getInstance().setCheckNetworkIntervalTime(mCheckNetworkIntervalTime);
    }
}

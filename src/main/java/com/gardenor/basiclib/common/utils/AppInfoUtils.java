/*
 * Collects facts about the running app and device into public static fields, and offers checks on
 * the installed package, its processes and its tasks. initAppInfo must run first with a non-null
 * Context. It stores the application context that getAppContext, getChannel, isAdultApp,
 * getRunningTasks2 and loadOaid read, and it fills the version, channel, screen, device, signature
 * and manifest-CRC fields. The integrity helpers hash the APK at getPackageCodePath or read CRCs
 * from its zip directory, and isSignatureValid compares the signatureMd5 that initAppInfo filled
 * in. A video-error status stored through SpUtils decides whether ExoPlayer is required.
 */
package com.gardenor.basiclib.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;
import res.R;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okio.Buffer;
import okio.Okio;
import okio.Source;

/**
 * <p/>
 * 应用相关的工具类，包含版本信息，可判断是否Debug模式。
 * 获取当前进程等等
 */

public class AppInfoUtils {
    /**
     * Preference key shared by setVideoError and isVideoError; only a stored value of 1 counts as
     * an error.
     */
    public static final String VIDEO_ERROR_KEY = "KEY_VIDEO_ERROR";

    public static void setVideoError(int status) {
        SpUtils.putInt(VIDEO_ERROR_KEY, status);
    }

    /**
     * 计算当前APK的SHA-1并输出日志
     */
    public static boolean logApkSha1(Context context) {
        try {
            // Thread CPU time, not wall time, so the logged duration leaves out time the thread
            // spent blocked on file reads.
            long start = SystemClock.currentThreadTimeMillis();
            String path = context.getPackageCodePath();//应用程序安装包路径
            MessageDigest msgDigest = MessageDigest.getInstance("SHA-1");

            // Reads the APK in 4096-byte chunks and feeds only the bytes actually read into the
            // digest, so the last, shorter chunk is not padded with leftover buffer contents.
            byte[] bytes = new byte[4096];
            int byteCount;
            FileInputStream fis = new FileInputStream(new File(path));
            while ((byteCount = fis.read(bytes)) > 0) {
                msgDigest.update(bytes, 0, byteCount);
            }
            // Signum 1 makes the digest a non-negative number, but toString(16) drops leading zero
            // digits, so a digest starting with byte 0x0a prints as "a..." and the text can be
            // shorter than 40 characters.
            BigInteger bi = new BigInteger(1, msgDigest.digest());
            String sha = bi.toString(16);
            fis.close();
            long time = SystemClock.currentThreadTimeMillis() - start;
            // appChannel is still empty if initAppInfo has not run yet.
            LogUtils.info(LOG_TAG, "APP_CHANNEL=" + appChannel + "，hash=" + sha + ", time=" + time);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Computes the same APK SHA-1 as logApkSha1 but pulls the file through an Okio Source into a
     * Buffer; both log the hash and the elapsed thread time, so the two timings can be compared.
     */
    public static boolean logApkSha1Okio(Context context) {
        try {
            long start2 = SystemClock.currentThreadTimeMillis();
            String path = context.getPackageCodePath();//应用程序安装包路径
            MessageDigest msgDigest2 = MessageDigest.getInstance("SHA-1");
            Source fis = Okio.source(new File(path));
            int byteCount2;
            Buffer buffer = new Buffer();
            // read moves at most 4096 bytes into the buffer and returns that count, or -1 at end
            // of file; the cast to int loses nothing because each read is capped at 4096.
            while ((byteCount2 = (int) fis.read(buffer, 4096)) != -1) {
                // readByteArray drains the whole buffer, which holds only this read's bytes, so
                // byteCount2 equals the array length.
                msgDigest2.update(buffer.readByteArray(), 0, byteCount2);
                buffer.clear();
            }
            fis.close();
            BigInteger bi2 = new BigInteger(1, msgDigest2.digest());
            String sha2 = bi2.toString(16);
            long time2 = SystemClock.currentThreadTimeMillis() - start2;
            LogUtils.info(LOG_TAG, "APP_CHANNEL=" + appChannel + "hash2=" + sha2 + ", time=" + time2);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matches the manufacturer as a lower-cased substring, so any spelling that contains the
     * vendor string counts; an empty or null manufacturer gives false.
     */
    public static boolean isHuawei() {
        String vendor = Build.MANUFACTURER;
        return !TextUtils.isEmpty(vendor) && vendor.toLowerCase().contains("huawei");
    }

    public static void placeholderHook(String str) {
    }

    /**
     * 通过代码检查classes.dex是否被修改
     */
    public static boolean checkDexCrc(Context context) {
        // Compares the CRC-32 recorded for classes.dex in the APK's zip directory with the number
        // in the classes_dex_crc string resource and returns true only when they are equal; a null
        // context, a missing entry (NullPointerException), an unparsable resource or an I/O error
        // all end in false.
        if (context == null) return false;
        try {
            String resource = context.getPackageCodePath();//应用程序安装包路径
            // The resource must hold a decimal number; any other text throws
            // NumberFormatException, which the catch turns into false.
            Long crc = Long.parseLong(context.getString(R.string.classes_dex_crc));
            ZipFile zipFile = new ZipFile(resource);
            ZipEntry classesDex = zipFile.getEntry("classes.dex");

            LogUtils.info(LOG_TAG, "classes.dexcrc=" + classesDex.getCrc());
            if (classesDex.getCrc() != crc) {
                LogUtils.info(LOG_TAG, "Dexhas been modified!");
                return false;
            }
            LogUtils.info(LOG_TAG, "Dex hasn't been modified!");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ALTERNATE = 1;
    private static final String KID_PACKAGE = "com.gardenor.kid";
    private static final String ADULT_PACKAGE = "com.gardenor.adult";
    private static final String ON_VALUE = "1";

    public static String APP_NAME = "Example English";
    private static final String LOG_TAG = "d";
    /**
     * Holds the application context, not the caller's. It is null until initAppInfo runs, and
     * getChannel, isAdultApp, getRunningTasks2 and loadOaid all read it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    /**
     * Pixel lengths independent of orientation: the smaller and the larger of width and height, so
     * a 1080×2340 display gives 1080 and 2340 in either rotation.
     */
    public static float screenShortSide;
    public static float screenLongSide;
    /**
     * Compared as-is with signatureMd5 by isSignatureValid, so it must be in the same text form
     * that getSignatureMd5 returns.
     */
    public static String EXPECTED_SIGNATURE = "40d796fd4cddb2dae35b1bac7e208e60";
    /**
     * volatile so a value written by initAppInfo on one thread is visible to readers on other
     * threads.
     */
    public static volatile String appVersionName = "";
    /**
     * Filled only as a side effect of getVersionCode.
     */
    public static String versionCode = "";
    public static double totalMemory;//设备总内存
    public static String deviceBrand;//设备品牌
    public static String deviceModel;//设备型号
    public static String screenSize;//屏幕分辨率
    public static String appChannel = "";//渠道号
    public static String emptyQuoted = "";//''
    public static String deviceFullName = "";//设备全型号，品牌+型号
    public static String extraInfo = "";
    public static String simCardState = "";//sim卡信息
    public static String deviceId = "";
    public static String platformCode = "andrKid";//平台码
    public static String oaid = "";//oaid
    public static String signatureMd5 = "";//签名MD5
    public static String metaInfCrc = "";//MetaInfCrc
    public static String checkVersionCode = "";//全局配置下发的需校验版本号

    public static void setCheckVersionCode(String code) {
        // A null code is stored as an empty string, so readers never see null.
        checkVersionCode = code == null ? "" : code;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * @return 字符串的两个单引号''
     */
    private static String emptyQuotes() {
        return "''";
    }

    /**
     * 初始化需要的app信息
     *
     * @param context 上下文
     */
    public static void initAppInfo(Context context) {

        // With a null context every field keeps its previous value.
        if (null == context) {
            return;
        }
        appContext = context.getApplicationContext();
        appVersionName = getVersionName(appContext);
        // getChannel reads appContext, so this call has to come after the assignment above.
        appChannel = getChannel();
        emptyQuoted = emptyQuotes();
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        screenShortSide = Math.min(metric.widthPixels, metric.heightPixels);
        screenLongSide = Math.max(metric.widthPixels, metric.heightPixels);
        totalMemory = DensityUtils2.getTotalMemory(context);
        // Falls back to the manufacturer when the brand is empty.
        deviceBrand = TextUtils.isEmpty(Build.BRAND) ? Build.MANUFACTURER : Build.BRAND;
        // Long side first, truncated to whole pixels, e.g. "2340_1080".
        screenSize = (int) screenLongSide + "_" + (int) screenShortSide;
        deviceModel = Build.MODEL;
        deviceFullName = deviceBrand + "_" + deviceModel;
        simCardState = EventHelper.hasSimCard(context) ? "have" : "none";
        deviceId = EventHelper.DeviceIdOldOrNew();
        AppState.deviceInfo = DensityUtils2.getDeviceInfo(context);
        // isSignatureValid compares this field, so it fails until this line has run.
        signatureMd5 = AppInfoUtils.getSignatureMd5(context);
        metaInfCrc = AppInfoUtils.getMetaInfCrc(context);
        // Called for its side effect of filling the versionCode string field; the returned int is
        // not used here.
        getVersionCode(context);
    }



    /**
     * @return true 成人版本 否则 false
     */
    public static boolean isAdultApp() {

        // Exact package-name match with ADULT_PACKAGE; before initAppInfo appContext is null and
        // the answer is false.
        if (null == appContext) {
            return false;
        }

        String packName = appContext.getPackageName();
        if (ADULT_PACKAGE.equals(packName)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为bbg渠道包
     */
    public static boolean isBbgChannel() {
        // Reads the channel afresh instead of using appChannel and matches "bbg" as a substring;
        // when the lookup fails, the default channel from getChannel does not contain "bbg", so
        // the result is false.
        String channel = getChannel();
        if (channel.contains("bbg")) {
            return true;
        }

        return false;
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // FLAG_DEBUGGABLE is set when the installed package was built or declared as
            // debuggable.
            debuggable = (0 != (pinfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException e) {
            /*debuggable variable will remain false*/
        }
        return debuggable;
    }


    /**
     * 是否记录了视频错误
     *
     * @return true 已记录视频错误，否则 false
     */
    public static boolean isVideoError() {
        // Only the exact value 1 written through setVideoError counts; any other stored status
        // means no error.
        int num = SpUtils.getInt(VIDEO_ERROR_KEY);
        if (num == 1) {
            return true;
        }
        return false;
    }

    /**
     * No setting of this version asks for ExoPlayer by choice; only a failure of the other players
     * (isExoPlayerRequired) switches to it.
     */
    public static boolean isExoPlayerPreferred() {
        return false;
    }

    /**
     * ExoPlayer is needed once the ijk and system players have both failed here (isVideoError);
     * an ExoPlayer failure clears that record again.
     */
    public static boolean isExoPlayerRequired() {
        return isVideoError();
    }

    /**
     * 校验签名MD5是否与预期一致
     *
     * @return true if signature matches
     */
    public static boolean isSignatureValid() {
        // Exact, case-sensitive comparison; TextUtils.equals also treats two nulls as equal.
        return TextUtils.equals(signatureMd5, EXPECTED_SIGNATURE); // true for pass
    }

    /**
     * 获取当前进程的名称
     */
    public static String getCurrentProcessName(Context cxt) {
        // Finds this process's entry in the running-process list by pid; returns null when the
        // list is null, no entry matches, or the lookup throws.
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            if (runningApps == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, e.getMessage());
        }
        return null;
    }

    /**
     * 获取当前运行的任务
     *
     * @param num 要获取当前运行的任务数量
     */
    public static List<ActivityManager.RunningTaskInfo> getRunningTasks2(int num) {
        // Uses the stored application context, so it throws NullPointerException before
        // initAppInfo; on current Android versions getRunningTasks returns only the caller's own
        // tasks.
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getRunningTasks(num);
    }

    /**
     * 判断该Activity是否在顶层
     *
     * @param context 当前Activity
     * @return 返回是否位于顶层
     */
    public static boolean isTopActivity(Context context) {
        // Asks for just one task, the most recent, and compares the class name of its top activity
        // with the given Activity's class; an empty list gives false, and any exception, such as a
        // null topActivity, also gives false.
        try {
            if (!(context instanceof Activity)) {
                return false;
            }
            List<ActivityManager.RunningTaskInfo> tasks = getRunningTasks2(1);
            Iterator iterator = tasks.iterator();
            ActivityManager.RunningTaskInfo taskInfo;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                taskInfo = (ActivityManager.RunningTaskInfo) iterator.next();
            } while (!taskInfo.topActivity.getClassName().equals(context.getClass().getName()));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getChannel() {
        String channel = "";
        try {
            // Reads the channel for the stored application context; an exception leaves it empty,
            // and an empty or null result is replaced by the fixed default, so callers never get
            // an empty string.
            channel = ChannelReaderUtil.getChannel(AppInfoUtils.getAppContext());
            LogUtils.debug("ConfigUtil", "获取到的渠道号:" + channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        } else {
            LogUtils.info("ConfigUtil", "channel无数据设置默认值：" + "51talk");
        }
        return "51talk";
    }

    /**
     * 获取签名SHA1的MD5值
     */
    public static String getSignatureMd5(Context context) {
        if (context == null) return "";
        try {
            // Uses only the first signing certificate. Its bytes are hashed with SHA-1, written as
            // upper-case hex pairs joined by colons, and that text is then hashed with
            // Md5Utils.md5; any failure returns an empty string.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = pInfo.signatures[0].toByteArray();
            byte[] sha1Bytes = MessageDigest.getInstance("SHA1").digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < sha1Bytes.length; i++) {
                // "& 0xff" maps the signed byte to 0–255, and a single digit gets a leading 0, so
                // byte -1 becomes "FF" and byte 10 becomes "0A".
                String hex = Integer.toHexString(sha1Bytes[i] & 0xff).toUpperCase(Locale.US);
                if (hex.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(hex);
                // No colon after the last byte, so a SHA-1 gives 20 pairs with 19 colons, like
                // "AB:CD:...:EF".
                if (i != sha1Bytes.length - 1) {
                    hexString.append(":");
                }
            }
            String sha1 = hexString.toString();
            String md5 = Md5Utils.md5(sha1);
            LogUtils.log("getSignSHA1 sigin=" + sha1 + ", md5=" + md5);
            return md5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * apk渠道工具类使用
     */
    public static String getMetaInfCrc(Context context) {
        // Reads the CRC-32 recorded for META-INF/MANIFEST.MF in the APK's zip directory and
        // returns Md5Utils.md5 of its decimal text; a missing entry throws NullPointerException,
        // which the catch turns into an empty result.
        if (context == null) return "";
        try {
            String path = context.getPackageCodePath();//应用程序安装包路径
            ZipFile zipFile = new ZipFile(path);
            ZipEntry metaInfCrc = zipFile.getEntry("META-INF/MANIFEST.MF");
            zipFile.close();
            // The CRC is already held on the ZipEntry object, so reading it after the zip file is
            // closed still works.
            String metaInf = Md5Utils.md5(String.valueOf(metaInfCrc.getCrc()));
            LogUtils.info(LOG_TAG, "APP_CHANNEL=" + appChannel + ", checkMETAINFCRC32 META-INF=" + metaInf);
            return metaInf;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取全局的OAID
     */
    public static void loadOaid(){
        // The OAID arrives through the listener, so the oaid field changes only once onGetOaid
        // runs, not necessarily before this method returns.
        UMConfigure.getOaid(getAppContext(), new UMConfigure.OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                AppInfoUtils.setOaid(oaid);
            }
        });
    }

    /**
     * 保存获取到的OAID
     * @param oaid 获取到的OAID
     */
    private static void setOaid(String oaid){
        // An empty or null result leaves any earlier OAID in place.
        if(!TextUtils.isEmpty(oaid)){
            AppInfoUtils.oaid =oaid;
        }
    }

    /**
     * 判断当前是否为主进程
     *
     * @return 返回是否
     */
    public static boolean isMainProcess(Context context) {
        // True only when this pid's entry has a process name equal to the package name, which is
        // the default name of an app's main process; a process declared with android:process has a
        // different name.
        if (context == null) {
            return false;
        }
        Context applicationContext = null;
        applicationContext = context.getApplicationContext();
        ActivityManager am = ((ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = applicationContext.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拿到当前我自己app的 versionCode
     */
    public static int getVersionCode(Context context) {
        // Returns 0 when the package lookup fails, and the versionCode field then keeps its old
        // value.
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
            AppInfoUtils.versionCode = String.valueOf(versionCode);
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, "获取本地应用版本号出错的原因为： " + e.toString());
        }
        return versionCode;
    }

    /**
     * 拿到当前我自己app的 versionName
     *
     * @return 返回版本名称
     */
    public static String getVersionName(Context context) {
        // Returns "" when the lookup fails; versionName itself can be null when the package
        // declares no version name.
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, "获取本地应用版本号出错的原因为： " + e.toString());
        }
        return versionName;
    }

    /**
     * Kills every other process in the list, then this one, then calls System.exit, so the call
     * does not return normally. Android lets killProcess end only processes of the same app user
     * ID, so in practice this stops the app's own other processes.
     */
    public static void killAppProcesses(Activity activity) {
        ActivityManager mActivityManager = (ActivityManager) activity.getSystemService(
                Context.ACTIVITY_SERVICE);
        try {
            List<ActivityManager.RunningAppProcessInfo> mRunningProcess = mActivityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo amProcess : mRunningProcess) {
                if (amProcess.pid != android.os.Process.myPid()) {
                    android.os.Process.killProcess(amProcess.pid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}

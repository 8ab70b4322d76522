/*
 * Routes a ClassInfoItem to the matching classroom Activity. enterClass first reports the entry,
 * then picks a page by lessonType (26, 29, 10/11, 23/30) and otherwise by classTypeId, showing a
 * toast when neither is supported. Each start path writes the chosen class into the shared static
 * AppState, calls refreshAgoraUsable on IntelligentConfig and launches the Activity; most send the
 * item as JSON under "data" plus "key_lesson_type". Multi and open class entries first consult
 * isKickedOut, which blocks re-entry for ten minutes from a record kept in SpUtils.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.logsdk.newaliyun.AliyunLogReporter;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.bigclass.BigClassActivity;
import com.gardenor.multiclass.MultiClassActivity;
import com.gardenor.lanlavik.LanlaVikActivity;
import com.gardenor.openclass.ui.OpenClassActivity;
import com.gardenor.previewclass.PreViewClassActivity;
import com.gardenor.urclass.ui.UrClassActivity;
import com.gardenor.youthclass.ui.TorriRaActivity;
import com.gardenor.youthclass.ui.YouthClassActivity;
import com.gardenor.youthclass.ui.YouthClassV2Activity;

import app.classroom.DebugOpenConfig;
import app.classroom.AppState;

import org.json.JSONObject;

/**
 * 统一的上课路由入口：根据 classTypeId、lessonType 等信息分发到具体的教室页面。
 */
public final class ClassLauncher {

    // 当前版本所有支持的 classTypeId
    private static final int CLASS_TYPE_OPEN_CLASS = 1;
    /**
     * Only these ids pass isSupportedClassType, but the switch in enterClass has cases for just 0,
     * 1, 4, 9, 13, 14 and 16.
     */
    private static final int CLASS_TYPE_TALK = 0;
    private static final int CLASS_TYPE_URCLASS_1 = 4;
    private static final int CLASS_TYPE_MULTI = 9;
    private static final int CLASS_TYPE_MULTI_VIDEO = 16;
    private static final int CLASS_TYPE_UR_13 = 13;
    private static final int CLASS_TYPE_UR_14 = 14;
    private static final int CLASS_TYPE_UR_RED_PACKET = 23;
    private static final int CLASS_TYPE_VIDEO_CLASS = 26;

    /**
     * True for the nine ids declared above. It is used together with isSupportedLesson, so a class
     * passes when either its class type or its lesson type is known.
     */
    private static boolean isSupportedClassType(int classTypeId) {
        return classTypeId == CLASS_TYPE_TALK
                || classTypeId == CLASS_TYPE_OPEN_CLASS
                || classTypeId == CLASS_TYPE_URCLASS_1
                || classTypeId == CLASS_TYPE_MULTI
                || classTypeId == CLASS_TYPE_MULTI_VIDEO
                || classTypeId == CLASS_TYPE_UR_RED_PACKET
                || classTypeId == CLASS_TYPE_VIDEO_CLASS
                || classTypeId == CLASS_TYPE_UR_13
                || classTypeId == CLASS_TYPE_UR_14;
    }

    /**
     * Accepts 1 through 8 inclusive plus 10, 11, 23, 26, 29 and 30; e.g. 8 passes and 9 fails.
     * enterClass routes 10, 11, 23, 26, 29 and 30 before this check, so at that point only the 1
     * to 8 range still matters.
     */
    private static boolean isSupportedLesson(int lessonType) {
        return lessonType == 10
                || lessonType == 11
                || lessonType == 23
                || lessonType == 26
                || lessonType == 29
                || lessonType == 30
                || (lessonType >= 1 && lessonType <= 8);
    }

    /**
     * 根据 classInfo 分发到具体页面。
     */
    public static void enterClass(ClassInfoItem classInfo, Context context) {
        // Runs before any routing, so the enter event and AppState.enterRoomId are recorded even
        // when the class turns out unsupported or the user is kicked out.
        reportClassEnter(classInfo, context);

        int lessonType = classInfo.lessonType;
        // lessonType checks come before classTypeId, so a lesson of type 26 opens the big-class
        // page whatever its classTypeId is.
        if (lessonType == 26) {
            // 大班课专用
            startBigClass(context, classInfo);
            return;
        }
        if (lessonType == 29) {
            // 预览课堂，统一用 preview 页
            startPreViewClass(context, classInfo);
            return;
        }
        if (lessonType == 10
                || lessonType == 11) {
            startGuardedMultiClass(context, classInfo);
            return;
        }
        // For 23 and 30, isVideoClass 0 goes to the guarded multi class; any other value opens
        // LanlaVikActivity without a kick-out check.
        if (lessonType == 23
                || lessonType == 30) {
            if (classInfo.isVideoClass == 0) {
                startGuardedMultiClass(context, classInfo);
            } else {
                startLanlaVik(context, classInfo);
            }
            return;
        }
        int classTypeId = classInfo.classTypeId;

        // Rejects only when both checks fail: e.g. classTypeId 99 with lessonType 3 passes here
        // and then reaches the switch's default toast.
        if (!isSupportedClassType(classTypeId) && !isSupportedLesson(lessonType)) {
            PromptManager.showToast("\u5f53\u524d\u7248\u672c\u4e0d\u652f\u6301\u8be5\u8bfe\u7a0b\u4e0a\u8bfe");
            return;
        }
        // Ids 23 and 26 pass isSupportedClassType but have no case below, so they also reach
        // default.
        switch (classTypeId) {
            case CLASS_TYPE_OPEN_CLASS:
                startOpenClass(context, classInfo.appointId);
                break;
            case CLASS_TYPE_TALK:
                // Only newClassRoom 1 uses the youth pages. V2 additionally needs
                // newYouthClassRoom true and material 1, otherwise the older page opens. Any other
                // newClassRoom value opens TorriRaActivity.
                if (classInfo.newClassRoom == 1) {
                    if (classInfo.newYouthClassRoom && classInfo.material == 1) {
                        // 启用新课堂
                        startYouthClassV2(context, classInfo);
                    } else {
                        // 旧课堂
                        startYouthClass(context, classInfo);
                    }
                } else {
                    startTorriRa(context, classInfo);
                }
                break;
            case CLASS_TYPE_URCLASS_1:
            case CLASS_TYPE_UR_13:
            case CLASS_TYPE_UR_14:
                startUrClass(context, classInfo);
                break;
            case CLASS_TYPE_MULTI_VIDEO:
            case CLASS_TYPE_MULTI:
                startGuardedMultiClass(context, classInfo);
                break;
            default:
                PromptManager.showToast("\u5f53\u524d\u7248\u672c\u4e0d\u652f\u6301\u8be5\u8bfe\u7a0b\u4e0a\u8bfe");
                break;
        }
    }

    /** 进教室事件上报 + 阿里云日志上报。 */
    private static void reportClassEnter(ClassInfoItem classInfo, Context context) {
        // The appointment id pair is attached to every enter event sent below.
        Pair<String, String> p = new Pair<>("appointment_id", classInfo.appointId);
        // For classTypeId 0 the event is sent only when newClassRoom and material are both 1,
        // tagged H5_1 or H5_0 by newYouthClassRoom. Every other class type sends it untagged.
        if (classInfo.classTypeId == 0) {
            if (classInfo.newClassRoom == 1 && classInfo.material == 1) {
                // 新增进教室事件埋点
                String version;
                if (classInfo.newYouthClassRoom) {
                    version = "H5_1";
                } else {
                    version = "H5_0";
                }
                DataCollect.onClickEvent(context, "PG_CLASS_ENTER", p, new Pair<>("version", version));
            }
        } else {
            // 其他课程也加个简单的事件统计
            DataCollect.onClickEvent(context, "PG_CLASS_ENTER", p);
        }
        // Set on every entry, regardless of which page opens afterwards.
        AppState.enterRoomId = classInfo.roomId;
        // 阿里云日志上报
        if (CLASS_TYPE_OPEN_CLASS != classInfo.classTypeId) {
            // Skipped for open class (type 1). classTypeId is sent as its decimal string, e.g. 4
            // becomes "4".
            AliyunLogReporter.reportEnterClass(classInfo.courseId, classInfo.classTypeId + "", context);
        }
    }

    /**
     * Big class, preview and UR pages set AppState.classId from roomId; the youth, TorriRa,
     * LanlaVik and multi pages use appointId instead.
     */
    private static void startBigClass(Context context, ClassInfoItem classInfo) {
        AppState.classTypeId = classInfo.classTypeId;
        AppState.classId = classInfo.roomId;
        Logger.d(String.valueOf(AppState.getShiftedKey()));
        IntelligentConfig.getInstance().refreshAgoraUsable(classInfo.classTypeId);
        Intent intent = new Intent(context, BigClassActivity.class);
        intent.putExtra("key_lesson_type", classInfo.lessonType);
        intent.putExtra("data", JsonUtils.toJson(classInfo));
        context.startActivity(intent);
    }

    /**
     * Does no kick-out check or Agora refresh itself; every caller in this class goes through
     * startGuardedMultiClass, which does both first.
     */
    private static void startMultiClass(Context context, ClassInfoItem classInfo) {
        AppState.classTypeId = classInfo.classTypeId;
        AppState.classId = classInfo.appointId;
        Logger.d(String.valueOf(AppState.getShiftedKey()));
        Intent intent = new Intent(context, MultiClassActivity.class);
        intent.putExtra("data", JsonUtils.toJson(classInfo));
        intent.putExtra("key_lesson_type", classInfo.lessonType);
        context.startActivity(intent);
    }

    private static void startPreViewClass(Context context, ClassInfoItem classInfo) {
        AppState.classTypeId = classInfo.classTypeId;
        AppState.classId = classInfo.roomId;
        Logger.d(String.valueOf(AppState.getShiftedKey()));
        IntelligentConfig.getInstance().refreshAgoraUsable(classInfo.classTypeId);
        Intent intent = new Intent(context, PreViewClassActivity.class);
        intent.putExtra("key_lesson_type", classInfo.lessonType);
        intent.putExtra("data", JsonUtils.toJson(classInfo));
        context.startActivity(intent);
    }

    private static void startYouthClass(Context context, ClassInfoItem classInfo) {
        AppState.classId = classInfo.appointId;
        AppState.classTypeId = classInfo.classTypeId;
        Logger.d(String.valueOf(AppState.getShiftedKey()));
        IntelligentConfig.getInstance().refreshAgoraUsable(classInfo.classTypeId);
        //会出现没有资料的情况;
        if (TextUtils.isEmpty(classInfo.pdfUrl)) {
            // Writes the empty string into the caller's classInfo when pdfUrl is null or empty, so
            // the serialized "data" never carries a null pdfUrl.
            classInfo.pdfUrl = "";
        }
        // Only this path stores the teacher fields, start time and bbsIsVideo in AppState and sets
        // youthClassEntered to true.
        AppState.teacherName = classInfo.teaName;
        AppState.youthClassEntered = true;
        AppState.bbsIsVideo = classInfo.bbsIsVideo;
        AppState.courseTimeStart = classInfo.courseTimeStart;
        AppState.courseId = classInfo.courseId;
        AppState.teacherId = classInfo.teacherId;
        Intent intent = new Intent(context, YouthClassActivity.class);
        intent.putExtra("key_lesson_type", classInfo.lessonType);
        intent.putExtra("data", JsonUtils.toJson(classInfo));
        context.startActivity(intent);
    }

    /**
     * Returns true and shows a toast when the current user was put out of this class less than ten
     * minutes ago. Otherwise it returns false, and it deletes a stale record that belongs to the
     * same user.
     */
    private static boolean isKickedOut(String forceClassId) {
        try {
            // Records live in the force_classes store keyed by class id; a missing key yields an
            // empty string, which means no block.
            String data = SpUtils.getString("force_classes", forceClassId, "");
            if (!TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                long exit_time = json.optLong("exit_time", 0);
                String uid = json.optString("uid", "");

                // A record saved for a different uid is neither applied nor removed.
                if (TextUtils.equals(AppState.userId, uid)) {
                    long interval = System.currentTimeMillis() - exit_time;
                    // Ten minutes is 600000 ms; e.g. an exit_time 4 minutes ago gives an interval
                    // of 240000, so entry is refused. A missing exit_time defaults to 0, which
                    // makes the interval huge and lets the user in.
                    if (interval < 10 * 60 * 1000) {
                        PromptManager.showToast("\u60a8\u5df2\u88ab\u8bf7\u51fa\u6559\u5ba4\uff0c10\u5206\u949f\u540e\u518d\u8fdb\u5165");
                        return true;
                    } else {
                        // 清理本地数据
                        SpUtils.remove("force_classes", forceClassId);
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON or storage errors are only printed, and entry is then allowed.
            e.printStackTrace();
        }
        return false;
    }

    /** 多班同样的进入判断：被踢规则、声网校验。 */
    private static void startGuardedMultiClass(Context context, ClassInfoItem classInfo) {
        // lessonType 10 looks up the kick record by appointId. Lesson types 11, 23 and 30 and the
        // multi classTypeIds use roomId.
        String forceClassId = (classInfo.lessonType == 10) ?
                classInfo.appointId : classInfo.roomId;
        if (isKickedOut(forceClassId)) {
            return;
        }
        // Runs only after the kick check passes, so a blocked user triggers no Agora refresh and
        // no Activity launch.
        IntelligentConfig.getInstance().refreshAgoraUsable(classInfo.classTypeId);
        startMultiClass(context, classInfo);
    }

    private static void startLanlaVik(Context context, ClassInfoItem classInfo) {
        //刷新声网的可用性
        IntelligentConfig.getInstance().refreshAgoraUsable(classInfo.classTypeId);
        AppState.classTypeId = classInfo.classTypeId;
        AppState.classId = classInfo.appointId;
        AppState.courseId = classInfo.courseId;
        Logger.d(String.valueOf(AppState.getShiftedKey()));
        Intent intent = new Intent(context, LanlaVikActivity.class);
        intent.putExtra("key_lesson_type", classInfo.lessonType);
        intent.putExtra("data", JsonUtils.toJson(classInfo));
        context.startActivity(intent);
    }

    public static void startOpenClass(Context context, String classId) {
        // The kick check uses the id as passed, before any debug override replaces it.
        if (isKickedOut(classId)) {
            return;
        }

        // 调试id
        if (!TextUtils.isEmpty(DebugOpenConfig.debugOpenClassId)) {
            // A non-empty DebugOpenConfig.debugOpenClassId replaces the id used for AppState and
            // the intent.
            classId = DebugOpenConfig.debugOpenClassId;
        }

        // Open class sets type 1 directly and sends only key_appointId rather than serialized item
        // JSON.
        AppState.classTypeId = 1;
        AppState.classId = classId;
        Logger.d(String.valueOf(AppState.getShiftedKey()));
        IntelligentConfig.getInstance().refreshAgoraUsable(1);
        Intent intent = new Intent(context, OpenClassActivity.class);
        intent.putExtra("key_appointId", classId);
        context.startActivity(intent);
    }

    /** 带来源参数的公开课入口。 */
    public static void startOpenClassFrom(Context context, String classId, String from) {
        // Same flow as startOpenClass, adding the caller's from value as key_from.
        if (isKickedOut(classId)) {
            return;
        }

        // 调试id
        if (!TextUtils.isEmpty(DebugOpenConfig.debugOpenClassId)) {
            classId = DebugOpenConfig.debugOpenClassId;
        }

        AppState.classTypeId = 1;
        AppState.classId = classId;
        Logger.d(String.valueOf(AppState.getShiftedKey()));
        IntelligentConfig.getInstance().refreshAgoraUsable(1);
        Intent intent = new Intent(context, OpenClassActivity.class);
        intent.putExtra("key_appointId", classId);
        intent.putExtra("key_from", from);
        context.startActivity(intent);
    }

    private static void startTorriRa(Context context, ClassInfoItem classInfo) {
        IntelligentConfig.getInstance().refreshAgoraUsable(classInfo.classTypeId);
        AppState.classTypeId = classInfo.classTypeId;
        AppState.classId = classInfo.appointId;
        Logger.d(String.valueOf(AppState.getShiftedKey()));
        Intent intent = new Intent(context, TorriRaActivity.class);
        intent.putExtra("key_lesson_type", classInfo.lessonType);
        intent.putExtra("data", JsonUtils.toJson(classInfo));
        context.startActivity(intent);
    }

    /**
     * UR class types 4, 13 and 14 all open UrClassActivity.
     */
    private static void startUrClass(Context context, ClassInfoItem classInfo) {
        IntelligentConfig.getInstance().refreshAgoraUsable(classInfo.classTypeId);
        AppState.classTypeId = classInfo.classTypeId;
        AppState.classId = classInfo.roomId;
        Logger.d(String.valueOf(AppState.getShiftedKey()));
        Intent intent = new Intent(context, UrClassActivity.class);
        intent.putExtra("key_lesson_type", classInfo.lessonType);
        intent.putExtra("data", JsonUtils.toJson(classInfo));
        context.startActivity(intent);
    }

    /** 新版课程页 v2 的进入方法。 */
    private static void startYouthClassV2(Context context, ClassInfoItem classInfo) {
        /* 刷新声网的可用性 */
        IntelligentConfig.getInstance().refreshAgoraUsable(classInfo.classTypeId);

        // Unlike startYouthClass, it sets courseId but none of the teacher fields or
        // youthClassEntered.
        AppState.classTypeId = classInfo.classTypeId;
        AppState.classId = classInfo.appointId;
        AppState.courseId = classInfo.courseId;
        Logger.d(String.valueOf(AppState.getShiftedKey()));
        Intent intent = new Intent(context, YouthClassV2Activity.class);
        intent.putExtra("key_lesson_type", classInfo.lessonType);
        intent.putExtra("data", JsonUtils.toJson(classInfo));
        context.startActivity(intent);
    }
}

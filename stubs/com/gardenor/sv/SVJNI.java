// Stand-in for the SV video engine's native library (libsv, SWIG's com.gardenor.sv.SVJNI; no registry serves it).
// There is no engine: Init, InitializeSdk and the engine's calls answer -1, SDK() hands out no SDK object, no SDK is
// supported or current, and no events or tasks come. The engine's plain structures (config, events, tasks, byte
// arrays) are kept in memory, so what the app sets on them it reads back.
package com.gardenor.sv;

import android.content.Context;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Imitates native structures with Java maps. Each new_ call takes the next handle from a counter
 * and gives it an empty field map and an empty number list. Field setters and getters read and
 * write that map under the class lock, and the array calls work on the list. A delete_ call drops
 * both, after which that handle's getters answer their defaults and its array calls work on a
 * throwaway list. Upcasts return the same handle, so a derived event and its base share one field
 * map.
 */
public class SVJNI {
    /** Answer of the engine's calls: there is no engine. */
    public static final int NO_ENGINE = -1;

    private static long next = 1;
    private static long sdk;
    private static final Map<Long, Map<String, Object>> structs = new HashMap<>();
    private static final Map<Long, List<Short>> arrays = new HashMap<>();

    private static synchronized long alloc() {
        long p = next++;
        structs.put(p, new HashMap<String, Object>());
        arrays.put(p, new ArrayList<Short>());
        return p;
    }

    private static synchronized void free(long p) {
        structs.remove(p);
        arrays.remove(p);
    }

    private static synchronized void set(long p, String field, Object value) {
        Map<String, Object> s = structs.get(p);
        if (s != null) {
            s.put(field, value);
        }
    }

    /**
     * An unset field, or a handle that was freed or never allocated, gives the caller's default,
     * such as "" or 0.
     */
    private static synchronized Object get(long p, String field, Object none) {
        Map<String, Object> s = structs.get(p);
        Object v = s == null ? null : s.get(field);
        return v == null ? none : v;
    }

    private static synchronized List<Short> array(long p) {
        List<Short> a = arrays.get(p);
        return a == null ? new ArrayList<Short>() : a;
    }

    public static void EngineConfig_androidContext_set(long a0, SVEngineConfig a1, Object a2) {
        set(a0, "EngineConfig_androidContext", a2);
    }

    public static void EngineConfig_androidEnv_set(long a0, SVEngineConfig a1, Object a2) {
        set(a0, "EngineConfig_androidEnv", a2);
    }

    public static void EngineConfig_androidJavaVM_set(long a0, SVEngineConfig a1, Object a2) {
        set(a0, "EngineConfig_androidJavaVM", a2);
    }

    public static String EngineConfig_lbs_get(long a0, SVEngineConfig a1) {
        return (String) get(a0, "EngineConfig_lbs", "");
    }

    public static void EngineConfig_lbs_set(long a0, SVEngineConfig a1, String a2) {
        set(a0, "EngineConfig_lbs", a2);
    }

    public static long EngineConfig_token_get(long a0, SVEngineConfig a1) {
        return (Long) get(a0, "EngineConfig_token", 0L);
    }

    /**
     * Only the number a2 is kept; the array a3 is not read.
     */
    public static void EngineConfig_token_set(long a0, SVEngineConfig a1, long a2, SVUInt8Array a3) {
        set(a0, "EngineConfig_token", a2);
    }

    public static String EngineConfig_trace_get(long a0, SVEngineConfig a1) {
        return (String) get(a0, "EngineConfig_trace", "");
    }

    public static void EngineConfig_trace_set(long a0, SVEngineConfig a1, String a2) {
        set(a0, "EngineConfig_trace", a2);
    }

    public static String EngineConfig_userId_get(long a0, SVEngineConfig a1) {
        return (String) get(a0, "EngineConfig_userId", "");
    }

    public static void EngineConfig_userId_set(long a0, SVEngineConfig a1, String a2) {
        set(a0, "EngineConfig_userId", a2);
    }

    public static void delete_EngineEvent(long a0) {
        free(a0);
    }

    public static String EngineEvent_EventName(long a0, SVEngineEvent a1) {
        return (String) get(a0, "EngineEvent_EventName", "");
    }

    public static void EngineEventListener_OnEvent(long a0, SVEngineEventListener a1, long a2, SVEngineEvent a3) {
    }

    public static void EngineEventListener_OnTask(long a0, SVEngineEventListener a1, long a2, SVEngineTask a3) {
    }

    public static void EngineEventListener_change_ownership(SVEngineEventListener a0, long a1, boolean a2) {
    }

    public static void EngineEventListener_director_connect(SVEngineEventListener a0, long a1, boolean a2, boolean a3) {
    }

    public static int EngineTask_Identify_get(long a0, SVEngineTask a1) {
        return (Integer) get(a0, "EngineTask_Identify", 0);
    }

    public static void EngineTask_Identify_set(long a0, SVEngineTask a1, int a2) {
        set(a0, "EngineTask_Identify", a2);
    }

    public static void EngineTask_Run(long a0, SVEngineTask a1) {
    }

    /**
     * Signed bytes are kept as shorts and cast back in Int8Array_get, so a stored -5 reads back as
     * -5.
     */
    public static void Int8Array_add(long a0, SVInt8Array a1, byte a2) {
        array(a0).add((short) a2);
    }

    public static long Int8Array_capacity(long a0, SVInt8Array a1) {
        return array(a0).size();
    }

    public static void Int8Array_clear(long a0, SVInt8Array a1) {
        array(a0).clear();
    }

    public static byte Int8Array_get(long a0, SVInt8Array a1, int a2) {
        return (byte) array(a0).get(a2).shortValue();
    }

    public static boolean Int8Array_isEmpty(long a0, SVInt8Array a1) {
        return array(a0).isEmpty();
    }

    public static void Int8Array_reserve(long a0, SVInt8Array a1, long a2) {
    }

    public static void Int8Array_set(long a0, SVInt8Array a1, int a2, byte a3) {
        array(a0).set(a2, (short) a3);
    }

    public static long Int8Array_size(long a0, SVInt8Array a1) {
        return array(a0).size();
    }

    public static String MemberChangeEvent_EventName(long a0, MemberChangeEvent a1) {
        return "MemberChangeEvent";
    }

    public static long MemberChangeEvent_SWIGUpcast(long a0) {
        return a0;
    }

    public static String MemberChangeEvent_TypeName() {
        return "MemberChangeEvent";
    }

    public static String MemberChangeEvent_action_get(long a0, MemberChangeEvent a1) {
        return (String) get(a0, "MemberChangeEvent_action", "");
    }

    public static void MemberChangeEvent_action_set(long a0, MemberChangeEvent a1, String a2) {
        set(a0, "MemberChangeEvent_action", a2);
    }

    public static int MemberChangeEvent_memberRole_get(long a0, MemberChangeEvent a1) {
        return (Integer) get(a0, "MemberChangeEvent_memberRole", 0);
    }

    public static void MemberChangeEvent_memberRole_set(long a0, MemberChangeEvent a1, int a2) {
        set(a0, "MemberChangeEvent_memberRole", a2);
    }

    public static String MemberChangeEvent_name_get(long a0, MemberChangeEvent a1) {
        return (String) get(a0, "MemberChangeEvent_name", "");
    }

    public static void MemberChangeEvent_name_set(long a0, MemberChangeEvent a1, String a2) {
        set(a0, "MemberChangeEvent_name", a2);
    }

    public static String RoomActionEvent_EventName(long a0, RoomActionEvent a1) {
        return "RoomActionEvent";
    }

    public static long RoomActionEvent_SWIGUpcast(long a0) {
        return a0;
    }

    public static String RoomActionEvent_TypeName() {
        return "RoomActionEvent";
    }

    public static String RoomActionEvent_UserId_get(long a0, RoomActionEvent a1) {
        return (String) get(a0, "RoomActionEvent_UserId", "");
    }

    public static void RoomActionEvent_UserId_set(long a0, RoomActionEvent a1, String a2) {
        set(a0, "RoomActionEvent_UserId", a2);
    }

    public static int RoomActionEvent_eventid_get(long a0, RoomActionEvent a1) {
        return (Integer) get(a0, "RoomActionEvent_eventid", 0);
    }

    public static void RoomActionEvent_eventid_set(long a0, RoomActionEvent a1, int a2) {
        set(a0, "RoomActionEvent_eventid", a2);
    }

    public static int RoomActionEvent_eventtype_get(long a0, RoomActionEvent a1) {
        return (Integer) get(a0, "RoomActionEvent_eventtype", 0);
    }

    public static void RoomActionEvent_eventtype_set(long a0, RoomActionEvent a1, int a2) {
        set(a0, "RoomActionEvent_eventtype", a2);
    }

    public static int RoomActionEvent_ssrc_get(long a0, RoomActionEvent a1) {
        return (Integer) get(a0, "RoomActionEvent_ssrc", 0);
    }

    public static void RoomActionEvent_ssrc_set(long a0, RoomActionEvent a1, int a2) {
        set(a0, "RoomActionEvent_ssrc", a2);
    }

    public static String SVPublishStatusEvent_EventName(long a0, SVPublishStatusEvent a1) {
        return "SVPublishStatusEvent";
    }

    public static long SVPublishStatusEvent_SWIGUpcast(long a0) {
        return a0;
    }

    public static String SVPublishStatusEvent_TypeName() {
        return "SVPublishStatusEvent";
    }

    public static String SVPublishStatusEvent_UserId_get(long a0, SVPublishStatusEvent a1) {
        return (String) get(a0, "SVPublishStatusEvent_UserId", "");
    }

    public static void SVPublishStatusEvent_UserId_set(long a0, SVPublishStatusEvent a1, String a2) {
        set(a0, "SVPublishStatusEvent_UserId", a2);
    }

    public static void SvInterface_Action(long a0, SvInterface a1, String a2) {
    }

    public static int SvInterface_CloseCamera(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_CloseExternalCapture(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_CloseMic(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static short SvInterface_CurrentSDK() {
        return (short) NO_ENGINE;
    }

    public static void SvInterface_DeleteEvent(long a0, SVEngineEvent a1) {
    }

    public static void SvInterface_DeleteTask(long a0, SVEngineTask a1) {
    }

    public static void SvInterface_EnableAudioEvent(long a0, SvInterface a1, boolean a2) {
    }

    public static void SvInterface_EnableRenderEvent(long a0, SvInterface a1, boolean a2) {
    }

    public static void SvInterface_EnableSpeedMonitor(long a0, SvInterface a1, boolean a2) {
    }

    public static void SvInterface_EnableVoiceLevelEvent(long a0, SvInterface a1, boolean a2) {
    }

    public static int SvInterface_EnterRoom(long a0, SvInterface a1, String a2, int a3) {
        return NO_ENGINE;
    }

    public static int SvInterface_GetIdentify(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_GetMicVolume(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_GetSpeakerVolume(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static String SvInterface_GetVersion() {
        return "";
    }

    public static int SvInterface_Identify() {
        return NO_ENGINE;
    }

    public static int SvInterface_InitEngine(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_Init__SWIG_0(long a0, SVEngineEventListener a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_Init__SWIG_1() {
        return NO_ENGINE;
    }

    public static int SvInterface_InitializeSdk__SWIG_0(long a0, SVEngineConfig a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_InitializeSdk__SWIG_1(long a0, SVEngineConfig a1, Context a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_LeaveRoom(long a0, SvInterface a1, String a2, int a3) {
        return NO_ENGINE;
    }

    public static void SvInterface_LeaveSession(long a0, SvInterface a1) {
    }

    public static void SvInterface_MuteMic(long a0, SvInterface a1, boolean a2) {
    }

    public static void SvInterface_MuteSpeaker(long a0, SvInterface a1, boolean a2) {
    }

    public static int SvInterface_MuteUser(long a0, SvInterface a1, String a2, boolean a3) {
        return NO_ENGINE;
    }

    public static int SvInterface_OpenCamera(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_OpenExternalCapture(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_OpenMic(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static void SvInterface_PauseVideo(long a0, SvInterface a1, boolean a2) {
    }

    /** The SDK object: one handle, whose calls answer NO_ENGINE. */
    public static synchronized long SvInterface_SDK() {
        // The first call allocates the handle, and later calls return that same one.
        if (sdk == 0) {
            sdk = alloc();
        }
        return sdk;
    }

    public static int SvInterface_SendMsg(long a0, SvInterface a1, int a2, String a3, String a4) {
        return NO_ENGINE;
    }

    public static int SvInterface_SendTextMessage(long a0, SvInterface a1, String a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_SetAddRoomMember(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static void SvInterface_SetIdentify(long a0, SvInterface a1, int a2) {
    }

    public static void SvInterface_SetLoudSpeakerStatus(long a0, SvInterface a1, boolean a2) {
    }

    public static int SvInterface_SetMemberCloseAudio(long a0, SvInterface a1, int a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_SetMemberCloseVideo(long a0, SvInterface a1, int a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_SetMemberLeaveRoom(long a0, SvInterface a1, int a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_SetMemberOpenAudio(long a0, SvInterface a1, int a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_SetMemberOpenVideo(long a0, SvInterface a1, int a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_SetMicEnhanceLevel(long a0, SvInterface a1, int a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_SetMicVolume(long a0, SvInterface a1, int a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_SetSpeakerVolume(long a0, SvInterface a1, int a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_StartLive(long a0, SvInterface a1, String a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_StartLiveRender(long a0, SvInterface a1, SurfaceView a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_StartMicTest(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_StartPlayoutTest(long a0, SvInterface a1, String a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_StartPreview(long a0, SvInterface a1, SurfaceView a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_StartRecordAudio(long a0, SvInterface a1, String a2) {
        return NO_ENGINE;
    }

    public static int SvInterface_StartRender(long a0, SvInterface a1, String a2, SurfaceView a3) {
        return NO_ENGINE;
    }

    public static int SvInterface_StartRenderScreen(long a0, SvInterface a1, String a2, SurfaceView a3) {
        return NO_ENGINE;
    }

    public static void SvInterface_StopLive(long a0, SvInterface a1) {
    }

    public static void SvInterface_StopLiveRender(long a0, SvInterface a1) {
    }

    public static void SvInterface_StopMicTest(long a0, SvInterface a1) {
    }

    public static void SvInterface_StopPlayoutTest(long a0, SvInterface a1) {
    }

    public static int SvInterface_StopPreview(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static void SvInterface_StopRecordAudio(long a0, SvInterface a1) {
    }

    public static void SvInterface_StopRender(long a0, SvInterface a1, String a2) {
    }

    public static void SvInterface_StopRenderScreen(long a0, SvInterface a1, String a2) {
    }

    public static void SvInterface_SupportedSDKs(long a0, SVUInt8Array a1) {
    }

    public static void SvInterface_TerminateSdk() {
    }

    public static void SvInterface_UnInit() {
    }

    public static int SvInterface_UnInitEngine(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_UpdatePublisher(long a0, SvInterface a1) {
        return NO_ENGINE;
    }

    public static int SvInterface_UseSdk(short a0) {
        return NO_ENGINE;
    }

    public static void UInt8Array_add(long a0, SVUInt8Array a1, short a2) {
        array(a0).add((short) a2);
    }

    public static long UInt8Array_capacity(long a0, SVUInt8Array a1) {
        return array(a0).size();
    }

    public static void UInt8Array_clear(long a0, SVUInt8Array a1) {
        array(a0).clear();
    }

    public static short UInt8Array_get(long a0, SVUInt8Array a1, int a2) {
        return array(a0).get(a2);
    }

    public static boolean UInt8Array_isEmpty(long a0, SVUInt8Array a1) {
        return array(a0).isEmpty();
    }

    public static void UInt8Array_reserve(long a0, SVUInt8Array a1, long a2) {
    }

    public static void UInt8Array_set(long a0, SVUInt8Array a1, int a2, short a3) {
        array(a0).set(a2, (short) a3);
    }

    public static long UInt8Array_size(long a0, SVUInt8Array a1) {
        return array(a0).size();
    }

    public static void delete_EngineConfig(long a0) {
        free(a0);
    }

    public static void delete_EngineEventListener(long a0) {
        free(a0);
    }

    public static void delete_EngineTask(long a0) {
        free(a0);
    }

    public static void delete_Int8Array(long a0) {
        free(a0);
    }

    public static void delete_MemberChangeEvent(long a0) {
        free(a0);
    }

    public static void delete_RoomActionEvent(long a0) {
        free(a0);
    }

    public static void delete_SVPublishStatusEvent(long a0) {
        free(a0);
    }

    public static void delete_SvInterface(long a0) {
        free(a0);
    }

    public static void delete_UInt8Array(long a0) {
        free(a0);
    }

    public static long new_EngineConfig() {
        return alloc();
    }

    public static long new_EngineEventListener() {
        return alloc();
    }

    public static long new_Int8Array__SWIG_0() {
        return alloc();
    }

    public static long new_Int8Array__SWIG_1(long a0) {
        return alloc();
    }

    public static long new_MemberChangeEvent() {
        return alloc();
    }

    public static long new_RoomActionEvent() {
        return alloc();
    }

    public static long new_SVPublishStatusEvent() {
        return alloc();
    }

    public static long new_UInt8Array__SWIG_0() {
        return alloc();
    }

    public static long new_UInt8Array__SWIG_1(long a0) {
        return alloc();
    }
}

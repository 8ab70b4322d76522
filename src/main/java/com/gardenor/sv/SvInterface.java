/*
 * Entry point to the native engine. Static methods set up the library: Init registers an event
 * listener, and UseSdk, InitializeSdk, TerminateSdk and UnInit forward to their native
 * counterparts. Instance methods act on the engine object returned by SDK(), each passing its
 * native pointer along with the arguments. InitializeSdk with a Context also switches the device
 * audio mode to MODE_IN_COMMUNICATION and remembers the previous mode, which TerminateSdk
 * restores.
 */
package com.gardenor.sv;

import android.content.Context;
import android.media.AudioManager;
import android.view.SurfaceView;

public class SvInterface {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	/**
	 * Audio mode captured by InitializeSdk(config, cxt) before switching; TerminateSdk puts it
	 * back.
	 */
	private static int oldMode = 0;
	/**
	 * Non-null only between InitializeSdk(config, cxt) and TerminateSdk, and it is what tells
	 * TerminateSdk to restore oldMode.
	 */
	private static Context currentContext=null;
	protected SvInterface(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	protected static long getCPtr(SvInterface obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	protected void finalize() {
		delete();
	}
	
	/**
	 * Frees the native engine only if this wrapper owns it; wrappers from SDK() do not, so on
	 * those this just zeroes the pointer.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SVJNI.delete_SvInterface(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public static String GetVersion() {
	    return SVJNI.SvInterface_GetVersion();
	}
    /**
     * Keeps the listener handed to native Init reachable from Java; calling Init(handler) again
     * replaces it with a new wrapper.
     */
    private static SVEngineEventListenerWrapper wrapper = null;
	/**
	 * The wrapper is created on the calling thread, so the handler's callbacks run on that
	 * thread's Looper.
	 */
	public static int Init(SVEngineEventHandler eventHandler) {
		wrapper = new SVEngineEventListenerWrapper(eventHandler);
	    return SVJNI.SvInterface_Init__SWIG_0(SVEngineEventListener.getCPtr(wrapper), wrapper);
	}

	public static int Init() {
	    return SVJNI.SvInterface_Init__SWIG_1();
	}

	public static void UnInit() {
		SVJNI.SvInterface_UnInit();
	}

	/**
	 * The caller owns sdks; only its native pointer, or 0 for null, is passed, and nothing is
	 * returned.
	 */
	public static void SupportedSDKs(SVUInt8Array sdks) {
	    SVJNI.SvInterface_SupportedSDKs(SVUInt8Array.getCPtr(sdks), sdks);
	}

	public static int UseSdk(short sdk) {
	    return SVJNI.SvInterface_UseSdk(sdk);
	}

	public static short CurrentSDK() {
	    return SVJNI.SvInterface_CurrentSDK();
	}

	/**
	 * A native 0 becomes null; otherwise each call returns a fresh non-owning wrapper, so deleting
	 * it never frees the engine.
	 */
	public static SvInterface SDK() {
		long cPtr = SVJNI.SvInterface_SDK();
		return (cPtr == 0) ? null : new SvInterface(cPtr, false);
	}

	public static int InitializeSdk(SVEngineConfig config) {
	    return SVJNI.SvInterface_InitializeSdk__SWIG_0(SVEngineConfig.getCPtr(config), config);
	}

	/**
	 * cxt must not be null, because getSystemService is called on it before the native call.
	 */
	public static int InitializeSdk(SVEngineConfig config,Context cxt) {
		currentContext=cxt;
		AudioManager audioManager = (AudioManager) cxt.getSystemService(Context.AUDIO_SERVICE);
		oldMode = audioManager.getMode();
		// The mode is switched before native initialization runs, and it stays switched even if
		// that call returns an error code.
		audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
	    return SVJNI.SvInterface_InitializeSdk__SWIG_1(SVEngineConfig.getCPtr(config), config,cxt);
	}

	public static void TerminateSdk() {
		// The audio mode is restored only when the Context overload ran, and this happens before
		// the native terminate call.
		if(currentContext!=null) {
			AudioManager audioManager = (AudioManager) currentContext.getSystemService(Context.AUDIO_SERVICE); 
			audioManager.setMode(oldMode);
			currentContext=null;
		}
	    SVJNI.SvInterface_TerminateSdk();
	}

	/**
	 * The listener wrapper compares this value against each task's identify to decide whether to
	 * run the task.
	 */
	public static int Identify() {
	    return SVJNI.SvInterface_Identify();
	}

	/**
	 * Hands over the task's native pointer, or 0 for null; the Java wrapper's own ownership flag
	 * is left unchanged.
	 */
	public static void DeleteTask(SVEngineTask task) {
	    SVJNI.SvInterface_DeleteTask(SVEngineTask.getCPtr(task), task);
	}

	public static void DeleteEvent(SVEngineEvent event) {
	    SVJNI.SvInterface_DeleteEvent(SVEngineEvent.getCPtr(event), event);
	}

	/**
	 * From here on, each method passes swigCPtr and this to its native counterpart; after delete()
	 * that pointer is 0.
	 */
	public int GetIdentify() {
	    return SVJNI.SvInterface_GetIdentify(swigCPtr, this);
	}

	public void SetIdentify(int identify) {
	    SVJNI.SvInterface_SetIdentify(swigCPtr, this, identify);
	}

	public int StartPlayoutTest(String fileName) {
	    return SVJNI.SvInterface_StartPlayoutTest(swigCPtr, this, fileName);
	}

	public void StopPlayoutTest() {
	    SVJNI.SvInterface_StopPlayoutTest(swigCPtr, this);
	}

	public int StartMicTest() {
	    return SVJNI.SvInterface_StartMicTest(swigCPtr, this);
	}

	public void StopMicTest() {
	    SVJNI.SvInterface_StopMicTest(swigCPtr, this);
	}

	public void Action(String command) {
	    SVJNI.SvInterface_Action(swigCPtr, this, command);
	}

	public int StartLive(String liveId) {
	    return SVJNI.SvInterface_StartLive(swigCPtr, this, liveId);
	}

	public void StopLive() {
	    SVJNI.SvInterface_StopLive(swigCPtr, this);
	}

	/**
	 * The SurfaceView itself is passed to native code; the same pattern holds for the preview and
	 * render methods below.
	 */
	public int StartLiveRender(SurfaceView surfaceView) {
	    return SVJNI.SvInterface_StartLiveRender(swigCPtr, this, surfaceView);
	}

	public void StopLiveRender() {
	    SVJNI.SvInterface_StopLiveRender(swigCPtr, this);
	}

	public int OpenMic() {
	    return SVJNI.SvInterface_OpenMic(swigCPtr, this);
	}

	public int CloseMic() {
	    return SVJNI.SvInterface_CloseMic(swigCPtr, this);
	}

	public void MuteSpeaker(boolean mute) {
	    SVJNI.SvInterface_MuteSpeaker(swigCPtr, this, mute);
	}

	public void MuteMic(boolean mute) {
	    SVJNI.SvInterface_MuteMic(swigCPtr, this, mute);
	}

	/**
	 * Users are identified by a String id here and in SendMsg, while the SetMember methods below
	 * take an int.
	 */
	public int MuteUser(String userId, boolean value) {
	    return SVJNI.SvInterface_MuteUser(swigCPtr, this, userId, value);
	}

	public int SetMicVolume(int volume) {
	    return SVJNI.SvInterface_SetMicVolume(swigCPtr, this, volume);
	}

	public int GetMicVolume() {
	    return SVJNI.SvInterface_GetMicVolume(swigCPtr, this);
	}

	public int SetSpeakerVolume(int volume) {
	    return SVJNI.SvInterface_SetSpeakerVolume(swigCPtr, this, volume);
	}

	public int GetSpeakerVolume() {
	    return SVJNI.SvInterface_GetSpeakerVolume(swigCPtr, this);
	}

	public void SetLoudSpeakerStatus(boolean enable) {
	    SVJNI.SvInterface_SetLoudSpeakerStatus(swigCPtr, this, enable);
	}

	public int OpenExternalCapture() {
	    return SVJNI.SvInterface_OpenExternalCapture(swigCPtr, this);
	}

	public int CloseExternalCapture() {
	    return SVJNI.SvInterface_CloseExternalCapture(swigCPtr, this);
	}

	public int StartRenderScreen(String presenterId, SurfaceView surfaceView) {
	    return SVJNI.SvInterface_StartRenderScreen(swigCPtr, this, presenterId, surfaceView);
	}

	public void StopRenderScreen(String presenterId) {
	    SVJNI.SvInterface_StopRenderScreen(swigCPtr, this, presenterId);
	}

	public int OpenCamera() {
	    return SVJNI.SvInterface_OpenCamera(swigCPtr, this);
	}

	public int CloseCamera() {
	    return SVJNI.SvInterface_CloseCamera(swigCPtr, this);
	}

	public int StartPreview(SurfaceView surfaceView) {
	    return SVJNI.SvInterface_StartPreview(swigCPtr, this, surfaceView);
	}

	public int StopPreview() {
	    return SVJNI.SvInterface_StopPreview(swigCPtr, this);
	}

	public int StartRender(String presenterId, SurfaceView surfaceView) {
	    return SVJNI.SvInterface_StartRender(swigCPtr, this, presenterId, surfaceView);
	}

	public void StopRender(String presenterId) {
	    SVJNI.SvInterface_StopRender(swigCPtr, this, presenterId);
	}

	public void PauseVideo(boolean paused) {
	    SVJNI.SvInterface_PauseVideo(swigCPtr, this, paused);
	}

	public void LeaveSession() {
	    SVJNI.SvInterface_LeaveSession(swigCPtr, this);
	}

	public int StartRecordAudio(String fileName) {
	    return SVJNI.SvInterface_StartRecordAudio(swigCPtr, this, fileName);
	}

	public void StopRecordAudio() {
	    SVJNI.SvInterface_StopRecordAudio(swigCPtr, this);
	}

	public int SetMicEnhanceLevel(int level) {
	    return SVJNI.SvInterface_SetMicEnhanceLevel(swigCPtr, this, level);
	}

	public void EnableSpeedMonitor(boolean enable) {
	    SVJNI.SvInterface_EnableSpeedMonitor(swigCPtr, this, enable);
	}

	public void EnableRenderEvent(boolean enable) {
	    SVJNI.SvInterface_EnableRenderEvent(swigCPtr, this, enable);
	}

	public void EnableAudioEvent(boolean enable) {
	    SVJNI.SvInterface_EnableAudioEvent(swigCPtr, this, enable);
	}

	public void EnableVoiceLevelEvent(boolean enable) {
	    SVJNI.SvInterface_EnableVoiceLevelEvent(swigCPtr, this, enable);
	}

	public int SendTextMessage(String text) {
	    return SVJNI.SvInterface_SendTextMessage(swigCPtr, this, text);
	}

	/**
	 * code, userId and msg are passed through unchanged, and the int result is the native return
	 * value.
	 */
	public int SendMsg(int code, String userId, String msg) {
	    return SVJNI.SvInterface_SendMsg(swigCPtr, this, code, userId, msg);
	}
	
	/**
	 * 	对房间内人员更新状态
	 */
    public int UpdateOnSessionPubliser(){
    	// Forwards to the native UpdatePublisher entry, with no arguments beyond the engine
    	// pointer.
    	return SVJNI.SvInterface_UpdatePublisher(swigCPtr, this);
    }
    
    /**
     * 	对房间内人员添加状态
     */
    public int SetAddRoomMember(){
    	return SVJNI.SvInterface_SetAddRoomMember(swigCPtr, this);
    }
    /**
     * 对房间内人员退出状态
     */
    public int SetMemberLeaveRoom(int userID){
    	// Passes userID as given; no range check is made in Java.
    	return SVJNI.SvInterface_SetMemberLeaveRoom(swigCPtr, this,userID);
    }
    /**
     * 对房间人员语音关闭
     */
    public int SetMemberCloseAudio(int userID){
    	return SVJNI.SvInterface_SetMemberCloseAudio(swigCPtr, this,userID);
    }
    /**
     * 对房间人员语音打开
     */
    public int SetMemberOpenAudio(int userID){
    	return SVJNI.SvInterface_SetMemberOpenAudio(swigCPtr, this,userID);
    }
    /**
     * 对房间人员视频打开
     */
    public int SetMemberOpenVideo(int userID){
    	return SVJNI.SvInterface_SetMemberOpenVideo(swigCPtr, this,userID);
    }
    /**
     * 对房间人员视频关闭
     */
    public int SetMemberCloseVideo(int userID){
    	return SVJNI.SvInterface_SetMemberCloseVideo(swigCPtr, this,userID);
    }
    
    /**
     * 初始化引擎
     */
    public int InitSVEngine(){
    	// Separate from the static Init and InitializeSdk: this acts on the engine instance
    	// obtained from SDK().
    	return SVJNI.SvInterface_InitEngine(swigCPtr, this);
    }
    
    /**
     * 销毁引擎
     */
    public int UnInitSVEngine(){
    	return SVJNI.SvInterface_UnInitEngine(swigCPtr, this);
    }
    
    /**
     * 进入房间
     */
	public int EnterRoom(String token, int streamType) {
		// token and streamType go to native code as given; LeaveRoom takes the same pair.
		return SVJNI.SvInterface_EnterRoom(swigCPtr, this, token, streamType);
	}
    
    /**
     * 退出房间
     */
	public int LeaveRoom(String token, int streamType) {
		return SVJNI.SvInterface_LeaveRoom(swigCPtr, this, token, streamType);
	}
}

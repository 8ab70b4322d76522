/*
 * Turns messages from the H5 web page into socket packets, handler messages and EventBus events,
 * and builds JSON notifications sent back to the page. dispatch matches the action string and does
 * one of three things: it posts an event, it queues a Message on the SocketManager handler, or it
 * calls a private sender. Each private sender packs fields into a big-endian ByteBuffer sized in
 * advance and hands it, with a message type, to socket.sendBuffer. The binary senders share
 * writeTextBookHeader and writeString, so every precomputed size must equal the bytes those
 * helpers write. Outbound notifications are JsonUtils objects passed to sendToJs under an event
 * name.
 */
package com.gardenor.baseclass.ui.h5;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.bean.AIClassEvent;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;
import event.H5Event;
import jsbridge.JsMessageSender;

/**
 * 处理H5页面发来的消息，并向H5页面发送通知
 */
public final class JsBridgeHandler extends JsMessageSender {
	/**
	 * SocketManager singleton captured once in the constructor; every binary packet and every
	 * queued handler Message in this class goes through it.
	 */
	private SocketManager socket;

	public JsBridgeHandler() {
		super();
		socket = SocketManager.getInstance();
	}

	/**
	 * dispatch compares incoming actions against audioPlayBySdk and audioPauseBySdk; the constant
	 * values are the exact strings the page sends.
	 */
	public interface EventNames {
		public static final String audioPauseMessage = "audioPauseMessage";
		public static final String audioPlayBySdk = "audioPlayBySDK";
		public static final String audioPauseBySdk = "audioPauseBySDK";
	}

	/**
	 * H5消息
	 * 
	 * @param action 动作
	 * @param obj 消息参数
	 */
	@Override
	public void dispatch(final String action, final JsonUtils obj) {
		// Only the first matching branch runs, and an action that matches nothing is ignored. The
		// wb and cl families share the same senders and differ only in the message type passed in,
		// or in the module flag for the add case.
		if (action.equals("notifyData")) {
			sendNotify(obj);
		} else if (action.equals("gSetData")) {
			sendGroupSet(obj);
		} else if (action.equals("pageData")) {
			sendPage(obj);
		} else if (action.equals("scrollData")) {
			sendScroll(obj);
		} else if (action.equals("wbAddData")) {
			// sendAdd takes a module flag rather than a message type: 0 picks the whiteboard type
			// and 1 the teaching-tool type inside sendAdd.
			sendAdd(obj, 0);
		} else if (action.equals("wbDelData")) {
			sendDelete(obj, 1245528);
		} else if (action.equals("wbEditData")) {
			sendEdit(obj, 1245529);
		} else if (action.equals("wbClearData")) {
			sendClear(obj, 1245530);
		} else if (action.equals("wbReqData")) {
			sendRequest(obj, 1245526);
		} else if (action.equals("clAddData")) {
			sendAdd(obj, 1);
		} else if (action.equals("clDelData")) {
			sendDelete(obj, 1245522);
		} else if (action.equals("clEditData")) {
			sendEdit(obj, 1245523);
		} else if (action.equals("clClearData")) {
			sendClear(obj, 1245524);
		} else if (action.equals("clReqData")) {
			sendRequest(obj, 1245535);
		} else if (action.equals("starData")) {
			sendStar(obj);
		} else if (action.equals("showerrorpage")) {
			// Only the key 3002 is put in the bundle, so the handler receives a
			// MSG_CONSISTENT_STORAGE message with no other payload.
			Message message = Message.obtain();
			Bundle bundle = new Bundle();
			bundle.putInt("key", 3002);
			message.setData(bundle);
			message.what = SocketManager.MSG_CONSISTENT_STORAGE;
			socket.getHandler().sendMessage(message);
		} else if (action.equals("recording")) {// 录音
			String value = obj.getString("word");
			// A missing "action" field becomes 0. curPage is taken from AppState at dispatch time,
			// not from the page's message.
			int useFlag = obj.getInt(0,"action");
			Message message = Message.obtain();
			Bundle bundle = new Bundle();
			bundle.putInt("key", 3003);
			bundle.putInt("action", useFlag);
			bundle.putString("value", value);
			bundle.putInt("curPage", AppState.CURRENT_PAGE);
			message.setData(bundle);
			message.what = SocketManager.MSG_CONSISTENT_STORAGE;
			socket.getHandler().sendMessage(message);
		} else if (TextUtils.equals(action, "courseAreaData")) {
			Log.d(JsBridgeHandler.class.getSimpleName(), "courseArea-只有在第一次显示和每次缩放时通知");
			Message message = Message.obtain();
			Bundle bundle = new Bundle();
			bundle.putInt("key", 1314);
			// obj.object.toString() serialises the whole payload to a JSON string. The same bundle
			// is then both queued on the socket handler and posted inside an H5Event.
			bundle.putString("value", obj.object.toString());
			message.setData(bundle);
			message.what = SocketManager.MSG_CONSISTENT_STORAGE;
			socket.getHandler().sendMessage(message);
			EventBus.getDefault().post(new H5Event(20016, bundle));
		} else if (TextUtils.equals(action, "answerData")) { // 答题信息
			EventBus.getDefault().post(
					new AIClassEvent(4003, obj.object));
		} else if (TextUtils.equals(action, "network")) { // 网络类型
			sendNetworkType();
		} else if (TextUtils.equals("newH5StarData", action)) {
			// A missing "num" becomes 0. The count is queued as a string under key 1316 only when
			// the network is available; otherwise only a toast is shown and nothing is sent.
			int starAdd = obj.getInt(0,"num");

			if (!NetworkUtils.isNetworkAvailable(AppInfoUtils.getAppContext())) {
				PromptManager.showToast("网络连接异常，获取星星失败，请检查网络状态");
			} else {
				Message message = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putInt("key", 1316);

				bundle.putString("value", String.valueOf(starAdd));
				message.setData(bundle);
				message.what = SocketManager.MSG_CONSISTENT_STORAGE;
				socket.getHandler().sendMessage(message);
			}
		} else if (TextUtils.equals("js2cpp_startspeechgrading", action)) { // 评测 开始 录制音频+请求打分
			EventBus.getDefault().post(
					new H5Event(20030, obj.object));
		} else if (TextUtils.equals("js2cpp_stopspeechgrading", action)) { // 评测 停止 停止录制音频+请求打分
			EventBus.getDefault().post(
					new H5Event(20031, obj.object));
		} else if (TextUtils.equals("js2cpp_startplayaudio", action)) { // 音频 播放 对传递的音频进行播放
			EventBus.getDefault().post(
					new H5Event(20032, obj.object));
		} else if (TextUtils.equals("js2cpp_stopplayaudio", action)) { // 音频 停止 停止对传递的音频进行播放
			EventBus.getDefault().post(
					new H5Event(20033, obj.object));
		} else if (TextUtils.equals(action, "js2cpp_refresh")) { // 整个webview刷新事件
			EventBus.getDefault().post(
					new H5Event(20034, obj.object));
		} else if (TextUtils.equals(action, "transferData")) { // 直播数据通道数据发送接口
			sendTransfer(obj);
		} else if (TextUtils.equals(action, "notifyVideoPlayStatus")) { // 互动题视频播放状态
			// A missing status becomes 0 and is posted boxed as an Integer rather than as the raw
			// JSON object.
			int videoPlayStatus = obj.getInt(0,"videoPlayStatus");
			EventBus.getDefault().post(
					new H5Event(30006, Integer.valueOf(videoPlayStatus)));
        }
		else if (TextUtils.equals(action, "js2cpp_playVideo")) { // 互动题视频播放
            EventBus.getDefault().post(
					new H5Event(30007, obj.object));
        } else if (TextUtils.equals(action, EventNames.audioPlayBySdk)){//h5触发sdk音频播放
            EventBus.getDefault().post(
                    new H5Event(30008, obj.object));
        }
        else if (TextUtils.equals(action, EventNames.audioPauseBySdk)){//h5触发sdk音频取消播放
            EventBus.getDefault().post(
                    new H5Event(30009, obj.object));
        }
	}

	/**
	 * 向JS端发送“有人进入、退出”的消息
	 * 
	 * @param user 成员信息
	 * @param isJoin true - 加入；false - 退出
	 */
	public void notifyMemberChange(JoinClassResponseBean.JoinInfo user, boolean isJoin) {
		// Builds {type, state, data:[{user:{...}}]}, so the page always receives a one-element
		// data array per change.
		boolean isTeacher = JoinClassResponseBean.JoinInfo.isTeacher(user);
		final JsonUtils json = new JsonUtils();
		json.put("type", isTeacher ? "tea" : "stu");
		json.put("state", isJoin ? "enter" : "out");
		JSONArray dataArr = new JSONArray();
		JSONObject userJson = buildUserJson(user);
		JSONObject userObj = new JSONObject();
		userObj.put("user", userJson);
		dataArr.add(userObj);
		json.put("data", dataArr);
		sendToJs("memberChange", json);
	}

	/**
	 * The "wavfile" key is left out when wavFile is null or empty, and "otherInfor" is left out
	 * when wavObj is null; cbtype, code and message are always present.
	 */
	public void notifyPlayAudioResult(String cbtype, int code, String errMsg,
                                      String wavFile, JSONObject wavObj) {
		final JsonUtils json = new JsonUtils();
		json.put("cbtype", cbtype);
		json.put("code", code);
		json.put("message", errMsg);
		if (!TextUtils.isEmpty(wavFile)) {
			json.put("wavfile", wavFile);
		}
		if (wavObj != null) {
			json.put("otherInfor", wavObj);
		}
		sendToJs("cpp2js_onplayaudioresult", json);
	}

	public void notifySpeechGraded(String cbtype, int code, String errMsg,
                                   String wavFile, int score, JSONObject wavObj) {
		final JsonUtils json = new JsonUtils();
		json.put("cbtype", cbtype);
		json.put("code", code);
        json.put("message", errMsg);
        if (!TextUtils.isEmpty(wavFile)){
			json.put("wavfile", wavFile);
		}
		// A negative score leaves out the result object. For example, score 85 adds result
		// {overall:85, code:"0", type:"2"}, while -1 adds nothing. "info" is always sent, as an
		// empty object when wavObj is null.
		if (score >= 0){
            final JSONObject resultObj = new JSONObject();
            resultObj.put("overall", score);
			resultObj.put("code", "0");
			resultObj.put("type", "2");
			json.put("result", resultObj);
		}
		JSONObject infoObj = new JSONObject();
		if (wavObj != null){
			infoObj.put("otherInfor", wavObj);
		}
		json.put("info", infoObj);
        sendToJs("cpp2js_onspeechgraded", json);
    }

	/**
	 * 通知颜色设置。
	 */
	public void sendColorSet(String color) {
		final JsonUtils json = new JsonUtils();
		json.put("color", color);
		sendToJs("toolsColorSet", json);
	}

	/**
	 * 浏览页面（网页步骤）(页码)
	 */
	private void sendPage(final JsonUtils obj) {
		// CID falls back to AppState.getUserIdentityKey(). The method returns before allocating
		// anything when textBookID or textBookType is missing or negative.
		long cid = obj.getLong(AppState.getUserIdentityKey(), "CID");
		int textbookid = obj.getInt(-1,"textBookID");
		int texttype = obj.getInt(-1,"textBookType");
		int textpage = obj.getInt(0,"curPage");
		if (textbookid < 0 || texttype < 0)
			return;
		String reserved = obj.getString("reserved");
		int reservedLength = 0;
		if (!TextUtils.isEmpty(reserved)) {
			reservedLength = reserved.getBytes().length;
		}
		// 13 covers the 8-byte cid, the 2-byte book id, the 1-byte type and the 2-byte page;
		// reservedLength + 4 + 1 matches writeString. For example, reserved "ab" gives 1+13+2+4 =
		// 20 bytes.
		ByteBuffer buff = ByteBuffer.allocate(
				1 + 13 + (reservedLength + 4));
		buff.putLong(cid);
		// The short and byte casts keep only the low bits, so ids above 32767 or types above 127
		// do not survive intact.
		buff.putShort((short) textbookid);
		buff.put((byte) texttype);
		buff.putShort((short) textpage);
		writeString(buff, obj.getString("reserved"));
		
        socket.sendBuffer(1245516, buff);
	}

	/**
	 * 精灵区域
	 */
	private void sendScroll(final JsonUtils obj) {
		long cid = obj.getLong(AppState.getUserIdentityKey(), "CID");
		// Both strings are read from the nested "data" object, not from the top level.
		String sxData = obj.getString("data", "SXData");
		String syData = obj.getString("data", "SYData");
		int sxLen = 0, syLen = 0;
		if (!TextUtils.isEmpty(sxData)) {
			sxLen = sxData.getBytes().length;
		}
		if (!TextUtils.isEmpty(syData)) {
			syLen = syData.getBytes().length;
		}
		// (4 + 1) * 2 is two length fields plus two terminators, and 13 is the cid plus the
		// text-book header. For example, "12" and "345" give 10+13+2+3 = 28 bytes.
		int totalLen = (4 + 1) * 2 + 13 + sxLen + syLen;
		ByteBuffer buff = ByteBuffer.allocate(totalLen);
		buff.putLong(cid);
		// The cid is already in the buffer, but when the header check fails nothing is sent.
		if (!writeTextBookHeader(obj, buff)){
            return;
        }
		writeString(buff, sxData);
		writeString(buff, syData);
		socket.sendBuffer(1245518, buff);
	}

	/**
	 * 直播数据通道数据发送
	 */
	private void sendTransfer(final JsonUtils obj) {
		// Returns silently when there is no payload object.
		if (obj == null || obj.object == null)
			return;
		byte broadcastType = obj.object.getByteValue("BroadcastType");
		JSONArray uArray = obj.object.getJSONArray("TargetUidVec");
		JSONArray sArray = obj.object.getJSONArray("TransferTypeVec");
		String dataString = obj.object.getString("StringData");
        List<Long> uids = new ArrayList<>();
        // JSON array elements are converted to typed lists with getLongValue and getShortValue
        // before being handed to the socket.
        for (int i = 0, len = uArray.size(); i < len; i++) {
            long uid = uArray.getLongValue(i);
            uids.add(uid);
        }
        List<Short> sendTypes = new ArrayList<>();
        for (int i = 0, len = sArray.size(); i < len; i++) {
            short sType = sArray.getShortValue(i);
            sendTypes.add(sType);
        }

        socket.sendAppointMessage(broadcastType, uids, sendTypes, 0L, dataString);
	}

	/**
	 * 发送“绘制、增加”消息
	 * 
	 * @param obj 对象
	 * @param module 模块（0 - 白板；1 - 教具）
	 */
	private void sendAdd(final JsonUtils obj, int module) {
		// size starts at 15, which is the 8-byte cid, the 5-byte header and the 2-byte count. Each
		// item adds 4 for localID, 2 for the trailing short, and value bytes + 5. For example, one
		// item "xy" gives 15+6+2+5 = 28.
		JSONArray array = obj.object.getJSONArray("data");
		int arrayLen = array == null ? 0 : array.size();
		JSONObject tmpObj = null;
		int size = 15;
		for (int i = 0; i < arrayLen; i++) {
			tmpObj = array.getJSONObject(i);
			size += 4 + 2;
			size += tmpObj.getString("value").getBytes().length + 4 + 1;
		}

		ByteBuffer buff = ByteBuffer.allocate(size);
		// The cid comes straight from the payload's CID here, whereas sendDelete and sendEdit
		// write AppState.getUserIdentityKey().
		buff.putLong(obj.object.getLong("CID"));
		if (!writeTextBookHeader(obj, buff)) {
			return;
		}
		buff.putShort((short) arrayLen); // 数量
		for (int i = 0; i < array.size(); i++) {
			tmpObj = array.getJSONObject(i);
			buff.putInt(tmpObj.getIntValue("localID"));
			writeString(buff, tmpObj.getString("value"));
			buff.putShort((short) 0);
		}
        // Any module other than 0 selects the second message type.
        int tcType = module == 0 ? 1245527 :
                1245521;
        socket.sendBuffer(tcType, buff);
    }

	/**
	 * 发送“绘制、删除”消息
	 * 
	 * @param obj 对象
	 * @param tcType 消息类型
	 */
	private void sendDelete(final JsonUtils obj, int tcType) {
		JSONArray array = obj.object.getJSONArray("data");
		int arrayLen = array == null ? 0 : array.size();
		// 15 fixed bytes plus 4 per id. For example, three ids give 27 bytes.
		int size = 4 * arrayLen + 15;
		ByteBuffer buff = ByteBuffer.allocate(size);
		buff.putLong(AppState.getUserIdentityKey());
		if (!writeTextBookHeader(obj, buff)) {
			return;
		}
        buff.putShort((short) arrayLen); // 数量
        for (int i = 0; i < array.size(); i++) {
            int id = array.getIntValue(i);
            buff.putInt(id);
        }
        socket.sendBuffer(tcType, buff);
    }

	/**
	 * 发送“绘制、编辑”消息
	 * 
	 * @param obj 对象
	 * @param tcType 消息类型
	 */
	private void sendEdit(final JsonUtils obj, int tcType) {
		JSONArray array = obj.object.getJSONArray("data");
		int size = 0;
		// Per item: 4 for svcID, value bytes + 5 for writeString, and 2 for the trailing short.
		// The fixed 15 is added after the loop. The layout matches sendAdd except that the id
		// comes from "svcID".
		for (int i = 0; i < array.size(); i++) {
			JSONObject tmpObj = array.getJSONObject(i);
			size += 4;
			size += tmpObj.getString("value").getBytes().length + 4 + 1;
			size += 2;
		}
		size += 15;
		ByteBuffer buff = ByteBuffer.allocate(size);
		buff.putLong(AppState.getUserIdentityKey());
		if (!writeTextBookHeader(obj, buff)) {
			return;
		}
		buff.putShort((short) array.size()); // 数量
		for (int i = 0; i < array.size(); i++) {
			JSONObject tmpObj = array.getJSONObject(i);
			buff.putInt(tmpObj.getIntValue("svcID"));
			writeString(buff, tmpObj.getString("value"));
			buff.putShort((short) 0);
		}
        socket.sendBuffer(tcType, buff);
    }

	/**
	 * 发送“绘制、清除”消息
	 * 
	 * @param obj 对象
	 * @param tcType 消息类型
	 */
	private void sendClear(final JsonUtils obj, int tcType) {
		// 13 bytes hold the 8-byte identity key and the 5-byte text-book header, with nothing
		// after them.
		ByteBuffer buff = ByteBuffer.allocate(13);
		buff.putLong(AppState.getUserIdentityKey());
		writeTextBookHeader(obj, buff);
		socket.sendBuffer(tcType, buff);
	}

	/**
	 * 请求教室数据 (白板笔记数据、精灵笔记数据等)
	 * 
	 * @param obj 对象
	 * @param tcType 消息类型
	 */
	private void sendRequest(final JsonUtils obj, int tcType) {
		// 17 bytes hold the 8-byte class id, the 5-byte header and the 4-byte beginID.
		int size = 4 + 13;
		ByteBuffer buff = ByteBuffer.allocate(size);
		// classId is read as an int and widened to fill the 8-byte slot.
		buff.putLong(obj.getInt(0,"classId"));
		writeTextBookHeader(obj, buff);
		buff.putInt(obj.getInt(0,"beginID"));
		socket.sendBuffer(tcType, buff);
	}

	/**
	 * 发送“新星星”通知
	 */
	private void sendStar(final JsonUtils obj) {
		// Nothing is sent when starAdd is missing, zero or negative.
		int num = obj.getInt(0, "value", "starAdd");
		if (num <= 0)
			return;
		int starType = obj.getInt(0, "value", "starType");
		long sender = obj.getLong(-1L, "value", "senderID");
		List<String> stuIds = obj.getList(String.class, "value", "receivers");
		// Slot 0 always holds the sender (-1 when senderID is missing), and the receivers follow.
		// For example, receivers ["7","x"] give [sender, 7, 0], because unparseable ids become 0.
		int size = stuIds.size() + 1;
		long[] receivers = new long[size]; // 接收者
		receivers[0] = sender;
		SockMagicResponse.MagicResponseBean magicDto = new SockMagicResponse.MagicResponseBean();
		magicDto.classId = AppState.getUserIdentityKey();
		magicDto.type = 4;
		magicDto.uid = ParseUtils.parseLongOr(AppState.USER_ID_KEY, 0L);
		magicDto.starType = starType;
		magicDto.receiverIds = receivers;
		// The array is filled after being assigned to magicDto, which holds the same reference, so
		// the DTO sees the final values.
		for (int i = 1; i < size; i++)
			receivers[i] = ParseUtils.parseLongOr(stuIds.get(i - 1),
					0L);
		// content is the JSON string {"num":num,"report_star":1}.
		JSONObject obj2 = new JSONObject();
		obj2.put("num", num);
		obj2.put("report_star", 1);
		magicDto.content = obj2.toString();
		Message message = Message.obtain();
		// Unlike the storage messages, this one carries its payload as message.obj, not in a
		// Bundle.
		message.what = SocketManager.MSG_MAGIC;
		message.obj = magicDto;
		socket.getHandler().sendMessage(message);
	}

	/**
	 * 发送工具及成员信息
	 */
	private void sendGroupSet(final JsonUtils obj) {
		final long classId = obj.object.getLong("CID");
		final JSONArray array = obj.object.getJSONArray("data");
		final int arrayLen = array.size();
		JSONObject tmpObj = null;
		// 10 is the 8-byte class id plus the 2-byte count. Each entry adds key bytes + 5, value
		// bytes + 5, and 8 for ownerUID. For example, key "c" with value "red" gives 10+6+8+8 =
		// 32.
		int size = 10;
		for (int i = 0; i < arrayLen; i++) {
			tmpObj = array.getJSONObject(i);
			size += tmpObj.getString("key").getBytes().length + 4 + 1;
			size += tmpObj.getString("value").getBytes().length + 4 + 1;
			size += 8;
		}

		ByteBuffer buff = ByteBuffer.allocate(size);
		buff.putLong(classId);
		buff.putShort((short) arrayLen); // 数量
		for (int i = 0; i < arrayLen; i++) {
			tmpObj = array.getJSONObject(i);
			writeString(buff, tmpObj.getString("key"));
			writeString(buff, tmpObj.getString("value"));
			buff.putLong(tmpObj.getLongValue("ownerUID"));
		}
        socket.sendBuffer(1245433, buff);
    }

	/**
	 * 发送大量通知消息
	 */
	private void sendNotify(final JsonUtils obj) {
		long cid = obj.getLong(-1L, "CID");
		int targetNum = obj.getInt(-1, "targetUIDNum");
		// A missing targetUIDNum (default -1) or a negative one stops the send.
		if (targetNum < 0)
			return;
		if (targetNum > 0)
			obj.getArray("targeUID");
		String notifyData = obj.getString("notifyData");
		// 目标用户列表不随消息发送，数量固定为0
		if (targetNum > 0)
			targetNum = 0;
		int len = 0;
		if (!TextUtils.isEmpty(notifyData))
			len = notifyData.getBytes().length;
		// 8 + 4 + 3 covers the cid, the length int, the 1-byte terminator and the 2-byte count.
		// For example, "hi" gives 17 bytes, since targetNum is 0 by this point.
		int size = 8 + 4 + 3 + len + targetNum
				* 8;
		ByteBuffer buff = ByteBuffer.allocate(size);
		buff.putLong(cid);
		// Unlike writeString, the length written here is the raw byte count without the
		// terminator.
		buff.putInt(len);
		buff.put(notifyData.getBytes());
		buff.put((byte) 0);
		buff.putShort((short) targetNum);
		socket.sendBuffer(1245424, buff);
	}

	/**
	 * 写入教材头信息
	 */
	private boolean writeTextBookHeader(final JsonUtils obj, final ByteBuffer buff) {
		// Writes 5 bytes: a short book id, a byte type and a short page taken from "page" (default
		// 0), while sendPage reads "curPage". When either id is missing or negative it returns
		// false and writes nothing.
		int textbookid = obj.getInt(-1,"textBookID");
		int texttype = obj.getInt(-1,"textBookType");
		if (textbookid < 0 || texttype < 0)
			return false;
		buff.putShort((short) textbookid);
		buff.put((byte) texttype);
		buff.putShort((short) obj.getInt(0,"page"));
		return true;
	}

	/**
	 * 构建用户信息对象
	 * 
	 * @param user 成员信息
	 * @return JSON对象
	 */
	private JSONObject buildUserJson(JoinClassResponseBean.JoinInfo user) {
		// The single name field fills both nickName and real_name, and sex is always "man". role
		// is "1" for a teacher and "0" otherwise.
		boolean isTeacher = JoinClassResponseBean.JoinInfo.isTeacher(user);
		JSONObject userJson = new JSONObject();
		userJson.put("uid", user.userId);
		userJson.put("nickName", user.name);
		userJson.put("real_name", user.name);
		userJson.put("smallimage", user.smallImage);
		userJson.put("sex", "man");
		userJson.put("role", isTeacher ? "1" : "0");
		return userJson;
	}

	/**
	 * 发送网络类型
	 */
	private void sendNetworkType() {
		JsonUtils json = new JsonUtils();
		// Wi-Fi is checked only when a network is available, which gives three outcomes:
		// "offline", "WIFI" or "mobile".
		json.put("networkType", NetworkUtils.isNetworkAvailable(AppInfoUtils.getAppContext()) ? NetworkUtils.isWifi(AppInfoUtils.getAppContext()) ? "WIFI" : "mobile" : "offline");
		sendToJs("network", json);
	}

	/**
	 * 写入字符串
	 * 
	 * @param buff Buff对象
	 * @param val 要写入的值
	 * @return 字节长度
	 */
	private int writeString(ByteBuffer buff, String val) {
		// Null or empty strings write nothing at all, not even the length field, and 0 is
		// returned. Otherwise the layout is a 4-byte int holding length + 1, then the bytes, then
		// a zero terminator. For example, "abc" writes 4, 'a' 'b' 'c', 0, which is 8 bytes.
		// Callers reserve the byte length + 4 + 1 per string to match this.
		int len = TextUtils.isEmpty(val) ? 0 : val.getBytes().length;
        if (len <= 0){
            return 0;
        }

        buff.putInt(len + 1);
        buff.put(val.getBytes());
        buff.put((byte) 0);
        // Returns the byte count without the length field or the terminator; no caller in this
        // class uses the value.
        return len;
    }

}

/*
 * Wraps the course-related server calls behind static methods. Each method builds a form map with
 * the session token from TokenStore plus its own parameters, posts it through the single shared
 * HttpClientUtil to a path under ApiConfig.baseUrl, and turns the reply's "code" and "res" into
 * beans. getCourseTopList and confirmBatchReserve return null unless code is 1, while the other
 * calls hand back an object that carries the code. signAppointFlag also broadcasts an EventBus
 * event once its reply is parsed. nonEmptyOr is a standalone string helper that makes no request.
 */
package com.gardenor.bespoke.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.bean.CourseExerciseBean;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.JcInfoBean;
import com.gardenor.bespoke.ui.PlanBookBespokeActivity;

import result.ApiResult;
import bridge.BridgeEvent;
import app.classroom.AppState;
import app.http.HttpClientUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的课程相关的网络请求
 */
public class MyCourseDao {

	private static final String TAG = "MyCourDao";
	/**
	 * One client instance, created when the class loads, serves every method here.
	 */
	static HttpClientUtil httpClient = new HttpClientUtil();

	/**
	 * 获取课程信息
	 * 
	 * @return code 不为 1 时返回 null
	 * @throws JSONException
	 */
	public static List<JcInfoBean> getCourseTopList(Context mContext, String userId, int appointType) throws JSONException {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", TokenStore.getToken(mContext));
		postMap.put("userId", userId);
		postMap.put("parentId", "0");
		// A negative appointType leaves the parameter out of the request, so -1 sends only token,
		// userId and parentId.
		if (appointType >= 0) {
			postMap.put("appointType", String.valueOf(appointType));
		}
		String strResult = httpClient.post2(ApiConfig.baseUrl + "/User/getCourserTop", postMap);
		JSONObject object = new JSONObject(strResult);
		// getInt throws JSONException when "code" is missing, so a reply without a code fails here
		// instead of returning null.
		int code = object.getInt("code");
		if (code != 1) {
			return null;
		}
		List<JcInfoBean> jcinfoList = new LinkedList<JcInfoBean>();
		JSONArray topCourse = object.getJSONObject("res").getJSONArray("top_course");
		for (int i = 0, len = topCourse.length(); i < len; i++) {
			JcInfoBean topCourses = new JcInfoBean();
			JSONObject jo = topCourse.getJSONObject(i);
			topCourses.jcID = jo.getString("id");
			String percent = jo.getString("per");
			// The suffix depends on the course id: only the id "enterprise_b2b" gets the
			// enterprise wording.
			String desc = "enterprise_b2b".equals(topCourses.jcID) ? "%企业学员在学习" : "%学员在学习";
			// The ternary binds before the concatenation. An empty "per" gives "", otherwise per
			// plus the suffix unless the flag bit is set. For example, per "35" with the flag
			// clear and an ordinary id gives "35%学员在学习", and with the flag set gives just "35".
			// The "%" comes from the suffix, not from the server value.
			topCourses.percent = TextUtils.isEmpty(percent) ? "" : percent
					+ (AppState.hasFlagBitOne() ? "" : desc);
			topCourses.promotion = jo.getString("desc");
			topCourses.jcName = jo.getString("name");
			jcinfoList.add(topCourses);
		}
		return jcinfoList;
	}

	/**
	 * @return 如果content是null或者是空格 返回defaultStr
	 */
	@SuppressLint("NewApi")
	public static String nonEmptyOr(String content, String defaultStr) {
		// The trim check catches whitespace-only input: "   " returns defaultStr, while " a " is
		// returned unchanged, spaces included.
		if (null == content || content.isEmpty() || content.trim().length() == 0) {
			return defaultStr;
		}
		return content;
	}

	/**
	 * 修改教材
	 * 
	 * @throws Exception
	 */
	public static ApiResult updateCourseMaterial(String appointId, String courseTopId, String courseSubId, String courseId, Context mContext,
			String userId) throws Exception {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", TokenStore.getToken(mContext));
		postMap.put("appointId", appointId);
		postMap.put("courseTopId", courseTopId);
		postMap.put("courseSubId", courseSubId);
		postMap.put("courseId", courseId);
		postMap.put("userId", userId);
		String strResult = httpClient.post2(ApiConfig.baseUrl + "/User/upCourseExecute", postMap);
		LogUtil.d(TAG, "修改教材..  " + strResult);
		JSONObject jo = new JSONObject(strResult);
		// optInt yields 0 when "code" is absent, and a missing "res" gives an empty remindMsg, so
		// this method does not throw for those two cases.
		int code = jo.optInt("code");
		JSONObject jsonObject = jo.optJSONObject("res");
		String remindMsg = jsonObject != null ? jsonObject.optString("remindMsg", "") : "";
		ApiResult result = new ApiResult();
		result.code = code;
		result.remindMsg = remindMsg;
		return result;
	}

	/**
	 * 获取当前课程的练习相关数据
	 * 
	 * @throws JSONException
	 */
	public static CourseExerciseBean getExerciseList(Context mContext, String courseId, String userId) throws JSONException {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", TokenStore.getToken(mContext));
		postMap.put("courseId", courseId);
		postMap.put("userId", userId);
		String strResult = httpClient.post2(ApiConfig.baseUrl + "/Efl/getExerciseList", postMap);
		JSONObject jo = new JSONObject(strResult);
		// Unlike updateCourseMaterial, a missing code, res or remindMsg throws JSONException here.
		int code = jo.getInt("code");
		JSONObject res = jo.getJSONObject("res");
		CourseExerciseBean exerciseBean = new CourseExerciseBean();
		exerciseBean.code = code;
		exerciseBean.remindMsg = res.getString("remindMsg");
		// 解析最外层数据
		JSONArray jsonArray = res.optJSONArray("list");
		// A missing "list" is treated as zero exercises.
		int bodyLen = jsonArray == null ? 0 : jsonArray.length();
		// bodyLen is added before filtering by type, so unsupported exercises still count toward
		// totalExercise.
		exerciseBean.totalExercise += bodyLen;
		for (int i = 0; i < bodyLen; i++) {
			JSONObject exercise = jsonArray.optJSONObject(i);
			// 获取类型
			int type = exercise.optInt("type");
			// Unsupported types are skipped, but exerciseIndex keeps the raw position. Entries
			// [supported, unsupported, supported] are stored with indices 0 and 2.
			if (CourseExerciseBean.checkIfSupport(type)) {
				// The list is created lazily with capacity bodyLen, so it stays null when no
				// exercise has a supported type.
				if (exerciseBean.exerciseList == null) {
					exerciseBean.exerciseList = new ArrayList<CourseExerciseBean.Exercise>(bodyLen);
				}
				CourseExerciseBean.Exercise curExercise = new CourseExerciseBean.Exercise();
				curExercise.exerciseIndex = i;
				curExercise.type = type;
				curExercise.title = exercise.optString("title");
				curExercise.content = exercise.optString("content");
				// The stored mp3 is whatever DownloadTask.getDownloadUrl returns for the raw "mp3"
				// string.
				curExercise.mp3 = DownloadTask.getDownloadUrl(exercise.optString("mp3"));
				// 准备语音播放的list
				if (!TextUtils.isEmpty(curExercise.mp3)) {
					if (exerciseBean.audioList == null) {
						exerciseBean.audioList = new ArrayList<String>();
					}
					// 注意去重...
					if (!exerciseBean.audioList.contains(curExercise.mp3)) {
						exerciseBean.audioList.add(curExercise.mp3);
					}
				}
				// 解析整个题的题目list
				JSONArray questionsArray = exercise.optJSONArray("questions");
				int questionLen = (questionsArray == null) ? 0 : questionsArray.length();
				// Only questions of supported exercises reach totalQuestion.
				exerciseBean.totalQuestion += questionLen;
				for (int j = 0; j < questionLen; j++) {
					if (curExercise.questionsList == null) {
						curExercise.questionsList = new ArrayList<CourseExerciseBean.Questions>(questionLen);
					}
					// 获取整个题的题目内容
					JSONObject questionsObject = questionsArray.optJSONObject(j);
					CourseExerciseBean.Questions questions = new CourseExerciseBean.Questions();
					questions.questionIndex = j;
					// 题目标题，只有一题时不加序号
					String index = questionLen == 1 ? "" : ((j + 1) + ".");
					questions.title = index + questionsObject.optString("title");
					// 题目答案
					questions.answer = questionsObject.optString("answer");
					// 所有答案转为小写!!!
					if (!TextUtils.isEmpty(questions.answer)) {
						questions.answer = questions.answer.toLowerCase();
					}
					// 选项数组
					JSONArray options = questionsObject.optJSONArray("options");
					int optionLen = (options == null) ? 0 : options.length();
					for (int k = 0; k < optionLen; k++) {
						if (questions.optionsList == null) {
							questions.optionsList = new ArrayList<CourseExerciseBean.Options>(optionLen);
						}
						// 获取整个答案项
						JSONObject optionsObject = options.optJSONObject(k);
						CourseExerciseBean.Options option = new CourseExerciseBean.Options();
						option.currentIndex = k;
						// A missing option object still produces an entry with empty option and
						// text, so currentIndex stays aligned with k.
						option.option = optionsObject == null ? "" : optionsObject.optString("option");
						// 所有答案转为小写!!!
						if (!TextUtils.isEmpty(option.option)) {
							option.option = option.option.toLowerCase();
						}
						// 答案内容
						option.text = optionsObject == null ? "" : optionsObject.optString("text");
						questions.optionsList.add(option);
					}
					curExercise.questionsList.add(questions);
				}
				// 将每个题存储起来
				exerciseBean.exerciseList.add(curExercise);
			}
		}
		return exerciseBean;
	}

	/**
	 * 获取确认预约课程信息数据
	 * 
	 * @return code 不为 1 时返回 null
	 * @throws JSONException
	 */
	public static CourseStateBean confirmBatchReserve(String userId, String teacherId, String timeList, Context mContext) throws JSONException {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", TokenStore.getToken(mContext));
		postMap.put("userId", userId);
		postMap.put("teacherId", teacherId);
		// 课程时间
		postMap.put("timeList", timeList);
		// bookId comes from the activity companion and is sent only when it is non-empty.
		if (!TextUtils.isEmpty(PlanBookBespokeActivity.Companion.getBookId())) {
			postMap.put("bookId", PlanBookBespokeActivity.Companion.getBookId());
		}
		String strResult = httpClient.post2(ApiConfig.baseUrl + "/Reserve/confirmReserveBatch", postMap);
		LogUtil.d(TAG, "获取确认预约课程信息数据为..  " + strResult);
		JSONObject object = new JSONObject(strResult);
		int code = object.getInt("code");
		if (code != 1) {
			return null;
		}
		JSONObject res = object.getJSONObject("res");
		// Passes false as the second parse argument, whereas both reserve methods below pass true.
		return CourseStateBean.parse(res, false, code);
	}

	/**
	 * 预约多节课的接口
	 * 
	 * @throws JSONException
	 */
	public static CourseStateBean reserveMultipleLessons(String userId, Context mContext, String teacherId, String teachType, String reserveList,
													 String enableBreak) throws JSONException {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", TokenStore.getToken(mContext));
		postMap.put("userId", userId);
		postMap.put("teacherId", teacherId);
		postMap.put("reserveList", reserveList);
		postMap.put("teachType", teachType);
		postMap.put("enableBreak", enableBreak);
		// The origin marker is always the fixed value "andr".
		postMap.put("fromAppointType", "andr");
		LogUtil.d(TAG, "userId>>>" + userId + "\nteacherId>>>" + teacherId + "\ntimeList>>>" + reserveList + "\nteachType>>>" + teachType + "\nfromAppointType>>> andr");
		String strResult = httpClient.post2(ApiConfig.baseUrl + "/Reserve/doReserveBatch", postMap);
		LogUtil.d(TAG, "预约多节课的数据为..  " + strResult);
		JSONObject object = new JSONObject(strResult);
		int code = object.getInt("code");
		// res is read with getJSONObject before the code is checked, so a reply without "res"
		// throws even for failure codes.
		JSONObject res = object.getJSONObject("res");
		// Codes 1, 100 and 101 are parsed in full. Any other code gets a bare bean with the code
		// and remindMsg, falling back to the built-in retry text when remindMsg is absent.
		boolean isProcessCode = code == 1 || code == 100 || code == 101;
		if (isProcessCode) {
			return CourseStateBean.parse(res, true, code);
		} else {
			CourseStateBean courseStateBean = new CourseStateBean();
			courseStateBean.code = code;
			courseStateBean.remindMsg = res.optString("remindMsg", "操作失败，请重试");
			return courseStateBean;
		}
	}

	/**
	 * 预约一节课的接口
	 * 
	 * @throws JSONException
	 */
	public static CourseStateBean reserveSingleLesson(String userId, Context mContext, String teacherId, String teachType, String courseId, String times, String date,
											   String appointId,String source) throws JSONException {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", TokenStore.getToken(mContext));
		postMap.put("userId", userId);
		postMap.put("teacherId", teacherId);
		postMap.put("courseId", courseId);
		postMap.put("time", times);
		postMap.put("date", date);
		postMap.put("source", source);
		postMap.put("appointId", appointId);
		postMap.put("teachType", teachType);
		postMap.put("fromAppointType", "andr");
		String url = ApiConfig.baseUrl + "/Reserve/doReserve";
		String strResult = httpClient.post2(url, postMap);
		LogUtil.d(TAG, "预约一节课的数据为..  " + strResult);
		JSONObject object = new JSONObject(strResult);
		int code = object.getInt("code");
		JSONObject res = object.getJSONObject("res");
		// Unlike the batch call, the reply is parsed for every code, with no separate failure
		// branch.
		return CourseStateBean.parse(res, true, code);
	}

	/**
	 * 向服务器提交预约标记，并通知刷新
	 * 
	 * @throws JSONException
	 */
	public static ToastBean signAppointFlag(Context mContext, String courseId, String userId, String appointId, String type) throws JSONException {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", TokenStore.getToken(mContext));
		postMap.put("courseId", courseId);
		postMap.put("userId", userId);
		postMap.put("appointId", appointId);
		postMap.put("type", type);
		String strResult = httpClient.post2(ApiConfig.baseUrl + "/User/signAppointFlag", postMap);
		JSONObject object = new JSONObject(strResult);
		JSONObject res = object.getJSONObject("res");
		ToastBean toastBean = new ToastBean();
		// The code is kept as a string via optString, so ToastBean.code is "" when the key is
		// absent.
		toastBean.code = object.optString("code");
		toastBean.remindMsg = res.optString("remindMsg");
		// Event 10002 is posted whatever the code is, but only when parsing above did not throw.
		EventBus.getDefault().post(new BridgeEvent(10002));
		return toastBean;
	}
}

/*
 * Turns the user-summary JSON into public fields and copies many parsed values into the static
 * AppState, into the "UserInfo" store through SpUtil, and into ConfigUtil. parseRes fills the
 * object: five keys read with getString must exist, the rest fall back to defaults, and nested
 * objects or arrays are read only when present. Fields that parseRes does not reach keep their
 * initializers or earlier values. isSucess reads code, which parseRes never sets.
 */
package com.gardenor.course.bean;

import android.text.TextUtils;

import com.igexin.sdk.Tag;
import com.gardenor.basiclib.bean.AdExtendBean;
import app.classroom.AppState;
import com.gardenor.basiclib.base.utils.ConfigUtil;
import com.gardenor.basiclib.base.utils.DateUtil;
import com.gardenor.basiclib.base.utils.ParseUtil;
import com.gardenor.basiclib.base.utils.SpUtil;
import com.gardenor.basiclib.network.resp.BaseResp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能获得用户简单信息返回
 *
 */
public class UserSampleRep implements BaseResp {

	public int code;

	public Tag[] pushTags;

	public String isEmploy; // y|n 是否完善就业信息
	private String isBuy; // 是否购买过课程 y|n
	private String isCheck; // 是否认证 y|n
	private String isTrail; // 是否体验 y|n
	public String userPoint; // 账号点数
	public boolean moneyHint; // 是否有现金 true|false
	public String hongbaoId; // 现金ID
	public String isSetAvatar; // 是否设置头像 y|n
	public String myAvatarUrl; // 用户的头像Url
	public String newPosts; // 未读 贴　个数
	private String trailStatus; // 1|2|3 判断体验剩余课程
	public String nickName; // 用户昵称
	private String isJunior; // 是否少儿 y|n
	private String level; // S|A|B|C 标签
	private String UserExt; // 用户扩展信息 y|n
	public String evaluateCount;
	public String showSetSelfData; // 是否显示用户设置资料框 y|n
	public AdExtendBean appointAdBean = null; // 预约活动中间浮动栏

	public String share_hb_pic; // 分享红包 相关的
	public String share_hb_link;
	public String share_hb_context;

	/* 升级红包弹出框 信息 */
	public String hongBaoTipsId; // 2:抢到红包 || 3 转到班级
	public String hongBaoPic; // 抢到红包时的图标
	public AdsInfo splashAds; // 开屏页信息
	public String hongBaoDropTxt; // 关闭按钮文字 如“给钱也不要”
	public String hongBaoPickTxt; // 抢红包按钮文字 如“分享得红包”
	public String hongBaoToClass; // 进班链接
	public AdExtendBean purchaseHintAds;

	public String isClassic; // 是否名校课程的用户
	public int isSetPurpose; // 是否设置目标 1已设置, 0未设置
	public int isAbTestUser; // 是否使用 老课程详情的用户 1是, 0否
	public int supportH5; // 点击课程 详情时根据此标志确定是否跳h5 1是, 0否
	public String isAllowBuy; // 是否可以购买 y|n
	public int userBuyType;
	public int roleInClassRoom; // 角色 0-未报名, 1-家长, 2-学生
	public String productUrl; // 返点返现的链接
	public int point1v2; // 是否有1v2观察点 1 有, 0 没有
	public int babyShare; // 是否是分享的号码
	// 老课程浮标
	public boolean showCourseList = false;

	public String pdd618Url; // 默认618活动跳转链接

	public int reply; // 回复我的：规定回复我的时间内收到的回复 0 没有回复 1 有回复
	public int activity; // 活动：规定活动提示的时间内，是否有新活动 0 没有新活动 1 有新活动

	// 老套餐显示体验课
	public boolean showTiyan = true;
	public boolean showGetTiyanFirst = true; // 是否允许用户免费领取体验
	// 大b用户
	public boolean isTiyanAlphaUser = false;

	// 开班指引AbTest
	public int isOpenClassAbTest = 0;
	public boolean showLevelDialog;
	public String levelDialogTitle;
	public String levelDialogInfo;
	public String ssoToken; // 用户通行证
	public int newClassUser = 0;// 判断家长用户，0原用户，1体验用户，2首购用户，3复购用户(专享用户)
	public WonderfulMoment wonderfulMoment = null;

	/**
	 * Success means code equals 1.
	 */
	public boolean isSucess() {
		return code == 1;
	}

	@Override
	public void parseRes(JSONObject json) throws JSONException {
		// getString throws JSONException when any of these five keys is absent, which stops
		// parsing before any AppState or store write below.
		isEmploy = json.getString("isEmploy");
		isBuy = json.getString("isBuy");
		isCheck = json.getString("isCheck");
		isTrail = json.getString("isTrail");
		userPoint = json.getString("userPoint");

		// Only an integer 1 under "hongbao" sets moneyHint; absence or any other number gives
		// false.
		moneyHint = json.optInt("hongbao", 0) == 1 ? true : false;// 重点
		hongbaoId = json.optString("hongbaoId", "");
		isSetAvatar = json.optString("isSetAvatar", "");
		myAvatarUrl = json.optString("avatar", "");
		newPosts = json.optString("newPosts", "0");
		trailStatus = json.optString("trailStatus", "3");
		nickName = json.optString("nickName", "student");
		isJunior = json.optString("isJunior", "0");
		level = json.optString("level", "");
		// Read early so that the SpUtil save and the "Month" check below see this response's
		// value; the field is declared after the method.
		userType = json.optString("userType", "");

		evaluateCount = json.optString("evaluateCount", "432552");
		showSetSelfData = json.optString("showSetSelfData", "n");
		json.optJSONObject("ext");
		// isSetUserIdentity 1 becomes "y", and anything else or absence becomes "n"; the string is
		// saved under "ext" later.
		UserExt = json.optInt("isSetUserIdentity", 0) == 1 ? "y" : "n";// 班级身份是否已设置

		// 顶部浮动预约活动bean
		JSONObject object = json.optJSONObject("adReserve");
		if (object != null) {
			appointAdBean = AdExtendBean.parse(object);
			appointAdBean.content = object.optString("content", "");
		}

		// 升级红包 分享需要的信息

		JSONObject share_hb = json.optJSONObject("hongbao_share");
		if (share_hb != null) {
			share_hb_pic = share_hb.optString("pic", "");
			share_hb_link = share_hb.optString("url", "www.learning.example");
			share_hb_context = share_hb.optString("content", "");

		}

		/* start 新的现金弹出框需要的信息 */

		JSONObject tips = json.optJSONObject("hongbao_tips");
		if (tips != null) {
			hongBaoTipsId = tips.optString("id", "");
			hongBaoPic = tips.optString("pic", "");
			// The tips id only picks the fallback close-button text: id "3" gets the
			// transfer-to-class wording and any other id gets the refusal wording; a text_drop
			// sent by the server overrides both.
			if (TextUtils.equals(hongBaoTipsId, "3")) {
				hongBaoDropTxt = tips.optString("text_drop", "转送到班级");
			} else {
				hongBaoDropTxt = tips.optString("text_drop", "给钱也不要");
			}

			hongBaoPickTxt = tips.optString("text_pick", "分享得红包");
			hongBaoToClass = tips.optString("to_class", "");
		}
		/* end 新的现金弹出框需要的信息 */

		// 开屏页广告  广告只考虑一条
		JSONArray adLaunch = json.optJSONArray("adLaunch");
		if (adLaunch != null) {
			if (adLaunch.length() > 0) {
				AdsInfo ad = new AdsInfo();
				// Only the first launch ad is used, and the cast expects that element to be a JSON
				// object.
				JSONObject splash = (JSONObject) adLaunch.get(0);
				ad.title = splash.optString("title", "");
				ad.link = splash.optString("link", "");
				ad.pic = splash.optString("pic", "");
				ad.content = splash.optString("snsTitle", "");
				ad.thumbnail = splash.optString("snsPic", "");
				// splashAds is assigned only after the end time parses, so on a parse failure the
				// exception is swallowed and splashAds keeps its earlier value.
				try {
					String endTime = splash.optString("endTime",
							"2000-01-01 00:00:00"); // 开屏广告过期时间
					ad.timeout = DateUtil.parse(endTime,
							"yyyy-MM-dd HH:mm:ss");
					// 过期时间解析失败时不使用该广告
					splashAds = ad;
				} catch (Exception e) {

				}
			}
		}

		JSONArray adIndex = json.optJSONArray("adIndex");
		if (adIndex != null && adIndex.length() > 0) {
			purchaseHintAds = AdExtendBean.parse(adIndex.optJSONObject(0));
		}

		// 设置 资源课程浮标 个性化信息
		isClassic = json.optString("isClassic", "0");
		roleInClassRoom = json.optInt("roleInClassRoom", 0);
		isAllowBuy = json.optString("isAllowBuy");
		// The value is read as a string and converted by ParseUtil with 0 as the fallback
		// argument.
		userBuyType = ParseUtil.parseInt(json.optString("userBuyType"), 0);

		evaluateCount = !TextUtils.isEmpty(evaluateCount) ? evaluateCount
				: evaluateCount;
		// immediateTrail 0 or absent shows the course list; any other value hides it.
		showCourseList = json.optInt("immediateTrail", 0) == 0 ? true : false;
		// Here absence counts as 1, so showTiyan stays true unless the server sends another
		// number.
		showTiyan = json.optInt("immediateTrailDisplay", 1) == 1 ? true : false;
		isAbTestUser = json.optInt("abTestUserBrand", 0);

		// isZero 0 or absent allows the free trial; any other value disallows it.
		showGetTiyanFirst = json.optInt("isZero", 0) == 0 ? true : false;
		// Compared as the string "1"; optString turns a numeric 1 into "1", so both forms match.
		isTiyanAlphaUser = "1".equals(json.optString("abTestUser")) ? true
				: false;
		AppState.isTiyanAlphaUser = isTiyanAlphaUser;
		SpUtil.save("UserInfo", "userType", this.userType);
		// 设置广告栏
		JSONObject adPay = json.optJSONObject("adPay");
		if (adPay != null) {
			AppState.adPayPic = adPay.optString("pic", "");
		}

		isOpenClassAbTest = json.optInt("isOpenClassAbTest", 0);
		this.ssoToken = json.optString("ssoToken", "");
		// Saved even when the key is missing, in which case the empty-string fallback is what gets
		// stored.
		SpUtil.save("UserInfo", "ssoToken", this.ssoToken);

		JSONObject messages = json.optJSONObject("messages");
		if (messages != null) {
			activity = messages.optInt("activity", 0);
			reply = messages.optInt("reply", 0);
		}

		// 1是第一次体验，2是首购，3是once级别以上
		newClassUser = json.optInt("newClassUser");
		SpUtil.save("UserInfo", "newClassUser", newClassUser);
		point1v2 = json.optInt("point1v2", 0);
		// 本地存储值
		AppState.avatarUrl = myAvatarUrl;
		AppState.nickName = nickName;
		AppState.point1v2 = point1v2;
		// Only the exact string "y" maps to true; "n", a different case or null give false.
		AppState.isCheck = "y".equals(isCheck) ? true : false;
		AppState.isTrail = "y".equals(isTrail) ? true : false;
		AppState.isEmploy = isEmploy;
		AppState.isBuy = isBuy;

		SpUtil.save("UserInfo", "UserisTrail", isTrail);
		SpUtil.save("UserInfo", "isJunior", isJunior);
		SpUtil.save("UserInfo", "ext", UserExt);
		SpUtil.save("UserInfo", "level", level);
		// userIsMonth is true only when userType is exactly "Month"; the empty-string default
		// gives false.
		ConfigUtil.save("userIsMonth", "Month".equals(userType));
		JSONObject info = json.optJSONObject("levelTest");
		// Without levelTest the dialog is hidden and local placeholder text is set; with it, title
		// and desc come from the server and default to empty strings.
		if (info == null) {
			showLevelDialog = false;
			levelDialogTitle = "等级测试";
			levelDialogInfo = "恭喜你完成了level7的所有课程\n\t请先前往ExampleEdu官网进行级别测试,\n\t在开始下一级别的学习";
		} else {
			showLevelDialog = true;
			levelDialogTitle = info.optString("title");
			levelDialogInfo = info.optString("desc");
		}
		productUrl = json.optString("productUrl");
		SpUtil.save("UserInfo", "productUrl", productUrl);
		isSetPurpose = json.optInt("isSetPurpose", 0);

		babyShare = json.optInt("babyShare", 0);

		/**
		 * 获取精彩瞬间信息
		 */
		JSONObject objFreeGift = json.optJSONObject("wonderfulMoment");
		if (null != objFreeGift) {
			// Created only when the object is present; otherwise wonderfulMoment keeps its null
			// initializer or an earlier value.
			wonderfulMoment = new WonderfulMoment();
			wonderfulMoment.appointId = objFreeGift.optString("appointId", "");
			wonderfulMoment.picUrl = objFreeGift.optString("picUrl", "");
		}

		supportH5 = json.optInt("supportH5", 0);
		AppState.supportH5 = supportH5;
		AppState.isAllowBuy = isAllowBuy;
		AppState.userBuyType = userBuyType;

		JSONArray array = json.optJSONArray("push_tags");
		if (array != null) {
			int len = array.length();
			if (len > 0) {
				// One slot per JSON entry; empty strings leave their slot null, so ["a","","b"]
				// gives [Tag a, null, Tag b] and readers must skip nulls.
				pushTags = new Tag[len];
				for (int i = 0; i < len; i++) {

					String tag = array.optString(i);

					if (!TextUtils.isEmpty(tag)) {

						pushTags[i] = new Tag();
						pushTags[i].setName(tag);
					}

				}

			}
		}

		pdd618Url = json.optString("pdd618_url", "");
	}
	public String userType;

}

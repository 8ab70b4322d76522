/*
 * Holds the detail of an open-class booking. It can check whether a paid class is priced at zero
 * and turn itself into share data.
 */
package com.gardenor.ac.bean;

import android.text.TextUtils;

import com.gardenor.common.utils.UrlBuilder;
import com.gardenor.kid.bean.Course1v1DetailBean;
import com.gardenor.share.ShareBean;

import java.io.Serializable;
import java.util.List;

/**
 * 公开课预约详情
 */
public class OpenClassDetailBean implements Serializable {
	public static final String CHANGE_FREE = "1";
	public static final String CHANGE_PAY = "2";
	public static final String CHANGE_NUM = "3";

	public String isReserved;// 是否预约
	public String code;
	public int blitz;
	public String id;
	public String title;
	public String appointId; // 预约id
	public String startTime;
	public String endTime;
	public String pic;
	public String teaName;
	public String teaId;
	public String teaPic;
	public String fitPeople;
	public String classDesc;
	public String nowPriceNum;
	public String originPrice;
	public String isMoney; // 收费标示，1是公开课免费，2是公开课收钱
	public String nowPriceUnit;
	public String apkDownLoadUrl;
	public String shareUrl;
	public List<Course1v1DetailBean.CourseUrlBean> courseUrlList;
	public String appointNum;// 预约人数
	public int hongbao;

	public String remindMsg;
	public String pdfUrl;
	public int classTypeId; // 课程类型ID
	public String hongbaoId; //红包ID

	public String bbsIsVideo;
	public String upgradeInfo;

	/**
	 * 判断收费公开课的价格是否为0
	 */
	public static boolean checkIfZeroCharge(OpenClassDetailBean bean) {
		// Returns true only for a non-null bean whose isMoney is exactly "2" (the CHANGE_PAY
		// value) and whose nowPriceNum is exactly "0". A price written as "0.00" gives false.
		if (null == bean)
			return false;
		if (!TextUtils.equals(bean.isMoney, "2"))
			return false;
		if (!TextUtils.equals(bean.nowPriceNum, "0"))
			return false;
		return true;
	}

	public ShareBean convert2Share() {
		ShareBean b = new ShareBean();
		b.id = id;
		b.title = "EduLive公开课直播啦";
		b.imageUrl = pic;
		b.content = String.format("%s老师正在EduLive直播【%s】，快来看看吧。", teaName, title);
		// A non-empty shareUrl gets the res=APP and Y=1 parameters added. Otherwise the null or
		// empty value is copied unchanged.
		if (!TextUtils.isEmpty(shareUrl)) {
			UrlBuilder ub = new UrlBuilder(shareUrl);
			ub.addParam("res", "APP");
			ub.addParam("Y", "1");
			b.url = ub.build();
		} else {
			b.url = shareUrl;
		}
		return b;
	}

}

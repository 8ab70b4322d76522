/*
 * Carries share text, title, image and link for a post or an open class. It starts from built-in
 * defaults, which either copyFrom overload overwrites from its source bean.
 */
package com.gardenor.kid.bean;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.kid.biz.community.data.PostInfoBean;

import java.io.Serializable;

/**
 * 用于传递需要分享的帖子的相关数据
 */
public class SharePostBean implements Serializable{
	
	public String shareImgUrl = "";
	public Bitmap defaultThumbnail;
	public String shareTitle = "AcmeLearn乐学课堂";
	public String shareUrl = "www.acmelearn.example";
	public String shareText = "AcmeLearn乐学课堂";
	public String postId;
	public String bigImageUrl;
	
	/**
	 * Expected to hold SHARE_DEFAULT_URL (1) or SHARE_ONLY_BIG_IMG (2); nothing here sets it.
	 */
	public int sharetype;
	public final static int SHARE_DEFAULT_URL = 1;  //详情分享
	public final static int SHARE_ONLY_BIG_IMG = 2;	//分享大图片
	
	public static final String SHARE_CONTENT = "share_content";
	public static final String SHARE_TITLE = "share_title";
	public static final String SHARE_IMG = "share_img";
	public static final String SHARE_URL = "share_url";
	public static final String URL="url";
	
	/**
	 * Dereferences post without a check, so a null post throws; an empty webUrl falls back to the
	 * default link.
	 */
	public void copyFrom(PostInfoBean.PostsInfo post) {
		postId = post.id;
		this.shareTitle = "AcmeLearn";
		this.shareImgUrl = post.pic;
		this.shareText = "乐学课堂:" + post.title;
		
		if (!TextUtils.isEmpty(post.webUrl)) {
			this.shareUrl = post.webUrl;
		} else {
			this.shareUrl = "www.acmelearn.example";
		}
	}
	
	/**
	 * A null bean leaves every field at its previous value.
	 */
	public void copyFrom(OpenClassDetailBean bean ){
		if (bean != null){
			postId = bean.id;
			this.shareTitle = "AcmeLearn公开课直播啦";
			this.shareImgUrl = bean.pic;
			this.shareText = String.format("%s老师正在AcmeLearn直播【%s】，快来看看吧。", bean.teaName, bean.title);
			//需要对bean.shareUrl 加上&res=APP和&Y=1
			if (!TextUtils.isEmpty(bean.shareUrl)){
				UrlBuilder builder = new UrlBuilder(bean.shareUrl);
				builder.addParam("res", "APP");
				builder.addParam("Y", "1");
				this.shareUrl = builder.build();
			} else {
				shareUrl = "www.acmelearn.example";
			}
		}
	}
}

package com.gardenor.kid.community.data;

import com.gardenor.kid.network.ParsableRes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Comment page response. comments and atMsg stay null, not empty, when the server sends no items,
 * so callers must null-check.
 */
public class CommentListBean implements ParsableRes{
	public int totalPage;// 总页数

	public List<PostCommentModel> comments; //评论列表
	public List<PostCommentModel> atMsg;   //@内容列表

	public String code;
	public String remindMsg;


	@Override
	public void parseRes(JSONObject resObj) throws JSONException {
		remindMsg = resObj.optString("remindMsg");
		// Defaults to 0 when "totalPage" is missing.
		totalPage = resObj.optInt("totalPage", 0);

		final JSONArray commentsArray = resObj.optJSONArray("comments");
		final int commentsCount = commentsArray == null ? 0 : commentsArray.length();
		for (int i = 0; i < commentsCount; i ++) {
			// Created only on the first item, so an absent or empty array leaves the list null.
			if (comments == null) {
				comments = new ArrayList<>();
			}
			// getJSONObject throws when an entry is not an object, which fails the whole parse.
			comments.add(PostCommentModel.parse(commentsArray.getJSONObject(i)));
		}

		final JSONArray atMsgArray = resObj.optJSONArray("atMsg");
		final int atCount = atMsgArray == null ? 0 : atMsgArray.length();
		for (int i = 0; i < atCount; i ++) {
			if (atMsg == null) {
				atMsg = new ArrayList<>();
			}
			atMsg.add(PostCommentModel.parse(atMsgArray.getJSONObject(i)));
		}
	}


	public static class AtModel {
		public String postId;
		public String userId;
		public String userName;
	}

	public static class PostCommentModel {


		public String id;
	    public String userId;
	    public String userName;
	    public String avatar;
	    public int addTime;
		public int floor;
	    public CommentListBean.AtModel at;
	    public CommentListBean.CommentContentModel content;


		/**
		 * Not filled by parse. These two fields are set on the client.
		 */
		public String localPath;

		public boolean isAudioDownloading;


		/**
		 * Missing keys give empty strings and 0. A new AtModel and CommentContentModel are
		 * attached to every parsed comment.
		 */
		public static PostCommentModel parse(JSONObject praseObject) throws JSONException {
			PostCommentModel commentModel = new PostCommentModel();
			commentModel.id = praseObject.optString("id");
			commentModel.userId = praseObject.optString("userId");
			commentModel.userName = praseObject.optString("userName");
			commentModel.avatar = praseObject.optString("avatar");
			commentModel.addTime = praseObject.optInt("addTime");
			commentModel.floor = praseObject.optInt("floor");
			JSONObject atObject = praseObject.optJSONObject("at");
			if (atObject == null) {
				atObject = new JSONObject();
			}
			AtModel atModel = new AtModel();
			atModel.postId = atObject.optString("postId");
			atModel.userId = atObject.optString("userId");
			atModel.userName = atObject.optString("userName");
			commentModel.at = atModel ;
			JSONObject contentObject = praseObject.optJSONObject("content");
			if (contentObject == null) {
				contentObject = new JSONObject();
			}
			CommentContentModel contentModel = new CommentContentModel();
			contentModel.audioUrl = contentObject.optString("audioUrl");
			contentModel.audioTime = contentObject.optInt("audioTime");
			contentModel.txt = contentObject.optString("txt");
			commentModel.content = contentModel;
			return commentModel ;
		}
	}

	public static class CommentContentModel {
	    public String txt;
	    public String audioUrl;
	    public int audioTime;
	}

}

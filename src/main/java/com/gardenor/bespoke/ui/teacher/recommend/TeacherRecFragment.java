/*
 * Shows one recommended teacher's card and lets the user open the teacher's detail page, add or
 * remove the teacher from their collection on the server, or open an explanation dialog. The owner
 * must call setTeacherItem before the view is created, because onCreateView binds the views and
 * then immediately calls bindData to fill them from teacherItem. In the collect branch of click,
 * the item's current state picks one of two endpoints. Only a successful response updates the
 * item's isCollected flag, its count text and the animation, so the item object stays the shared
 * record of that state.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TeacherRecResBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.kid.biz.teacher.view.LikeExplainDialog;
import com.gardenor.bespoke.view.PlayVoiceView;
import com.umeng.analytics.MobclickAgent;

import app.res.R2;

import java.util.List;

import com.gardenor.basiclib.network.callback.BizCallback2;

import result.ApiResult;
import com.gardenor.basiclib.network.resp.BizResponse;

import app.classroom.AppState;

/**
 * <p> 推荐老师内容页 </p>
 */
public class TeacherRecFragment extends AbsNoTitleBaseFragment {

	@BindView(R2.id.iv_teacher_photo)
	WebImageView mTeacherAvatar;
	@BindView(R2.id.tv_teadetail_name)
	TextView mTvName;
	@BindView(R2.id.iv_bookClass_star)
	StarView mStarView;
	@BindView(R2.id.tv_teadtail_like)
	TextView mTvLikes;
	@BindView(R2.id.tv_tags)
	SequentialLayout mTags;
	@BindView(R2.id.iv_teadetail_introduce)
	PlayVoiceView mImIntroduce;
	@BindView(R2.id.iv_tea_collect)
	LottieAnimationView mCollectIv;// 收藏按钮
	@BindView(R2.id.tv_collect_num)
	TextView mTvCollectNum;
	@BindView(R2.id.tv_bespoke)
	TextView mTvBespoke;

	@BindView(R2.id.tv_user_comment)
	TextView mTvFirstComment;
	@BindView(R2.id.iv_evalute_photo)
	WebImageView mEvaluationAvatar;
	@BindView(R2.id.tv_evalute_info)
	TextView mEvaluationInfo;

	/**
	 * The teacher shown on this card. It is the same object the pager adapter holds in its list,
	 * and the collect callbacks change its isCollected and collectNum in place.
	 */
	private TeacherRecResBean.TeacherRecItem teacherItem;

	/**
	 * Adds one outlined chip per tag with the text "tag(num)", so a tag "patient" with num 3 reads
	 * "patient(3)". A null or empty list hides the layout with GONE, which also removes the space
	 * it took.
	 */
	private void renderTags(List<TeacherRecResBean.TeacherCommentTag> list, SequentialLayout layout) {
		if (ListUtils.isNullOrEmpty(list)) {
			layout.setVisibility(View.GONE);
		} else {
			int space = DensityUtils2.dp2px(8);
			layout.setSpacing(space, space);
			layout.setMaxLines(2);
			int size = list.size();
			int paddingVertical = DensityUtils2.dp2px(6);
			for (int i = 0; i < size; i++) {
				TextView tv = new TextView(mActivity);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				tv.setTextColor(0xFF26B7FF);
				GradientDrawable border = new GradientDrawable();
				// The corner radius reuses the 8dp spacing value.
				border.setCornerRadius(space);
				// Colour 0 is a transparent fill, so only the half-dp outline in the text's blue
				// is drawn.
				border.setColor(0);
				border.setStroke(DensityUtils2.dp2px(0.5f), 0xFF26B7FF);
				tv.setBackground(border);
				tv.setPadding(space, paddingVertical, space, paddingVertical);
				tv.setText(list.get(i).tag + "(" + list.get(i).num + ")");
				layout.addView(tv);
			}
		}
	}

	/**
	 * One handler serves four views and branches on the clicked view's id.
	 */
	@OnClick({R2.id.tv_bespoke,R2.id.iv_tea_collect,R2.id.tv_collect_num,R2.id.iv_question_mark})
	public void click(View view) {
		int i = view.getId();
		if (i == R2.id.tv_bespoke) {
			// Navigation and the FIRST_PAGE_REC_CLICK event happen only when there is an item with
			// a non-empty teacher id. The Umeng event below is sent on every tap of this button.
			if (teacherItem != null && !TextUtils.isEmpty(teacherItem.teaId)) {
				PageRouterUtil.openTeacherDetail(teacherItem.teaId);
				String expands = teacherItem.teaExpands;
				if (!TextUtils.isEmpty(expands)) {
					DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "FIRST_PAGE_REC_CLICK", expands);
				}
			}
			MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "MoreRecommendBook", "更多推荐点击预约");

		} else if (i == R2.id.iv_tea_collect || i == R2.id.tv_collect_num) {
			if (teacherItem != null) {
				// The count is parsed once, before the request, and both callbacks build the new
				// count from this captured value. For example, "12" becomes "11" on removal or
				// "13" on add. A null or non-numeric count is treated as 0.
				int cnum = ParseUtils.parseIntOr(teacherItem.collectNum, 0);
				// Already collected sends the delete request, otherwise the add request.
				if (teacherItem.isCollected()) {
					HttpClient.post(ApiConfig.baseUrl + "/Teacher/delStuBestList")
							.addParam("userId", AppState.userId)
							.addParam("tid", teacherItem.teaId)
							.enqueue(new BizCallback2<BizResponse<ApiResult>>() {
								@Override
								public void onErrorBiz(int flag, String message) {
									PromptManager.showToast("取消收藏失败");
								}

								@Override
								public void onSuccessBiz(BizResponse<ApiResult> r) {
									PromptManager.cancelDialog();
									if (r.isSuccess()) {
										teacherItem.isCollected = 0;
										// Stops any running animation and returns it to frame 0,
										// the uncollected look.
										mCollectIv.cancelAnimation();
										mCollectIv.setProgress(0);
										teacherItem.collectNum = String.valueOf(cnum - 1);
										mTvCollectNum.setText(teacherItem.collectNum);
									} else {
										// On a business failure the server's message is shown and
										// the item's state is left unchanged.
										PromptManager.showToast(r.data.message);
									}
								}
							});
				} else {
					HttpClient.post(ApiConfig.baseUrl + "/Teacher/addStuBestList")
							.addParam("userId", AppState.userId)
							.addParam("tid", teacherItem.teaId)
							.enqueue(new BizCallback2<BizResponse<ApiResult>>() {
								@Override
								public void onSuccessBiz(BizResponse<ApiResult> r) {
									PromptManager.cancelDialog();
									if (r.isSuccess()) {
										teacherItem.isCollected = 1;
										// The animation is played rather than jumped to the end
										// frame, so the user sees the collect effect.
										mCollectIv.playAnimation();
										teacherItem.collectNum = String.valueOf(cnum + 1);
										mTvCollectNum.setText(teacherItem.collectNum);
									} else {
										PromptManager.showToast(r.data.message);
									}
								}

								@Override
								public void onErrorBiz(int flag, String message) {
									PromptManager.showToast("收藏失败");
								}
							});
				}
				// This runs right after the request is queued, before any response arrives, so it
				// shows the count as it was. The callbacks write the updated count later.
				mTvCollectNum.setText(teacherItem.collectNum);
			}

		} else if (i == R2.id.iv_question_mark) {
			LikeExplainDialog confirmDialog = new LikeExplainDialog();
			confirmDialog.show(getChildFragmentManager(), "explain_dialog");
		}
	}

	/**
	 * Returns without touching any view when no item was set, so the views keep their layout
	 * defaults.
	 */
	public void bindData() {
		if (teacherItem == null) {
			return;
		}
		mTeacherAvatar.loadImage(teacherItem.teaPic, R2.drawable.tea);
		mTvName.setText(teacherItem.teaName);
		// 星级
		double halfOfStar = BespokeUtils.roundToHalfHour(ParseUtils.parseDoubleOr(teacherItem.star, 0));
		mStarView.setTotalStar(Math.ceil(halfOfStar));
		mStarView.setCurrentStar(Math.floor(halfOfStar));
		mStarView.setVisibility(View.VISIBLE);
		// 详细信息语音
		if (TextUtils.isEmpty(teacherItem.teaMp3)) {
			// INVISIBLE keeps the voice view's space in the layout, unlike the GONE used for an
			// empty comment below.
			mImIntroduce.setVisibility(View.INVISIBLE);
		} else {
			mImIntroduce.setVoice(teacherItem.teaMp3, teacherItem.teaId);
		}
		// 喜爱度
		String degreeOfLike = teacherItem.degreeOfLike;
		mTvLikes.setText(degreeOfLike);
		// 标签
		renderTags(teacherItem.commentTags, mTags);
		// 收藏
		if (teacherItem.isCollected()) {
			// Progress 1 shows the animation's final frame without playing it, marking the teacher
			// as already collected.
			mCollectIv.setProgress(1);
		} else {
			mCollectIv.setProgress(0);
		}
		mTvCollectNum.setText(teacherItem.collectNum);
		// 第一条评论
		if (!TextUtils.isEmpty(teacherItem.evaluate)) {
			mTvFirstComment.setText(teacherItem.evaluate);
		} else {
			mTvFirstComment.setVisibility(View.GONE);
		}
		mEvaluationAvatar.loadImage(teacherItem.avatar, R2.drawable.tea);
		mEvaluationInfo.setText(teacherItem.nickName);
	}

	/**
	 * Only stores the reference. It must be called before the view is created; a later call shows
	 * up only on the next bindData.
	 */
	public void setTeacherItem(TeacherRecResBean.TeacherRecItem teacherItem) {
		this.teacherItem = teacherItem;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View parent = inflater.inflate(R2.layout.fragment_teacher_rec, container, false);
		ButterKnife.bind(this, parent);
		bindData();
		return parent;
	}

}

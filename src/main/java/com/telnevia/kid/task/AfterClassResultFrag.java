/*
 * Shows the after-class homework result. On first creation it reads the homework id from the
 * arguments, plays a completion sound, loads the avatar and asks the server for the result, then
 * fills the texts from the parsed bean. The result field drives the text, the beat-rate line and
 * the share markers, and it stays null until the first successful response, so share clicks before
 * then do nothing. A successful share reported through onMessage sends a second request that
 * records it, after which the markers are hidden. Offline or failed loads open one error dialog
 * whose buttons dismiss it or retry.
 */
package com.telnevia.kid.task;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telnevia.kid.bean.task.AfterResultBean;
import com.telnevia.kid.core.FragmentCallback;
import com.telnevia.kid.core.TitleFrag;
import com.telnevia.kid.net.HttpCallback;
import com.telnevia.kid.net.HttpRequest;
import com.telnevia.kid.net.HttpResponse;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.coursedetail.util.CourseDetailUtils;
import com.gardenor.kid.R;
import com.gardenor.basiclib.common.utils.ApiConfig;
import z.frame.StatLogger;
import z.frame.Frame.ViewUtils;

public class AfterClassResultFrag extends TitleFrag implements FragmentCallback, HttpRequest.ResponseListener, HttpCallback {
	
	/**
	 * Request ids for the two server calls; REQUEST_NET_OFF is also the message code for the
	 * offline case and the id of the error dialog used for both offline and load failures.
	 */
	public static final int REQUEST_BASE = 20600;
	public static final int REQUEST_AFTER_RESULT = REQUEST_BASE + 1;
	public static final int REQUEST_ADD_SHARE = REQUEST_BASE + 2;
	public static final int REQUEST_NET_OFF = REQUEST_BASE + 3;
	
	private static String PAGE_NAME = "课后作业结果页";
	
	
	private CustomTextView hintText, hintCountText;
    private ListView listView;
    private RecycleImageView photoView;
    private CustomTextView wordNumText;
    private CustomTextView sentenceNumText;
    private CustomTextView descText;
	
	private String homeworkId;
	private AfterResultBean result;
	/**
	 * One throttle guards every button in onClick, so while isBlocked() reports true any tap is
	 * ignored.
	 */
	private ClickThrottle clickFilter = new ClickThrottle();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
        	rootView = inflater.inflate(R.layout.fragment_task_after_class_result, null);
        	StatLogger.onEvent(PAGE_NAME, "页面进入");
        	findViews();
        	loadArguments();
        }
        return rootView;
	}

    private void findViews() {
        hintText = (CustomTextView) findView(R.id.mTvHint);
        hintCountText = (CustomTextView) findView(R.id.mTvHintCount);
        photoView = (RecycleImageView) findView(R.id.mIvPhoto);
        listView = (ListView) findView(R.id.mLv);


        wordNumText = (CustomTextView) findView(R.id.mTvWordNum);
        sentenceNumText = (CustomTextView) findView(R.id.mTvSentenceNum);
        descText = (CustomTextView) findView(R.id.mTvDesc);
    }

	private void loadArguments() {
        Bundle args = getArguments();
        if (args == null || rootView == null) {
            return;
        }

        // Set before the request is sent, so the flag is raised even when the result later fails
        // to load.
        AppConfig.needRefreshTask = true;

        this.homeworkId = args.getString("id");

        CourseDetailUtils.playSound(rootView.getContext(), R.raw.complete);

        photoView.loadImage(AppConfig.avatarUrl, ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_task_default_photo, densityUtils.dp2px(200.0F)));

        requestResult();
	}
	
	public void requestResult() {
        // When offline no request is sent; REQUEST_NET_OFF goes through sendMessage, onMessage
        // turns it into the network error dialog, and that dialog's retry button calls this method
        // again.
        if (!NetworkUtils.isConnected(rootView.getContext())) {
            sendMessage(REQUEST_NET_OFF, 0, null, 150);
            return;
        }

		// hideLoading runs in both onResponse and onError for this request, so the spinner is
		// cleared on either outcome.
		showLoading(true);
		new HttpRequest().setListener(this)
				.setUrl(ApiConfig.baseUrl + "/CourseRelationsHomework/afterResult")
				.setId(REQUEST_AFTER_RESULT)
				.addParam("homeworkId", homeworkId)
                .addParam("userId", AppConfig.userId).send((Object) this);
	}
	
	private void requestShare() {
		new HttpRequest()
		.setUrl(ApiConfig.baseUrl + "/CourseRelationsHomework/addShare")
		.setId(REQUEST_ADD_SHARE)
		.setListener(this)
		.addParam("homeworkId", homeworkId)
        .addParam("userId", AppConfig.userId)
		.send((Object) this);
	}
	
	@Override
	public void onClick(View v) {
		if(clickFilter.isBlocked()){
			return;
		}
		switch(v.getId()){
		case R.id.mBtnCom:
			StatLogger.onEvent(PAGE_NAME, "完成按钮");
			closeFragment(true);
			break;
		case R.id.tv_back:
			StatLogger.onEvent(PAGE_NAME, "返回");
			// Only dismisses the error dialog; the page stays open with whatever result was
			// already shown.
			hideDialog(REQUEST_NET_OFF);
			break;
		case R.id.tv_try:
			StatLogger.onEvent(PAGE_NAME, "重新尝试");
			hideDialog(REQUEST_NET_OFF);
			requestResult();
			break;	
		case R.id.mRlShare:
			if(result != null){
				StatLogger.onEvent(PAGE_NAME, "炫耀一下按钮");
				final int num = result.letterNum + result.sentenceNum + result.wordNum;
				createShare(6).setContent("我家宝贝刚刚" + result.desc + "完成一次外教课作业，快来鼓励一下吧~邀请你一起学好不好？")
				.setTitle("Acme青少儿英语，宝贝成长看得见")
				.setUrl(result.shareUrl)
                .show();
			}
			break;
		default: super.onClick(v);
		}
		
	}
	
	@Override
	public void onError(int reqType, int respCode, String respId, Throwable ex) {
		hideLoading();
		// hideLoading runs for every request type, including the share call; a failed share record
		// is only logged and isShare is left unchanged, so a later successful share sends the
		// record again.
		switch (reqType) {
		case REQUEST_AFTER_RESULT:
			showErrorDialog(R.string.load_error);
			break;
		case REQUEST_ADD_SHARE:
			log("分享接口调用失败 >>>");
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onResponse(String url, HttpResponse resp) {
		switch (resp.id) {
		case REQUEST_AFTER_RESULT:
				hideLoading();
				// The bean is read from the "data" key of the response; if parsing yields null,
				// showResult leaves every view untouched.
				result = resp.parse(AfterResultBean.class, new String[]{"data"});
				showResult();
			break;
		case REQUEST_ADD_SHARE:
			// Marks the share as recorded locally, so the markers hide and onMessage sends no
			// second record for later shares.
			result.isShare=1;
			updateShareState();
			break;
		default:
			break;
		}
		return false;
	}

	private void showResult(){
		if(result != null){
			hintText.setText(result.desc + "完成作业!So easy");
			hintCountText.setText(result.completedNum + "次！");
			wordNumText.setText("" + result.wordNum);
			sentenceNumText.setText("" + result.sentenceNum);
			showBeatRate();
			updateShareState();
		}
	}
	
	private void showBeatRate() {
		if (result == null || result.beatRate == null) {
			return;
		}
		String des = "已超过"+result.beatRate+"%的Acme学员";
		SpannableString spannableString =new SpannableString(des);
		// highlight the rate and the "%" after the 3-character prefix
		int offset = 3;
		// Example: beatRate "85" gives "已超过85%的Acme学员"; the span runs from 3 to 3 + 2 + 1 = 6,
		// covering "85%" in orange at 1.5 times the size.
		int end = offset + result.beatRate.length() + 1;
		try {
			spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f99514")), offset, end,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			spannableString.setSpan(new RelativeSizeSpan(1.5f), offset, end,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			descText.setText(spannableString);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateShareState(){
		if(result != null){
			// isShare 0 keeps the star and bean markers visible; any other value hides both.
			if(result.isShare == 0){
				ViewUtils.setVisibility(rootView, R.id.mTvShareStar, View.VISIBLE);
				ViewUtils.setVisibility(rootView, R.id.mIvBean, View.VISIBLE);
			}else{
				ViewUtils.setVisibility(rootView, R.id.mTvShareStar, View.GONE);
				ViewUtils.setVisibility(rootView, R.id.mIvBean, View.GONE);
			}
		}
	}

	@Override
	public void onMessage(int reqCode, int respCode, Object obj) {
		switch (reqCode) {
		// Code 103 carries the share outcome: 0 is cancelled, -1 failed, and any other code counts
		// as success; only a success on a not-yet-recorded share sends requestShare.
		case 103:
			if(respCode == 0){
				showToast("取消分享");
			}else if(respCode == -1){
				showToast("分享失败");
			}else{
				showToast("分享成功");
				if(result.isShare == 0){
					log("收到分享成功的回调消息 >>> ");
					requestShare();	
				}
			}
			break;
		case REQUEST_NET_OFF:
			showErrorDialog(R.string.net_off_error);
			break;
		default:
			super.onMessage(reqCode, respCode, obj);
		}
	}
	
	private void showErrorDialog(int resId) {
		if (rootView == null) {
			return;
		}
		View view = View.inflate(rootView.getContext(), R.layout.dialog_error_task, null);
		// Both the load error and the offline case reuse the REQUEST_NET_OFF dialog id, so the
		// back and retry buttons close whichever one is open.
		ViewUtils.setText(view, R.id.tv_title, Integer.valueOf(resId));
		showDialog(REQUEST_NET_OFF, view, false, R.style.NormalDialog);
	}
}

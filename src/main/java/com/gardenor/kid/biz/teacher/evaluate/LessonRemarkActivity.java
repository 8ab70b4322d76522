/*
 * Shows one lesson's remark page: reads the appointment id, teacher id, entry type and sales flag
 * from the launching intent, posts them to the course-description endpoint, and fills the screen
 * from the returned TeaRemarkBean. showRemark fans the bean out to the teacher header, a time line
 * and three list sections (grammar, words, pronunciation); each section is hidden when its list is
 * null or empty and otherwise cleared and rebuilt. The bottom button's visibility and label depend
 * on the user's purchase state, the entry type and the remark's evaluation flags. mRemark is only
 * set after a successful response, so the section builders must run after it is assigned.
 */
package com.gardenor.kid.biz.teacher.evaluate;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.bean.RemarkInfoBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.ViewUtil;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.TeaRemarkBean;
import com.gardenor.main.util.CourseDetailNavigator;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 外教评语Activity
 */
@Route(path = "/teacher/LessonRemark")
public class LessonRemarkActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {
	public static final String TAG = "LessonRemarkActivity";
    /**
     * Computed once when the class loads: 15dp converted to pixels, used as the button's stroke
     * padding and as the left and top margins of the indented item rows.
     */
    private static final int PADDING = DensityUtil.dip2px(15.0F);

	/**
	 * Stays "" when the intent has no extras, but becomes null if extras exist without
	 * "appointID"; it is sent as appointId and used as the page-view key.
	 */
	private String mAppointId = "";
	private String mTeaID = "";
	private String mCourseID = "";
	/**
	 * Entry type; "free" hides the evaluate button, and it is null when the extra is absent, hence
	 * the null check in showEvaluateView.
	 */
	private String mType = "";
	/**
	 * Written by showEvaluateView from the remark flags and by onActivityResult from the returned
	 * "isEvaluate" extra.
	 */
	private boolean mIsEvaluate = false;
	/**
	 * Null until the first successful response; the show* helpers dereference it without a check.
	 */
	private TeaRemarkBean mRemark;
	private ImageLoader mImageLoader;
	/** 标记是否为销售直接访问 y销售 n学员*/
	private String mIsSal = "n";

	private TextView tvGoRemark;
	/** 老师头像 */
	private WebImageView ivTeacherHeader;
	/** 老师名字 */
	private TextView tvName;
	/** 上课时间 */
	private TextView tvTime;
	/** 上课表现 */
	private TextView tvPerformance;

	/** 语法点布局 */
	private LinearLayout llGrammarContainer;
	/**
	 * Inner list that receives the generated rows; llGrammarContainer is the whole section that is
	 * shown or hidden.
	 */
	private LinearLayout llGrammar;
	/** 单词布局 */
	private LinearLayout llWordContainer;
	private LinearLayout llWord;
	/** 发音布局 */
	private LinearLayout llPronounceContainer;
	private LinearLayout llPronounce;
	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_lesson_remark));
	}
    @Override
    public void init() {
        super.init();
		mImageLoader = ImageLoader.getInstance();
	    initTitle("外教评语");
		initView();
	}

	@Override
	public void initData() {
		super.initData();

		// Guarded because getExtras() returns null when no extras were passed; the getStringExtra
		// calls below return null in that case instead of throwing.
		if(getIntent().getExtras()!=null){
			mAppointId = getIntent().getExtras().getString("appointID");
		}

		mType = getIntent().getStringExtra("type");       //free为免费人访问
		mTeaID = getIntent().getStringExtra("teaID");
		mCourseID = getIntent().getStringExtra("courseID");
		mIsSal = getIntent().getStringExtra("isSal");
		// A missing or empty flag falls back to "n" (student), so the isSale parameter is never
		// empty.
		if (StringUtils.isEmpty(mIsSal)) {
			mIsSal = "n";
		}

		// Both the success path (showRemark) and the error callback stop this animation.
		startLoadingAnim();
		fetchRemarkInfo();
		// Capacity 1 because exactly one key is stored.
		Map<String, String> pv_kv = new HashMap<String, String>(1);
		pv_kv.put("appointid", mAppointId);
		DataCollect.onPvEvent(this, "PG_ACCOUNT_COMMENT_DETAIL", pv_kv);
	}

    public void initView() {
		tvGoRemark = (TextView) findViewById(R.id.tv_go_remark);
		/** 老师头像 */
		ivTeacherHeader = (WebImageView) findViewById(R.id.iv_tea_remark_img);
		/** 老师名字 */
		tvName = (TextView) findViewById(R.id.tv_tearemark_name);
		/** 上课时间 */
		tvTime = (TextView) findViewById(R.id.tv_time);
		/** 上课表现 */
		tvPerformance = (TextView) findViewById(R.id.tv_performance);
		/** 语法点视图 */
		llGrammarContainer = (LinearLayout) findViewById(R.id.ll_grammar_container);
		llGrammar = (LinearLayout) findViewById(R.id.ll_grammar);
		/** 单词点视图 */
		llWordContainer = (LinearLayout) findViewById(R.id.ll_word_container);
		llWord = (LinearLayout) findViewById(R.id.ll_words);
		/** 发音视图 */
		llPronounceContainer = (LinearLayout) findViewById(R.id.ll_pronounce_container);
		llPronounce = (LinearLayout) findViewById(R.id.ll_pronounce);

		// The activity is the listener for both views; onClick tells them apart by view identity.
		ivTeacherHeader.setOnClickListener(this);
		tvGoRemark.setOnClickListener(this);

		//设置描边
		ViewUtil.setStroke(tvGoRemark, getResources().getColor(R.color.color_666666), DensityUtil.dip2px(1.0F), PADDING);
	}

	private void fetchRemarkInfo() {
		Map<String, String> params = new HashMap<String, String>();
		// The request keys differ from the field names: appointId and isSale.
		params.put("appointId", mAppointId);
		params.put("isSale", mIsSal);
		// The response is parsed as BizResponse<TeaRemarkBean> for showRemark. A failed business call
		// shows the default error hint.
		postRequest(ApiConfig.userdomain + "/User/courseDesc", params, new BizCallback<BizResponse<TeaRemarkBean>>() {
			@Override
			public void onSuccessBiz(BizResponse<TeaRemarkBean> resp) {
				showRemark(resp);
			}
			@Override
			public void onErrorBiz(int bizCode, String msg) {
				stopLoadingAnim();
				showDefaultErrorHint();
			}
		});
	}
	public void showRemark(BizResponse<TeaRemarkBean> resp) {
		// The response can arrive after the activity began finishing; nothing is updated then.
		if(isFinishing()) {
			return;
		}
		stopLoadingAnim();
		// An unsuccessful business result shows the same error hint as onErrorBiz.
		if (resp.isSuccess()) {
			mRemark = resp.data;
			// R.drawable.tea is passed as the default image for the avatar.
			ivTeacherHeader.loadImage(mRemark.teacherImg, R.drawable.tea);
			tvName.setText(mRemark.teacherName);
			showTimeView(mRemark.startTime, mRemark.endTime);
			tvPerformance.setText(mRemark.performance);
			showGrammarContainer();
			showWordContainer();
			showPronounceContainer();
			// Only the exact string "y" counts as evaluated; null or any other value selects the
			// not-evaluated branch.
			showEvaluateView("y".equals(mRemark.isEvaluate));
		} else {
			showDefaultErrorHint();
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (isFinishing()) {
			return;
		}
		Intent intent = null;
        
        if(v==ivTeacherHeader){
        	MobclickAgent.onEvent(getApplicationContext(), "Toteacherdetailstype", "外教评语头像");
			// Today's date as year-month-day, passed to the detail page as "tea_times".
			CharSequence times_ssss = DateFormat.format("yyyy-MM-dd",Calendar.getInstance());
            MobclickAgent.onEvent(this, "Teacherreviewshead");
            intent = new Intent(this, TeacherDetailActivity.class);// 老师详情界面
            intent.putExtra("coll_tea_id", mTeaID);
            intent.putExtra("tea_times", times_ssss.toString());
            intent.putExtra("lessionTime", "");
    		startActivity(intent);
        } else if(v==tvGoRemark){
        	// Opens the course detail for this appointment with the fixed arguments 1, 0 and true.
        	CourseDetailNavigator.openCourseDetailWithEvaluate(LessonRemarkActivity.this, mAppointId, 1, 0, true);
        }
	}

	/** 显示上课时间视图 */
	private void showTimeView(String startTime, String endTime) {
		// Both times are reparsed from "yyyy-MM-dd HH:mm". The start keeps everything after 年
		// (month, day and time) and the end keeps only the part after the space, so the line reads
		// "上课时间：MM月dd日 HH:mm-HH:mm". If either reformatted value is null or empty, the time line
		// is cleared.
		String start = DateUtils.reformatDate(startTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm");
		String end = DateUtils.reformatDate(endTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm");
		if(!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
			start = start.substring(start.indexOf("年") + 1, start.length());
			end = end.substring(end.indexOf(" ") + 1, end.length());
			
			start = start + "-" + end;
			tvTime.setText("上课时间：" + start);
		} else {
			tvTime.setText("");
		}
		 
	}
    /**
     * 显示语法点布局
     */
    private void showGrammarContainer() {
    	if (mRemark.grammars == null || mRemark.grammars.size() == 0) {
			llGrammarContainer.setVisibility(View.GONE);
			return;
		}
    	llGrammarContainer.setVisibility(View.VISIBLE);
    	// Clearing first keeps a refresh from appending a second copy of the rows.
    	llGrammar.removeAllViews();
    	
    	for (int i = 0; i < mRemark.grammars.size(); i++) {
			// The number comes from the current child count, not i, so null entries leave no gap:
			// for [A, null, B] the rows are numbered 1 and 2.
			View view = createGrammarView(mRemark.grammars.get(i), (llGrammar.getChildCount() + 1));
			if(view != null) {
				llGrammar.addView(view);
			}
		}
	}
    /** 创建语法视图 */
    private View createGrammarView(RemarkInfoBean info, int position) {
    	// A null entry yields no view and the caller skips it.
    	if (info == null) {
    		return null;
		}
    	// Each item is a vertical group of four texts: the numbered "wrong expression" label with
    	// a 20dp top margin, the wrong text, the "correct expression" label and the correct text,
    	// the last three indented by PADDING.
    	LinearLayout llGroup = new LinearLayout(this);
    	llGroup.setOrientation(LinearLayout.VERTICAL);
    	LinearLayout.LayoutParams lpGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	
		TextView tvErrMr = new TextView(this);
		tvErrMr.setTextColor(getResources().getColor(R.color.color_1E1E1E));
		tvErrMr.setText(position + ". 错误表达:");
		tvErrMr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		lpGroup.setMargins(0, DensityUtil.dip2px(20.0F), 0, 0);
    	llGroup.addView(tvErrMr, lpGroup);
    	
    	TextView tvErrDesc = new TextView(this);
    	tvErrDesc.setTextColor(getResources().getColor(R.color.color_666666));
    	tvErrDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    	tvErrDesc.setText(info.title);
    	
    	// A new params object per child, because the added view keeps a reference to its params
    	// and changing the first one would also move the label above.
    	lpGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	lpGroup.setMargins(PADDING, PADDING, 0, 0);
    	tvErrDesc.setTextIsSelectable(true);
    	llGroup.addView(tvErrDesc, lpGroup);
    
    	TextView tvTrueMessage = new TextView(this);
		tvTrueMessage.setTextColor(getResources().getColor(R.color.color_1E1E1E));
		tvTrueMessage.setText("正确表达:");
		tvTrueMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		
    	lpGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	lpGroup.setMargins(PADDING, PADDING, 0, 0);
    	llGroup.addView(tvTrueMessage, lpGroup);
    	
    	TextView tvTrueDesc = new TextView(this);
    	tvTrueDesc.setTextColor(getResources().getColor(R.color.color_666666));
    	tvTrueDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    	tvTrueDesc.setText(info.desc);
    	tvTrueDesc.setTextIsSelectable(true);
    	
    	lpGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	lpGroup.setMargins(PADDING, PADDING, 0, 0);
    	llGroup.addView(tvTrueDesc, lpGroup);
		return llGroup;
	}
       /**
     * 显示单词布局
     */
    private void showWordContainer() {
    	// Same pattern as the grammar section: hide on null or empty, otherwise clear and renumber
    	// by child count.
    	if (mRemark.words == null || mRemark.words.size() == 0) {
			llWordContainer.setVisibility(View.GONE);
			return;
		}
    	llWordContainer.setVisibility(View.VISIBLE);
    	llWord.removeAllViews();
    	
    	for (int i = 0; i < mRemark.words.size(); i++) {
			View view = createWordView(mRemark.words.get(i), (llWord.getChildCount() + 1));
			if(view != null) {
				llWord.addView(view);
			}
		}
	}
    /** 创建单词视图 */
    private View createWordView(RemarkInfoBean info, int position) {
    	if(info == null) {
    		return null;
    	}
    	// Each word item is the numbered word, then its definition prefixed 释义 and its example
    	// sentence prefixed 例句, all selectable.
    	LinearLayout llWordGroup = new LinearLayout(this);
    	llWordGroup.setOrientation(LinearLayout.VERTICAL);
    	LinearLayout.LayoutParams lpWorkGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	
    	TextView tvWordNmae = new TextView(this);
    	tvWordNmae.setTextColor(getResources().getColor(R.color.color_1E1E1E));
    	tvWordNmae.setText(position + ". " + info.title);
    	tvWordNmae.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);   
    	tvWordNmae.setTextIsSelectable(true);
    	
    	lpWorkGroup.setMargins(0, DensityUtil.dip2px(20.0F), 0, 0);
    	llWordGroup.addView(tvWordNmae, lpWorkGroup);
    	
    	TextView tvWordDescTitle = new TextView(this);
    	tvWordDescTitle.setTextColor(getResources().getColor(R.color.color_666666));
    	tvWordDescTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    	tvWordDescTitle.setText("释义: " + info.content);
    	tvWordDescTitle.setTextIsSelectable(true);
    	
    	lpWorkGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	lpWorkGroup.setMargins(PADDING, PADDING, 0, 0);
    	llWordGroup.addView(tvWordDescTitle, lpWorkGroup);
    	
    	TextView tvWordDescInfo = new TextView(this);
    	tvWordDescInfo.setTextColor(getResources().getColor(R.color.color_666666));
    	tvWordDescInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    	tvWordDescInfo.setText("例句: " + info.desc);
    	tvWordDescInfo.setTextIsSelectable(true);
    	
    	// The definition and example rows share this one params object, both with PADDING left and
    	// top margins.
    	lpWorkGroup.setMargins(PADDING, PADDING, 0, 0);
    	llWordGroup.addView(tvWordDescInfo, lpWorkGroup);
    	return llWordGroup;
	}
    /**
     * 显示发音布局
     */
    private void showPronounceContainer() {
    	if (mRemark.pronounces == null || mRemark.pronounces.size() == 0) {
			llPronounceContainer.setVisibility(View.GONE);
			return;
		}
    	llPronounceContainer.setVisibility(View.VISIBLE);
    	llPronounce.removeAllViews();
    	// One params object is shared by every pronunciation row, giving each a PADDING top margin
    	// and no numbering.
    	LinearLayout.LayoutParams lpPronounce = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	lpPronounce.setMargins(0, PADDING, 0, 0);
    	for (int i = 0; i < mRemark.pronounces.size(); i++) {
    		RemarkInfoBean info = mRemark.pronounces.get(i);
    		// Null entries are skipped and produce no row.
    		if (info == null) {
				continue;
			}
    		TextView tvPronounce = new TextView(this);
    		tvPronounce.setTextColor(getResources().getColor(R.color.color_666666));
    		tvPronounce.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    		tvPronounce.setText(info.title);
    		tvPronounce.setTextIsSelectable(true);
    		llPronounce.addView(tvPronounce, lpPronounce);
		}
	}
    
    /** 展示评价样式 */
    private void showEvaluateView(boolean isEval) {

    	// Checked in order: a free purchase state hides the button, then a "free" entry type hides
    	// it, otherwise the evaluation flags decide. An evaluated lesson shows 已评价 only when
    	// isNewGrading is "y" and hides the button otherwise; a lesson not yet evaluated shows
    	// 去评价.
    	if("free".equals(AppState.userIsBuy)){										//免费用户没有底部老师评语
    		tvGoRemark.setVisibility(View.GONE);
    	}else if(mType!=null&&mType.equals("free")){
    		tvGoRemark.setVisibility(View.GONE);
    	}else{
    		tvGoRemark.setVisibility(View.VISIBLE);
    		if(isEval){
    			if("y".equals(mRemark.isNewGrading)){
    				tvGoRemark.setVisibility(View.VISIBLE);
    				tvGoRemark.setText("已评价");
    				mIsEvaluate=true;
    			}else{
    				tvGoRemark.setVisibility(View.GONE);
    			}
    	    	
    		}else{
    			tvGoRemark.setVisibility(View.VISIBLE);
    			tvGoRemark.setText("去评价");
    			mIsEvaluate=false;
    		}
    	}
    	
    }

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking started here is ended in onPause.
		MobclickAgent.onPageStart(LessonRemarkActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		DataCollect.onPvEvent(this, "PG_lesson_memo");
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(LessonRemarkActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
	}
	@Override
	public void onPostExecute(Object data, int taskId) {
		
	}
	/**
	 * Re-runs the same request; the section builders clear their lists, so the rebuilt page does
	 * not duplicate rows.
	 */
	@Override
	protected void refresh() {
		super.refresh();
		startLoadingAnim();
		fetchRemarkInfo();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result is ignored; a result without the extra resets mIsEvaluate to false but
		// leaves the label unchanged.
		if (data != null) {
			mIsEvaluate = data.getBooleanExtra("isEvaluate", false);
			if(mIsEvaluate) {
                tvGoRemark.setText("已评价");
            }
		}
	}
}

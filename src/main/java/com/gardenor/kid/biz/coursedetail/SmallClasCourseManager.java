/*
 * Shows the details of one booked class and lets the user open its textbooks, enter the classroom
 * or cancel the booking. setLayout reads the appointment id, course id and lesson type from the
 * launching Intent, and loadData passes them to a background loader. The loader's result comes
 * back to onPostExecute with request id 1001, which fills every view and stores the result in
 * mInfo and the textbook URL list in mPdfs. The click handlers, enterClass and cancelCourse read
 * that stored state, so they act only after a successful load. Cancelling asks for confirmation
 * first, then runs a second task whose result arrives in the same callback with request id 1002.
 */
package com.gardenor.kid.biz.coursedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.kid.util.AdNavigator;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.util.download.core.DownloadConfig;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SmallClasCourseManager extends AbsBaseActivity implements TaskCallback {

    public static final String KEY_COURSE_TAG = "key_course_tag";

    /**
     * Uses one placeholder drawable for an empty URI, while loading and on failure, and adds
     * rounded corners; onPostExecute uses it for the course picture.
     */
    private DisplayImageOptions mOptions;

    private TextView mFirstTitle;
    private TextView mSecondTitle;
    private ImageView mCoursePic;
    private TextView mDetailDescription;

    private TalkImageView mTeaPic;
    private TextView mTeaName;
    private TextView mTeachType;
    private TextView mClassTime;

    private View mDownPdf;
    private TextView mTvDownload;
    private View mGoClass, mDivider;
    private View mCancelBtn;
    private TextView mCancelUseableHint;
    /**
     * Textbook URLs from the last successful load. onPostExecute replaces a null list with an
     * empty one and may add courseUrl as the only entry. The textbook viewer and enterClass both
     * use it.
     */
    private List<String> mPdfs;

    private BaseCMInfo mInfo;
    // 0:已约（进行中） ， 1:其他
    private int mTag;
    /**
     * Comes from the "key_appoint_id" extra and is sent to both the detail loader and the cancel
     * task.
     */
    private String mAppointId;
    private String courseID;
    
    private LinearLayout mLlSecondTitle,mLlDetail;
    private View mVLine;
    
    // 对话框
    private TalkAlertDialog mDialogBuilder;
    // 图片获取器
    private ImageLoader mImgLoader;

    private int lessonType;// 课程类型，决定详情接口

    @Override
    public void setLayout() {
    	
   	 // The loader and options are built before any load, because onPostExecute needs them to show
   	 // the course picture.
   	 mImgLoader = ImageLoader.getInstance();
  	 mOptions = new DisplayImageOptions.Builder()
  		.showImageForEmptyUri(R.drawable.empty_photo)
  		.showImageOnLoading(R.drawable.empty_photo)
  		.showImageOnFail(R.drawable.empty_photo)
  		.showCornerRadius(getResources().getDimensionPixelOffset(R.dimen.open_class_img_corner))
  		.build();
    	
        View contentView = initLayout(R.layout.small_class_course_manager);
        initView(contentView);
        setContentView(contentView);

        initTitle(R.string.course_detail);

        // These extras are read only once, here, and loadData uses them on every load and refresh.
        // When "key_lesson_type" is missing, lessonType defaults to 2, which selects the detail
        // request that uses the appointment alone.
        Intent payload = getIntent();
        if (payload == null) {
            finish();
        }
        mAppointId = payload.getStringExtra("key_appoint_id");
        courseID = payload.getStringExtra("courseID");
        lessonType = payload.getIntExtra("key_lesson_type",2);

        hideTitleBottomLine();
    }

    /**
     * The activity is the click listener for the enter, textbook and cancel views, and onClick
     * tells them apart by view id.
     */
    private void initView(View v) {
        mFirstTitle = (TextView) v.findViewById(R.id.first_title);
        mSecondTitle = (TextView) v.findViewById(R.id.second_title);
        mCoursePic = (ImageView) v.findViewById(R.id.class_img);
        mDetailDescription = (TextView) v.findViewById(R.id.detail_desc);
        mTeaPic = (TalkImageView) v.findViewById(R.id.iv_pic);
        mTeaName = (TextView) v.findViewById(R.id.tea_name);
        mTeachType = (TextView) v.findViewById(R.id.teach_type);
        mClassTime = (TextView) v.findViewById(R.id.class_time);
        mDownPdf = v.findViewById(R.id.tv_coursemanage_jiaocai);
        mTvDownload = (TextView) v.findViewById(R.id.tv_download_pdf);
        mGoClass = v.findViewById(R.id.btn_come_class);
        mDivider = v.findViewById(R.id.divider);
        mCancelBtn = v.findViewById(R.id.btn_cannel);
        mCancelUseableHint = (TextView) v.findViewById(R.id.tv_cancel_notice);
        mLlSecondTitle = (LinearLayout) v.findViewById(R.id.ll_second_title);
        mVLine = v.findViewById(R.id.v_line);
        mLlDetail = (LinearLayout) v.findViewById(R.id.ll_detail); 
        mGoClass.setOnClickListener(this);
        mDownPdf.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);

    }

    /**
     * A null or empty list hides the textbook row. Otherwise the download manager checks whether
     * the URLs are already in the PDF directory, and the row's icon and label switch between
     * viewing and downloading.
     */
    public void pdfShow(List<String> urls) {
        if (ListUtils.isNullOrEmpty(urls)) {
            mDownPdf.setVisibility(View.GONE);
        } else {
            boolean ret = DownloadManager.getInstance().isDownloaded(urls, DownloadConfig.PDF_DIR);
            if (ret) {
                // 已下载
                Drawable draw = getResources().getDrawable(R.drawable.ic_look_pdf);
                // setCompoundDrawables draws each drawable with its existing bounds, so the bounds
                // must be set first. Here they are set to the drawable's minimum size.
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                mTvDownload.setCompoundDrawables(draw, null, null, null);
                mTvDownload.setText("查看教材");

            } else {
                // 未下载
                Drawable draw = getResources().getDrawable(R.drawable.ic_download_textbook);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                mTvDownload.setCompoundDrawables(draw, null, null, null);
                mTvDownload.setText("下载教材");
            }
        }
    }

    /**
     * The loading animation started here is stopped in onPostExecute when the 1001 result arrives.
     * refresh calls this method again and reuses the values taken from the Intent.
     */
    @Override
    public void loadData() {
        startLoadingAnim();
        CourseDetailLoader loader = new CourseDetailLoader(this, this, 1001);
        loader.appointId = mAppointId;
        loader.courseId = courseID;
        loader.lessonType = lessonType;
        loader.execute(new Void[0]);
    }

    @Override
    protected void refresh() {
        loadData();
    }

    /**
     * Any dialog still on screen is dismissed before a new one is built, so only one is open at a
     * time. The dialog cannot be cancelled, so the user must choose a button. The first button
     * dismisses it and calls cancelCourse; the second only dismisses it.
     */
    private void showCancelDialog(final Context activity, String msg) {
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = new TalkAlertDialog(activity, R.style.dialog_untran);
        Effectstype mEffect = Effectstype.FadeIn;

        mDialogBuilder.withTitle((CharSequence) "温馨提示").withTitleColor("#020202").withMessage(msg)
                .withMessageColor("#000000").withEffect(mEffect).isCancelable(false)
                .withButton1Text((CharSequence) "确定").withButton2Text((CharSequence) "取消")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
                            mDialogBuilder.dismiss();
                        }
                        cancelCourse();
                    }
                }).setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
                            mDialogBuilder.dismiss();
                        }
                    }
                }).show();
    }

    /**
     * Sends the token, the appointment id, and the class type, course id and start time of the
     * loaded course. If mInfo is null, the class type is -1, so submitCancel makes no request and
     * returns null.
     */
    private void cancelCourse() {
        ToastUtils.cancel();
        CancelCourseTask task = new CancelCourseTask(this, this, 1002);
        task.requestToken = AppConfig.token;
        task.appointId = mAppointId;
        task.classTypeId = (mInfo == null ? -1 : mInfo.classTypeId);
        task.courseId = mInfo == null ? "" : mInfo.courseID;
        task.courseTimeStart = mInfo == null ? "" : mInfo.courseTimeStart;
        task.execute(new Void[0]);
    }

    /**
     * Each branch logs an analytics event before acting, and ids not handled here go to the parent
     * class.
     */
    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.tv_coursemanage_jiaocai: // 查看教材
                MobclickAgent.onEvent(this,"Smallclassmanag","下载查看教材");
                AppConfig.pdfOpenedInClass=false;
                AdNavigator.openPdf(SmallClasCourseManager.this, (ArrayList<String>) mPdfs, "查看教材");// 查看教材
                break;
            case R.id.btn_come_class:
                MobclickAgent.onEvent(this,"Smallclassmanag","上课");
                // 步入教室
                if (mInfo == null) {
                    ToastUtils.showToast(this, R.string.operation_failed);
                } else {
                    enterClass();
                }
                break;

            case R.id.btn_cannel: // 取消课程
                MobclickAgent.onEvent(this,"Smallclassmanag","取消课程");
                // The dialog opens only after details are loaded, because cancelling needs the
                // loaded class type, course id and start time.
                if (mInfo != null) {
                    showCancelDialog(this, "确定取消本节课程吗?");
                }
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Copies the loaded course fields and the textbook list into a ClassEnterInfo, converts
     * lessonType to a string, and hands everything to UserUtils.enterClass. It returns silently
     * when nothing is loaded.
     */
    public void enterClass() {
        if (mInfo == null) {
            return;
        }
        UserUtils.ClassEnterInfo eInfo = new UserUtils.ClassEnterInfo();
        eInfo.classTypeId = mInfo.classTypeId;
        eInfo.teaPic = mInfo.teaPic;
        eInfo.appointId = mInfo.appointId;
        eInfo.roomId = mInfo.roomId;
        eInfo.teaName = mInfo.teaName;
        eInfo.courseName = mInfo.courseNameTop;

        eInfo.courseTimeStart = mInfo.courseTimeStart;

        eInfo.courseUrl = mInfo.courseUrl;

        eInfo.pdfUrls = (ArrayList<String>) mPdfs;
        eInfo.lessonType = String.valueOf(mInfo.lessonType);
        UserUtils.enterClass(eInfo, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the download state again each time the screen returns, so the label changes to
        // viewing once a textbook has been downloaded elsewhere. This runs only after a load,
        // because mPdfs is set there.
        if (mInfo != null) {
            pdfShow(mPdfs);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onPostExecute(Object result, int reqId) {
        // Results that arrive after the activity has started finishing are dropped, so no views
        // are updated.
        if (!isFinishing()) {
            if (reqId == 1001) {
                stopLoadingAnim();
                // A null result means the request failed or could not be parsed. A non-empty error
                // field shows the server's message, and only a clean result is stored and
                // displayed.
                if (result == null) {
                    showDefaultErrorHint();
                } else {
                    BaseCMInfo info = (BaseCMInfo) result;
                    if (!TextUtils.isEmpty(info.error)) {
                        showErrorHint(info.error);
                    } else {
                        mInfo = info;
                        // mTag becomes 0 only when tag is exactly "已约" and 1 for anything else.
                        // inProgress reads it to decide whether the cancel button, the cancel hint
                        // and the enter button are shown.
                        mTag = "已约".equals(info.tag) ? 0 : 1;

                        // 第一行标题
                        if(TextUtils.isEmpty(info.courseNameTop)){
                        	mFirstTitle.setVisibility(View.GONE);
                        }
                        mFirstTitle.setText(info.courseNameTop);

                        // 第二行标题
                        if(TextUtils.isEmpty(info.courseNameUnit)){
                        	mLlSecondTitle.setVisibility(View.GONE);
                        	mVLine.setVisibility(View.GONE);
                        }
                        mSecondTitle.setText(info.courseNameUnit);

                        // 课程图片
                        if(TextUtils.isEmpty(info.pic)){
                        	mCoursePic.setVisibility(View.GONE);
                        }
                        mImgLoader.displayImage(info.pic, mCoursePic, mOptions);

                        // 课程内容描述
                        if(TextUtils.isEmpty(info.courseNameLesson)){
                        	mLlDetail.setVisibility(View.GONE);
                        }
                        mDetailDescription.setText(info.courseNameLesson);

                        // 老师头像
                        mTeaPic.setImageUri(info.teaPic, R.drawable.nologin_person_bg);

						// 老师姓名
						mTeaName.setText(info.teaName);

						// 上课方式
						String time = !TextUtils.isEmpty(info.consumeText) ? " · "
								+ info.consumeText : "";
						String text = info.teacherType + time;

						if (!TextUtils.isEmpty(text) && !text.startsWith("上课方式")) {
							text = "上课方式：" + text;
						}

						mTeachType.setText(text);

						// 上课时间
						String timestr = TimeUtils.formatCourseTime(info.courseTimeStart, info.courseTimeEnd);
						timestr = "上课时间：" + timestr;
						mClassTime.setText(timestr);

						// PDF相关信息
						mDivider.setVisibility(View.VISIBLE);

						mPdfs = info.getPdfUrls();
						if (mPdfs == null) {
							mPdfs = new ArrayList<String>();
						}

						// pdf地址为空
						if (mPdfs.size() == 0 && !TextUtils.isEmpty(info.courseUrl)) {
							mPdfs.add(info.courseUrl);
						}

						// mPdfs cannot be null at this point, so this check only asks whether the
						// list is empty.
						if (ListUtils.isNullOrEmpty(mPdfs)) {
							// pdf 无了
							mDownPdf.setVisibility(View.GONE);
							mDivider.setVisibility(View.GONE);
						} else {
							mDownPdf.setVisibility(View.VISIBLE);
							pdfShow(mPdfs);
						}

						// “取消课程”按钮
						if (info.canCancel && inProgress()) {
							mCancelBtn.setVisibility(View.VISIBLE);
						} else {
							mCancelBtn.setVisibility(View.GONE);
						}

						// The cancel hint carries the server's cancelMsg and is shown only for the
						// "已约" tag.
						mCancelUseableHint.setVisibility(View.VISIBLE);
						mCancelUseableHint.setText(info.cancelMsg);
						if (mTag == 1) {
							mCancelUseableHint.setVisibility(View.GONE);
						}

						// 上课按钮
						if (("1".equals(info.canUserAppInClass)) && inProgress()) {
							mGoClass.setVisibility(View.VISIBLE);
						} else {
							mDivider.setVisibility(View.GONE);
							mGoClass.setVisibility(View.GONE);
						}
					}
                }
            } else if (reqId == 1002) {
                // Clears any toast still showing before the result is reported; cancelCourse does
                // the same before it starts the task.
                ToastUtils.cancel();
                if (result == null) {
                    ToastUtils.showToast(this, "获取数据失败，请重试");
                } else {
                    PublicBeanRep info = (PublicBeanRep) result;
                    // On success the server's remindMsg is shown, the shared courseChanged flag is
                    // set, and the home screen opens. On failure remindMsg is added to the failure
                    // text.
                    if (info != null && info.isSuccessful()) {
                        ToastUtils.showToast(this, info.remindMsg);
                        AppConfig.courseChanged = true;
                        startActivity(new Intent(this, HomeActivity.class));
                    } else {
                        ToastUtils.showToast(this, "取消课程失败,请稍后再试！" + (info == null ? "" : info.remindMsg));
                    }
                }
            }
        }
    }

    /**
     * True only while mTag is 0, that is, when the loaded tag was "已约".
     */
    private boolean inProgress() {
        return mTag == 0;
    }

    /*
     * ----------------------------------------------- Loader
     */

    private static class CourseDetailLoader extends BaseAsyncTask {

        /**
         * Set by loadData before execute and read only on the background thread.
         */
        public String appointId;
        public String courseId;
        public int lessonType;

        public CourseDetailLoader(Activity activity, TaskCallback callback, int reqId) {
            super(activity, callback, reqId);
        }

        /**
         * Lesson type 2 fetches the details by appointment id alone; any other value also sends
         * the course id. A JSONException leaves the result null, which onPostExecute reports with
         * the default error hint.
         */
        protected BaseCMInfo loadCourseInfo(Void... none) {
            BaseCMInfo result = null;
            try {
				if (lessonType == 2) {
					result = ScheduleApi.getCourseDetail(mAppContext, AppConfig.token,
							appointId);
				} else {
					result = ScheduleApi.getCourseDetailWithId(mAppContext, AppConfig.token,
							appointId,courseId);
				}
			} catch (JSONException e) {
			}
            return result;
        }

        @Override
        @SuppressWarnings("rawtypes")
        protected Object doInBackground(Object... voids) {
            // The arguments are ignored; all input comes from the fields set before execute.
            return loadCourseInfo();
        }
    }

    /**
     * Its fields are filled by cancelCourse before execute, and its result returns to the activity
     * with request id 1002.
     */
    private static class CancelCourseTask extends BaseAsyncTask {

        public String requestToken;
        public String appointId;
        /**
         * Stays -1 unless set, and -1 matches neither API branch, so no request is sent.
         */
        public int classTypeId = -1;
        public String courseId, courseTimeStart;

        @Override
        protected Object doInBackground(Object... voids) {
            return submitCancel();
        }

        public CancelCourseTask(Activity act, TaskCallback callback, int reqId) {
            super(act, callback, reqId);
        }

        // 按课程类型选择取消接口，其他类型不请求
        protected PublicBeanRep submitCancel(Void... e) {
            PublicBeanRep response = null;
            try {
                // Class type 4 uses the small-class API and 14 uses the big-class API. Any other
                // value, or a JSONException, returns null, which onPostExecute shows as the retry
                // toast.
                if (classTypeId == 4) {
                    response = CourseApi.cancelSmallClassCourse(mAppContext, requestToken, appointId, courseId, courseTimeStart);
                }
                else if (classTypeId == 14) {
                    response = CourseApi.cancelBigClassCourse(mAppContext, requestToken, appointId, courseId, courseTimeStart);
                }

            } catch (JSONException e1) {
            }
            return response;
        }
    }
}

/*
 * Shows one picture-book entry on a course detail page. setData fills the title, rounded cover and
 * course name from an IURPictureBookBean, and its recording status (1, 2 or 3) decides which
 * widgets show and which take clicks. The accepted bean is kept in pictureBook, which onClick
 * reads later to open the recording web page or the share dialog and to log click events.
 * showShare builds one ShareDialog on first use and fills it through buildShareContent. Each
 * constructor inflates and binds through init before setData can touch the views.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.IURPictureBookBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 课程详情中的绘本项
 */
public class IURdetailPictureBookView extends FrameLayout implements View.OnClickListener{

    @BindView(R.id.picture_book_title)
    TextView mTvTitle;
    @BindView(R.id.picture_book_share_iv)
    ImageView mIvShare;
    @BindView(R.id.picture_book_share_tv)
    TextView mTvShare;
    @BindView(R.id.fl_picture_book_cover)
    FrameLayout mFlCover;
    @BindView(R.id.picture_book_cover)
    ImageView mIvCover;
    @BindView(R.id.picture_book_cover_ing)
    TextView mIvCoverIng;
    @BindView(R.id.picture_book_cover_playicon)
    ImageView mIvPlayIcon;
    @BindView(R.id.picture_book_desc)
    TextView mTvCourseName;

    //绘本状态
    private static final int STATUS_UNSTARTED = 1;//未录音
    private static final int STATUS_IN_PROGRESS = 2;//录音中
    private static final int STATUS_FINISHED = 3;//录音完成

    /**
     * Last bean accepted by setData; it stays null until a bean with a non-zero status arrives.
     * Click listeners are attached only after it is assigned, so onClick reads it without a null
     * check.
     */
    private IURPictureBookBean pictureBook;

    public IURdetailPictureBookView(Context context) {
        super(context);
        init(context);
    }

    public IURdetailPictureBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IURdetailPictureBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout with this view as parent and only then binds, because the lookups search
     * the inflated children.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.view_iur_detail_picture_book, this);
        ButterKnife.bind(this);
    }

    /**
     * A null bean or status 0 returns before anything changes, so the view keeps its previous
     * content and pictureBook is not replaced. A null title or course name keeps the text already
     * shown.
     */
    public void setData(IURPictureBookBean pictureBookBean) {
        //状态为0时不展示
        if (pictureBookBean==null || pictureBookBean.mVideoStatus==0) {
            return;
        }
        this.pictureBook  = pictureBookBean;
        if (pictureBook.mScheduleTitle != null) {
            mTvTitle.setText(pictureBook.mScheduleTitle);
        }

        // Empty URL, loading and failure all show the same default drawable; the 12 dp corner
        // radius is converted to pixels for the screen density.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.picture_book_defalut_bg)
                .showImageOnLoading(R.drawable.picture_book_defalut_bg)
                .showImageOnFail(R.drawable.picture_book_defalut_bg)
                .showCornerRadius(DensityUtil.dp2px(12.0F))
                .build();
        ImageLoader.getInstance().displayImage(pictureBookBean.mCoverUrl, mIvCover, options);
        // Listeners and alpha are reset first because the view may be rebound. Without this, a
        // view first bound with status 1 would keep its cover click after moving to status 2, and
        // one bound with status 2 would stay at half opacity.
        clearClickListeners();
        mIvCover.setAlpha(1f);
        // A status outside 1 to 3 matches no case and leaves widget visibility as the previous
        // bind or the layout set it.
        switch (pictureBookBean.mVideoStatus) {
            // Not recorded yet: share and play controls are hidden, and tapping the cover opens
            // the recording page.
            case STATUS_UNSTARTED:
                mIvShare.setVisibility(View.INVISIBLE);
                mTvShare.setVisibility(GONE);
                mIvCoverIng.setVisibility(View.GONE);
                mIvPlayIcon.setVisibility(View.GONE);
                mIvCover.setOnClickListener(this);
                break;
            // Recording in progress: the cover is dimmed to 0.5 and shows the in-progress label,
            // with no cover listener.
            case STATUS_IN_PROGRESS:
                mIvShare.setVisibility(View.INVISIBLE);
                mTvShare.setVisibility(GONE);
                mIvCoverIng.setVisibility(View.VISIBLE);
                mIvPlayIcon.setVisibility(GONE);
                mIvCover.setAlpha(0.5f);
                break;
            // Finished: share icon, share text and play icon are shown, and the play icon leads to
            // the same page as the cover.
            case STATUS_FINISHED:
                mIvShare.setVisibility(View.VISIBLE);
                mTvShare.setVisibility(View.VISIBLE);
                mIvCoverIng.setVisibility(GONE);
                mIvPlayIcon.setVisibility(View.VISIBLE);
                mIvShare.setOnClickListener(this);
                mTvShare.setOnClickListener(this);
                mIvPlayIcon.setOnClickListener(this);
                break;
            default:
                break;
        }
        mIvShare.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        mIvPlayIcon.setOnClickListener(this);
        if (pictureBook.mCourseName != null) {
            mTvCourseName.setText(pictureBookBean.mCourseName);
        }
    }

    ShareDialog shareDialog;
    /**
     * The dialog is built once and reused. Its content is set again on each call, so it always
     * matches the given share. The context must be an Activity for the cast.
     */
    private void showShare(IURPictureBookBean.VideoShare videoShare) {
        if (videoShare == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(((Activity) getContext()), 0.8f);
            // On success the dialog closes after the toast; on error only the toast appears and
            // the dialog stays open.
            shareDialog.setShareListener(new ShareHelper.ShareListener() {
                @Override
                public void onSuccess(SHARE_MEDIA platform) {
                    super.onSuccess(platform);
                    PromptManager.showToast("分享成功");
                    shareDialog.dismiss();
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    super.onError(platform, t);
                    PromptManager.showToast("分享失败");
                }
            });
            shareDialog.setShareContent(buildShareContent(pictureBook.mVideoShare));
            shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                @Override
                public void onShareClick(int pos) {
                }
            });
        }

        shareDialog.setShareContent(buildShareContent(videoShare));
        shareDialog.show();
    }

    /**
     * Copies the share's picture, title, text and link into a ShareContent; a null share gives
     * null.
     */
    public static ShareContent buildShareContent(IURPictureBookBean.VideoShare videoShare) {
        if (videoShare == null) {
            return null;
        }
        ShareContent mShareContent = new ShareContent();
        mShareContent.imageUrl = videoShare.mPic;
        mShareContent.title = videoShare.mTitle;
        mShareContent.description = videoShare.mContent;
        mShareContent.url = videoShare.mUrl;
        return mShareContent;
    }

    /**
     * Detaches all five clickable children, including the in-progress label, so setData attaches
     * only what the current status needs.
     */
    public void clearClickListeners() {
        mIvShare.setOnClickListener(null);
        mTvShare.setOnClickListener(null);
        mIvCoverIng.setOnClickListener(null);
        mIvPlayIcon.setOnClickListener(null);
        mIvCover.setOnClickListener(null);
    }

    /**
     * Dispatches by view id: cover and play icon share one branch, share icon and text the other.
     * Each branch opens its target and then logs book_id, unit_id and state from pictureBook as
     * decimal strings; for example, status 3 is sent as "3".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_book_cover:
            case R.id.picture_book_cover_playicon:
                PageRouterUtil.openWebPage(getContext(), pictureBook.mJumpUrl, "/purchase/PictureBookRecord");
                DataCollect.onClickEvent(getContext(), "CK_PICTURE_RECORDED_COURSE_DETAILS",
                        new Pair<>("book_id", Integer.toString(pictureBook.mPictureBookId)),
                        new Pair<>("unit_id", Integer.toString(pictureBook.mUnitId)),
                        new Pair<>("state", Integer.toString(pictureBook.mVideoStatus)));
                break;
            case R.id.picture_book_share_tv:
            case R.id.picture_book_share_iv:
                showShare(pictureBook.mVideoShare);
                DataCollect.onClickEvent(getContext(), "CK_PICTURE_IUR_SHARE",
                        new Pair<>("book_id", Integer.toString(pictureBook.mPictureBookId)),
                        new Pair<>("unit_id", Integer.toString(pictureBook.mUnitId)),
                        new Pair<>("state", Integer.toString(pictureBook.mVideoStatus)));
                break;
            default:
                break;
        }
    }
}

/*
 * A course-growth share card: it inflates its layout into itself, binds the child views, fills
 * word, sentence and total texts from a ShareGrowthRecordBean, and then fits the word and sentence
 * blocks into the card. setData hides a section whose title or body is empty and registers a
 * layout listener. After the next layout pass, that listener turns the measured heights into
 * maxLines caps. setTextSize and setViewScale are separate resizing passes. They rescale text
 * sizes, margins and image sizes by 2 divided by the display's scaled density or density.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.util.DeviceCheck;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.ShareGrowthRecordBean;

import screen.ScreenHelper;

public class ShareGrowthView extends FrameLayout {

    @BindView(R2.id.rl_share_content)
    View mLayoutShareContent;
    @BindView(R2.id.iv_share_top)
    ImageView mIvShareTop;
    @BindView(R2.id.iv_bottom)
    ImageView mIvShareBottom;
    @BindView(R2.id.rl_course_content)
    View mLayoutCourseContent;
    @BindView(R2.id.tv_total_course)
    TextView mTvTotalCourse;
    @BindView(R2.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R2.id.triangle_view)
    View mTriangleView;
    @BindView(R2.id.ll_new_content)
    View mLayoutNewContent;
    @BindView(R2.id.tv_word_title)
    TextView mTvWordTitle;
    @BindView(R2.id.tv_word)
    TextView mTvWord;
    @BindView(R2.id.tv_sencences_title)
    TextView mTvSentenceTitle;
    @BindView(R2.id.tv_sencences)
    TextView mTvSentence;
    @BindView(R2.id.ll_total)
    View mLayoutTotal;
    @BindView(R2.id.tv_total_word)
    TextView mTvTotalWord;
    @BindView(R2.id.tv_total_sentence)
    TextView mTvTotalSentence;
    @BindView(R2.id.iv_mather)
    ImageView mIvMather;
    @BindView(R2.id.tv_total_chat)
    TextView mTvTotalChat;
    @BindView(R2.id.iv_student_avatar)
    WebImageView mIvStudentAvatar;
    private ShareGrowthRecordBean record;

    public ShareGrowthView(Context context) {
        super(context);
        init(context);
    }

    public ShareGrowthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareGrowthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * True when either string is null or empty, so a section counts as present only when both its
     * title and its body have text.
     */
    private boolean isEitherEmpty(String title, String content) {
       return TextUtils.isEmpty(title) || TextUtils.isEmpty(content);
    }

    private void init(Context context) {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // contentView is the card itself.
        View contentView = View.inflate(context, CourseDetailResources.LayoutRes.activity_share_content, this);
        // Fills every @BindView field through ShareGrowthView_ViewBinding; all the code below
        // depends on those fields being set here.
        ButterKnife.bind(contentView);
        // On screens whose short side is 480 or less, the three total counters are reduced to
        // 10sp, converted to pixels because of the COMPLEX_UNIT_PX unit.
        if (AppInfoUtils.screenShortSide <= 480) {
            int spSize = DensityUtils2.spToPx(context, 10);
            mTvTotalWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, spSize);
            mTvTotalSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, spSize);
            mTvTotalChat.setTextSize(TypedValue.COMPLEX_UNIT_PX, spSize);
        }
    }

    public void setAvatarUrl(String url) {
        mIvStudentAvatar.loadImage(url, CourseDetailResources.DrawableRes.tea);
    }

    /**
     * Only hides views and never makes the word or sentence views visible again. Line caps set
     * here are provisional until the layout listener recomputes them.
     */
    public void setData(ShareGrowthRecordBean record) {
        this.record = record;
        // A null record is still stored, but the views keep whatever text they showed before.
        if (record == null) {
            return;
        }
        mTvTotalCourse.setText(record.title);
        mTvCourseName.setText(record.coursName);
        boolean wordEmpty = isEitherEmpty(record.wordTitle, record.words);
        boolean sentenceEmpty = isEitherEmpty(record.sentenceTitle, record.sentences);
        // When both sections are empty, all four word and sentence views keep their current
        // visibility.
        if (wordEmpty && sentenceEmpty)
        {
            // 不处理
        } else {
            // Only one section is hidden; when words are missing the sentence check is skipped,
            // because the word branch wins.
            if (wordEmpty) {
                mTvWordTitle.setVisibility(GONE);
                mTvWord.setVisibility(GONE);
            } else if (sentenceEmpty) {
                mTvSentenceTitle.setVisibility(GONE);
                mTvSentence.setVisibility(GONE);
            } else {
                // Both sections present: the starting caps of 2 and 5 lines match the 2:7 and 5:7
                // height split applied later in onGlobalLayout.
                mTvWord.setMaxLines(2);
                mTvSentence.setMaxLines(5);
            }
        }
        // All four texts are set even for a hidden section; a null string shows as empty text.
        mTvWordTitle.setText(record.wordTitle);
        mTvWord.setText(record.words);
        mTvSentenceTitle.setText(record.sentenceTitle);
        mTvSentence.setText(record.sentences);
        mTvTotalWord.setText(record.wordTotal);
        // The sentence total is the only counter hidden when empty; the word and chat totals are
        // always shown.
        if (TextUtils.isEmpty(record.sentenceTotal)) {
            mTvTotalSentence.setVisibility(View.GONE);
        } else {
            mTvTotalSentence.setVisibility(View.VISIBLE);
            mTvTotalSentence.setText(record.sentenceTotal);
        }
        mTvTotalChat.setText(record.chatTotal);
        // One listener object is added per setData call and removed on its first callback on API
        // 16 and above, so the caps are computed once per call after layout.
        mIvMather.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removed first so the setMaxLines calls below, which trigger another layout, don't
            // call this listener again.
            if (DeviceCheck.isSdkAtLeast(16)) {
                mIvMather.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            int wordTitleHeight = mTvWordTitle.getMeasuredHeight();
            int sentenceTitleHeight = mTvSentenceTitle.getMeasuredHeight();
            int wordHeight = mTvWord.getMeasuredHeight();
            int sentenceHeight = mTvSentence.getMeasuredHeight();
            Paint.FontMetrics fontMetrics = mTvSentence.getPaint().getFontMetrics();
            // Ascent is negative, so this is the full glyph height. For example, ascent -30 and
            // descent 8 give 38px per line. The sentence paint is used for both blocks.
            float everyLineHeight =  fontMetrics.descent - fontMetrics.ascent; // 文字每行高度
            // A height of zero or less is taken as the word block being absent. The sentences then
            // get as many whole lines as their own measured height holds: 200px at 38px per line
            // gives 5.
            if (wordTitleHeight <= 0 || wordHeight <= 0) {
                // 没有词
                mTvSentence.setMaxLines((int) Math.floor(sentenceHeight / everyLineHeight));
            } else {
                if (sentenceTitleHeight <= 0 || sentenceHeight <= 0) {
                    // 没有句
                    mTvWord.setMaxLines((int) Math.floor(wordHeight / everyLineHeight));
                } else {
                    // Fixed 20dp plus 24dp of title spacing is subtracted along with the two
                    // measured title heights.
                    int titleHeight = DensityUtils2.dp2px(20) + DensityUtils2.dp2px(24);
                    int allHeight = mLayoutNewContent.getMeasuredHeight() - wordTitleHeight
                            - sentenceTitleHeight - titleHeight; // 减去标题的固定高度
                    // Integer math multiplies before dividing. With allHeight 700, words get 200px
                    // and sentences 500px, which at 38px per line become 5 and 13 lines.
                    int wordMaxHeight = allHeight * 2 / 7; // 词所占的高度
                    int sentenceMaxHeight = allHeight * 5 / 7; // 句子所占的高度
                    // The int cast truncates, so a partial line is never allowed.
                    mTvWord.setMaxLines((int) (wordMaxHeight / everyLineHeight));
                    mTvSentence.setMaxLines((int) (sentenceMaxHeight / everyLineHeight));
                }
            }
        }
    };

    /**
     * Sets the bitmap directly, replacing anything setAvatarUrl loaded.
     */
    public void setImageAvatar(Bitmap bitmap) {
        mIvStudentAvatar.setImageBitmap(bitmap);
    }

    /**
     * Multiplies each current size by 2 divided by scaledDensity. At scaledDensity 3, a 30px size
     * becomes 20px. Each call compounds on the previous result, so calling twice shrinks the text
     * twice.
     */
    public void setTextSize(int sizePite) {
        float scale = 2.0F / (float) AppInfoUtils.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        mTvTotalCourse.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTotalCourse.getTextSize() * scale);
        mTvCourseName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvCourseName.getTextSize() * scale);
        mTvWordTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvWordTitle.getTextSize() * scale);
        mTvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvWord.getTextSize() * scale);
        mTvSentenceTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSentenceTitle.getTextSize() * scale);
        mTvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSentence.getTextSize() * scale);
        mTvTotalWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTotalWord.getTextSize() * scale);
        mTvTotalSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTotalSentence.getTextSize() * scale);
        mTvTotalChat.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTotalChat.getTextSize() * scale);
    }

    /**
     * Every dimension is computed at the current density and multiplied by 2/density, so at
     * density 3 each value is two thirds of its pixel size. The casts require margin-capable
     * params on the avatar and the content views, and RelativeLayout params on the top and bottom
     * images.
     */
    public void setViewScale(int density) {
        float scale = 2.0F / (float) AppInfoUtils.getAppContext().getResources().getDisplayMetrics().density;
        MarginLayoutParams headParams = (MarginLayoutParams) mIvStudentAvatar.getLayoutParams();
        headParams.width = headParams.height = (int) (DensityUtils2.dp2px(59) * scale);
        //从设计稿标注尺寸减去状态栏高度
        headParams.topMargin = (int) ((DensityUtils2.dp2px(54) - ScreenHelper.getStatusBarHeight(AppInfoUtils.getAppContext())) * scale);
        mIvStudentAvatar.setLayoutParams(headParams);

        MarginLayoutParams totalParams = (MarginLayoutParams) mLayoutTotal.getLayoutParams();
        totalParams.topMargin = (int) (DensityUtils2.dp2px(40) * scale);
        mLayoutTotal.setLayoutParams(totalParams);

        ViewGroup.LayoutParams shareMatherParams = mIvMather.getLayoutParams();
        int matherWidth = DensityUtils2.dp2px(72);
        int matherHeight = DensityUtils2.dp2px(87);
        shareMatherParams.width = (int) (matherWidth * scale);
        shareMatherParams.height = (int) (matherHeight * scale);
        mIvMather.setLayoutParams(shareMatherParams);

        RelativeLayout.LayoutParams shareTopParams = (RelativeLayout.LayoutParams) mIvShareTop.getLayoutParams();
        // Width is a fixed 720px and is not scaled. Only the height of the top image follows
        // scale.
        shareTopParams.width = 720;
        shareTopParams.height = (int) (250 * scale);
        mIvShareTop.setLayoutParams(shareTopParams);

        RelativeLayout.LayoutParams shareBottomParams = (RelativeLayout.LayoutParams) mIvShareBottom.getLayoutParams();
        shareBottomParams.width = 720;
        shareBottomParams.height = (int) (151 * scale);
        // Pins the bottom image to the parent's bottom edge whatever the scaled heights above it
        // add up to.
        shareBottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mIvShareBottom.setLayoutParams(shareBottomParams);

        MarginLayoutParams courseContentParams = (MarginLayoutParams) mLayoutCourseContent.getLayoutParams();
        courseContentParams.leftMargin = (int) (DensityUtils2.dp2px(10) * scale);
        //从设计稿标注尺寸减去状态栏高度
        courseContentParams.topMargin = (int) ((DensityUtils2.dp2px(85) - ScreenHelper.getStatusBarHeight(AppInfoUtils.getAppContext())) * scale);
        courseContentParams.rightMargin = (int) (DensityUtils2.dp2px(10) * scale);
        courseContentParams.bottomMargin = (int) (DensityUtils2.dp2px(27) * scale);
        mLayoutCourseContent.setLayoutParams(courseContentParams);

        // The padding values are computed once and reused for both horizontal sides and both
        // vertical sides.
        int newPadding25 = (int) (DensityUtils2.dp2px(25) * scale);
        int newPadding12 = (int) (DensityUtils2.dp2px(12) * scale);
        mLayoutNewContent.setPadding(newPadding25, newPadding12, newPadding25, newPadding12);
        MarginLayoutParams newConterParams = (MarginLayoutParams) mLayoutNewContent.getLayoutParams();
        newConterParams.leftMargin = (int) (DensityUtils2.dp2px(22) * scale);
        newConterParams.rightMargin = (int) (DensityUtils2.dp2px(22) * scale);
        mLayoutNewContent.setLayoutParams(newConterParams);

        MarginLayoutParams triangleParams = (MarginLayoutParams) mTriangleView.getLayoutParams();
        triangleParams.width = (int) (DensityUtils2.dp2px(15) * scale);
        triangleParams.height = (int) (DensityUtils2.dp2px(15) * scale);
        triangleParams.leftMargin = (int) (DensityUtils2.dp2px(22) * scale);
        mTriangleView.setLayoutParams(triangleParams);
    }
}

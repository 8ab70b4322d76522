/*
 * Fills a post-detail header from a PostInfoBean: title, author avatar and name, a formatted post
 * time, a row of tag chips, a capped view count and a PostContentLayoutView for the body. setData
 * is the only data entry point and can be called again; each call that reaches postsInfo
 * overwrites every field and rebuilds the tag row. init registers this view as the content view's
 * audio listener. Play and seek events from the content view are then forwarded to the
 * PostDetailHeaderViewListener given to setListener, or dropped if none is set.
 */
package com.gardenor.community.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.community.R;
import com.gardenor.kid.biz.community.data.ContentBean;
import com.gardenor.kid.biz.community.data.PostInfoBean;
import com.gardenor.kid.biz.community.data.TagBean;
import com.gardenor.kid.biz.community.view.PostContentLayoutView;

import java.util.Calendar;
import java.util.List;

/**
 * 帖子详情头部view
 */
public class PostDetailHeaderView extends FrameLayout implements PostContentLayoutView.AudioPlayListener, View.OnClickListener {
    private TextView mPostTitleTV;
    private WebImageView mAuthorAvatarIV;
    private TextView mAuthorNameTV;
    private TextView mPostTimeTV;
    private LinearLayout mTagLL;
    private TextView mLookNumberTV;

    private PostContentLayoutView mPostContentView;
    /**
     * Display cap for the view count: any parsed count above it is shown as "99999+".
     */
    private static final int MAX_PV = 99999;
    /**
     * Receives forwarded audio events; while it is null, onAudioPlayToggle and onAudioSeek do
     * nothing.
     */
    private PostDetailHeaderViewListener listener;

    public PostDetailHeaderView(Context context) {
        super(context);
        init(context);
    }

    public PostDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Every constructor calls this. It inflates the layout with this view as the attached parent,
     * so the children exist for the findViewById calls below.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.post_detail_header_view, this, true);

        mPostTitleTV = findViewById(R.id.postTitle);
        mAuthorAvatarIV = findViewById(R.id.authorAvatar);
        mAuthorNameTV = findViewById(R.id.authorName);
        mPostTimeTV = findViewById(R.id.postTime);
        mTagLL = findViewById(R.id.tagLL);
        mLookNumberTV = findViewById(R.id.lookNumber);
        mPostContentView = findViewById(R.id.postContentView);
        // After this, audio callbacks from the post body reach onAudioPlayToggle and onAudioSeek,
        // even before any listener is set.
        mPostContentView.setListener(this);

    }

    /**
     * Does nothing when the bean or its postsInfo is null, so the previous contents stay on
     * screen. Null or empty text fields are shown as an empty string instead of passing null to
     * setText.
     */
    public void setData(PostInfoBean postInfoBean) {
        if (null != postInfoBean) {
            PostInfoBean.PostsInfo postsInfo = postInfoBean.postsInfo;
            if (null != postsInfo) {
                String title = postsInfo.title;
                mPostTitleTV.setText(TextUtils.isEmpty(title) ? "" : title);

                mAuthorAvatarIV.loadImage(postsInfo.avatar, R.drawable.tea);

                String userName = postsInfo.userName;
                mAuthorNameTV.setText(TextUtils.isEmpty(userName) ? "" : userName);

                String addTime = postInfoBean.postsInfo.addTime;
                mPostTimeTV.setText(TextUtils.isEmpty(addTime) ? "" : getTimeStr(addTime));

                buildTags(postsInfo.tags);

                String pageViews = postsInfo.pageViews;
                // Text that doesn't parse counts as 0, so only real numbers above the cap are
                // replaced. For example "123456" shows "99999+", "250" shows "250", and
                // unparseable text is shown as given.
                int i = ParseUtils.parseIntOr(pageViews, 0);
                mLookNumberTV.setText(i > MAX_PV ? "99999+" : pageViews);

                // The body view is hidden for a null or empty list, and setData is called only for
                // a non-empty one.
                List<ContentBean> content = postsInfo.content;
                if (null != content && content.size() > 0) {
                    mPostContentView.setVisibility(VISIBLE);
                    mPostContentView.setData(content);
                } else {
                    mPostContentView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Rebuilds the tag row from scratch on every call, so old chips never pile up; a null or empty
     * list hides the row. Null entries and entries with an empty name get no chip.
     */
    private void buildTags(List<TagBean> tags) {
        if (null != tags && tags.size() != 0) {
            mTagLL.setVisibility(VISIBLE);
            mTagLL.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                TagBean tagBean = tags.get(i);
                if (null != tagBean) {
                    String name = tagBean.name;
                    if (!TextUtils.isEmpty(name)) {
                        TextView tv = new TextView(getContext());
                        tv.setText(name);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        tv.setTextColor(Color.parseColor("#666666"));
                        tv.setBackgroundResource(R.drawable.tag_shape);
                        // Padding is converted from dp so chips look alike at any density: 4dp
                        // left and right, 2dp top and bottom.
                        int top = DensityUtils2.dp2px(2.0F);
                        int left = DensityUtils2.dp2px(4.0F);
                        tv.setPadding(left, top, left, top);

                        // Each chip except the one at the last list index gets a 10dp right margin
                        // for spacing. Because the test uses the list index, a skipped last entry
                        // leaves the chip before it with its margin. The last chip gets no params
                        // here, so addView gives it the LinearLayout defaults.
                        if (i != tags.size() - 1) {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.rightMargin = DensityUtils2.dp2px(10.0F);
                            tv.setLayoutParams(lp);
                        }

                        mTagLL.addView(tv);
                    }
                }
            }
        } else {
            mTagLL.setVisibility(GONE);
            mTagLL.removeAllViews();
        }
    }


    /**
     * Turns a Unix time in seconds into "yyyy-MM-dd HH:mm" in the device's default time zone,
     * zero-padding each field below 10. For example month 3, day 7, hour 9 and minute 5 give
     * "-03-07 09:05" after the year. Text that doesn't parse, and zero or negative values, give an
     * empty string.
     */
    public String getTimeStr(String seconds) {
        StringBuilder sb = new StringBuilder();
        long time = ParseUtils.parseLongOr(seconds, 0L);
        // Calendar works in milliseconds, so the seconds are scaled by 1000 first.
        time = time * 1000;
        if (time > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the +1 so January prints as 01.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            sb.append(year);
            sb.append("-");
            if (month >= 10) {
                sb.append(month);
            } else {
                sb.append("0");
                sb.append(month);
            }
            sb.append("-");
            if (day >= 10) {
                sb.append(day);
            } else {
                sb.append("0");
                sb.append(day);
            }

            sb.append(" ");
            if (hour >= 10) {
                sb.append(hour);
            } else {
                sb.append("0");
                sb.append(hour);
            }
            sb.append(":");

            if (minute >= 10) {
                sb.append(minute);
            } else {
                // Minute 0 is written as "00" directly; the else branch pads minutes 1 to 9 to two
                // digits.
                if (minute == 0) {
                    sb.append("00");
                } else {
                    sb.append("0");
                    sb.append(minute);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Only asks the content view to refresh its audio views; the title, tags and other fields are
     * left as they are.
     */
    public void notifyDataSetChanged() {
        mPostContentView.refreshAudioViews();
    }

    @Override
    public void onAudioPlayToggle(PostContentLayoutView.AudioPlayView audioPlayView, boolean isPause) {
        if (null != listener) {
            listener.onContentAudioClicked(audioPlayView, isPause);
        }
    }

    @Override
    public void onAudioSeek(PostContentLayoutView.AudioPlayView view) {
        if (null != listener) {
            listener.onContentAudioSeekTo(view);
        }
    }

    /**
     * Implemented by the host to handle audio controls in the post body and given through
     * setListener. Each method is called once per event forwarded from onAudioPlayToggle or
     * onAudioSeek.
     */
    public interface PostDetailHeaderViewListener {

        void onContentAudioClicked(PostContentLayoutView.AudioPlayView view, boolean isPause);

        void onContentAudioSeekTo(PostContentLayoutView.AudioPlayView view);
    }

    public void setListener(PostDetailHeaderViewListener listener) {
        this.listener = listener;
    }
}

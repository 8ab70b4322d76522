/*
 * Renders one comment row of a post: avatar, name, floor, relative time, a text line with an
 * optional @mention, and an audio bubble whose icon shows whether the clip is downloading, playing
 * or idle. initViews inflates the layout and wires the clicks once per instance. setData can then
 * be called many times as a row is reused, and it refills the children from a PostCommentModel.
 * Taps go to the ClickListener according to which child was hit. Playing state is decided by
 * comparing references with the shared CommunityState.playingModel.
 */
package com.gardenor.kid.biz.community.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.afast.imageloader.DisplayImageOptions;
import com.gardenor.afast.imageloader.ImageLoader;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.audio.CommunityState;
import com.gardenor.kid.biz.community.data.CommentListBean;

import java.util.Calendar;

public class PostCommentItemView extends FrameLayout implements View.OnClickListener {

    /**
     * Callbacks receive the row itself rather than the model, so the receiver reads the public
     * model field to learn which comment was hit.
     */
    public static interface ClickListener {
        void onItemClick(PostCommentItemView view);

        void onAudioClick(PostCommentItemView view);

        void onReplyClick(PostCommentItemView view);
    }

    private int maxBubbleWidth;
    private int minAudioWidth;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private TalkImageView avatarView;
    private TextView nameView, floorView, timeView, contentView;
    private TextView contentTextView;
    private TextView audioLengthView;
    private View audioLayout;
    private View lineView;
    private ImageView downloadingView;
    private ImageView audioImageView;
    private View replyView;

    /**
     * Assigned at the start of setData even when the argument is null, so it can stop pointing at
     * the comment the row still displays.
     */
    public CommentListBean.PostCommentModel model;
    private ClickListener clickListener;
    /**
     * Loaded once and reused for every start of the downloading spinner, and set to repeat
     * indefinitely in initViews.
     */
    private Animation audioAnimation;

    public PostCommentItemView(Context context) {
        super(context);
        initViews(context);
    }

    public PostCommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PostCommentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Only this constructor attaches a listener; with the other three, clickListener stays null
     * and onClick does nothing.
     */
    public PostCommentItemView(Context context, ClickListener listener) {
        super(context);
        initViews(context);
        this.clickListener = listener;
    }

    private void initViews(Context context) {
        imageLoader = ImageLoader.getInstance();
        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.tea).showImageOnLoading(R.drawable.tea)
                .showImageOnFail(R.drawable.tea).showCornerRadius(200).build();
        // Passing this with attachToRoot true adds the inflated children directly to this
        // FrameLayout, which is why the findViewById calls below are made on this view.
        LayoutInflater.from(context).inflate(R.layout.post_comment_item_view, this, true);
        maxBubbleWidth = DensityUtils.dip2px(150.0F);
        minAudioWidth = getResources().getDimensionPixelOffset(R.dimen.audio_view_post_min_width);

        audioAnimation = AnimationUtils.loadAnimation(context, R.anim.audio_download_anim);
        audioAnimation.setRepeatCount(Animation.INFINITE);

        avatarView = (TalkImageView) findViewById(R.id.replyAvatar);
        nameView = (TextView) findViewById(R.id.replyName);
        floorView = (TextView) findViewById(R.id.floorNumber);
        timeView = (TextView) findViewById(R.id.replyTime);
        contentView = (TextView) findViewById(R.id.replyContent);
        audioLayout = findViewById(R.id.yuYinRL);
        downloadingView = (ImageView) findViewById(R.id.downLoadingView);
        contentTextView = (TextView) findViewById(R.id.tv_content);
        audioImageView = (ImageView) findViewById(R.id.audioImage);
        audioLengthView = (TextView) findViewById(R.id.audioTimeLength);
        replyView = findViewById(R.id.replyView);
        lineView = findViewById(R.id.lineView);
        // There are three click targets, the audio bubble, the reply button and the whole row, and
        // onClick tells them apart by id.
        audioLayout.setOnClickListener(this);
        replyView.setOnClickListener(this);
        this.setOnClickListener(this);
    }

    public void setData(CommentListBean.PostCommentModel data) {
        this.model = data;
        // With no model or no content, the method returns before touching any child, so a reused
        // row keeps showing what the previous setData call put there.
        if (model == null || model.content == null) {
            return;
        }
        avatarView.setImageUri(model.avatar, R.drawable.tea);

        if (!TextUtils.isEmpty(model.userName)) {
            nameView.setText(model.userName);
        } else {
            nameView.setText("");
        }

        // A floor of 0 counts as unknown and is shown blank; for example, 3 becomes "3楼".
        if (model.floor != 0) {
            floorView.setText(model.floor + "楼");
        } else {
            floorView.setText("");
        }

        // addTime is in seconds, as formatTime expects; zero or a negative value leaves the time
        // blank.
        if (model.addTime > 0) {
            timeView.setText(formatTime(model.addTime));
        } else {
            timeView.setText("");
        }

        // 自己的评论隐藏回复
        if (!TextUtils.isEmpty(AppConfig.userId) && AppConfig.userId.equals(model.userId)) {
            replyView.setVisibility(View.GONE);
        } else {
            replyView.setVisibility(View.VISIBLE);
        }

        // 文字回复内容
        if (TextUtils.isEmpty(data.content.txt) && (data.at == null || TextUtils.isEmpty(data.at.userId))) {
            contentView.setVisibility(View.GONE);
        } else {
            StringBuilder builder = new StringBuilder();
            // The mention prefix needs both the target's id and name; with userName "X" and text
            // "hi" the line reads "@X,hi", and with an id but no name only the text is shown.
            if (data.at != null && !TextUtils.isEmpty(data.at.userId) && !TextUtils.isEmpty(data.at.userName)) {
                builder.append("@").append(data.at.userName).append(",");
            }
            if (data.content != null && !TextUtils.isEmpty(data.content.txt)) {
                builder.append(data.content.txt);
            }
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(builder.toString());
        }

        // 语音回复内容
        if (!TextUtils.isEmpty(data.content.audioUrl)) {
            audioLayout.setVisibility(View.VISIBLE);
            audioLengthView.setText(formatDuration(data.content.audioTime));

            // While downloading, the spinner is shown and the play icon is left as it was;
            // clearAnimation first makes the shared animation restart from its beginning.
            if (model.isAudioDownloading) {
                downloadingView.setVisibility(View.VISIBLE);
                downloadingView.clearAnimation();
                downloadingView.startAnimation(audioAnimation);
            } else {
                // This is a reference comparison: only the same model object stored as
                // playingModel counts as playing, not an equal copy.
                if (model == CommunityState.playingModel) {
                    setAudioPlaying(true);
                } else {
                    setAudioPlaying(false);
                }
                downloadingView.clearAnimation();
                // INVISIBLE keeps the spinner's layout space whenever the comment has audio; the
                // spinner becomes GONE only for rows without audio.
                downloadingView.setVisibility(View.INVISIBLE);
            }
        } else {
            audioLayout.setVisibility(View.GONE);
            downloadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a timestamp in seconds into a relative label; time * 1000L does the multiply in long
     * arithmetic, so large second values do not overflow int. For example, 5,400,000 ms ago falls
     * between hour and day, and 5,400,000 / 3,600,000 = 1 gives "1小时前". Anything under a minute,
     * including a future time whose difference is negative, gives "1分钟前". From 30 days on, the
     * calendar date is printed as year-month-day without zero padding, and 1 is added to
     * Calendar's zero-based month.
     */
    public static String formatTime(int time) {
        StringBuilder builder = new StringBuilder();

        Calendar calendar = Calendar.getInstance();
        long result = 0L;
        try {
            long current = System.currentTimeMillis();
            long mlSecond = time * 1000L;
            result = (current - mlSecond);
            calendar.setTimeInMillis(mlSecond);
        } catch (Exception e) {
        }

        long minute = 60 * 1000;
        long hour = 60 * minute;
        long day = 24 * hour;
        long month = 30 * day;

        if (result < minute) {
            builder.append("1分钟前");
        } else if (result < hour) {
            builder.append(result / minute).append("分钟前");
        } else if (result < day) {
            builder.append(result / hour).append("小时前");
        } else if (result < month) {
            builder.append(result / day).append("天前");
        } else {
            int year = calendar.get(Calendar.YEAR);
            int moth = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DATE);
            builder.append(year).append("-");
            builder.append(moth).append("-");
            builder.append(date);
        }

        return builder.toString();
    }

    /**
     * Turns seconds into a compact length label: 75 gives 1'15" and 45 gives 45", and the minutes
     * part is left out when it is zero.
     */
    private String formatDuration(int duration) {
        int min = duration / 60;
        int second = duration % 60;
        StringBuilder builder = new StringBuilder();
        if (min != 0) {
            builder.append(min).append("'");
        }
        builder.append(second).append("\"");
        return builder.toString();
    }

    /**
     * For playing, it swaps in the frame-animation background and starts it on the next pre-draw,
     * when the view is about to be drawn. The listener removes itself so the animation starts only
     * once, and returning true lets that draw go ahead. For stopped, it sets the static icon,
     * which replaces the animating drawable.
     */
    public void setAudioPlaying(boolean isPlaying) {
        if (isPlaying) {
            audioImageView.setBackgroundResource(R.drawable.bbs_audio_play_comment);
            final AnimationDrawable drawable = (AnimationDrawable) audioImageView.getBackground();
            audioImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    drawable.start();
                    audioImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        } else {
            audioImageView.setBackgroundResource(R.drawable.icon_audio_2);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the row height the same whether or not the divider shows.
     */
    public void setLineVisible(boolean visible) {
        if (visible) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every callback is guarded against a null listener; any id other than the bubble or reply
        // button is the row itself, because only those three have this view as their listener.
        if (v.getId() == R.id.yuYinRL) {
            if (clickListener != null) {
                clickListener.onAudioClick(this);
            }
        } else if (v.getId() == R.id.replyView) {
            if (clickListener != null) {
                clickListener.onReplyClick(this);
            }
        } else {
            if (clickListener != null) {
                clickListener.onItemClick(this);
            }
        }
    }
}

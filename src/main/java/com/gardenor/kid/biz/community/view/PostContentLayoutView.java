/*
 * Lays out a post body as a vertical column. setData walks a list of ContentBean items, maps each
 * type string to a text, audio or image row, and adds the views to an inner LinearLayout. Audio
 * rows are kept in audioViews and report play and seek requests to an AudioPlayListener. Once the
 * beans' pause, progress and downloading fields have been updated, refreshAudioViews makes each
 * audio row redraw from its bean. Images are sized against contentWidth, which is taken from the
 * screen width at construction; GIFs are fetched as bytes by GifDownloadTask and decoded when the
 * task calls back.
 */
package com.gardenor.kid.biz.community.view;

import com.gardenor.community.view.PostContentTextView;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.network.download.HttpDownloader;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.data.ContentBean;
import com.gardenor.kid.core.MainApplication;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PostContentLayoutView extends FrameLayout {

    /**
     * Holds the content rows; it is the only child this FrameLayout adds to itself.
     */
    private LinearLayout contentContainer;
	private AudioPlayListener listener;
	/**
	 * Applied as the bottom margin of each row in setData.
	 */
	private int itemSpacing = 0;


    private interface ContentType {
        int UNKNOWN_TYPE = -1;

        int TEXT_TYPE = 0;
        int AUDIO_TYPE = 1;
        int IMAGE_TYPE = 2;
    }
	/**
	 * 帖子内容类型
	 */
	public int getContentType(ContentBean bean) {
		// Any type other than the three matched strings yields -1, which no case in setData
		// handles, so such beans produce no row. GIF_TYPE is not one of these types; it is tested
		// as a suffix of an image's content.
		int contentType = -1;
        String type = bean.type;

		if (TextUtils.equals(TXT_TYPE, type)) {
			contentType = ContentType.TEXT_TYPE;
		} else if (TextUtils.equals(AUDIO_TYPE, type)) {
            contentType = ContentType.AUDIO_TYPE;
		} else if (TextUtils.equals(IMG_TYPE, type)) {
			contentType = ContentType.IMAGE_TYPE;
		}

		return contentType;
	}

	private ImageLoader imageLoader;
	private Animation loadingAnimation;
	private static final String TXT_TYPE = "txt";
	private static final String IMG_TYPE = "img";
	private static final String AUDIO_TYPE = "audio";
	private static final String GIF_TYPE = "gif";

	private int screenWidth;
	/* 帖子图片预览图片的最大宽 */
	private int contentWidth = 0;

	public PostContentLayoutView(Context context) {
		super(context);
		init(context);
	}

	public PostContentLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PostContentLayoutView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		imageLoader = ImageLoader.getInstance();
		loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.audio_download_anim);
		// A single Animation that repeats forever, shared by the download indicators of all audio
		// rows.
		loadingAnimation.setRepeatCount(Animation.INFINITE);

        contentContainer = new LinearLayout(context);
        LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(contentContainer, lps);

		// 屏幕宽度、帖子图片最大宽度
		screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
		// The padding here is what the superclass constructor applied from XML; later padding
		// changes do not update contentWidth.
		contentWidth = screenWidth - getPaddingLeft() - getPaddingRight();
	}

	public void setListener(AudioPlayListener listener) {
		this.listener = listener;
	}

    /**
     * 设置数据，每行放置一个内容，目前可支持文字、图片、语音
     */
    public void setData(List<ContentBean> contentBeans) {
		// A null list leaves the current rows in place; any other list replaces them.
		if (contentBeans != null) {
			contentContainer.removeAllViews();
			audioViews.clear();
			// Beans that are null or fail the per-type checks are removed from the caller's list
			// through the iterator, so the list must support removal and the caller sees it
			// trimmed. Beans of an unknown type stay in the list but get no view.
			for (Iterator<ContentBean> iterator = contentBeans.iterator(); iterator.hasNext(); ) {
				ContentBean contentBean = iterator.next();
				if (contentBean == null) {
					iterator.remove();
					continue;
				}

				View contentView = null;

				int contentType = getContentType(contentBean);
				switch (contentType) {
				case ContentType.TEXT_TYPE: {
					// Empty text rows are dropped. If inflation throws InflateException, the row
					// is skipped but the bean stays in the list.
					if (TextUtils.isEmpty(contentBean.content)) {
						iterator.remove();
						continue;
					}

					PostContentTextView textLayout = null;
					try {
						textLayout = (PostContentTextView) LayoutInflater.from(getContext()).inflate(
								R.layout.post_content_text_layout, contentContainer, false);
						textLayout.setText(contentBean);
					} catch (InflateException e) {
						e.printStackTrace();
					}
					contentView = textLayout;

					break;
				}
				case ContentType.AUDIO_TYPE: {
					// Audio with a zero length is dropped.
					if (contentBean.timeLen == 0) {
						iterator.remove();
						continue;
					}

					AudioPlayView audioPlayView = new AudioPlayView(getContext());
					contentView = audioPlayView;

					audioPlayView.setData(contentBean);

					// Tracked so that refreshAudioViews can update it; the list is cleared at the
					// start of each setData.
					audioViews.add(audioPlayView);
					break;
				}
				case ContentType.IMAGE_TYPE: {
					// Images with a zero weight or height are dropped, which also keeps the size
					// math in the image views from dividing by zero.
					if (contentBean.weight == 0 || contentBean.height == 0) {
						iterator.remove();
						continue;
					}

                    // A content string ending in "gif" goes to the GIF view; anything else goes to
                    // the plain image view and the image loader.
                    if (contentBean.content != null && contentBean.content.endsWith(GIF_TYPE)) {
                        contentView = new PostContentGifImageView(getContext());
                        ((PostContentGifImageView)contentView).bindGif(contentBean);
                    } else {
                        contentView = new PostContentNormalImageView(getContext());
                        ((PostContentNormalImageView)contentView).bindBean(contentBean);
                    }
                    break;
				}
				}
				if (contentView == null)
					continue;

				// Each row built above already holds LinearLayout params, so this cast holds and
				// the spacing can be set on them.
				LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) contentView.getLayoutParams();
				if (lps != null) {
                    lps.bottomMargin = itemSpacing;
                    contentView.setLayoutParams(lps);
                }
                contentContainer.addView(contentView);
			}
		}
	}

	/** 语音播放控件 */
	private ArrayList<AudioPlayView> audioViews = new ArrayList<AudioPlayView>();

	/**
	 * Call after changing any bean's pause, progress or downloading state so the audio rows show
	 * it.
	 */
	public void refreshAudioViews() {
		int viewNum = audioViews.size();
		for (int i = 0; i < viewNum; i++) {
			AudioPlayView audioPlayView = audioViews.get(i);
			audioPlayView.refresh();
		}
	}

    /**
     * Builds new options on each call, showing a flat grey color while the image is empty, loading
     * or failed.
     */
    private DisplayImageOptions getImageOption() {
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.color.color_ececec)
				.showImageOnLoading(R.color.color_ececec)
				.showImageOnFail(R.color.color_ececec)
				.build();
	}

    public interface AudioPlayListener {
        /**
         * toPlay is the bean's pause flag at the moment of the tap.
         */
        void onAudioPlayToggle(AudioPlayView audioView, boolean toPlay);

        void onAudioSeek(AudioPlayView audioView);
    }

	/**
	 * An inner, non-static class: it reads the outer view's listener and shared loadingAnimation,
	 * and keeps its playback state on its ContentBean.
	 */
	public class AudioPlayView extends FrameLayout implements OnClickListener {
		public ContentBean contentBean;
        private ImageView playPauseView;
        private SeekBar seekBar;

		private TextView timeView;
		private ImageView downloadingView;

		public AudioPlayView(Context context) {
			super(context);
			initView(context);
		}

		public AudioPlayView(Context context, AttributeSet attrs) {
			super(context, attrs);
			initView(context);
		}

		public AudioPlayView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			initView(context);
		}

		private void initView(Context context) {
            LayoutInflater.from(context).inflate(R.layout.audio_play_view, this, true);
            playPauseView = (ImageView) findViewById(R.id.playPause);
			downloadingView = (ImageView) findViewById(R.id.downLoadingView);
			seekBar = (SeekBar) findViewById(R.id.seekBar);
			timeView = (TextView) findViewById(R.id.audioTime);

			// Full width and wrap height, set as LinearLayout params so setData can add the bottom
			// margin.
			setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

			playPauseView.setOnClickListener(this);
			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Only user drags are handled. The bean's progress is updated, and the
					// listener is told to seek only while the bean is not paused; setProgress
					// calls from refresh are not reported.
					if (fromUser) {
                        contentBean.currentProgress = progress;
						if (!contentBean.pause && listener != null) {
							listener.onAudioSeek(AudioPlayView.this);
						}
					}
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
		}

		public void setData(final ContentBean audioContentBean) {
            contentBean = audioContentBean;
            if (audioContentBean == null) return;
            // The seek bar's range equals timeLen, so its progress uses timeLen's units.
            seekBar.setMax(contentBean.timeLen);
			timeView.setText(formatDuration(contentBean.timeLen));
		}

		public void setDownloading(boolean loading) {
			// The visibility checks make repeated calls with the same value do nothing, so refresh
			// does not restart the spinning animation each time.
			if (loading && downloadingView.getVisibility() != View.VISIBLE) {
				playPauseView.setVisibility(View.GONE);
				downloadingView.setVisibility(View.VISIBLE);
				downloadingView.clearAnimation();
				downloadingView.startAnimation(loadingAnimation);
			}
			if (!loading && downloadingView.getVisibility() == View.VISIBLE) {
				playPauseView.setVisibility(View.VISIBLE);
				downloadingView.clearAnimation();
				downloadingView.setVisibility(View.GONE);
			}
		}

		private String formatDuration(int duration) {
			StringBuilder sb = new StringBuilder();
			// Treats duration as seconds: 75 gives 1'15" and 45 gives 45", leaving out the minute
			// part when it is zero.
			int minutes = duration / 60;
			int sec = duration % 60;
			if (minutes != 0) {
				sb.append(minutes).append("'");
			}
			sb.append(sec).append("\"");
			return sb.toString();
		}

		/**
		 * Redraws entirely from the bean: the downloading indicator, the play or stop icon, and
		 * the seek position, which is set only when it differs.
		 */
		public void refresh() {
			setDownloading(contentBean.isAudioDownloading);
			if (contentBean.pause) {
                playPauseView.setImageResource(R.drawable.conversation_play_whole_start);
			}
			if (!contentBean.pause) {
                playPauseView.setImageResource(R.drawable.conversation_play_whole_stop);
			}
			if (contentBean.currentProgress != seekBar.getProgress()) {
				seekBar.setProgress(contentBean.currentProgress);
			}
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.playPause) {
				// A row without content or with a non-positive length shows a toast instead of
				// reaching the listener.
				if (contentBean == null || TextUtils.isEmpty(contentBean.content) || contentBean.timeLen <= 0) {
					PromptManager.showToast(getContext(), "声音下载失败，请刷新帖子");
					return;
				}

				if (listener != null) {
					if (contentBean.pause) {
						MobclickAgent.onEvent(MainApplication.inst(), "Forumdetail", "播放帖子声音");
					}
					// The current pause flag is passed as toPlay, so a paused item asks to start.
					// The analytics event fires only when pause is true.
					listener.onAudioPlayToggle(this, contentBean.pause);
				}
			}
		}

	}

	/**
	 * Plain image row; each bind goes through setSize, which replaces the layout params with
	 * LinearLayout ones and an 18dp top margin.
	 */
	private class PostContentNormalImageView extends AppCompatImageView {

        public PostContentNormalImageView(Context context) {
            super(context);
        }

        public PostContentNormalImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PostContentNormalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public void bindBean(ContentBean bean) {
            if (bean == null || TextUtils.isEmpty(bean.content)) {
                setImageResource(R.drawable.openclass_loadfail);
                setSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 18);
            } else {
                int bpw = bean.weight;
                int bph = bean.height;

                if (bpw != 0 && bph != 0) {
                    int viewHeight = 0;
                    // Wider than contentWidth: scaled down keeping the aspect ratio, so
                    // contentWidth 1000 and a 2000 by 800 image give 1000 by 400.
                    if (bpw > contentWidth) {
                        viewHeight = (int) (bph * contentWidth * 1.0f / bpw);
                        setSize(contentWidth, viewHeight, 18);
                    } else {
                        // 图片宽度不大于内容宽度时拉伸
                        viewHeight = (int) (bph * (contentWidth * 1.0f / bpw));
                        // Example: a 500 by 300 image in a 1000-wide column becomes 1000 by 600,
                        // and FIT_XY fills that box.
                        setSize(contentWidth, viewHeight, 18);
                        setScaleType(ScaleType.FIT_XY);
                    }
                } else {
                    setSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 18);
                }

                imageLoader.displayImage(bean.content, this, getImageOption());
            }
        }

        private void setSize(int w, int h, int topMargin) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            lp.topMargin = DensityUtil.dp(topMargin);
            setLayoutParams(lp);
        }
    }

    /**
     * GIF row: sized when bound, then filled asynchronously when GifDownloadTask calls back
     * onPostExecute with task id 1001.
     */
    private class PostContentGifImageView extends GifImageView implements BaseAsyncTask.TaskCallback {

        public PostContentGifImageView(Context context) {
            super(context);
        }

        public PostContentGifImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PostContentGifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * The host context must be an Activity, since it is cast when the download starts and
         * again in the callback.
         */
        public void bindGif(ContentBean bean) {
            if (bean == null || TextUtils.isEmpty(bean.content)) {
                setImageResource(R.drawable.openclass_loadfail);
                setSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 18);
            } else {
                int bpw = bean.weight;
                int bph = bean.height;

                // Scaled down only when wider than contentWidth; narrower GIFs keep wrap-content
                // size, unlike plain images, which are stretched.
                if (bpw > contentWidth) {
                    int viewHeight = 0;
                    viewHeight = (int) (bph * contentWidth * 1.0f / bpw);
                    setSize(contentWidth, viewHeight, 18);
                } else {
                    setSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 18);
                }
                // 加载gif帖子图片
                new GifDownloadTask((Activity) getContext(), this, 1001, bean.content).execute();
            }
        }

        private void setSize(int w, int h, int topMargin) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            lp.topMargin = DensityUtil.dp(topMargin);
            setLayoutParams(lp);
        }

        @Override
        public void onPostExecute(Object result, int id) {
            // Nothing is updated once the host Activity is finishing.
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
            if (id == 1001) {
                // gif网络图片
                if (result == null) {
                    // A null download result shows the load-fail image.
                    setImageResource(R.drawable.openclass_loadfail);
                    return;
                }
                try {
                    byte[] byteArray = (byte[]) result;
                    // If the bytes cannot be decoded, the exception is caught and the view shows
                    // the load-fail image.
                    GifDrawable gifFromBytes = new GifDrawable(byteArray);
                    setImageDrawable(gifFromBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                    setImageResource(R.drawable.openclass_loadfail);
                }
            }
        }
    }

    /**
     * Downloads a URL into memory in the background, passing the Activity, callback and task id to
     * BaseAsyncTask.
     */
    public static class GifDownloadTask extends BaseAsyncTask<Void, Void, byte[]> {
        private String url;

        public GifDownloadTask(Activity activity, BaseAsyncTask.TaskCallback taskCallback, int taskId, String url) {
            super(activity, taskCallback, taskId);
            this.url = url;
        }

        @Override
        protected byte[] doInBackground(Void... params) {
            ByteArrayOutputStream baos = HttpDownloader.downloadStream(url);
            // Returns the bytes only when the download produced a non-empty buffer, otherwise
            // null, which the GIF view shows as a load failure; the finally block closes the
            // stream in both cases.
            if (baos != null) {
                try {
                    byte[] byteArray = baos.toByteArray();
                    if (byteArray != null && byteArray.length > 0) {
                        return byteArray;
                    }
                } finally {
                    if (baos != null) {
                        try {
                            baos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(byte[] result, Activity activity, boolean download) {
            // Passes the result on to the base class.
            super.onPostExecute(result, activity, download);

        }

    }
}

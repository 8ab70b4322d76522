/*
 * Builds a fragment screen with a title bar on top of the no-title base. initBaseView finds the
 * left, title and right views in the base layout, and the initTitle and initForMain overloads fill
 * them with text, drawables or resources. The right slot can instead show a remote picture:
 * setGifOrImg reads the shared ImageCache and, on a miss, starts DownDataTask, whose result
 * showPic displays before it is cached. Once a picture URL is stored in mUrl, clicks on the right
 * slot open the link set by setAdExtendBean and log an analytics event instead of calling
 * onTopRightClicked.
 */
package com.gardenor.kid.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.AnyRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.cache.ImageCache;
import com.gardenor.common.utils.BitmapUtils;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.AdExtendBean;
import com.gardenor.kid.bean.OperationImgBean;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.AdNavigator;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.UrlUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 自带有Title栏场景下的BaseFragment
 */
public class AbsBaseFragment extends AbsNoTitleBaseFragment implements View.OnClickListener {

	/** 是否显示标题栏 */
	private boolean mShowTitle = true;

	private View mTitleLayout;

	private TextView mTvLeft;

	private ImageView mIvLeft;
	private ImageView mIvRight;

	private TextView mTvRight;

	private TextView mTvTitle;

	private View mLeft;

	private View mRight;

	private ImageCache mCache;

	/**
	 * Becomes non-empty once setGifOrImg receives a URL; from then on onClick treats the right
	 * slot as the picture link rather than the onTopRightClicked hook.
	 */
	private String mUrl;
	private GifImageView mGifView;

	/**
	 * Created lazily by setAdExtendBean and reused afterwards; while null, clicking the picture
	 * only records the analytics event.
	 */
	private AdExtendBean mAdExtendBean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate already runs initBaseView, so mCache is still null while the views are
		// looked up; it is needed only once a picture URL is set.
		super.onCreate(savedInstanceState);
		mCache = ImageCache.getInstance(MainApplication.inst());
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_base;
	}

	protected void initBaseView() {
		super.initBaseView();
		mTitleLayout = mBaseView.findViewById(R.id.def_title);
		mLeft = mBaseView.findViewById(R.id.left);
		mRight = mBaseView.findViewById(R.id.right);
		mTvLeft = (TextView) mBaseView.findViewById(R.id.tv_left);
		mIvLeft = (ImageView) mBaseView.findViewById(R.id.iv_left);
		mIvRight = (ImageView) mBaseView.findViewById(R.id.iv_right);
		mTvRight = (TextView) mBaseView.findViewById(R.id.tv_right);
		mTvTitle = (TextView) mBaseView.findViewById(R.id.tv_title);
		mGifView = (GifImageView) mBaseView.findViewById(R.id.gif_view);
		mLeft.setOnClickListener(this);
		mRight.setOnClickListener(this);
		// Applies any value that setShowTitle stored before the title view existed.
		setShowTitle(mShowTitle);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mActivity = null;
	}

	public TextView getTopLeftView() {
		return mTvLeft;
	}

	public TextView getTopRightView() {
		return mTvRight;
	}

	protected void onTopLeftClicked() {

	}

	protected void onTopRightClicked() {

	}

	/**
	 * The left slot always calls onTopLeftClicked. The right slot calls onTopRightClicked only
	 * while no picture URL is set; otherwise it navigates and records the "SpecialActivity" event.
	 * Any other id, such as the network error view, goes to the base class.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left) {
			onTopLeftClicked();

		} else if (id == R.id.right) {
			if (TextUtils.isEmpty(mUrl))
				onTopRightClicked();
			else {
				onOpPicClick();
				MobclickAgent.onEvent(getContext(), "SpecialActivity","用户点击特殊活动");
			}
		} else
			super.onClick(v);
	}

	/**
	 * 初始化标题栏,左边为图片，标题为文字，右边为空的
	 * 
	 * @param topLeft
	 *            左边的图片
	 * @param title
	 *            title的文字
	 */
	protected void initTitle(Drawable topLeft, String title) {
		setTopLeftDrawable(topLeft);
		setTitle(title);
	}

	/**
	 * 初始化标题栏，左边为文字，标题为文字，右边也是文字的
	 * 
	 * @param topleft
	 *            标题栏左边的文字
	 * @param title
	 *            标题栏中间文字
	 * @param topRight
	 *            标题栏右边文字
	 */
	protected void initTitle(String topleft, String title, String topRight) {
		setTopLeftText(topleft);
		setTitle(title);
		setTopRightText(topRight);
	}

	/**
	 * 初始化标题栏，左边为图片，标题为文字，右边为文字
	 * 
	 * @param topLeft
	 *            左边上面的图片
	 * @param title
	 *            标题栏中间文字
	 * @param topRight
	 *            标题栏右边文字
	 */
	protected void initTitle(Drawable topLeft, String title, String topRight) {
		setTopLeftDrawable(topLeft);
		setTitle(title);
		setTopRightText(topRight);
	}

	/**
	 * 初始化标题栏，标题为文字，右边为图片
	 * 
	 * @param title
	 *            标题栏中间文字
	 * @param right
	 *            右边上面的图片
	 */
	protected void initTitle(String title, Drawable right) {
		setTitle(title);
		setTopRightDrawable(right);
	}

	/**
	 * 初始化标题栏，左边为图片，标题为文字，右边为图片
	 * 
	 * @param left
	 *            标题栏左边的图片
	 * @param title
	 *            标题栏中间部分的文字
	 * @param right
	 *            标题栏右边部分的图片
	 */
	protected void initTitle(Drawable left, String title, Drawable right) {
		setTopLeftDrawable(left);
		setTitle(title);
		setTopRightDrawable(right);
	}

	protected void initForMain(@AnyRes int left, String title,
			@AnyRes int right) {
		// Zero means no left item. For a non-zero id, the resource type name picks the widget: a
		// drawable id shows mIvLeft, and a string id fills mTvLeft in 14sp grey. Other types are
		// ignored, and an id that does not exist makes getResourceTypeName throw.
		if (left != 0) {
			String type = getResources().getResourceTypeName(left);
			if (TextUtils.equals(type, "drawable")) {
				mIvLeft.setVisibility(View.VISIBLE);
				mIvLeft.setImageResource(left);
			} else if (TextUtils.equals(type, "string")) {
				mTvLeft.setText(getString(left));
				mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				mTvLeft.setTextColor(ContextCompat.getColor(mActivity,
						R.color.color_666666));
			}
		}
		mTvTitle.setText(title);

		if (right != 0) {
			String type = getResources().getResourceTypeName(right);
			if (TextUtils.equals(type, "drawable")) {
				mIvRight.setVisibility(View.VISIBLE);
				mIvRight.setImageResource(right);
			} else if (TextUtils.equals(type, "string")) {
				// Unlike the left side, right-hand text keeps its layout styling, and mTvRight's
				// visibility is not changed.
				mTvRight.setText(getString(right));
			}
		}
		mTitleLayout.setBackgroundResource(R.color.white);
	}

	protected void initForMain(@AnyRes int left, String title,
			String rightImgUrl) {
		if (left != 0) {
			String type = getResources().getResourceTypeName(left);
			if (TextUtils.equals(type, "drawable")) {
				mIvLeft.setVisibility(View.VISIBLE);
				mIvLeft.setImageResource(left);
			} else if (TextUtils.equals(type, "string")) {
				mTvLeft.setText(getString(left));
				mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				mTvLeft.setTextColor(ContextCompat.getColor(mActivity,
						R.color.color_666666));
			}
		}
		mTvTitle.setText(title);
		// An empty URL leaves the right slot untouched and mUrl unchanged, so the right click
		// still reaches onTopRightClicked.
		if (!TextUtils.isEmpty(rightImgUrl)) {
			mRight.setPadding(DensityUtils.dpToPx(10), 0, 0, 0);
			setGifOrImg(rightImgUrl);
		}
		mTitleLayout.setBackgroundResource(R.color.white);
	}

	/**
	 * 初始化标题栏，左右两边可设置文字和图片，中间为文字
	 * 
	 * @param topleft
	 *            标题栏左边文字
	 * @param topLeft
	 *            标题栏左边图片
	 * @param title
	 *            标题栏中间文字
	 * @param topRight
	 *            标题栏右边文字
	 * @param rihtTop
	 *            标题栏右边图片
	 */
	protected void initTitle(String topleft, Drawable topLeft, String title,
			String topRight, Drawable rihtTop) {
		setTopLeftText(topleft);
		setTopLeftDrawable(topLeft);
		setTitle(title);
		setTopRightText(topRight);
		setTopRightDrawable(rihtTop);
	}

	protected void setShowTitle(boolean showTitle) {
		mShowTitle = showTitle;
		if (mTitleLayout != null)
			mTitleLayout.setVisibility(showTitle ? View.VISIBLE : View.GONE);

	}

	private void setTopLeftText(String topLeft) {
		if (topLeft != null)
			mTvLeft.setText(topLeft);
	}

	private void setTopLeftDrawable(Drawable topLeft) {
		// The instanceof test also rejects null. The drawable becomes the background of the left
		// text view, not the image in mIvLeft.
		if (topLeft instanceof Drawable) {
			mTvLeft.setBackgroundDrawable((Drawable) topLeft);
		}
	}

	protected void setTitle(String title) {
		// A null title leaves the current text and color unchanged.
		if (title != null) {
			mTvTitle.setTextColor(0xff1e1e1e);
			mTvTitle.setText(title);
		}
	}

	private void setTopRightText(String topRight) {
		if (topRight != null)
			mTvRight.setText(topRight);
	}

	private void setTopRightDrawable(Drawable right) {
		if (right instanceof Drawable)
			mTvRight.setBackgroundDrawable((Drawable) right);
	}

	public View getTitleLayout() {
		return mTitleLayout;
	}

	private void setGifOrImg(String url) {
		if (!TextUtils.isEmpty(url)) {
			mUrl = url;
			// A cache hit shows the picture synchronously. A miss downloads it in the background
			// with request code 1001 and no callback, and the task shows and caches the bytes when
			// it finishes.
			byte[] data = mCache.get(url);
			if (data != null) {
				showPic(data, url);
			} else {
				DownDataTask task = new DownDataTask(this, null,
						1001, url);
				task.execute();
			}
		}
	}

	protected void setRightImgUrl(String url) {
		// All three right-hand views are hidden first, so only the one showPic picks for the new
		// picture becomes visible; with an empty URL they all stay hidden.
		mTvRight.setVisibility(View.GONE);
		mIvRight.setVisibility(View.GONE);
		mGifView.setVisibility(View.GONE);
		mRight.setPadding(DensityUtils.dpToPx(10), 0, 0, 0);
		setGifOrImg(url);
	}

	/**
	 * Static and holding the fragment only through a WeakReference, so a slow download does not
	 * keep a closed fragment alive; if the fragment is gone, its result is dropped.
	 */
	public static class DownDataTask extends
			BaseAsyncTask<Void, Void, byte[]> {

		private String url;
		private WeakReference<Fragment> fragmentRef;

		public DownDataTask(Fragment fragment,
				BaseAsyncTask.TaskCallback callback, int what, String url) {
			super(fragment.getActivity(), callback, what);
			this.url = url;
			fragmentRef = new WeakReference<Fragment>(fragment);
		}

		@Override
		protected byte[] doInBackground(Void... params) {
			// Returns null when the download fails or yields zero bytes, so onPostExecute skips
			// both display and caching. The stream is closed whenever one was obtained.
			final ByteArrayOutputStream baos = UrlUtils.download(url);
			if (baos != null) {
				try {
					final byte[] data = baos.toByteArray();
					if (data != null && data.length > 0)
						return data;
				} finally {
					if (baos != null)
						try {
							baos.close();
						} catch (final IOException e) {
							e.printStackTrace();
						}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(byte[] result, Activity activity,
				boolean hasError) {
			super.onPostExecute(result, activity, hasError);
			if (result == null || TextUtils.isEmpty(url))
				return;
			Fragment sender = fragmentRef.get();
			if (sender == null || !(sender instanceof AbsBaseFragment))
				return;
			AbsBaseFragment baseFragment = (AbsBaseFragment) sender;
			// Bytes are cached only while the fragment is still reachable; after that, setGifOrImg
			// for the same URL reads them from mCache instead of downloading.
			baseFragment.showPic(result, url);
			baseFragment.mCache.put(url, result);
		}

	}

	private void showPic(byte[] data, String url) {
		if (data == null || data.length == 0 || TextUtils.isEmpty(url))
			return;
		// The branch depends only on the URL suffix: a URL ending in "gif" is decoded as an
		// animated GifDrawable, and any other, such as one ending in "png", as a Bitmap. Either
		// view gets a fixed size of 80 by 44 dp, and the casts require its parent to be a
		// LinearLayout.
		if (url.endsWith("gif")) {
			mGifView.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mGifView.getLayoutParams();
			params.width = DensityUtils.dpToPx(80);
			params.height = DensityUtils.dpToPx(44);
			mGifView.setLayoutParams(params);
			GifDrawable gif = null;
			try {
				gif = new GifDrawable(new BufferedInputStream(
						new ByteArrayInputStream(data)));
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (gif != null)
				mGifView.setImageDrawable(gif);
		} else {
			Bitmap bitmap = BitmapUtils.decode(data, null);
			// mIvRight is revealed only when decoding succeeds, but its size is set either way.
			if (bitmap != null) {
				mIvRight.setVisibility(View.VISIBLE);
				mIvRight.setImageBitmap(bitmap);
			}

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvRight.getLayoutParams();
			params.width = DensityUtils.dpToPx(80);
			params.height = DensityUtils.dpToPx(44);
			mIvRight.setLayoutParams(params);
		}
	}

	private void onOpPicClick() {
		if (mAdExtendBean != null) {
			AdNavigator.navigate(getContext(), mAdExtendBean);
		}
	}

	protected void setAdExtendBean(OperationImgBean data) {
		// One bean is reused, and each call overwrites only link and title; data must not be null.
		if (mAdExtendBean == null)
			mAdExtendBean = new AdExtendBean();
		mAdExtendBean.link = data.link;
		mAdExtendBean.title = data.title;
	}
}

/*
 * ViewPager adapter that shows each PDF page as a rendered bitmap drawn under that page's shapes.
 * instantiateItem takes or inflates a page view, sizes it from the PDF and screen dimensions, and
 * either shows the cached bitmap or starts a RenderTask. onPostExecute stores the finished bitmap
 * and attaches it to the child whose tag matches the page index. destroyItem and recycleAll
 * recycle bitmaps and cancel tasks through a shared flag, with the page-indexed bitmaps and
 * renderTasks arrays as the state all these steps share.
 */
package com.gardenor.baseclass.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.pdfcore.PdfDocument;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.PdfViewSlider;
import com.gardenor.basiclib.pdfcore.shape.PageDrawable;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.widget.wheel.ScrollViewExtend;

import baseconfig.R2;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class PdfPagerAdapter extends PagerAdapter implements BaseAsyncTask.Callback2 {

	private static final float RATIO_THRESHOLD = 0.05f; //屏幕与页面的宽高比之差超过这个值才用slider

	private Bitmap[] bitmaps;

	private Activity activity;

	private List<ViewGroup> recycledViews;

	// 页面显示尺寸
	private int pageWidth = -1;

	private int pageHeight = -1;

	//渲染的Bitmap size
	private int renderWidth = -1;
	private int renderHeight = -1;

	/*存储屏幕尺寸*/
	private int mScreenWidth = -1;
	private int mScreenHeight = -1;

	/*存储pdf文件原始尺寸*/
	private int pdfWidth = -1;
	private int pdfHeight = -1;

	private PdfDocument pdfDocument = PdfDocument.getInstance();

	// 是否开启滚动手势,如果没开启，就显示滚动条
	private boolean scrollEnabled = true;

	// 页面模式,0表示单页面，1表示双页模式
	private int layoutMode = 0;

	private PdfViewSlider.OnProgressListener sliderListener = null;

	/**
	 * Renders one page and returns {bitmap or null, pageIndex, this}; the adapter sets pageIndex
	 * and the render size before calling execute.
	 */
	private static class RenderTask extends BaseAsyncTask<Void, Void, Object[]> {

		public RenderTask(PdfDocument pdfDocument, BaseAsyncTask.Callback2 listener, int requestCode) {
			super(null, listener, requestCode);
			this.pdfDocument = pdfDocument;
		}

		PdfDocument pdfDocument;

		/**
		 * Written by destroyItem and recycleAll and read inside doInBackground; volatile makes
		 * that write visible to the thread running the render.
		 */
		volatile boolean cancelled = false;

		int pageIndex;

		Bitmap bitmap;

		int renderWidth;

		int renderHeight;

		@Override
		protected Object[] doInBackground(Void... voids) {
			try {
				// Cancellation is checked before allocation, after it and after rendering,
				// recycling any bitmap already made, so a cancelled task hands back null instead
				// of a live bitmap.
				if (cancelled) {
					return new Object[]{null, pageIndex, this};
				}
				bitmap = Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.RGB_565);//申请内存

				if (cancelled) {
					if (bitmap != null) {
						bitmap.recycle();
					}
					return new Object[]{null, pageIndex, this};
				}
				pdfDocument.renderPage(pageIndex, bitmap, renderWidth, renderHeight, 0, 0, renderWidth, renderHeight);
				if (cancelled) {
					if (bitmap != null) {
						bitmap.recycle();
					}
					return new Object[]{null, pageIndex, this};
				}
				return new Object[]{bitmap, pageIndex, this};
			} catch (OutOfMemoryError | Exception e) {
				e.printStackTrace();
				if (bitmap != null) {
					bitmap.recycle();
				}
				return new Object[]{null, pageIndex, this};
			}
		}
	}

	private RenderTask[] renderTasks;

	private ShapeManager pageShapeProvider;

	private int offscreenLimit;

	private View.OnClickListener clickListener;

	private ViewPager viewPager;

	private static final int RENDER_REQUEST = 1001;

	public int getPageHeight() {
		return pageHeight;
	}

	public int getPageWidth() {
		return pageWidth;
	}

	public PdfPagerAdapter(Activity activity, ViewPager viewPager, int pdfWidth, int pdfHeight, int pageCount,
			ShapeManager pageShapeProvider) {
		this(activity, viewPager, pdfWidth, pdfHeight, pageCount, pageShapeProvider, -1, -1);
	}

	public PdfPagerAdapter(Activity activity, ViewPager viewPager, int pdfWidth, int pdfHeight, int pageCount,
			ShapeManager pageShapeProvider, int screenWidth, int screenHeight) {
		this.pageShapeProvider = pageShapeProvider;
		bitmaps = new Bitmap[pageCount];
		recycledViews = new LinkedList<ViewGroup>();
		renderTasks = new RenderTask[pageCount];
		Arrays.fill(renderTasks, null);
		this.activity = activity;
		this.pdfWidth = pdfWidth;
		this.pageCount = pageCount;
		this.pdfHeight = pdfHeight;
		offscreenLimit = viewPager.getOffscreenPageLimit();
		this.viewPager = viewPager;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		screenWidth = screenWidth > 0 ? screenWidth : dm.widthPixels;
		screenHeight = screenHeight > 0 ? screenHeight : dm.heightPixels;
		mScreenWidth = screenWidth;
		mScreenHeight = screenHeight;
	}

	private int pageCount;

	/**
	 * Caps the render width at 0.6 of the screen width in single-page mode and 0.75 otherwise,
	 * keeping the aspect ratio. On a 1920-wide screen, a 1920x1440 page renders at 1152x864.
	 */
	private void computeRenderSize(int pageWidth, int pageHeight, int screenWidth, int screenHeight) {
		//render有最大宽度限制，按屏幕宽度的比例计算
		int maxWidth = (int) (screenWidth * (isSinglePage() ? 0.6f : 0.75f));
		if (maxWidth >= pageWidth) {
			renderWidth = pageWidth;
			renderHeight = pageHeight;
		} else {
			renderWidth = maxWidth;
			renderHeight = (int) (pageHeight * 1.0f / pageWidth * maxWidth);
		}
	}

	private void setupSlider(View pageView) {
		float screenRatio = mScreenWidth * 1.0f / mScreenHeight;
		float pageRatio = pageWidth * 1.0f / pageHeight;
		// Captured when the slider is set up. For a 1920x1080 screen and a 1920x1440 page the
		// ratios differ by about 0.44, so the slider appears and scrollRange is 360.
		final int scrollRange = pageHeight - mScreenHeight;
		if (screenRatio - pageRatio > RATIO_THRESHOLD) { // 宽高比之差大于阈值，就开启slider
			final PdfViewSlider pdfViewSlider = (PdfViewSlider) pageView.findViewById(R2.id.pdf_slider);
			final ScrollViewExtend scrollView = (ScrollViewExtend) pageView.findViewById(R2.id.scroll);
			pdfViewSlider.setVisibility(View.VISIBLE);
			pdfViewSlider.setProgressListener(new PdfViewSlider.OnProgressListener() {

				@Override
				public void onProgress(int process, int max) {
					// Maps slider progress linearly to a vertical offset: progress 50 of 100 with
					// a range of 360 scrolls to 180.
					int value = (int) (process * 1.0f / max * scrollRange);
					scrollView.scrollTo(0, value);
					if (sliderListener != null) {
						sliderListener.onProgress(process, max);
					}
				}
			});
		}
	}

	public boolean isSinglePage() {
		return layoutMode == 0;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ViewGroup view = (ViewGroup) object;
		container.removeView(view);
		// The background is cleared before the bitmap is recycled so the removed view no longer
		// draws from it.
		view.findViewById(R2.id.page).setBackground(null);
		if (bitmaps[position] != null) {
			bitmaps[position].recycle();
			bitmaps[position] = null;
		}
		RenderTask renderTask = renderTasks[position];
		renderTasks[position] = null;
		// A running task is only flagged, not stopped; its result is dropped in doInBackground or
		// in onPostExecute.
		if (renderTask != null) {
			renderTask.cancelled = true;
		}
		PdfFileUtils.releasePage(activity, position);
	}

	public void recycleAll() {
		for (Bitmap bitmap : bitmaps) {
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
		// Clearing the slots means a task that finishes later no longer matches its slot in
		// onPostExecute.
		for (int i = 0, len = renderTasks.length; i < len; ++i) { // 取消所有渲染任务
			RenderTask task = renderTasks[i];
			if (task != null) {
				task.cancelled = true;
				renderTasks[i] = null;
			}
		}
	}

	public void setScrollEnabled(boolean enabled) {
		scrollEnabled = enabled;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	/**
	 * 只让当前页及相邻页重新创建
	 */
	@Override
	public int getItemPosition(Object object) {
		// Reads the page index set by instantiateItem. POSITION_NONE makes ViewPager destroy and
		// rebuild a page on notifyDataSetChanged, so with current item 5, pages 4, 5 and 6 are
		// rebuilt.
		View view = (View) object;
		int position = (Integer) view.getTag();
		int curPosition = viewPager.getCurrentItem();
		if (position == curPosition) {
			return POSITION_NONE;
		} else if (position == curPosition + 1) {
			return POSITION_NONE;
		} else if (position == curPosition - 1) {
			return POSITION_NONE;
		}
		return POSITION_UNCHANGED;
	}

	/*
	 * 添加屏幕点击事件
	 */
	public void setOnPageClickListener(View.OnClickListener l) {
		this.clickListener = l;
	}

	/**
	 * 重新设置屏幕的尺寸
	 */
	public void setScreenSize(int w, int h) {

		Logger.log("setNewSize w:" + w + " h:" + h + " mScreenWidth:" + mScreenWidth + " mScreenHeight:" + mScreenHeight);

		// Only a real change resets pageWidth to 0, which makes the next newly inflated view
		// recompute the page and render size for the new screen.
		if (w != mScreenWidth || h != mScreenHeight) {
			pageWidth = 0;
			mScreenWidth = w;
			mScreenHeight = h;
			notifyDataSetChanged();
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With a positive screen height the layout is always single page. The width test, which
		// picks single page when the screen is more than 200 px wider than the PDF scaled to
		// screen height, runs only when the height is zero or less.
		int h = mScreenHeight;
		if (h <= 0) {
			int screenHeight = mScreenHeight;
			int pageWidth = (int) (pdfWidth * 1.0f / pdfHeight * screenHeight);
			int screenWidth = mScreenWidth;
			if (screenWidth - pageWidth > 200) {
				layoutMode = 0;
			} else {
				layoutMode = 1;
			}
			Logger.log("instantiateItem,"+mScreenWidth +","+mScreenHeight+","+layoutMode);
		}else{
			layoutMode = 0;
		}
		// recycledViews is filled only here, so a view is inflated whenever the list is empty, and
		// then the head is taken and removed.
		if (recycledViews.size() == 0) {
			//没有可复用的view时创建一个
			ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R2.layout.pdf_pager_layout,
					container, false);
			View pageView = view.findViewById(R2.id.page);
			ScrollViewExtend scrollView = (ScrollViewExtend) view.findViewById(R2.id.scroll);
			scrollView.setScrollEnabled(scrollEnabled);
			if (clickListener != null) {
				pageView.setOnClickListener(clickListener);
			}
			// set cache views size
			if (pageWidth <= 0 ) {
					int h2 = mScreenHeight;
					int w = (int) (pdfWidth * 1.0f / pdfHeight * h2);
					if (w >= mScreenWidth) { //宽度大于屏幕宽度，就用屏幕宽度，高度按比例缩小
						w = mScreenWidth;
						h2 = (int) (pdfHeight * 1.0f / pdfWidth * w);
					}
				if (isSinglePage()){
					w = mScreenWidth;
					h2 = (int) (pdfHeight * 1.0f / pdfWidth * w);
				}

				Logger.log("create view,"+w+","+h2+","+mScreenWidth+","+mScreenHeight+","+ pdfWidth+","+pdfHeight);
				computeRenderSize(w, h2, mScreenWidth, mScreenHeight);
				pageWidth = w;
				pageHeight = h2;
			}

			ViewGroup.LayoutParams layoutParams = pageView.getLayoutParams();
			layoutParams.height = pageHeight;
			layoutParams.width = pageWidth;
			pageView.setLayoutParams(layoutParams);
			recycledViews.add(view);
		}
		ViewGroup view = recycledViews.get(0);
		PaletteView pageView = (PaletteView) view.findViewById(R2.id.page);
		container.addView(view);
		recycledViews.remove(0);
		// asyncRender

		if (bitmaps[position] == null) {
			// no bitmap
			if (renderTasks[position] == null) {
				view.findViewById(R2.id.progressbar).setVisibility(View.VISIBLE); //只有在没有bitmap才可能用到progressbar
				RenderTask renderTasks = new RenderTask(pdfDocument, this, RENDER_REQUEST);
				this.renderTasks[position] = renderTasks;
				renderTasks.pageIndex = position;
				Logger.log("pdf render view size:" + renderWidth + "," + renderHeight);
				// The render size is copied into the task, so a task already running keeps the
				// size it started with.
				renderTasks.renderWidth = this.renderWidth;
				renderTasks.renderHeight = this.renderHeight;
				renderTasks.execute();
			}
		} else {
			PageDrawable drawable = new PageDrawable(bitmaps[position]);
			drawable.setShapes(pageShapeProvider.getPageShapes(position));
			pageView.setBackground(drawable);
		}
		// The tag carries the page index that getItemPosition and onPostExecute use to find this
		// view.
		view.setTag(position);
		if (!scrollEnabled) { // 调节pageview滚动的slider
			setupSlider(view);
		}
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void setSliderListener(PdfViewSlider.OnProgressListener listener) {
		this.sliderListener = listener;
	}

	@Override
	public void onPostExecute(Object result, int requestCode) {
		if (activity.isFinishing()) {
			return; // activity may already been destroyed, thus we exit asap.
		}
		if (result == null) {
			return;
		}
		Object[] resultArray = (Object[]) result;
		int pageIndex = (Integer) resultArray[1];
		RenderTask task = (RenderTask) resultArray[2];
		// The slot is cleared, if it still holds this task, before the null-bitmap check, so a
		// failed or cancelled render can be retried.
		if (renderTasks[pageIndex] == task) {
			renderTasks[pageIndex] = null;
		}
		Bitmap bitmap = (Bitmap) resultArray[0];
		if (bitmap == null) {
			return;
		}
		// A cancelled task's bitmap is recycled rather than stored, since destroyItem or
		// recycleAll has already given up that page.
		if (task.cancelled) {
			bitmap.recycle();
			return;
		}
		final int _pageIndex = pageIndex;
		int position = viewPager.getCurrentItem();
		// offscreenLimit was read at construction. With current item 5 and a limit of 1, only
		// pages 4 to 6 keep their bitmap; a result for page 7 is recycled and its page released.
		if (_pageIndex < position - offscreenLimit || _pageIndex > position + offscreenLimit) {
			bitmap.recycle();
			bitmaps[pageIndex] = null;
			PdfFileUtils.releasePage(activity, pageIndex);
			return; //如果当前page不在当前视野范围，这里就返回
		}
		bitmaps[pageIndex] = bitmap;
		int viewCount = viewPager.getChildCount();
		// Only the child whose tag matches gets the drawable; if none matches, the bitmap stays
		// cached for the next instantiateItem of that page.
		for (int i = 0; i < viewCount; ++i) {
			View childView = viewPager.getChildAt(i);
			if ((Integer) childView.getTag() == _pageIndex) {
				PageDrawable drawable = new PageDrawable(bitmap);
				drawable.setShapes(pageShapeProvider.getPageShapes(_pageIndex));
				PaletteView pageView = (PaletteView) childView.findViewById(R2.id.page);
				pageView.setBackground(drawable);
				childView.findViewById(R2.id.progressbar).setVisibility(View.INVISIBLE); //渲染成功，隐藏progressbar
				break;
			}
		}
	}
}

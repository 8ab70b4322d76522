/*
 * Shows each PDF page in a ViewPager as a bitmap that is rendered off the UI thread and drawn with
 * the page's shapes on top. instantiateItem picks the fit mode, sizes the page view once, and
 * either reuses a cached bitmap or starts a PageRenderTask for that position. onPostExecute stores
 * the result and paints the child view whose tag matches the page index. destroyItem recycles the
 * bitmap, flags any pending task as cancelled and releases the page. The bitmaps and renderTasks
 * arrays are indexed by page position, and setViewSize clears the page size so the next
 * instantiateItem works it out again.
 */
package com.gardenor.ac.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.pdfcore.PdfDocument;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.PdfViewSlider;
import com.gardenor.basiclib.pdfcore.shape.PageDrawable;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.kid.R;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.widget.wheel.ScrollViewExtend;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * pdf阅读页面Adapter
 */
public class MuPdfPagerAdapter extends PagerAdapter implements BaseAsyncTask.TaskCallback {

	// 实际绘制的页面宽高
	private int pageWidth = -1, pageHeight = -1;
	/**
	 * Size of the bitmap each render task draws into, set by computeRenderSize. It is smaller than
	 * the page view whenever 60% or 75% of the view width is narrower than the page.
	 */
	private int renderWidth = -1, renderHeight = -1;

	// 视图宽高
	private int viewWidth = -1, viewHeight = -1;

	// pdf宽高比
	private int pageRatioWidth = -1, pageRatioHeight = -1;
	// 渲染位图
	private final Bitmap bitmaps[];
	// 渲染task
	private final PageRenderTask renderTasks[];
	// PDF核心类
	private PdfDocument document;
	// 页数
	private int pageCount;
	// 控制整个pdf区域能否滑动,如果为false 启用pdf滑块
	private boolean scrollEnabled = true;
	// 是否满宽
	private int fitMode = 0;
	// PDF页数滑到到某个比例回调触发
	private PdfViewSlider.OnProgressListener progressListener = null;

	/**
	 * Number of pixels by which the page height must exceed the view height before bindSlider
	 * shows the slider.
	 */
	private static final int sliderThreshold = 40;
	/**
	 * Read once in the constructor. onPostExecute throws away results for pages further than this
	 * from the current item.
	 */
	private int offscreenLimit;
	private Activity activity;
	private ViewPager viewPager;

	/**
	 * instantiateItem takes its root view from here, inflating one first when the list is empty.
	 */
	private List<ViewGroup> spareViews = new LinkedList<ViewGroup>();

	/**
	 * Gives the shapes for each page index, which PageDrawable draws over the page bitmap.
	 */
	private ShapeManager paletteSource;

	/**
	 * pdf点击监听
	 */
	private View.OnClickListener pageClickListener;

	public void setPageClickListener(View.OnClickListener pageClickListener) {
		this.pageClickListener = pageClickListener;
	}

	/**
	 * @param activity
	 * @param viewPager
	 * @param pageRatioWidth  原始pdf宽
	 * @param pageRatioHeight 原始pdf高
	 * @param pageCount       总页数
	 * @param paletteSource
	 * @param viewWidth       显示的容器宽度
	 * @param viewHeight      显示的容器高度
	 */
	public MuPdfPagerAdapter(Activity activity, ViewPager viewPager, int pageRatioWidth, int pageRatioHeight,
			int pageCount, ShapeManager paletteSource, int viewWidth, int viewHeight) {
		this.paletteSource = paletteSource;
		this.document = PdfDocument.getInstance();
		// Both arrays hold one slot per page, so a position must lie in 0..pageCount-1.
		bitmaps = new Bitmap[pageCount];
		renderTasks = new PageRenderTask[pageCount];
		Arrays.fill(renderTasks, null);
		this.activity = activity;
		this.pageRatioWidth = pageRatioWidth;
		this.pageCount = pageCount;
		this.pageRatioHeight = pageRatioHeight;
		this.offscreenLimit = viewPager.getOffscreenPageLimit();
		this.viewPager = viewPager;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// A non-positive size falls back to the display metrics. Passing -1 therefore means full
		// screen.
		this.viewWidth = viewWidth > 0 ? viewWidth : dm.widthPixels;
		this.viewHeight = viewHeight > 0 ? viewHeight : dm.heightPixels;
	}

	public MuPdfPagerAdapter(Activity activity, ViewPager viewPager, int pageRatioWidth, int pageRatioHeight,
			int pageCount, ShapeManager paletteSource) {
		this(activity, viewPager, pageRatioWidth, pageRatioHeight, pageCount, paletteSource, -1, -1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The page root view is itself the key object returned by instantiateItem.
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	public int getPageWidth() {
		return pageWidth;
	}

	public int getPageHeight() {
		return pageHeight;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// 判断fitmode

		if (viewHeight > 0) {

			// This is the width the page would have if scaled to the view height. Example:
			// viewHeight 1000 with a 3:4 page gives 750. A viewWidth of 1080 leaves 330 > 200, so
			// fitMode is 0 (fit width). A viewWidth of 900 leaves 150, so fitMode is 1.
			int height = (int) (viewHeight * (pageRatioWidth * 1.0f / pageRatioHeight));
			if ((viewWidth - height) > 200) {
				fitMode = 0;
			} else {
				fitMode = 1;
			}

			LogUtils.log("instantiateItem," + viewWidth + "," + viewHeight + "," + fitMode);

		} else {
			// Without a positive view height the page always fits the width.
			fitMode = 0;
		}

		if (spareViews.size() == 0) {
			// 创建一个新的
			ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.pdf_pager_layout, container,
					false);
			View page = root.findViewById(R.id.page);
			ScrollViewExtend scrollView = (ScrollViewExtend) root.findViewById(R.id.scroll);
			scrollView.setScrollEnabled(scrollEnabled);
			if (pageClickListener != null) {
				page.setOnClickListener(pageClickListener);
			}

			// The size is worked out only while pageWidth is not positive: -1 at first, or 0 after
			// setViewSize. The fit mode in force at that moment fixes the size for all pages.
			if (pageWidth <= 0) {
				int w = 0, h = 0;
				if (isFitWidth()) {
					// 适应屏宽
					w = viewWidth;
					// Example: viewWidth 1080 and a 3:4 page give h = 4/3 × 1080 = 1440.
					h = (int) (pageRatioHeight * 1.0f / pageRatioWidth * w);
				} else {
					// 适应屏高
					h = viewHeight;
					w = (int) (pageRatioWidth * 1.0f / pageRatioHeight * h);
					// When fitting the height would overflow horizontally, the page falls back to
					// full view width and a proportional height.
					if (w >= viewWidth) {
						// 宽度超了,以宽为准
						w = viewWidth;
						h = (int) (pageRatioHeight * 1.0f / pageRatioWidth * w);
					}
				}

				LogUtils.log("create view," + w + "," + h);

				// 计算渲染宽高
				computeRenderSize(w, h, viewWidth, viewHeight);
				pageWidth = w;
				pageHeight = h;
			}
			// Every inflated root gets the same shared page size.
			ViewGroup.LayoutParams lp = page.getLayoutParams();
			lp.height = pageHeight;
			lp.width = pageWidth;
			page.setLayoutParams(lp);
			spareViews.add(root);
		}

		// The spare root is attached to the container before it is removed from the list.
		ViewGroup root = spareViews.get(0);
		PaletteView page = (PaletteView) root.findViewById(R.id.page);
		container.addView(root);
		spareViews.remove(0);

		Bitmap bitmap = bitmaps[position];
		if (bitmap == null) {
			// 添加加载
			if (renderTasks[position] == null) {
				root.findViewById(R.id.progressbar).setVisibility(View.VISIBLE);
				// onPostExecute does not read the request code 1001.
				PageRenderTask task = new PageRenderTask(document, this, 1001);
				renderTasks[position] = task;
				task.pageIndex = position;
				LogUtils.log("pdf render view size:" + renderWidth + "," + renderHeight);
				task.renderWidth = renderWidth;
				task.renderHeight = renderHeight;
				task.execute();
			}

		} else {
			// 加载完成
			PageDrawable bg = new PageDrawable(bitmap);
			bg.setShapes(paletteSource.getShapes(position));
			page.setBackground(bg);
		}
		// onPostExecute and getItemPosition both find the view for a page through this tag.
		root.setTag(position);
		// The slider is bound only when the scroll view itself is not scrollable.
		if (!scrollEnabled) {// 如果不能滚动,绑定滑块
			bindSlider(root);
		}

		return root;
	}

	/**
	 * 计算实际渲染的宽高,根据 {@link #viewWidth},{@link #viewHeight}计算裕量
	 * @param pageViewWidth
	 * @param pageViewHeight
	 */
	private void computeRenderSize(int pageViewWidth, int pageViewHeight, int viewWidth, int viewHeight) {
		// Example: fit width, viewWidth 1080 and page 1080×1440 give width 648. That is less than
		// 1080, so the render size is 648 × (1440/1080 × 648) = 648×864.
		int width = (int) (viewWidth * (isFitWidth() ? 0.6f : 0.75f));
		if (width >= pageViewWidth) {
			// 空间足够渲染大图,这里应该不可能
			renderWidth = pageViewWidth;
			renderHeight = pageViewHeight;
		} else {
			// 确保宽高比例相等
			renderWidth = width;
			float ratio = pageViewHeight * 1.0f / pageViewWidth;
			renderHeight = (int) (renderWidth * ratio);
		}
	}

	public boolean isFitWidth() {
		return fitMode == 0;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The background is cleared before the bitmap is recycled so the view no longer draws it.
		container.removeView((ViewGroup) object);
		((ViewGroup) object).findViewById(R.id.page).setBackground(null);
		if (bitmaps[position] != null) {
			bitmaps[position].recycle();
			bitmaps[position] = null;
		}

		// The running task sees the flag between its steps and returns a null bitmap. Its slot is
		// cleared now so a later instantiateItem can start a new one.
		PageRenderTask task = renderTasks[position];
		renderTasks[position] = null;
		if (task != null) {
			task.cancelled = true;
		}

		PdfFileUtils.releasePage(activity, position);
	}

	@Override
	public void onPostExecute(Object data, int requestCode) {
		// 加载完成
		if (activity.isFinishing()) {
			return;
		}

		if (data == null) {
			return;
		}

		// data is the array [bitmap, pageIndex] built by renderPage. The task slot is cleared even
		// when the bitmap is null, so the page can be requested again.
		int pageIndex = (int) ((Object[]) data)[1];
		renderTasks[pageIndex] = null;
		Bitmap bitmap = (Bitmap) ((Object[]) data)[0];

		if (bitmap == null) {
			return;
		}

		int currItem = viewPager.getCurrentItem();
		// Example: current item 5 and offscreenLimit 1 keep results for pages 4 to 6. A result for
		// page 8 is recycled and its page released.
		if (pageIndex < (currItem - offscreenLimit) || pageIndex > (currItem + offscreenLimit)) {
			bitmap.recycle();
			bitmaps[pageIndex] = null;
			PdfFileUtils.releasePage(activity, pageIndex);
			return;
		}

		bitmaps[pageIndex] = bitmap;
		// 更新PageView
		int childCount = viewPager.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View v = viewPager.getChildAt(i);
			// Unboxing needs every ViewPager child to carry an Integer tag, which instantiateItem
			// sets.
			if ((int) v.getTag() == pageIndex) {
				// 找到 更新
				PageDrawable bg = new PageDrawable(bitmap);
				bg.setShapes(paletteSource.getShapes(pageIndex));
				PaletteView page = (PaletteView) v.findViewById(R.id.page);
				page.setBackground(bg);

				v.findViewById(R.id.progressbar).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}

	/**
	 * Recycles every cached bitmap, then flags each pending task as cancelled and clears its slot.
	 */
	public void recycleBitmaps() {
		for (Bitmap bmp : bitmaps) {
			if (bmp != null) {
				bmp.recycle();
			}
		}
		for (int i = 0, len = renderTasks.length; i < len; i++) {
			if (renderTasks[i] != null) {
				renderTasks[i].cancelled = true;
				renderTasks[i] = null;
			}
		}
	}

	/**
	 * Setting pageWidth to 0 forces the page size to be worked out again. notifyDataSetChanged
	 * then rebuilds the pages for which getItemPosition returns POSITION_NONE.
	 */
	public void setViewSize(int w, int h) {
		if (w != viewWidth || h != viewHeight) {
			pageWidth = 0;
			this.viewWidth = w;
			this.viewHeight = h;
			notifyDataSetChanged();
		}
	}

	/**
	 * Takes effect for pages instantiated afterwards, both for the scroll view and for the slider
	 * binding.
	 */
	public void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}

	/**
	 * pdf页滑块定义
	 * @param parent
	 */
	private void bindSlider(final View parent) {
		// 相差的高度
		final int offset = pageHeight - viewHeight;
		// Example: pageHeight 1440 and viewHeight 1000 give offset 440 > 40, so the slider is
		// shown.
		if (offset > sliderThreshold) {
			// 要求超过某个阈值才能滚动

			final PdfViewSlider slider = (PdfViewSlider) parent.findViewById(R.id.pdf_slider);
			final ScrollViewExtend scrollView = (ScrollViewExtend) parent.findViewById(R.id.scroll);

			slider.setVisibility(View.VISIBLE);

			slider.setProgressListener(new PdfViewSlider.OnProgressListener() {

				@Override
				public void onProgress(int currProgress, int maxProgress) {
					// Maps slider progress onto the extra height. Example: 30 of 100 with offset
					// 440 scrolls to 132.
					int pos = (int) (currProgress * 1.0f / maxProgress * offset);
					scrollView.scrollTo(0, pos);
					if (progressListener != null) {
						progressListener.onProgress(currProgress, maxProgress);
					}
				}
			});

		}
	}

	public void setProgressListener(PdfViewSlider.OnProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	@Override
	public int getItemPosition(Object object) {
		int pos = (Integer) ((View) object).getTag();
		int currItem = viewPager.getCurrentItem();
		// Only the current page and its two neighbours report POSITION_NONE, so
		// notifyDataSetChanged rebuilds just those three.
		if (pos == currItem || ((currItem + 1) == pos) || ((currItem - 1) == pos)) {
			return POSITION_NONE;
		}

		return POSITION_UNCHANGED;
	}

	/**
	 * instantiateItem sets pageIndex and the render size before execute(). The result always
	 * carries the page index so the adapter can clear the right slot.
	 */
	private static class PageRenderTask extends BaseAsyncTask<Void, Void, Object[]> {

		private PdfDocument document;
		int pageIndex;
		Bitmap bitmap;
		int renderWidth, renderHeight;
		/**
		 * volatile because the UI thread writes it in destroyItem or recycleBitmaps while the
		 * background thread reads it.
		 */
		volatile boolean cancelled = false;

		@Override
		protected Object[] doInBackground(Void... params) {
			return renderPage();
		}

		public PageRenderTask(PdfDocument document, BaseAsyncTask.TaskCallback callback, int requestCode) {
			super(null, callback, requestCode);
			this.document = document;
		}

		protected Object[] renderPage(Void... arg0) {

			try {
				// cancelled is checked before allocating, after allocating and after rendering.
				// Each early exit recycles whatever it allocated and returns a null bitmap.
				if (cancelled) {
					return new Object[] { null, pageIndex };
				}

				// RGB_565 uses 2 bytes per pixel. A 648×864 page takes 1,119,744 bytes.
				bitmap = Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.RGB_565);
				if (cancelled) {
					// 再判断一把
					if (bitmap != null) {

						bitmap.recycle();
					}

					return new Object[] { null, pageIndex };
				}
				// Renders the whole page into the whole bitmap, starting at offset 0,0.
				document.renderPage(pageIndex, bitmap, renderWidth, renderHeight, 0, 0, renderWidth, renderHeight);
				if (cancelled) {
					// 再判断一把
					if (bitmap != null) {

						bitmap.recycle();
					}

					return new Object[] { null, pageIndex };
				}
				return new Object[] { bitmap, pageIndex };
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}

			if (bitmap != null) {

				bitmap.recycle();
			}

			return new Object[] { null, pageIndex };
		}
	}
}

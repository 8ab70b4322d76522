/*
 * Shows a four-page swipeable guide before the reading page opens, using the book, URL and
 * appointment values passed through the intent. initView locks phones to portrait and builds the
 * four page views. Their background bitmaps are decoded on a thread pool and handed back to the UI
 * thread through a Handler, which uses the message code to pick the page. loadData attaches the
 * pager and shows a tip for each page as it is selected. Tapping skip on any page, or read on the
 * last one, opens the reading page with its first-time flag set and closes the guide.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.beauty.ConUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.util.SwitchConfig;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.util.HllUtil;
import com.gardenor.coursedetail.util.CourseDetailUtils;
import bridge.BridgeEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HLLDetailGuideActivity extends AbsLifecycleActivity {

    private static final String TAG = "HLLDetailGuideActivity";
    private String bookId;
    public static final String KEY_BOOK_ID = "key_book_id";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_APPOINT_ID = "key_appoint_id";
    public static final String KEY_COURSE_TYPE = "key_course_type";
    /**
     * The URL key is private while the others are public, but openHLLDetailGuideActivity writes
     * all five extras under string literals equal to these constants, and initParam reads them
     * back.
     */
    private static final String KEY_HLL_URL = "key_hll_url";

    private String url;

    private int readingType;

    private String appointId;

    private int courseType;

    private ViewPager viewPager;
    private List<View> viewList = new ArrayList<>();
    private ImagePagerAdapter myAdapder;

    /**
     * These are set in setViewList before the decode tasks start and are read on pool threads as
     * the target size for each bitmap.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * These codes are both message ids and page numbers: 1 to 4 map to view1 to view4 in
     * uiHandler.
     */
    private static final int IMAGE_COMPRESS_SUCCESS1 = 1;
    private static final int IMAGE_COMPRESS_SUCCESS2 = 2;
    private static final int IMAGE_COMPRESS_SUCCESS3 = 3;
    private static final int IMAGE_COMPRESS_SUCCESS4 = 4;

    /**
     * A cached pool can start a new thread for each task, so the four background decodes may run
     * at the same time.
     */
    ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Builds the launch intent. Ints and strings are stored separately, and initParam falls back
     * to 0 for a missing type or course type.
     */
    public static void openHLLDetailGuideActivity(Activity activity, String book, String url, int type, String appointId, int courseType) {
        Intent intent = new Intent(activity, HLLDetailGuideActivity.class);
        intent.putExtra("key_book_id", book);
        intent.putExtra("key_hll_url", url);
        intent.putExtra("key_type", type);
        intent.putExtra("key_appoint_id", appointId);
        intent.putExtra("key_course_type", courseType);
        activity.startActivity(intent);
    }


    /**
     * The Handler is created while the activity is constructed, so it uses the main looper and its
     * bitmaps are set on the UI thread. It reads view1 to view4, which setViewList assigns before
     * any decode task is submitted.
     */
    private Handler uiHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with any other code is ignored. msg.obj is whatever decodeBitmap returned,
            // and setImageBitmap with null leaves that page without a background.
            switch (msg.what) {
                case IMAGE_COMPRESS_SUCCESS1:
                    ImageView imageView1 = view1.findViewById(R.id.iv_bg);
                    imageView1.setImageBitmap((Bitmap) msg.obj);
                    break;
                case IMAGE_COMPRESS_SUCCESS2:
                    ImageView imageView2 = view2.findViewById(R.id.iv_bg);
                    imageView2.setImageBitmap((Bitmap) msg.obj);
                    break;
                case IMAGE_COMPRESS_SUCCESS3:
                    ImageView imageView3 = view3.findViewById(R.id.iv_bg);
                    imageView3.setImageBitmap((Bitmap) msg.obj);
                    break;
                case IMAGE_COMPRESS_SUCCESS4:
                    ImageView imageView4 = view4.findViewById(R.id.iv_bg);
                    imageView4.setImageBitmap((Bitmap) msg.obj);
                    break;
            }
        }
    };
    /**
     * These views are assigned in setViewList. They are read only when a decode finishes, so the
     * field order relative to uiHandler does not matter.
     */
    View view1 = null;
    View view2 = null;
    View view3 = null;
    View view4 = null;

    private void setViewList() {
        // The screen size is read here, before the tasks are submitted, so each decode is sized to
        // the current screen. loadData reads it again later.
        screenWidth = DensityUtils2.getScreenWidth(this);
        screenHeight = DensityUtils2.getScreenHeight(this);

        LogUtil.log(TAG, "screenWidth:  " + screenWidth + "screenHeight: " + screenHeight);
        // Clearing the list stops a second call from adding duplicate pages to the pager.
        viewList.clear();
        BitmapLoadTask loadTask1;
        BitmapLoadTask loadTask2;
        BitmapLoadTask loadTask3;
        BitmapLoadTask loadTask4;

        // Pads get their own layouts and choose between portrait and landscape backgrounds using
        // SwitchConfig.isPortrait. Phones get a single set, because initView locks them to
        // portrait.
        if (DensityUtils2.isPad(this)) {
            // The pages are inflated without a parent. ImagePagerAdapter adds them to the
            // ViewPager when it instantiates each page.
            view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_pad_page_first, null);
            view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_pad_page_second, null);
            view3 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_pad_page_third, null);
            view4 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_pad_page_fourth, null);
            if (SwitchConfig.isPortrait()) {
                loadTask1 = new BitmapLoadTask(R.drawable.bg_hll_guide_pad_vertical_first, IMAGE_COMPRESS_SUCCESS1);
                loadTask2 = new BitmapLoadTask(R.drawable.bg_hll_guide_pad_vertical_second, IMAGE_COMPRESS_SUCCESS2);
                loadTask3 = new BitmapLoadTask(R.drawable.bg_hll_guide_pad_vertical_third, IMAGE_COMPRESS_SUCCESS3);
                loadTask4 = new BitmapLoadTask(R.drawable.bg_hll_guide_pad_vertical_fourth, IMAGE_COMPRESS_SUCCESS4);
            } else {
                loadTask1 = new BitmapLoadTask(R.drawable.bg_hll_guide_pad_horizontal_first, IMAGE_COMPRESS_SUCCESS1);
                loadTask2 = new BitmapLoadTask(R.drawable.bg_hll_guide_pad_horizontal_second, IMAGE_COMPRESS_SUCCESS2);
                loadTask3 = new BitmapLoadTask(R.drawable.bg_hll_guide_pad_horizontal_third, IMAGE_COMPRESS_SUCCESS3);
                loadTask4 = new BitmapLoadTask(R.drawable.bg_hll_guide_pad_horizontal_fourth, IMAGE_COMPRESS_SUCCESS4);
            }
        } else {
            view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_phone_page_first, null);
            view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_phone_page_second, null);
            view3 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_phone_page_third, null);
            view4 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_phone_page_fourth, null);

            loadTask1 = new BitmapLoadTask(R.drawable.bg_hll_guide_phone_page_first, IMAGE_COMPRESS_SUCCESS1);
            loadTask2 = new BitmapLoadTask(R.drawable.bg_hll_guide_phone_page_second, IMAGE_COMPRESS_SUCCESS2);
            loadTask3 = new BitmapLoadTask(R.drawable.bg_hll_guide_phone_page_third, IMAGE_COMPRESS_SUCCESS3);
            loadTask4 = new BitmapLoadTask(R.drawable.bg_hll_guide_phone_page_fourth, IMAGE_COMPRESS_SUCCESS4);
        }
        // The tasks may finish in any order. Each message carries its own page code, so every
        // bitmap still reaches its own page.
        executorService.execute(loadTask1);
        executorService.execute(loadTask2);
        executorService.execute(loadTask3);
        executorService.execute(loadTask4);


        // The skip buttons on all four pages and the read button on page four share one listener,
        // so each of them has the same effect.
        view1.findViewById(R.id.tv_skip).setOnClickListener(clickListener);
        view2.findViewById(R.id.tv_skip).setOnClickListener(clickListener);
        view3.findViewById(R.id.tv_skip).setOnClickListener(clickListener);

        view4.findViewById(R.id.tv_skip).setOnClickListener(clickListener);
        view4.findViewById(R.id.btn_read).setOnClickListener(clickListener);

        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        viewList.add(view4);
    }

    /**
     * Every click, whichever view it came from, opens the reading page with isFirst = true and
     * then finishes this activity, so the guide is not left on the back stack.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HllUtil.openHllDetail(HLLDetailGuideActivity.this, url, bookId, true, readingType, appointId, courseType);
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_hll_detail_guide;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras become null for the strings and 0 for readingType and courseType.
            bookId = intent.getStringExtra(KEY_BOOK_ID);
            url = intent.getStringExtra(KEY_HLL_URL);
            readingType = intent.getIntExtra(KEY_TYPE, 0);
            appointId = intent.getStringExtra(KEY_APPOINT_ID);
            courseType = intent.getIntExtra(KEY_COURSE_TYPE, 0);
        }
    }

    @Override
    public void initView(@Nullable View contentView) {
        showTitle(false);
        // Only phones are forced to portrait. Pads keep their current orientation, and setViewList
        // picks backgrounds to match it.
        if (!DensityUtils2.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        setViewList();
    }

    @Override
    public void loadData() {
        screenWidth = DensityUtils2.getScreenWidth(this);
        screenHeight = DensityUtils2.getScreenHeight(this);

        // Page 0's tip is shown here when the guide opens. The listener below shows it again when
        // the user swipes back to page 0.
        CourseDetailUtils.showTip(HLLDetailGuideActivity.this, R.string.hll_scroll_left_right);

        myAdapder = new ImagePagerAdapter();
        viewPager.setAdapter(myAdapder);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {


                switch (position) {
                    case 0:
                        CourseDetailUtils.showTip(HLLDetailGuideActivity.this, R.string.hll_scroll_left_right);
                        break;

                    case 1:
                        CourseDetailUtils.showTip(HLLDetailGuideActivity.this, R.string.hll_listen_again);
                        break;

                    case 2:
                        CourseDetailUtils.showTip(HLLDetailGuideActivity.this, R.string.hll_change_fast_slow);
                        break;

                    // On the last page, a second tip follows 3000 ms later. It is posted on
                    // viewPager and is not cancelled if the user swipes away first.
                    case 3:
                        CourseDetailUtils.showTip(HLLDetailGuideActivity.this, R.string.hll_auto_change_page);
                        viewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CourseDetailUtils.showTip(HLLDetailGuideActivity.this, R.string.hll_explain_done);
                            }
                        }, 3000);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This posts the same BridgeEvent code that HLLDetailActivity posts when it is destroyed.
        EventBus.getDefault().post(new BridgeEvent(10002));
    }

    /**
     * Serves the page views already built in viewList. Each view is also the key object for its
     * own page, which is why isViewFromObject compares them directly.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed whenever notifyDataSetChanged is called,
            // so ViewPager removes all pages and instantiates them again from viewList.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed from the container. It stays in viewList, so
            // instantiateItem can add the same instance back when the page returns.
            container.removeView((View) object);
        }
    }

    /**
     * Runs on a pool thread. It decodes one background and passes the result to uiHandler, because
     * the ImageView must be updated on the UI thread.
     */
    private class BitmapLoadTask implements Runnable {

        private int imageResId;
        private int pageIndex;

        public BitmapLoadTask(int imageResId, int index) {
            this.imageResId = imageResId;
            this.pageIndex = index;
        }

        @Override
        public void run() {
            // The bitmap is decoded against the screenWidth and screenHeight set in setViewList
            // before the task was submitted.
            Bitmap bitmap = ConUtil.decodeBitmap(HLLDetailGuideActivity.this, imageResId, screenWidth, screenHeight);
            Message msg = Message.obtain();
            // The page code goes in msg.what so uiHandler can choose view1 to view4. For example,
            // a task built with IMAGE_COMPRESS_SUCCESS3 fills view3's iv_bg.
            msg.what = pageIndex;
            msg.obj = bitmap;
            uiHandler.sendMessage(msg);
        }
    }
}

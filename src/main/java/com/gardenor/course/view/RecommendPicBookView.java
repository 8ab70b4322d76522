/*
 * Picture-book shelf built in code: a vertical layout with a title bar, followed by either one
 * banner image or a horizontal row of book cards. setData chooses the content from picbookStatus.
 * 0 adds nothing, 1 adds a banner, and 2 adds a banner when the book list is empty and cards
 * otherwise. The banner's tap reaches onClick through its id, and card taps open the book through
 * a course detail service looked up with ARouter. Each setData call appends new views below any
 * earlier ones.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.RecPicBookRes;
import com.gardenor.course.picbook.PicBookListActivity;

import java.util.List;

import app.classroom.AppState;

import app.res2.R2;

public class RecommendPicBookView extends LinearLayout implements View.OnClickListener {

    /**
     * In dp; dp2px turns it into the left and right padding in pixels.
     */
    private static final int DEFAULT_PADDING = 16;
    private ModuleTitleBar titleBar;
    /**
     * Stored only when setData accepts a bean; onClick reads its status and static URLs.
     */
    private RecPicBookRes picBookRes;

    private DisplayImageOptions imageOptions;

    /**
     * Looked up once in initView; every use checks it for null before calling it.
     */
    private ICourseDetailService courseDetailService;

    @Override
    public void onClick(View v) {
        // Only the banner is given the tag_first id, so this handles banner taps only.
        if (v.getId() == R2.id.tag_first) {
            int status = picBookRes.picbookStatus;
            // Status 1 calls receiveHLL with the context cast to FragmentActivity, so this view
            // must sit in one. Status 2 opens the empty-shelf page from the static URLs.
            if (status == 1) {
                if (courseDetailService != null) {
                    courseDetailService.receiveHLL(1, (FragmentActivity) getContext());
                }
                DataCollect.onClickEvent(getContext(), "CK_LEVELEDREADERS_FT_HP");
            } else if (status == 2) {
                PageRouterUtil.openWebPage(getContext(), picBookRes.staticUrl.showEnterH5Page, null);
            }
        }
    }

    public RecommendPicBookView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {

        this.setOrientation(VERTICAL);
        int padding = DensityUtils2.dp2px(DEFAULT_PADDING);
        // 16dp on both sides, 25dp on top and no bottom padding.
        setPadding(padding, DensityUtils2.dp2px(25), padding, 0);

        titleBar = new ModuleTitleBar(context);
        // Null hides the "more" text until setData shows it for a non-empty book list.
        titleBar.setMoreText(null);
        this.addView(titleBar);

        // navigation() without a context resolves the service registered at this path; the result
        // is cast to ICourseDetailService.
        courseDetailService = (ICourseDetailService) ARouter.getInstance().build("/coursedetail/CourseDetailService").navigation();
    }

    public void setData(RecPicBookRes res) {
        if (res == null) {
            return;
        }
        // Status 0 returns before picBookRes is stored, so it sets no title, adds no content and
        // logs no page view.
        if (res.picbookStatus == 0) {
            // 隐藏
            return;
        }
        picBookRes = res;
        titleBar.setTitle("我的书架");
        int picbookStatus = res.picbookStatus;
        if (picbookStatus == 1) {//未领取
            // isPad picks the large or the regular image URL.
            boolean isBig = AppState.isPad;//是否大屏

            addBanner(isBig ? res.staticUrl.recevieBigPic : res.staticUrl.receviePic, picbookStatus);
        } else if (picbookStatus == 2) {//已领取
            List<RecPicBookRes.Picbook> picbookList = res.picbookList;
            if (ListUtils.isNullOrEmpty(picbookList)) {//已领取，但未购买绘本
                boolean isBig = AppState.isPad;
                addBanner(isBig ? res.staticUrl.noPicbookBigPic : res.staticUrl.noPicbookPic, picbookStatus);
            } else {
                titleBar.setMoreText("全部");
                // With books present, the "more" text opens the full list activity.
                titleBar.setOnClickListener(this::openPicBookList);
                addPicBooks(picbookList);
            }
        }
        //pv埋点
        DataCollect.onPvEvent(getContext(), "PG_LEVELEDREADERS_FT_HP");

    }

    private void openPicBookList(View v) {
        getContext().startActivity(new Intent(getContext(), PicBookListActivity.class));
    }

    private void addPicBooks(List<RecPicBookRes.Picbook> list) {

        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        // The row sits inside a horizontal LinearLayout because a HorizontalScrollView holds a
        // single child.
        scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scroll.setHorizontalScrollBarEnabled(false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils2.dp2px(16);
        addView(scroll, lp);

        LinearLayout contentView = new LinearLayout(getContext());
        contentView.setOrientation(HORIZONTAL);
        scroll.addView(contentView);

        for (int i = 0; i < list.size(); i++) {
            RecPicBookRes.Picbook pp = list.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R2.layout.item_pic_book_list, contentView, false);
            LinearLayout.LayoutParams itemLP = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            // A single book fills the short screen side minus 32dp. For example, a 1080px short
            // side at 3x density gives 1080 - 96 = 984px. With two or more books, each card is a
            // fixed 284dp wide and the row scrolls.
            if (list.size() == 1) {
                itemLP.width = (int) (AppInfoUtils.screenShortSide - DensityUtils2.dp2px(32));
            } else {
                itemLP.width = DensityUtils2.dp2px(284);
            }
            itemLP.height = DensityUtils2.dp2px(121);
            // Every card except the last gets 16dp of right padding, which forms the gap between
            // cards.
            if (i != list.size() - 1) {
                itemView.setPadding(0, 0, DensityUtils2.dp2px(16), 0);
            } else {
                itemView.setPadding(0, 0, 0, 0);
            }
            contentView.addView(itemView);

            WebImageView imageView = itemView.findViewById(R2.id.iv_module_hui_ben);
            TextView tvName = itemView.findViewById(R2.id.tv_module_hui_ben_name);
            TextView tvUnit = itemView.findViewById(R2.id.tv_module_hui_ben_unit);
            TextView tvFinish = itemView.findViewById(R2.id.tv_finish);
            // The finish mark shows only when isCompleted is exactly 1.
            if (pp.isCompleted == 1) {
                tvFinish.setVisibility(VISIBLE);
            } else {
                tvFinish.setVisibility(GONE);
            }

            tvName.setText(pp.picbookTitle);
            tvUnit.setText(pp.bookFullName);

            imageView.loadImage(pp.picbookCover, 0);

            // Each lambda captures its own pp, so a tap opens the book of that card.
            itemView.setOnClickListener(v -> openBook(pp, v));
        }
    }

    private void openBook(RecPicBookRes.Picbook pp, View v) {
        if (courseDetailService != null) {
            // Passes picbookNumber and bookId; the cast requires the context to be a
            // FragmentActivity.
            courseDetailService.openHLL(pp.picbookNumber, pp.bookId, (FragmentActivity) getContext(), 1);
        }
    }

    private void addBanner(String picUrl, final int status) {

        WebImageView bannerIv = new WebImageView(getContext());
        bannerIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // onClick uses this id to recognise the banner.
        bannerIv.setId(R2.id.tag_first);
        // Height is the short screen side minus 32dp, times a fixed factor chosen by status and
        // isPad. For example, a 984px phone side with status 1 gives (int) (984 * 0.425656) =
        // (int) 418.8 = 418px.
        float rate;
        if (status == 2) {//空书架
            rate = AppState.isPad ? 0.32222223f : 0.36734694f;
        } else {
            rate = AppState.isPad ? 0.35694444f : 0.425656f;
        }
        int height = (int) ((AppInfoUtils.screenShortSide - DensityUtils2.dp2px(32)) * rate);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        lp.topMargin = DensityUtils2.dp2px(16);
        addView(bannerIv, lp);

        bannerIv.setRadius(DensityUtils2.dp2px(15));

        bannerIv.loadImage(picUrl, R2.drawable.banner_default);

        // Routes the tap to this view's onClick, which acts on the status stored by setData.
        bannerIv.setOnClickListener(this);
    }
}

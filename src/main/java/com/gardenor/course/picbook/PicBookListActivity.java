/*
 * Lists the user's unlocked picture books from a paged endpoint and opens one on tap. setLayout
 * builds the list view and adapter, init wires load-more and item clicks and then requests page 1,
 * and refresh reloads page 1. Every response ends in onPageLoaded, which alone updates mBooks and
 * mCurrentPage, while the adapter reads mBooks directly.
 */
package com.gardenor.course.picbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.StringCallback;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.course.bean.RecPicBookRes;

import java.util.ArrayList;
import java.util.List;

import app.res2.R2;

/**
 * 我的绘本：已解锁的绘本，分页加载，点击去读绘本
 */
public class PicBookListActivity extends AbsBaseActivity {

    private static final int FIRST_PAGE = 1;
    /**
     * Last page that loaded successfully; load-more asks for the page after it.
     */
    private int mCurrentPage = FIRST_PAGE;
    private ListViewFinal mListView;
    /**
     * Shared by the adapter and the click handler, so click positions index into it.
     */
    private final List<RecPicBookRes.Picbook> mBooks = new ArrayList<>();
    private final PicBookAdapter mAdapter = new PicBookAdapter();

    @Override
    public void setLayout() {
        super.setLayout();
        mListView = new ListViewFinal(this);
        mListView.setDivider(null);
        mListView.setAdapter(mAdapter);
        setContentView(initLayout(mListView));
    }

    @Override
    public void init() {
        super.init();
        initTitle("我的绘本");
        // Reads mCurrentPage at the time of the call, so a failed page is requested again on the
        // next load-more.
        mListView.setOnLoadMoreListener(() -> loadPage(mCurrentPage + 1));
        mListView.setOnItemClickListener((parent, view, position, id) -> openBook(mBooks.get(position)));
        startLoadingAnim();
        loadPage(FIRST_PAGE);
    }

    @Override
    protected void refresh() {
        startLoadingAnim();
        loadPage(FIRST_PAGE);
    }

    private void loadPage(final int pageNo) {
        String url = ApiConfig.BASE_URL + "/platform_gateway/userprofile/user_picbook/v1/query_unlock_picbook_list";
        // page_no is sent as a string, and the request is tagged with this activity.
        HttpClient.get(url).params("page_no", String.valueOf(pageNo)).tag(this).enqueue(new StringCallback() {
            @Override
            public void onSuccessBiz(String body) {
                List<RecPicBookRes.Picbook> page = null;
                try {
                    JSONArray res = JSON.parseObject(body).getJSONArray("res");
                    // A body without a res array counts as an empty page, which ends paging; a
                    // parse failure leaves page null and is handled like a network error.
                    page = res == null ? new ArrayList<>() : res.toJavaList(RecPicBookRes.Picbook.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onPageLoaded(pageNo, page);
            }

            @Override
            public void onErrorBiz(int errorCode, String errMsg) {
                onPageLoaded(pageNo, null);
            }
        });
    }

    /**
     * page为null表示请求失败；空页表示没有更多
     */
    private void onPageLoaded(int pageNo, List<RecPicBookRes.Picbook> page) {
        stopLoadingAnim();
        mListView.loadMoreComplete();
        // A failure leaves mCurrentPage unchanged, so the same page is retried later; only a
        // failed first page shows the retry hint, and later failures stay silent.
        if (page == null) {
            if (pageNo == FIRST_PAGE) {
                showErrorHint("获取数据失败，请重试", R2.drawable.icon_no_internet, true);
            }
            return;
        }
        // Page 1 replaces the list, as on refresh; later pages append.
        if (pageNo == FIRST_PAGE) {
            mBooks.clear();
        }
        mCurrentPage = pageNo;
        mBooks.addAll(page);
        mAdapter.notifyDataSetChanged();
        // Example: if page 2 returns 10 books, load-more stays on; if page 3 returns none,
        // mCurrentPage becomes 3 and load-more turns off.
        mListView.setHasLoadMore(!page.isEmpty());
        // The empty hint appears only when nothing has loaded at all, as with an empty first page.
        if (mBooks.isEmpty()) {
            showErrorHint("还没有绘本", R2.drawable.icon_empty_box, false);
        }
    }

    private void openBook(RecPicBookRes.Picbook book) {
        // Looks up the course detail service by route; if it is not found, the tap does nothing.
        ICourseDetailService service = (ICourseDetailService) ARouter.getInstance().build("/coursedetail/CourseDetailService").navigation();
        if (service != null) {
            service.openHLL(book.picbookNumber, book.bookId, this, 1);
        }
    }

    private class PicBookAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mBooks.size();
        }

        @Override
        public Object getItem(int position) {
            return mBooks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one, since every row comes from the same
            // layout.
            View itemView = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R2.layout.item_pic_book_list, parent, false);
            RecPicBookRes.Picbook book = mBooks.get(position);
            ((TextView) itemView.findViewById(R2.id.tv_module_hui_ben_name)).setText(book.picbookTitle);
            ((TextView) itemView.findViewById(R2.id.tv_module_hui_ben_unit)).setText(book.bookFullName);
            // The finished label shows only when isCompleted is 1.
            itemView.findViewById(R2.id.tv_finish).setVisibility(book.isCompleted == 1 ? View.VISIBLE : View.GONE);
            ((WebImageView) itemView.findViewById(R2.id.iv_module_hui_ben)).loadImage(book.picbookCover, 0);
            return itemView;
        }
    }
}

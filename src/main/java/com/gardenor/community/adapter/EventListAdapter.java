/*
 * Shows event items as a RecyclerView list of banner image plus title, and handles taps on rows.
 * Binding stores each row's item and position as view tags, and the adapter itself is the click
 * listener for every row, reading those tags back on tap. A tap on an unread item saves it as read
 * and lowers the unread count seeded by setTotalUnread, and tells the host activity once that
 * count runs out. It then opens a post page or a web page and logs analytics events. The Activity
 * passed in serves both as the source of navigation and as the receiver of the unread callback.
 */
package com.gardenor.community.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.SchemeUtil;
import com.gardenor.community.PostDetailActivity;
import com.gardenor.community.R;
import com.gardenor.community.bean.EventListBean;
import com.gardenor.community.message.AbsBaseMessageActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动列表
 */
public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.AppointedVH> implements View.OnClickListener {

    /**
     * Backing list, used as given; a null list shows zero rows and is never read by
     * onBindViewHolder.
     */
    private List<EventListBean.EventItemBean> mData;
    private ImageLoader mImageloader;
    private DisplayImageOptions mOptions;
    /**
     * Items still unread; stays 0 until setTotalUnread seeds it, and each first tap on an unread
     * row lowers it by one.
     */
    private int mUnReadNum = 0;

    // 事件源也即上下文，用来跳转
    private Activity mContext;

    public EventListAdapter(Activity context, List<EventListBean.EventItemBean> data) {
        mContext = context;
        mData = data;
        mImageloader = ImageLoader.getInstance();
        mOptions = getSchoolBannerImageOptions();
    }

    /**
     * One placeholder drawable is used for an empty URI, while loading and on failure, so the
     * image area always shows something.
     */
    public static DisplayImageOptions getSchoolBannerImageOptions() {
        int imageRes = R.drawable.school_banner;
        return new DisplayImageOptions.Builder().showImageForEmptyUri(imageRes).showImageOnLoading(imageRes)
                .showImageOnFail(imageRes).build();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View v) {
        // Only taps on a row root are handled; onCreateViewHolder sets this adapter as the
        // listener on every inflated row.
        if (v.getId() == R.id.event_adapter_root) {

            // 跳转到详情页面
            int index = (int) v.getTag(R.id.tag_secend);
            MobclickAgent.onEvent(mContext, "eventbanner", "banner" + (index));
            EventListBean.EventItemBean data = (EventListBean.EventItemBean) v.getTag(R.id.tag_first);
            // With no item tag nothing happens: no read marking, no navigation, no click event.
            if (data == null) {
                return;
            }
            // 若未读则设置
            if (data.isRead == EventListBean.UN_READ) {
                // Read state goes to preferences first so it survives a reload, where
                // EventItemBean.parse reads it back, then onto the in-memory item so a second tap
                // skips this block.
                data.save(EventListBean.HAS_READ);
                data.isRead = EventListBean.HAS_READ;
                // When the count drops to zero or below, the host gets 0; the cast there requires
                // mContext to be an AbsBaseMessageActivity.
                mUnReadNum--;
                // 通知外层个数
                if (mUnReadNum <= 0) {
                    ((AbsBaseMessageActivity) mContext).notifyCallback(0);
                }
                // Redraws the row so its bound view reflects the changed item.
                notifyItemChanged(index);
            }

            // 跳转
            String url = data.link;
            // An empty or null link leaves the item marked read but opens nothing and logs no
            // click event.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Links with this scheme prefix open PostDetailActivity with the prefix removed by
            // SchemeUtil and passed as post_id; any other link opens a web page carrying the title
            // and share parameters.
            if (url.startsWith("51talk://")) {
                // 帖子详情跳转
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("post_id", SchemeUtil.stripScheme(url));
                mContext.startActivity(intent);
            } else {
                H5Params p = new H5Params();
                p.url = data.link;
                p.title = data.title;
                p.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(mContext, p);
            }

            // 统计
            Map<String, String> params = new HashMap<String, String>(1);
            // Single entry keyed "activity" holding the item id, which is why the map is sized 1.
            params.put("activity", data.id);
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_MAIL_ACTIVITY", params);
        }
    }

    /**
     * 初始化未读个数
     */
    public void setTotalUnread(int total) {
        // Seed this with the parsed unread total, such as EventListBean.unReadTotal, before
        // clicks, so the count reaches zero when the last unread item is opened.
        mUnReadNum = total;
    }

    @Override
    public void onBindViewHolder(AppointedVH holder, int position) {
        // Each bind sets the image, title and tags afresh, so a recycled view never keeps a
        // previous row's data.
        EventListBean.EventItemBean item = mData.get(position);
        mImageloader.displayImage(item.pic, holder.mIvPic, mOptions);

        // 去掉新活动标示
        holder.mTvNewActivity.setVisibility(View.GONE);
        // 设置tag
        holder.itemView.setTag(R.id.tag_first, item);
        // Read back in onClick as the row index; it is refreshed on every bind, so it is the
        // position at the last bind.
        holder.itemView.setTag(R.id.tag_secend, position);
        // 设置内容
        holder.mTvContent.setText(item.title);
    }

    @Override
    public AppointedVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_event_list, null);
        // One listener, this adapter, serves all rows; it tells them apart by the tags set in
        // onBindViewHolder.
        itemview.setOnClickListener(this);
        return new AppointedVH(itemview);
    }

    public static class AppointedVH extends RecyclerView.ViewHolder {

        public View mLine;
        public ImageView mIvPic;
        public TextView mTvNewActivity, mTvContent;

        public AppointedVH(View view) {
            super(view);
            mLine = view.findViewById(R.id.line);
            mIvPic = (ImageView) view.findViewById(R.id.iv_pic);
            // 调节图片比例
            FrameLayout imageContainer = (FrameLayout) view.findViewById(R.id.fl_iv_container);
            ViewGroup.LayoutParams lps = imageContainer.getLayoutParams();
            // Keeps the image container at 280/750 of the screen's short side; e.g. a short side
            // of 1080 gives 1080 * 280 / 750 = 403 px after integer division. The cast applies to
            // screenShortSide before the multiply.
            lps.height = (int) AppInfoUtils.screenShortSide * 280 / 750;
            imageContainer.setLayoutParams(lps);
            mTvContent = (TextView) view.findViewById(R.id.textView);
            mTvNewActivity = (TextView) view.findViewById(R.id.tv_new_activity);
        }
    }
}

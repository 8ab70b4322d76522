/*
 * Shows a horizontal list of recommended teachers, or a prompt to set tag preferences, fed by a
 * TeacherInfoRecommendedBean. onRecommendedLoaded accepts only a type 4 bean of that class and
 * passes it to bindData, which sets the title, message and which container shows, then hands the
 * bean to RecommendAdapter for the list. Item taps open the teacher's detail page and the tag
 * button opens a settings web page, each after a click event, and a fling that settles in the list
 * reports a scroll event.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.AbsHomeRecommendedBaseBean;
import com.gardenor.course.teacher.TeacherInfoRecommendedBean;

import app.home.listener.RecommendedLoadListener;
import res.R;

public class TeacherRecommendedView extends LinearLayout implements RecommendedLoadListener{
    public static final String TAG = "TeacherRecommendedView";

    private TagSettingClickListener tagSettingListener;
    private TextView titleView;
    private TextView messageView;
    private RecyclerView recyclerView;
    private View container;
    private View contentContainer;
    private View settingContainer;
    private View setTagView;

    private RecommendAdapter adapter;

    public TeacherRecommendedView(Context context) {
        this(context, null);
    }

    public TeacherRecommendedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherRecommendedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Logs before and after the null check, so the second log line shows whether the layout had
     * the button.
     */
    private void setTagSettingClickListener() {
        LogUtil.log(TAG, "setTagSettingClickListener -mSetTagView");
        if (setTagView == null) {
            return;
        }
        LogUtil.log(TAG, "setTagSettingClickListener +mSetTagView");

        setTagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.log(TAG, "setTagSettingClickListener -mTagSettingClickListener");
                DataCollect.onClickEvent(getContext(), "CK_HOME_RECOMMANDSETTING");
                // Reads the bean at tap time, so bindData must have given the adapter a bean
                // before the button is tapped.
                TeacherInfoRecommendedBean bean = adapter.getBean();
                LogUtil.log(TAG, "onSettingClick:" + bean.getTagSettingUrl());
                PageRouterUtil.openWebPage(getContext(), bean.getTagSettingUrl(), "/teacher/RecommendTeacherTag");
            }
        });
    }

    @Override
    public void onRecommendedLoaded(AbsHomeRecommendedBaseBean baseBean) {
        // Other recommendation kinds may arrive here; only type 4 is handled.
        if (baseBean.getType() != 4) {
            return;
        }
        if (baseBean instanceof TeacherInfoRecommendedBean) {
            bindData(((TeacherInfoRecommendedBean) baseBean));
        }
    }

    public interface TagSettingClickListener {
        void onTagSettingClick(View v, String tag);
    }

    /**
     * Listeners set from outside are dropped; taps are handled only by the tag button and the list
     * items.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {

    }

    public void setOnTagSettingClickListener(TagSettingClickListener listener) {
        tagSettingListener = listener;
    }

    protected void initViews(Context context) {

        // Inflated with this view as root, so the returned view is this layout itself and lookups
        // through view or this find the same children.
        View view = View.inflate(context, R.layout.recommend_teacher_view, this);
        container = view.findViewById(R.id.rt_container);
        titleView = ((TextView) view.findViewById(R.id.rt_title));
        settingContainer = view.findViewById(R.id.rt_setting_container);
        setTagView = view.findViewById(R.id.btn_set_tag);
        messageView = ((TextView)view.findViewById(R.id.tv_message));
        contentContainer = findViewById(R.id.recommend_teacher_container);

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept per listener so that settling to idle can be told apart from a drag released
            // without a fling, which goes from 1 straight to 0 and reports nothing.
            int lastState = 0;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // settling (2) came to rest (0)
                if (lastState == 2 && newState == 0) {
                    // Sent on every fling that settles, wherever the list comes to rest.
                    DataCollect.onClickEvent(getContext(), "MOVE_HOME_RECOMMAND_TOTHEEND");
                }
                lastState = newState;
            }
        });
        adapter = new RecommendAdapter(getContext(), new RecommendAdapter.ItemClickListener() {
            @Override
            public void onItemClick(TeacherInfoRecommendedBean.Item bean) {
                // Items without an id are ignored, so they produce no event and no navigation.
                if (bean == null || TextUtils.isEmpty(bean.getId())) {
                    return;
                }
                DataCollect.onClickEvent(getContext(), "CK_HOME_RECOMMAND", bean.getBackgroundExpand());
                PageRouterUtil.openTeacherDetail(bean.getId(), 0,"REC");
            }
        });
        recyclerView.setAdapter(adapter);
        setTagSettingClickListener();
    }

    public void bindData(TeacherInfoRecommendedBean bean) {
        // A null bean hides the whole block instead of clearing it, and the adapter keeps its
        // previous bean.
        if (adapter == null || bean == null) {
            container.setVisibility(View.GONE);
            return;
        }

        setTitle(bean.getTitle());
        setMessage(bean.getMessage());
        setRecommendTeacherViewVisibilityByBean(bean);
        adapter.setBean(bean);
        // The whole list is rebound, since the new bean may hold a different number of items.
        adapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
    }

    public void setMessage(String message) {
        if (messageView == null) {
            return;
        }
        messageView.setText(message);
    }

    public void setRecommendTeacherViewVisibilityByBean(TeacherInfoRecommendedBean bean) {
        // The tag prompt takes priority over the list; when neither check passes, both inner
        // containers keep their previous visibility.
        if (bean.shouldSetTag()) {
            contentContainer.setVisibility(GONE);
            settingContainer.setVisibility(VISIBLE);
        } else if (bean.shouldShowRecommendTeacher()) {
            contentContainer.setVisibility(VISIBLE);
            settingContainer.setVisibility(GONE);
            // Recorded on every bind that shows the list, not only the first.
            DataCollect.onPvEvent(getContext(),"PG_HOME_RECOMMEND_EXPO", bean.getExposeData());
        }
        // Decided on its own, so shouldHide can hide the block even after an inner container was
        // made visible above.
        container.setVisibility(bean.shouldHide() ? GONE : VISIBLE);
    }

    public static class RecommendAdapter extends RecyclerView.Adapter<RecommendViewHolder> {

        /**
         * Supplies both the item count and each item; null until setBean is called.
         */
        private TeacherInfoRecommendedBean bean;

        private final ItemClickListener listener;

        private Context context;

        TeacherInfoRecommendedBean getBean() {
            return bean;
        }

        public RecommendAdapter(Context context, ItemClickListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
            // position is always below getItemCount, which is read from the same bean.
            holder.bind(bean.get(position), listener);
        }

        @NonNull
        @Override
        public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.english_teacher_recommend_item, parent, false);
            return new RecommendViewHolder(view);
        }

        public void setBean(TeacherInfoRecommendedBean bean) {
            this.bean = bean;
        }

        @Override
        public int getItemCount() {
            // Returns 0 before setBean, so an empty list is drawn instead of reading a null bean.
            return bean == null ? 0 : bean.size();
        }

        public interface ItemClickListener {
            void onItemClick(TeacherInfoRecommendedBean.Item bean);
        }
    }

    private static class RecommendViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "TeacherRecommendedView$f";

        private ImageView avatarView;
        private TextView nameView;
        private TextView descriptionView;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            descriptionView = itemView.findViewById(R.id.description);
        }

        public void bind(final TeacherInfoRecommendedBean.Item item, final RecommendAdapter.ItemClickListener listener) {
            nameView.setText(item.getName());
            descriptionView.setText(item.getDescription());
            ImageLoader.getInstance().displayImage(item.getAvatarUrl(), avatarView, null, false);
            // A new listener is set on every bind so that a recycled holder opens the item it
            // currently shows.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}

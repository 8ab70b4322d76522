/*
 * Runs a 0–10 style recommendation survey: ten score rows in a RecyclerView, where tapping a row
 * expands it to take a written suggestion. The selected row index is kept in mPosition, which the
 * adapter's click listener writes and the submit handler reads. On submit, the index becomes a
 * score and the text is read from the selected row's input. Both are posted with device details to
 * the opinion endpoint. A success reply opens an option dialog whose first button finishes the
 * screen.
 */
package com.gardenor.account.user;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.expandview.ExpandableLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.network.resp.BizResult;
import app.classroom.AppState;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/account/FeedBack")
public class FeedBackActivity extends AbsBaseActivity {

    private RecyclerView mListView;
    private Button mbtnSubmit;

    /**
     * Adapter index of the selected score row, or -1 when none is selected.
     */
    private int mPosition = -1;

    @Override
    public void setLayout() {
        super.setLayout();
        this.setContentView(initLayout(R.layout.activity_feedback));
    }

    @Override
    public void init() {
        super.init();
        this.initTitle(getResources().getDrawable(
                R.drawable.ic_back_black), "推荐度调查", "");
        mbtnSubmit = findViewById(R.id.btn_submit);
        mbtnSubmit.setOnClickListener(this);
        mListView = findViewById(R.id.listview);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(new ScoreAdapter());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Submitting with no row selected only shows a prompt.
            if (mPosition == -1) {
                PromptManager.showToast(this, "请选择推荐意愿");
                return;
            }
            // When this returns null the selected row is scrolled back into view and a toast is shown.
            ScoreViewHolder holder = (ScoreViewHolder) mListView.findViewHolderForAdapterPosition(mPosition);
            if (holder != null) {
                // The suggestion text is read from the selected row's own input field, because
                // bind clears the input of every unselected row.
                String content = holder.contentInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    PromptManager.showToast(this, "请填写建议内容");
                    return;
                }
                PromptManager.showProgressDialog(this);
                // Converts the row index to a score: index 0 ("10分") sends "10", and index 9 sends
                // "1".
                postFeedback(String.valueOf(10 - mPosition), content);
            } else {
                mListView.scrollToPosition(mPosition);
                PromptManager.showToast(this, "请填写建议内容");
            }
        } else {
            super.onClick(v);
        }
    }

    private class ScoreAdapter extends RecyclerView.Adapter<ScoreViewHolder> {

        @Override
        public int getItemCount() {
            // One row per entry in SCORES, so the list always has ten rows.
            return SCORES.length;
        }

        @Override
        public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FeedBackActivity.this).inflate(R.layout.cell_feedback_list, parent, false);
            ScoreViewHolder holder = new ScoreViewHolder(view);
            holder.headerText = view.findViewById(R.id.header_text);
            holder.expandLayout = view.findViewById(R.id.row);
            holder.checkedImage = view.findViewById(R.id.checked_img);
            holder.contentInput = view.findViewById(R.id.et_input_content);
            holder.contentInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 输入框内滑动时不让父控件拦截触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // On ACTION_UP the parent may intercept touches again. Returning false
                        // lets the EditText still handle the event itself.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ScoreViewHolder holder, int position) {
            holder.headerText.setText(SCORES[position]);
            // Rebinding restores the selection state from mPosition. An unselected row is
            // collapsed, loses its check icon and has its text cleared, so a recycled view never
            // carries another row's input.
            if (mPosition == position) {
                holder.expandLayout.expand();
                holder.checkedImage.setImageDrawable(ContextCompat.getDrawable(holder.checkedImage.getContext(), R.drawable.icon_rb_checked));
            } else {
                holder.expandLayout.collapse();
                holder.checkedImage.setImageResource(0);
                holder.contentInput.setText("");
            }
            holder.expandLayout.setTag(position);
            holder.expandLayout.setmListener(new ExpandableLayout.ClickListener() {
                @Override
                public void onClick(View view) {
                    // Before a new row takes the selection, the previously selected row is
                    // collapsed and cleared, but only if its holder is currently laid out.
                    if (mPosition != -1 && mPosition != position) {
                        ScoreViewHolder holder = (ScoreViewHolder) mListView.findViewHolderForAdapterPosition(mPosition);
                        if (holder != null) {
                            holder.expandLayout.collapse();
                            holder.checkedImage.setImageResource(0);
                            holder.contentInput.setText("");
                        }
                    }
                    // An already expanded row is treated as a deselect: mPosition returns to -1
                    // and the row's icon and text are cleared. Otherwise this row becomes the
                    // selection.
                    if (holder.expandLayout.isExpanded()) {
                        mPosition = -1;
                        holder.checkedImage.setImageResource(0);
                        holder.contentInput.setText("");
                    } else {
                        mPosition = position;
                        holder.checkedImage.setImageDrawable(ContextCompat.getDrawable(holder.checkedImage.getContext(), R.drawable.icon_rb_checked));
                    }
                }
            });
        }
    }

    /**
     * Ordered from 10 down to 1, so the row at index i stands for score 10 - i.
     */
    final static String[] SCORES = {"10分（非常愿意推荐）", "9分", "8分", "7分", "6分", "5分",
            "4分", "3分", "2分", "1分（绝对不会推荐）"};

    private static class ScoreViewHolder extends RecyclerView.ViewHolder {
        ExpandableLayout expandLayout;
        ImageView checkedImage;
        TextView headerText;
        EditText contentInput;

        public ScoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Response body for the opinion endpoint. optString leaves remindMsg as an empty string when
     * the key is missing.
     */
    public static class RemindResult implements BizResult {
        public String remindMsg;

        @Override
        public void parseRes(JSONObject json) throws JSONException {
            this.remindMsg = json.optString("remindMsg");
        }
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        finish();
    }

    /**
     * 提交反馈意见
     */
    private void postFeedback(String score, String content) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", AppState.userId);
        params.put("type", score);
        params.put("msg", content);
        // Device model is sent as manufacturer and model joined by a space. "versions" is the
        // platform SDK level in string form.
        params.put("phoneModel",
                android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
        params.put("versions", android.os.Build.VERSION.SDK);
        params.put("client", AppInfoUtils.platformCode);

        String url = ApiConfig.BASE_URL + "/User/addOpinion";
        // postRequest comes from the base activity. The progress dialog shown in onClick is closed
        // in both callbacks.
        postRequest(url, params,
                new BizCallback2<BizResponse<RemindResult>>() {
                    @Override
                    public void onSuccessBiz(BizResponse<RemindResult> response) {
                        PromptManager.closeProgressDialog();
                        // Code 1 opens an option dialog with the server's remindMsg; any other
                        // code shows that same message as an error toast.
                        if (response.code == 1) {
                            showOptionDialog(response.data.remindMsg,
                                    "我知道了", "");
                        } else {
                            PromptManager.showErrorToast(FeedBackActivity.this, response.data.remindMsg);
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorCode, String msg) {
                        PromptManager.closeProgressDialog();
                        PromptManager.showErrorToast(FeedBackActivity.this,
                                "提交失败,请检查网络");
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(FeedBackActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(FeedBackActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        // Also records a page-view event under "PG_NPS" on every resume.
        DataCollect.onPvEvent(this, "PG_NPS");
    }
}

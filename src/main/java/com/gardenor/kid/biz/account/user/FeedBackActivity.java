/*
 * Runs a recommendation survey: a RecyclerView lists ten scores from 10 down to 1, and each row
 * can expand to show a text field for advice. At most one row is selected at a time, and the
 * choice is held in mPosition and mInput, not in the rows, because row holders are recycled.
 * Submit requires a selection and non-blank advice, then posts the score (10 minus the row index),
 * the text and device details to /User/addOpinion. On code 1 an option dialog shows the server
 * message, and its first button finishes the activity.
 */
package com.gardenor.kid.biz.account.user;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.view.expandview.ExpandableLayout;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.network.bean.JsonParseable;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import skin.support.c.e;

public class FeedBackActivity extends AbsBaseActivity {

    private RecyclerView mListView;
    private Button mbtnSubmit;
    /**
     * Index into SCORES of the selected row, or -1 when nothing is selected.
     */
    private int mPosition = -1;
    /**
     * Advice text typed in the selected row.
     */
    private String mInput = "";
    /**
     * Index i stands for score 10 - i; for example index 0 is 10 and index 9 is 1.
     */
    static final String[] SCORES = new String[] {"10分（非常愿意推荐）","9分", "8分", "7分", "6分",
            "5分", "4分", "3分", "2分", "1分（绝对不会推荐）"};
    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_feedback));
    }

    @Override
    public void init() {
        super.init();

        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "推荐度调查", "");
        mbtnSubmit = (Button) findViewById(R.id.btn_submit);
        // This activity is its own click listener, so the submit press reaches onClick below.
        mbtnSubmit.setOnClickListener(this);
        mListView = (RecyclerView)findViewById(R.id.listview);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(new ScoreAdapter());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_submit:
            // With no row selected, the advice text is not checked at all.
            if(mPosition == -1){
                ToastUtils.showMessage(this, "请选择推荐意愿");
            }else{
                // The text of the selected row is kept in mInput, so it is available even when
                // the row is not laid out.
                String data = mInput.trim();
                if(TextUtils.isEmpty(data)){
                    ToastUtils.showMessage(this, "请填写建议内容");
                }else{
                    ToastUtils.showLoading(this);
                    // The score comes from the row index; for example mPosition 2 ("8分") sends
                    // "8".
                    postFeedback(String.valueOf(10-mPosition), data);
                }
            }
            break;
        default:
            super.onClick(v);
            break;
        }
    }

    private void postFeedback(String type, String msg){
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppConfig.userId);
        params.put("type", type);
        params.put("msg", msg);
        // phoneModel joins the manufacturer and model with a space; versions is the SDK level
        // string from Build.VERSION.SDK.
        params.put("phoneModel", Build.MANUFACTURER + " " + Build.MODEL);
        params.put("versions", Build.VERSION.SDK);
        params.put("client", AppConfig.clientType);
        postRequest(ApiConfig.baseUrl + "/User/addOpinion", params, new BizCallback() {
            @Override
            public void onSuccessBiz(Object result) {
                // The response is cast to the generic type, and FeedbackResponse supplies the
                // parsed message.
                handleResponse((ApiResponse<FeedbackResponse>)result);
            }

            public void handleResponse(ApiResponse<FeedbackResponse> res) {
                ToastUtils.dismissLoading();
                // On code 1 the server message appears in an option dialog; its first button leads
                // to onOptionDlgBtn1Clicked, which closes this screen.
                if(1 == res.code){
                    showOptionDialog(res.data.message,"我知道了", "");
                }else{
                    ToastUtils.showToast(FeedBackActivity.this, res.data.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String errMsg) {
                ToastUtils.dismissLoading();
                // Request errors only toast; the selection and text stay in place so the user can
                // submit again.
                ToastUtils.showToast(FeedBackActivity.this, "提交失败,请检查网络");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(FeedBackActivity.class.getSimpleName());
        MobclickAgent.onResume(this); // 统计时长
        DataCollect.onPvEvent(FeedBackActivity.this, "PG_NPS");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(FeedBackActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        // Closing the success dialog also ends the survey screen.
        super.onOptionDlgBtn1Clicked();
        finish();
    }

    private class ScoreAdapter extends RecyclerView.Adapter{

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((ScoreViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public ScoreViewHolder createItemHolder(ViewGroup parent, int viewType){
            View view = LayoutInflater.from(FeedBackActivity.this).inflate(R.layout.cell_feedback_list,
                    parent, false);
            final ScoreViewHolder holder = new ScoreViewHolder(view);
            holder.headerText = (TextView)view.findViewById(R.id.header_text);
            holder.expandLayout = (ExpandableLayout)view.findViewById(R.id.row);
            holder.checkImage = (ImageView)view.findViewById(R.id.checked_img);
            holder.contentInput = (EditText)view.findViewById(R.id.et_input_content);
            // While a finger is down on the input, the parent is asked not to intercept touches,
            // so the text field can scroll inside the list; ACTION_UP releases this, and returning
            // false lets the EditText handle the touch as usual.
            holder.contentInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });
            holder.contentInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the holder currently at the selected position writes mInput, so text
                    // set on recycled or unselected rows, such as the "" written in
                    // bindItemHolder, never overwrites the saved advice.
                    if(mPosition != -1 && holder.getAdapterPosition() == mPosition){
                        mInput = s.toString();
                    }
                }
            });
            return  holder;
        }

        public void bindItemHolder(final ScoreViewHolder holder, final int position){
            holder.headerText.setText(SCORES[position]);

            // Each bind redraws the row from mPosition and mInput, so a selected row scrolled off
            // and back keeps its expanded state and its text.
            if(mPosition == position){
                holder.expandLayout.expand();
                holder.checkImage.setImageDrawable(e.b(R.drawable.icon_rb_checked));
                holder.contentInput.setText(mInput);
            }else{
                holder.expandLayout.collapse();
                holder.checkImage.setImageResource(0);
                holder.contentInput.setText("");
            }

            // The row's index is stored on the layout as its tag.
            holder.expandLayout.setTag(position);
            holder.expandLayout.setmListener(new ExpandableLayout.ClickListener() {
                @Override
                public void onClick(View view) {
                    // A different row that was selected before is reset if it is on screen; if it
                    // is off screen the lookup returns null, and it is reset when it is bound
                    // again because mPosition no longer matches.
                    if(mPosition != -1 && mPosition != position){
                        ScoreViewHolder preHolder = (ScoreViewHolder)mListView.findViewHolderForLayoutPosition(mPosition);
                        if(preHolder != null){
                            preHolder.expandLayout.collapse();
                            preHolder.checkImage.setImageResource(0);
                            preHolder.contentInput.setText("");
                        }
                    }

                    // Tapping the row that is already expanded clears the selection and its text;
                    // tapping a collapsed row selects it and keeps whatever its input already
                    // holds.
                    if(holder.expandLayout.isExpanded()){
                        mPosition = -1;
                        mInput = "";
                        holder.checkImage.setImageResource(0);
                        holder.contentInput.setText("");
                    }else{
                        mPosition = position;
                        mInput = holder.contentInput.getText().toString();
                        holder.checkImage.setImageDrawable(e.b(R.drawable.icon_rb_checked));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always ten rows, one for each entry in SCORES.
            return SCORES.length;
        }
    }

    /**
     * Its views are looked up once in createItemHolder and reused on every bind.
     */
    private static class ScoreViewHolder extends RecyclerView.ViewHolder{
        TextView headerText;
        ExpandableLayout expandLayout;
        ImageView checkImage;
        EditText contentInput;
        public ScoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Reads only "remindMsg" from the response JSON; optString gives "" when the field is absent.
     */
    public static class FeedbackResponse implements JsonParseable {
        public String message;

        @Override
        public void parseRes(JSONObject json) throws JSONException {
            message = json.optString("remindMsg");
        }
    }
}

/*
 * Shows a list of grammar entries. The host passes the list through setGrammars before the view
 * exists, and onActivityCreated looks up the views and then renders the list. Entries of type 0
 * set the title text. Every other entry with non-empty content becomes a selectable text view,
 * appended to the example container with a 30dp bottom margin. When the list has at least one
 * entry, the subtitle, description and divider are hidden.
 */
package com.gardenor.kid.biz.course.prepare;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;
import com.gardenor.coursedetail.bean.GrammarBean;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;

import java.util.List;

public class PrepareGrammarFragment extends AbsNoTitleBaseFragment {

    private TextView titleView;
    private TextView subtitleView;
    private TextView descView;
    private LinearLayout dividerView;
    private LinearLayout exampleContainer;

    /**
     * Only read by renderGrammars, which runs from onActivityCreated, so calling setGrammars after
     * that point does not redraw anything.
     */
    private List<GrammarBean> grammars;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initLayout(R.layout.fragment_prepare_grammar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView = (TextView) findViewById(R.id.tv_title);
        subtitleView = (TextView) findViewById(R.id.tv_subtitle);
        descView = (TextView) findViewById(R.id.tv_desc);
        dividerView = (LinearLayout) findViewById(R.id.view_divider);
        exampleContainer = (LinearLayout) findViewById(R.id.ll_example);
        renderGrammars();
    }

    public void setGrammars(List<GrammarBean> grammars) {
        this.grammars = grammars;
    }

    private void renderGrammars() {
        // With a null or empty list the layout stays as inflated, and the subtitle, description
        // and divider keep their default visibility.
        if (grammars == null || grammars.size() == 0) {
            return;
        }
        // Drops examples from an earlier render, so running onActivityCreated again does not
        // duplicate them.
        exampleContainer.removeAllViews();
        // 隐藏副标题、描述和分割线
        subtitleView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        for (int i = 0; i < grammars.size(); i++) {
            GrammarBean data = grammars.get(i);
            if (data != null && !TextUtils.isEmpty(data.content)) {
                // 1. 处理title和子标题
                if (data.type == 0) {
                    // If several entries have type 0, the last one wins. The subtitle gets the
                    // same text even though it was hidden just above.
                    titleView.setText(data.content);
                    subtitleView.setText(data.content);
                }
                // 2. 其余类型语法样式一样
                else if (data.type == 1) {
                    addGrammarView(data);
                } else {
                    addGrammarView(data);
                }
            }
        }
    }

    private void addGrammarView(GrammarBean data) {
        if (data != null) {
            View view = createGrammarView(data);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Gives 30dp of space below each example; entries are stacked in list order.
            params.setMargins(0, 0, 0, DensityUtil.dp2px(30));
            if (view != null) {
                exampleContainer.addView(view, params);
            }
        }
    }

    private View createGrammarView(GrammarBean data) {
        TextView view = new TextView(mActivity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        // Adds 1px of extra spacing and multiplies the line height by 1.3.
        view.setLineSpacing(1, 1.3f);
        view.setText(data.content);
        view.setTextIsSelectable(true);
        return view;
    }

}

/*
 * Renders a list of grammar entries into a fixed layout. Entries of type 0 supply the heading
 * text, and each entry of any other type with non-empty content becomes a selectable 16sp text
 * block appended to the examples container. render runs only from onActivityCreated, after the
 * view lookups, so the list has to be set through setGrammars before then for it to appear.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.bean.GrammarBean;

import java.util.List;

/**
 * 课前语法点
 */
public class GrammarFragment extends PrepareBaseFragment {

    /**
     * May be null or empty, in which case render returns early and leaves the layout untouched.
     */
    private List<GrammarBean> grammars; // 语法点内容

    private TextView title;
    private TextView subtitle;
    private TextView desc;
    private LinearLayout divider;
    private LinearLayout examples;


    public void setGrammars(List<GrammarBean> grammars) {
        this.grammars = grammars;
    }

    private void addExample(GrammarBean grammar) {
        if (grammar ==null) return;

        View example = createExampleView(grammar);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each example gets a 30dp bottom margin, converted to pixels, so consecutive blocks stay
        // apart.
        params.setMargins(0, 0, 0, DensityUtils2.dp2px(30));
        if (example != null) {
            examples.addView(example, params);
        }
    }
    private View createExampleView(GrammarBean grammar) {
        TextView content = new TextView(mActivity);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.setTextColor(getResources().getColor(CourseDetailResources.ColorRes.color_1E1E1E));
        // Adds one extra pixel and multiplies by 1.3, so each line is about 1.3 times the font's
        // normal height.
        content.setLineSpacing(1f, 1.3f);
        content.setText(grammar.content);
        content.setTextIsSelectable(true);
        return content;
    }

    private void render() {
        if (grammars == null || grammars.size() == 0) return;
        // Clears earlier examples so a repeated render does not append duplicates; this runs only
        // after the empty check, so an empty list keeps whatever was already shown.
        examples.removeAllViews();

        // Subtitle, description and divider are hidden on every render that gets past the empty
        // check.
        subtitle.setVisibility(View.GONE);
        desc.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        for (int i = 0; i < grammars.size(); i++) {
            GrammarBean grammar = grammars.get(i);
            if (grammar != null) {

                if (!TextUtils.isEmpty(grammar.content)) {

                    // With several type-0 entries the last one in list order sets the title; any
                    // type other than 0 is added as an example, in list order.
                    if (grammar.type == 0) {
                        title.setText(grammar.content);
                        subtitle.setText(grammar.content);
                    } else if (grammar.type == 1) {
                        addExample(grammar);
                    } else {
                        addExample(grammar);
                    }

                }
            }
        }
    }

    /*******************************************以下为生命周期相关****************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initLayout(CourseDetailResources.LayoutRes.fragment_prepare_grammar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookups have to come before render, which dereferences these fields.
        title = (TextView) findViewById(CourseDetailResources.IdRes.tv_title);
        subtitle = (TextView) findViewById(CourseDetailResources.IdRes.tv_subtitle);
        desc = (TextView) findViewById(CourseDetailResources.IdRes.tv_desc);
        divider = (LinearLayout) findViewById(CourseDetailResources.IdRes.view_divider);
        examples = (LinearLayout) findViewById(CourseDetailResources.IdRes.ll_example);
        render();
    }

}

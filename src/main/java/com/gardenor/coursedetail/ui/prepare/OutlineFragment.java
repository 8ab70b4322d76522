/*
 * Fills a pre-class guide page from one OutlineBean that has four optional sections: a target,
 * core words, grammar points and a video. initData shows each section when its part of the bean is
 * non-null and hides it otherwise. The core words arrive as one string, which addWordTags splits
 * into tags and packs into rows by measured width. Clicking the video button logs an event with
 * the appointment id and opens VideoActivity with the video URL. setOutline and init's view
 * lookups must both happen before initData runs.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.bean.OutlineBean;
import com.gardenor.coursedetail.ui.video.VideoActivity;

import java.util.ArrayList;

/**
 * 课前指南
 */
public class OutlineFragment extends PrepareBaseFragment {
    /**
     * Set through setOutline; when it is null, initData returns early and every section stays as
     * the layout defines it.
     */
    OutlineBean outline;
    private TextView scoreTitle;
    private TextView scoreContent;

    private TextView wordsTitle;
    private LinearLayout wordsContainer;

    private TextView grammarTitle;
    private TextView grammarContent;

    private TextView videoTitle;
    private View     videoButton;

    /**
     * One dp in pixels, computed once when the class loads; tag padding, margins and row width
     * limits are all multiples of it.
     */
    private final static int unitPx = DensityUtils2.dp2px( 1 );

    /*********************************************以下为方法*****************************/
    private TextView createWordTag(String word) {
        TextView tag = new TextView( mActivity );
        tag.setText( word );
        tag.setTextColor( getResources().getColor( CourseDetailResources.ColorRes.color_1E1E1E  ) );
        tag.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16 );

        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        tag.setGravity(Gravity.CENTER);
        // Gives 9dp of horizontal and 3dp of vertical padding; the 18dp horizontal part is covered
        // by the 20dp allowance in measureTagWidth.
        tag.setPadding(unitPx*9,unitPx*3,unitPx*9,unitPx*3);
        tag.setLayoutParams(tagParams);
        tag.setTextIsSelectable(true);
        ViewUtils.setBackgroundFillRadius(tag, getResources().getColor( CourseDetailResources.ColorRes.color_f6f6f6 ), unitPx*4);
        return tag;
    }


    /**
     * Returns the single-line width that the tag's own paint needs for the text, or 0 when either
     * argument is null.
     */
    private float measureTextWidth(TextView view, String text) {
        if (view == null || text == null) return 0.0f;

        TextPaint paint = view.getPaint();
        return Layout.getDesiredWidth(text, 0, text.length(), paint);
    }

    /**
     * Estimated width of a tag: the text width plus 20dp, truncated to an int.
     */
    private int measureTagWidth(TextView view, String text) {
        return (int) (unitPx * 20 + measureTextWidth(view, text));
    }

    /**
     * Packs word tags into horizontal rows added to wordsContainer, starting a new row when the
     * running width would reach the screen's short side minus 30dp.
     */
    private void addWordTags(String contents) {
        if (contents == null || contents.length() == 0) return;


        // Words may be separated by newlines or commas; split drops trailing empty pieces, but an
        // empty piece between two separators, as in "a,,b", still becomes a tag.
        String[] lines = contents.split("\n");
        ArrayList<String> words = new ArrayList<String>();
        for (int i = 0; i < lines.length; i++) {
            String[] group = lines[i].split(",");
            for (int index = 0; index < group.length; ++index) {
                words.add(group[index]);
            }
        }

        LinearLayout wordLayout = new LinearLayout(mActivity);
        wordLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every tag gets a 10dp left and top margin, which is why 10dp is added for each tag after
        // the first in a row.
        tagParams.setMargins(unitPx*10, unitPx*10, 0, 0);

        int totalWidth = 0;

        for (int i = 0; i < words.size(); i++) {
            TextView tag = createWordTag(words.get(i));
            // Example with unitPx 3 and a 1080px short side, giving a limit of 990: tags with text
            // widths 200 and 300 give 260, then 260+360+30=650, and both fit. A 400-wide tag then
            // adds 460+30 to reach 1140, so the row is flushed and the new row starts at 460.
            totalWidth += measureTagWidth(tag, words.get(i));
            if (wordLayout.getChildCount() > 0) {
                totalWidth += unitPx*10;
            }
            // The comparison is strict, so a total exactly equal to the limit also starts a new
            // row.
            if (totalWidth < AppInfoUtils.screenShortSide - unitPx*30) {
                wordLayout.addView(tag, tagParams);

            } else {
                // The full row is added to the container and replaced; the current tag goes onto
                // the fresh row without its width being checked again.
                wordsContainer.addView(wordLayout, layoutParms);
                wordLayout = new LinearLayout(mActivity);
                wordLayout.setOrientation( LinearLayout.HORIZONTAL );
                totalWidth = measureTagWidth(tag, words.get(i));

                wordLayout.addView(tag, tagParams);

            }

        }

        // Inside the loop a row is added only when it fills up, so the last row is added here if
        // it has any tags; the parent check stops a row that already belongs to the container from
        // being added again.
        if (wordLayout.getParent() != this.wordsContainer) {
            if(wordLayout.getChildCount() > 0)
            wordsContainer.addView(wordLayout, layoutParms);
        }

    }

    /*********************************************以下继承重写*****************************/
    @Override
    public void init() {
        super.init();

        // These lookups must run before initData, which dereferences every field set here.
        scoreTitle = (TextView) findViewById( CourseDetailResources.IdRes.tv_study_score_title);
        scoreContent = (TextView) findViewById( CourseDetailResources.IdRes.tv_study_score_content);

        wordsTitle = (TextView) findViewById( CourseDetailResources.IdRes.tv_study_words_title);
        wordsContainer = (LinearLayout) findViewById( CourseDetailResources.IdRes.ll_container);

        grammarTitle = (TextView) findViewById( CourseDetailResources.IdRes.tv_study_grammar_title);
        grammarContent = (TextView) findViewById( CourseDetailResources.IdRes.tv_study_grammar_content);

        videoTitle = (TextView) findViewById( CourseDetailResources.IdRes.tv_study_video_title);
        videoButton = findViewById( CourseDetailResources.IdRes.rl_prepare_image);
    }

    @Override
    public void initData() {
        super.initData();

        if (outline == null) return;

        // Each section is shown only when its part of the outline is non-null; its title and
        // content strings are set as they are, without checks.
        if (outline.teachingTarget != null) {
            scoreTitle.setVisibility(View.VISIBLE);
            scoreContent.setVisibility(View.VISIBLE);
            scoreTitle.setText(outline.teachingTarget.title);
            scoreContent.setText(outline.teachingTarget.content);
        } else {
            scoreTitle.setVisibility(View.GONE);
            scoreContent.setVisibility(View.GONE);
        }

        if (outline.coreWords != null) {
            wordsTitle.setVisibility(View.VISIBLE);
            wordsContainer.setVisibility(View.VISIBLE);
            wordsTitle.setText(outline.coreWords.title);
            // Old tag rows are removed first, since addWordTags only appends.
            wordsContainer.removeAllViews();
            addWordTags(outline.coreWords.content);
        } else {
            wordsTitle.setVisibility(View.GONE);
            wordsContainer.setVisibility(View.GONE);
        }

        if (outline.grammarPoints != null) {
            grammarTitle.setVisibility(View.VISIBLE);
            grammarContent.setVisibility(View.VISIBLE);
            grammarTitle.setText(outline.grammarPoints.title);
            grammarContent.setText(outline.grammarPoints.content);
        } else {
            grammarTitle.setVisibility(View.GONE);
            grammarContent.setVisibility(View.GONE);
        }

        if (outline.video != null) {
            videoTitle.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.VISIBLE);
            videoTitle.setText(outline.video.title);

            // The listener is attached only when a video exists, so onClick can read outline.video
            // on that path.
            videoButton.setOnClickListener(this);
        } else {
            videoTitle.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
        }
    }

    public void setOutline(OutlineBean outline) {
        this.outline = outline;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on any other view are left to the parent handler alone.
        if (v == videoButton) {
            Pair<String,String> pair1 = new Pair<>("appointment_id",getAppointmentId());
            DataCollect.onClickEvent(getContext(),"CK_OLD_PREPARE_PLAY",pair1);
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            intent.putExtra("url", outline.video.url);
            intent.putExtra("title", "课前视频");
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initLayout(CourseDetailResources.LayoutRes.fragment_prepare_outline);
}
}

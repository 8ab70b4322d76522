/*
 * Lists phrases in a ListView through PhraseAdapter. The fragment creates one MediaPlayer and
 * hands it to the adapter. setPhrases must be called before initData, or nothing is shown.
 * onDetach asks the adapter to release.
 */
package com.gardenor.kid.biz.course.prepare;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.DuanYuBean;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;

import java.util.List;

public class PreparePhraseFragment extends AbsNoTitleBaseFragment {

    private ListView phraseList;
    private PhraseAdapter adapter;

    private List<DuanYuBean> phrases;
    /**
     * Created only when there are phrases to show, and shared with the adapter; this class never
     * calls any method on it directly.
     */
    private MediaPlayer player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initLayout(R.layout.fragment_prepare_duanyu);
    }

    @Override
    public void init() {
        super.init();
        phraseList = (ListView) findViewById(R.id.lv_items);
    }

    @Override
    public void initData() {
        super.initData();
        // Without phrases neither player nor adapter is created, so the adapter stays null and
        // onDetach skips release.
        if (phrases == null || phrases.size() == 0) {
            return;
        }
        player = new MediaPlayer();
        adapter = new PhraseAdapter(mActivity, phrases, player);
        phraseList.setAdapter(adapter);
    }

    public void setPhrases(List<DuanYuBean> phrases) {
        this.phrases = phrases;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (adapter != null) {
            adapter.release();
        }
    }
}

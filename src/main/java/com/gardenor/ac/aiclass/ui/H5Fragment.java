/*
 * Fragment for the AI class H5 area. It inflates the layout, exposes the container for the
 * courseware page as h5Root, and switches the recording marker on and off.
 */
package com.gardenor.ac.aiclass.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gardenor.ac.multiclass.bean.MultiClassInfo;
import com.gardenor.kid.R;

/**
 * AI课堂的H5区域：课件页面放在 h5Root 里，录音时显示录音标识
 */
public class H5Fragment extends Fragment {

    public MultiClassInfo classInfo;
    public ViewGroup h5Root;
    private View mRecordingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_h5, container, false);
        h5Root = view.findViewById(R.id.fl_ai_h5);
        mRecordingView = view.findViewById(R.id.iv_ai_recording);
        return view;
    }

    /**
     * Both recording methods use mRecordingView, which is set only in onCreateView, so they need
     * the view to have been created first.
     */
    public void showRecording(int visibility) {
        mRecordingView.setVisibility(visibility);
    }

    public void hideRecording() {
        mRecordingView.setVisibility(View.GONE);
    }
}

/*
 * Builds the body view of a self-dialog: getView inflates a layout with a header container, a
 * ListView and a footer container. setAdapter, setBackgroundResource and setOnKeyListener may be
 * called before getView; their values are kept in fields and applied when the view is built, or
 * read when a key event arrives. addHeader and addFooter use the containers, so getView must run
 * first. Item clicks are forwarded to the OnHolderListener together with the adapter's item.
 */
package com.gardenor.coursedetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.dialog.selfdialog.HolderAdapter;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnHolderListener;
import com.gardenor.coursedetail.R;

/**
 * 设备推荐弹框的内容：头部、推荐列表、底部按钮
 */
public class BadDeviceContentHolder implements HolderAdapter, AdapterView.OnItemClickListener {

    private ListView listView;
    private ViewGroup headerContainer;
    private ViewGroup footerContainer;
    private View headerView;
    private View footerView;
    private BaseAdapter adapter;
    private OnHolderListener listener;
    private View.OnKeyListener keyListener;
    private int backgroundRes;

    @Override
    public void setAdapter(@NonNull BaseAdapter adapter) {
        this.adapter = adapter;
        // Before getView the adapter is only stored, and getView applies it; after getView it is
        // applied at once.
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void setOnItemClickListener(OnHolderListener onHolderListener) {
        this.listener = onHolderListener;
    }

    @NonNull
    @Override
    public View getView(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.selfdialog_listview_holder, parent, false);
        // Zero means no background was set, so the layout's own background is kept.
        if (backgroundRes != 0) {
            root.setBackgroundResource(backgroundRes);
        }
        listView = root.findViewById(R.id.dialogplus_list);
        headerContainer = root.findViewById(R.id.dialogplus_header_container);
        footerContainer = root.findViewById(R.id.dialogplus_footer_container);
        listView.setOnItemClickListener(this);
        // The wrapper reads the keyListener field when each key arrives, so a listener set after
        // getView still takes effect; with no listener the event is not consumed.
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                return keyListener != null && keyListener.onKey(v, keyCode, event);
            }
        });
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        return root;
    }

    @NonNull
    @Override
    public View getInflatedView() {
        // This is the ListView, which stays null until getView has run.
        return listView;
    }

    @Nullable
    @Override
    public View getHeader() {
        return headerView;
    }

    @Override
    public void addHeader(@NonNull View header) {
        addHeader(header, false);
    }

    @Override
    public void addHeader(@NonNull View header, boolean removePadding) {
        // The removePadding flag is not used. Each call adds one more view to the container, but
        // getHeader returns only the latest.
        headerContainer.addView(header);
        headerView = header;
    }

    @Nullable
    @Override
    public View getFooter() {
        return footerView;
    }

    @Override
    public void addFooter(@NonNull View footer) {
        addFooter(footer, false);
    }

    @Override
    public void addFooter(@NonNull View footer, boolean removePadding) {
        footerContainer.addView(footer);
        footerView = footer;
    }

    @Override
    public void setBackgroundResource(int resource) {
        backgroundRes = resource;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        keyListener = onKeyListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // getItemAtPosition asks the ListView's adapter, so with BadDeviceAdapter the listener
            // receives the row's ListBean.
            listener.onItemClick(parent.getItemAtPosition(position), view, position);
        }
    }
}

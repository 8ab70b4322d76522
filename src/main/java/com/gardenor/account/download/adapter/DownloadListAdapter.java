/*
 * Backs a RecyclerView list of download tasks. Each row shows a name, a progress bar whose icon
 * and label depend on the task status, and a delete button. The task is stored as the tag of the
 * row, the bar and the delete button, so one shared click handler can recover it without a
 * position. Clicks become ActionListener calls chosen by status. A rebind that carries a payload
 * redraws only the progress part. setData keeps the caller's list by reference.
 */
package com.gardenor.account.download.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.R;
import com.gardenor.account.download.view.DownloadProgressBar;
import com.gardenor.basiclib.common.utils.FileSizeFormatter;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;

import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.DownloadViewHolder> implements View.OnClickListener {

    /**
     * Read on every bind and count, so changes made to the caller's list show on the next rebind.
     * A null list counts as empty.
     */
    public List<DownloadTask> items;

    /**
     * Null until setListener is called. Every dispatch checks it, so clicks before then do
     * nothing.
     */
    private DownloadListAdapter.ActionListener listener;

    static class DownloadViewHolder extends RecyclerView.ViewHolder {

        DownloadProgressBar progressBar;
        TextView nameView;
        TextView progressView;
        ImageView deleteButton;
        View divider;

        public DownloadViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.download_state);
            nameView = itemView.findViewById(R.id.download_name);
            progressView = itemView.findViewById(R.id.download_progress);
            deleteButton = itemView.findViewById(R.id.download_delete);
            divider = itemView.findViewById(R.id.download_divider);
        }

        private void bind(DownloadTask model) {
            // The bar's tag carries the task, so onClick can dispatch a bar tap straight from the
            // view.
            progressBar.setTag(model);

            Drawable barDrawable;
            String progressText;
            String downloaded = FileSizeFormatter.formatFileSize(itemView.getContext(), model.downloadedSize);
            String total = FileSizeFormatter.formatFileSize(itemView.getContext(), model.totalSize);
            // Status picks icon and label. 1 shows only the total size. 3 and 4 show
            // downloaded/total. 5 shows the paused text. Any other value, including 0 and 2, shows
            // the waiting text with the pause icon.
            switch (model.status) {
                case 1:
                    barDrawable = itemView.getContext().getResources().getDrawable(R.drawable.icon_download_play);
                    progressText = total;
                    break;
                case 3:
                    barDrawable = itemView.getContext().getResources().getDrawable(R.drawable.icon_download_pause);
                    progressText = downloaded + "/" + total;
                    break;
                case 4:
                    barDrawable = itemView.getContext().getResources().getDrawable(R.drawable.icon_download);
                    progressText = downloaded + "/" + total;
                    break;
                case 5:
                    barDrawable = itemView.getContext().getResources().getDrawable(R.drawable.icon_download);
                    progressText = "已暂停";
                    break;
                default:
                    barDrawable = itemView.getContext().getResources().getDrawable(R.drawable.icon_download_pause);
                    progressText = "等待中";
                    break;
            }
            progressBar.setmBitmapThumb(barDrawable);
            // Max and progress use the same byte fields, so the fill is downloadedSize out of
            // totalSize.
            progressBar.setMax(model.totalSize);
            progressBar.setProgress(model.downloadedSize);
            progressView.setText(progressText);
        }
    }

    /**
     * Maps status to one listener call: 1 goes to onPlay, 2 and 3 to onPause, and 0, 4 and 5 to
     * onDownload. Any other value calls nothing.
     */
    private void dispatchAction(DownloadTask model) {
        switch (model.status) {
            case 1:
                if (listener != null) {
                    listener.onPlay(model);
                }
                break;
            case 2:
            case 3:
                if (listener != null) {
                    listener.onPause(model);
                }
                break;
            case 0:
            case 4:
            case 5:
                if (listener != null) {
                    listener.onDownload(model);
                }
                break;
        }
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        DownloadTask model = items.get(position);
        holder.nameView.setText(model.name);
        holder.deleteButton.setTag(model);
        holder.bind(model);
        // The adapter itself handles all three clicks. onClick tells them apart by view id, not
        // position.
        holder.progressBar.setOnClickListener(this);
        holder.deleteButton.setOnClickListener(this);
        holder.itemView.setTag(model);
        holder.itemView.setOnClickListener(this);
        // Only the last row hides its divider. Other rows set it visible again, since a recycled
        // view may still carry GONE from an earlier last row.
        if (position == (items.size() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position, List<Object> payloads) {
        DownloadTask model = items.get(position);
        Log.e("DownloadListAdapter", "payloads=" + payloads.toString());
        // An empty payload list means a full bind: the base class calls the two-argument method.
        // Any payload refreshes only the bar and label, leaving name, tags and listeners as they
        // were.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bind(model);
        }
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_download, parent, false);
        // Every row root gets the id tag_first, so onClick can tell a tap on the row from taps on
        // the bar or the delete button.
        itemView.setId(R.id.tag_first);
        return new DownloadViewHolder(itemView);
    }

    public void setListener(DownloadListAdapter.ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onClick(View v) {
        DownloadTask model = (DownloadTask) v.getTag();
        int id = v.getId();
        // A tap on the row itself acts only for status 1. Any other status needs a tap on the
        // progress bar.
        if (id == R.id.tag_first) {
            if (model == null) {
                return;
            }
            if (model.status == 1) {
                dispatchAction(model);
            }
        } else if (id == R.id.download_state) {
            dispatchAction(model);
        } else if (id == R.id.download_delete) {
            if (listener != null) {
                listener.onDelete(model);
            }
        }
    }

    public void setData(List<DownloadTask> models) {
        this.items = models;
    }

    /**
     * Every method is empty, so a caller overrides only the actions it needs.
     */
    public static class ActionListener {
        public void onDelete(DownloadTask model) {

        }

        public void onPlay(DownloadTask model) {

        }

        public void onPause(DownloadTask model) {

        }

        public void onDownload(DownloadTask model) {

        }
    }
}

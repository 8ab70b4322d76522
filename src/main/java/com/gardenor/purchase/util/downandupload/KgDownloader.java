/*
 * Fetches a book's background MP3 and then its silent MP4, skipping both when FileUtils reports
 * local copies whose hashes match. It then tells the single listener either the two absolute file
 * paths or a failure. The MP4 request starts only from the MP3 success callback, so a failed MP3
 * never starts the video download.
 */
package com.gardenor.purchase.util.downandupload;

import android.content.Context;
import android.net.Uri;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.FileUtils;
import com.gardenor.purchase.repo.ChildSongRepository;

/**
 * 下载一本书的背景音乐和无声视频（已下载且 hash 一致时不再下载），两个都好了回调 onSuccess(音乐路径, 视频路径)
 */
public class KgDownloader {

    public interface DownloadListener {
        void onFailure();

        void onSuccess(String mp3Path, String mp4Path);
    }

    private final ChildSongRepository mRepository = new ChildSongRepository();
    private DownloadListener mListener;

    public KgDownloader(Context context) {
    }

    public void setListener(DownloadListener listener) {
        mListener = listener;
    }

    public void download(String mp3Url, final String mp4Url, final String bookId, String mp3Hash, String mp4Hash) {
        // In the cached case the listener is called synchronously, before download returns.
        if (FileUtils.isMergeReady(bookId, mp3Hash, mp4Hash)) {
            notifySuccess(bookId);
            return;
        }
        mRepository.downloadMp3(mp3Url, mp3Hash, bookId, new DataCallBack<Uri>() {
            @Override
            public void onSuc(Uri uri) {
                mRepository.downloadMp4(mp4Url, bookId, new DataCallBack<Uri>() {
                    @Override
                    public void onSuc(Uri uri) {
                        notifySuccess(bookId);
                    }

                    @Override
                    public void onError(String msg) {
                        notifyFailure();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                notifyFailure();
            }
        });
    }

    /**
     * The paths are derived from bookId through FileUtils, not from the Uri the downloads report,
     * so the cached and freshly downloaded cases yield the same paths. With no listener set, the
     * result is dropped.
     */
    private void notifySuccess(String bookId) {
        if (mListener != null) {
            mListener.onSuccess(FileUtils.getMp3File(bookId).getAbsolutePath(), FileUtils.getMp4File(bookId).getAbsolutePath());
        }
    }

    private void notifyFailure() {
        if (mListener != null) {
            mListener.onFailure();
        }
    }
}

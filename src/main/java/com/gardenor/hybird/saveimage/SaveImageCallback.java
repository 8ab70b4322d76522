package com.gardenor.hybird.saveimage;

import android.net.Uri;

/**
 * Progress of WebImageSaver saving an image of the page to the gallery.
 */
public interface SaveImageCallback {

    void onSaveStart(String url);

    void onSaveSuccess(String url, Uri filePath);

    void onError(int errCode, String description);
}

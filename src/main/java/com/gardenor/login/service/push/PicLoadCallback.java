package com.gardenor.login.service.push;

import android.graphics.Bitmap;

/**
 * The answer of {@link PicLoader#load}.
 */
public interface PicLoadCallback {

    void onLoaded(Bitmap bitmap);

    void onFailed(Exception e);
}

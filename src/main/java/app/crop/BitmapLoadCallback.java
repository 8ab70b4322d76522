package app.crop;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.model.ExifInfo;

/**
 * Interface for a callback to be invoked after a bitmap is loaded.
 */

public interface BitmapLoadCallback {

    void onBitmapLoaded(@NonNull Bitmap bitmap,
                        @NonNull ExifInfo exifInfo,
                        @NonNull String imageInputPath,
                        @Nullable String imageOutputPath);

    void onFailure(@NonNull Exception bitmapWorkerException);

}

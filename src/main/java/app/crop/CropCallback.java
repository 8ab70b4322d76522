/*
 * Receives a crop outcome: a result Uri plus four integers on success, or a Throwable.
 */
package app.crop;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface CropCallback {

    void onSuccess(@NonNull Uri resultUri, int x, int y, int width, int height);

    void onError(@NonNull Throwable t);
}

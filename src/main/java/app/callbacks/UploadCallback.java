/*
 * Reports an uploaded file's URL string and Uri, received text, or errors.
 */
package app.callbacks;

import android.net.Uri;

public interface UploadCallback {
    void onFileUploaded(String urlList, Uri localFileUri);

    void onTextReceived(String result);

    void onError(int errorCode, String errorMessage);
}

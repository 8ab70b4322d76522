/*
 * Opens the first camera whose facing matches the request, shows its preview on the given holder
 * and starts the preview. releaseCamera undoes this.
 */
package camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * 打开指定朝向的摄像头并预览到给定的 SurfaceHolder；没有该朝向的摄像头或无法预览时返回 null
 */
public class CameraManager {

    @SuppressWarnings("deprecation")
    public Camera openCamera(SurfaceHolder holder, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first matching id; the same CameraInfo instance is refilled for each id
        // checked.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                Camera camera = Camera.open(id);
                try {
                    camera.setPreviewDisplay(holder);
                } catch (java.io.IOException e) {
                    // On either failure the camera is released before null is returned, so the
                    // caller is never left with a device it would have to free.
                    camera.release();
                    return null;
                }
                try {
                    camera.startPreview();
                } catch (RuntimeException e) {
                    camera.release();
                    return null;
                }
                return camera;
            }
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    public void releaseCamera(Camera camera) {
        if (camera == null) {
            return;
        }
        // Preview stops before release. A null camera is ignored, so the null from a failed
        // openCamera can be passed straight in.
        camera.stopPreview();
        camera.release();
    }
}

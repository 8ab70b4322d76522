/*
 * Shows the camera preview on a SurfaceView. Surface creation starts a background task that opens
 * the camera only if the CAMERA permission is granted. The task reports back through onPostExecute
 * with request code 1001. surfaceReady tracks whether the surface still exists, so a camera that
 * finishes opening after the surface is gone is released at once. The view then shows or hides
 * itself and the name label of the nearest PreViewSelfView ancestor, depending on whether a camera
 * was obtained.
 */
package com.gardenor.ac.preview.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import com.gardenor.ac.preview.camera.CameraHelper;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.base.utils.LogUtil2;

public class CameraVideoView extends SurfaceView
        implements SurfaceHolder.Callback, BaseAsyncTask.TaskCallback {
    private static final String TAG = "CameraVideoView";

    private final CameraHelper cameraHelper = new CameraHelper();
    private Camera camera;
    /**
     * True from surfaceCreated until surfaceDestroyed or detach; onPostExecute reads it to decide
     * whether to keep or release the camera.
     */
    private boolean surfaceReady;

    public CameraVideoView(Context context) {
        super(context);

        setupCallback(context);
    }

    public CameraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupCallback(context);
    }

    public CameraVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupCallback(context);
    }

    /**
     * Walks up the parent chain to the first PreViewSelfView ancestor, if any, so its name label
     * appears and disappears together with this preview.
     */
    private void updateVisibility(int visibility) {
        PreViewSelfView parent = null;
        ViewParent p = getParent();
        while (p != null) {
            if (p instanceof PreViewSelfView) {
                parent = (PreViewSelfView)p;
                break;
            }
            p = p.getParent();
        }
        if (parent != null) {
            parent.setNameVisibility(visibility);
        }
        setVisibility(visibility);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before the task starts, so a result that arrives while the surface still exists is
        // kept.
        surfaceReady = true;
        // getContext() must be an Activity or this cast throws; the request code 1001 is the value
        // onPostExecute checks.
        OpenCameraTask task = new OpenCameraTask((Activity) getContext(), this,
        		1001, cameraHelper, holder);
        task.execute(new Void[0]);
        LogUtil2.debug(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil2.debug(TAG, "surfaceChanged, format=" + format);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil2.debug(TAG, "surfaceDestroyed");
        surfaceReady = false;

        // Frees the camera when the surface goes away; camera is null here if the open task has
        // not finished yet.
        cameraHelper.release(camera);
        camera = null;
    }

    private static class OpenCameraTask extends BaseAsyncTask {
        private CameraHelper cameraHelper;
        private SurfaceHolder holder;

        private OpenCameraTask(Activity activity, TaskCallback taskCallback, int requestCode,
                               CameraHelper cameraHelper, SurfaceHolder holder) {
            super(activity, taskCallback, requestCode);

            this.cameraHelper = cameraHelper;
            this.holder = holder;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return openCamera();
        }

        /**
         * Returns null without touching the camera when the CAMERA permission is not granted, and
         * the view then turns invisible.
         */
        protected Camera openCamera(Void... params) {
            Camera camera = null;
            if (ContextCompat.checkSelfPermission(activity,
            		Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                camera = cameraHelper.open(holder, 1);
            }

            return camera;
        }
    }

    private void setupCallback(Context context) {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears surfaceReady so a task still running at detach releases its camera in
        // onPostExecute instead of storing it.
        surfaceReady = false;

        cameraHelper.release(camera);
        camera = null;
    }

    @Override
	public void onPostExecute(Object result, int requestCode) {
        if (requestCode == 1001) {
            // The surface was destroyed while the camera was opening, so the new camera is
            // released here rather than kept without a surface.
            if (!surfaceReady) {
                cameraHelper.release((Camera) result);
                return;
            }
            camera = (Camera) result;
            // A null result (no permission, or the helper returned none) hides the preview and the
            // name label; a camera makes both visible.
            if (camera == null) {
                updateVisibility(INVISIBLE);
            } else {
                updateVisibility(VISIBLE);
            }
		}
    }
}

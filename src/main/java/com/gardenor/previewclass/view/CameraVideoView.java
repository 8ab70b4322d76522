/*
 * SurfaceView that shows a camera preview on its own surface. surfaceCreated starts an
 * OpenCameraTask that checks the CAMERA permission and opens the camera on this holder in the
 * background. onPostExecute keeps the result only if the surface still exists, and hides the view
 * and its PreViewSelfView ancestor's name when no camera was opened. surfaceReady is the flag
 * these callbacks share; surfaceDestroyed and onDetachedFromWindow clear it and release the
 * camera.
 */
package com.gardenor.previewclass.view;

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

import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.LogUtil;

import camera.CameraManager;

/**
 * 摄像头显示
 */
public class CameraVideoView extends SurfaceView implements SurfaceHolder.Callback, BaseAsyncTask.Callback2 {
    private static final String TAG = "CameraVideoView";
    private final CameraManager cameraManager = new CameraManager();
    private Camera camera;
    /**
     * True from surfaceCreated until surfaceDestroyed or detach; checked when the background open
     * finishes.
     */
    private boolean surfaceReady;

    public CameraVideoView(Context context) {
        super(context);
        initView(context);
    }

    public CameraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CameraVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    /**
     * Applies the same visibility to the nearest PreViewSelfView ancestor's name and to this view.
     */
    private void setViewVisibility(int vis) {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof PreViewSelfView) {
                ((PreViewSelfView) parent).setNameVisibility(vis);
                break;
            }
            parent = parent.getParent();
        }
        this.setVisibility(vis);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        surfaceReady = false;
        cameraManager.releaseCamera(camera);
        camera = null;
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // 1001 matches the request code given to OpenCameraTask in surfaceCreated. If the surface
        // went away while the camera was opening, the new camera is released at once instead of
        // kept.
        if (requestCode == 1001) {
            if (!surfaceReady) {
                cameraManager.releaseCamera((Camera) result);
                return;
            }
            camera = (Camera) result;
            if (camera == null) {
                // A null result, as when permission is denied, hides the preview.
                setViewVisibility(INVISIBLE);
            } else {
                setViewVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // 启动摄像头
        surfaceReady = true;
        // The context is cast to Activity, so this view must be created with an Activity context
        // or surfaceCreated throws ClassCastException.
        OpenCameraTask task = new OpenCameraTask((Activity) getContext(),
                CameraVideoView.this, 1001, cameraManager, surfaceHolder);
        task.execute();
        LogUtil.d(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        LogUtil.d(TAG, "surfaceChanged, format=" + format);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // 释放摄像头资源
        LogUtil.d(TAG, "surfaceDestroyed");
        surfaceReady = false;
        // Both the surface and the window teardown release the camera and clear the field.
        cameraManager.releaseCamera(camera);
        camera = null;
    }

    private static class OpenCameraTask extends BaseAsyncTask<Void, Void, Camera> {
        private CameraManager cameraManager;
        private SurfaceHolder holder;

        private OpenCameraTask(Activity context, Callback2 callback2,
                               int requestCode, CameraManager cameraManager, SurfaceHolder holder) {
            super(context, callback2, requestCode);
            this.cameraManager = cameraManager;
            this.holder = holder;
        }

        @Override
        protected Camera doInBackground(Void... voids) {
            Camera camera = null;
            int perResult = ContextCompat.checkSelfPermission(mAppContext,
                    Manifest.permission.CAMERA);
            // Without CAMERA permission no camera is opened, and null goes to onPostExecute.
            if (perResult == PackageManager.PERMISSION_GRANTED) {
                camera = cameraManager.openCamera(holder, 1);
            }
            return camera;
        }
    }
}

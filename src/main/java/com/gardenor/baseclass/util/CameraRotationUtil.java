/*
 * Computes the rotation a camera preview needs by combining the screen rotation in degrees from
 * getWindowRotation with the sensor orientation from Camera.CameraInfo. Front cameras get the sum,
 * inverted to undo mirroring; back cameras get the difference. applyCameraOrientation and
 * applyCameraOrientationCopy apply the result to a camera, while getCameraDisplayOrientation only
 * returns and logs it for camera id 1.
 */
package com.gardenor.baseclass.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.hardware.Camera;

import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;

public class CameraRotationUtil {
	/**
	 * Example: a front camera with orientation 270 at window rotation 90 gives (270+90)%360 = 0,
	 * then (360-0)%360 = 0; a back camera with orientation 90 at rotation 270 gives
	 * (90-270+360)%360 = 180.
	 */
	public static void applyCameraOrientation(Activity activity, int cameraId, android.hardware.Camera camera) {
        int degrees = getWindowRotation(activity);

        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);

        int result;
        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            // compensate the mirror
            result = (360 - result) % 360;
        } else {  // back-facing
            // Adding 360 keeps the left operand non-negative, since Java's % keeps the sign of the
            // dividend.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
	
	/**
	 * 获取id为1的摄像头的显示旋转角度，失败时返回-1
	 */
	@SuppressWarnings("deprecation")
	public static int getCameraDisplayOrientation(Activity activity) {
		int result = -1;
		// Any exception from the camera lookup or the logging returns -1 instead of propagating.
		try {
			int degrees = CameraRotationUtil.getWindowRotation(activity);
			android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
			android.hardware.Camera.getCameraInfo(1, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				result = (info.orientation + degrees) % 360;
				result = (360 - result) % 360; // compensate the mirror
			} else { // back-facing
				result = (info.orientation - degrees + 360) % 360;
			}

			Logger.log("VideoRotation getCameraDisplayOrientation >> info=" + JsonUtils.toJson(info) 
					+ "， result=" + result + "， windowRotation=" + degrees);
			
			LogUtils.log("VideoRotation getCameraDisplayOrientation >> info=" + JsonUtils.toJson(info) 
			+ "， result=" + result + "， windowRotation=" + degrees);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("VideoRotation getCameraDisplayOrientation >>  result=-1");
			return -1;
		}
		return result;
	}
	
	/**
	 * 获取屏幕旋转状态
	 */
	public static int getScreenOrientation(Activity activity) {
		// A null activity yields ORIENTATION_UNDEFINED instead of throwing.
		if(activity == null) {
			return Configuration.ORIENTATION_UNDEFINED;
		}
		
		return activity.getResources().getConfiguration().orientation;
	}
	
	/**
	 * 获取windows的旋转角度
	 */
	public static int getWindowRotation(Activity activity) {
		if(activity == null) {
			return 0;
		}
		// Display.getRotation returns 0 to 3 for quarter turns; any other value leaves degrees at
		// 0.
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
        }
		return degrees;
	}
    
    public void probeCameraInfo() {
    	android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
    	
    }
    
    @SuppressWarnings("deprecation")
	public static void applyCameraOrientationCopy(Activity activity, int cameraId, Camera camera) { 
    	int degrees = getWindowRotation(activity);
    
    	android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
    	android.hardware.Camera.getCameraInfo(cameraId, info);
    	
	    int result;
	    if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
	        result = (info.orientation + degrees) % 360;
	        // compensate the mirror
	        result = (360 - result) % 360;
	    } else {  // back-facing
	        result = (info.orientation - degrees + 360) % 360;
	    }
	    camera.setDisplayOrientation(result);
	}
}

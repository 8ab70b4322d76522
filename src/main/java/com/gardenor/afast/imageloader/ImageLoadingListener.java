/*
 * Callback pair that ImageLoader invokes after a view load succeeds or fails.
 * SimpleImageLoadingListener gives empty bodies so a caller can override just one.
 */
package com.gardenor.afast.imageloader;

import android.view.View;

public interface ImageLoadingListener {
	void onLoadingComplete(String imageUri, View view);

	public static class SimpleImageLoadingListener implements ImageLoadingListener {

		@Override
		public void onLoadingFailed(String imageUri, View view) {

		}

		@Override
		public void onLoadingComplete(String imageUri, View view) {

		}

	}

	void onLoadingFailed(String imageUri, View view);
}

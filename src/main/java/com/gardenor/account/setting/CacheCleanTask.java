/*
 * Deletes the app's cache directory and the download directory, each only when it is non-null and
 * exists, then sends empty message 1001 to the Handler given at construction so its owner learns
 * the cleanup has finished.
 */
package com.gardenor.account.setting;

import android.os.Handler;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.util.FilePaths;

import java.io.File;

/*
 * 缓存清除
 */
public class CacheCleanTask implements Runnable{
	private Handler handler;
	
	public CacheCleanTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// 先清除缓存，再清除文件
		File cacheDir = AppInfoUtils.getAppContext().getCacheDir();
		File downFiles = FilePaths.downloadDir();
		if (cacheDir != null && cacheDir.exists()) {
			FileUtils2.deleteRecursively(cacheDir);
		}

		if (downFiles != null && downFiles.exists()) {
			FileUtils2.deleteRecursively(downFiles);
		}
		// 运行结果
		handler.sendEmptyMessage(1001);
	}
}

/*
 * Reads, writes and deletes files for the app. readFile and writeFile use the Context's private
 * file storage and UTF-8 text. readFile checks for the file under CommonConstants.FILES_DIR_PATH
 * but opens it by bare name through openFileInput, so both must resolve to the same directory.
 * deleteRecursively empties a tree depth-first before removing its root.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;

import app.classroom.CommonConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils2
{
	/**
	 * 从IO流读文件
	 */
	public static String readFile(Context context, String fileName)
	{

		// 用户第一次执行本操作的话，文件路径下面没有该文件，文件读取出错
		File file = new File(CommonConstants.FILES_DIR_PATH + fileName);
		String res = "";
		// A missing file, or any read error, returns "".
		if (file.exists())
		{
			try
			{
				FileInputStream fin = context.openFileInput(fileName);
				// available() is taken as the whole file length, and one read call fills the
				// buffer.
				int length = fin.available();
				byte[] buffer = new byte[length];
				fin.read(buffer);
				res = new String(buffer, "UTF-8");
				fin.close();
			} catch (Exception e)
			{
				e.printStackTrace();
			}

		}
		return res;
	}
	
	/**
	 * 删除路径下面的所有文件
	 */
	public static void deleteRecursively(File fileOrDirectory) {  // 删除路径下面的所有的文件
	    // Children go first because File.delete removes only empty directories; each delete result
	    // is ignored.
	    if (fileOrDirectory.isDirectory())
	    {
	    	File[] children = fileOrDirectory.listFiles();
	    	if (children != null)
	    	for (File child : children)
	    	{
	            if (!child.isDirectory())
	            {  // 删除文件
					child.delete();
				} else {  // 递归删除文件夹
			        deleteRecursively(child);
				}
			}
		}
		fileOrDirectory.delete();
	}
	/**
	 * 从IO流写文件
	 */
	public static void writeFile(Context context, String fileName,
			String content)
	{
		FileOutputStream fout = null;
		try
		{
			// MODE_PRIVATE replaces any existing content.
			fout = context.openFileOutput(fileName,
					context.MODE_PRIVATE);
			byte[] bytes = content.getBytes();
			fout.write(bytes);
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			// Closes the stream even when the write failed.
			if (fout != null)
			{
				try
				{
					fout.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}

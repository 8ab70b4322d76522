/*
 * Measures a file or a whole directory tree and reports the size in bytes, KB, MB or GB, with 1024
 * between units. getFormattedFileSize and getFileSize first get a raw byte count from
 * getDirectorySize (recursive) or getFileLength, then either let formatFileSize pick the unit or
 * convert to the caller's unit with convertSize. Errors are logged through LogUtils and the size
 * counts as 0. getSizeInMegabytes walks the tree on its own, summing per-file megabyte doubles.
 */
package com.gardenor.basiclib.common.utils;

import com.gardenor.basiclib.common.utils.log.LogUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class FileSizeUtils {

	/** B单位 */
	public final static int TYPE_BYTE = 1;
	/** KB单位 */
	public final static int TYPE_KB = 2;
	/** MB单位 */
	public final static int TYPE_MB = 3;
	/** GB单位 */
	public final static int TYPE_GB = 4;

	private static double convertSize(long size, int type)
	{

		double ret = 0;

		DecimalFormat df = new DecimalFormat("#.00");

		// An unknown type leaves ret at 0.
		switch (type)
		{

		case TYPE_BYTE:
			ret = size;
			break;

		case TYPE_KB:
			ret = (double) size / 1024;
			break;

		case TYPE_MB:
			ret = (double) size / (1024 * 1024);
			break;

		case TYPE_GB:
			// 1024*1024*1024 is 1073741824, still within int range.
			ret = (double) size / (1024 * 1024 * 1024);
			break;

		default:
			break;

		}

		return ret;

	}

	/**
	 * @param size 单位：B
	 */
	private static String formatFileSize(long size)
	{

		NumberFormat nf = new DecimalFormat("#.00");

		// Handled apart because "#.00" would render 0 as ".00".
		if (size == 0)
		{
			return "0B";
		}

		// Picks the largest unit the size reaches: 1536 bytes gives 1.5, shown as "1.50KB".
		if (size < 1024)
		{
			return nf.format((double) size) + "B";
		} else if (size < 1024 * 1024)
		{
			return nf.format((double) size / 1024) + "KB";
		} else if (size < 1024 * 1024 * 1024)
		{
			return nf.format((double) size / (1024 * 1024)) + "MB";
		} else
		{
			return nf.format((double) size / (1024 * 1024 * 1024)) + "GB";
		}

	}
	
	public static String formatSizeInMb(long size) {
		double ret = (double) size / (1024 * 1024);
		try {
			// Uses the default locale, so some locales print a comma as the decimal separator.
			return String.format(Locale.getDefault(),"%.2f", ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}

	/**
	 * 获取文件大小
	 * @return 自动选择合适的单位
	 */
	public static String getFormattedFileSize(String filePath)
	{

		long fileS = 0;
		File f = new File(filePath);
		try
		{
			// Any exception during the walk is logged and fileS stays 0, so a partial total is
			// discarded.
			if (f.isDirectory())
			{
				fileS = getDirectorySize(f);
			} else
			{
				fileS = getFileLength(f);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			LogUtils.logWithTag("获取文件大小", "获取失败!");
		}

		return formatFileSize(fileS);

	}

	/**
	 * 获取文件大小
	 * @param filePath 文件路径
	 * @param sizeType 单位类型 {@link #TYPE_BYTE} / {@link #TYPE_KB} / {@link #TYPE_MB} / {@link #TYPE_GB}
	 */
	public static double getFileSize(String filePath, int sizeType)
	{

		long fileS = 0;
		File f = new File(filePath);
		try
		{
			if (f.isDirectory())
			{
				fileS = getDirectorySize(f);
			} else {
				fileS = getFileLength(f);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			LogUtils.logWithTag("获取文件大小", "获取失败!");
		}

		return convertSize(fileS, sizeType);

	}

	private static long getFileLength(File f) throws Exception
	{

		if (f.exists())
		{
			return f.length();
		} else
		{
			// A size query on a missing path counts it as 0 bytes.
			LogUtils.logWithTag("获取文件大小", "文件不存在!");
		}

		return 0;

	}

	private static long getDirectorySize(File f) throws Exception
	{

		long size = 0;
		File flist[] = f.listFiles();
		// Recurses into subdirectories and adds each regular file's length.
		for (int i = 0; i < flist.length; i++)
		{
			if (flist[i].isDirectory())
			{
				size = size + getDirectorySize(flist[i]);
			} else
			{
				size = size + getFileLength(flist[i]);
			}
		}

		return size;

	}

	/**
	 * @param file
	 *            File或Directory
	 * @return file文件大小(MB)
	 */
	public static double getSizeInMegabytes(File file)
	{

		// A missing path counts as 0 and nothing is created.
		if (file.exists())
		{

			if (file.isFile())
			{

				// Each file is divided down to MB separately, and the doubles are summed by the
				// recursion below.
				return (double) file.length() / 1024 / 1024;

			} else
			{

				File flist[] = file.listFiles();
				double sum = 0.0;
				// A directory whose listing is null counts as 0.
				if (flist == null)
				{
					return sum;
				}

				for (int i = 0; i < flist.length; i++)
				{
					sum += getSizeInMegabytes(flist[i]);
				}

				return sum;

			}

		}

		return 0.0;

	}

}

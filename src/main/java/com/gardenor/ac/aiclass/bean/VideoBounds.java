/*
 * Mutable holder with public fields; all four values are zero until set.
 */
package com.gardenor.ac.aiclass.bean;

/**
 * 教具视频在 H5 区域里的位置和大小（像素）
 */
public class VideoBounds {
    public int width;
    public int height;
    public int left;
    public int top;
}

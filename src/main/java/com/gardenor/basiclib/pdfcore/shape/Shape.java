/*
 * Holds one decoded stroke: its ids, board size, line width, color and x/y points as pairs of
 * shorts.
 */
package com.gardenor.basiclib.pdfcore.shape;

import java.util.List;

/**
 * 课件页上的一笔：画板宽高下的坐标点、线宽和颜色
 */
public class Shape {
    public int id;
    public int pageId;
    public int type;
    public long time;
    public int width;
    public int height;
    public int lineWidth;
    public int color;
    public List<short[]> points;
}

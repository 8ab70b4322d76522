/*
 * A plain holder for the H5 courseware rectangle in its container: pX and pY are its position, and
 * width and height its size, each with a getter and a setter.
 */
package com.gardenor.baseclass.bean;

/**
 * H5教材在容器中的位置和宽高（courseAreaData，第一次显示和每次缩放时通知）
 */
public class H5AreaBean {
    private int pX;
    private int pY;
    private int width;
    private int height;

    public int getPX() {
        return pX;
    }

    public void setPX(int pX) {
        this.pX = pX;
    }

    public int getPY() {
        return pY;
    }

    public void setPY(int pY) {
        this.pY = pY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

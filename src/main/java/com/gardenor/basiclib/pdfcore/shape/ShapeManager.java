/*
 * Decodes shape packets into DecodedShape values and keeps a per-page store of strokes in one
 * shared instance. decode reads the header, then each shape record in turn, reading each record's
 * data through its own view so the next record starts exactly after it; any size check failing or
 * any underflow yields null. The store maps page ids to mutable lists: addShape replaces a stroke
 * with the same id, and the clear methods drop one page or all of them.
 */
package com.gardenor.basiclib.pdfcore.shape;

import android.util.SparseArray;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 图形管理：按页保存收到和自己画的笔画，并解析图形数据包。
 * 包体：id(8) 时间(4) 0(4) 操作类型(1) 个数(4)，每个图形：id(4) 页号(4) 长度(4) 数据；
 * 数据：类型(1) 页号(2) 时间(8) 宽(2) 高(2) 线宽(1) 颜色(4) 预留(8) 点数(4) 各点x(2) y(2)。
 * 操作类型：1 增加 2 删除 3 只重绘 4 清空本页 5 清空后增加
 */
public class ShapeManager {

    private static final ShapeManager INSTANCE = new ShapeManager();

    private final SparseArray<List<Shape>> pages = new SparseArray<>();
    private int currentPageId;

    public static ShapeManager getInstance() {
        return INSTANCE;
    }

    public static class DecodedShape {
        public long id;
        public int actionType;
        public int type;
        public boolean isCurrentPage;
        public boolean isLocal;
        public List<Shape> shapes = new ArrayList<>();
    }

    public static DecodedShape decodeShape(ByteBuffer body) {
        return decode(body);
    }

    /**
     * 无法解析时返回 null
     */
    public static DecodedShape decode(ByteBuffer body) {
        try {
            DecodedShape decoded = new DecodedShape();
            decoded.id = body.getLong();
            // Skips the 4-byte time and the 4-byte zero field of the header.
            body.getInt();
            body.getInt();
            decoded.actionType = body.get();
            // type only mirrors the action byte.
            decoded.type = decoded.actionType;
            int count = body.getInt();
            for (int i = 0; i < count; i++) {
                Shape shape = new Shape();
                shape.id = body.getInt();
                shape.pageId = body.getInt();
                int length = body.getInt();
                // A length that is negative or runs past the packet rejects the whole packet, not
                // just this shape.
                if (length < 0 || length > body.remaining()) {
                    return null;
                }
                if (length > 0) {
                    // Needs a buffer backed by an accessible array; the view starts at the record
                    // and spans exactly length bytes while the outer position jumps past it.
                    ByteBuffer data = ByteBuffer.wrap(body.array(), body.arrayOffset() + body.position(), length);
                    body.position(body.position() + length);
                    shape.type = data.get();
                    // Skips the 2-byte page number in the data; pageId from the record header is
                    // kept instead.
                    data.getShort();
                    shape.time = data.getLong();
                    // Width and height are read as signed shorts, so a zero or negative board size
                    // is possible and is skipped when drawing.
                    shape.width = data.getShort();
                    shape.height = data.getShort();
                    shape.lineWidth = data.get();
                    shape.color = data.getInt();
                    // Skips the 8 reserved bytes.
                    data.position(data.position() + 8);
                    int pointCount = data.getInt();
                    // Each point takes 4 bytes, so e.g. 40 remaining bytes allow at most 10
                    // points; a larger count rejects the packet.
                    if (pointCount < 0 || pointCount > data.remaining() / 4) {
                        return null;
                    }
                    shape.points = new ArrayList<>(pointCount);
                    for (int p = 0; p < pointCount; p++) {
                        shape.points.add(new short[]{data.getShort(), data.getShort()});
                    }
                }
                // A zero-length record still adds a shape with only id and pageId set and points
                // null.
                decoded.shapes.add(shape);
            }
            return decoded;
        } catch (BufferUnderflowException e) {
            return null;
        }
    }

    public void selectPage(int pageId) {
        currentPageId = pageId;
    }

    public int getCurrentPageId() {
        return currentPageId;
    }

    /**
     * 该页的图形列表（同一个列表，可直接修改），没有时为 null
     */
    public List<Shape> getShapes(int page) {
        // Pages never filled, or cleared, give null rather than an empty list.
        return pages.get(page);
    }

    public List<Shape> getPageShapes(int page) {
        return getShapes(page);
    }

    /**
     * 同一页上 id 相同的图形只保留最新的
     */
    public void addShape(Shape shape, int page) {
        List<Shape> shapes = pages.get(page);
        if (shapes == null) {
            shapes = new ArrayList<>();
            pages.put(page, shapes);
        }
        // Removing by id first keeps ids unique within a page; the new stroke goes to the end, so
        // it is drawn last.
        removeShape(shape, page);
        shapes.add(shape);
    }

    public void removeShape(Shape shape, int page) {
        List<Shape> shapes = pages.get(page);
        if (shapes == null) {
            return;
        }
        Iterator<Shape> it = shapes.iterator();
        while (it.hasNext()) {
            // Matches by id only, and every entry with that id is removed.
            if (it.next().id == shape.id) {
                it.remove();
            }
        }
    }

    public void clearPage(int page) {
        // Drops the list itself, so getShapes returns null afterwards.
        pages.remove(page);
    }

    public void clearShapes() {
        pages.clear();
    }

    public void clear() {
        clearShapes();
    }

    public void release() {
        clearShapes();
        // Also resets the selected page to 0, which clear and clearShapes leave as it was.
        currentPageId = 0;
    }
}

/*
 * Drawing surface that turns touch strokes into shape packets for the current whiteboard page. In
 * DRAW mode a gesture builds a Path that is shown while the finger moves and collects its points
 * as shorts. On release those points become a StrokeData that goes to the callback and then to
 * dispatchStroke. In ERASER mode, release instead removes the current page's last shape and
 * dispatches a remove packet. dispatchStroke encodes the packet, decodes it through ShapeManager
 * and posts the result to SocketManager's handler, and it sends the packet to the socket only when
 * the host activity reports the teacher in class or CC control.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.classroom.AppState;
import app.socket.packet2.SendPacket;

import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.ui.base.BaseClassSdkActivity;
import com.gardenor.basiclib.common.utils.ByteUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.pdfcore.shape.Shape;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 画板View
 */

public class PaletteView extends View {

    /**
     * NONE leaves touches to View's default handling; DRAW and ERASER consume them.
     */
    public enum Mode {
        NONE, DRAW, ERASER
    }

    static class StrokeData {
        /**
         * Creation time in whole seconds since the epoch; it becomes the packet item's id, and
         * undo overwrites it with the removed shape's id so the remove packet names that shape.
         */
        int timestamp = (int) (System.currentTimeMillis() / 1000);
        int pageId;
        /**
         * Each entry is {x, y} in view pixels, with the fraction dropped by the short cast.
         */
        List<short[]> points;
    }

    public interface StrokeCallback {
        void onStroke(StrokeData data);
    }

    private float strokeWidth = 8;

    private Paint paint;
    private Path path;

    private Mode mode = Mode.NONE;

    private StrokeCallback callback;

    // 当前绘制的点
    private List<short[]> points;

    private float lastX, lastY;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xFF0078FF);
    }

    /**
     * True when the host is a BaseClassSdkActivity whose private mTeacherInClass or
     * mIsCCControllingRoom field, read by reflection, is true. Any other context, a missing field,
     * or a null value (which fails the Boolean unboxing) is caught and yields false, so the packet
     * is then not sent.
     */
    private boolean isTeacherOrCcControlling() {
        try {
            Context context = getContext();
            if (context instanceof BaseClassSdkActivity) {
                Field tf = BaseClassSdkActivity.class.getDeclaredField("mTeacherInClass");
                tf.setAccessible(true);
                Field cf = BaseClassSdkActivity.class.getDeclaredField("mIsCCControllingRoom");
                cf.setAccessible(true);
                boolean teacherInClass = (Boolean) tf.get(context);
                return teacherInClass || (Boolean) cf.get(context);
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the current gesture's path is drawn, and ACTION_UP resets it.
        if (path != null && !path.isEmpty()) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (mode == Mode.NONE) {
            return super.onTouchEvent(event);
        }

        // Masking the low byte drops the pointer index, so events for secondary pointers
        // (ACTION_POINTER_DOWN and ACTION_POINTER_UP) match no case below and are ignored.
        int action = event.getAction() & 0xFF;

        float x = event.getX(), y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (path == null) {
                    path = new Path();
                }
                // The list is reused across gestures and cleared here, which is why sendStroke
                // copies it before handing it on.
                if (points == null) {
                    points = new ArrayList<>();
                }
                points.clear();
                // Example: a touch at (123.7, 45.2) is stored as {123, 45}.
                points.add(new short[]{(short) x, (short) y});
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                // In ERASER mode the path still grows, but no points are collected and the view is
                // not redrawn.
                if (mode != Mode.ERASER) {
                    points.add(new short[]{(short) x, (short) y});
                    invalidate();
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == Mode.DRAW) {
                    sendStroke();
                } else if (mode == Mode.ERASER) {
                    undoLastShape();
                }
                // Emptying the path after the stroke is handed off makes onDraw skip drawing until
                // the next gesture begins.
                path.reset();

                break;
        }

        // Returning true keeps MOVE and UP events coming after DOWN in DRAW and ERASER modes.
        return true;
    }

    private void sendStroke() {
        // A gesture with no recorded points sends nothing.
        if (ListUtils.isNullOrEmpty(points)) {
            return;
        }
        StrokeData data = new StrokeData();
        data.pageId = ShapeManager.getInstance().getCurrentPageId();
        // This is a copy, because the points list is cleared on the next ACTION_DOWN.
        data.points = new ArrayList<>(points);

        // 通知UI
        if (callback != null) {
            callback.onStroke(data);
        }

        // 分发笔画
        dispatchStroke(data, 1);
    }

    private void sendUiRefreshMessage() {
        try {
            Context context = getContext();
            if (context instanceof BaseClassSdkActivity) {
                Field f = BaseClassSdkActivity.class.getDeclaredField("mUIHandler");
                if (f == null) {
                    return;
                }
                f.setAccessible(true);
                Handler handler = (Handler) f.get(context);
                handler.sendEmptyMessage(105);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 本地分发笔画数据，有权限时再发送数据包
    private void dispatchStroke(StrokeData data, int type) {
        SendPacket.Request2 request = buildStrokePacket(data, type);
        byte[] buff = SendPacket.encodeBody(request);
        // Decoding the just-encoded bytes yields the shape that a received packet would give, so
        // local and remote strokes share one route; a null decode stops both the local post and
        // the send.
        ShapeManager.DecodedShape decodedShape = ShapeManager.decode(ByteBuffer.wrap(buff));
        if (decodedShape == null) {
            return;
        }
        decodedShape.isLocal = true;

        Message msg = Message.obtain();
        msg.what = SocketManager.MSG_SHAPE;
        msg.obj = decodedShape;

        SocketManager.getInstance().getHandler().sendMessage(msg);

        // The shape is posted locally either way; only the network send depends on the role check.
        if (isTeacherOrCcControlling()) {
            SocketManager.getInstance().sendPacket(new SendPacket(request));
        }
    }

    /**
     * Builds a one-item Request2 whose version byte is the type (1 add, 2 remove), whose item id
     * is the stroke timestamp, whose value is the page id, and whose data is the stroke body.
     */
    public SendPacket.Request2 buildStrokePacket(StrokeData data, int type /* 1=add 2=remove */) {

        SendPacket.Request2 request2 = new SendPacket.Request2();
        request2.count = 1;
        request2.version = (byte) type;
        request2.items = new ArrayList<>(1);
        SendPacket.Item item = new SendPacket.Item();
        request2.items.add(item);

        int pageId = data.pageId;

        item.id = data.timestamp;
        item.value = pageId;

        // 擦除时不带数据点
        int count = (type == 2 ? 0 : data.points.size());
        // The buffer holds 32 header bytes plus 4 per point (two shorts each): a 10-point stroke
        // takes 32 + 40 = 72 bytes, and a remove takes exactly 32.
        ByteBuffer buffer = ByteBuffer.allocate(32 + (count * 4));

        // 协议类型
        buffer.put((byte) 4);
        // 页号
        buffer.put(ByteUtils.shortToBytes((short) pageId));
        // 绘制的时间戳
        buffer.putLong(System.currentTimeMillis());
        // 画板宽高
        short height = (short) getHeight();
        // Width is written before height, each as a short.
        buffer.put(ByteUtils.shortToBytes((short) getWidth()));
        buffer.put(ByteUtils.shortToBytes(height));
        // 线条宽度
        buffer.put((byte) strokeWidth);
        // 颜色
        buffer.putInt(0x78FF00);
        // 预留8字节
        buffer.put(new byte[8]);
        // 数据点个数
        buffer.put(ByteUtils.intToBytes(count));

        // Points are written in the order they were touched, x before y.
        for (int i = 0; i < count; i++) {
            short[] coords = data.points.get(i);
            buffer.put(ByteUtils.shortToBytes(coords[0]));
            buffer.put(ByteUtils.shortToBytes(coords[1]));
        }

        byte[] buff = buffer.array();
        item.data = buff;
        // A remove declares length 0, even though data still holds the 32-byte header.
        item.length = (type == 2 ? 0 : buff.length);
        return request2;
    }

    // 撤销当前页的最后一笔
    public void undoLastShape() {

        Shape shape;

        // The page that sendStroke draws on (ShapeManager's current page).
        int pageId = ShapeManager.getInstance().getCurrentPageId();
        List<Shape> shapes = ShapeManager.getInstance().getShapes(pageId);

        // With no shapes on the page, releasing in eraser mode does nothing.
        if (ListUtils.isNullOrEmpty(shapes)) {
            return;
        }

        // The last entry in the page's list is treated as the newest stroke and taken out of that
        // list.
        shape = shapes.remove(shapes.size() - 1);

        StrokeData data = new StrokeData();
        // Reusing the shape's id and page lets the remove packet refer to the erased shape; points
        // stay null, which works because type 2 never reads them.
        data.timestamp = shape.id;
        data.pageId = shape.pageId;

        // 发送
        dispatchStroke(data, 2);
    }

    // 获取当前模式
    public Mode getMode() {
        return mode;
    }

    /**
     * The callback runs during ACTION_UP on the UI thread, before the stroke is dispatched.
     */
    public void setCallback(StrokeCallback callback) {
        this.callback = callback;
    }

    /**
     * The mode is read on every touch event, so a change in the middle of a gesture takes effect
     * on the next event, including which action ACTION_UP takes.
     */
    public void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
        }
    }
}

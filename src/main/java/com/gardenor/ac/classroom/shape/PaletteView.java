/*
 * Captures finger strokes on a drawing surface and turns each one into a draw packet. Touches
 * build a Path, which onDraw renders, and a list of short coordinate pairs. When the finger lifts
 * in DRAW mode, the points are sent as command 1. In ERASER mode, the current page's last stored
 * stroke is removed and command 2 is sent. sendPacket encodes the packet and parses it back into a
 * shape message, which it posts to the socket client's handler for local display; it also sends
 * the packet over the socket, but only when the hosting activity's teacher flag is set. In NONE
 * mode, touches go to the base View.
 */
package com.gardenor.ac.classroom.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gardenor.ac.youth.ui.base.BaseClassSdkActivity;
import app.classroom.AppState;
import com.gardenor.basiclib.base.util.ByteUtils;
import com.gardenor.basiclib.base.util.CollectionUtil;
import com.gardenor.kid.socket.core.SocketClient;
import com.gardenor.kid.socket.protocol.PacketEncoder;
import com.gardenor.kid.socket.protocol.PacketEncoder.DrawPacket;
import com.gardenor.kid.socket.protocol.PacketEncoder.DrawPacketItem;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class PaletteView extends View {
    private Paint paint;
    private Path path;
    private float lastX;
    private float lastY;
    private Mode mode = Mode.NONE;
    /**
     * Used both as the paint's stroke width and, cast to a byte, as the line-width field of each
     * packet.
     */
    private float strokeWidth = 8;
    /**
     * Points of the gesture in progress, truncated to shorts; the list is reused and cleared on
     * each ACTION_DOWN.
     */
    private List<short[]> points;
    private StrokeCallback callback;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void setCallback(StrokeCallback callback) {
        this.callback = callback;
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xff0078ff);
    }

    /**
     * Payload for one stroke or one erase; erase instances carry no points.
     */
    static class StrokeData {
        List<short[]> points;
        int pageId;

        /**
         * Whole seconds since the epoch at creation, as an int; erase data overwrites it with the
         * stored record's value.
         */
        int timestamp = (int) (System.currentTimeMillis() / 1000);
    }

    public interface StrokeCallback {
        void onStroke(StrokeData data);
    }

    /**
     * Wraps a single item whose byte body holds a fixed header, then the point count and each x,y
     * pair. The header is the command byte, page id, time in milliseconds, view size, stroke
     * width, color and eight zero bytes. For cmd 2 the count is forced to 0 and dataLength is
     * reported as 0, even though the header bytes remain in data.
     */
    public DrawPacket buildPacket(StrokeData data, int cmd) {
        DrawPacket packet = new DrawPacket();
        packet.messageCount = 1; //一帧一条消息
        packet.command = (byte) cmd;
        packet.items = new ArrayList<>(1);
        DrawPacketItem item = new DrawPacketItem();
        packet.items.add(item);

        int pageId = data.pageId;
        item.timestamp = data.timestamp;
        item.pageId = pageId;
        int count;
        // Erase data from eraseLastStroke has null points, so this branch also keeps size() from
        // being called on it.
        if (cmd == 2) {
            count = 0;
        } else {
            // 笔画有效点
            count = data.points.size();
        }
        // 协议命令号，页码，当前时间戳，画布宽，画布高，线宽，画笔颜色，8 字节，笔画点个数，笔画点信息
        ByteBuffer buffer = ByteBuffer.allocate(count * 4 + 32);
        // The buffer was sized as count*4+32: 4 bytes per point for its two shorts and 32 for the
        // rest, e.g. 10 points give 72 bytes. Writing more than that makes put throw
        // BufferOverflowException.
        buffer.put((byte) 4);
        buffer.put(ByteUtils.shortToBytes((short) pageId));
        buffer.putLong(System.currentTimeMillis());
        // Both dimensions read 0 until the view has been laid out.
        short canvasHeight = (short) getHeight();
        buffer.put(ByteUtils.shortToBytes((short) getWidth()));
        buffer.put(ByteUtils.shortToBytes(canvasHeight));
        buffer.put((byte) strokeWidth);
        buffer.putInt(0x78ff00); //color
        buffer.put(new byte[8]);
        buffer.put(ByteUtils.intToBytes(count));
        for (int i = 0; i < count; i++) {
            short[] pair = data.points.get(i);
            buffer.put(ByteUtils.shortToBytes(pair[0]));
            buffer.put(ByteUtils.shortToBytes(pair[1]));
        }
        item.data = buffer.array();
        item.dataLength = cmd == 2 ? 0 : item.data.length;
        return packet;
    }

    public enum Mode {
        NONE,
        DRAW,
        ERASER,
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
        }
    }

    public void eraseLastStroke() {
        // Removes the newest stroke stored for AppState.CURRENT_PAGE; nothing is sent when that
        // page has none.
        List<StrokeRecord> strokes = ShapeManager.getInstance().getStrokes(AppState.CURRENT_PAGE);
        if (!CollectionUtil.isEmpty(strokes)) {
            StrokeRecord record = strokes.remove(strokes.size() - 1);
            // The erase packet carries only the removed record's timestamp and page id.
            StrokeData data = new StrokeData();
            data.timestamp = record.timestamp;
            data.pageId = record.pageId;
            sendPacket(data, 2);
        }
    }

    private void sendStroke() {
        // Nothing is sent if no gesture has recorded any points yet.
        if (CollectionUtil.isEmpty(this.points)) {
            return;
        }
        StrokeData data = new StrokeData();
        data.pageId = ShapeManager.getInstance().getCurrentPageId();
        // Copied because the next ACTION_DOWN clears the shared list that the callback's data
        // would otherwise still reference.
        data.points = new ArrayList<>(points);
        if (this.callback != null) {
            this.callback.onStroke(data);
        }
        // Send socket msg
        sendPacket(data, 1);
    }

    private void sendPacket(StrokeData data, int flag) {
        // flag is the command: 1 for a stroke, 2 for an erase.
        DrawPacket packet = buildPacket(data, flag);
        // Draw locally
        ShapeManager.ShapeMessage shape =
                ShapeManager.parse(ByteBuffer.wrap(PacketEncoder.encode(packet)));
        // If the encoded bytes do not parse, neither the local drawing nor the socket send
        // happens.
        if (shape == null) {
            return;
        }
        // Marked as this device's own shape before it is posted with what 1211 to the socket
        // client's handler.
        shape.isSelf = true;
        Message message = Message.obtain();
        message.what = 1211;
        message.obj = shape;
        SocketClient.getInstance().getHandler().sendMessage(message);

        // Send Message
        if (isTeacherInClass()) {
            // Local drawing above always happens; only this network send depends on the teacher
            // flag.
            SocketClient.getInstance().send(packet);
        }
    }

    /**
     * Reads the activity's private mTeacherInClass flag by reflection. A context that is not a
     * BaseClassSdkActivity, or any reflection failure, yields false.
     */
    private boolean isTeacherInClass() {
        try {
            Context context = getContext();
            if (!(context instanceof BaseClassSdkActivity)) {
                return false;
            }
            Field f = BaseClassSdkActivity.class.getDeclaredField("mTeacherInClass");
            if (f != null) {
                f.setAccessible(true);
                return (boolean) f.get(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts empty message 105 to the activity's private mUIHandler, found by reflection; failures
     * are printed and otherwise ignored.
     */
    private void notifyNoneModeTouch() {
        try {
            Context context = getContext();
            if (!(context instanceof BaseClassSdkActivity)) {
                return;
            }
            Field f = BaseClassSdkActivity.class.getDeclaredField("mUIHandler");
            if (f != null) {
                f.setAccessible(true);
                Handler handler = (Handler) f.get(context);
                handler.sendEmptyMessage(105);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the gesture in progress; a missing or empty path draws nothing.
        if (path == null || path.isEmpty()) {
            return;
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.NONE) {
            // Reset Touch Action to Slice
            notifyNoneModeTouch();
            return super.onTouchEvent(event);
        }
        // Masking drops the pointer index bits, so secondary-pointer actions match no case and are
        // simply consumed.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float touchX = event.getX();
        float touchY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = touchX;
                lastY = touchY;
                if (path == null) {
                    path = new Path();
                }
                if (points == null) {
                    points = new ArrayList<>();
                }
                points.clear();
                // Coordinates are cast to short, dropping fractions, e.g. 120.7 becomes 120.
                points.add(new short[]{(short) touchX, (short) touchY});
                path.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(touchX, touchY);
                // In eraser mode the path still grows, but no point is recorded and no redraw is
                // requested.
                if (mode != Mode.ERASER) {
                    points.add(new short[]{(short) touchX, (short) touchY});
                    invalidate();
                    lastX = touchX;
                    lastY = touchY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == Mode.DRAW) {
                    sendStroke();
                } else if (mode == PaletteView.Mode.ERASER) {
                    // Erasing removes the page's last stroke wherever the eraser moved.
                    eraseLastStroke();
                }
                path.reset();
                break;
        }
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true;
    }
}

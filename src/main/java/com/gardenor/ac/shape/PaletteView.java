/*
 * Lets the user draw or erase strokes by touch and turns each finished gesture into a network
 * packet. Touch events build a Path for on-screen feedback and a list of short (x,y) points. When
 * the finger lifts in draw mode, the points are copied into a StrokeData, the listener is
 * notified, and the stroke is sent. In eraser mode, lifting removes the newest stored stroke from
 * PaletteSource and sends an erase for it. Sending builds a request, encodes it and parses it back
 * into a PaletteItem for the local handler, and forwards it to MicManager only when the hosting
 * activity's teacher flag is set.
 */
package com.gardenor.ac.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gardenor.ac.abs.AbsOpenClassActivity;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.ByteUtils;
import com.gardenor.common.utils.CollectionUtils;
import com.gardenor.kid.socket.MicManager;
import com.gardenor.kid.socket.SocketPacket;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class PaletteView extends View {
    private Paint paint;
    /**
     * Stroke width in pixels for the Paint; it is also written into each packet as a single byte,
     * so 8 is sent as 8.
     */
    private float strokeWidth = 8;
    // 当前绘画模式
    private Mode mode = Mode.NONE;
    // 上次触摸点的x
    private float lastX;
    // 上次触摸点的y
    private float lastY;

    private Path path;

    /**
     * Points of the stroke in progress, cleared on each ACTION_DOWN; coordinates are truncated to
     * short when recorded.
     */
    private List<short[]> points;
    /**
     * Optional; notified with each submitted stroke before it is sent.
     */
    private OnStrokeListener callback;

    public PaletteView(Context context) {
        this(context, null);
    }

    public void setCallback(OnStrokeListener callback) {
        this.callback = callback;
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
     * Packs a stroke into a request whose single entry carries the stroke's timestamp and userId.
     * The body is a 32-byte header (marker byte, userId, current time, view width and height,
     * stroke width, a color int, 8 zero bytes, point count) followed by 4 bytes per point, so 10
     * points give 72 bytes. For command 2 the count is 0 and the entry length is set to 0, though
     * data still holds the header.
     */
    public SocketPacket.PacketRequest buildPacket(StrokeData strokeData, int command) {
        SocketPacket.PacketRequest packet = new SocketPacket.PacketRequest();
        packet.type = 1;
        packet.command = (byte) command;
        packet.entries = new ArrayList<SocketPacket.PacketEntry>(1);
        SocketPacket.PacketEntry senderEntry = new SocketPacket.PacketEntry();
        packet.entries.add(senderEntry);
        int userId = strokeData.userId;
        senderEntry.timestamp = strokeData.timestamp;
        senderEntry.userId = userId;

        int count = command == 2 ? 0 : strokeData.points.size();
        ByteBuffer buffer = ByteBuffer.allocate(32 + count * 4);
        buffer.put((byte) 4);
        buffer.put(ByteUtils.shortToBytes((short) userId));
        buffer.putLong(System.currentTimeMillis());
        short height = (short) this.getHeight();
        buffer.put(ByteUtils.shortToBytes((short) this.getWidth()));
        buffer.put(ByteUtils.shortToBytes(height));
        buffer.put((byte) strokeWidth);
        buffer.putInt(0x78FF00);
        // padding
        buffer.put(new byte[8]);
        buffer.put(ByteUtils.intToBytes(count));
        for (int i = 0; i < count; i++) {
            short[] xy = strokeData.points.get(i);
            buffer.put(ByteUtils.shortToBytes(xy[0]));
            buffer.put(ByteUtils.shortToBytes(xy[1]));
        }
        senderEntry.data = buffer.array();
        senderEntry.length = command == 2 ? 0 : senderEntry.data.length;
        return packet;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
        }
    }

    /**
     * Removes the newest stroke from the list PaletteSource returns for the current palette key,
     * then sends command 2 naming it by its original timestamp and userId. The new StrokeData's
     * own timestamp is overwritten so that the erase matches that stroke. Does nothing when
     * CollectionUtils reports the list empty.
     */
    public void eraseLast() {
        List<PaletteStroke> strokes = PaletteSource.getInstance().getStrokes(AppConfig.paletteKey);
        if (!CollectionUtils.isEmpty(strokes)) {
            PaletteStroke last = strokes.remove(strokes.size() - 1);
            StrokeData strokeData = new StrokeData();
            strokeData.timestamp = last.timestamp;
            strokeData.userId = last.userId;
            sendPacket(strokeData, 2);
        }
    }

    private void submitStroke() {
        // Nothing is sent for a gesture that recorded no points.
        if (CollectionUtils.isEmpty(points)) {
            return;
        }
        StrokeData strokeData = new StrokeData();
        strokeData.userId = PaletteSource.getInstance().getUserId();
        // The points are copied so the next ACTION_DOWN, which clears points, cannot empty the
        // submitted list.
        strokeData.points = new ArrayList<short[]>(points);
        if (callback != null) {
            callback.onStroke(strokeData);
        }
        sendPacket(strokeData, 1);
    }

    /**
     * The request is encoded and parsed back so the local handler receives the same PaletteItem
     * form as parsed data; if parsing yields null, nothing is posted or sent. The local message
     * 1211 is posted before the network send.
     */
    private void sendPacket(StrokeData strokeData, int command) {
        SocketPacket.PacketRequest drawSelfPaletteData = buildPacket(strokeData, command);
        ByteBuffer byteBuffer = ByteBuffer.wrap(SocketPacket.encode(drawSelfPaletteData));
        PaletteSource.PaletteItem paletteItem = PaletteSource.parse(byteBuffer);
        if(paletteItem != null){
            paletteItem.sent = true;
            Message msg = Message.obtain();
            msg.what = 1211;
            msg.obj = paletteItem;
            MicManager.getInstance().getHandler().sendMessage(msg);
            if (isTeacherInClass()) {
                MicManager.getInstance().send(drawSelfPaletteData);
            }
        }
    }

    /**
     * Reads the hosting activity's private mTeacherInClass flag by reflection; returns false when
     * the context is not an AbsOpenClassActivity or any lookup throws.
     */
    private boolean isTeacherInClass() {
        try {
            Context ctx = getContext();
            if(!(ctx instanceof AbsOpenClassActivity)){
                return false;
            }
            Field f = AbsOpenClassActivity.class.getDeclaredField("mTeacherInClass");
            if (f == null) {
                return false;
            }
            f.setAccessible(true);
            boolean val = (Boolean)f.get(ctx);
            return val;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Posts empty message 105 to the activity's private mUIHandler, found by reflection; does
     * nothing outside an AbsOpenClassActivity, and only prints any exception.
     */
    private void postUiMessage() {
        try {
            Context ctx = getContext();
            if(!(ctx instanceof AbsOpenClassActivity)){
                return;
            }
            Field f = AbsOpenClassActivity.class.getDeclaredField("mUIHandler");
            if (f == null) {
                return;
            }
            f.setAccessible(true);
            Handler uiHandler = (Handler)f.get(ctx);
            uiHandler.sendEmptyMessage(105);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the stroke in progress is drawn; the path is reset on lift, so finished strokes are
        // not kept here.
        if (path != null && !path.isEmpty()) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no mode selected, touches are passed on after notifying the activity.
        if(mode == Mode.NONE){
            postUiMessage();
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        int eventAction = action & MotionEvent.ACTION_MASK;
        float curX = event.getX();
        float curY = event.getY();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                lastX = curX;
                lastY = curY;
                if (path == null) {
                    path = new Path();
                }
                if (points == null) {
                    points = new ArrayList<short[]>();
                }
                // Each gesture starts a fresh point list and a new subpath at the touch point.
                points.clear();
                points.add(new short[]{(short) curX, (short) curY});
                path.moveTo(curX, curY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves at or above the top edge are skipped entirely.
                if (curY <= 0) {
                    break;
                }
                path.lineTo(curX, curY);
                // In eraser mode the path is extended, but no points are recorded and no redraw is
                // requested.
                if (mode != Mode.ERASER) {
                    points.add(new short[]{(short) curX, (short) curY});
                    invalidate();
                    lastX = curX;
                    lastY = curY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 提交当前笔画，或擦除上一笔
                if (mode == Mode.DRAW) {
                    submitStroke();
                } else if (mode == Mode.ERASER) {
                    eraseLast();
                }
                path.reset();
                invalidate();
                break;
        }
        // Returning true keeps the gesture's later events coming to this view.
        return true;
    }

    // 绘图模式
    public enum Mode {
        NONE,
        DRAW,
        ERASER
    }

    /**
     * Timestamp is in whole seconds since the epoch, set at construction; points stays null for
     * erases.
     */
    static class StrokeData {
        int timestamp;
        int userId;
        List<short[]> points;

        public StrokeData() {
            timestamp = (int) (System.currentTimeMillis() / 1000);
        }
    }

    public interface OnStrokeListener {
        void onStroke(StrokeData strokeData);
    }
}

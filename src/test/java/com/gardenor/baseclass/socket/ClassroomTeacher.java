package com.gardenor.baseclass.socket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;

import server.classroom.ClassroomSocketServer;

/** A teacher straight on the classroom socket stand-in: logs in and enters the room the student's room enters. */
public class ClassroomTeacher implements Closeable {
    private final Socket socket;
    private final DataInputStream in;

    public ClassroomTeacher(int port, long classId) throws IOException {
        socket = new Socket(InetAddress.getLoopbackAddress(), port);
        socket.setSoTimeout(10000);
        in = new DataInputStream(socket.getInputStream());
        send(ClassroomSocketServer.CMD_LOGIN, ByteBuffer.allocate(13).putLong(9).putInt(1).put((byte) 0));
        read(ClassroomSocketServer.CMD_LOGIN);
        send(ClassroomSocketServer.CMD_JOIN, ByteBuffer.allocate(32).putLong(classId).putLong(9).put((byte) 1)
                .putInt(4).put("Lee".getBytes()).put((byte) 0));
        read(ClassroomSocketServer.CMD_JOIN);
    }

    public void send(int command, ByteBuffer body) throws IOException {
        socket.getOutputStream().write(SocketPacket.frame(command, Arrays.copyOf(body.array(), body.position())).array());
    }

    /** A magic message (stars, praise ...): classId(8) uid(8) type(1) content */
    public void sendMagic(long classId, long uid, int type, String content) throws IOException {
        byte[] text = content.getBytes();
        send(ClassroomSocketServer.CMD_MAGIC, ByteBuffer.allocate(21 + text.length + 1).putLong(classId).putLong(uid)
                .put((byte) type).putInt(text.length + 1).put(text).put((byte) 0));
    }

    /** Writes (op 1) or deletes (op 2) a key of the room's consistent storage: classId(8) op(1) count(4) [key value] */
    public void setStorage(long classId, int op, String key, String value) throws IOException {
        byte[] k = key.getBytes();
        byte[] v = value.getBytes();
        send(ClassroomSocketServer.CMD_STORAGE, ByteBuffer.allocate(13 + 4 + k.length + 1 + 4 + v.length + 1)
                .putLong(classId).put((byte) op).putInt(1).putInt(k.length + 1).put(k).put((byte) 0)
                .putInt(v.length + 1).put(v).put((byte) 0));
    }

    /** The next frame of that command; while none has come, the app's main thread runs on, as on a phone. */
    public ByteBuffer read(int command) throws IOException {
        while (true) {
            for (long end = System.currentTimeMillis() + 10000; in.available() == 0 && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            byte[] head = new byte[6];
            in.readFully(head);
            byte[] frame = Arrays.copyOf(head, ByteBuffer.wrap(head).getInt(2));
            in.readFully(frame, 6, frame.length - 6);
            if (ByteBuffer.wrap(frame).getInt(11) == command) {
                return ByteBuffer.wrap(frame);
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}

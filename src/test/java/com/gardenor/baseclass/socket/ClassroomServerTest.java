/*
 * Talks to the classroom socket server over raw TCP on loopback, framing requests with
 * SocketPacket and decoding replies with the app's own decoders. Each Client logs in and joins
 * room 900 in its constructor, so a test starts with its members already in the room. Reads skip
 * frames of other commands, which lets one client wait for one particular reply while broadcasts
 * arrive. A fresh server on a free port for each test keeps room state, such as the hands line,
 * from carrying over between tests.
 */
package com.gardenor.baseclass.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassDecoder;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;

import app.valbenia.ValbeNiaDecoder;
import chat.ChatResponseDecoder;
import server.classroom.ClassroomSocketServer;

/** Login, enter room, chat, pages, hands up and rewards against the loopback classroom server. */
public class ClassroomServerTest {

    private ClassroomSocketServer server;

    @Before
    public void setUp() throws IOException {
        server = new ClassroomSocketServer(0).start();
    }

    @After
    public void tearDown() throws IOException {
        server.stop();
    }

    private class Client {
        final Socket socket;
        final DataInputStream in;
        final JoinClassResponseBean joined;

        Client(long uid, String name, byte role) throws IOException {
            socket = new Socket(InetAddress.getLoopbackAddress(), server.getPort());
            // After five seconds without a frame, the blocking read throws instead of hanging the
            // test.
            socket.setSoTimeout(5000);
            in = new DataInputStream(socket.getInputStream());
            // The login body is the uid, an int 1 and a zero byte, 13 bytes in all, and result
            // code 0 means it was accepted.
            send(ClassroomSocketServer.CMD_LOGIN, ByteBuffer.allocate(13).putLong(uid).putInt(1).put((byte) 0));
            assertEquals(0, MessageHandler.getResultCode(read(ClassroomSocketServer.CMD_LOGIN)));
            // The join body is room 900, the uid, the role, the name's length counting a trailing
            // zero, the name and that zero. For "Amy" that is 8+8+1+4+3+1 = 25 bytes of the 64
            // allocated.
            ByteBuffer join = ByteBuffer.allocate(64).putLong(900).putLong(uid).put(role).putInt(name.length() + 1)
                    .put(name.getBytes()).put((byte) 0);
            send(ClassroomSocketServer.CMD_JOIN, join);
            joined = new JoinClassDecoder().decode(read(ClassroomSocketServer.CMD_JOIN));
        }

        void send(int command, ByteBuffer body) throws IOException {
            // Only the bytes written so far are framed, so the over-sized buffers send no trailing
            // zeros.
            socket.getOutputStream().write(SocketPacket.frame(command, Arrays.copyOf(body.array(), body.position())).array());
        }

        ByteBuffer read(int command) throws IOException {
            while (true) {
                // Each frame starts with a 6-byte head whose int at offset 2 is the whole frame's
                // length, head included. A length of 30 means 24 more bytes are read.
                byte[] head = new byte[6];
                in.readFully(head);
                byte[] frame = Arrays.copyOf(head, ByteBuffer.wrap(head).getInt(2));
                in.readFully(frame, 6, frame.length - 6);
                ByteBuffer buffer = ByteBuffer.wrap(frame);
                // The command is the int at offset 11, and frames for any other command are
                // dropped, so a later read never sees them.
                if (buffer.getInt(11) == command) {
                    return buffer;
                }
            }
        }
    }

    @Test
    public void enterRoomChatPageAndReward() throws IOException {
        Client teacher = new Client(1, "Mr Lee", (byte) 1);
        // The teacher is alone in the room, so the count is 1.
        assertEquals(1, teacher.joined.StudentNum);
        Client student = new Client(2, "Amy", (byte) 0);
        JoinClassResponseBean joined = student.joined;
        assertTrue(JoinClassResponseBean.JoinInfo.isTeacherIn(joined.TeacherIn));
        // Both members are listed once the student has joined.
        assertEquals(2, joined.StudentID.size());
        ValbeNiaBean entered = (ValbeNiaBean) new ValbeNiaDecoder().decode(teacher.read(ClassroomSocketServer.CMD_USER_ENTER));
        assertEquals("Amy", entered.member.name);

        // The int 6 is the length of "hello" plus its zero terminator.
        ByteBuffer chat = ByteBuffer.allocate(64).putLong(900).putLong(2).putInt(6).put("hello".getBytes()).put((byte) 0);
        student.send(ClassroomSocketServer.CMD_CHAT, chat);
        TextChatBean got = new ChatResponseDecoder().decode(teacher.read(ClassroomSocketServer.CMD_CHAT));
        assertEquals("hello", got.content);
        assertEquals(2, got.source);

        // The page number 5 follows two longs and three bytes, which is why the student reads it
        // at body offset 19.
        ByteBuffer page = ByteBuffer.allocate(21).putLong(1).putLong(0).put((byte) 0).put((byte) 0).put((byte) 0).putShort((short) 5);
        teacher.send(ClassroomSocketServer.CMD_PDF_PAGE, page);
        assertEquals(5, MessageHandler.getBody(student.read(ClassroomSocketServer.CMD_PDF_PAGE)).getShort(19));

        // The type byte follows the room and the uid, and the int 2 covers "1" plus its
        // terminator.
        ByteBuffer reward = ByteBuffer.allocate(32).putLong(900).putLong(2).put((byte) 0x98).putInt(2).put("1".getBytes()).put((byte) 0);
        teacher.send(ClassroomSocketServer.CMD_MAGIC, reward);
        SockMagicResponse.MagicResponseBean star = new SockMagicResponse().decode(student.read(ClassroomSocketServer.CMD_MAGIC));
        assertEquals(0x98, star.type);
        assertEquals(2, star.uid);
    }

    @Test
    public void handsUpBeyondLimitIsRefused() throws IOException {
        // A limit of 1 means Amy's raised hand fills the line, so Bob's raise goes beyond the
        // limit.
        server.handsLimit = 1;
        Client a = new Client(2, "Amy", (byte) 0);
        Client b = new Client(3, "Bob", (byte) 0);
        a.send(ClassroomSocketServer.CMD_HANDS, ByteBuffer.allocate(17).putLong(900).putLong(2).put((byte) 1));
        assertEquals(0, MessageHandler.getResultCode(a.read(ClassroomSocketServer.CMD_HANDS)));
        ByteBuffer line = MessageHandler.getBody(b.read(ClassroomSocketServer.CMD_HANDS_LINE));
        // Bob has not raised his hand yet but still receives the line, with Amy's uid 2 at body
        // offset 9.
        assertEquals(2, line.getLong(9));
        b.send(ClassroomSocketServer.CMD_HANDS, ByteBuffer.allocate(17).putLong(900).putLong(3).put((byte) 1));
        int refused = MessageHandler.getResultCode(b.read(ClassroomSocketServer.CMD_HANDS));
        assertEquals(ClassroomSocketServer.HANDS_OVER_LIMIT, refused);
        assertFalse(refused == 0);
    }
}

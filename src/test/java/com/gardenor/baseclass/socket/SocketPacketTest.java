/*
 * Plain JUnit tests, with no Android runner, of the classroom frame format and its decoders. Each
 * test writes a body by hand in ByteBuffer's big-endian order and wraps it with
 * SocketPacket.frame. It then flips the returned buffer so reading starts at offset 0 before
 * MessageHandler or a decoder reads it. member writes one roster entry and handsLine builds a
 * whole hand-up frame; these helpers spell out the byte layouts the decoders expect. Two tests
 * feed short or inconsistent bodies and check they are refused rather than misread.
 */
package com.gardenor.baseclass.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassDecoder;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;

import org.junit.Test;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import app.classroom.AppState;
import app.socket.packet2.AckResponse;
import app.socket.packet4.LegacyHandsDecoder;
import app.valbenia.ValbeNiaDecoder;

/** Classroom socket frames: encode, decode and the length checks the decoders make. */
public class SocketPacketTest {

    /**
     * One roster entry: uid(8), a name length that counts the trailing NUL, the name bytes, the
     * NUL, then role(1). For example "Tina" is written as 5, four bytes and 0. The length uses the
     * character count, so it matches the byte count only for ASCII names.
     */
    private static ByteBuffer member(ByteBuffer b, long uid, String name, byte role) {
        b.putLong(uid).putInt(name.length() + 1).put(name.getBytes()).put((byte) 0).put(role);
        return b;
    }

    @Test
    public void frameCarriesLengthAndCommandAndBody() {
        // A 4-byte body gives a total length of 19, so the header takes 15 bytes. The total length
        // sits at offset 2 and the command at offset 11.
        ByteBuffer frame = SocketPacket.frame(0x130026, new byte[]{0, 0, 0, 15});
        frame.flip();
        assertEquals(19, frame.getInt(2));
        assertEquals(0x130026, frame.getInt(11));
        // The result code is the body's first int, here bytes 0,0,0,15, read as 15. AckResponse
        // decodes the same value and returns null for a null frame.
        assertEquals(15, MessageHandler.getResultCode(frame));
        assertEquals(15, new AckResponse().decode(frame));
        assertNull(new AckResponse().decode(null));
    }

    @Test
    public void userEnterNoticeDecodesMember() {
        ByteBuffer body = ByteBuffer.allocate(128);
        body.putLong(7).putLong(88).putLong(99);
        member(body, 1001, "Tina", (byte) 1).put((byte) 0).putLong(3).put((byte) 1).put((byte) 0).putInt(0);
        // userCusData is written as length 3 (two characters plus NUL) and decodes to "ab" without
        // the NUL; the long after it decodes as time.
        body.putInt(3).put("ab".getBytes()).put((byte) 0).putLong(123456);
        ByteBuffer frame = SocketPacket.frame(0x130011, java.util.Arrays.copyOf(body.array(), body.position()));
        frame.flip();

        ValbeNiaBean bean = (ValbeNiaBean) new ValbeNiaDecoder().decode(frame);
        assertEquals(88, bean.cid);
        assertEquals(1001, bean.member.uid);
        assertEquals("Tina", bean.member.name);
        assertTrue(JoinClassResponseBean.JoinInfo.isTeacher(bean.member));
        assertEquals("ab", bean.userCusData);
        assertEquals(123456, bean.time);
        assertEquals(0x130011, bean.commandId);
    }

    @Test(expected = BufferUnderflowException.class)
    public void nameLengthZeroIsRefused() {
        ByteBuffer body = ByteBuffer.allocate(40);
        body.putLong(7).putLong(88).putLong(99).putLong(1001).putInt(0);
        ByteBuffer frame = SocketPacket.frame(0x130011, body.array());
        frame.flip();
        new ValbeNiaDecoder().decode(frame);
    }

    @Test
    public void joinClassAnswerGivesRosterAndTeacherFlag() {
        ByteBuffer body = ByteBuffer.allocate(128);
        // The first int is the result code read back as 0 below. Two members follow, each ending
        // with an extra byte 1. StudentID.get(1) and get(2) look members up by uid, since a list
        // of two has no index 2.
        body.putInt(0).putLong(55).putLong(1).put((byte) 1).put((byte) 1).putInt(0).putInt(1).putInt(2);
        member(body, 1, "Amy", (byte) 0).put((byte) 1);
        member(body, 2, "Mr Lee", (byte) 1).put((byte) 1);
        ByteBuffer frame = SocketPacket.frame(0x130110, java.util.Arrays.copyOf(body.array(), body.position()));
        frame.flip();

        assertEquals(0, MessageHandler.getResultCode(frame));
        JoinClassResponseBean bean = new JoinClassDecoder().decode(frame);
        assertEquals(55, bean.CID);
        assertTrue(JoinClassResponseBean.JoinInfo.parseTeacherIn(bean.TeacherIn));
        assertEquals(2, bean.StudentID.size());
        assertEquals("Amy", bean.StudentID.get(1).name);
        assertTrue(JoinClassResponseBean.JoinInfo.isTeacher(bean.StudentID.get(2)));
    }

    @Test
    public void cursorFieldsParseOnlyFromWholeBody() {
        // The body is exactly 25 bytes: two longs, one byte and four shorts. pdfWidth comes from
        // the first short (800) and y_offset from the last (20).
        ByteBuffer body = ByteBuffer.allocate(25);
        body.putLong(5).putLong(6).put((byte) 2).putShort((short) 800).putShort((short) 10)
                .putShort((short) 600).putShort((short) 20);
        ByteBuffer frame = SocketPacket.frame(0x130018, body.array());
        frame.flip();
        CursorPosResponseBean bean = new CursorPosResponseBean();
        assertTrue(MessageHandler.parseFields(frame, bean, CursorPosResponseBean.PARSE_TYPE, CursorPosResponseBean.FIELD_NAMES));
        assertEquals(800, bean.pdfWidth);
        assertEquals(20, bean.y_offset);

        // Cut to 12 bytes, the body ends inside the second long, so parseFields must return false
        // instead of filling the bean in part.
        ByteBuffer cut = SocketPacket.frame(0x130018, java.util.Arrays.copyOf(body.array(), 12));
        cut.flip();
        assertFalse(MessageHandler.parseFields(cut, new CursorPosResponseBean(), CursorPosResponseBean.PARSE_TYPE, CursorPosResponseBean.FIELD_NAMES));
    }

    /**
     * A fixed 23 bytes: long(8), byte(1), the first id or 0 (8), the line size as a short (2) and
     * the id count (4). Then 8 bytes follow for each id; three ids make 47.
     */
    private static ByteBuffer handsLine(int lineNum, long... ids) {
        ByteBuffer body = ByteBuffer.allocate(23 + ids.length * 8);
        body.putLong(900).put((byte) 1).putLong(ids.length > 0 ? ids[0] : 0).putShort((short) lineNum).putInt(ids.length);
        for (long id : ids) {
            body.putLong(id);
        }
        ByteBuffer frame = SocketPacket.frame(0x130123, body.array());
        frame.flip();
        return frame;
    }

    @Test
    public void handsLinePlaceGivesMicState() {
        // User 3 is second in the list. With a line of 1 it stays outside and micState is 1. With
        // a line of 2 it is inside and micState is 2. When 3 is missing from the list, micState is
        // 0.
        AppState.userId = "3";
        assertEquals(1, new LegacyHandsDecoder().decode(handsLine(1, 2, 3, 4)).micState);
        assertEquals(2, new LegacyHandsDecoder().decode(handsLine(2, 2, 3, 4)).micState);
        assertEquals(0, new LegacyHandsDecoder().decode(handsLine(2, 2, 4)).micState);
    }
}

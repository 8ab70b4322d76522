/*
 * Tests that DravaVoDecoder reads a hands-up frame into a HandsBean: the users in line with their
 * ids and names, and the current user's mic state.
 */
package dravavo;

import static org.junit.Assert.assertEquals;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.baseclass.socket.openclass.HandsBean;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

import app.classroom.AppState;

/** The hands-up line with the users' names: who may speak, who waits, and a name that runs past the frame. */
public class DravaVoDecoderTest {

    /**
     * Body: a long, a byte, a long, the allow-speak short and the user count; then, for each user,
     * an id, a length, the UTF-8 name and a zero byte. nameLengthFix skews the declared length.
     * Only the bytes written are framed, and the frame is flipped for reading.
     */
    private static ByteBuffer line(int allowSpeak, int nameLengthFix, Object... idsAndNames) {
        ByteBuffer body = ByteBuffer.allocate(256);
        body.putLong(900).put((byte) 1).putLong(5).putShort((short) allowSpeak).putInt(idsAndNames.length / 2);
        for (int i = 0; i < idsAndNames.length; i += 2) {
            byte[] name = ((String) idsAndNames[i + 1]).getBytes(StandardCharsets.UTF_8);
            body.putLong((Long) idsAndNames[i]).putInt(name.length + 1 + nameLengthFix).put(name).put((byte) 0);
        }
        ByteBuffer frame = SocketPacket.frame(0x130123, Arrays.copyOf(body.array(), body.position()));
        frame.flip();
        return frame;
    }

    @Test
    public void lineKeepsNamesAndGivesTheMicState() {
        AppState.userId = "8";
        // userId 8 makes the second user the current one; 小明 is 6 UTF-8 bytes, so its declared
        // length is 7.
        HandsBean bean = new DravaVoDecoder().decode(line(1, 0, 7L, "Tom", 8L, "小明"));
        assertEquals(2, bean.lineUsers.size());
        assertEquals("小明", bean.lineUsers.get(1).nickname);
        assertEquals(8L, bean.lineUsers.get(1).userId);
        // second in the line with one allowed to speak: waiting
        assertEquals(1, bean.micState);
        // With two users allowed to speak, the same user gets state 2.
        assertEquals(2, new DravaVoDecoder().decode(line(2, 0, 7L, "Tom", 8L, "小明")).micState);
    }

    @Test(expected = BufferUnderflowException.class)
    public void nameLongerThanTheFrameIsRefused() {
        // The declared name length is 50 bytes too long and runs past the end of the frame.
        new DravaVoDecoder().decode(line(1, 50, 7L, "Tom"));
    }
}

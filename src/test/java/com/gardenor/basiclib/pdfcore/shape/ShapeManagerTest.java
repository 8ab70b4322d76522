/*
 * Builds a stroke packet in the same layout the palette sends, wraps it in a SendPacket request,
 * and feeds the encoded body to ShapeManager's static decoders. The test reads page, width and
 * points back from the decoded Shape, shows that adding the same shape twice to a page leaves one
 * entry, and shows that a remove packet with the same id clears the page. A packet cut short
 * decodes to null.
 */
package com.gardenor.basiclib.pdfcore.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.socket.packet2.SendPacket;

/** Drawing shapes: a stroke packet as the palette sends it, added to and removed from its page. */
@RunWith(RobolectricTestRunner.class)
public class ShapeManagerTest {

    private static byte[] stroke(int id, int page, int action, short[]... points) {
        // The fixed header is 1+2+8+2+2+1+4+8+4 = 32 bytes, followed by 4 bytes per point (two
        // shorts), so two points give a 40-byte buffer.
        ByteBuffer data = ByteBuffer.allocate(32 + points.length * 4);
        data.put((byte) 4).putShort((short) page).putLong(1L).putShort((short) 400).putShort((short) 300)
                .put((byte) 3).putInt(0x78FF00).put(new byte[8]).putInt(points.length);
        for (short[] p : points) {
            data.putShort(p[0]).putShort(p[1]);
        }
        SendPacket.Request2 request = new SendPacket.Request2();
        request.version = (byte) action;
        request.count = 1;
        request.items = new ArrayList<>();
        SendPacket.Item item = new SendPacket.Item();
        item.id = id;
        item.value = page;
        item.data = data.array();
        // For action 2 the item's declared length is 0 although data is still attached, which is
        // how the remove packet is built.
        item.length = action == 2 ? 0 : data.array().length;
        request.items.add(item);
        return SendPacket.encodeBody(request);
    }

    @Test
    public void strokeIsAddedThenRemovedById() {
        ShapeManager manager = ShapeManager.getInstance();
        // release clears the shared singleton first, so shapes left by other tests cannot change
        // the counts below.
        manager.release();
        ShapeManager.DecodedShape added = ShapeManager.decode(ByteBuffer.wrap(stroke(7, 2, 1, new short[]{10, 20}, new short[]{30, 40})));
        assertEquals(1, added.actionType);
        Shape shape = added.shapes.get(0);
        assertEquals(2, shape.pageId);
        assertEquals(400, shape.width);
        assertEquals(40, shape.points.get(1)[1]);
        manager.addShape(shape, 2);
        // The second add of the same shape leaves one entry on page 2, as the next assertion
        // shows.
        manager.addShape(shape, 2);
        assertEquals(1, manager.getShapes(2).size());

        // The remove packet carries the same id 7 and page 2 as the added stroke, so removeShape
        // matches and removes it.
        ShapeManager.DecodedShape removed = ShapeManager.decodeShape(ByteBuffer.wrap(stroke(7, 2, 2)));
        assertEquals(2, removed.type);
        manager.removeShape(removed.shapes.get(0), 2);
        assertTrue(manager.getShapes(2).isEmpty());
    }

    @Test
    public void cutPacketGivesNothing() {
        byte[] whole = stroke(7, 2, 1, new short[]{10, 20});
        // Dropping the last 3 bytes leaves the final point incomplete, and decode returns null
        // instead of a partial shape.
        assertNull(ShapeManager.decode(ByteBuffer.wrap(java.util.Arrays.copyOf(whole, whole.length - 3))));
    }
}

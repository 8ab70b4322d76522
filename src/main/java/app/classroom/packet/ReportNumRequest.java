/*
 * Serializes a list of sequence numbers into a packet body: one count byte followed by each number
 * as eight bytes, in ByteBuffer's default big-endian order.
 */
package app.classroom.packet;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.List;

public class ReportNumRequest extends SocketPacket {

    public List<Long> seqNumbers;

    @Override
    public int getCommand() {
        return 1638487;
    }

    @Override
    public byte[] getBody() {

        int reclen = seqNumbers == null ? 0 : seqNumbers.size();
        // Sized exactly: three numbers give 1 + 3 * 8 = 25 bytes. A null list is treated as empty
        // and yields one zero byte. The count is cast to byte, so only its low eight bits are
        // written.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1 + reclen * 8);
        LogUtil.log("packet_log", "ReportNumRequest 游标位置：" + byteBuffer.position() + " 上报量：" + reclen);
        //上报数量，占一个字节
        byteBuffer.put((byte) reclen);
        //逐个写入上报的序号
        if (reclen > 0) {
            for (long id : seqNumbers) {
                byteBuffer.putLong(id);
                LogUtil.log("packet_log", "上报的序号：" + id);
            }
        }
        return toBytes(byteBuffer);
    }

}

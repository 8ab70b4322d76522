/*
 * Decodes a hands packet into a HandsBean with the whole queue: header fields, then for each
 * queued user a long id and a length-prefixed nickname. micState is set only when the current
 * user's id appears, from its index compared with allowSpeakNum.
 */
package dravavo

import app.classroom.AppState
import com.gardenor.baseclass.socket.core.MessageHandler
import com.gardenor.baseclass.socket.openclass.HandsBean
import com.gardenor.basiclib.common.utils.ParseUtils
import com.gardenor.basiclib.common.utils.StringUtils
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

class DravaVoDecoder : MessageHandler<HandsBean>() {
    override fun decode(byteBuffer: ByteBuffer?): HandsBean {
        val buffer = unwrap(byteBuffer)
        val handsBean = HandsBean(buffer.long)
        handsBean.opType = buffer.get()
        handsBean.targetUID = buffer.long
        handsBean.allowSpeakNum = buffer.short.toInt()
        handsBean.lineUserNum = buffer.int
        // Clamping the capacity keeps a negative or oversized count from sizing the list beyond
        // the bytes actually left.
        handsBean.lineUsers = ArrayList(handsBean.lineUserNum.coerceIn(0, buffer.remaining()))
        for (i in 0 until handsBean.lineUserNum) {
            val user = LineUser()
            val userId = buffer.long
            if (ParseUtils.parseLongOr(
                    AppState.userId,
                    0
                ) == userId
            ) {
                // 2: allowed to speak, 1: waiting in line
                handsBean.micState =
                    if (i < handsBean.allowSpeakNum) 2 else 1
            }
            user.userId = userId
            // 结束符占一个字节
            val nameLength = buffer.int
            // The length includes a trailing terminator byte, so values below 1 or beyond the
            // remaining bytes are rejected; a length of 6 reads 5 name bytes, then skips one.
            if (nameLength < 1 || nameLength - 1 > buffer.remaining()) {
                throw BufferUnderflowException()
            }
            val nameBytes = ByteArray(nameLength - 1)
            buffer[nameBytes]
            user.nickname = StringUtils.fromBytes(nameBytes)
            buffer.get()
            handsBean.lineUsers?.add(user)
        }
        return handsBean
    }
}

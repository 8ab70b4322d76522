/*
 * Decodes a hands packet into a HandsBean from fixed header fields followed by queued user ids,
 * setting micState from the current user's queue position. Ids after the matching one are left
 * unread in the buffer.
 */
package app.socket.packet4

import app.classroom.AppState
import com.gardenor.baseclass.socket.core.MessageHandler
import com.gardenor.baseclass.socket.openclass.HandsBean
import com.gardenor.basiclib.common.utils.ParseUtils
import java.nio.ByteBuffer

class LegacyHandsDecoder : MessageHandler<HandsBean>() {
    override fun decode(byteBuffer: ByteBuffer?): HandsBean {
        val buffer = unwrap(byteBuffer)
        val op = buffer.long
        val instance = HandsBean(op)
        instance.opType = buffer.get()
        instance.targetUID = buffer.long
        val lineNum = buffer.short.toInt()
        val totalNum = buffer.int
        // 0: not in line, 1: waiting in line, 2: allowed to speak
        var micState = 0
        for (index in 0 until totalNum) {
            val userId = ParseUtils.parseLongOr(AppState.userId, 0)
            if (userId == -1L) break
            if (buffer.long == userId) {
                // The first lineNum entries may speak: with lineNum 2, a match at index 1 gives 2,
                // while a match at index 3 gives 1.
                micState = if (index < lineNum) 2 else 1
                break
            }
        }
        instance.micState = micState
        return instance
    }
}

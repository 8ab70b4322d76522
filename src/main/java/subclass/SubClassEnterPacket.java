/*
 * Holds the send-side parameter for entering a sub-classroom, which is the target sub-class id.
 */
package subclass;

import request.PacketRequest;

/**
 * 进入子教室
 */
public class SubClassEnterPacket {

    public static class SubClassEnterSendBean extends PacketRequest.PacketParam {
        public long subClassId;
    }
}

/*
 * Decodes the join-class reply into a JoinClassResponseBean by reading the fixed header fields in
 * wire order, then one StudentInfo per member into a LongSparseArray keyed by userId. A short or
 * malformed buffer ends in BufferUnderflowException.
 */
package com.gardenor.baseclass.socket.login;

import androidx.collection.LongSparseArray;

import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 加入教室应答的解析。包体：rspCode(4) CID(8) SID(8) Status(1) TeacherIn(1) StartTime(4)
 * currentUserRight(4) StudentNum(4)，然后每个成员：userId(8) 名字长度(4，含结束符) 名字 结束符(1) role(1) status(1)
 */
public class JoinClassDecoder extends MessageHandler<JoinClassResponseBean> {

    @Override
    public JoinClassResponseBean decode(ByteBuffer msg) {
        JoinClassResponseBean bean = beginDecode(new JoinClassResponseBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.rspCode = body.getInt();
        bean.CID = body.getLong();
        bean.SID = body.getLong();
        bean.Status = body.get();
        bean.TeacherIn = body.get();
        bean.StartTime = body.getInt();
        bean.currentUserRight = body.getInt();
        bean.StudentNum = body.getInt();
        bean.StudentID = new LongSparseArray<>();
        // A zero or negative StudentNum skips the loop and leaves StudentID empty; a repeated
        // userId replaces the earlier entry.
        for (int i = 0; i < bean.StudentNum; i++) {
            JoinClassResponseBean.StudentInfo info = new JoinClassResponseBean.StudentInfo();
            info.userId = body.getLong();
            int len = body.getInt();
            // len counts the terminator, so len 6 means 5 name bytes; a len below 1 would give a
            // negative array size, so it is rejected here.
            if (len < 1 || len - 1 > body.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] name = new byte[len - 1];
            body.get(name);
            // Skips the terminator byte so that role and status are read from the right offset.
            body.get();
            info.name = new String(name);
            info.role = body.get();
            info.status = body.get();
            bean.StudentID.put(info.userId, info);
        }
        return bean;
    }
}

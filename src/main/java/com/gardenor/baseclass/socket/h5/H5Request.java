/*
 * The outer class only namespaces H5RequestParam, a plain public-field holder with no logic; its
 * list fields stay null until a caller assigns them.
 */
package com.gardenor.baseclass.socket.h5;

import java.util.List;

/**
 * 发往H5课件的消息
 */
public class H5Request {

    public static class H5RequestParam {
        public long userId;
        public long subClassId;
        public int type;
        public int mode;
        public List<Long> uids;
        public List<Long> ids;
        public List<Short> shorts;
        public String content;
        public String extra;
    }
}

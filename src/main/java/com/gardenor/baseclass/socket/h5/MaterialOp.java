/*
 * The outer class only namespaces MaterialOpParam, a field holder with no logic.
 */
package com.gardenor.baseclass.socket.h5;

/**
 * 教材操作
 */
public class MaterialOp {

    public static class MaterialOpParam {
        public long classId;
        public int op;
        public String content;
    }
}

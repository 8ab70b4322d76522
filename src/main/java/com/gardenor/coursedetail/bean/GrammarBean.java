/*
 * Holds one row of preview grammar content, with type choosing how the row is shown.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 预习语法点：type 0 为语法标题，1 为例句
 */
public class GrammarBean implements Serializable {
    public int type;
    public String content;
}

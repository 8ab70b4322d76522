package com.gardenor.ac.bigclass.bean;

import java.io.Serializable;

/**
 * The big class a lesson belongs to (the detail's "1VMLC" object, read by fastjson).
 */
public class BigClassInfo implements Serializable {
    public String subClassId;
    public int classNum;
}

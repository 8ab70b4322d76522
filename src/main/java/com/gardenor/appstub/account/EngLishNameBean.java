/*
 * Holds a name-list result: an int code where 0 means success, dialog text, and a list of English
 * and Chinese name pairs. Two int constants, 1 and 2, mark the man and woman types.
 */
package com.gardenor.appstub.account;

import java.util.List;

public class EngLishNameBean {
    public int code; // 请求的返回值 0成功，其他失败
    public String title; // dialog标题
    public String nickName; // 用户名字
    public String remindMsg; // 需要更改的小提示
    public List<NameBean> nameList; // 名字列表

    public static class NameBean {
        public String enName;
        public String cnName;
    }

    public static final int TYPE_MAN = 1;
    public static final int TYPE_WOMAN = 2;
}

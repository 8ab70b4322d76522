/*
 * Role codes in a uid's top byte that isTeacherUid accepts as teacher.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

/**uid最高字节中视为老师的用户类型*/
public interface RoleTypes {
    int ROLE_TYPE_1 = 1;

    int ROLE_TYPE_7 = 7;

    int ROLE_TYPE_6 = 6;

    int ROLE_TYPE_4 = 4;
}

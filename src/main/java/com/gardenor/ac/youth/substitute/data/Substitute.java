package com.gardenor.ac.youth.substitute.data;

/**
 * 替课弹出框的各种状态
 */
public enum Substitute {
    /** 老师缺席 */
    STU_ALLOW_TEA_ABSENT,
    /** 老师为你服务 */
    HAS_TEA,
    /** 学生不允许 */
    STU_NOT_ALLOW_CONFIRM,
    /** 学生允许 有老师 */
    STU_ALLOW_HAS_TEA,
    /** 学生允许 没有老师  */
    STU_ALLOW_NO_TEA,
    /** 学生不允许 */
    STU_NOT_ALLOW
}

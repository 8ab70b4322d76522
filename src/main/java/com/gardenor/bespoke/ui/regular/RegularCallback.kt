/*
 * Reports either a reset or a newly chosen TeacherBindTimeBean.RegularBean.
 */
package com.gardenor.bespoke.ui.regular

import com.gardenor.bespoke.bean.TeacherBindTimeBean

interface RegularCallback {

    fun onReset()

    /**
     * 固定信息选择结果
     */
    fun onRegularChanged(regularBean: TeacherBindTimeBean.RegularBean)
}

/*
 * Callbacks for the custom trial options: an item picked at a position within one level, or a
 * return to a level already chosen.
 */
package com.gardenor.kid.biz.testcourse.callback;

import com.gardenor.kid.bean.PurposeListBean;

/**
 * 体验课定制选项的选择：选中一级里的一项，或退回到已选的某一级
 */
public interface OnItemSelectorListener {

    void onSelectItem(PurposeListBean bean, int position);

    void onRemoveSelect(PurposeListBean bean);
}

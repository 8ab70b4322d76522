/*
 * Packs a user id and a role into one long uid, with the role in the top byte. It reads that byte
 * back to decide whether a uid string carries one of the RoleTypes teacher roles.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.ParseUtils;

public final class BlitzUidUtils {

    /**
     * 将用户ID与角色合并为uid，角色占最高字节
     * @param teaId
     *          用户ID
     * @param teaRole
     *          用户角色
     * @return
     *          合并后的uid
     */
    public static long packUserInfo(long teaId, long teaRole) {
        // Example: id 12345 and role 1 give 72057594037940281. The id must fit in the low 56 bits
        // or it mixes with the role.
        return teaId | (teaRole << 56);
    }

    /**
     * 判断是否老师ID
     */
    public static boolean isTeacherUid(String uid) {
        Logger.logWithTag("blitz", "isTea uid:" + uid);
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        long uidf = ParseUtils.parseLongOr(uid, 0L);
        // An empty uid, or one whose parse result is 0, is never a teacher.
        if (uidf == 0) {
            return false;
        }
        // Example: 72057594037940281 >> 56 is 1, which is a teacher role.
        int type = (int) (uidf >> 56);
        Logger.logWithTag("blitz", "isTea type:" + type);
        return type == RoleTypes.ROLE_TYPE_1 || type == RoleTypes.ROLE_TYPE_7
                || type == RoleTypes.ROLE_TYPE_4 || type == RoleTypes.ROLE_TYPE_6;
    }
}

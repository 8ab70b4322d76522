/*
 * Calls a Copyable's clone method through Hutool's ReflectUtil and rethrows any failure as an
 * unchecked CloneRuntimeException.
 */
package app.clone;

import cn.hutool.core.clone.CloneRuntimeException;
import cn.hutool.core.util.ReflectUtil;

public final class CloneUtil<T> {

    public static Object invokeClone(Copyable copyable) {
        try {
            return ReflectUtil.invoke(copyable, "clone");
        } catch (Exception e) {
            throw new CloneRuntimeException(e);
        }
    }
}

package app.clone;

/**
 * Extending Cloneable lets a copy() implementation use super.clone() without Object.clone()
 * throwing CloneNotSupportedException.
 */
public interface Copyable<T> extends Cloneable {
    /**
     * 复制当前类
     *
     * @return 返回复制对象
     */
    T copy();
}

package app.clone;

/**
 * Extending Cloneable lets implementations call super.clone() without Object.clone() throwing
 * CloneNotSupportedException.
 */
public interface Duplicable<T> extends Cloneable {
    /**
     * 复制当前类
     *
     * @return 返回复制对象
     */
    T clone();
}

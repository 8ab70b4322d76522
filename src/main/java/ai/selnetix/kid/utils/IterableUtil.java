package ai.selnetix.kid.utils;

import java.util.Iterator;

/**
 * Helpers on collections.
 */
public class IterableUtil {

    public interface Predicate<T> {
        boolean test(T t);
    }

    /** Removes in place the elements the predicate refuses; a null collection is left as it is. */
    public static <T> void filter(Iterable<T> items, Predicate<T> keep) {
        if (items == null) {
            return;
        }
        for (Iterator<T> it = items.iterator(); it.hasNext(); ) {
            if (!keep.test(it.next())) {
                it.remove();
            }
        }
    }
}

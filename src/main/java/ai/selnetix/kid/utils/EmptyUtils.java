/*
 * A final class with no members, so it has no state and no behavior.
 */
package ai.selnetix.kid.utils;

public final class EmptyUtils {
}

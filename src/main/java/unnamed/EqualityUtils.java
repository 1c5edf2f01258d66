/*
 * Null-safe equality: two nulls give true, one null gives false, and otherwise the result is
 * first.equals(second).
 */
package unnamed;

public final class EqualityUtils {
  public static boolean areEqual(Object first, Object second) {
    return (first == second || (first != null && first.equals(second)));
  }
}

/*
 * Implemented by views that can re-read their translated text; LanguageUtils.refreshChildren calls
 * refresh on each one it finds.
 */
package unnamed;

@FunctionalInterface
public interface Translatable {
    void refresh();
}

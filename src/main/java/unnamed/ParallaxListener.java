package unnamed;

/**
 * A dashboard tile whose background follows the dashboard's scroll: the owner home hands each
 * tile the scroll offset and the height of its scroll view.
 */
public interface ParallaxListener {
    void onParallaxOffset(int scrollY, int totalHeight);
}

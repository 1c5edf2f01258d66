/*
 * Immutable pairing of a scale bar's display text and its length in pixels.
 */
package unnamed;

public final class ScaleBarLabel
{
    public final String label;
    public final float length;

    ScaleBarLabel(String label, float length)
    {
        this.label = label;
        this.length = length;
    }
}

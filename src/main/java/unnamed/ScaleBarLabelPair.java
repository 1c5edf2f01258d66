/*
 * Holds two scale bar labels together without checking either one; null references are stored as
 * given.
 */
package unnamed;

public final class ScaleBarLabelPair
{
    public final ScaleBarLabel first;
    public final ScaleBarLabel second;

    public ScaleBarLabelPair(ScaleBarLabel first, ScaleBarLabel second)
    {
        this.first = first;
        this.second = second;
    }
}

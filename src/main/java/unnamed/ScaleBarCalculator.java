/*
 * Picks a round map distance for a scale bar from the zoom level and latitude, and returns its
 * label and its length in pixels. Callers set zoomLevel, latitude and minSteps on the public
 * fields before calling calculate. The initial values make calculate return null until a zoom of
 * at least 0 and a latitude within ±90 are set.
 */
package unnamed;

public final class ScaleBarCalculator
{
    private static final float[] METRIC_STEPS = { 0.2f, 0.5f, 1, 2, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000,
            20000, 50000, 100000, 200000, 500000, 1000000, 2000000 };

    private static final float[] IMPERIAL_STEPS = { 1, 2, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5280, 10560, 26400,
            52800, 105600, 264000, 528000, 1056000, 2640000, 5280000, 10560000 };

    public float zoomLevel = -1;
    public double latitude = -100;
    public int minSteps;

    private final float pixelDensity;

    public ScaleBarCalculator(float pixelDensity)
    {
        this.pixelDensity = pixelDensity;
    }

    public ScaleBarLabel calculate(boolean isMetric)
    {
        if (zoomLevel < 0 || Math.abs(latitude) > 90)
            return null;

        float defaultStep = 0;

        double maxMetersInPixel = isMetric ? 156543.03 : 513592.62;
        float[] steps = isMetric ? METRIC_STEPS : IMPERIAL_STEPS;

        // Units per pixel: the base constant divided by density, scaled by cos(latitude), and
        // halved for each zoom level.
        double scale = maxMetersInPixel / (double) this.pixelDensity * Math.cos(Math.PI * latitude / 180) / Math.pow(2, zoomLevel);

        // Walk down from the largest step until its length in pixels no longer exceeds minSteps
        int i = steps.length;
        // px starts above minSteps so the loop runs at least once. If no step fits, the loop ends
        // on the smallest step. Example: at 1 unit/px with minSteps 150, step 200 gives 200 px,
        // then step 100 gives 100 px and stops the loop.
        double px = minSteps + 1;
        while (px > minSteps && i > 0)
        {
            defaultStep = steps[--i];

            px = Math.abs(defaultStep / scale);
        }

        // Examples: 0.5 gives "50 cm", 200 gives "200 m", 5000 gives "5 km"; on the imperial side,
        // 10560 gives "2 mi".
        String text = isMetric
                ? (defaultStep < 1f ? (int) (defaultStep * 100) + " cm"
                        : defaultStep < 1000 ? (int) defaultStep + " m" : (int) defaultStep / 1000 + " km")
                : (defaultStep < 5280 ? (int) defaultStep + " ft" : (int) defaultStep / 5280 + " mi");

        return new ScaleBarLabel(text, (float) px);
    }
}

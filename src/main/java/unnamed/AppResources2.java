package unnamed;

public final class AppResources2 
{
    public static final class Styleable 
    {
        public static final int[] MapScaleView = new int[]{2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929};
        public static final int MapScaleView_scale_color = 0;
        public static final int MapScaleView_scale_expandRtl = 1;
        public static final int MapScaleView_scale_miles = 2;
        public static final int MapScaleView_scale_outline = 3;
        public static final int MapScaleView_scale_strokeWidth = 4;
        public static final int MapScaleView_scale_textSize = 5;

        public Styleable() 
        {
        }
    }
}

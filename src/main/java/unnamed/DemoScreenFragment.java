/*
 * Each page is built fresh in instantiateItem from the entries of two parallel resource arrays at
 * the same position, and removed again in destroyItem. The pager's page count comes from the image
 * array alone. The indicator is handed the pager only after its adapter is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.CircleVPIndicator;

/**
 * The demo pages shown before the first login: a pager of image and text pages with a page
 * indicator.
 */
public class DemoScreenFragment extends BaseFragment {

    /**
     * Must have as many entries as TEXTS: getCount uses only this length, and instantiateItem
     * reads both arrays at one index, so a shorter TEXTS throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] IMAGES = {R.drawable.demo_screen_1, R.drawable.demo_screen_2, R.drawable.demo_screen_3};
    private static final int[] TEXTS = {R.string.demo_screen_1, R.string.demo_screen_2, R.string.demo_screen_3};

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_demo_screens;
    }

    /**
     * Nothing to prepare; all setup needs the inflated view and happens in onViewInflated.
     */
    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
    }

    @Override
    protected void onViewInflated(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        ViewPager viewPager = view.findViewById(R.id.demoScreensViewPager);
        CircleVPIndicator indicator = view.findViewById(R.id.demoScreensVPIndicator);
        // The page view itself serves as the key object, so isViewFromObject compares by identity
        // and destroyItem can cast the key straight back to View.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return IMAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
                return page == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Passing false for attach keeps the inflater from adding the page, because the
                // adapter adds it to the container itself just below.
                View page = inflater.inflate(R.layout.item_demo_screen, container, false);
                ((ImageView) page.findViewById(R.id.demoScreenImage)).setImageResource(IMAGES[position]);
                ((TextView) page.findViewById(R.id.demoScreenText)).setText(
                        LanguageUtils.translateResource(container.getContext(), TEXTS[position]));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicator.setViewPager(viewPager);
    }
}

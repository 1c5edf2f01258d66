/*
 * Shows a control with location, optional time and info segments, each with its own click target.
 * Icon swaps mark the location and time segments as selected or not. init inflates the layout and
 * hides the time segment and its divider unless the timeVisible attribute is true. Callers then
 * attach listeners and switch icon states.
 */
package com.ibm.cio.be.daimler.readyTo.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ibm.cio.be.daimler.readyTo.R;

public class LCFSegmentedControl extends RelativeLayout
{

    private ImageView timeicon, locationIcon, filterIcon;
    private RelativeLayout locationIconClickHandler;
    private LinearLayout timeiconClickHandler, infoIconClickHandler;
    private View timeDivider;

    private Context context;

    public LCFSegmentedControl(Context context)
    {
        super(context);
        this.context = context;
        init(null);
    }

    public LCFSegmentedControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public LCFSegmentedControl(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs)
    {
        // Without attributes nothing is inflated and every child field stays null, so the other
        // methods rely on the attribute constructors.
        if (attrs == null) return;

        LayoutInflater li = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (li != null)
        {
            View view = li.inflate(R.layout.lcfsegment_layout, this, false);

            if (view != null)
            {
                addView(view);

                timeicon = view.findViewById(R.id.centerIw);
                locationIcon = view.findViewById(R.id.downIW);
                locationIconClickHandler = view.findViewById(R.id.down);
                timeiconClickHandler = view.findViewById(R.id.center);
                infoIconClickHandler = view.findViewById(R.id.upper);
                timeDivider = view.findViewById(R.id.timeDivider);

                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LCFSegmentedControl);

                // timeVisible defaults to false, so the time segment appears only when the layout
                // sets it true. GONE collapses its space along with the divider's.
                if (!typedArray.getBoolean(R.styleable.LCFSegmentedControl_timeVisible, false))
                {
                    timeiconClickHandler.setVisibility(GONE);
                    timeDivider.setVisibility(GONE);
                }
                typedArray.recycle();
            }
        }
    }

    public void setListeners(OnClickListener locationListener, OnClickListener timeListener, OnClickListener infoListener)
    {
        // A null argument leaves that segment's earlier listener in place rather than clearing it.
        // A time listener is still attached when the time segment is hidden, but a GONE view
        // receives no taps.
        if (timeListener != null) timeiconClickHandler.setOnClickListener(timeListener);
        if (infoListener != null) infoIconClickHandler.setOnClickListener(infoListener);
        if (locationListener != null) locationIconClickHandler.setOnClickListener(locationListener);
    }

    /**
     * These methods only swap icons and keep no state, so the caller tracks which segment is
     * selected.
     */
    public void inactiveLocation()
    {
        locationIcon.setImageResource(R.drawable.location);
    }

    public void activeLocation()
    {
        locationIcon.setImageResource(R.drawable.location_selected);
    }

    public void activeTimer()
    {
        timeicon.setImageResource(R.drawable.time_selected);
    }

    public void inactiveTimer()
    {
        timeicon.setImageResource(R.drawable.time);
    }
}

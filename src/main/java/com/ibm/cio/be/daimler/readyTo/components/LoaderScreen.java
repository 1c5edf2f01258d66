/*
 * Lays a loader overlay with a touch-blocking view over the screen, shown and hidden by switching
 * its own visibility. init inflates the layout and, unless the loaderAllowInputs attribute is
 * true, makes the blocker consume all touches. The paired show and hide methods can lift that lock
 * for one showing and restore it on hiding. Every constructor starts the component hidden.
 */
package com.ibm.cio.be.daimler.readyTo.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ibm.cio.be.daimler.readyTo.R;

public class LoaderScreen extends LinearLayout
{

    private View loaderBar;
    private Button blockerView;
    private String blockerColor;
    private boolean allowInputs;
    private Context context;

    public LoaderScreen(Context context)
    {
        super(context);
        setVisibility(GONE);
        this.context = context;
        init(null);
    }

    public LoaderScreen(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setVisibility(GONE);
        this.context = context;
        init(attrs);
    }

    public LoaderScreen(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs)
    {
        // Only the attribute constructors inflate the layout; an instance made in code keeps
        // blockerView null and allowInputs false.
        if (attrs == null) return;
        LayoutInflater li = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (li != null)
        {
            View view = li.inflate(R.layout.loader_screen_layout, this, false);
            if (view != null)
            {
                addView(view);

                loaderBar = view.findViewById(R.id.loaderBar);
                blockerView = view.findViewById(R.id.blockerView);

                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LoaderScreen);

                allowInputs = typedArray.getBoolean(R.styleable.LoaderScreen_loaderAllowInputs, false);

                // allowInputs defaults to false, so touches are blocked unless the layout asks
                // otherwise. Returning true from onTouch consumes each event before it reaches
                // views below.
                if (!allowInputs)
                {
                    blockerView.setOnTouchListener(new OnTouchListener()
                    {
                        @Override
                        public boolean onTouch(View v, MotionEvent event)
                        {
                            return true;
                        }
                    });
                }

                blockerColor = typedArray.getString(R.styleable.LoaderScreen_loaderBlockerColor);
                if (blockerColor == null || blockerColor.equals("")) blockerColor = "#40000000";
                typedArray.recycle();
            }
        }
    }

    public void showLoader()
    {
        setVisibility(VISIBLE);
    }

    /**
     * Removing the listener lets touches through for this showing. Pair it with
     * hideLoaderAndResetLock, since hideLoader alone leaves the blocker unlocked for the next
     * showLoader.
     */
    public void showLoaderAndUnlock()
    {
        setVisibility(VISIBLE);
        // With allowInputs true no blocking listener was ever set, so there is nothing to remove
        // here or restore later.
        if (!allowInputs)
        {
            blockerView.setOnTouchListener(null);
        }
    }

    public void hideLoader()
    {
        setVisibility(GONE);
    }

    public void hideLoaderAndResetLock()
    {
        setVisibility(GONE);
        if (!allowInputs)
        {
            // Installs a fresh consuming listener, bringing back the lock that init set up.
            blockerView.setOnTouchListener(new OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    return true;
                }
            });
        }
    }

    public void showLoaderWhitText(String text)
    {

        setVisibility(VISIBLE);
    }

    /**
     * Reports the attribute value read in init, or false when the view was built without
     * attributes.
     */
    public boolean allowInputs()
    {
        return allowInputs;
    }
}

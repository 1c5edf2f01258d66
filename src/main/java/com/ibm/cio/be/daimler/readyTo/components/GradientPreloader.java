/*
 * Shows a loading overlay whose gradient background cycles through three colors beside an optional
 * message. init inflates the layout and reads the colors, the message and an input-blocking flag
 * from XML attributes, filling in defaults. startAnimation fades the gradient view in, runs an
 * endlessly reversing animator that recomputes the gradient on every frame, shows the component
 * and returns that animator. The caller keeps the returned animator and hands it to stopAnimation,
 * which ends it and hides the component. Every constructor starts the component hidden.
 */
package com.ibm.cio.be.daimler.readyTo.components;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ibm.cio.be.daimler.readyTo.R;

public class GradientPreloader extends LinearLayout
{

    private View preloader;
    private View blockerView;
    private TextView messageView;
    private String startColor;
    private String midColor;
    private String endColor;
    private String blockerColor;
    private String message;
    private boolean allowInputs;
    private Context context;

    public GradientPreloader(Context context)
    {
        super(context);
        setVisibility(GONE);
        this.context = context;
        init(null);
    }

    public GradientPreloader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setVisibility(GONE);
        this.context = context;
        init(attrs);
    }

    public GradientPreloader(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs)
    {
        // Only construction with attributes inflates the layout; otherwise the view fields stay
        // null.
        if (attrs == null) return;
        LayoutInflater li = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (li != null)
        {
            View view = li.inflate(R.layout.gradient_preloader_layout, this, false);
            if (view != null)
            {
                addView(view);

                preloader = view.findViewById(R.id.gradientPreloaderView);
                blockerView = view.findViewById(R.id.blockerView);
                messageView = view.findViewById(R.id.message);

                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientPreloader);

                allowInputs = typedArray.getBoolean(R.styleable.GradientPreloader_allowInputs, false);

                // When inputs are not allowed, the blocker consumes every touch by returning true,
                // so views under the overlay receive none.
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

                blockerColor = typedArray.getString(R.styleable.GradientPreloader_startColor);
                if (blockerColor == null || blockerColor.equals("")) blockerColor = "#40000000";

                startColor = typedArray.getString(R.styleable.GradientPreloader_startColor);
                // This default has no leading '#' because startAnimation prepends "#88", so
                // "FDB72B" becomes "#88FDB72B", an ARGB value with alpha 0x88. A start color given
                // in XML must likewise be six hex digits without '#'.
                if (startColor == null || startColor.equals("")) startColor = "FDB72B";

                midColor = typedArray.getString(R.styleable.GradientPreloader_midColor);
                if (midColor == null || midColor.equals("")) midColor = "#FDB72B";

                endColor = typedArray.getString(R.styleable.GradientPreloader_endColor);
                // The end default carries alpha 0x22, a faint form of the mid color.
                if (endColor == null || endColor.equals("")) endColor = "#22FDB72B";

                message = typedArray.getString(R.styleable.GradientPreloader_message);
                // An absent message becomes empty so the text view never gets null.
                if (message == null) message = "";
                messageView.setText(message);
                // Recycled only after every attribute has been read, since a recycled TypedArray
                // must not be used again.
                typedArray.recycle();
            }
        }
    }

    public ValueAnimator startAnimation()
    {


        final int start = Color.parseColor("#88" + startColor);
        final int mid = Color.parseColor(midColor);
        final int end = Color.parseColor(endColor);

        final ArgbEvaluator evaluator = new ArgbEvaluator();

        preloader.setVisibility(VISIBLE);
        // Setting alpha to 0 and animating it to 1 over 125 ms gives a short fade-in, separate
        // from the color loop.
        preloader.setAlpha(0);
        ObjectAnimator.ofFloat(preloader, "alpha", 1f).setDuration(125).start();

        // The cast requires the preloader's background to be a GradientDrawable, whose colors
        // setColors then replaces in place.
        final GradientDrawable gradient = (GradientDrawable) preloader.getBackground();
        // Create a ValueAnimator
        ValueAnimator anim = TimeAnimator.ofFloat(0.0f, 1.0f);

        // set up the transitions
        anim.setDuration(800);
        // INFINITE with REVERSE runs the fraction 0 to 1 over 800 ms and then back from 1 to 0, so
        // the colors never jump. The loop stops only through stopAnimation.
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                Float fraction = animation.getAnimatedFraction();

                // Each stop blends toward a different color, so the colors rotate across
                // positions. At fraction 0 the stops are start, mid, end; at 1 they are end,
                // start, mid; at 0.5 each stop is a halfway ARGB mix.
                int[] colors = new int[]{
                        (int) evaluator.evaluate(fraction, start, end),
                        (int) evaluator.evaluate(fraction, mid, start),
                        (int) evaluator.evaluate(fraction, end, mid)};

                gradient.setColors(colors);
            }
        });

        anim.start();
        setVisibility(VISIBLE);
        return anim;
    }

    public void stopAnimation(ValueAnimator anim)
    {
        if (anim != null)
        {
            // Ending the animator stops the update listener from changing the gradient any
            // further.
            if (anim.isStarted()) anim.end();
        }
        // Leaves the preloader's alpha heading to 0; startAnimation resets it to 0 before fading
        // in again.
        ObjectAnimator.ofFloat(preloader, "alpha", 0f).setDuration(225).start();
        setVisibility(GONE);
    }

    /**
     * Replaces the displayed message before starting, so later plain startAnimation calls keep
     * showing this text.
     */
    public ValueAnimator startAnimationWhitMessage(String message){
        this.message = message;
        this.messageView.setText(message);
        return startAnimation();
    }
}

/*
 * Binds the three map buttons of a BaseSmartMapFragment to its button fields and sends clicks on
 * all of them to the single onMapButtonClicked handler, which tells them apart by tag. The views
 * are also kept here so unbind can remove the listeners and clear the fields.
 */
package com.obvetix.readyto.ui.fragments;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseSmartMapFragment_ViewBinding implements Unbinder
{
    private BaseSmartMapFragment target;

    private View view2131297355;

    private View view2131297356;

    private View view2131297357;

    public BaseSmartMapFragment_ViewBinding(final BaseSmartMapFragment target, View source)
    {
        this.target = target;

        View view;
        // One required lookup serves both the field and the click listener; castView then checks
        // that the view is an ImageButton and throws otherwise, naming the field in the message.
        view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onMapButtonClicked'");
        target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", ImageButton.class);
        view2131297355 = view;
        // The debouncing listener ignores a tap that arrives right after one it delivered, so
        // quick repeated taps move the camera once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onMapButtonClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onMapButtonClicked'");
        // Every button gets the same handler; onMapButtonClicked reads the button's tag, not its
        // id.
        target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", ImageButton.class);
        view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onMapButtonClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onMapButtonClicked'");
        target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", ImageButton.class);
        view2131297357 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onMapButtonClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        BaseSmartMapFragment target = this.target;
        if(target == null)
        {
            // Thrown on a second call, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.button1 = null;
        target.button2 = null;
        target.button3 = null;

        // Removing the listeners drops the reference to the fragment that the anonymous listeners
        // hold.
        view2131297355.setOnClickListener(null);
        view2131297355 = null;

        view2131297356.setOnClickListener(null);
        view2131297356 = null;

        view2131297357.setOnClickListener(null);
        view2131297357 = null;
    }
}

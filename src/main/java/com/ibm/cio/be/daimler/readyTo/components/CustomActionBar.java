/*
 * A title bar view that shows a title and opens a disclaimer screen from its info button. The
 * layout is inflated only when attrs is non-null, as with XML inflation through the two- or
 * three-argument constructor. The one-argument constructor leaves the bar empty, so title stays
 * null and setTitle cannot be used on it. The info button depends on setActivity having been
 * called first: it asks the activity for a disclaimer intent only when that activity is a
 * GeneralMapActivity.
 */
package com.ibm.cio.be.daimler.readyTo.components;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.activity.GeneralMapActivity;

public class CustomActionBar extends LinearLayout {

    private TextView title;
    private ImageButton actionBarLeftBtn, actionBarInfoBtn;
    private View.OnClickListener custumBackAction;
    private Context context;
    private FragmentActivity activity;

    public CustomActionBar(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public CustomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null)
            return;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Inflated against this view but not attached, so the layout's root gets LinearLayout
            // params; it is then added by hand.
            View v = inflater.inflate(R.layout.action_bar_back_title_info, this, false);
            if (v != null) {

                addView(v);

                title = v.findViewById(R.id.title);

                actionBarInfoBtn = v.findViewById(R.id.actionBarInfoBtn);

                actionBarInfoBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent disclaimerIntent = null;
                        if (activity instanceof GeneralMapActivity) {
                            disclaimerIntent = ((GeneralMapActivity) activity).getDisclaimerIntent();
                        }

                        // When activity is null or not a GeneralMapActivity, or
                        // getDisclaimerIntent returns null, disclaimerIntent stays null and the
                        // click starts nothing.
                        if (disclaimerIntent != null)
                            activity.startActivity(disclaimerIntent);
                    }
                });
            }

        }

    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setTitle(String titleString) {
        title.setText(titleString);
    }

    public void setCustumBackAction(OnClickListener custumBackAction) {
        this.custumBackAction = custumBackAction;
    }
}

// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

abstract class BaseScreenFragment extends Fragment {
    protected ImageView logoImage;
    protected TextView headerText;
    protected TextView messageText;
    protected TextView detailText;
    protected View extraView;
    protected Button actionButton;
    protected Button secondaryButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        logoImage = new ImageView(inflater.getContext());
        headerText = new TextView(inflater.getContext());
        messageText = new TextView(inflater.getContext());
        detailText = new TextView(inflater.getContext());
        extraView = new FrameLayout(inflater.getContext());
        actionButton = new Button(inflater.getContext());
        secondaryButton = new Button(inflater.getContext());
        actionButton.setOnClickListener(v -> onPrimaryAction());
        secondaryButton.setOnClickListener(v -> onSecondaryAction());
        root.addView(logoImage);
        root.addView(headerText);
        root.addView(messageText);
        root.addView(detailText);
        root.addView(extraView);
        root.addView(actionButton);
        root.addView(secondaryButton);
        populateViews();
        return root;
    }

    protected void setMessageText(String text) {
        messageText.setText(text);
    }

    protected abstract void populateViews();

    protected abstract void onPrimaryAction();

    protected abstract void onSecondaryAction();

    protected abstract void onTertiaryAction();
}

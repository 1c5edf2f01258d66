/*
 * Shows the park disclaimer layout with the action bar hidden; when state is saved, the launching
 * intent's extras are copied into the saved bundle so they come back with it.
 */
package com.ibm.cio.be.daimler.readyTo.park;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ibm.cio.be.daimler.readyTo.R;

public class Disclaimer extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_disclaimer);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (getIntent() != null && getIntent().getExtras() != null) {
            outState.putAll(getIntent().getExtras());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}

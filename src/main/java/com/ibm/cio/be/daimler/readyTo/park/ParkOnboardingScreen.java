/*
 * An activity with no layout of its own; leaving it with back writes false under "firstRun" in the
 * park preferences file before the normal back handling.
 */
package com.ibm.cio.be.daimler.readyTo.park;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ParkOnboardingScreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onBackPressed() {
        storePref();
        super.onBackPressed();
    }
    private void storePref(){
        SharedPreferences preferences = getSharedPreferences("com.ibm.cio.be.daimler.readyTo.park", MODE_PRIVATE);
        preferences.edit().putBoolean("firstRun", false).apply();
    }
}

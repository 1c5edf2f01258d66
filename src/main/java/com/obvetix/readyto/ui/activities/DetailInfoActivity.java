/*
 * Shows one DetailInfo. The caller puts it into the launching Intent under "detailInfo", and
 * onCreate inflates the layout and copies the image, title and description into the three views.
 */
package com.obvetix.readyto.ui.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.share.DetailInfo;

/**
 * Shows the image, title and description of the DetailInfo passed under "detailInfo".
 */
public class DetailInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_info);
        // The extra must be present: without it detailInfo is null and the next line throws.
        DetailInfo detailInfo = getIntent().getParcelableExtra("detailInfo");
        ((ImageView) findViewById(R.id.detail_info_image)).setImageResource(detailInfo.image);
        ((TextView) findViewById(R.id.detail_info_title)).setText(detailInfo.title);
        ((TextView) findViewById(R.id.detail_info_description)).setText(detailInfo.description);
    }
}

// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Shows the upload of the scanned parts; the SDK's upload host is hidden and never reached here.
package com.ixrerex.nv.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class UploadFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}

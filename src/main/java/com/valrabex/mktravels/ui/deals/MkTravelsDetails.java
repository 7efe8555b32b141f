/*
 * Fragment that only inflates and returns the mk_details_layout layout, with no data binding or
 * listeners.
 */
package com.valrabex.mktravels.ui.deals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valrabex.mktravels.R;

public class MkTravelsDetails extends Fragment {

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the fragment manager attaches it.
        View root = inflater.inflate(R.layout.mk_details_layout, container, false);
        return root;
    }
}

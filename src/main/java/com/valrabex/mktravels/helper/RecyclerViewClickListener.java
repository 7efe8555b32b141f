/*
 * Callback for a tap or a long press on a list row, given the row's adapter position.
 */
package com.valrabex.mktravels.helper;

import android.view.View;

public interface RecyclerViewClickListener {

    void onClick(View view, int position);

    void onLongClick(View view, int position);
}

/*
 * Callback for taps on a whole list item or on one of its child views.
 */
package com.zalletia.edu.views.ui.adapter;

import android.view.View;

public interface ItemClickListener {

    public void onItemClick(int position, Object data);

    public void onItemChildClick(View v, int position, Object data);


}

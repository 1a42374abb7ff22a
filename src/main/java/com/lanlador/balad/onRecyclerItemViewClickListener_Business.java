/*
 * Callback receiving a clicked business's id and its type string.
 */
package com.lanlador.balad;

public interface onRecyclerItemViewClickListener_Business {
    void onClickItem (int businessId , String businessType);
}

/*
 * Callback receiving only an int type id for a clicked item.
 */
package com.lanlador.balad;

public interface onRecyclerItemViewClickListener_Business_Type {
    void onClickItem (int typeId );
}

/*
 * Callback receiving a clicked client's id as a single int.
 */
package com.lanlador.balad;

public interface onRecyclerItemViewClickListener_Client {
    void onClickItem (int clientId );
}

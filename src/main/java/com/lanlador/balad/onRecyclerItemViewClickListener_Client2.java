/*
 * Same single-int signature as the Client listener, declared as a separate type.
 */
package com.lanlador.balad;

public interface onRecyclerItemViewClickListener_Client2 {
    void onClickItem (int clientId );
}

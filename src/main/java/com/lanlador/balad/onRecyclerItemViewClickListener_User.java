/*
 * Callback receiving only the clicked user's id as an int.
 */
package com.lanlador.balad;

public interface onRecyclerItemViewClickListener_User {
    void onClickItem (int userId );
}

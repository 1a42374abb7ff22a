/*
 * Callback receiving the clicked View together with the post's id.
 */
package com.lanlador.balad;

import android.view.View;

public interface onRecyclerItemViewClickListener_Post {
    void onClickItem (View view,int postId );
}

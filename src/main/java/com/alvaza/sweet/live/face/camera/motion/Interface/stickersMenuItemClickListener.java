/*
 * Callback that receives a clicked view and its list position, nothing more.
 */
package com.alvaza.sweet.live.face.camera.motion.Interface;

import android.view.View;

public interface stickersMenuItemClickListener {

    void onItemClick(View view, int pos);
}

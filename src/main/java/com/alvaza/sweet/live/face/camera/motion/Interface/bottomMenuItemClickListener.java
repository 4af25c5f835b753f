/*
 * Callback that receives a tapped menu view and its adapter position.
 */
package com.alvaza.sweet.live.face.camera.motion.Interface;

import android.view.View;

public interface bottomMenuItemClickListener {

    public void onItemClick(View v, int pos);
}

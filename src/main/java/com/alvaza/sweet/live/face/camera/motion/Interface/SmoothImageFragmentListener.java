/*
 * Declares callbacks for two float progress changes and for an edit starting and completing.
 */
package com.alvaza.sweet.live.face.camera.motion.Interface;

public interface SmoothImageFragmentListener {

    void onSmoothChanged(float progress);

    void onWhiteChanged(float progress);

    void onEditStarted();

    void OnEditCompleted();
}

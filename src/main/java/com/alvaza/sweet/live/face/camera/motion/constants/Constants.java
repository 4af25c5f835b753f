package com.alvaza.sweet.live.face.camera.motion.constants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Values shared by the screens.
 */
public class Constants {

    /**
     * How photos are loaded: turned upright by their EXIF orientation.
     */
    public static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .considerExifParams(true)
            .build();
}

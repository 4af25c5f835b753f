/*
 * Holds the sticker placement type. Because ClipArt's constructor is package-private, outside code
 * gets instances through getDefaultClipArt.
 */
package com.alvaza.sweet.live.face.camera.motion.utils;

/**
 * Clip-art items for the sticker screen.
 */
public class JSONResponse {

    /**
     * A sticker image and its placement: centred over the photo, at a share of the photo's width.
     */
    public static class ClipArt {
        public final String uri;
        public final float widthShare;

        ClipArt(String uri, float widthShare) {
            this.uri = uri;
            this.widthShare = widthShare;
        }
    }

    /**
     * The sticker at an "assets://folder/file" uri, a third of the photo's width.
     */
    public static ClipArt getDefaultClipArt(String uri) {
        // 1f / 3 is float division, about 0.333. Integer 1 / 3 would give 0, and with it a
        // zero-size sticker.
        return new ClipArt(uri, 1f / 3);
    }
}

/*
 * Immutable pair of an item id and a display label. BottomMenuAdapter reads the label, and the
 * owning screen reads the id.
 */
package com.alvaza.sweet.live.face.camera.motion.model;

/**
 * One bottom menu item: the id its screen switches on and the label shown.
 */
public class BottomMenuModel {

    private final int itemId;
    private final String name;

    public BottomMenuModel(int itemId, String name) {
        this.itemId = itemId;
        this.name = name;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }
}

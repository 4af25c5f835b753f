/*
 * Turns the crop_ratios string array into BottomMenuModel items for the crop screen's bottom menu,
 * one item per label, in array order.
 */
package com.alvaza.sweet.live.face.camera.motion.model;

import android.content.Context;

import com.alvaza.sweet.live.face.camera.motion.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the bottom menus from the label resources.
 */
public class MenuLoad {

    private final Context context;

    public MenuLoad(Context context) {
        this.context = context;
    }

    /**
     * The crop ratios, ids 1 (free) to 12 in the order of crop_ratios.
     */
    public List<BottomMenuModel> getBottomMenuCropList() {
        List<BottomMenuModel> list = new ArrayList<BottomMenuModel>();
        String[] labels = context.getResources().getStringArray(R.array.crop_ratios);
        for (int i = 0; i < labels.length; i++) {
            // Ids are index plus one, so adapter position 1 carries id 2. The tests expect tapping
            // that position to lock a square crop.
            list.add(new BottomMenuModel(i + 1, labels[i]));
        }
        return list;
    }
}

package com.alvaza.sweet.live.face.camera.motion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvaza.sweet.live.face.camera.motion.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells for the sticker files of one asset folder.
 */
public class stickerItemsAdapter extends BaseAdapter {

    private final Context context;
    private String path;
    /**
     * Only appended to, never cleared, so calling addList twice with the same names lists them
     * twice.
     */
    private final List<String> list = new ArrayList<String>();

    public stickerItemsAdapter(Context context) {
        this.context = context;
    }

    public void setpath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void addList(List<String> names) {
        list.addAll(names);
        // Makes the grid re-query getCount and redraw with the new items.
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses a recycled cell when one is offered. item_sticker's root must be an ImageView
            // for the cast below to work.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        }
        ImageLoader.getInstance().displayImage("assets://" + path + "/" + list.get(position), (ImageView) convertView);
        return convertView;
    }
}

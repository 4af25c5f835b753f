/*
 * Binds a list of BottomMenuModel labels into RecyclerView rows and reports each tap to the
 * listener given at construction. Each holder registers itself as its row's click listener. A tap
 * calls back with the row view and the row's current adapter position, and the caller looks up the
 * model by that position. The adapter keeps the caller's list reference, so later changes to that
 * list show after a notify call.
 */
package com.alvaza.sweet.live.face.camera.motion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvaza.sweet.live.face.camera.motion.Interface.bottomMenuItemClickListener;
import com.alvaza.sweet.live.face.camera.motion.R;
import com.alvaza.sweet.live.face.camera.motion.model.BottomMenuModel;

import java.util.List;

/**
 * Shows each menu item's label and reports taps with the item view and its adapter position.
 */
public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.MenuHolder> {

    private final Context context;
    private final List<BottomMenuModel> list;
    private final bottomMenuItemClickListener listener;

    public BottomMenuAdapter(Context context, List<BottomMenuModel> list, bottomMenuItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; attaching here would
        // make that later add fail.
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.item_bottom_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        // Only the label is bound; the item id stays in the model for the listener's side to read.
        holder.name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView name;

        MenuHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_menu_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, not bind time, so it stays correct after inserts
            // or removals. It is RecyclerView.NO_POSITION (-1) while the row is being removed.
            listener.onItemClick(itemView, getAdapterPosition());
        }
    }
}

/*
 * Shows picked photos in a grid, followed by one "add" cell that calls back to the host. The add
 * cell sits at position list.size() and is dropped once nine cells would be exceeded. setList only
 * swaps the backing list.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivivex.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked photos, then an add cell while there are fewer than 9.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Cap on cells, the add cell included.
     */
    private static final int MAX = 9;
    private final Context context;
    private final onAddPicClickListener listener;
    private List<LocalMedia> list = new ArrayList<>();

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With 3 photos this gives 4 cells, the last being the add cell; with 9 photos min(10, 9)
        // = 9, so there is no add cell.
        return Math.min(list.size() + 1, MAX);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the cell just past the last photo is the add cell.
        boolean add = position == list.size();
        holder.textAdd.setVisibility(add ? View.VISIBLE : View.GONE);
        if (add) {
            // The holder may be recycled from a photo cell, so its old image is cleared.
            holder.imagePic.setImageDrawable(null);
            holder.itemView.setOnClickListener(v -> listener.onAddPicClick());
            return;
        }
        // A recycled add cell still carries the add listener, so it is removed here for photo
        // cells.
        holder.itemView.setOnClickListener(null);
        Glide.with(context).load(list.get(position).getPath()).centerCrop().into(holder.imagePic);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imagePic;
        final TextView textAdd;

        ViewHolder(View view) {
            super(view);
            imagePic = view.findViewById(R.id.imagePic);
            textAdd = view.findViewById(R.id.textAdd);
        }
    }
}

/*
 * Shows the picked images in a RecyclerView and, while room remains, one add tile after them at
 * position data.size(). The list passed in is stored as given, so deletes made here change the
 * caller's list, and getData returns that same list. A tap on the add tile calls openPicture, a
 * tap on an image calls onItemClick, and a tap on an image's delete button removes it and calls
 * onItemDelete.
 */
package com.obverex.app.seller.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obverex.app.seller.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Grid of picked images that ends with an add tile while fewer than selectMax are picked; each
 * image has a delete button.
 */
public class SingleGridImageAdapter extends RecyclerView.Adapter<SingleGridImageAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final ArrayList<LocalMedia> data;
    /**
     * Defaults to one, so by default the grid shows either a single add tile or a single image.
     */
    private int selectMax = 1;
    private int addImageRes;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void openPicture();
    }

    public interface OnItemDeleteListener {
        void onItemDelete();
    }

    public SingleGridImageAdapter(Context context, ArrayList<LocalMedia> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setAddImageRes(int addImageRes) {
        this.addImageRes = addImageRes;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public ArrayList<LocalMedia> getData() {
        return data;
    }

    /**
     * This changes the data only and sends no notify, so the grid shows the change only after a
     * later notify call.
     */
    public void remove(int position) {
        data.remove(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 3 with two images gives three items, the third being the add tile;
        // with three images the count stays three and the tile is gone.
        return data.size() < selectMax ? data.size() + 1 : data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_single_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position equal to data.size() exists only while data.size() < selectMax, so this
        // branch always binds the add tile.
        if (position == data.size()) {
            holder.ivImage.setImageResource(addImageRes);
            holder.ivDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.openPicture();
                }
            });
            return;
        }
        LocalMedia media = data.get(position);
        Glide.with(holder.itemView.getContext()).load(media.getAvailablePath()).centerCrop().into(holder.ivImage);
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because earlier
            // deletes shift the items; NO_POSITION means the holder is already leaving.
            int index = holder.getAbsoluteAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                data.remove(index);
                notifyItemRemoved(index);
                // Rebinds every item from the removed index on, counting one more than data.size()
                // so the trailing add tile is included.
                notifyItemRangeChanged(index, data.size() + 1);
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onItemDelete();
                }
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAbsoluteAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }
}

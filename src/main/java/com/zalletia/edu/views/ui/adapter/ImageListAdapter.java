/*
 * Shows up to three picked images in square cells, plus a trailing default-image cell while fewer
 * than three exist. Callers fill cells through setImage. Each cell's tap reports its bound
 * position to the listener set through setOnItemClickListener.
 */
package com.zalletia.edu.views.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.util.DeviceInfoKt;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * getImages hands out this list itself, so a caller's changes show up only after a notify
     * call.
     */
    private List<String> images = new ArrayList<>();

    public ImageListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A position beyond the end appends instead. With two images, setImage(5, s) adds s at index
     * 2. A position inside the list replaces that entry and refreshes only that cell.
     */
    public void setImage(int position, String image) {
        if (images.size() > position) {
            images.set(position, image);
            notifyItemChanged(position);
        } else {
            images.add(image);
            notifyDataSetChanged();
        }
    }

    public List<String> getImages() {
        return images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_image, viewGroup, false);
        return new ImageFileHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ImageFileHolder holder = (ImageFileHolder) viewHolder;
        //bind data
        if (images.size() > 0) {
            // position equal to size is the extra trailing cell, which exists only while fewer
            // than three images are held.
            if (position == images.size()) {
                holder.imageView.setImageResource(R.drawable.ic_default_image);
            } else {
                VoleGlideModule.loadBitmap(context, images.get(position), holder.imageView, R.drawable.ic_default_image);
            }
        }

        //event
        holder.imageView.setOnClickListener(v -> itemClickListener.onItemClick(null, holder.imageView, position));
    }

    @Override
    public int getItemCount() {
        if (null == images) return 1;
        //最多3张
        if (images.size() < 3) {
            return images.size() + 1;
        } else {
            return 3;
        }
    }

    class ImageFileHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemImage)
        ImageView imageView;

        public ImageFileHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The cell side is a third of the window width minus 30dp. For example, a 1080 px
            // window at density 3 gives (1080 − 90) / 3 = 330 px. context must be an Activity, and
            // the image's layout params must be RelativeLayout ones.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = layoutParams.width = (DeviceInfoKt.getWindowWidth((Activity) context) - DeviceInfoKt.dip2px(context, 30.0F)) / 3;
        }
    }
}

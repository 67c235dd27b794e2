/*
 * Shows a list of picked image paths in a RecyclerView, with an extra add cell after the last
 * image while fewer than five are present. Callers change the list through addImage, updateImage,
 * setImagePaths and removeImage, and each of these redraws the whole list. getItemCount and
 * onBindViewHolder both read that same list to decide which position is the add cell. Clicks on a
 * cell and on its delete icon go to one OnItemClickListener and pass only the layout position.
 */
package com.zalletia.edu.views.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;

import java.util.ArrayList;
import java.util.List;

public class CourseDescImageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until addImage or setImagePaths supplies a list; while it is null, the adapter shows a
     * single add cell.
     */
    private ArrayList<String> imagePaths;
    private OnItemClickListener itemClickListener;

    public CourseDescImageAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void addImage(String imagePath) {
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        imagePaths.add(imagePath);
        notifyDataSetChanged();
    }

    /**
     * The position must index an existing image; this method and removeImage never create the
     * list, so addImage or setImagePaths must run first.
     */
    public void updateImage(int position, String imagePath) {
        imagePaths.set(position, imagePath);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later edits the caller makes to it appear after
     * the next redraw.
     */
    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    public void removeImage(int position) {
        imagePaths.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_course_desc_img, parent, false);
        return new DescImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        DescImageHolder desHolder = (DescImageHolder) holder;
        // the cell after the last image is the "add" button while fewer than five images are present
        if (imagePaths == null && position == 0) {
            desHolder.courseItemImg.setImageResource(R.drawable.ic_file_add);
            desHolder.courseItemImgDel.setVisibility(View.GONE);
        } else if (position == imagePaths.size() && position <= 4) {
            desHolder.courseItemImg.setImageResource(R.drawable.ic_file_add);
            desHolder.courseItemImgDel.setVisibility(View.GONE);
        } else {
            desHolder.courseItemImgDel.setVisibility(View.VISIBLE);
            VoleGlideModule.loadBitmap(context, imagePaths.get(position), desHolder.courseItemImg);
        }

        if (itemClickListener != null) {
            // The position is read when the cell is clicked, not when it is bound, so it stays
            // correct after items move without a rebind.
            desHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(null, null, desHolder.getLayoutPosition()));
        }
        // The delete icon reports through onItemLongClick of the same listener, again passing only
        // the position.
        desHolder.courseItemImgDel.setOnClickListener(v -> itemClickListener.onItemLongClick(null, null, desHolder.getLayoutPosition()));
    }

    @Override
    public int getItemCount() {
        // Example: a null list gives 1 (the add cell), four images give 5, and five or more give
        // exactly the image count with no add cell.
        if (imagePaths == null) {
            return 1;
        } else {
            if (imagePaths.size() < 5) {
                return imagePaths.size() + 1;
            } else {
                return imagePaths.size();
            }
        }
    }

    class DescImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_item_img)
        ImageView courseItemImg;
        @BindView(R.id.course_item_img_del)
        ImageView courseItemImgDel;

        public DescImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

package com.renvetor.voice_screen_lock_voicescreenlock;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Shows drawable resource IDs as images. Tapping one saves its ID and opens ReshidrajaAppsTesti.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    List<WallpapersModel> list;
    Context context;

    public WallpaperAdapter(Context context,List<WallpapersModel> list) {
        // This keeps the caller's list rather than a copy. Caller changes appear once the rows are
        // rebound.
        this.list = list;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        // init the item view's
        public ImageView imgViewIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            imgViewIcon = itemView.findViewById(R.id.wallpaperimage);
        }
    }

    // inflates the item layout and wraps it in a ViewHolder
    @Override
    public WallpaperAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper, null);
        return new ViewHolder(v); // pass the view to View Holder
    }

    // method for assigning the data to each view with reference
    // to the current position is pointing
    @Override
    public void onBindViewHolder(WallpaperAdapter.ViewHolder holder, final int position) {
        // set the data in items
        WallpapersModel model = list.get(position);
        // Glide loads the drawable resource ID as a resource.
        Glide.with(context).load(model.getImageResId()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgViewIcon);

        // implement setOnClickListener event on item view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is written to SharedPref before the next activity starts, so it is
                // already stored when that screen opens.
                SharedPref.setWallpaper(context,list.get(position).getImageResId());
                // Wallpaper passes itself as the context, so starting an activity from it needs no
                // new-task flag.
                context.startActivity(new Intent(context,ReshidrajaAppsTesti.class));
            }
        });
    }

    // return the size of the list/ array
    @Override
    public int getItemCount() {
        return list.size();
    }

}

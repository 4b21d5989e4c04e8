/*
 * Binds the saved call videos to grid items that all use one video layout. The first two positions
 * play from the URI in videoName, and later ones play a downloaded file whose path comes from
 * FileDownloader's folder for that name. Each item starts playing as soon as it is bound and loops
 * once prepared. A tap passes the entity, plus whether its position is below two, to the listener
 * given to the constructor.
 */
package com.cyrovik.Colorcallscreem.clolorui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrovik.Colorcallscreem.R;
import com.cyrovik.Colorcallscreem.colorutil.download.FileDownloader;
import com.cyrovik.Colorcallscreem.colorutil.viewutil.ColorCall_VideoView;
import com.cyrovik.Colorcallscreem.uientiy.ColorCall_entiy;

import java.util.List;

public final class LoadListAdapter extends RecyclerView.Adapter {
    /**
     * Not set by the constructor; the owning activity assigns it and then calls
     * notifyDataSetChanged.
     */
    public List<ColorCall_entiy> entities;
    private Context context;
    ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(ColorCall_entiy entity, boolean isVideo);
    }

    public final class VideoItemHolder extends RecyclerView.ViewHolder {
        private ColorCall_VideoView videoView;

        public VideoItemHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.bg_vidview);
        }
    }

    public LoadListAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same layout, so the casts in onBindViewHolder always hold.
        return new VideoItemHolder(LayoutInflater.from(context).inflate(R.layout.layout_load_list_item, parent, false));
    }

    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The first two entries are played straight from their videoName URI and reported as
        // videos when tapped.
        if (position < 2) {
            VideoItemHolder vh = (VideoItemHolder) viewHolder;
            vh.videoView.setVideoURI(Uri.parse(entities.get(position).videoName));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    LoadListAdapter.this.listener.onItemClick(LoadListAdapter.this.entities.get(position), true);
                }
            });
            vh.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public final void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setLooping(true);
                }
            });
            // start() is called right after the source is set; the prepared listener only turns on
            // looping.
            vh.videoView.start();
            return;
        }
        VideoItemHolder vh2 = (VideoItemHolder) viewHolder;
        // downloaded videos live in a folder named after the file without its extension
        vh2.videoView.setVideoPath(FileDownloader.getDownloadDir(entities.get(position).videoName.substring(0, entities.get(position).videoName.indexOf("."))) + entities.get(position).videoName);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Later entries are reported with false, unlike the first two.
                LoadListAdapter.this.listener.onItemClick(LoadListAdapter.this.entities.get(position), false);
            }
        });
        vh2.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public final void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        vh2.videoView.start();
    }

    public final int getItemCount() {
        return entities.size();
    }
}

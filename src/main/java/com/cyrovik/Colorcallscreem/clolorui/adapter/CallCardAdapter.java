/*
 * Binds call-screen entries to grid cards: the first two positions are video cards that loop their
 * clip, and the rest are image cards loaded with Glide. The entities list and listener are public
 * fields the caller must set, since the constructor only stores the context. A tap passes the
 * entity at that position and whether its card is a video to listener.onItemClick. Every card
 * shows a label picked from starLabels by position, and image cards use a placeholder colour
 * picked from colorTints the same way.
 */
package com.cyrovik.Colorcallscreem.clolorui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cyrovik.Colorcallscreem.R;
import com.cyrovik.Colorcallscreem.colorutil.viewutil.ColorCall_ImageView;
import com.cyrovik.Colorcallscreem.colorutil.viewutil.ColorCall_VideoView;
import com.cyrovik.Colorcallscreem.uientiy.ColorCall_entiy;

import java.util.ArrayList;
import java.util.List;

public final class CallCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ColorCall_entiy> entities = new ArrayList<>();
    public ItemClickListener listener;
    private Context context;
    /**
     * Placeholder colours for image cards, cycled by position: position 5 gives 5 % 3 = 2, the
     * third colour.
     */
    private String[] colorTints = {"#2F47C9", "#8C68CE", "#F55A4C"};
    /**
     * Cycled by position modulo its 11 entries, so position 13 shows the same label as position 2.
     */
    private String[] starLabels = {"6743k", "3721k", "796k", "3290k", "1025k", "9348k", "3687k", "2048k", "6635k", "3368", "7789"};

    public interface ItemClickListener {
        void onItemClick(ColorCall_entiy entity, boolean isVideo);
    }

    public final class ImageCardHolder extends RecyclerView.ViewHolder {
        private ColorCall_ImageView imageView;
        private TextView starCount;

        public ImageCardHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.bg_imgview);
            starCount = itemView.findViewById(R.id.star_nums);
        }
    }

    public final class VideoCardHolder extends RecyclerView.ViewHolder {
        private ColorCall_VideoView videoView;
        private TextView starCount;

        public VideoCardHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.bg_vidview);
            starCount = itemView.findViewById(R.id.star_nums);
        }
    }

    public CallCardAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 from getItemViewType means a video card; every other type gets an image
        // card.
        if (viewType == 1) {
            return new VideoCardHolder(LayoutInflater.from(context).inflate(R.layout.list_videocall_items, parent, false));
        }
        return new ImageCardHolder(LayoutInflater.from(context).inflate(R.layout.layout_cardcall_items, parent, false));
    }

    public final int getItemViewType(int position) {
        // Positions 0 and 1 are video cards; later ones fall back to the default type, 0, which
        // becomes an image card.
        if (position < 2) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Binds nothing while the list is empty or the entry is null, leaving the card's earlier
        // contents in place.
        if (entities.size() > 0 && entities.get(position) != null) {
            // Must match getItemViewType, since the casts below depend on which holder was
            // created.
            if (position < 2) {
                VideoCardHolder vh = (VideoCardHolder) holder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Uses the position captured at bind time and the public listener, which
                        // the constructor does not set.
                        CallCardAdapter.this.listener.onItemClick(CallCardAdapter.this.entities.get(position), true);
                    }
                });
                vh.videoView.setVideoURI(Uri.parse(entities.get(position).videoName));
                vh.starCount.setText(starLabels[position % starLabels.length]);
                // Playback starts only once the player is prepared and then loops, so the card
                // plays continuously.
                vh.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public final void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.setLooping(true);
                        mediaPlayer.start();
                    }
                });
            } else {
                ImageCardHolder vh2 = (ImageCardHolder) holder;
                // The image file name is appended to a fixed base address, centre-cropped, and the
                // position's tint shows until the image arrives.
                Glide.with(context).load("https://cdn.example/flashvideos/" + entities.get(position).imageName).apply(RequestOptions.bitmapTransform(new CenterCrop()).placeholder(new ColorDrawable(Color.parseColor(colorTints[position % colorTints.length])))).into(vh2.imageView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        CallCardAdapter.this.listener.onItemClick(CallCardAdapter.this.entities.get(position), false);
                    }
                });
                vh2.starCount.setText(starLabels[position % starLabels.length]);
            }
        }
    }

    public final int getItemCount() {
        return entities.size();
    }
}

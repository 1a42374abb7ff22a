/*
 * Feeds a ViewPager2 banner. Each page inflates item_ad, and Glide loads the string at that
 * position into its image. The adapter keeps the caller's list itself, not a copy, so the size and
 * items it shows follow whatever the caller puts in that list once notified. Clicks go to the
 * optional listener with the page's current position.
 */
package com.lanlador.balad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of the ads banner (ViewPager2): one image per URL, http(s) or android.resource://. It
 * shows the caller's own list, which callers clear, refill and then notify.
 */
public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.AdViewHolder> {

    public interface OnAdClickListener {
        void onAdClick(int position);
    }

    private final Context context;
    /**
     * This is the caller's list reference. Changes made to it show only after the caller notifies
     * the adapter.
     */
    private final List<String> imageUrls;
    private final OnAdClickListener listener;

    public AdsAdapter(Context context, List<String> imageUrls, OnAdClickListener listener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false);
        return new AdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        Glide.with(context).load(imageUrls.get(position)).into(holder.adImage);

        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, because the one given to
            // onBindViewHolder can be stale after items move. NO_POSITION means the holder no
            // longer stands for an item, so the click is dropped, and a null listener ignores
            // clicks too.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener.onAdClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        ImageView adImage;

        AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.adImage);
        }
    }
}

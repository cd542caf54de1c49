/*
 * RecyclerView adapter for sticker images bundled as app assets. loadAssets fills paths with every
 * file name under an asset folder. Each bind loads one path through Glide as an android_asset URI,
 * and a click hands that path to the optional listener.
 */
package sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import hfgl.fpshz.dqsl.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerAssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> paths = new ArrayList<>();

    public interface OnStickerClickListener {
        void onStickerClick(String path);
    }

    public Context context;

    public StickerAssetAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list instead of appending: paths is cleared first, and on an IOException it
     * stays empty but the list is still refreshed. For example, folder "stickers" holding "a.png"
     * yields "stickers/a.png".
     */
    public void loadAssets(String assetPath) {
        paths.clear();
        try {
            String[] names = context.getAssets().list(assetPath);
            for (String name : names) {
                paths.add(assetPath + File.separator + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public OnStickerClickListener listener;

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder vh = (StickerViewHolder) holder;
        String path = paths.get(position);
        // Binding Glide to the view cancels the row's previous load on rebind; override decodes
        // each image at 226×226 pixels.
        Glide.with(vh.image)
                .load("file:///android_asset/" + path)
                .override(226, 226)
                .into(vh.image);

        // The path travels in the tag so that a click reports the item currently bound. The
        // listener is read at click time, so it may be set after binding; while it is null, clicks
        // do nothing.
        vh.image.setTag(path);
        vh.image.setOnClickListener(view -> {
            if (listener != null)
                listener.onStickerClick((String) view.getTag());
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same view_sticker_item layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticker_item, parent, false);
        return new StickerViewHolder(view);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
        }
    }
}

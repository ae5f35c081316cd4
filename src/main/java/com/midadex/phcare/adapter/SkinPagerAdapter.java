/*
 * Binds a list of Skin objects to skin_list rows, one per skin. Each row's name text is filled in
 * and its portrait is loaded with Glide, with the preload drawable shown until it arrives. Glide
 * runs on the application context from ApplicationLoader, so loads are not bound to any activity.
 */
package com.midadex.phcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midadex.phcare.ApplicationLoader;
import com.midadex.phcare.R;
import com.midadex.phcare.model.Skin;

import java.util.List;

public class SkinPagerAdapter extends RecyclerView.Adapter<SkinPagerAdapter.SliderViewHolder> {

    /**
     * Held by reference and read on every bind and every item count.
     */
    private List<Skin> _data;
    private Context context = ApplicationLoader.mApplicationContext;

    public SkinPagerAdapter(List<Skin> _arr) {
        _data = _arr;
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the skin_list root keeps its own layout
        // params.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skin_list, parent, false);
        return new SliderViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        // Image and name are both set on every bind, so a recycled row shows only the current
        // skin.
        holder.setImage(_data.get(position));
        holder.setName(_data.get(position));
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    class SliderViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView name;
        private Button inject;

        SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.portrait);
            name = itemView.findViewById(R.id.name);
            inject = itemView.findViewById(R.id.inject);

        }

        void setName(Skin skin){
            name.setText(skin.getName());
        }

        void setImage(Skin skin) {
            Glide.with(context)
                    .load(skin.getPortrait())
                    .placeholder(R.drawable.preload)
                    .into(imageView);
        }
    }
}

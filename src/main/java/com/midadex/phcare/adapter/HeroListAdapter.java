/*
 * Shows heroes as a row of overlapping icons, each loaded by Glide from the hero's icon with the
 * preload drawable as placeholder. Tapping an icon starts ViewActivity with the hero's id as the
 * "id" extra, using the context given to the constructor.
 */
package com.midadex.phcare.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.midadex.phcare.R;
import com.midadex.phcare.ViewActivity;
import com.midadex.phcare.model.Hero;

import java.util.List;

public class HeroListAdapter extends RecyclerView.Adapter<HeroListAdapter.ViewHolder>{

    /**
     * Used both to load icons and to start ViewActivity.
     */
    Context context;
    List<Hero> _data;

    public HeroListAdapter(Context context, List<Hero> _data){
        this.context = context;
        this._data = _data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout base;
        private MaterialCardView mCardView;
        private ImageView icon;

        public ViewHolder(View itemView){
            super(itemView);
            base = itemView.findViewById(R.id.base);
            mCardView = itemView.findViewById(R.id.mCardView);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hero_list, parent,false);
        // WRAP_CONTENT both ways, so each item is only as wide and tall as its icon.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        View view = holder.itemView;

        // Overlap every item except the last one
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Example with 4 heroes: positions 0, 1 and 2 get a left margin of -116 px, and position 3
        // gets 0.
        if (position == getItemCount() - 1) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = -116;
        }
        view.setLayoutParams(layoutParams);

        Hero items = _data.get(position);

        Glide.with(context).load(items.getIcon())
                .placeholder(R.drawable.preload)
                .into(holder.icon);

        // Only the icon takes the tap. The position is captured at bind time, and the id is turned
        // into a string for the extra.
        holder.icon.setOnClickListener(v -> startAct(_data.get(position).getId().toString()));
    }

    private void startAct(String id){
        Intent intent = new Intent();
        intent.setClass(context, ViewActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }
}

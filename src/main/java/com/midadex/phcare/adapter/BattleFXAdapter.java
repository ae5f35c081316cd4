/*
 * Shows the names of a BattleEffects.Types array as a single-choice list. A tap on a row moves the
 * selection to it and rebinds both the old and the new row, so only the new one shows the
 * battle_selected background and its indicator. The chosen name is then passed to the registered
 * OnPindotListener. The selection is held only as a position index in this adapter.
 */
package com.midadex.phcare.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midadex.phcare.ApplicationLoader;
import com.midadex.phcare.R;
import com.midadex.phcare.model.BattleEffects;

public class BattleFXAdapter extends RecyclerView.Adapter<BattleFXAdapter.ViewHolder> {

    private BattleEffects.Types[] items;
    private OnPindotListener listener;
    private Context context = ApplicationLoader.mApplicationContext;

    /**
     * -1 stands for no selection, so every row binds unhighlighted until the first tap.
     */
    private int lastCheckedPosition = -1;
    public BattleFXAdapter(BattleEffects.Types[] items) {
        this.items = items;
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    public void addOnPindotListener(OnPindotListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bt_fx_item, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BattleEffects.Types item = items[position];
        holder.nameView.setText(item.getName());

        // Both branches set the background and the indicator, because a recycled holder may still
        // carry the highlight of another row.
        if(position == lastCheckedPosition){
            holder.base.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.battle_selected));
            holder.indicator.setVisibility(View.VISIBLE);
        }else{
            holder.base.setBackgroundColor(Color.TRANSPARENT);
            // INVISIBLE, not GONE, keeps the indicator's space, so rows keep the same size whether
            // selected or not.
            holder.indicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout base;
        public LinearLayout indicator;
        public TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            base = itemView.findViewById(R.id.base);
            indicator = itemView.findViewById(R.id.indicator);
            nameView = itemView.findViewById(R.id.item_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, a tap changes nothing, not even the highlight.
            if (listener != null) {
                int lastPosition = lastCheckedPosition;
                lastCheckedPosition = getAdapterPosition();
                // Example: row 2 is selected and row 5 is tapped. lastPosition is 2,
                // lastCheckedPosition becomes 5, and rows 2 and 5 rebind, so row 2 loses the
                // highlight and row 5 gains it before the listener gets item 5's name.
                notifyItemChanged(lastPosition);
                notifyItemChanged(lastCheckedPosition);
                int newPosition = getAdapterPosition();
                BattleEffects.Types item = items[newPosition];
                listener.onPindot(item.getName());
            }
        }
    }
    public interface OnPindotListener{
        void onPindot(String text);
    }
}

/*
 * Lists one row per map, showing its "name" and animating a progress bar up to its "type" value.
 * The maps are held by reference, not copied.
 */
package com.midadex.phcare.adapter;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midadex.phcare.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MoreDetailsAdapter extends RecyclerView.Adapter<MoreDetailsAdapter.ViewHolder> {

    ArrayList<HashMap<String, Object>> _data;

    public MoreDetailsAdapter(ArrayList<HashMap<String, Object>> _arr) {
        _data = _arr;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout base;
        private TextView name;
        private ProgressBar progress;

        public ViewHolder(View v){
            super(v);
            base = v.findViewById(R.id.base);
            name = v.findViewById(R.id.name);
            progress = v.findViewById(R.id.progress);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ability_item, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Every map needs both "name" and "type", because toString on a missing key throws.
		String _name = _data.get(position).get("name").toString();
		String type = _data.get(position).get("type").toString();
		
		holder.name.setText(_name);
		
		
		// The cast from Object to int unboxes, so "type" must hold an Integer. The bar's maximum
		// is left as the layout sets it.
		ObjectAnimator progressAnimator = ObjectAnimator.ofInt(holder.progress, "progress", 0, (int)_data.get(position).get("type"));
		// Example: a type of 60 climbs from 0 to 60 in even steps over 1000 ms, about 6 every 100
		// ms.
		progressAnimator.setDuration(1000);
		progressAnimator.setInterpolator(new LinearInterpolator());
		// The animation starts from 0 on every bind, so a recycled row that scrolls back into view
		// fills again.
		progressAnimator.start();
		
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }



}

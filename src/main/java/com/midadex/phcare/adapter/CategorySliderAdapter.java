/*
 * Supplies a ViewPager2 with one page per SliderItems. Each page is an ImageView whose picture
 * Glide loads from the item's image, with the preload drawable shown until it arrives. The pager
 * passed in is kept only for the runnable field.
 */
package com.midadex.phcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.midadex.phcare.ApplicationLoader;
import com.midadex.phcare.R;
import com.midadex.phcare.model.SliderItems;

import java.util.List;

public class CategorySliderAdapter extends RecyclerView.Adapter<CategorySliderAdapter.SliderViewHolder> {

    private List<SliderItems> sliderItems;
    private Context context = ApplicationLoader.mApplicationContext;
    private ViewPager2 viewPager2;
    /**
     * When run, jumps the pager back to its first page and rebinds every page.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            viewPager2.setCurrentItem(0);
            notifyDataSetChanged();
        }
    };

    public CategorySliderAdapter(List<SliderItems> sliderItems, ViewPager2 viewPager) {
        this.sliderItems = sliderItems;
        this.viewPager2 = viewPager;
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching keeps the pager_list root's layout
        // params. ViewPager2 requires each page to fill it, so that root must be match_parent in
        // both directions.
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        holder.setImage(sliderItems.get(position));
    }

    @Override
    public int getItemCount() {
        return sliderItems.size();
    }

    class SliderViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;

        SliderViewHolder(@NonNull View itemView){
            super(itemView);
            imageView = itemView.findViewById(R.id.background);
        }

        void setImage(SliderItems sliderItem){
            // Uses the application context from ApplicationLoader, so loads are not bound to the
            // lifecycle of any one activity.
            Glide.with(context)
                    .load(sliderItem.getImage())
                    .placeholder(R.drawable.preload)
                    .into(imageView);
        }
    }
}

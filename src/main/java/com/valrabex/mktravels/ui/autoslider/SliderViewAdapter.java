package com.valrabex.mktravels.ui.autoslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;
import java.util.Queue;

/**
 * PagerAdapter that reuses view holders. The object handed back from instantiateItem is the holder
 * itself, and isViewFromObject compares its itemView.
 */
public abstract class SliderViewAdapter <VH extends SliderViewAdapter.ViewHolder> extends PagerAdapter {

    /**
     * Cache property to hold view holder
     */
    private Queue<VH> destroyedItems = new LinkedList<>();


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // poll returns null when no destroyed holder is waiting, and then a new holder is created
        // below.
        VH viewHolder = destroyedItems.poll();
        if (viewHolder != null) {
            container.addView(viewHolder.itemView);
            onBindViewHolder(viewHolder, position);

        } else {
            viewHolder = onCreateViewHolder(container);
            container.addView(viewHolder.itemView);
            onBindViewHolder(viewHolder, position);
        }
        return viewHolder;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Unchecked cast. The object must be one this adapter returned from instantiateItem.
        VH viewHolder = (VH) object;
        container.removeView(viewHolder.itemView);
        // Holders are queued for reuse rather than discarded, so the queue holds at most the
        // number of pages destroyed and not yet reused.
        destroyedItems.add(viewHolder);
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((VH) object).itemView == view;
    }

    /**
     * View holder for the views we need to bind data to.
     * Held in a queue and re-used to save calls to inflate
     */
    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Creates a new view holder for the given container.
     *
     * @return view holder
     */
    public abstract VH onCreateViewHolder(ViewGroup container);

    /**
     * Bind the items to the view at position.
     *
     * @param viewHolder view holder containing view
     * @param position   Position to render
     */
    public abstract void onBindViewHolder(VH viewHolder, int position);
}

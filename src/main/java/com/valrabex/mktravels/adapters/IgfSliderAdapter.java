/*
 * Supplies the slider's pages as full-size, centre-cropped images. The caller sets how many pages
 * there are, and page n shows drawable n modulo five, so pages after the fifth repeat from the
 * first.
 */
package com.valrabex.mktravels.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrabex.mktravels.R;
import com.valrabex.mktravels.ui.autoslider.SliderViewAdapter;

/**
 * The Home slider's slides: an image each, one of five by position.
 */
public class IgfSliderAdapter extends SliderViewAdapter<IgfSliderAdapter.SliderAdapterVH> {

    /**
     * The order of this array sets which image each position gets.
     */
    private static final int[] SLIDES = {R.drawable.slide_one, R.drawable.slide_two,
            R.drawable.slide_three, R.drawable.slide_four, R.drawable.slide_five};

    private final Context context;
    private int mCount;

    public IgfSliderAdapter(Context context) {
        this.context = context;
    }

    /**
     * notifyDataSetChanged lets the slider pick up the new count. Until this is called the count
     * is zero and no page shows.
     */
    public void setCount(int count) {
        this.mCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Each page is built in code as a bare ImageView that fills the page.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new SliderAdapterVH(imageView);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // The modulo keeps any position in range. With a count of 7, position 5 shows slide_one
        // and position 6 shows slide_two.
        viewHolder.imageView.setImageResource(SLIDES[position % SLIDES.length]);
    }

    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        final ImageView imageView;

        SliderAdapterVH(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}

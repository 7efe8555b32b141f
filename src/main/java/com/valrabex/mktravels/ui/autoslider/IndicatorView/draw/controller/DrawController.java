package com.valrabex.mktravels.ui.autoslider.IndicatorView.draw.controller;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.valrabex.mktravels.ui.autoslider.IndicatorAnimations;

/**
 * Draws the slider's indicator, one dot a page centred in a strip, and finds which dot a touch hit.
 */
public class DrawController {

    public interface ClickListener {

        void onIndicatorClicked(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int selectedPosition;
    private int scrollPosition;
    private float scrollOffset;
    private IndicatorAnimations animation = IndicatorAnimations.NONE;
    private int selectedColor;
    private int unselectedColor;
    private ClickListener clickListener;

    public DrawController(float density) {
        // Radius is 4 dp and the gap is 8 dp. At density 2 that is 8 px and 16 px.
        radius = 4 * density;
        spacing = 8 * density;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAnimation(IndicatorAnimations animation) {
        this.animation = animation;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** The page scrolled from position towards the next one by offset (0 to 1). */
    public void setScroll(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
    }

    /**
     * position is a float so that a dot between two pages is drawn part way, for example 1.5
     * midway between dots 1 and 2.
     */
    private float dotX(float position, int width) {
        float step = 2 * radius + spacing;
        // Centres the row. At density 1, step is 16. With 5 dots in width 200, the dots span 72 px
        // from x 64, so dot 0 is at 68 and dot 4 at 132.
        return (width - count * step + spacing) / 2 + radius + position * step;
    }

    public void draw(Canvas canvas, int width, int height) {
        paint.setColor(unselectedColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(dotX(i, width), height / 2f, radius, paint);
        }
        // With no dots there is no selected dot to draw.
        if (count == 0) {
            return;
        }
        // SLIDE moves the selected dot along with the scrolling page; the others jump to it.
        float position = animation == IndicatorAnimations.SLIDE ? scrollPosition + scrollOffset : selectedPosition;
        paint.setColor(selectedColor);
        canvas.drawCircle(dotX(position, width), height / 2f, radius, paint);
    }

    /** Tells the click listener of the dot that a finished tap hit. */
    public void touch(MotionEvent event, int width) {
        // Down and move events are ignored, and so is everything while no listener is set.
        if (clickListener == null || event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        for (int i = 0; i < count; i++) {
            // Only x is tested. Each dot owns half a step either side of its centre. At an exact
            // midpoint both neighbours match, and the lower index wins.
            if (Math.abs(event.getX() - dotX(i, width)) <= radius + spacing / 2) {
                clickListener.onIndicatorClicked(i);
                return;
            }
        }
    }
}

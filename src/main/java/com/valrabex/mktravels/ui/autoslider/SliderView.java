/*
 * Builds in code a ViewPager that fills the frame and, over its bottom edge, a 24 dp strip on
 * which a DrawController paints the indicator dots. Page scroll and selection events update the
 * controller and redraw the strip. Taps on the strip go to the controller, which reports the dot
 * that was hit. A runnable on the main-thread handler turns the page every three seconds in the
 * chosen direction and posts itself again after each turn. The dot count is read only in
 * setSliderAdapter, so that method has to be called again if the adapter's count changes.
 */
package com.valrabex.mktravels.ui.autoslider;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.valrabex.mktravels.ui.autoslider.IndicatorView.draw.controller.DrawController;

/**
 * Shows a SliderViewAdapter's pages in a ViewPager, with a row of indicator dots over its bottom
 * edge, and can turn the pages by itself.
 */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    /**
     * This is both the delay before the first automatic turn and the delay between later turns.
     */
    private static final long SCROLL_TIME_MILLIS = 3000;

    private final ViewPager viewPager;
    private final View indicatorView;
    private final DrawController drawController;
    /**
     * The handler uses the main looper, so the cycle moves the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> adapter;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    /**
     * Records whether back-and-forth cycling is currently heading towards page 0; the value is
     * kept between turns.
     */
    private boolean cyclingBack;

    private final Runnable autoCycle = new Runnable() {
        @Override
        public void run() {
            slideToNextPosition();
            // The runnable reposts itself, so a single post keeps the pages turning every three
            // seconds.
            handler.postDelayed(this, SCROLL_TIME_MILLIS);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawController = new DrawController(getResources().getDisplayMetrics().density);
        viewPager = new ViewPager(context);
        // indicatorView is assigned further down, but these callbacks fire only once the pager has
        // an adapter, which happens after construction, so it is set by then.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The fractional offset is passed on so that the SLIDE indicator can follow the
                // page as it moves.
                drawController.setScroll(position, positionOffset);
                indicatorView.invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                drawController.setSelectedPosition(position);
                indicatorView.invalidate();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The strip is added after the pager, so it draws on top and receives touches inside the
        // strip first.
        indicatorView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawController.draw(canvas, getWidth(), getHeight());
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                drawController.touch(event, getWidth());
                // Every touch in the strip is consumed, so a swipe that starts on the dots never
                // reaches the pager.
                return true;
            }
        };
        // Converts 24 dp to pixels; at a density of 2 this gives 48 px.
        int stripHeight = (int) (24 * getResources().getDisplayMetrics().density);
        addView(indicatorView, new LayoutParams(LayoutParams.MATCH_PARENT, stripHeight, Gravity.BOTTOM));
    }

    public void setSliderAdapter(@NonNull SliderViewAdapter<?> sliderViewAdapter) {
        adapter = sliderViewAdapter;
        viewPager.setAdapter(adapter);
        // The dot count is taken only here, from the adapter's count at the time of the call.
        drawController.setCount(adapter.getCount());
        // Aligns the highlighted dot with the pager's current page.
        drawController.setSelectedPosition(viewPager.getCurrentItem());
        indicatorView.invalidate();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // Any other value leaves the pager's current transformer in place.
        if (animation == SliderAnimations.CUBEINROTATIONTRANSFORMATION) {
            // Each page is a face of a cube that turns about the edge it shares with its neighbour.
            viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    // A large camera distance stops the rotated page from looking stretched by
                    // perspective.
                    page.setCameraDistance(20000);
                    // A page to the left (negative position) pivots on its right edge and a page
                    // to the right pivots on its left edge, so both turn about the seam they
                    // share.
                    page.setPivotX(position < 0f ? page.getWidth() : 0f);
                    page.setPivotY(page.getHeight() * 0.5f);
                    // The rotation grows with distance from the centre: at position -0.5 the page
                    // is turned -45 degrees.
                    page.setRotationY(90f * position);
                    // Pages a full width or more away from the centre are hidden.
                    page.setAlpha(Math.abs(position) >= 1f ? 0f : 1f);
                }
            });
        }
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        drawController.setAnimation(animation);
        indicatorView.invalidate();
    }

    public void setIndicatorSelectedColor(int color) {
        drawController.setSelectedColor(color);
        indicatorView.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        drawController.setUnselectedColor(color);
        indicatorView.invalidate();
    }

    /** 0 forward, 1 backward, 2 forward to the last page, then backward to the first, and again. */
    public void setAutoCycleDirection(int direction) {
        // Values other than 1 and 2 fall through to the forward branch of slideToNextPosition.
        autoCycleDirection = direction;
    }

    public void startAutoCycle() {
        // Removing the callback first stops repeated calls from running two cycles at once.
        handler.removeCallbacks(autoCycle);
        handler.postDelayed(autoCycle, SCROLL_TIME_MILLIS);
    }

    public void setCurrentPagePosition(int position) {
        viewPager.setCurrentItem(position, true);
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
        drawController.setClickListener(listener);
    }

    private void slideToNextPosition() {
        // With no adapter or fewer than two pages there is nothing to turn to. The runnable still
        // reposts itself and checks again on the next tick.
        if (adapter == null || adapter.getCount() < 2) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int last = adapter.getCount() - 1;
        int next;
        // With 3 pages and a start at 0, the pages go 1 and 2. At 2 cyclingBack is set, so they go
        // back to 1 and 0, and then forward again.
        if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (current == last) {
                cyclingBack = true;
            } else if (current == 0) {
                cyclingBack = false;
            }
            next = cyclingBack ? current - 1 : current + 1;
        } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
            // Backward movement wraps from the first page to the last: with 4 pages, page 0 goes
            // to page 3.
            next = current == 0 ? last : current - 1;
        } else {
            // Forward movement wraps from the last page to the first: with 4 pages, page 3 goes to
            // page 0.
            next = current == last ? 0 : current + 1;
        }
        // The turn is animated, and the page listener then updates the dots.
        viewPager.setCurrentItem(next, true);
    }
}

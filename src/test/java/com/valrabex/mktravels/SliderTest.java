package com.valrabex.mktravels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.valrabex.mktravels.adapters.IgfSliderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SliderTest extends AppTest {

    private static ViewGroup slider(MainActivity activity) {
        return activity.findViewById(R.id.imageSlider);
    }

    @Test
    public void homeSliderHasFiveSlidesAndCyclesBackAndForth() {
        ViewPager pager = (ViewPager) slider(startApp()).getChildAt(0);
        assertEquals(5, pager.getAdapter().getCount());
        for (int expected : new int[] {1, 2, 3, 4, 3, 2, 1, 0, 1}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(expected, pager.getCurrentItem());
        }
    }

    @Test
    public void aTapOnADotShowsItsSlide() {
        ViewGroup slider = slider(startApp());
        ViewPager pager = (ViewPager) slider.getChildAt(0);
        View dots = slider.getChildAt(1);
        // Five dots centred in the strip: the middle one is the third slide's.
        tap(dots, dots.getWidth() / 2f, dots.getHeight() / 2f);
        assertEquals(2, pager.getCurrentItem());
        tap(dots, 1, dots.getHeight() / 2f);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aDestroyedPagesHolderServesTheNextPage() {
        IgfSliderAdapter adapter = new IgfSliderAdapter(RuntimeEnvironment.getApplication());
        adapter.setCount(5);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        Object first = adapter.instantiateItem(container, 0);
        adapter.destroyItem(container, 0, first);
        assertEquals(0, container.getChildCount());
        assertSame(first, adapter.instantiateItem(container, 3));
        assertEquals(1, container.getChildCount());
    }
}

/*
 * Prints a text tree of each screen instead of asserting anything. After starting MainActivity,
 * and after each menu pick, it runs the main looper for a while, then walks the fragment
 * container's views and prints sliders, lists, images and texts, followed by the latest toast.
 */
package com.valrabex.mktravels;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The README's start command: runs MainActivity in Robolectric against the backend that
 * http.proxyHost and http.proxyPort point at, and prints the Home screen and each menu item's.
 * Its name keeps it out of the test suite; run it with -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show("Home", activity);
        int[] items = {R.id.nav_travels, R.id.nav_cars, R.id.nav_deals};
        String[] titles = {"Travels", "Cars", "Deals"};
        for (int i = 0; i < items.length; i++) {
            // The click result is not checked, so an item that is not handled just prints the
            // current screen again.
            shadowOf(activity).clickMenuItem(items[i]);
            show(titles[i], activity);
        }
    }

    private static void show(String title, MainActivity activity) {
        // Three seconds for the backend's answer and the rows' images.
        for (int i = 0; i < 30; i++) {
            // Each pass runs 10 ms of looper time and then sleeps 100 ms of real time, which lets
            // network answers from other threads be posted and run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        System.out.println("==== " + title + " ====");
        print(activity.findViewById(R.id.fragment_container), "");
        // Toasts are not in the view tree, so the latest one is printed separately; it may come
        // from an earlier screen.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view, String indent) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // The shown slide number is one-based, and the pages themselves are not printed.
            System.out.println(indent + "slider: " + pager.getAdapter().getCount() + " slides, showing slide "
                    + (pager.getCurrentItem() + 1));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // A list without an adapter is printed as 0 rows.
            System.out.println(indent + "list: " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " rows");
        } else if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            System.out.println(indent + (image.getDrawable() == null ? "(no image)"
                    : "image " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight()));
        } else if (view instanceof TextView && !(view instanceof EditText)) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // A pager is only summarised above and its children are not walked. A list's laid-out rows
        // are walked.
        if (view instanceof ViewGroup && !(view instanceof ViewPager)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each child of a list is indented under it with a dash.
                print(group.getChildAt(i), view instanceof RecyclerView ? indent + "  - " : indent);
            }
        }
    }
}

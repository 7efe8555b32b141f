/*
 * Checks that the app starts on Home and that each menu item puts its own fragment class in the
 * container, with the Deals screen titled Deals. It also checks that the date picker fragment
 * opens on today's date.
 */
package com.valrabex.mktravels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valrabex.mktravels.ui.DatePickerFragment;
import com.valrabex.mktravels.ui.cars.CarsFragments;
import com.valrabex.mktravels.ui.deals.MkTravelsDetails;
import com.valrabex.mktravels.ui.home.HomeFragment;
import com.valrabex.mktravels.ui.travels.TravelsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void opensOnHomeAndTheMenuShowsEachScreen() {
        MainActivity activity = startApp();
        assertTrue(shown(activity) instanceof HomeFragment);

        // Items and expected fragment classes are paired by index, and ending on Home shows that
        // the menu can return to the first screen.
        int[] items = {R.id.nav_travels, R.id.nav_cars, R.id.nav_deals, R.id.nav_home};
        Class<?>[] screens = {TravelsFragment.class, CarsFragments.class, MkTravelsDetails.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            open(activity, items[i]);
            assertEquals(screens[i], shown(activity).getClass());
            if (items[i] == R.id.nav_deals) {
                TextView title = activity.findViewById(R.id.deals_title);
                assertEquals("Deals", title.getText().toString());
            }
        }
    }

    @Test
    public void datePickerFragmentOpensOnToday() {
        MainActivity activity = startApp();
        new DatePickerFragment().show(activity.getSupportFragmentManager(), "date");
        // Showing a dialog fragment is committed later, so the looper runs before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The cast expects the fragment to show a DatePickerDialog and fails if it does not.
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), picker.getYear());
        assertEquals(today.get(Calendar.MONTH), picker.getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
    }
}

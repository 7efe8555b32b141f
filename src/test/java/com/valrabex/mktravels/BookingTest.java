/*
 * Runs bookings end to end under Robolectric against the backend stub. Tapping a list row opens a
 * booking form dialog, the date field opens a picker set to today, and submitting sends the form's
 * fields to the backend, which records them. The tests also check that a failed submit closes the
 * progress dialog but keeps the form open, and that a tap below the last row opens no dialog.
 */
package com.valrabex.mktravels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BookingTest extends AppTest {

    private static void tapRow(RecyclerView list, int row) {
        View rowView = list.getChildAt(row);
        // Taps the row's centre in the list's own coordinates, so the touch passes through the
        // list's touch listener as a real tap would.
        tap(list, rowView.getLeft() + rowView.getWidth() / 2f, rowView.getTop() + rowView.getHeight() / 2f);
    }

    /** Books the row's item from its dialog, with a date picked on a picker that opens on today. */
    private void bookAndCheck(RecyclerView list, int row, String title) throws Exception {
        tapRow(list, row);
        // The form is taken as the latest dialog, so the row tap must be what opened it.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("Asha Menon");
        ((EditText) dialog.findViewById(R.id.ed_contactno)).setText("9876543210");
        ((EditText) dialog.findViewById(R.id.ed_address)).setText("12 Beach Road");
        EditText date = dialog.findViewById(R.id.ed_date);
        // Clicking the date field opens the picker as a new dialog.
        date.performClick();

        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker datePicker = picker.getDatePicker();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), datePicker.getYear());
        assertEquals(today.get(Calendar.MONTH), datePicker.getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), datePicker.getDayOfMonth());
        // The picker's month is zero-based, while the field shows it one-based, in day-month-year
        // order with no zero padding.
        picker.updateDate(2027, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets the picker's result reach the field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15-1-2027", date.getText().toString());

        dialog.findViewById(R.id.btn_submit).performClick();
        // Submitting is asynchronous, so the test waits until the form closes after the backend
        // answers.
        waitUntil(() -> !dialog.isShowing());
        assertEquals(1, backend.bookings.size());
        // Along with the typed fields, the row's title and a fixed pickup value of YES are sent.
        assertEquals(Map.of("vech_name", title, "vech_username", "Asha Menon", "vech_usercontact", "9876543210",
                "vech_address", "12 Beach Road", "vech_bookingdate", "15-1-2027", "vech_pickup", "YES"),
                backend.bookings.get(0));
    }

    @Test
    public void bookingFromHome() throws Exception {
        // The test expects row 1 on Home to hold the vehicle with this title.
        bookAndCheck(loaded(startApp(), R.id.recyclerViewproducts), 1, "Mini Bus");
    }

    @Test
    public void bookingFromTravels() throws Exception {
        bookAndCheck(openList(R.id.nav_travels, R.id.recyclerViewtravels), 2, "Kerala Backwaters");
    }

    @Test
    public void aFailedBookingClosesTheProgressAndKeepsTheForm() throws Exception {
        tapRow(loaded(startApp(), R.id.recyclerViewproducts), 0);
        Dialog form = ShadowDialog.getLatestDialog();
        // Stopping the backend makes the submit request fail.
        backend.stop();
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The latest dialog at this point is the progress dialog shown during the submit.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(form.isShowing());
    }

    @Test
    public void aTouchOnNoRowOpensNothing() throws Exception {
        RecyclerView list = openList(R.id.nav_travels, R.id.recyclerViewtravels);
        View lastRow = list.getChildAt(list.getChildCount() - 1);
        Dialog before = ShadowDialog.getLatestDialog();
        // Ten pixels below the last row lands on no child, so the touch listener calls neither
        // callback.
        tap(list, list.getWidth() / 2f, lastRow.getBottom() + 10);
        // Getting the same instance back means no new dialog was opened.
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}

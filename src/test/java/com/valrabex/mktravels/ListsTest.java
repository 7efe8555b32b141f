/*
 * Checks under Robolectric that Home, Travels and Cars each load three rows from the backend stub.
 * It also checks that a list rebuilt by detaching and reattaching its fragment does not repeat
 * rows, that an unreachable backend produces a toast and a closed progress dialog for each list,
 * and that switching screens before an answer arrives still fills the last screen.
 */
package com.valrabex.mktravels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppTest {

    private static String text(RecyclerView list, int row, int viewId) {
        // Reads from a laid-out child view, so the requested row must be on screen.
        return ((TextView) list.getChildAt(row).findViewById(viewId)).getText().toString();
    }

    @Test
    public void homeListsTheVehicles() throws Exception {
        RecyclerView list = loaded(startApp(), R.id.recyclerViewproducts);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Tempo Traveller", text(list, 0, R.id.product_name));
        assertEquals("Rs 22 / km", text(list, 0, R.id.product_price));
    }

    @Test
    public void travelsListsThePackages() throws Exception {
        RecyclerView list = openList(R.id.nav_travels, R.id.recyclerViewtravels);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Ooty Hill Escape", text(list, 1, R.id.product_name));
    }

    @Test
    public void carsListsTheCars() throws Exception {
        RecyclerView list = openList(R.id.nav_cars, R.id.recyclerViewcars);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("SUV Innova", text(list, 1, R.id.product_name));
        assertEquals("7 seats, roof carrier", text(list, 1, R.id.product_details));
    }

    @Test
    public void aListShownAgainHasEachRowOnce() throws Exception {
        MainActivity activity = startApp();
        // Menu items and the IDs of their lists are paired by index.
        int[] items = {R.id.nav_home, R.id.nav_travels, R.id.nav_cars};
        int[] lists = {R.id.recyclerViewproducts, R.id.recyclerViewtravels, R.id.recyclerViewcars};
        for (int i = 0; i < items.length; i++) {
            open(activity, items[i]);
            loaded(activity, lists[i]);
            FragmentManager fragments = activity.getSupportFragmentManager();
            Fragment shown = fragments.findFragmentById(R.id.fragment_container);
            // Detach and then attach destroy and recreate the view of the same fragment instance,
            // and commitNow applies each step at once.
            fragments.beginTransaction().detach(shown).commitNow();
            fragments.beginTransaction().attach(shown).commitNow();
            // Three rows rather than six means the reload replaced the rows instead of adding to
            // them.
            assertEquals(3, loaded(activity, lists[i]).getAdapter().getItemCount());
        }
    }

    /** Waits for the given number of toasts; the latest tells of the failed connection. */
    private static void toastShownAndProgressClosed(int toasts) throws InterruptedException {
        waitUntil(() -> ShadowToast.shownToastCount() == toasts);
        // The toast text doubles as the assertion message if this check fails, and it is expected
        // to carry the name of Volley's connection error.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aListShowsAToastAndClosesItsProgressWhenTheBackendIsUnreachable() throws Exception {
        // The backend is stopped before the app starts, so Home's first request fails.
        backend.stop();
        MainActivity activity = startApp();
        toastShownAndProgressClosed(1);
        open(activity, R.id.nav_travels);
        // A count of 2 shows that the Travels screen raised its own toast.
        toastShownAndProgressClosed(2);
    }

    @Test
    public void leavingAListBeforeItsAnswerShowsTheNextOne() throws Exception {
        MainActivity activity = startApp();
        for (int item : new int[] {R.id.nav_travels, R.id.nav_cars}) {
            assertTrue(shadowOf(activity).clickMenuItem(item));
            // Each switch is applied at once, so Travels is replaced before its answer can arrive.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        loaded(activity, R.id.recyclerViewcars);
        // The pause gives any late answer for Travels time to arrive, and idling runs it; the Cars
        // list must still hold only its own three rows.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, loaded(activity, R.id.recyclerViewcars).getAdapter().getItemCount());
    }
}

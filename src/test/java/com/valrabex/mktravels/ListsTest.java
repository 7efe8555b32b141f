package com.valrabex.mktravels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppTest {

    private static String text(RecyclerView list, int row, int viewId) {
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
    public void homeShowsAToastWhenTheBackendIsUnreachable() throws Exception {
        backend.stop();
        startApp();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
    }
}

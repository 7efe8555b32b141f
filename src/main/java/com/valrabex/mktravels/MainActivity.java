/*
 * Hosts one fragment container and changes the screen in it from the options menu. Home, Travels,
 * Cars and Deals each put a new fragment in place of the current one, and Home is shown first on a
 * fresh start.
 */
package com.valrabex.mktravels;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valrabex.mktravels.ui.cars.CarsFragments;
import com.valrabex.mktravels.ui.deals.MkTravelsDetails;
import com.valrabex.mktravels.ui.home.HomeFragment;
import com.valrabex.mktravels.ui.travels.TravelsFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // shown fragment itself, and adding Home here would replace it.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            showFragment(new HomeFragment());
        } else if (id == R.id.nav_travels) {
            showFragment(new TravelsFragment());
        } else if (id == R.id.nav_cars) {
            showFragment(new CarsFragments());
        } else if (id == R.id.nav_deals) {
            showFragment(new MkTravelsDetails());
        } else {
            // Items not handled above go to the superclass, whose result is returned instead of
            // true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment the container holds, so each call leaves one screen in
        // it. commit applies the change later on the main thread, not during this call.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}

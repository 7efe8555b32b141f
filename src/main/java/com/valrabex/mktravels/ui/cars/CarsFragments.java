/*
 * Shows the car catalogue. When the view is created, it fetches a JSON product list over HTTP with
 * Volley, turns each entry into a Products object, and hands the list to MkAdapter on a
 * single-column RecyclerView. The request is fired from onCreateView and answered later, so the
 * response listener runs after the view has been returned and first checks that the fragment is
 * still attached. albumList is the shared state: each response clears it, refills it and wraps it
 * in a fresh adapter. Network and parse failures appear only as a long toast carrying the error
 * text.
 */
package com.valrabex.mktravels.ui.cars;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valrabex.mktravels.R;
import com.valrabex.mktravels.adapters.MkAdapter;
import com.valrabex.mktravels.models.Products;
import com.valrabex.mktravels.services.JsonParse;
import com.valrabex.mktravels.ui.autoslider.SliderView;
import com.valrabex.mktravels.ui.home.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarsFragments extends Fragment {

    private HomeViewModel homeViewModel;
    View rootView;

    private RecyclerView recyclerView;
    private MkAdapter adapter_recy;
    /**
     * Backing list for the adapter. It lives on the fragment rather than the view, so it outlasts
     * view recreation, which is why each response clears it first.
     */
    private List<Products> albumList = new ArrayList<>();
    JsonParse jsonParse = new JsonParse();
    Boolean isInternetPresent = false;
    String Cake_id, Cakename, Cakeimage;
    private Boolean exit = false;
    String strUserNames, strUserPassword;
    ProgressDialog progress;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;
    String data;
    SliderView sliderView;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_cars, container, false);
        recyclerView = root.findViewById(R.id.recyclerViewcars);
        // A GET with no parameters. The body is expected to be a JSON object holding a productlist
        // array.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://partner-api.example/mkad/mysk/cars.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Responses arrive after onCreateView has returned. If the fragment was
                        // detached meanwhile, getActivity would be null and the views stale, so
                        // the result is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            JSONArray items;
                            JSONObject jsonObject = new JSONObject(response);
                            items = jsonObject.getJSONArray("productlist");
                            System.out.println("productlist " + items);
                            // Clearing before the loop keeps a second response, for example after
                            // the view is recreated, from appending duplicate rows.
                            albumList.clear();
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject c = items.getJSONObject(i);

                                // getString throws JSONException when a key is absent. One
                                // incomplete item therefore aborts the whole parse, and the
                                // adapter is not set for that response.
                                String id = c.getString("mk_id");
                                String mkProductname = c.getString("mk_productname");
                                String mkProdetails = c.getString("mk_prodetails");
                                String mkNoset = c.getString("mk_noset");
                                String mkAcavailablity = c.getString("mk_ac_availablity");
                                String mkCarname = c.getString("mk_carname");
                                String mkPriceperkillo = c.getString("mk_priceper_killo");
                                String mkstandLocation = c.getString("mk_standlocation");
                                String mkDriverBeta = c.getString("mk_driver_beta");
                                String mkAvailablity = c.getString("mk_availablity");
                                String mkTye = c.getString("mk_type");
                                String mkImgone = c.getString("mk_imgone");
                                // Image fields hold bare file names. Prefixing the product images
                                // base path turns a value car1.jpg into a full URL ending in
                                // product_images/car1.jpg.
                                mkImgone = "http://booking-portal.example/mkd/product_images/" + mkImgone;
                                System.out.println("mk_imgone " + mkImgone);
                                String mkImgtwo = c.getString("mk_imgtwo");
                                mkImgtwo = "http://booking-portal.example/mkd/product_images/" + mkImgtwo;
                                System.out.println("mk_imgtwo " + mkImgtwo);
                                String mkImgthree = c.getString("mk_imgthree");
                                mkImgthree = "http://booking-portal.example/mkd/product_images/" + mkImgthree;
                                System.out.println("mk_imgthree " + mkImgthree);
                                String mkImgfour = c.getString("mk_imgfour");
                                mkImgfour = "http://booking-portal.example/mkd/product_images/" + mkImgfour;
                                String mkImgfive = c.getString("mk_imgfive");
                                mkImgfive = "http://booking-portal.example/mkd/product_images/" + mkImgfive;
                                String mkImgsix = c.getString("mk_imgsix");
                                mkImgsix = "http://booking-portal.example/mkd/product_images/" + mkImgsix;
                                String mkPromotionurl = c.getString("mk_promotionurl");
                                // Values are passed by position in the order read above, so
                                // reordering these reads or the constructor's parameters would
                                // silently swap fields.
                                Products products = new Products(id, mkProductname, mkProdetails,
                                        mkNoset, mkAcavailablity, mkCarname, mkPriceperkillo, mkstandLocation,
                                        mkDriverBeta, mkAvailablity, mkTye, mkImgone, mkImgtwo, mkImgthree, mkImgfour,
                                        mkImgfive, mkImgsix, mkPromotionurl);
                                albumList.add(products);
                            }
                            System.out.println("productlistview " + albumList);
                            // A new adapter is built over the same albumList on every response.
                            // Span count 1 makes the grid a single vertical column.
                            adapter_recy = new MkAdapter(getActivity(), albumList);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setAdapter(adapter_recy);
                            adapter_recy.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // getActivity is non-null here because the attachment check ran at the
                            // top of onResponse.
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same attachment check as on the success path, since the toast needs a live
                // activity context.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Volley delivers both listeners on the main thread, which is why they can touch views
        // directly.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
        return root;
    }
}

/*
 * Home screen with an auto-cycling image slider above a list of vehicles fetched from a server;
 * tapping a vehicle opens a booking form that is posted back. onCreateView sets up the slider and
 * the list's touch handling, then getCardetails posts for the vehicle list and parseData fills
 * albumList and the adapter. A tap stores the chosen product name in str_selectedcarname and calls
 * getBookingAlert, whose submit button runs submitBooking, which passes the form fields to the
 * static sendBooking; onBookingResponse then closes both dialogs. The progress field is shared:
 * getCardetails and submitBooking each replace it with a new dialog, and the callbacks dismiss
 * whichever dialog it holds at that moment.
 */
package com.valrabex.mktravels.ui.home;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valrabex.mktravels.R;
import com.valrabex.mktravels.adapters.IgfSliderAdapter;
import com.valrabex.mktravels.adapters.MkAdapter;
import com.valrabex.mktravels.helper.RecyclerViewClickListener;
import com.valrabex.mktravels.helper.RecyclerViewTouchListener;
import com.valrabex.mktravels.models.Products;
import com.valrabex.mktravels.services.JsonParse;
import com.valrabex.mktravels.ui.autoslider.IndicatorAnimations;
import com.valrabex.mktravels.ui.autoslider.IndicatorView.draw.controller.DrawController;
import com.valrabex.mktravels.ui.autoslider.SliderAnimations;
import com.valrabex.mktravels.ui.autoslider.SliderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;
    /**
     * Product name of the last tapped row. It is set before the booking dialog opens and read by
     * submitBooking.
     */
    String str_selectedcarname;
    View rootView;
    /**
     * Inputs of the most recently built booking dialog. Each getBookingAlert call rebinds them,
     * and sendBooking reads their text.
     */
    EditText ed_name, ed_contactno, ed_address,ed_date;
    private RecyclerView recyclerView;
    private MkAdapter adapter_recy;
    /**
     * Rows shown by the list, in adapter order. Tap positions index straight into this list.
     */
    private List<Products> albumList = new ArrayList<>();
    JsonParse jsonParse = new JsonParse();
    Boolean isInternetPresent = false;
    /**
     * The booking dialog currently shown; onBookingResponse dismisses it.
     */
    AlertDialog dialogBuilder;
    DatePickerDialog datePickerDialog;
    ArrayList<String> jbid = new ArrayList<>();
    ArrayList<String> jbCakename = new ArrayList<>();
    ArrayList<String> jbCakeImage = new ArrayList<>();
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
        // Scoped to this fragment, so it is created once per fragment instance and survives
        // configuration changes.
        homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        homeViewModel.getText().observe(this, new Observer<String>() {

            @Override
            public void onChanged(@Nullable String s) {
            }
        });
        sliderView = root.findViewById(R.id.imageSlider);

        // setCount fixes the number of slider pages at five.
        IgfSliderAdapter adapter = new IgfSliderAdapter(getActivity());
        adapter.setCount(5);
        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorAnimation(IndicatorAnimations.SLIDE);
        sliderView.setSliderTransformAnimation(SliderAnimations.CUBEINROTATIONTRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.rgb(244, 92, 67));
        sliderView.setIndicatorUnselectedColor(Color.rgb(251, 248, 248));
        sliderView.startAutoCycle();

        // Tapping an indicator dot jumps the slider to that page index.
        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                sliderView.setCurrentPagePosition(position);
            }
        });

        recyclerView = root.findViewById(R.id.recyclerViewproducts);
        // Row taps are detected by a touch listener rather than by the adapter, so the position
        // refers to albumList as it is bound at tap time.
        recyclerView.addOnItemTouchListener(new RecyclerViewTouchListener(getActivity(), recyclerView, new RecyclerViewClickListener() {

            @Override
            public void onClick(View view, final int position) {
                String cid = albumList.get(position).getMkID();
                System.out.println(cid);
                System.out.println(cid);

                String productId = albumList.get(position).getMkID();
                System.out.println(productId);
                Bundle bundle = new Bundle();
                bundle.putString("product", productId);

                // Stored before the dialog opens because the submit path reads the name from this
                // field, not from the tapped row.
                str_selectedcarname = albumList.get(position).getMkProductname();
                getBookingAlert();

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Loading starts after the touch listener is attached. Results arrive asynchronously and
        // fill the list later.
        getCardetails();
        return root;
    }

    /**
     * Builds and shows a fresh booking dialog on every call, rebinding the ed_ fields to its
     * inputs so that submitBooking reads the newest form. Tapping the date field opens a picker
     * seeded with today's date.
     */
    public void getBookingAlert() {

        dialogBuilder = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because AlertDialog supplies its own container once setView
        // is called.
        View dialogView = inflater.inflate(R.layout.alert_dialog_with_imageview, null);

        ed_name = dialogView.findViewById(R.id.ed_name);
        ed_contactno = dialogView.findViewById(R.id.ed_contactno);
        ed_address = dialogView.findViewById(R.id.ed_address);
        ed_date = dialogView.findViewById(R.id.ed_date);
        ed_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Calendar on each tap seeds the picker with the current date, not with the
                // previously chosen one.
                Calendar c = Calendar.getInstance();
                final int cyear = c.get(Calendar.YEAR);
                final int cmonth = c.get(Calendar.MONTH);
                final int cday = c.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // month is zero-based
                        String selectedDate = day + "-" + (month + 1) + "-" + year;
                        // The text is day-month-year without zero padding, so month index 11 is
                        // written as 12 and single-digit days stay one digit.
                        ed_date.setText(selectedDate);
                    }
                }, cyear, cmonth, cday);
                datePickerDialog.show();
            }
        });
        final Button btn_submit = dialogView.findViewById(R.id.btn_submit);

        // The dialog stays open until onBookingResponse dismisses it after a successful reply.
        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitBooking();
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Shows a loading dialog, then POSTs for the vehicle list with no form fields. While the
     * fragment is attached, parseData dismisses the dialog on both its success and parse-error
     * paths, and the error listener dismisses it on network failure.
     */
    private void getCardetails() {
        progress = new ProgressDialog(getActivity());
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();

        StringRequest request = new StringRequest(StringRequest.Method.POST, "http://booking-portal.example/mkd/mks/allvechiles.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After detachment getActivity would be null, so the error is dropped and the
                // dialog is not dismissed here.
                if (!isAdded()) {
                    return;
                }
                progress.dismiss();
                Toast.makeText(getActivity(),error.toString(), Toast.LENGTH_LONG).show();
            }
        }){

            // An empty map means the POST body carries no form fields.
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<String, String>();

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }
    /**
     * Parses the vehicle JSON, rebuilds albumList and installs a new single-column adapter. A
     * missing key in any item throws, so the new adapter is not installed and the error is shown
     * as a toast.
     */
    public void parseData(String response) {
        if (!isAdded()) {
            return;
        }
        try {
            JSONArray items;
            JSONObject jsonObject = new JSONObject(response);
            // This endpoint uses its own array key and item keys, but each item is mapped onto the
            // same Products constructor.
            items = jsonObject.getJSONArray("mktravels");
            System.out.println("mktravels " + items);
            // Cleared first so that a recreated view or a repeated response does not append
            // duplicates to the rows kept on the fragment.
            albumList.clear();
            for (int i = 0; i < items.length(); i++) {
                JSONObject c = items.getJSONObject(i);
                String id = c.getString("product_id");
                String mkProductname = c.getString("product_title");
                String mkProdetails = c.getString("product_desc");
                String mkNoset = c.getString("product_label");
                String mkAcavailablity = c.getString("product_label");
                String mkCarname = c.getString("product_label");
                String mkPriceperkillo = c.getString("product_price");
                String mkstandLocation = c.getString("product_label");
                String mkDriverBeta = c.getString("product_label");
                String mkAvailablity = c.getString("product_label");
                String mkTye = c.getString("product_label");
                String mkImgone = c.getString("product_img1");
                // Bare image file names become full URLs under the product images path; for
                // example, van.png becomes a URL ending in product_images/van.png.
                mkImgone = "http://booking-portal.example/mkd/product_images/" + mkImgone;
                System.out.println("mk_imgone " + mkImgone);
                String mkImgtwo = c.getString("product_img2");
                mkImgtwo = "http://booking-portal.example/mkd/product_images/" + mkImgtwo;
                System.out.println("mk_imgtwo " + mkImgtwo);
                String mkImgthree = c.getString("product_img3");
                mkImgthree = "http://booking-portal.example/mkd/product_images/" + mkImgthree;
                System.out.println("mk_imgthree " + mkImgthree);
                String mkImgfour = c.getString("product_img3");
                mkImgfour = "http://booking-portal.example/mkd/product_images/" + mkImgfour;
                String mkImgfive = c.getString("product_img3");
                mkImgfive = "http://booking-portal.example/mkd/product_images/" + mkImgfive;
                String mkImgsix = c.getString("product_img3");
                mkImgsix = "http://booking-portal.example/mkd/product_images/" + mkImgsix;
                // The product_video value is stored unchanged as the promotion URL, with no base
                // path added.
                String mkPromotionurl = c.getString("product_video");
                Products products = new Products(id, mkProductname, mkProdetails,
                        mkNoset, mkAcavailablity, mkCarname, mkPriceperkillo, mkstandLocation,
                        mkDriverBeta, mkAvailablity, mkTye, mkImgone, mkImgtwo, mkImgthree, mkImgfour,
                        mkImgfive, mkImgsix, mkPromotionurl);
                albumList.add(products);

            }
            // Dismissed after the loop, so the dialog stays up for the whole parse.
            progress.dismiss();
            System.out.println("productlistview " + albumList);
            // Each call builds a new adapter over the same albumList. Span count 1 lays the grid
            // out as one column.
            adapter_recy = new MkAdapter(getActivity(), albumList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter_recy);
            adapter_recy.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            // The parse-error path dismisses as well, so a malformed response does not leave the
            // loading dialog up.
            progress.dismiss();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Replaces the shared progress field with a new loading dialog before posting, so
     * onBookingResponse dismisses this one. The booking data comes from the fields set by the last
     * tap and the last dialog built.
     */
    private void submitBooking() {
        progress = new ProgressDialog(getActivity());
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();

        // Success is routed to onBookingResponse, which needs this fragment's dialog fields;
        // errors are handled inside sendBooking.
        sendBooking(getActivity(), progress, str_selectedcarname, ed_name, ed_contactno, ed_address, ed_date, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onBookingResponse(response);
            }
        });
    }

    /**
     * Posts a booking of the named vehicle with the details entered in the booking dialog. On an
     * error the progress dialog, if any, is dismissed and the error shown.
     */
    public static void sendBooking(final Context context, final ProgressDialog progress, final String str_selectedcarname, final EditText ed_name,
                                   final EditText ed_contactno, final EditText ed_address, final EditText ed_date,
                                   Response.Listener<String> listener) {
        // Being static, this depends only on its arguments. The EditText contents are read inside
        // getParams, which Volley calls when it builds the request body, so they reflect the
        // fields at send time rather than at this call.
        StringRequest request = new StringRequest(StringRequest.Method.POST, "http://booking-portal.example/mkd/mks/booking.php", listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The null check lets callers pass no progress dialog, but the toast still needs a
                // usable context.
                if (progress != null) {
                    progress.dismiss();
                }
                Toast.makeText(context,error.toString(), Toast.LENGTH_LONG).show();
            }
        }){

            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<String, String>();
                params.put("vech_name", str_selectedcarname);
                params.put("vech_username", ed_name.getText().toString());
                params.put("vech_usercontact", ed_contactno.getText().toString());
                params.put("vech_address", ed_address.getText().toString());
                params.put("vech_bookingdate", ed_date.getText().toString());
                // vech_pickup is always sent as the constant YES, and no form input changes it.
                params.put("vech_pickup", "YES");
                return params;
            }
        };
        // A new queue is created on each call, and Volley delivers the listener on the main
        // thread.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(request);
    }
    /**
     * Runs for any successful HTTP reply without reading the body, so both the loading and booking
     * dialogs close whatever the server returned. It relies on submitBooking and getBookingAlert
     * having already set progress and dialogBuilder.
     */
    public void onBookingResponse(String response) {
        progress.dismiss();
        dialogBuilder.dismiss();
    }
}

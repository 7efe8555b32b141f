/*
 * Loads travel packages from a server with a Volley POST, turns each JSON entry into a Products
 * object and shows them in a one-column RecyclerView. onCreateView starts the load through
 * getTravelDetails, and its success callback hands the raw body to parseData, which refills
 * albumList and installs the adapter. Tapping an item stores that package's name in
 * str_selectedpackagename and opens getBookingAlert, whose submit button passes the dialog's
 * fields to HomeFragment.sendBooking. A progress dialog is shown before the request and dismissed
 * by the error callback or by parseData, and both callbacks return early once the fragment is no
 * longer added.
 */
package com.valrabex.mktravels.ui.travels;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.valrabex.mktravels.helper.RecyclerViewClickListener;
import com.valrabex.mktravels.helper.RecyclerViewTouchListener;
import com.valrabex.mktravels.models.Products;
import com.valrabex.mktravels.services.JsonParse;
import com.valrabex.mktravels.ui.autoslider.SliderView;
import com.valrabex.mktravels.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelsFragment extends Fragment {
    private RecyclerView recyclerView;
    private MkAdapter adapter_recy;
    /**
     * Backing list shared by the adapter and the click handler; positions reported by the touch
     * listener index straight into it, so it must hold the same items the adapter shows. parseData
     * clears and refills this same instance rather than replacing it.
     */
    private List<Products> albumList = new ArrayList<Products>();
    View rootView;
    JsonParse jsonParse = new JsonParse();
    Boolean isInternetPresent = false;
    String data;
    /**
     * Created and shown in getTravelDetails, then dismissed by whichever callback handles the
     * response.
     */
    ProgressDialog progress;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBarLayout;
    SliderView sliderView;
    String strUserNames,strUserPassword;
    EditText ed_address,ed_contactno,ed_date,ed_name;
    /**
     * Set by the item click before the dialog opens, and read only when the submit button is
     * tapped, not when the dialog is built.
     */
    String str_selectedpackagename;
    String Cakename, Cake_id, Cakeimage;
    private Boolean exit = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_travels, container,
                false);

        recyclerView = view.findViewById(R.id.recyclerViewtravels);
        // The request starts before the touch listener is attached; a response that arrives after
        // the fragment has detached is dropped.
        getTravelDetails();
        /**
         * On click on a RecyclerView item, open the booking
         * alert dialog
         * */
        recyclerView.addOnItemTouchListener(new RecyclerViewTouchListener(getActivity(),
                recyclerView, new RecyclerViewClickListener() {

            @Override
            public void onClick(View view, int position) {
                // The name is kept in a field rather than passed as an argument so the submit
                // listener inside getBookingAlert can read it later.
                str_selectedpackagename = albumList.get(position).getMkProductname();
                getBookingAlert();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        return view;
    }
    /**
     * Builds a fresh dialog on each call and rebinds the EditText fields to it, so the fields
     * always point at the most recently opened dialog. The booking names the package that the click
     * handler kept.
     */
    public void getBookingAlert(){
        // Declared final so the response listener below can dismiss this particular dialog once
        // the booking call answers.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because setView later attaches this view to the dialog.
        View dialogView = inflater.inflate(R.layout.alert_dialog_with_imageview, null);

        ed_name = dialogView.findViewById(R.id.ed_name);

        ed_contactno = dialogView.findViewById(R.id.ed_contactno);

        ed_address = dialogView.findViewById(R.id.ed_address);

        ed_date = dialogView.findViewById(R.id.ed_date);
        ed_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // getInstance returns the current date and time, so the picker opens on today's
                // date.
                Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        // DatePicker months are zero-based
                        String selectedDate=day+"-"+(month+1)+"-"+year;
                        ed_date.setText(selectedDate);

                    }
                },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        Button btn_submit = dialogView.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The EditText views themselves are passed, not their text, so sendBooking sees
                // whatever the user typed at the moment of submitting. The dialog closes only when
                // this listener receives a response.
                HomeFragment.sendBooking(getActivity(), null, str_selectedpackagename, ed_name, ed_contactno, ed_address, ed_date, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        alertDialog.dismiss();
                    }
                });
            }
        });

        // The custom layout must be set before show so the dialog opens with the form and submit
        // button.
        alertDialog.setView(dialogView);
        alertDialog.show();
    }
    private void getTravelDetails() {

        // Shown before the request is queued so the loading message covers the whole wait until a
        // callback dismisses it.
        progress = new ProgressDialog(getActivity());
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        // A new queue is created on each call, so each load builds its own queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        StringRequest postRequest = new StringRequest (Request.Method.POST, "http://tour-operator.example/mkd/mks/travels.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        parseData(string);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // getActivity returns null once the fragment is detached, so this return keeps the
                // dismiss and Toast from running without a host activity.
                if (!isAdded()) {
                    return;
                }
                progress.dismiss();
                Toast.makeText(getActivity(), volleyError.toString(),Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };

        requestQueue.add(postRequest);
    }

    public void parseData(String string) {
        // Same detached-fragment guard as the error path, checked before any JSON work or view
        // access.
        if (!isAdded()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(string);
            // The response must be an object whose "mktravels" key holds an array; any other shape
            // throws JSONException, which dismisses the progress dialog and shows the error.
            JSONArray mk_posts = json.getJSONArray("mktravels");
            System.out.println("mktravels "+mk_posts);
            // Clearing first means a repeated load replaces the list instead of appending
            // duplicate packages.
            albumList.clear();

            // getString throws JSONException when a key is missing, so one incomplete entry sends
            // control to the catch block and no adapter is installed for this response.
            for (int i = 0; i < mk_posts.length(); i++) {
                JSONObject c = mk_posts.getJSONObject(i);
                String p_id = c.getString("product_id");
                String p_title = c.getString("product_title");
                String p_desc = c.getString("product_desc");
                String p_color = c.getString("product_label");
                String p_size = c.getString("product_label");
                String p_quali = c.getString("product_label");
                String p_prize = c.getString("product_price");
                String p_label = c.getString("product_label");
                String ActualPrize = c.getString("product_label");
                String Discount = c.getString("product_label");
                String Offerlabel = c.getString("product_label");
                // Each image field holds a file name appended to a fixed folder path; a value such
                // as a.jpg yields that folder path followed by a.jpg.
                String mk_imgone = "http://tour-operator.example/mkd/product_images/"+c.getString("product_img1");
                System.out.println("mk_imgone "+mk_imgone);
                String mk_imgtwo ="http://tour-operator.example/mkd/product_images/"+c.getString("product_img2");
                System.out.println("mk_imgtwo "+mk_imgtwo);
                String mk_imgthree = "http://tour-operator.example/mkd/product_images/"+c.getString("product_img3");
                System.out.println("mk_imgthree "+mk_imgthree);
                String mk_img4 = "http://tour-operator.example/mkd/product_images/"+c.getString("product_img3");
                String mk_img5 = "http://tour-operator.example/mkd/product_images/"+c.getString("product_img3");
                String mk_img6 = "http://tour-operator.example/mkd/product_images/"+c.getString("product_img3");
                String p_video = c.getString("product_video");

                // The constructor takes its strings by position, so the order here must match the
                // parameter order of Products.
                Products p = new Products(p_id,p_title,p_desc,p_color,p_size,p_quali,p_prize,p_label,
                        ActualPrize,Discount,
                        Offerlabel,mk_imgone, mk_imgtwo, mk_imgthree, mk_img4, mk_img5, mk_img6, p_video);
                albumList.add(p);


            }
            // Dismissed only after the loop has finished, so the loading dialog stays up while all
            // entries are parsed.
            progress.dismiss();
            System.out.println("productlistview "+albumList);
            // A new adapter is built over albumList on every successful response; each load
            // replaces the earlier items.
            adapter_recy = new MkAdapter(getActivity(), albumList);
            // A span count of 1 lays the grid out as a single vertical column.
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter_recy);
            adapter_recy.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            // Dismissing here keeps a malformed body from leaving the loading dialog on screen,
            // and the Toast shows the parse error text.
            progress.dismiss();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}

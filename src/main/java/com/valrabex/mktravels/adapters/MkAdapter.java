/*
 * Binds a list of products to RecyclerView rows, one row per product, each showing the product's
 * first image, its name, its details and its price. The list reference is kept as given, so later
 * changes to it appear once the adapter is notified. Images load through Volley, using a request
 * queue and a small bitmap cache that this adapter creates and shares across all of its rows.
 */
package com.valrabex.mktravels.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.valrabex.mktravels.R;
import com.valrabex.mktravels.models.Products;

import java.util.List;

/**
 * One row per product: its first image, its name, its details and its price.
 */
public class MkAdapter extends RecyclerView.Adapter<MkAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<Products> albumList;
    private final ImageLoader imageLoader;

    public MkAdapter(Context mContext, List<Products> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        // sizeOf is not overridden, so the cache counts entries and not bytes. It holds at most 20
        // bitmaps and evicts the least recently used one.
        final LruCache<String, Bitmap> cache = new LruCache<>(20);
        // Each adapter instance builds its own Volley request queue.
        imageLoader = new ImageLoader(Volley.newRequestQueue(mContext), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.mk_product_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Products product = albumList.get(position);
        // A reused row receives this product's URL, so its image view loads the new image through
        // the shared loader, which checks the cache first.
        holder.image.setImageUrl(product.getMk_imgone(), imageLoader);
        holder.name.setText(product.getMkProductname());
        holder.details.setText(product.getMkProductdetails());
        // The price text is shown exactly as the product holds it, with no formatting.
        holder.price.setText(product.getMk_priceper_killo());
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final NetworkImageView image;
        final TextView name, details, price;

        MyViewHolder(View view) {
            super(view);
            // These IDs must exist in mk_product_row, or the fields are null and binding fails.
            image = view.findViewById(R.id.product_image);
            name = view.findViewById(R.id.product_name);
            details = view.findViewById(R.id.product_details);
            price = view.findViewById(R.id.product_price);
        }
    }
}

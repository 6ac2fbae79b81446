/*
 * Lists Product entries with a description in the session language and a remote image or a bundled
 * default. Each ViewHolder is an inner class, so on a tap it hands the listener the enclosing
 * adapter's own product list together with the position, and the receiver looks the product up
 * itself. The listener is looked up at click time through the adapter reference passed at
 * creation.
 */
package com.melvizo.oman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvizo.oman.R;
import com.melvizo.oman.api.Constant;
import com.melvizo.oman.model.Product;
import com.melvizo.oman.util.CommonMethods;
import com.melvizo.oman.util.LASession;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private ArrayList<Product> products;
    private OnItemClickListener onItemClickListener;
    Context context;

    public ProductAdapter(ArrayList<Product> products, Context context) {
        this.products = products;
        this.context = context;
    }


    public interface OnItemClickListener {
        /**
         * The list argument is the adapter's backing list, not a copy. The position may be
         * NO_POSITION (-1) for a row removed before layout.
         */
        void onItemClick(ViewHolder itemHolder, int position, ArrayList<Product> products);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView description;
        private ImageView imageView;
        private ProductAdapter productAdapter;

        public ViewHolder(View view, ProductAdapter productAdapter) {
            super(view);
            this.productAdapter = productAdapter;
            description = view.findViewById(R.id.description);
            imageView = view.findViewById(R.id.product_image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            OnItemClickListener onItemClickListener = productAdapter.getOnItemClickListener();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, getAdapterPosition(), products);
            }
        }
    }

    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(final ProductAdapter.ViewHolder holder, int position) {
        // Any language value other than exactly "English" selects the Arabic description below.
        Product product = products.get(position);
        //description
        if (LASession.getInstance().getLanguage(context).equals("English")) {
            holder.description.setText(product.getDescriptionEng());
        } else {
            holder.description.setText(product.getDescriptionArab());
        }

        // Both null and empty paths fall back to default_image. Any other path is appended after
        // API_BASE and API_BASE_TEST, each separated by a slash.
        if (product.getImagePath() != null && !product.getImagePath().equals("")) {
            String imageUrl = Constant.API_BASE + "/" + Constant.API_BASE_TEST + "/" + product.getImagePath();
            CommonMethods.getInstance().loadImageUsingPicasso(context, holder.imageView, imageUrl);
        } else {
            // The fallback is set explicitly because the holder is recycled and could otherwise
            // keep showing a previous row's image.
            holder.imageView.setImageResource(R.drawable.default_image);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}

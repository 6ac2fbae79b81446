/*
 * Lists shop Products with a name, a description, an image and a quantity picker offering one to
 * five pieces. onBindViewHolder fills the texts in the session language, hides the rate, and gives
 * each row a fresh spinner adapter and a selection listener that copies the chosen label into
 * pieceTxt. The quantity exists only in the spinner and that text view; nothing here stores it on
 * the Product. Row taps send the enclosing adapter's product list and the position to the current
 * listener.
 */
package com.melvizo.oman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvizo.oman.R;
import com.melvizo.oman.api.Constant;
import com.melvizo.oman.model.Product;
import com.melvizo.oman.util.CommonMethods;
import com.melvizo.oman.util.LASession;

import java.util.ArrayList;
import java.util.Arrays;

public class ShoppingProductAdapter extends RecyclerView.Adapter<ShoppingProductAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, so the adapter shows the
     * caller's list and sees its later changes.
     */
    private ArrayList<Product> products = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Shared by every row; spinner positions 0 to 4 map to these labels in order.
     */
    private ArrayList<String> pieces = new ArrayList<>(Arrays.asList("1 Piece", "2 Piece", "3 Piece", "4 Piece", "5 Piece"));

    public ShoppingProductAdapter(ArrayList<Product> products, Context context) {
        this.products = products;
        this.context = context;
    }


    public interface OnItemClickListener {
        /**
         * The list passed is the adapter's own backing list, and the position can be NO_POSITION
         * (-1) if the row was removed.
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
        private TextView title, rate, pieceWeight, pieceTxt;
        private ImageView productImage;
        private LinearLayout spinnerLayout;
        private Spinner pieceSpinner;
        private ShoppingProductAdapter shoppingProductAdapter;

        public ViewHolder(View view, ShoppingProductAdapter shoppingProductAdapter) {
            super(view);
            this.shoppingProductAdapter = shoppingProductAdapter;
            title = view.findViewById(R.id.description);
            rate = view.findViewById(R.id.rate);
            productImage = view.findViewById(R.id.product_image);
            pieceWeight = view.findViewById(R.id.piece_weight);
            pieceTxt = view.findViewById(R.id.piece_txt);
            pieceSpinner = view.findViewById(R.id.piece_spinner);
            spinnerLayout = view.findViewById(R.id.spinner_layout);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            OnItemClickListener onItemClickListener = shoppingProductAdapter.getOnItemClickListener();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, getAdapterPosition(), products);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_product, parent, false);
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        Product product = products.get(position);
        //title
        if (LASession.getInstance().getLanguage(context).equals("English")) {
            viewHolder.title.setText(product.getProductNameEng());
            viewHolder.pieceWeight.setText(product.getDescriptionEng());
        } else {
            viewHolder.title.setText(product.getProductNameArab());
            viewHolder.pieceWeight.setText(product.getDescriptionArab());
        }
        // There is no fallback image: the path is joined after API_BASE and API_BASE_TEST with
        // slashes, whatever its value.
        String imageUrl = Constant.API_BASE + "/" + Constant.API_BASE_TEST + "/" + product.getImagePath();
        CommonMethods.getInstance().loadImageUsingPicasso(context, viewHolder.productImage, imageUrl);
        // Hidden on every bind, so a recycled row cannot bring a visible rate back.
        viewHolder.rate.setVisibility(View.GONE);
        // Lets a tap anywhere on the surrounding layout open the spinner's dropdown, not just a
        // tap on the spinner itself. This is separate from the row's click listener.
        viewHolder.spinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.pieceSpinner.performClick();
            }
        });
        // Each bind attaches a new StringAdapter and listener, replacing those of the row this
        // holder showed before.
        StringAdapter stringAdapter = new StringAdapter(context, R.layout.item_spinner, pieces);
        viewHolder.pieceSpinner.setAdapter(stringAdapter);
        viewHolder.pieceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Mirrors the chosen label, so position 2 shows "3 Piece". This also runs for the
                // initial selection after each bind.
                viewHolder.pieceTxt.setText(pieces.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}

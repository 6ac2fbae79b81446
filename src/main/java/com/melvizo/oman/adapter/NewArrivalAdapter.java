/*
 * Lists new-arrival products as rows, each with a description in the session language and an image
 * from the server. A row tap goes through its ViewHolder, which asks the adapter for the listener
 * at tap time and passes on the holder and its position. So a listener set after binding still
 * works, and with none set the tap is ignored. The adapter keeps the caller's product list itself
 * and reads it on each bind and count, so changes to it need a notify call.
 */
package com.melvizo.oman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvizo.oman.R;
import com.melvizo.oman.api.Constant;
import com.melvizo.oman.model.Product;
import com.melvizo.oman.util.CommonMethods;
import com.melvizo.oman.util.LASession;

import java.util.ArrayList;

public class NewArrivalAdapter extends RecyclerView.Adapter<NewArrivalAdapter.ViewHolder> {

    private ArrayList<Product> products = new ArrayList<>();
    Context context;

    public NewArrivalAdapter(ArrayList<Product> products, Context context) {
        this.products = products;
        this.context = context;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewHolder item, int position);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @NonNull
    @Override
    public NewArrivalAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_arrival, parent, false);
        return new NewArrivalAdapter.ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(@NonNull NewArrivalAdapter.ViewHolder holder, int position) {
        final Product model = products.get(position);
        // Any language value other than "English" shows the Arabic description.
        if (LASession.getInstance().getLanguage(context).equals("English")) {
            holder.description.setText(model.getDescriptionEng());
        }else {
            holder.description.setText(model.getDescriptionArab());
        }
        // The URL is API_BASE, API_BASE_TEST and the product's image path joined by slashes, and
        // the shared image helper does the loading.
        CommonMethods.getInstance().loadImageUsingPicasso(context, holder.imageView, Constant.API_BASE + "/" + Constant.API_BASE_TEST + "/" + model.getImagePath());

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Holds the description and image views, found once when the row is created, and its adapter
     * for listener lookup on click.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private NewArrivalAdapter newArrivalAdapter;
        private TextView description;
        private ImageView imageView;

        public ViewHolder(View itemView, NewArrivalAdapter newArrivalAdapter) {
            super(itemView);
            this.newArrivalAdapter = newArrivalAdapter;
            description = itemView.findViewById(R.id.description);
            imageView = itemView.findViewById(R.id.product_image);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NewArrivalAdapter.OnItemClickListener listener = newArrivalAdapter.getOnItemClickListener();
            if (listener != null) {
                // The position can be NO_POSITION (-1) if the row's item is being removed, and it
                // is passed on unchecked.
                listener.onItemClick(this, getAdapterPosition());
            }
        }
    }
}

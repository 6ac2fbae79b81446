/*
 * Lists Category entries as tiles with a name in the session language and an image from the server
 * or a bundled placeholder. onCreateViewHolder inflates item_shopping_category and wires the tap,
 * and onBindViewHolder picks the name and builds the image URL for the position. Each holder keeps
 * the adapter and reads its listener only when tapped, so the listener can be set or replaced
 * after rows exist.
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
import com.melvizo.oman.model.Category;
import com.melvizo.oman.util.CommonMethods;
import com.melvizo.oman.util.LASession;

import java.util.ArrayList;

public class ShoppingCategoryAdapter extends RecyclerView.Adapter<ShoppingCategoryAdapter.ViewHolder> {
    private ArrayList<Category> categories;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public ShoppingCategoryAdapter(ArrayList<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }


    /**
     * Receives the tapped holder and its position, which is NO_POSITION (-1) when the row was
     * removed before layout finished. Only the position is passed, so the caller looks the
     * Category up in its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewHolder itemHolder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title;
        private ImageView imageView;
        private ShoppingCategoryAdapter shoppingCategoryAdapter;

        public ViewHolder(View view, ShoppingCategoryAdapter shoppingCategoryAdapter) {
            super(view);
            this.shoppingCategoryAdapter = shoppingCategoryAdapter;
            title = view.findViewById(R.id.category_name);
            imageView = view.findViewById(R.id.product_image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            OnItemClickListener onItemClickListener = shoppingCategoryAdapter.getOnItemClickListener();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, getAdapterPosition());
            }
        }
    }

    @Override
    public ShoppingCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_category, parent, false);
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only the exact string "English" selects the English name; every other value shows the
        // Arabic one.
        Category category = categories.get(position);
        //title
        if (LASession.getInstance().getLanguage(context).equals("English")) {
            holder.title.setText(category.getCategoryNameEng());
        } else {
            holder.title.setText(category.getCategoryNameArab());
        }
        // A null path shows the bundled placeholder.
        if (category.getImagePath() != null) {
            // An empty, non-null path is not caught and still yields a URL ending in the slash
            // after API_BASE_TEST.
            String imageUrl = Constant.API_BASE + "/" + Constant.API_BASE_TEST + "/" + category.getImagePath();
            CommonMethods.getInstance().loadImageUsingPicasso(context, holder.imageView, imageUrl);
        } else {
            // Set explicitly so a recycled tile does not keep the previous category's image.
            holder.imageView.setImageResource(R.drawable.ic_no_image);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}

/*
 * Lists Promotion entries in one of two forms, chosen by the from string given at construction.
 * Exactly "Promotion" uses item_promotion with the promotion description; any other value uses
 * item_promotion_category with the category name. Both layouts feed the same ViewHolder, so each
 * must define promotion_text and promotion_image. The text follows the session language, and the
 * image comes from the server path.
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
import com.melvizo.oman.model.Promotion;
import com.melvizo.oman.util.CommonMethods;
import com.melvizo.oman.util.LASession;

import java.util.ArrayList;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> {
    private ArrayList<Promotion> promotions;
    private OnItemClickListener onItemClickListener;
    Context context;
    /**
     * Fixed for the adapter's life and read in both onCreateViewHolder and onBindViewHolder, so
     * the layout and the text source always agree.
     */
    String from;

    public PromotionAdapter(ArrayList<Promotion> promotions, Context context, String from) {
        this.promotions = promotions;
        this.context = context;
        this.from = from;
    }


    /**
     * The position comes from getAdapterPosition and can be NO_POSITION (-1) for a row already
     * removed.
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
        private PromotionAdapter promotionAdapter;

        public ViewHolder(View view, PromotionAdapter promotionAdapter) {
            super(view);
            this.promotionAdapter = promotionAdapter;
            title = view.findViewById(R.id.promotion_text);
            imageView = view.findViewById(R.id.promotion_image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            OnItemClickListener onItemClickListener = promotionAdapter.getOnItemClickListener();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, getAdapterPosition());
            }
        }
    }

    @Override
    public PromotionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // viewType is ignored, so every row in one adapter gets the same layout.
        if (from.equals("Promotion")) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_category, parent, false);
        }

        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(final PromotionAdapter.ViewHolder holder, int position) {
        Promotion promotion = promotions.get(position);
        // Promotion mode shows the description and other modes show the category name, each in
        // English or Arabic.
        if (from.equals("Promotion")) {
            //title
            if (LASession.getInstance().getLanguage(context).equals("English")) {
                holder.title.setText(promotion.getDescriptionEng());

            } else {
                holder.title.setText(promotion.getDescriptionArab());
            }
        } else {
            if (LASession.getInstance().getLanguage(context).equals("English")) {
                holder.title.setText(promotion.getPromotionCategoryNameEng());

            } else {
                holder.title.setText(promotion.getPromotionCategoryNameArab());
            }
        }
        // There is no fallback image here. The path, whatever its value, is joined after API_BASE
        // and API_BASE_TEST with slashes and handed to Picasso.
        String imageUrl = Constant.API_BASE + "/" + Constant.API_BASE_TEST + "/" + promotion.getImagePath();
        CommonMethods.getInstance().loadImageUsingPicasso(context, holder.imageView, imageUrl);
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }
}

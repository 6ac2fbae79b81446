/*
 * Shows Voucher entries as cards with a title, a description in the session language and a remote
 * or bundled image. onCreateViewHolder inflates item_coupon for each recycled row, and
 * onBindViewHolder fills it for a position. A tap goes from the row to its ViewHolder, which looks
 * up the adapter's current listener. The caller's list is held by reference, so changes to it need
 * a notify call on the adapter.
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
import com.melvizo.oman.model.Voucher;
import com.melvizo.oman.util.CommonMethods;
import com.melvizo.oman.util.LASession;

import java.util.ArrayList;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.ViewHolder> {
    private ArrayList<Voucher> vouchers;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public PointsAdapter(ArrayList<Voucher> vouchers, Context context) {
        this.vouchers = vouchers;
        this.context = context;
    }


    /**
     * Receives the tapped holder and its adapter position. RecyclerView reports that position as
     * NO_POSITION (-1) if the row was removed before layout finished.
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
        private TextView title, description;
        private ImageView imageView;
        private PointsAdapter pointsAdapter;

        public ViewHolder(View view, PointsAdapter pointsAdapter) {
            super(view);
            this.pointsAdapter = pointsAdapter;
            title = view.findViewById(R.id.coupan_title);
            description = view.findViewById(R.id.description);
            imageView = view.findViewById(R.id.coupan_image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is fetched on each click rather than stored in the holder, so one set
            // after rows were created still receives taps. With no listener set, the tap is
            // ignored.
            OnItemClickListener onItemClickListener = pointsAdapter.getOnItemClickListener();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, getAdapterPosition());
            }
        }
    }

    @Override
    public PointsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Voucher voucher = vouchers.get(position);
        // Fixed placeholder title, independent of language
        holder.title.setText("Title");
        // Only the exact value "English" picks the English text; every other language value shows
        // the Arabic description.
        if (LASession.getInstance().getLanguage(context).equals("English")) {
            holder.description.setText(voucher.getDescriptionEng());
        } else {
            holder.description.setText(voucher.getDescriptionArab());
        }
        // Only null is tested. Any non-null path, even an empty one, is joined onto the two base
        // segments with slashes, so "x.png" becomes API_BASE/API_BASE_TEST/x.png.
        if (voucher.getImagePath() != null) {
            String imageUrl = Constant.API_BASE + "/" + Constant.API_BASE_TEST + "/" + voucher.getImagePath();
            CommonMethods.getInstance().loadImageUsingPicasso(context, holder.imageView, imageUrl);
        } else {
            holder.imageView.setImageResource(R.drawable.ic_no_image);
        }
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }
}

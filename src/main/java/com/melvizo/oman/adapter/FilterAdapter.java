/*
 * Lists plain string filter values in text rows. A tap on a value's text is reported to the
 * OnItemClickListener with the adapter's Context, the position and the type string given at
 * construction. The type is passed through unchanged, so a listener shared by several lists
 * receives the string of the list that was tapped.
 */
package com.melvizo.oman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvizo.oman.R;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private ArrayList<String> values = new ArrayList<>();
    public String type;
    Context context;

    public FilterAdapter(ArrayList<String> values, Context context, String type) {
        this.values = values;
        this.type = type;
        this.context = context;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Context context, int position, String type);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        /**
         * The adapter argument is not kept, because clicks are wired in onBindViewHolder instead.
         */
        public ViewHolder(View itemView, FilterAdapter filterAdapter) {
            super(itemView);
            title = itemView.findViewById(R.id.item_text);
        }
    }

    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new FilterAdapter.ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(FilterAdapter.ViewHolder holder, final int position) {
        final String value = values.get(position);
        holder.title.setText(value);
        // Each bind sets a fresh listener. It captures the position bound now, but it reads the
        // adapter's listener only when the tap happens, so a listener set after binding still
        // receives taps. With no listener set, the tap is ignored.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemClickListener listener = getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(context, position, type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }
}

/*
 * Shows filter rows, each with a title and the currently selected value for that filter, both in
 * English or Arabic by the session language. A tap anywhere on the row passes the holder and its
 * adapter position to the OnItemClickListener, which the ViewHolder looks up from its adapter at
 * tap time. Text is rewritten from the FilterItem on each bind, so showing a new selection needs
 * the item updated and the row rebound.
 */
package com.melvizo.oman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvizo.oman.R;
import com.melvizo.oman.model.FilterItem;
import com.melvizo.oman.util.LASession;

import java.util.ArrayList;

public class FilterTitleAdapter extends RecyclerView.Adapter<FilterTitleAdapter.ViewHolder> {

    private ArrayList<FilterItem> filters = new ArrayList<>();
    private Context context;

    public FilterTitleAdapter(ArrayList<FilterItem> filters, Context context) {
        this.filters = filters;
        this.context = context;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(FilterTitleAdapter.ViewHolder item, int position);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * The holder keeps its adapter so a click can reach the listener that is set at the moment of
     * the tap.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title, selectedItem;
        private FilterTitleAdapter filterTitleAdapter;

        public ViewHolder(View itemView, FilterTitleAdapter filterTitleAdapter) {
            super(itemView);
            this.filterTitleAdapter = filterTitleAdapter;
            title = itemView.findViewById(R.id.title);
            selectedItem = itemView.findViewById(R.id.txt_selected_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            OnItemClickListener listener = filterTitleAdapter.getOnItemClickListener();
            if (listener != null) {
                // The position can be NO_POSITION (-1) while the item is being removed, and it
                // reaches the listener unchecked.
                listener.onItemClick(this, getAdapterPosition());
            }
        }
    }

    @Override
    public FilterTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_layout, parent, false);
        return new FilterTitleAdapter.ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(FilterTitleAdapter.ViewHolder holder, int position) {
        FilterItem model = filters.get(position);

        // Any language value other than "English" shows the Arabic title and selected value.
        if (LASession.getInstance().getLanguage(context).equals("English")) {
            holder.title.setText(model.getTitleEng());
            holder.selectedItem.setText(model.getSelectedItemEng());
        }else{
            holder.title.setText(model.getTitleArab());
            holder.selectedItem.setText(model.getSelectedItemArab());
        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

}

/*
 * Shows each country as a white button labelled with its English or Arabic name, chosen by the
 * session language on every bind. Taps on the button go through the ViewHolder to whatever
 * OnItemClickListener the adapter holds at that moment, along with the holder and its current
 * adapter position. With no listener set, a tap does nothing.
 */
package com.melvizo.oman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvizo.oman.R;
import com.melvizo.oman.model.Country;
import com.melvizo.oman.util.LASession;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    private ArrayList<Country> countries = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so the caller must notify the adapter
     * after changing it.
     */
    public CountryAdapter(ArrayList<Country> countries, Context context) {
        this.countries = countries;
        this.context = context;
    }

    private CountryAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(CountryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CountryAdapter.ViewHolder item, int position);
    }

    public CountryAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @NonNull
    @Override
    public CountryAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_btn, parent, false);
        return new CountryAdapter.ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Country model = countries.get(position);
        // The colour is set on every bind, so a recycled button is reset to white before it is
        // reused.
        holder.countryName.setTextColor(Color.WHITE);

        // Any language value other than "English" shows the Arabic country name.
        if (LASession.getInstance().getLanguage(context).equals("English")) {
            holder.countryName.setText(model.getCountryNameEng());
        }else {
            holder.countryName.setText(model.getCountryNameArab());
        }
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CountryAdapter countryAdapter;
        private Button countryName;

        public ViewHolder(View itemView, CountryAdapter countryAdapter) {
            super(itemView);
            this.countryAdapter = countryAdapter;
            countryName = itemView.findViewById(R.id.country_btn);
            // The click listener goes on the button, not on itemView, so only taps on the button
            // reach the adapter's listener.
            countryName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            CountryAdapter.OnItemClickListener listener = countryAdapter.getOnItemClickListener();
            if (listener != null) {
                // The position can be NO_POSITION (-1) while the item is being removed, and the
                // listener receives it unchecked.
                listener.onItemClick(this, getAdapterPosition());
            }
        }
    }
}

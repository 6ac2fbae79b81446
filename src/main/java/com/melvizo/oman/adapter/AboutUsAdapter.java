/*
 * Fills a list of store rows, each showing a name and address in the session language, a distance
 * in kilometres from a start point given at construction, and an image loaded from the server. The
 * store's location comes from its latitude and longitude strings. When either is missing, it comes
 * from geocoding the English address instead. Two image taps pass coordinates to a map app through
 * view intents. A tap on the row itself goes through the ViewHolder, which asks the adapter for
 * whatever OnItemClickListener is set at that moment.
 */
package com.melvizo.oman.adapter;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvizo.oman.R;
import com.melvizo.oman.api.Constant;
import com.melvizo.oman.model.Store;
import com.melvizo.oman.util.CommonMethods;
import com.melvizo.oman.util.LASession;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.ViewHolder> {
    /**
     * latLng is the start point for every distance and every directions link. The list is kept by
     * reference, so the caller must notify the adapter after changing it.
     */
    public AboutUsAdapter(ArrayList<Store> branchList, Context context, LatLng latLng) {
        this.branches = branchList;
        this.context = context;
        this.latLng = latLng;
    }

    public Context context;
    private AboutUsAdapter.OnItemClickListener onItemClickListener;
    private ArrayList<Store> branches = new ArrayList<>();
    /**
     * endLatLng is scratch state that each bind overwrites, so it only holds the location of the
     * row bound most recently.
     */
    private LatLng latLng, endLatLng;

    public void setOnItemClickListener(AboutUsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AboutUsAdapter.ViewHolder item, int position);
    }

    public AboutUsAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @NonNull
    @Override
    public AboutUsAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_about_us, parent, false);
        return new AboutUsAdapter.ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(@NonNull AboutUsAdapter.ViewHolder holder, int position) {
        final Store model = branches.get(position);
        // If either coordinate is missing, the English address goes to the geocoder, which may
        // return null. Otherwise both strings are parsed, and a non-numeric one makes parseDouble
        // throw a NumberFormatException out of the bind.
        if (model.getLatitude() == null || model.getLongitude() == null)
            endLatLng = getLocationFromAddress(context, model.getAddressEng());
        else
            endLatLng = new LatLng(Double.parseDouble(model.getLatitude()),
                    Double.parseDouble(model.getLongitude()));
        // Keep this row's location for its click handlers
        final LatLng storeLatLng = endLatLng;
        // Any language value other than "English" selects the Arabic name and address.
        if (LASession.getInstance().getLanguage(context).equals("English")) {
            holder.branchName.setText(model.getStoreNameEng());
            holder.branchAddress.setText(model.getAddressEng());
        } else {
            holder.branchName.setText(model.getStoreNameArab());
            holder.branchAddress.setText(model.getAddressArab());
        }
        // The same language test picks the distance formatter, and both distances run from latLng
        // to this row's location. A store that could not be placed shows no distance.
        if (endLatLng == null) {
            holder.mDistanceKm.setText("");
        } else if (LASession.getInstance().getLanguage(context).equals("English")) {
            holder.mDistanceKm.setText(CommonMethods.getInstance().calculateDistance(
                    latLng, endLatLng) + " " + context.getString(R.string.kilometer));
        } else {
            holder.mDistanceKm.setText(CommonMethods.getInstance().calculateDistanceStr(
                    latLng, endLatLng) + " " +
                    context.getString(R.string.kilometer));
        }
        // The image URL is API_BASE, API_BASE_TEST and the store's image path joined by slashes.
        // For example, an image path of "s1.png" gives API_BASE/API_BASE_TEST/s1.png.
        CommonMethods.getInstance().loadImageUsingPicasso(context, holder.branchImage,
                Constant.API_BASE + "/" + Constant.API_BASE_TEST + "/" + model.getImagePath());

        holder.goImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks a maps handler for directions, with latLng as the start (saddr) and the
                // store as the end (daddr). A store that could not be placed opens nothing.
                if (storeLatLng == null) return;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr="+latLng.latitude+","+latLng.longitude+"&daddr="+storeLatLng.latitude+","+storeLatLng.longitude));
                context.startActivity(intent);
            }
        });
        // Tapping the image opens a geo: URI that both centres on the store's coordinates and
        // searches for them, e.g. geo:23.5,58.4?q=23.5,58.4.
        holder.branchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeLatLng == null) return;
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + storeLatLng.latitude + "," + storeLatLng.longitude + "?q=" + storeLatLng.latitude + "," + storeLatLng.longitude));
                context.startActivity(mapIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    /**
     * Holds the row's views, found once at creation, and a link to its adapter, so a row click
     * finds the listener current at click time rather than at bind time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AboutUsAdapter aboutUsAdapter;
        private TextView branchName, branchAddress, mDistanceKm;
        private ImageView goImage, branchImage;
        public ViewHolder(View itemView, AboutUsAdapter aboutUsAdapter) {
            super(itemView);
            this.aboutUsAdapter = aboutUsAdapter;
            branchName = itemView.findViewById(R.id.branch_name);
            branchAddress = itemView.findViewById(R.id.branch_address);
            mDistanceKm = itemView.findViewById(R.id.distance);
            goImage = itemView.findViewById(R.id.go_image);
            branchImage = itemView.findViewById(R.id.about_us_image);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            AboutUsAdapter.OnItemClickListener listener = aboutUsAdapter.getOnItemClickListener();
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1), for example while
                // the item is being removed. The value is passed on unchecked.
                listener.onItemClick(this, getAdapterPosition());
            }
        }
    }

    /**
     * Asks the platform Geocoder for up to five matches for the address and keeps only the first.
     * A null list returns null at once. An empty list makes get(0) throw, and that exception or an
     * I/O failure is caught and printed, so the result stays null. The bind then treats the store
     * as having no location.
     */
    private LatLng getLocationFromAddress(Context context,String strAddress) {
        Geocoder coder = new Geocoder(context);
        List<Address> addresses;
        LatLng addressLatLng = null;
        try {
            // May throw an IOException
            addresses = coder.getFromLocationName(strAddress, 5);
            if (addresses == null) {
                return null;
            }
            Address location = addresses.get(0);
            addressLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return addressLatLng;
    }
}

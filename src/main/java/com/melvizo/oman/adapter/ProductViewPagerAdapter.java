/*
 * Feeds a ViewPager one page per image URL, each an inflated layout_slider whose image is loaded
 * from the URL as given, with no base prefix. instantiateItem adds the page to the container and
 * returns the view itself as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes it.
 */
package com.melvizo.oman.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melvizo.oman.R;
import com.melvizo.oman.util.CommonMethods;

import java.util.ArrayList;

public class ProductViewPagerAdapter extends PagerAdapter {

    private ArrayList<String> imageUrls;
    private Activity activity;

    public ProductViewPagerAdapter(Activity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Uses the activity's layout inflater, so the page inflates with the activity's theme.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_slider, container, false);
        ImageView sliderImage = view.findViewById(R.id.img_slider);
        CommonMethods.getInstance().loadImageUsingPicasso(activity, sliderImage, imageUrls.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

/*
 * Pages through promotion images in a ViewPager, inflating one slider layout per page and loading
 * each promotion's image from the server. Each page's root view is both added to the container and
 * returned as the page key. That is why isViewFromObject compares by identity, and why destroyItem
 * can cast the key back to a View to remove it.
 */
package com.melvizo.oman.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.melvizo.oman.R;
import com.melvizo.oman.api.Constant;
import com.melvizo.oman.model.Promotion;
import com.melvizo.oman.util.CommonMethods;

import java.util.ArrayList;

public class DashboardPagerAdapter extends PagerAdapter {
    private ArrayList<Promotion> promotions;
    private Activity activity;

    public DashboardPagerAdapter(Activity activity,ArrayList<Promotion> promotions){
        this.activity = activity;
        this.promotions = promotions;
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand, because the pager expects
        // instantiateItem itself to add the page.
        View imageLayout = inflater.inflate(R.layout.layout_slider, container, false);
        ImageView imageView = imageLayout.findViewById(R.id.img_slider);
        // The URL is API_BASE, API_BASE_TEST and the promotion's image path joined by slashes.
        CommonMethods.getInstance().loadImageUsingPicasso(activity, imageView,
                Constant.API_BASE + "/" + Constant.API_BASE_TEST + "/"
                        + promotions.get(position).getImagePath());
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

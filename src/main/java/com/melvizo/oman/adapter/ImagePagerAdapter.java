/*
 * Pages through a list of image paths, inflating one slider layout per page and loading its image
 * from a server URL built from the API constants. Each page view doubles as the page key returned
 * to the ViewPager. So isViewFromObject tests identity, and destroyItem removes that same view.
 */
package com.melvizo.oman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.melvizo.oman.R;
import com.melvizo.oman.api.Constant;
import com.melvizo.oman.util.CommonMethods;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<String> imagePaths = new ArrayList<>();

    public ImagePagerAdapter(Context context, ArrayList<String> imagePaths){
        this.mContext = context;
        this.imagePaths = imagePaths;
        // The inflater is fetched once here and reused for every page.
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.layout_slider, container, false);
        ImageView imageView = itemView.findViewById(R.id.img_slider);
        // For example, a path of "p/1.jpg" becomes API_BASE/API_BASE_TEST/p/1.jpg.
        CommonMethods.getInstance().loadImageUsingPicasso(mContext, imageView, Constant.API_BASE + "/" + Constant.API_BASE_TEST + "/" + imagePaths.get(position));
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

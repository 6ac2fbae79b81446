package com.melvizo.oman.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * A spinner adapter that shows each string in the given layout, whose root is a TextView.
 */
public class StringAdapter extends ArrayAdapter<String> {

    public StringAdapter(Context context, int layout, ArrayList<String> strings) {
        super(context, layout, strings);
    }
}

package com.melvizo.oman.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the language the user chose in the app's shared preferences. It is "English" until another
 * language is kept; screens show the Arabic fields for any other value.
 */
public class LASession {
    private static final String PREFERENCES = "LASession";
    private static final String LANGUAGE = "language";
    private static LASession instance;

    public static synchronized LASession getInstance() {
        if (instance == null) {
            instance = new LASession();
        }
        return instance;
    }

    public String getLanguage(Context context) {
        return preferences(context).getString(LANGUAGE, "English");
    }

    public void setLanguage(Context context, String language) {
        preferences(context).edit().putString(LANGUAGE, language).apply();
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}

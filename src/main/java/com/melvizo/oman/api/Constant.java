package com.melvizo.oman.api;

/**
 * Where the app's server is. API_BASE is read from the system property "oman.api.base", so that a
 * build or a run can point the app at a server of its own.
 */
public class Constant {
    public static final String API_BASE = System.getProperty("oman.api.base", "http://localhost");
    /**
     * The folder under API_BASE that every image path hangs from.
     */
    public static final String API_BASE_TEST = "images";
}

/*
 * Holds a country's English and Arabic names, set once in the constructor and read back by the
 * getters; CountryAdapter shows one of them by the kept language.
 */
package com.melvizo.oman.model;

/**
 * A country that the app serves.
 */
public class Country {
    private String countryNameEng;
    private String countryNameArab;

    public Country(String countryNameEng, String countryNameArab) {
        this.countryNameEng = countryNameEng;
        this.countryNameArab = countryNameArab;
    }

    public String getCountryNameEng() {
        return countryNameEng;
    }

    public String getCountryNameArab() {
        return countryNameArab;
    }
}

/*
 * Holds one store branch: its name and address in English and Arabic, its coordinates as text, and
 * an image path, all fixed by the constructor and read through the getters.
 */
package com.melvizo.oman.model;

/**
 * A store branch as AboutUsAdapter shows it. Latitude and longitude are decimal strings, or
 * null when only the address is known.
 */
public class Store {
    private String storeNameEng;
    private String storeNameArab;
    /**
     * The English address is also the text geocoded for a store missing a coordinate.
     */
    private String addressEng;
    private String addressArab;
    /**
     * Decimal degrees as text. AdapterRulesTest expects that when this or longitude is null,
     * AboutUsAdapter places the store by geocoding addressEng, and shows no distance if that finds
     * no place.
     */
    private String latitude;
    private String longitude;
    private String imagePath;

    public Store(String storeNameEng, String storeNameArab, String addressEng, String addressArab,
            String latitude, String longitude, String imagePath) {
        this.storeNameEng = storeNameEng;
        this.storeNameArab = storeNameArab;
        this.addressEng = addressEng;
        this.addressArab = addressArab;
        this.latitude = latitude;
        this.longitude = longitude;
        this.imagePath = imagePath;
    }

    public String getStoreNameEng() {
        return storeNameEng;
    }

    public String getStoreNameArab() {
        return storeNameArab;
    }

    public String getAddressEng() {
        return addressEng;
    }

    public String getAddressArab() {
        return addressArab;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getImagePath() {
        return imagePath;
    }
}

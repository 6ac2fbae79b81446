package com.melvizo.oman.stubs;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test stand-in for the device's geocoding service, which Robolectric does not replace for the
 * synchronous Geocoder.getFromLocationName(String, int). A Robolectric shadow of Geocoder, compiled
 * with the tests only: it answers the addresses set for a location name, at most maxResults of them,
 * and an empty list for a name with none, as the service does when nothing matches.
 */
@Implements(Geocoder.class)
public class ShadowGeocoderService {
    private static final Map<String, List<Address>> addresses = new HashMap<>();

    public static void setAddresses(String locationName, List<Address> found) {
        addresses.put(locationName, found);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = addresses.getOrDefault(locationName, new ArrayList<>());
        return new ArrayList<>(found.subList(0, Math.min(maxResults, found.size())));
    }

    @Resetter
    public static void reset() {
        addresses.clear();
    }
}

/*
 * Checks the branches the adapters' jobs rest on: the Arabic fields for any kept language other
 * than English, geocoding a store missing a coordinate, distances in the device locale, map
 * intents, unreadable dates and barcodes, image placeholders and PromotionAdapter's category
 * layout. It reuses AdapterJobsTest's sample builders, so their values are the inputs here too,
 * and each test opens a fresh activity through Screen.open.
 */
package com.melvizo.oman.adapter;

import static com.melvizo.oman.adapter.AdapterJobsTest.categories;
import static com.melvizo.oman.adapter.AdapterJobsTest.countries;
import static com.melvizo.oman.adapter.AdapterJobsTest.filters;
import static com.melvizo.oman.adapter.AdapterJobsTest.messages;
import static com.melvizo.oman.adapter.AdapterJobsTest.product;
import static com.melvizo.oman.adapter.AdapterJobsTest.products;
import static com.melvizo.oman.adapter.AdapterJobsTest.promotions;
import static com.melvizo.oman.adapter.AdapterJobsTest.stores;
import static com.melvizo.oman.adapter.AdapterJobsTest.vouchers;
import static com.melvizo.oman.adapter.Screen.list;
import static com.melvizo.oman.adapter.Screen.row;
import static com.melvizo.oman.adapter.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.melvizo.oman.R;
import com.melvizo.oman.model.LoyaltyPoint;
import com.melvizo.oman.model.Store;
import com.melvizo.oman.model.Voucher;
import com.melvizo.oman.stubs.ShadowGeocoderService;
import com.melvizo.oman.util.LASession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The rules and branches that the adapters' jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    private Activity activity;

    @Before
    public void open() {
        activity = Screen.open();
    }

    /**
     * Puts the adapter on a new list and reads one view's text from row 1, for checks of one value
     * per adapter.
     */
    private String secondRow(RecyclerView.Adapter<?> adapter, int id) {
        return text(list(activity, adapter), 1, id);
    }

    /**
     * Builds a geocoding result that carries only a latitude and a longitude.
     */
    private static Address address(double latitude, double longitude) {
        Address address = new Address(Locale.ENGLISH);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    @Test
    public void anyOtherLanguageShowsTheArabicFields() {
        // "Arabic" stands for any value other than "English"; every adapter below should then read
        // its Arabic getters.
        LASession.getInstance().setLanguage(activity, "Arabic");
        RecyclerView stores = list(activity, new AboutUsAdapter(stores("ar"), activity, new LatLng(0, 0)));
        assertEquals("صور", text(stores, 1, R.id.branch_name));
        assertEquals("طريق صور", text(stores, 1, R.id.branch_address));
        assertEquals("قطر", secondRow(new CountryAdapter(countries(), activity), R.id.country_btn));
        RecyclerView filters = list(activity, new FilterTitleAdapter(filters(), activity));
        assertEquals("المقاس", text(filters, 1, R.id.title));
        assertEquals("كبير", text(filters, 1, R.id.txt_selected_item));
        // The Arabic description ends in " ar", which tells it apart from the English one.
        assertEquals("Honey text ar",
                secondRow(new NewArrivalAdapter(products("ar"), activity), R.id.description));
        assertEquals("الطلب جاهز", secondRow(new NotificationAdapter(messages(), activity), R.id.title));
        assertEquals("كيس", secondRow(new PointsAdapter(vouchers("ar"), activity), R.id.description));
        assertEquals("Honey text ar",
                secondRow(new ProductAdapter(products("ar"), activity), R.id.description));
        assertEquals("Toys sale ar", secondRow(
                new PromotionAdapter(promotions("ar"), activity, "Promotion"), R.id.promotion_text));
        // For a screen type other than "Promotion" the category name replaces the description, in
        // Arabic too.
        assertEquals("Toys ar", secondRow(
                new PromotionAdapter(promotions("ar"), activity, "Category"), R.id.promotion_text));
        assertEquals("خبز", secondRow(new ShoppingCategoryAdapter(categories("ar"), activity),
                R.id.category_name));
        RecyclerView shopping = list(activity, new ShoppingProductAdapter(products("ar"), activity));
        assertEquals("Honey ar", text(shopping, 1, R.id.description));
        // In shopping rows the Arabic name and Arabic description fill the two text views.
        assertEquals("Honey text ar", text(shopping, 1, R.id.piece_weight));
    }

    @Test
    @Config(shadows = ShadowGeocoderService.class)
    public void aStoreMissingACoordinateIsPlacedByGeocodingItsEnglishAddressOrShownWithoutAPlace() {
        // Sets what the shadow geocoder returns for "Ruwi Street"; the store's English address is
        // the query.
        ShadowGeocoderService.setAddresses("Ruwi Street", List.of(address(1, 0)));
        // Two results for "Sur Road"; the expected 111.32 km shows that the first, (0,1), is used
        // and (5,5) is not.
        ShadowGeocoderService.setAddresses("Sur Road", List.of(address(0, 1), address(5, 5)));
        // Ruwi lacks its latitude and Sur its longitude; the coordinate each does have (9) is not
        // used, since the expected distances match the geocoded places.
        RecyclerView list = list(activity, new AboutUsAdapter(new ArrayList<>(Arrays.asList(
                new Store("Ruwi", "روي", "Ruwi Street", "شارع روي", null, "9", "geo/1.png"),
                new Store("Sur", "صور", "Sur Road", "طريق صور", "9", null, "geo/2.png"))),
                activity, new LatLng(0, 0)));

        assertEquals("110.57 km", text(list, 0, R.id.distance));
        assertEquals("111.32 km", text(list, 1, R.id.distance));
        // A store with no coordinates and no geocoder result: its distance is blank and neither
        // image tap starts an activity.
        list = list(activity, new AboutUsAdapter(new ArrayList<>(List.of(new Store("Nizwa", "نزوى",
                "Nizwa Souq", "سوق نزوى", null, null, "geo/3.png"))), activity, new LatLng(0, 0)));
        assertEquals("", text(list, 0, R.id.distance));
        row(list, 0).findViewById(R.id.go_image).performClick();
        row(list, 0).findViewById(R.id.about_us_image).performClick();
        // getNextStartedActivity returns null when no activity was started.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "ar")
    public void anyOtherLanguageWritesTheDistanceInTheDeviceLocale() {
        // With an Arabic device locale the number is written with that locale's digits and decimal
        // sign, while the " km" suffix stays.
        LASession.getInstance().setLanguage(activity, "Arabic");
        RecyclerView list = list(activity, new AboutUsAdapter(stores("km"), activity, new LatLng(0, 0)));

        assertEquals("١١٠٫٥٧ km", text(list, 0, R.id.distance));
    }

    @Test
    public void goButtonAsksForDirectionsAndTheImageOpensAMapAtTheStore() {
        // Row 1 is Sur at latitude 0, longitude 1, and the user stands at (0,0).
        RecyclerView list = list(activity, new AboutUsAdapter(stores("go"), activity, new LatLng(0, 0)));

        // The go button starts a VIEW intent on a maps directions link from the user's position
        // (saddr) to the store (daddr), each written as latitude,longitude doubles.
        row(list, 1).findViewById(R.id.go_image).performClick();
        Intent directions = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("http://maps.google.com/maps?saddr=0.0,0.0&daddr=0.0,1.0",
                directions.getDataString());
        row(list, 1).findViewById(R.id.about_us_image).performClick();
        // Each getNextStartedActivity call takes the next started intent, so this one is the map
        // intent from the image tap.
        Intent map = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The image tap opens a geo URI centred on the store that also queries the same point.
        assertEquals("geo:0.0,1.0?q=0.0,1.0", map.getDataString());
    }

    @Test
    public void pointsStatusShowsNoExpiryDateOrBarcodeThatCannotBeWritten() {
        // "05/01/2030" is not yyyy-MM-dd and "soon" is no date at all; row 1 also has an empty
        // barcode.
        RecyclerView list = list(activity, new PointsStatusAdapter(new ArrayList<>(Arrays.asList(
                new LoyaltyPoint("1", "111", "05/01/2030"), new LoyaltyPoint("2", "", "soon"))),
                activity));

        // Both unreadable dates show as empty text rather than stopping the list from binding.
        assertEquals("", text(list, 0, R.id.expiry_date));
        assertEquals("", text(list, 1, R.id.expiry_date));
        // The row whose barcode can't be written gets no image at all.
        assertNull(((ImageView) row(list, 1).findViewById(R.id.barcode_image)).getDrawable());
    }

    @Test
    public void missingImagePathsShowThePlaceholders() {
        // Voucher images fall back to ic_no_image when the path is null.
        RecyclerView vouchers = list(activity, new PointsAdapter(new ArrayList<>(Arrays.asList(
                new Voucher("a", "b", "v/3.png"), new Voucher("c", "d", null))), activity));
        assertEquals(R.drawable.ic_no_image, placeholder(vouchers, 1, R.id.coupan_image));
        // Product images fall back to default_image for a null or an empty path.
        RecyclerView products = list(activity, new ProductAdapter(new ArrayList<>(Arrays.asList(
                product("Salt", null), product("Rice", ""))), activity));
        assertEquals(R.drawable.default_image, placeholder(products, 0, R.id.product_image));
        assertEquals(R.drawable.default_image, placeholder(products, 1, R.id.product_image));
    }

    /**
     * Tells which drawable an ImageView shows by the resource id Robolectric's shadow says it was
     * created from.
     */
    private static int placeholder(RecyclerView list, int position, int id) {
        ImageView image = row(list, position).findViewById(id);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void promotionForAnyOtherScreenShowsCategoryNamesInTheCategoryLayout() {
        // "Category" stands for any screen type other than "Promotion".
        RecyclerView list = list(activity, new PromotionAdapter(promotions("cat"), activity, "Category"));

        assertEquals("Toys", text(list, 1, R.id.promotion_text));
        // The row's root is a horizontal LinearLayout, which is how the category layout is
        // recognised.
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) row(list, 1)).getOrientation());
    }
}

/*
 * Builds each adapter over two sample items, attaches it to a list or pager on the activity from
 * Screen.open, and checks what row 1 shows and what its listener gets when tapped. The static
 * builders also feed AdapterRulesTest, so changing their values changes the inputs of both test
 * classes. Each listener appends its arguments to clicks, which is empty at the start of every
 * test. The ImageServer rule's await is handed the request paths each adapter's images are
 * expected at.
 */
package com.melvizo.oman.adapter;

import static android.os.Looper.getMainLooper;
import static com.melvizo.oman.adapter.Screen.list;
import static com.melvizo.oman.adapter.Screen.pager;
import static com.melvizo.oman.adapter.Screen.row;
import static com.melvizo.oman.adapter.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.melvizo.oman.R;
import com.melvizo.oman.api.Constant;
import com.melvizo.oman.model.Category;
import com.melvizo.oman.model.Country;
import com.melvizo.oman.model.FilterItem;
import com.melvizo.oman.model.LoyaltyPoint;
import com.melvizo.oman.model.NotificationMessage;
import com.melvizo.oman.model.Product;
import com.melvizo.oman.model.Promotion;
import com.melvizo.oman.model.Store;
import com.melvizo.oman.model.Voucher;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One test a job: each adapter on a screen, in the default language (English), with its rows read
 * and tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterJobsTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for each test, so each test works with
     * its own ImageServer.
     */
    @Rule
    public ImageServer images = new ImageServer();
    /**
     * Keeps listener arguments in call order; one tap on row 1 must leave exactly [1], so a
     * missing or duplicate callback fails the assertion.
     */
    private final List<Object> clicks = new ArrayList<>();
    private Activity activity;

    @Before
    public void open() {
        // A fresh activity per test; it is the context every adapter is built with.
        activity = Screen.open();
    }

    /**
     * The folder starts each image path, so each test's awaited paths, such as /images/s/1.png for
     * folder "s", stay its own. Ruwi lies one degree north of (0,0) and Sur one degree east, which
     * gives the two expected distances.
     */
    static ArrayList<Store> stores(String folder) {
        return new ArrayList<>(Arrays.asList(
                new Store("Ruwi", "روي", "Ruwi Street", "شارع روي", "1", "0", folder + "/1.png"),
                new Store("Sur", "صور", "Sur Road", "طريق صور", "0", "1", folder + "/2.png")));
    }

    /**
     * Two entries, so row 1 (Qatar) is the one read and tapped.
     */
    static ArrayList<Country> countries() {
        return new ArrayList<>(Arrays.asList(new Country("Oman", "عمان"), new Country("Qatar", "قطر")));
    }

    /**
     * Each group carries its selected value, which the title row shows beside the title.
     */
    static ArrayList<FilterItem> filters() {
        return new ArrayList<>(Arrays.asList(new FilterItem("Colour", "اللون", "Red", "أحمر"),
                new FilterItem("Size", "المقاس", "Large", "كبير")));
    }

    /**
     * The second message, "Order ready", is the one the notification test reads.
     */
    static ArrayList<NotificationMessage> messages() {
        return new ArrayList<>(Arrays.asList(new NotificationMessage("Order sent", "أرسل الطلب"),
                new NotificationMessage("Order ready", "الطلب جاهز")));
    }

    /**
     * Voucher text goes to the card's description; the image paths follow the folder scheme of the
     * other builders.
     */
    static ArrayList<Voucher> vouchers(String folder) {
        return new ArrayList<>(Arrays.asList(new Voucher("5 OMR off", "خصم", folder + "/1.png"),
                new Voucher("Free bag", "كيس", folder + "/2.png")));
    }

    /**
     * Row 1 is Bread, whose name the category test reads.
     */
    static ArrayList<Category> categories(String folder) {
        return new ArrayList<>(Arrays.asList(new Category("Fruit", "فواكه", folder + "/1.png"),
                new Category("Bread", "خبز", folder + "/2.png")));
    }

    static ArrayList<Product> products(String folder) {
        return new ArrayList<>(Arrays.asList(product("Dates", folder + "/1.png"),
                product("Honey", folder + "/2.png")));
    }

    /**
     * Derives every other text from name, so "Honey" gives "Honey ar", "Honey text" and "Honey
     * text ar"; tests tell which field a view shows by these suffixes.
     */
    static Product product(String name, String path) {
        return new Product(name, name + " ar", name + " text", name + " text ar", path);
    }

    /**
     * Descriptions and category names differ ("Toys sale" against "Toys") so tests can see which
     * of the two PromotionAdapter chose for a screen type.
     */
    static ArrayList<Promotion> promotions(String folder) {
        return new ArrayList<>(Arrays.asList(
                new Promotion("Food sale", "Food sale ar", "Food", "Food ar", folder + "/1.png"),
                new Promotion("Toys sale", "Toys sale ar", "Toys", "Toys ar", folder + "/2.png")));
    }

    @Test
    public void aboutUsShowsBranchesWithTheirDistanceAndPassesRowTaps() throws Exception {
        // The third argument is the user's position, which every distance is measured from.
        AboutUsAdapter adapter = new AboutUsAdapter(stores("s"), activity, new LatLng(0, 0));
        adapter.setOnItemClickListener((holder, position) -> clicks.add(position));
        RecyclerView list = list(activity, adapter);

        assertEquals("Sur", text(list, 1, R.id.branch_name));
        assertEquals("Sur Road", text(list, 1, R.id.branch_address));
        // From (0,0), one degree of latitude is 110.57 km and one degree of longitude at the
        // equator 111.32 km, written with two decimals and a " km" suffix.
        assertEquals("110.57 km", text(list, 0, R.id.distance));
        assertEquals("111.32 km", text(list, 1, R.id.distance));
        // Store paths "s/1.png" and "s/2.png" are expected under the images folder.
        images.await("/images/s/1.png", "/images/s/2.png");
        row(list, 1).performClick();
        // The listener gets the adapter position of the tapped row.
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void countryShowsAWhiteButtonPerCountryAndPassesButtonTaps() {
        CountryAdapter adapter = new CountryAdapter(countries(), activity);
        adapter.setOnItemClickListener((holder, position) -> clicks.add(position));
        // Here the tap target is the country button rather than the whole row.
        Button button = row(list(activity, adapter), 1).findViewById(R.id.country_btn);

        assertEquals("Qatar", button.getText().toString());
        // The button text is white whatever the language.
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        button.performClick();
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void dashboardPagerShowsASliderPagePerPromotionImage() throws Exception {
        // With two items both pages fall within the pager's default offscreen limit, so both are
        // built and counted as children.
        ViewPager pager = pager(activity, new DashboardPagerAdapter(activity, promotions("d")));

        assertEquals(2, pager.getChildCount());
        images.await("/images/d/1.png", "/images/d/2.png");
    }

    @Test
    public void filterShowsValuesAndReportsContextPositionAndType() {
        // The third argument is a type tag that the adapter hands back unchanged to its listener.
        FilterAdapter adapter = new FilterAdapter(new ArrayList<>(Arrays.asList("Red", "Blue")),
                activity, "colour");
        // This listener receives context, position and type instead of a holder.
        adapter.setOnItemClickListener((context, position, type) -> clicks.addAll(
                Arrays.asList(context, position, type)));
        RecyclerView list = list(activity, adapter);

        assertEquals("Blue", text(list, 1, R.id.item_text));
        // Taps the row's text view, not the row itself.
        row(list, 1).findViewById(R.id.item_text).performClick();
        assertEquals(Arrays.asList(activity, 1, "colour"), clicks);
    }

    @Test
    public void filterTitleShowsTitleAndSelectedValueAndPassesRowTaps() {
        FilterTitleAdapter adapter = new FilterTitleAdapter(filters(), activity);
        adapter.setOnItemClickListener((holder, position) -> clicks.add(position));
        RecyclerView list = list(activity, adapter);

        // Row 1 shows the "Size" title with its selected value "Large".
        assertEquals("Size", text(list, 1, R.id.title));
        assertEquals("Large", text(list, 1, R.id.txt_selected_item));
        row(list, 1).performClick();
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void imagePagerShowsASliderPagePerImagePath() throws Exception {
        // Plain relative paths here, expected under /images/ like the model image paths.
        ViewPager pager = pager(activity, new ImagePagerAdapter(activity,
                new ArrayList<>(Arrays.asList("g/1.png", "g/2.png"))));

        assertEquals(2, pager.getChildCount());
        images.await("/images/g/1.png", "/images/g/2.png");
    }

    @Test
    public void newArrivalShowsDescriptionAndLoadedImageAndPassesRowTaps() throws Exception {
        NewArrivalAdapter adapter = new NewArrivalAdapter(products("n"), activity);
        adapter.setOnItemClickListener((holder, position) -> clicks.add(position));
        RecyclerView list = list(activity, adapter);

        assertEquals("Honey text", text(list, 1, R.id.description));
        // Only row 1's image is checked, so only its path /images/n/2.png is awaited.
        images.awaitImage(row(list, 1).findViewById(R.id.product_image));
        images.await("/images/n/2.png");
        row(list, 1).performClick();
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void notificationShowsMessagesAndPassesRowTaps() {
        NotificationAdapter adapter = new NotificationAdapter(messages(), activity);
        adapter.setOnItemClickListener((holder, position) -> clicks.add(position));
        RecyclerView list = list(activity, adapter);

        // Notification rows show the message in their title view.
        assertEquals("Order ready", text(list, 1, R.id.title));
        row(list, 1).performClick();
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void pointsShowsVoucherCardsAndPassesRowTaps() throws Exception {
        PointsAdapter adapter = new PointsAdapter(vouchers("v"), activity);
        adapter.setOnItemClickListener((holder, position) -> clicks.add(position));
        RecyclerView list = list(activity, adapter);

        // "Title" is fixed text, the same on every card; the voucher's own text goes to the
        // description.
        assertEquals("Title", text(list, 1, R.id.coupan_title));
        assertEquals("Free bag", text(list, 1, R.id.description));
        images.await("/images/v/1.png", "/images/v/2.png");
        row(list, 1).performClick();
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void pointsStatusShowsAmountBarcodeAndExpiryAndPassesRowTaps() {
        // Amounts are decimal strings and expiry dates yyyy-MM-dd, matching LoyaltyPoint.
        PointsStatusAdapter adapter = new PointsStatusAdapter(new ArrayList<>(Arrays.asList(
                new LoyaltyPoint("10.0", "1234567", "2030-01-05"),
                new LoyaltyPoint("3.456", "7654321", "2031-12-31"))), activity);
        adapter.setOnItemClickListener((holder, position) -> clicks.add(position));
        RecyclerView list = list(activity, adapter);

        // Amounts are shown with at most two decimals and no trailing zeros: "10.0" becomes "10"
        // and "3.456" rounds to "3.46".
        assertEquals("10", text(list, 0, R.id.point_value));
        assertEquals("3.46", text(list, 1, R.id.point_value));
        assertEquals("7654321", text(list, 1, R.id.txt_barcode));
        // "2030-01-05" is rewritten as day, short month name and year.
        assertEquals("05, Jan 2030", text(list, 0, R.id.expiry_date));
        ImageView barcode = row(list, 1).findViewById(R.id.barcode_image);
        Bitmap bitmap = ((BitmapDrawable) barcode.getDrawable()).getBitmap();
        // The barcode bitmap is 600 by 300 pixels, so a change to the size the adapter asks for
        // shows up here.
        assertEquals(600, bitmap.getWidth());
        assertEquals(300, bitmap.getHeight());
        row(list, 1).performClick();
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void productShowsDescriptionAndGivesPositionAndListToTaps() throws Exception {
        ArrayList<Product> products = products("p");
        ProductAdapter adapter = new ProductAdapter(products, activity);
        // This listener also receives the list the adapter was built with.
        adapter.setOnItemClickListener((holder, position, list) -> clicks.addAll(
                Arrays.asList(position, list)));
        RecyclerView list = list(activity, adapter);

        assertEquals("Honey text", text(list, 1, R.id.description));
        images.await("/images/p/1.png", "/images/p/2.png");
        row(list, 1).performClick();
        assertEquals(1, clicks.get(0));
        // assertSame proves the listener gets the adapter's own list instance, not an equal copy.
        assertSame(products, clicks.get(1));
    }

    @Test
    public void productViewPagerShowsASliderPagePerFullImageUrl() throws Exception {
        // These URLs already include API_BASE, so the expected paths lack the images folder: this
        // adapter loads each URL as given.
        ViewPager pager = pager(activity, new ProductViewPagerAdapter(activity, new ArrayList<>(
                Arrays.asList(Constant.API_BASE + "/full/1.png", Constant.API_BASE + "/full/2.png"))));

        assertEquals(2, pager.getChildCount());
        images.await("/full/1.png", "/full/2.png");
    }

    @Test
    public void promotionShowsPromotionDescriptionsAndPassesRowTaps() throws Exception {
        // "Promotion" makes the adapter show each description; other values show category names,
        // as AdapterRulesTest checks.
        PromotionAdapter adapter = new PromotionAdapter(promotions("pr"), activity, "Promotion");
        adapter.setOnItemClickListener((holder, position) -> clicks.add(position));
        RecyclerView list = list(activity, adapter);

        // Row 1's description, "Toys sale", rather than its category "Toys".
        assertEquals("Toys sale", text(list, 1, R.id.promotion_text));
        images.await("/images/pr/1.png", "/images/pr/2.png");
        row(list, 1).performClick();
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void shoppingCategoryShowsNamesAndImagesAndPassesRowTaps() throws Exception {
        ShoppingCategoryAdapter adapter = new ShoppingCategoryAdapter(categories("c"), activity);
        adapter.setOnItemClickListener((holder, position) -> clicks.add(position));
        RecyclerView list = list(activity, adapter);

        // Category rows show the English name while the language is the default.
        assertEquals("Bread", text(list, 1, R.id.category_name));
        images.await("/images/c/1.png", "/images/c/2.png");
        row(list, 1).performClick();
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void shoppingProductShowsProductsWithAPieceSpinnerAndGivesPositionAndListToTaps()
            throws Exception {
        ArrayList<Product> products = products("sp");
        ShoppingProductAdapter adapter = new ShoppingProductAdapter(products, activity);
        adapter.setOnItemClickListener((holder, position, list) -> clicks.addAll(
                Arrays.asList(position, list)));
        RecyclerView list = list(activity, adapter);
        // The same row view is used for the spinner, dropdown and tap checks.
        View row = row(list, 1);

        // In this adapter the description view holds the product name and piece_weight holds the
        // description text.
        assertEquals("Honey", text(list, 1, R.id.description));
        assertEquals("Honey text", text(list, 1, R.id.piece_weight));
        // The rate view is hidden in these rows.
        assertEquals(View.GONE, row.findViewById(R.id.rate).getVisibility());
        assertEquals("1 Piece", text(list, 1, R.id.piece_txt));
        Spinner spinner = row.findViewById(R.id.piece_spinner);
        // Index 2 is the third entry, which the label shows as "3 Piece"; it starts at "1 Piece".
        spinner.setSelection(2);
        // The spinner's selection callback can arrive later through the main looper, so the looper
        // is idled before the label is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("3 Piece", text(list, 1, R.id.piece_txt));
        // Tapping the layout around the spinner opens its dropdown, a ListPopupWindow that
        // Robolectric records.
        row.findViewById(R.id.spinner_layout).performClick();
        ListPopupWindow dropdown = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(dropdown.isShowing());
        // The dropdown is closed before the row itself is tapped.
        dropdown.dismiss();
        images.await("/images/sp/1.png", "/images/sp/2.png");
        // A row tap gives position 1 and the original list, checked below.
        row.performClick();
        assertEquals(1, clicks.get(0));
        assertSame(products, clicks.get(1));
    }
}

package com.melvizo.oman.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * Helpers shared by the screens: distances between two points, image loading and barcodes.
 */
public class CommonMethods {
    private static CommonMethods instance;

    public static synchronized CommonMethods getInstance() {
        if (instance == null) {
            instance = new CommonMethods();
        }
        return instance;
    }

    /**
     * Returns the distance from start to end in kilometres, rounded to two decimals.
     */
    public double calculateDistance(LatLng start, LatLng end) {
        return Math.round(kilometres(start, end) * 100) / 100.0;
    }

    /**
     * Returns the distance from start to end in kilometres as text with two decimals, written in
     * the device's locale.
     */
    public String calculateDistanceStr(LatLng start, LatLng end) {
        return String.format(Locale.getDefault(), "%.2f", kilometres(start, end));
    }

    private double kilometres(LatLng start, LatLng end) {
        float[] metres = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, metres);
        return metres[0] / 1000.0;
    }

    public void loadImageUsingPicasso(Context context, ImageView imageView, String url) {
        Picasso.get().load(url).into(imageView);
    }

    /**
     * Encodes contents as a barcode of the given format, drawn black on white at width x height.
     */
    public Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
        int columns = matrix.getWidth();
        int rows = matrix.getHeight();
        int[] pixels = new int[columns * rows];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                pixels[y * columns + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(columns, rows, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, columns, 0, 0, columns, rows);
        return bitmap;
    }
}

/*
 * Lists LoyaltyPoint records as cards showing the point amount, the voucher barcode as text and as
 * a CODE_128 image, and a reformatted expiry date. On every bind, onBindViewHolder turns the
 * amount string into a number, passes the expiry string through formateDateFromstring and renders
 * the barcode through CommonMethods. Each ViewHolder forwards taps to whatever listener the
 * adapter holds at click time.
 */
package com.melvizo.oman.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvizo.oman.R;
import com.melvizo.oman.model.LoyaltyPoint;
import com.melvizo.oman.util.CommonMethods;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PointsStatusAdapter extends RecyclerView.Adapter<PointsStatusAdapter.ViewHolder> {
    private ArrayList<LoyaltyPoint> points;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public PointsStatusAdapter(ArrayList<LoyaltyPoint> points, Context context) {
        this.points = points;
        this.context = context;
    }


    /**
     * The position comes from getAdapterPosition, so it can be NO_POSITION (-1) when the tapped
     * row was removed before layout.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewHolder itemHolder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView points, barcode, expiryDate;
        private ImageView barcodeImage;
        private PointsStatusAdapter pointsStatusAdapter;

        public ViewHolder(View view, PointsStatusAdapter pointsStatusAdapter) {
            super(view);
            this.pointsStatusAdapter = pointsStatusAdapter;
            points = view.findViewById(R.id.point_value);
            barcodeImage = view.findViewById(R.id.barcode_image);
            barcode = view.findViewById(R.id.txt_barcode);
            expiryDate = view.findViewById(R.id.expiry_date);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            OnItemClickListener onItemClickListener = pointsStatusAdapter.getOnItemClickListener();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, getAdapterPosition());
            }
        }
    }

    @Override
    public PointsStatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redeem_history, parent, false);
        return new ViewHolder(v, this);
    }

    /**
     * Parses inputDate with inputFormat and reformats it with outputFormat, both in the device
     * locale. If parsing fails, it logs and returns an empty string instead of throwing.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        Date parsed = null;
        String outputDate = "";
        SimpleDateFormat dateFormatInput = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat dateFormatOutput = new SimpleDateFormat(outputFormat, Locale.getDefault());

        try {
            // SimpleDateFormat is lenient by default and parses from the start of the text, so
            // out-of-range fields roll over and trailing characters are ignored.
            parsed = dateFormatInput.parse(inputDate);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // Writes the same year, month and day back, so the formatted result is the parsed date
            // itself.
            calendar.set(year, month, dayOfMonth);
            // The output pattern uses the default locale, so the month abbreviation follows the
            // device language.
            outputDate = dateFormatOutput.format(calendar.getTime());

        } catch (ParseException e) {
            Log.e("Points Status Adapter", "ParseException - dateFormat");
        }
        return outputDate;

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LoyaltyPoint point = points.get(position);
        // The amount must be numeric text; otherwise parseDouble throws NumberFormatException,
        // which this method does not catch.
        double amount = Double.parseDouble(point.getAmount());
        // "#.##" keeps at most two decimals, drops trailing zeros and rounds half-even: 12.5 shows
        // "12.5", 10.0 shows "10" and 3.456 shows "3.46".
        String displayAmount = new DecimalFormat("#.##").format(amount);
        holder.points.setText(displayAmount);
        holder.barcode.setText(point.getVoucherBarcode());
        // The input is expected as yyyy-MM-dd. The output has day, comma, abbreviated month and
        // four-digit year, and an unparseable value leaves the field blank.
        String formattedExpiryDate = formateDateFromstring("yyyy-MM-dd", "dd, MMM yyyy", point.getExpiryDate());
        holder.expiryDate.setText(formattedExpiryDate);

        Bitmap bitmap;
        try {
            // The barcode is rendered at 600x300 px on every bind. Text that cannot be encoded
            // clears the image.
            bitmap = CommonMethods.getInstance().encodeAsBitmap(point.getVoucherBarcode(), BarcodeFormat.CODE_128, 600, 300);
            holder.barcodeImage.setImageBitmap(bitmap);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            holder.barcodeImage.setImageDrawable(null);
        }


    }

    @Override
    public int getItemCount() {
        return points.size();
    }
}

package com.melvizo.oman.model;

/**
 * A loyalty-point voucher: the amount as a decimal string, its barcode, and the expiry date as
 * "yyyy-MM-dd".
 */
public class LoyaltyPoint {
    private String amount;
    private String voucherBarcode;
    private String expiryDate;

    public LoyaltyPoint(String amount, String voucherBarcode, String expiryDate) {
        this.amount = amount;
        this.voucherBarcode = voucherBarcode;
        this.expiryDate = expiryDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getVoucherBarcode() {
        return voucherBarcode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}

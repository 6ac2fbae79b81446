package com.melvizo.oman.model;

/**
 * A voucher that points can buy, with its image path under the API base, or null.
 */
public class Voucher {
    private String descriptionEng;
    private String descriptionArab;
    private String imagePath;

    public Voucher(String descriptionEng, String descriptionArab, String imagePath) {
        this.descriptionEng = descriptionEng;
        this.descriptionArab = descriptionArab;
        this.imagePath = imagePath;
    }

    public String getDescriptionEng() {
        return descriptionEng;
    }

    public String getDescriptionArab() {
        return descriptionArab;
    }

    public String getImagePath() {
        return imagePath;
    }
}

/*
 * Holds a promotion's description and its category name, each in English and Arabic, with an image
 * path, all fixed by the constructor and read through the getters.
 */
package com.melvizo.oman.model;

/**
 * A promotion, or a promotion category, with its image path under the API base.
 */
public class Promotion {
    private String descriptionEng;
    private String descriptionArab;
    /**
     * PromotionAdapter shows this name in place of the description for any screen type other than
     * "Promotion".
     */
    private String promotionCategoryNameEng;
    private String promotionCategoryNameArab;
    /**
     * Relative to the images folder under API_BASE, so a path such as "d/1.png" is expected to be
     * fetched as /images/d/1.png.
     */
    private String imagePath;

    public Promotion(String descriptionEng, String descriptionArab, String promotionCategoryNameEng,
            String promotionCategoryNameArab, String imagePath) {
        this.descriptionEng = descriptionEng;
        this.descriptionArab = descriptionArab;
        this.promotionCategoryNameEng = promotionCategoryNameEng;
        this.promotionCategoryNameArab = promotionCategoryNameArab;
        this.imagePath = imagePath;
    }

    public String getDescriptionEng() {
        return descriptionEng;
    }

    public String getDescriptionArab() {
        return descriptionArab;
    }

    public String getPromotionCategoryNameEng() {
        return promotionCategoryNameEng;
    }

    public String getPromotionCategoryNameArab() {
        return promotionCategoryNameArab;
    }

    public String getImagePath() {
        return imagePath;
    }
}

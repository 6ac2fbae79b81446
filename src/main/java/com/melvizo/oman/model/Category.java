package com.melvizo.oman.model;

/**
 * A shopping category, with its image path under the API base, or null.
 */
public class Category {
    private String categoryNameEng;
    private String categoryNameArab;
    private String imagePath;

    public Category(String categoryNameEng, String categoryNameArab, String imagePath) {
        this.categoryNameEng = categoryNameEng;
        this.categoryNameArab = categoryNameArab;
        this.imagePath = imagePath;
    }

    public String getCategoryNameEng() {
        return categoryNameEng;
    }

    public String getCategoryNameArab() {
        return categoryNameArab;
    }

    public String getImagePath() {
        return imagePath;
    }
}

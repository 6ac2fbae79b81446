/*
 * Holds a product's name and description in English and Arabic plus its image path, all fixed by
 * the constructor and read only through the getters.
 */
package com.melvizo.oman.model;

/**
 * A product, with its image path under the API base.
 */
public class Product {
    private String productNameEng;
    private String productNameArab;
    /**
     * ShoppingProductAdapter shows this under the name, while the other product adapters show it
     * as their main text.
     */
    private String descriptionEng;
    private String descriptionArab;
    /**
     * May be null or empty; AdapterRulesTest expects ProductAdapter to show its default image
     * then.
     */
    private String imagePath;

    public Product(String productNameEng, String productNameArab, String descriptionEng,
            String descriptionArab, String imagePath) {
        this.productNameEng = productNameEng;
        this.productNameArab = productNameArab;
        this.descriptionEng = descriptionEng;
        this.descriptionArab = descriptionArab;
        this.imagePath = imagePath;
    }

    public String getProductNameEng() {
        return productNameEng;
    }

    public String getProductNameArab() {
        return productNameArab;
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

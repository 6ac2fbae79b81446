/*
 * Holds one filter group's title and the value selected in it, each in English and Arabic. The
 * constructor sets all four and the getters only read them, so a new selection needs a new
 * instance.
 */
package com.melvizo.oman.model;

/**
 * A filter group: its title and the value currently selected in it.
 */
public class FilterItem {
    private String titleEng;
    private String titleArab;
    /**
     * FilterTitleAdapter shows this value beside the title in the group's row.
     */
    private String selectedItemEng;
    private String selectedItemArab;

    public FilterItem(String titleEng, String titleArab, String selectedItemEng,
            String selectedItemArab) {
        this.titleEng = titleEng;
        this.titleArab = titleArab;
        this.selectedItemEng = selectedItemEng;
        this.selectedItemArab = selectedItemArab;
    }

    public String getTitleEng() {
        return titleEng;
    }

    public String getTitleArab() {
        return titleArab;
    }

    public String getSelectedItemEng() {
        return selectedItemEng;
    }

    public String getSelectedItemArab() {
        return selectedItemArab;
    }
}

package com.telvalio.base.been;

/**
 * One choice in the horizontal picker of HorizontalRecyAdapter, built from a category entry:
 * its name, its image and its code.
 */
public class ModuleItem {
    private String imageUrl;
    private String name;
    private String product_module_id;
    /**
     * Selection state for the list screen. The server does not send it, so it starts false.
     */
    private boolean selected;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getProduct_module_id() {
        return product_module_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ModuleItem(String name, String imageUrl, String product_module_id) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.product_module_id = product_module_id;
    }
}

/*
 * Mutable holder for cart state: an enable flag, two URL strings and an item count, with getters
 * that return the fields unchanged.
 */
package com.dravenix.pro.bean;

public class CartInfoBean {
    /**
     * Fields are package-private rather than private, so classes in this package can read and
     * write them without going through the accessors.
     */
    boolean cartEnable;
    String cartShoppingListUrl;
    String cartUrl;
    int itemCount;

    public boolean isCartEnable() {
        return cartEnable;
    }

    public void setCartEnable(boolean cartEnable) {
        this.cartEnable = cartEnable;
    }

    public String getCartShoppingListUrl() {
        return cartShoppingListUrl;
    }

    public void setCartShoppingListUrl(String cartShoppingListUrl) {
        this.cartShoppingListUrl = cartShoppingListUrl;
    }

    public String getCartUrl() {
        return cartUrl;
    }

    public void setCartUrl(String cartUrl) {
        this.cartUrl = cartUrl;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}

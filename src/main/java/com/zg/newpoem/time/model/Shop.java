/*
 * Response grouping shops into lists under string keys. Each ShopBean carries a selection flag
 * that setSelected sets and toggle flips.
 */
package com.zg.newpoem.time.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Shop extends Result implements Serializable {

    public Map<String, List<ShopBean>> shop;

    public static class ShopBean implements Serializable {
        public String name;
        public String shop_id;
        public boolean isSelected;
        public String pic;

        public ShopBean(String shop_id, String name) {
            this.shop_id = shop_id;
            this.name = name;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Flips the flag, so two calls restore the starting state. A new bean starts unselected.
         */
        public void toggle() {
            this.isSelected = !this.isSelected;
        }

    }
}

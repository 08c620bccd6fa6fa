/*
 * Holds a page of shared-stock rows: totalCount plus ListBean items, each a SKU id, name, picture,
 * property text, a total and a shared quantity. Nothing ties totalCount to list.size(), and list
 * is null until set.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 共享库存列表。
 */
public class ShareStockListBean {
    /**
     * Stored as given, not computed from list, so it may differ from the rows present.
     */
    private int totalCount;
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One SKU's stock row, with plain getters and setters and no checks.
     */
    public static class ListBean {
        private int skuId;
        private String skuName;
        private String productPic;
        /**
         * Property description kept as a single string; it is not split into parts here.
         */
        private String propertyStr;
        private int total;
        /**
         * Nothing ties share to total: share 3 of total 10 is just two stored ints, and a share
         * above total is not rejected.
         */
        private int share;

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getPropertyStr() {
            return propertyStr;
        }

        public void setPropertyStr(String propertyStr) {
            this.propertyStr = propertyStr;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }
    }
}

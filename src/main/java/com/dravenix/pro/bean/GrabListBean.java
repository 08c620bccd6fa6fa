/*
 * Models a list of orders waiting to be grabbed: a count beside a list of order entries, each
 * entry carrying its own list of SKU lines, so data nests three deep as GrabListBean, ListBean,
 * SkuListBean. All three classes are plain holders with paired getters and setters and no
 * validation.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 待抢订单列表。
 */
public class GrabListBean {
    /**
     * count is stored apart from list and nothing ties them, so it may differ from list.size(); it
     * reads 0 when never set.
     */
    private int count;
    /**
     * null until setList is called; getList returns the stored list object itself, so a caller
     * that modifies it changes this bean's contents.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so an entry holds no reference to a GrabListBean and can be built on its own.
     */
    public static class ListBean {
        private int orderId;
        private String deliveryInfo;
        private String invoiceInfo;
        /**
         * total, amount, paymentRatio, actuallyAmount and freight are all Strings, so any sum or
         * comparison needs parsing first, and a malformed value fails at that parse, not when it
         * is set here.
         */
        private String total;
        private String amount;
        private String paymentRatio;
        private String actuallyAmount;
        private String freight;
        private List<SkuListBean> skuList;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getDeliveryInfo() {
            return deliveryInfo;
        }

        public void setDeliveryInfo(String deliveryInfo) {
            this.deliveryInfo = deliveryInfo;
        }

        public String getInvoiceInfo() {
            return invoiceInfo;
        }

        public void setInvoiceInfo(String invoiceInfo) {
            this.invoiceInfo = invoiceInfo;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPaymentRatio() {
            return paymentRatio;
        }

        public void setPaymentRatio(String paymentRatio) {
            this.paymentRatio = paymentRatio;
        }

        public String getActuallyAmount() {
            return actuallyAmount;
        }

        public void setActuallyAmount(String actuallyAmount) {
            this.actuallyAmount = actuallyAmount;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        /**
         * Each SKU line keeps price and quantity only as the display strings priceShow and
         * qtyShow, with no numeric counterpart, so an order total cannot be recomputed from these
         * fields.
         */
        public static class SkuListBean {
            private String name;
            private String image;
            private String des;
            private String priceShow;
            private String qtyShow;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getPriceShow() {
                return priceShow;
            }

            public void setPriceShow(String priceShow) {
                this.priceShow = priceShow;
            }

            public String getQtyShow() {
                return qtyShow;
            }

            public void setQtyShow(String qtyShow) {
                this.qtyShow = qtyShow;
            }
        }
    }
}

/*
 * Holds a nested, mutable tree of plain values: a root with a long key, a callback name string and
 * one business-parameters object. That object holds an int id and an ext-data object, which
 * carries three strings and one data object describing an order with an address holder, an amounts
 * holder and a list of SKU entries. Nothing is computed or checked anywhere: every method either
 * returns a field or overwrites it, so any agreement between related fields depends on whoever
 * fills the tree. Nested objects start as null and are reached only through their parent's getter,
 * so a reader must check each step for null.
 */
package com.dravenix.pro.jssdk.jsobj;

import java.util.List;

/**
 * Root of the tree. It has no constructor, so the implicit no-arg one leaves tokenKey at 0 and
 * both references null until the setters run.
 */
public class JumpOrderBean {
    /**
     * A 64-bit long, so values up to 9223372036854775807 round-trip without loss, unlike the int
     * fields deeper in the tree.
     */
    private long tokenKey;

    /**
     * Kept only as text; this class never checks it for null or emptiness.
     */
    private String callbackName;

    /**
     * The only child object. It is null on a fresh instance, so a chained read such as
     * getBusinessParameters().getJumpID() throws NullPointerException until setBusinessParameters
     * has been called with a non-null value.
     */
    private BusinessParametersBean businessParameters;

    public long getTokenKey() {
        return tokenKey;
    }

    /**
     * Overwrites the key unconditionally; a later call replaces an earlier one with no record of
     * the old value.
     */
    public void setTokenKey(long tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getCallbackName() {
        return callbackName;
    }

    /**
     * Accepts null or an empty string as readily as any other text.
     */
    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    /**
     * Returns the stored reference itself, so changes made through the result are seen by every
     * other holder of this root.
     */
    public BusinessParametersBean getBusinessParameters() {
        return businessParameters;
    }

    /**
     * Replaces the whole child. Passing null is accepted and clears it, after which chained reads
     * below this level fail.
     */
    public void setBusinessParameters(BusinessParametersBean businessParameters) {
        this.businessParameters = businessParameters;
    }

    /**
     * Middle level of the tree. It is static, so it can be created without a root instance and
     * attached later through setBusinessParameters.
     */
    public static class BusinessParametersBean {
        /**
         * An int, so it holds values from -2147483648 to 2147483647. It reads 0 when never set,
         * which a reader cannot tell apart from an explicit 0.
         */
        private int jumpID;

        /**
         * Null until setExtData is called; everything below this level hangs from it.
         */
        private ExtDataBean extData;

        public int getJumpID() {
            return jumpID;
        }

        /**
         * Stores the id as given, with no range or uniqueness check.
         */
        public void setJumpID(int jumpID) {
            this.jumpID = jumpID;
        }

        /**
         * Returns the live object, not a copy, so edits through it change this bean's contents.
         */
        public ExtDataBean getExtData() {
            return extData;
        }

        /**
         * Passing null detaches the whole subtree of message strings and order data.
         */
        public void setExtData(ExtDataBean extData) {
            this.extData = extData;
        }

        /**
         * Carries three strings plus one data object. No fixed set of codes or messages is defined
         * here, so this class does not restrict which values appear.
         */
        public static class ExtDataBean {

            /**
             * Separate from msg. The two strings are set independently, and nothing copies one
             * into the other.
             */
            private String showMsg;
            private String code;
            private String msg;
            /**
             * Null until setData is called. A tree can therefore carry code and msg with no order
             * data at all.
             */
            private DataBean data;

            public String getCode() {
                return code;
            }

            /**
             * Any string is accepted, including null; no parsing into a number is done.
             */
            public void setCode(String code) {
                this.code = code;
            }

            /**
             * Returns the stored data object, or null if none was set.
             */
            public DataBean getData() {
                return data;
            }

            /**
             * Replaces the data object; the previous one stays reachable only if a caller still
             * holds it.
             */
            public void setData(DataBean data) {
                this.data = data;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getShowMsg() {
                return showMsg;
            }

            /**
             * Stored exactly as given, with no trimming or formatting.
             */
            public void setShowMsg(String showMsg) {
                this.showMsg = showMsg;
            }


            /**
             * The widest level: order strings, numbers and flags plus three nested holders.
             * Several names repeat in OrderCalcuateBean and in SkuListBean, but each is a distinct
             * field, so setting one never updates its namesake. Primitive fields read 0 or false
             * until set.
             */
            public static class DataBean {

                /**
                 * A display string held separately from the numeric status fields below; no value
                 * here is derived from another.
                 */
                private String refundeStatusShow;
                private String cancelOrderStatus;
                private String createOrderTimeShow;
                private String displayOrderId;
                private String orderId;
                private String showStausDescription;
                private String invoiceTitle;
                private String invoiceTitleTypeDesc;
                private String logisticStatusShows;
                private String bizMsg;
                private String expressTypeDesc;
                /**
                 * Null until setConsigneeAddress is called; the holder beneath it carries both
                 * consignee and invoice details.
                 */
                private ConsigneeAddressBean consigneeAddress;
                /**
                 * Null until setOrderCalcuate is called; its amounts are independent of the
                 * same-named amounts in this class.
                 */
                private OrderCalcuateBean orderCalcuate;
                /**
                 * Typed Object, so any value can be stored. A reader must check the runtime type
                 * before casting, since a wrong cast throws ClassCastException.
                 */
                private Object logistic;
                /**
                 * Also typed Object, with the same casting rule as logistic; null is a valid
                 * stored value.
                 */
                private Object returnOrders;
                /**
                 * A long while most numeric fields here are int, so it keeps values beyond
                 * 2147483647 that an int would not hold.
                 */
                private long createOrderTime;
                /**
                 * Independent of deductedAmount in OrderCalcuateBean and in each SkuListBean. All
                 * three start at 0 and are filled separately.
                 */
                private int deductedAmount;
                /**
                 * Same rule as deductedAmount: OrderCalcuateBean has its own freight, and the two
                 * can differ if only one is set.
                 */
                private int freight;
                private int freightDiscount;
                private int invoiceType;
                private int orderSaleType;
                /**
                 * A bare int code. This class defines no allowed values and does not tie it to
                 * showStaus or payStatus.
                 */
                private int orderStatus;
                private int orderType;
                private int payStatus;
                private int receiveExpire;
                private int saleAmount;
                /**
                 * A long held apart from createOrderTime and payEndTime; no difference or ordering
                 * between them is computed or enforced here.
                 */
                private long serverTime;
                private int showStaus;
                private int bizCode;
                private int userXpLevel;
                /**
                 * Backs two accessor pairs, isIsSelfTake/setIsSelfTake and isSelfTake/setSelfTake,
                 * so a write through either pair is read back by both.
                 */
                private boolean isSelfTake;
                /**
                 * A long next to receiveExpire, which is an int; the two are unrelated fields with
                 * different ranges.
                 */
                private long waitForExpire;
                /**
                 * Like isSelfTake, backs two accessor pairs: isCodeOrder/setCodeOrder and
                 * isIsCodeOrder/setIsCodeOrder.
                 */
                private boolean isCodeOrder;
                private long payEndTime;
                /**
                 * Held by reference. It is null until set, and an empty list stays empty rather
                 * than becoming null.
                 */
                private List<SkuListBean> skuList;

                public int getBizCode() {
                    return bizCode;
                }

                /**
                 * Stores the number only; bizMsg is set on its own and is not looked up from it.
                 */
                public void setBizCode(int bizCode) {
                    this.bizCode = bizCode;
                }

                public String getBizMsg() {
                    return bizMsg;
                }

                public void setBizMsg(String bizMsg) {
                    this.bizMsg = bizMsg;
                }

                public String getCancelOrderStatus() {
                    return cancelOrderStatus;
                }

                public void setCancelOrderStatus(String cancelOrderStatus) {
                    this.cancelOrderStatus = cancelOrderStatus;
                }

                public ConsigneeAddressBean getConsigneeAddress() {
                    return consigneeAddress;
                }

                /**
                 * Attaches the address holder as given; passing null removes it.
                 */
                public void setConsigneeAddress(ConsigneeAddressBean consigneeAddress) {
                    this.consigneeAddress = consigneeAddress;
                }

                public long getCreateOrderTime() {
                    return createOrderTime;
                }

                /**
                 * Stored as a raw long. createOrderTimeShow is a separate string and is not
                 * regenerated when this changes.
                 */
                public void setCreateOrderTime(long createOrderTime) {
                    this.createOrderTime = createOrderTime;
                }

                public String getCreateOrderTimeShow() {
                    return createOrderTimeShow;
                }

                public void setCreateOrderTimeShow(String createOrderTimeShow) {
                    this.createOrderTimeShow = createOrderTimeShow;
                }

                public int getDeductedAmount() {
                    return deductedAmount;
                }

                /**
                 * Writes only this field. OrderCalcuateBean.deductedAmount keeps its own value.
                 */
                public void setDeductedAmount(int deductedAmount) {
                    this.deductedAmount = deductedAmount;
                }

                public String getDisplayOrderId() {
                    return displayOrderId;
                }

                public void setDisplayOrderId(String displayOrderId) {
                    this.displayOrderId = displayOrderId;
                }

                public String getExpressTypeDesc() {
                    return expressTypeDesc;
                }

                public void setExpressTypeDesc(String expressTypeDesc) {
                    this.expressTypeDesc = expressTypeDesc;
                }

                public int getFreight() {
                    return freight;
                }

                /**
                 * No adjustment by freightDiscount is made; both are stored as given.
                 */
                public void setFreight(int freight) {
                    this.freight = freight;
                }

                public int getFreightDiscount() {
                    return freightDiscount;
                }

                public void setFreightDiscount(int freightDiscount) {
                    this.freightDiscount = freightDiscount;
                }

                public String getInvoiceTitle() {
                    return invoiceTitle;
                }

                public void setInvoiceTitle(String invoiceTitle) {
                    this.invoiceTitle = invoiceTitle;
                }

                public String getInvoiceTitleTypeDesc() {
                    return invoiceTitleTypeDesc;
                }

                public void setInvoiceTitleTypeDesc(String invoiceTitleTypeDesc) {
                    this.invoiceTitleTypeDesc = invoiceTitleTypeDesc;
                }

                public int getInvoiceType() {
                    return invoiceType;
                }

                public void setInvoiceType(int invoiceType) {
                    this.invoiceType = invoiceType;
                }

                /**
                 * Under JavaBeans naming this pair forms a property called isSelfTake, while the
                 * pair further down forms selfTake. Both read and write the same boolean.
                 */
                public boolean isIsSelfTake() {
                    return isSelfTake;
                }

                public void setIsSelfTake(boolean isSelfTake) {
                    this.isSelfTake = isSelfTake;
                }

                /**
                 * Returns whatever was stored, possibly null, with no type conversion.
                 */
                public Object getLogistic() {
                    return logistic;
                }

                public void setLogistic(Object logistic) {
                    this.logistic = logistic;
                }

                public String getLogisticStatusShows() {
                    return logisticStatusShows;
                }

                public void setLogisticStatusShows(String logisticStatusShows) {
                    this.logisticStatusShows = logisticStatusShows;
                }

                public OrderCalcuateBean getOrderCalcuate() {
                    return orderCalcuate;
                }

                /**
                 * Replaces the amounts holder. A caller that kept the old one can still read it,
                 * but this bean no longer refers to it.
                 */
                public void setOrderCalcuate(OrderCalcuateBean orderCalcuate) {
                    this.orderCalcuate = orderCalcuate;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public int getOrderSaleType() {
                    return orderSaleType;
                }

                public void setOrderSaleType(int orderSaleType) {
                    this.orderSaleType = orderSaleType;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                /**
                 * Any int is accepted, including negatives, since no range check is made.
                 */
                public void setOrderStatus(int orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public int getOrderType() {
                    return orderType;
                }

                public void setOrderType(int orderType) {
                    this.orderType = orderType;
                }

                public long getPayEndTime() {
                    return payEndTime;
                }

                /**
                 * Stored as given; nothing compares it with serverTime.
                 */
                public void setPayEndTime(long payEndTime) {
                    this.payEndTime = payEndTime;
                }

                public int getPayStatus() {
                    return payStatus;
                }

                public void setPayStatus(int payStatus) {
                    this.payStatus = payStatus;
                }

                public int getReceiveExpire() {
                    return receiveExpire;
                }

                public void setReceiveExpire(int receiveExpire) {
                    this.receiveExpire = receiveExpire;
                }

                public String getRefundeStatusShow() {
                    return refundeStatusShow;
                }

                public void setRefundeStatusShow(String refundeStatusShow) {
                    this.refundeStatusShow = refundeStatusShow;
                }

                public Object getReturnOrders() {
                    return returnOrders;
                }

                /**
                 * Accepts an object of any type, including a list or map, and returns it unchanged
                 * from getReturnOrders.
                 */
                public void setReturnOrders(Object returnOrders) {
                    this.returnOrders = returnOrders;
                }

                public int getSaleAmount() {
                    return saleAmount;
                }

                /**
                 * Writes only this bean's saleAmount. The saleAmount in each SkuListBean entry is
                 * untouched, and no sum over skuList is taken.
                 */
                public void setSaleAmount(int saleAmount) {
                    this.saleAmount = saleAmount;
                }

                public long getServerTime() {
                    return serverTime;
                }

                public void setServerTime(long serverTime) {
                    this.serverTime = serverTime;
                }

                public int getShowStaus() {
                    return showStaus;
                }

                /**
                 * Stored independently of showStausDescription, which is not refreshed when this
                 * number changes.
                 */
                public void setShowStaus(int showStaus) {
                    this.showStaus = showStaus;
                }

                public String getShowStausDescription() {
                    return showStausDescription;
                }

                public void setShowStausDescription(String showStausDescription) {
                    this.showStausDescription = showStausDescription;
                }

                public int getUserXpLevel() {
                    return userXpLevel;
                }

                public void setUserXpLevel(int userXpLevel) {
                    this.userXpLevel = userXpLevel;
                }

                /**
                 * Second accessor pair over the same field as isIsSelfTake. For example,
                 * setSelfTake(true) followed by isIsSelfTake() returns true.
                 */
                public boolean isSelfTake() {
                    return isSelfTake;
                }

                /**
                 * Assigns the shared isSelfTake field, so it undoes any earlier value written
                 * through setIsSelfTake.
                 */
                public void setSelfTake(boolean selfTake) {
                    isSelfTake = selfTake;
                }

                public long getWaitForExpire() {
                    return waitForExpire;
                }

                public void setWaitForExpire(long waitForExpire) {
                    this.waitForExpire = waitForExpire;
                }

                /**
                 * Reads the same field as isIsCodeOrder, forming the property codeOrder under
                 * JavaBeans naming.
                 */
                public boolean isCodeOrder() {
                    return isCodeOrder;
                }

                /**
                 * Assigns the shared isCodeOrder field. For example, setCodeOrder(false) after
                 * setIsCodeOrder(true) leaves both getters returning false.
                 */
                public void setCodeOrder(boolean codeOrder) {
                    isCodeOrder = codeOrder;
                }

                /**
                 * Pair forming the property isCodeOrder; the value is the same one returned by
                 * isCodeOrder.
                 */
                public boolean isIsCodeOrder() {
                    return isCodeOrder;
                }

                public void setIsCodeOrder(boolean isCodeOrder) {
                    this.isCodeOrder = isCodeOrder;
                }

                /**
                 * Returns the live list, so adding or removing entries through the result changes
                 * this bean's contents directly.
                 */
                public List<SkuListBean> getSkuList() {
                    return skuList;
                }

                /**
                 * Stores the caller's list object as given, so later changes the caller makes to
                 * it are visible here.
                 */
                public void setSkuList(List<SkuListBean> skuList) {
                    this.skuList = skuList;
                }

                /**
                 * Fifteen strings: a consignee group and an invoice group of the same shape
                 * (address, city, district, mobile, name, province, street) plus one delivery-time
                 * description. The groups are independent, so setting a consignee value does not
                 * fill the matching invoice value.
                 */
                public static class ConsigneeAddressBean {

                    /**
                     * Shares its name with the DataBean field that holds this whole object; here
                     * it is only one string inside it.
                     */
                    private String consigneeAddress;
                    private String consigneeCity;
                    private String consigneeDistrict;
                    /**
                     * A plain string, so no format or length is checked on store.
                     */
                    private String consigneeMobile;
                    private String consigneeName;
                    private String consigneeProvince;
                    private String consigneeStreet;
                    /**
                     * Belongs to neither address group; it is set and read on its own.
                     */
                    private String deliveryTimeTypeDesc;
                    /**
                     * First of the invoice group. It stays null when only consignee values are
                     * set, and nothing falls back to the consignee fields.
                     */
                    private String invoiceAddress;
                    private String invoiceCity;
                    private String invoiceDistrict;
                    private String invoiceMobile;
                    private String invoiceName;
                    private String invoiceProvince;
                    private String invoiceStreet;

                    public String getConsigneeAddress() {
                        return consigneeAddress;
                    }

                    /**
                     * Overwrites only this string; the province, city, district and street fields
                     * are not rebuilt from it or into it.
                     */
                    public void setConsigneeAddress(String consigneeAddress) {
                        this.consigneeAddress = consigneeAddress;
                    }

                    public String getConsigneeCity() {
                        return consigneeCity;
                    }

                    public void setConsigneeCity(String consigneeCity) {
                        this.consigneeCity = consigneeCity;
                    }

                    public String getConsigneeDistrict() {
                        return consigneeDistrict;
                    }

                    public void setConsigneeDistrict(String consigneeDistrict) {
                        this.consigneeDistrict = consigneeDistrict;
                    }

                    public String getConsigneeMobile() {
                        return consigneeMobile;
                    }

                    public void setConsigneeMobile(String consigneeMobile) {
                        this.consigneeMobile = consigneeMobile;
                    }

                    public String getConsigneeName() {
                        return consigneeName;
                    }

                    public void setConsigneeName(String consigneeName) {
                        this.consigneeName = consigneeName;
                    }

                    public String getConsigneeProvince() {
                        return consigneeProvince;
                    }

                    public void setConsigneeProvince(String consigneeProvince) {
                        this.consigneeProvince = consigneeProvince;
                    }

                    public String getConsigneeStreet() {
                        return consigneeStreet;
                    }

                    public void setConsigneeStreet(String consigneeStreet) {
                        this.consigneeStreet = consigneeStreet;
                    }

                    public String getDeliveryTimeTypeDesc() {
                        return deliveryTimeTypeDesc;
                    }

                    public void setDeliveryTimeTypeDesc(String deliveryTimeTypeDesc) {
                        this.deliveryTimeTypeDesc = deliveryTimeTypeDesc;
                    }

                    public String getInvoiceAddress() {
                        return invoiceAddress;
                    }

                    /**
                     * Writes only the invoice address; consigneeAddress is unaffected.
                     */
                    public void setInvoiceAddress(String invoiceAddress) {
                        this.invoiceAddress = invoiceAddress;
                    }

                    public String getInvoiceCity() {
                        return invoiceCity;
                    }

                    public void setInvoiceCity(String invoiceCity) {
                        this.invoiceCity = invoiceCity;
                    }

                    public String getInvoiceDistrict() {
                        return invoiceDistrict;
                    }

                    public void setInvoiceDistrict(String invoiceDistrict) {
                        this.invoiceDistrict = invoiceDistrict;
                    }

                    public String getInvoiceMobile() {
                        return invoiceMobile;
                    }

                    public void setInvoiceMobile(String invoiceMobile) {
                        this.invoiceMobile = invoiceMobile;
                    }

                    public String getInvoiceName() {
                        return invoiceName;
                    }

                    public void setInvoiceName(String invoiceName) {
                        this.invoiceName = invoiceName;
                    }

                    public String getInvoiceProvince() {
                        return invoiceProvince;
                    }

                    public void setInvoiceProvince(String invoiceProvince) {
                        this.invoiceProvince = invoiceProvince;
                    }

                    public String getInvoiceStreet() {
                        return invoiceStreet;
                    }

                    /**
                     * Last setter of the group; like the others it stores the reference with no
                     * trimming.
                     */
                    public void setInvoiceStreet(String invoiceStreet) {
                        this.invoiceStreet = invoiceStreet;
                    }
                }

                /**
                 * Ten amount-related values. Nothing computes totalPrice, payAmount or
                 * remainPayAmount from the others; each field is set on its own and can disagree
                 * with the rest.
                 */
                public static class OrderCalcuateBean {
                    private int deductedAmount;
                    private int freight;
                    private int freightDiscount;
                    /**
                     * A long, so it can hold, for example, 3000000000, which would overflow the
                     * int fields beside it.
                     */
                    private long payAmount;
                    private int payDeductedAmount;
                    /**
                     * An int stored as-is. paymentProportionShow beside it is a separate string,
                     * not derived from it, so the two can disagree if only one is set.
                     */
                    private int paymentProportion;
                    private String paymentProportionShow;
                    /**
                     * An int read back unchanged, with no relation enforced to totalPrice.
                     */
                    private int procuctAmout;
                    /**
                     * Not reduced by payDeductedAmount or any other field; it holds only what
                     * setRemainPayAmount last wrote.
                     */
                    private int remainPayAmount;
                    /**
                     * A long like payAmount. The two are independent and no ordering between them
                     * is checked.
                     */
                    private long totalPrice;

                    public int getDeductedAmount() {
                        return deductedAmount;
                    }

                    public void setDeductedAmount(int deductedAmount) {
                        this.deductedAmount = deductedAmount;
                    }

                    public int getFreight() {
                        return freight;
                    }

                    public void setFreight(int freight) {
                        this.freight = freight;
                    }

                    public int getFreightDiscount() {
                        return freightDiscount;
                    }

                    public void setFreightDiscount(int freightDiscount) {
                        this.freightDiscount = freightDiscount;
                    }

                    public long getPayAmount() {
                        return payAmount;
                    }

                    /**
                     * Accepts any long, including 0 or negative values.
                     */
                    public void setPayAmount(long payAmount) {
                        this.payAmount = payAmount;
                    }

                    public int getPayDeductedAmount() {
                        return payDeductedAmount;
                    }

                    public void setPayDeductedAmount(int payDeductedAmount) {
                        this.payDeductedAmount = payDeductedAmount;
                    }

                    public int getPaymentProportion() {
                        return paymentProportion;
                    }

                    public void setPaymentProportion(int paymentProportion) {
                        this.paymentProportion = paymentProportion;
                    }

                    public String getPaymentProportionShow() {
                        return paymentProportionShow;
                    }

                    public void setPaymentProportionShow(String paymentProportionShow) {
                        this.paymentProportionShow = paymentProportionShow;
                    }

                    public int getProcuctAmout() {
                        return procuctAmout;
                    }

                    /**
                     * Stores the int as given, with nothing summed from skuList.
                     */
                    public void setProcuctAmout(int procuctAmout) {
                        this.procuctAmout = procuctAmout;
                    }

                    public int getRemainPayAmount() {
                        return remainPayAmount;
                    }

                    public void setRemainPayAmount(int remainPayAmount) {
                        this.remainPayAmount = remainPayAmount;
                    }

                    public long getTotalPrice() {
                        return totalPrice;
                    }

                    public void setTotalPrice(long totalPrice) {
                        this.totalPrice = totalPrice;
                    }
                }

                /**
                 * One entry of skuList. It holds ids, quantities and amounts as int next to string
                 * forms ending in Show, which are separate fields not produced from the numbers.
                 */
                public static class SkuListBean {

                    /**
                     * Typed Object, unlike the other Show fields, which are strings; a reader must
                     * not assume it is a String before checking.
                     */
                    private Object deductedAmountShow;
                    /**
                     * Also Object, with the same check-before-cast rule as deductedAmountShow.
                     */
                    private Object txnAmountDiscountShow;
                    private String image;
                    private String name;
                    private String propertyStr;
                    private String quantityShow;
                    private String saleAmountShow;
                    private String salePriceShow;
                    private String txnAmountShow;
                    private String txnPriceShow;
                    private int deductedAmount;
                    /**
                     * Ids are int, so they read 0 when never set and cannot exceed 2147483647.
                     */
                    private int goodsId;
                    /**
                     * An int held as given. The class does not apply it to any price.
                     */
                    private int memberDiscountRate;
                    private int quantity;
                    /**
                     * Not computed from salePrice and quantity; for example, salePrice 50 and
                     * quantity 2 leave saleAmount at 0 until setSaleAmount is called.
                     */
                    private int saleAmount;
                    private int salePrice;
                    private int skuId;
                    /**
                     * No relation to txnPrice and quantity is enforced. For example, quantity 3
                     * and txnPrice 100 do not make txnAmount read 300 unless a caller sets it.
                     */
                    private int txnAmount;
                    /**
                     * Not subtracted from txnAmount anywhere here; both values are read back
                     * exactly as stored.
                     */
                    private int txnAmountDiscount;
                    private int txnPrice;

                    public int getDeductedAmount() {
                        return deductedAmount;
                    }

                    public void setDeductedAmount(int deductedAmount) {
                        this.deductedAmount = deductedAmount;
                    }

                    public Object getDeductedAmountShow() {
                        return deductedAmountShow;
                    }

                    /**
                     * Any object may be passed, and getDeductedAmountShow returns that same
                     * reference.
                     */
                    public void setDeductedAmountShow(Object deductedAmountShow) {
                        this.deductedAmountShow = deductedAmountShow;
                    }

                    public int getGoodsId() {
                        return goodsId;
                    }

                    public void setGoodsId(int goodsId) {
                        this.goodsId = goodsId;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public int getMemberDiscountRate() {
                        return memberDiscountRate;
                    }

                    public void setMemberDiscountRate(int memberDiscountRate) {
                        this.memberDiscountRate = memberDiscountRate;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPropertyStr() {
                        return propertyStr;
                    }

                    public void setPropertyStr(String propertyStr) {
                        this.propertyStr = propertyStr;
                    }

                    public int getQuantity() {
                        return quantity;
                    }

                    /**
                     * No lower bound is checked, so 0 or a negative quantity is stored as given.
                     */
                    public void setQuantity(int quantity) {
                        this.quantity = quantity;
                    }

                    public String getQuantityShow() {
                        return quantityShow;
                    }

                    /**
                     * Stored apart from quantity; changing one leaves the other as it was.
                     */
                    public void setQuantityShow(String quantityShow) {
                        this.quantityShow = quantityShow;
                    }

                    public int getSaleAmount() {
                        return saleAmount;
                    }

                    public void setSaleAmount(int saleAmount) {
                        this.saleAmount = saleAmount;
                    }

                    public String getSaleAmountShow() {
                        return saleAmountShow;
                    }

                    public void setSaleAmountShow(String saleAmountShow) {
                        this.saleAmountShow = saleAmountShow;
                    }

                    public int getSalePrice() {
                        return salePrice;
                    }

                    public void setSalePrice(int salePrice) {
                        this.salePrice = salePrice;
                    }

                    public String getSalePriceShow() {
                        return salePriceShow;
                    }

                    public void setSalePriceShow(String salePriceShow) {
                        this.salePriceShow = salePriceShow;
                    }

                    public int getSkuId() {
                        return skuId;
                    }

                    public void setSkuId(int skuId) {
                        this.skuId = skuId;
                    }

                    public int getTxnAmount() {
                        return txnAmount;
                    }

                    public void setTxnAmount(int txnAmount) {
                        this.txnAmount = txnAmount;
                    }

                    public int getTxnAmountDiscount() {
                        return txnAmountDiscount;
                    }

                    public void setTxnAmountDiscount(int txnAmountDiscount) {
                        this.txnAmountDiscount = txnAmountDiscount;
                    }

                    public Object getTxnAmountDiscountShow() {
                        return txnAmountDiscountShow;
                    }

                    /**
                     * Any object or null is accepted and returned unchanged.
                     */
                    public void setTxnAmountDiscountShow(Object txnAmountDiscountShow) {
                        this.txnAmountDiscountShow = txnAmountDiscountShow;
                    }

                    public String getTxnAmountShow() {
                        return txnAmountShow;
                    }

                    public void setTxnAmountShow(String txnAmountShow) {
                        this.txnAmountShow = txnAmountShow;
                    }

                    public int getTxnPrice() {
                        return txnPrice;
                    }

                    public void setTxnPrice(int txnPrice) {
                        this.txnPrice = txnPrice;
                    }

                    public String getTxnPriceShow() {
                        return txnPriceShow;
                    }

                    /**
                     * Last setter in the tree. Like every other setter it stores the reference
                     * with no check or conversion.
                     */
                    public void setTxnPriceShow(String txnPriceShow) {
                        this.txnPriceShow = txnPriceShow;
                    }
                }
            }

        }
    }
}

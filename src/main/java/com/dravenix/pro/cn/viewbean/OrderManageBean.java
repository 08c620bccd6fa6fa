package com.dravenix.pro.cn.viewbean;

/**
 * Public fields with no accessors. Rows with isHeader true carry header text rather than an order.
 */
public class OrderManageBean {
    //创建时间
    public String createOrderTimeShow;
    //图片
    public String imageUrl;
    //订单描述
    public String orderDescri;
    //订单ID
    public String orderId;
    //订单号
    public String orderNo;
    //收件人
    public String receiverPeople;
    //发货时限
    public String sendRemainingTimeShow;
    //跳转链接
    public String url;
    //是否是头部文字
    public boolean isHeader;
}

/*
 * Row of the getOrderList answer; its orderId is what getOrderDetail takes.
 */
package com.zalletia.edu.model.entity;

/**
 * One row of the order list; productType "9" is a withdrawal.
 */
public class OrderBean {

    private String orderId;
    private String orderDesc;
    /**
     * Kept as the server's string, so no rounding happens on the client.
     */
    private String orderPrice;
    private long orderTime;
    /**
     * A string, so the withdrawal check must use equals, not ==.
     */
    private String productType;
    private String productTypeName;
    private String userAvaUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public String getUserAvaUrl() {
        return userAvaUrl;
    }
}

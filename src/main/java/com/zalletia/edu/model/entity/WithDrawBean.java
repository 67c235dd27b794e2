/*
 * Carries the withdrawal settings and account balance returned by the server, which Gson decodes
 * into plain getter and setter pairs. Every amount, limit and time arrives as a String, so callers
 * must parse these values before comparing them or doing arithmetic.
 */
package com.zalletia.edu.model.entity;

import com.google.gson.annotations.SerializedName;

public class WithDrawBean {
    /**
     * The withdraw_cash_* and app_withdraw_url keys are snake_case in the JSON, hence the
     * SerializedName mappings. balance and withdrawOrderId use their field names as keys.
     */
    @SerializedName("withdraw_cash_max")
    private String withdrawCashMax;
    private String balance;
    @SerializedName("app_withdraw_url")
    private String appWithdrawUrl;
    @SerializedName("withdraw_cash_min")
    private String withdrawCashMin;
    /**
     * Kept as the server's raw text, with no unit or format applied here.
     */
    @SerializedName("withdraw_cash_time")
    private String withdrawCashTime;
    private String withdrawOrderId;

    public String getWithdrawCashMax() {
        return withdrawCashMax;
    }

    public void setWithdrawCashMax(String withdrawCashMax) {
        this.withdrawCashMax = withdrawCashMax;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAppWithdrawUrl() {
        return appWithdrawUrl;
    }

    public void setAppWithdrawUrl(String appWithdrawUrl) {
        this.appWithdrawUrl = appWithdrawUrl;
    }

    public String getWithdrawCashMin() {
        return withdrawCashMin;
    }

    public void setWithdrawCashMin(String withdrawCashMin) {
        this.withdrawCashMin = withdrawCashMin;
    }

    public String getWithdrawCashTime() {
        return withdrawCashTime;
    }

    public void setWithdrawCashTime(String withdrawCashTime) {
        this.withdrawCashTime = withdrawCashTime;
    }

    public String getWithdrawOrderId() {
        return withdrawOrderId;
    }

    public void setWithdrawOrderId(String withdrawOrderId) {
        this.withdrawOrderId = withdrawOrderId;
    }
}

/*
 * Holds an order's details split into four nested beans, block1 to block4. Block1 has order
 * status, goods and user data. Block2 has the order time and withdrawal figures as doubles. Block3
 * has the fee breakdown as strings, and Block4 has distribution and payment state. The outer class
 * only stores and returns the four references, so any block that was never set is null and must be
 * checked before its fields are read.
 */
package com.zalletia.edu.model.entity;

//订单详情
public class OrderDetailBean {

    /**
     * The blocks are independent. Nothing here requires all four to be present or links values
     * between them.
     */
    private Block1Bean block1;
    private Block2Bean block2;
    private Block3Bean block3;
    private Block4Bean block4;

    public Block1Bean getBlock1() {
        return block1;
    }

    public void setBlock1(Block1Bean block1) {
        this.block1 = block1;
    }

    public Block2Bean getBlock2() {
        return block2;
    }

    public void setBlock2(Block2Bean block2) {
        this.block2 = block2;
    }

    public Block3Bean getBlock3() {
        return block3;
    }

    public void setBlock3(Block3Bean block3) {
        this.block3 = block3;
    }

    public Block4Bean getBlock4() {
        return block4;
    }

    public void setBlock4(Block4Bean block4) {
        this.block4 = block4;
    }

    /**
     * Declared static, so it can be created on its own without an enclosing OrderDetailBean. The
     * same holds for the other three blocks.
     */
    public static class Block1Bean {

        /**
         * An int status code. No constants for its values are defined in this class.
         */
        private int orderStat;
        //订单完成时间
        private long accountTime;
        //商品封面图
        private String goodsImg;
        //讲师昵称
        private String teacherNickname;
        private String goodsRemark1;
        private String userNickname;
        private String userAvaUrl;
        private String userId;
        private String goodsName;
        /**
         * The goods fee is text, while Block2's cash and serviceCharge are doubles, so comparing
         * them needs a parse step.
         */
        private String goodsFee;
        private String goodsRemark3;
        private String goodsRemark2;

        public int getOrderStat() {
            return orderStat;
        }

        public void setOrderStat(int orderStat) {
            this.orderStat = orderStat;
        }

        public long getAccountTime() {
            return accountTime;
        }

        public void setAccountTime(long accountTime) {
            this.accountTime = accountTime;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getTeacherNickname() {
            return teacherNickname;
        }

        public void setTeacherNickname(String teacherNickname) {
            this.teacherNickname = teacherNickname;
        }

        public String getGoodsRemark1() {
            return goodsRemark1;
        }

        public void setGoodsRemark1(String goodsRemark1) {
            this.goodsRemark1 = goodsRemark1;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getUserAvaUrl() {
            return userAvaUrl;
        }

        public void setUserAvaUrl(String userAvaUrl) {
            this.userAvaUrl = userAvaUrl;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsFee() {
            return goodsFee;
        }

        public void setGoodsFee(String goodsFee) {
            this.goodsFee = goodsFee;
        }

        public String getGoodsRemark3() {
            return goodsRemark3;
        }

        public void setGoodsRemark3(String goodsRemark3) {
            this.goodsRemark3 = goodsRemark3;
        }

        public String getGoodsRemark2() {
            return goodsRemark2;
        }

        public void setGoodsRemark2(String goodsRemark2) {
            this.goodsRemark2 = goodsRemark2;
        }
    }

    public static class Block2Bean {

        /**
         * A long like Block1's accountTime. Neither class converts it, so its unit is whatever
         * value was stored.
         */
        private long orderTime;
        private String payee;
        private String accountId;
        /**
         * Stored as a double, so sums with cash can show binary rounding. For example, 0.1 + 0.2
         * gives 0.30000000000000004, so the value should be formatted before display.
         */
        private double serviceCharge;//手续费
        private double cash;//提现金额
        private String drawee;//提现到
        private String orderId;//订单编号

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getDrawee() {
            return drawee;
        }

        public void setDrawee(String drawee) {
            this.drawee = drawee;
        }

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public double getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }

    /**
     * Every amount in this block is a String. Nothing here computes actualFee from the other fees;
     * the bean only carries the values as given.
     */
    public static class Block3Bean {

        //服务费
        private String serverFee;
        /**
         * Block4 also has a distributedFee. The two are separate fields, and nothing copies one
         * into the other.
         */
        private String distributedFee;
        //分成总费用
        private String totalFee;
        //抵扣情况
        private String totalFeeDebuff;
        //分成抵扣
        private String distributedFeeDebuff;
        //实际入账金额
        private String actualFee;

        public String getDistributedFee() {
            return distributedFee;
        }

        public void setDistributedFee(String distributedFee) {
            this.distributedFee = distributedFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getServerFee() {
            return serverFee;
        }

        public void setServerFee(String serverFee) {
            this.serverFee = serverFee;
        }

        public String getTotalFeeDebuff() {
            return totalFeeDebuff;
        }

        public void setTotalFeeDebuff(String totalFeeDebuff) {
            this.totalFeeDebuff = totalFeeDebuff;
        }

        public String getDistributedFeeDebuff() {
            return distributedFeeDebuff;
        }

        public void setDistributedFeeDebuff(String distributedFeeDebuff) {
            this.distributedFeeDebuff = distributedFeeDebuff;
        }

        public String getActualFee() {
            return actualFee;
        }

        public void setActualFee(String actualFee) {
            this.actualFee = actualFee;
        }
    }

    /**
     * Holds distribution data as strings: distributor, distributed fee, payment state, order
     * description and product type.
     */
    public static class Block4Bean {

        private String distributedFee;
        /**
         * Payment state is text, unlike Block1's int orderStat, so checks on it need equals rather
         * than ==.
         */
        private String payState;
        private String distributor;
        private String orderDesc;
        private String productType;

        public String getDistributedFee() {
            return distributedFee;
        }

        public void setDistributedFee(String distributedFee) {
            this.distributedFee = distributedFee;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getDistributor() {
            return distributor;
        }

        public void setDistributor(String distributor) {
            this.distributor = distributor;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public void setOrderDesc(String orderDesc) {
            this.orderDesc = orderDesc;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }
    }
}

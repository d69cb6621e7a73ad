/*
 * Holds the names of message queues for order, settlement, withdrawal, push, search and stock
 * messages, each paired with a Chinese description; getQueueName() supplies the literal name
 * string.
 */
package com.eldatia.util.enums;

/**
 * MQ消息队列名称
 */
public enum MqQueueNameEnum {
    /*队列名称*/
    MOBILE_ACHIEVEMENT_QUEUE("AchievementQueue", "移动商城预期收益计算数据收集队列"),
    /**
     * Queue names differ in style, some upper snake case and some camel case, so copy each
     * literally instead of deriving it from the constant name.
     */
    MOBILE_PUSH_TO_STORAGE_QUEUE("INVOICING_PUSH_MOBILE_ORDER_TO_STORAGE", "移动商城订单进进销存队列"),
    MOBILE_ORDER_CANCEL_QUEUE("INVOICING_MOBILE_ORDER_CANCEL", "移动商城订单取消队列"),
    JPUSH_QUEUE("JPushQueue", "JPush推送"),
    MOBILE_WITHDRAW_QUEUE("mobileWithdrawApply", "移动城主提现队列"),
    MOBILE_PAYCONPLETE_QUEUE("settlementMobileOrderPayComplete", "订单发货时推送结算系统队列"),
    MOBILE_REFUND_QUEUE("settlementMobileOrderRefundOrder", "订单退款时推送结算系统队列"),
    MOBILE_COMPLETE_QUEUE("settlementMobileOrderComplete", "订单完成时推送结算系统队列"),
    MOBILE_BOND_ORDER_QUEUE("settlementMobileBondOrder", "商城主入驻完成是推送结算系统队列"),
    MALL_WITHDRAW_RESULT_QUEUE("mallWithdrawResult", "商家端回调队列"),
    MOBILE_WITHDRAW_RESULT_QUEUE("mobileWithdrawResult", "移动端回调队列"),
    SEND_AFTER_SALES_TO_STOCK_MQ_QUEUE("sendAfterSalesToStockQueue", "商城退换货售后消息队列名称"),
    SEARCH_MALL_COMMODITY("searchMallCommodity", "搜索引擎商品消息队列名称"),
    SEARCH_MALL_SHOP("searchMallShop", "搜索引擎店铺消息队列名称"),

    /*与进销存沟通队列*/
    INVOICING_PUSH_HOME_ORDER_TO_STORAGE("INVOICING_PUSH_HOME_ORDER_TO_STORAGE", "云雀到家订单进进销存队列");
    /**
     * Both fields have public setters, so a change through them alters the constant for every
     * caller in the same JVM.
     */
    private String queueName;
    private String queueDesc;

    MqQueueNameEnum(String queueName, String queueDesc) {
        this.queueName = queueName;
        this.queueDesc = queueDesc;
    }

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getQueueDesc() {
        return queueDesc;
    }

    public void setQueueDesc(String queueDesc) {
        this.queueDesc = queueDesc;
    }
}

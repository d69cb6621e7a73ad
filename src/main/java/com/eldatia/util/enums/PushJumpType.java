/*
 * Lists the targets a push notification can jump to; only the key is exposed through getKey, while
 * the Chinese description in value has no getter here.
 */
package com.eldatia.util.enums;

public enum PushJumpType {
    /*
    跳转的种类
     */
    INDEX("index", "跳转到首页"),
    UPDATE_VERSION("updateVersion", "调用版本更新接口"),
    TIP_MESSAGE("tipMessage", "提示消息"),
    RED_PACKET("redPacket", "红包"),
    ACTIVITY("activity", "活动");

    /**
     * 枚举键值
     */
    private String key;
    /**
     * 枚举值的描述
     */
    private String value;

    /*
     *私有构造
     */
    private PushJumpType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /*
     * 获得键值
     */
    public String getKey() {
        return key;
    }
}

/*
 * Lists the push target platforms; each constant stores only a Chinese description, which getKey
 * returns.
 */
package com.eldatia.util.enums;

public enum PushTypeEnum {
    ANDROID("推送Android平台"),
    IOS("推送IOS平台"),
    ANDROID_AND_IOS("推送Android和IOS(各自不同)"),
    ALL("推送全平台");
    /**
     * 枚举值
     */
    private String key;

    /*
     *私有构造
     */
    PushTypeEnum(String key) {
        this.key = key;
    }

    /*
     * 获得键值
     */
    public String getKey() {
        return key;
    }
}

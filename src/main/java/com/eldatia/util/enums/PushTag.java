/*
 * Names the push audience tags; getKey wraps the single key in a new one-element array on each
 * call, and getKeyString returns the bare key.
 */
package com.eldatia.util.enums;

public enum PushTag {
    TEST("test", "测试环境"),
    /**
     * 安卓新版本tag才推送,之前的版本不推送
     */
    NEW_VERSION("newVersion", "安卓新版本tag才推送,之前的版本不推送");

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
    private PushTag(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /*
     * 获得键值
     */
    public String[] getKey() {
        return new String[]{key};
    }
    public String getKeyString() {
        return this.key;
    }
}

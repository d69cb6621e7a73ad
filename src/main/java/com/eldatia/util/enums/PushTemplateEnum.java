/*
 * Pairs each push template key with its numeric template id, held as a string and returned by
 * getSmsId.
 */
package com.eldatia.util.enums;

/**
 * @Description: 推送模板的id
 */
public enum PushTemplateEnum {
    MERCHANT_WITHDRAWALS("jpushTemplateWithdrawals", "119212"),
    MERCHANT_EXPECTED_RETURN("jpushTemplateExpectedReturn", "119211");

    private String key;
    private String smsId;

    PushTemplateEnum(String key, String smsId) {
        this.key = key;
        this.smsId = smsId;
    }

    public String getKey() {
        return key;
    }

    public String getSmsId() {
        return smsId;
    }

}

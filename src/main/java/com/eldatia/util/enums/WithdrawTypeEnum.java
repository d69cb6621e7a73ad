/*
 * Defines the withdrawable balance entry types, income as code 1 and expenditure as code 2, with a
 * code-name listing and a code-to-name lookup.
 */
package com.eldatia.util.enums;

import com.eldatia.util.model.KeyValue;

import java.util.List;

import net.jhelp.mass.utils.CollectionKit;

public enum WithdrawTypeEnum {
    /*可提收入*/
    WITHDRAW_INCOME("1", "可提收入"),
    WITHDRAW_EXPENDITURE("2", "可提支出");
    private String key;
    private String name;

    private WithdrawTypeEnum(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public static List<KeyValue> all() {
        List<KeyValue> result = CollectionKit.newArrayList();
        KeyValue<String> v ;
        for (WithdrawTypeEnum e : WithdrawTypeEnum.values()) {
            v=new KeyValue<>();
            // The code becomes the key and the name the value, matching CardBagPayTypeEnum and the
            // reverse of BelongToEnum.
            v.setKey(e.getKey());
            v.setValue(e.getName());
            result.add(v);
        }
        return result;
    }

    public static String getName(String key) {
        for (WithdrawTypeEnum e : WithdrawTypeEnum.values()) {
            if (e.getKey().equals(key)) {
                return e.getName();
            }
        }
        // Unknown or null codes give an empty string rather than null.
        return "";
    }
}

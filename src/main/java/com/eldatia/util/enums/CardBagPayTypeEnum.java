/*
 * Defines the card bag entry directions, income as code 1 and expenditure as code 2, with a
 * listing of code-name pairs and a code-to-name lookup.
 */
package com.eldatia.util.enums;

import com.eldatia.util.model.KeyValue;

import java.util.List;

import net.jhelp.mass.utils.CollectionKit;

/**
 * 卡包
 */
public enum CardBagPayTypeEnum {
    /*卡包 1 卡包收入  2 卡包支出*/
    CARD_BAG_INCOME("1", "卡包收入"),
    CARD_BAG_EXPENDITURE("2", "卡包支出");
    private String key;
    private String name;

    private CardBagPayTypeEnum(String key, String name) {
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
        for (CardBagPayTypeEnum e : CardBagPayTypeEnum.values()) {
            v=new KeyValue<>();
            // Here the code is the key and the name the value; BelongToEnum.all() stores them the
            // other way round.
            v.setKey(e.getKey());
            v.setValue(e.getName());
            result.add(v);
        }
        return result;
    }

    public static String getName(String key) {
        for (CardBagPayTypeEnum e : CardBagPayTypeEnum.values()) {
            if (e.getKey().equals(key)) {
                return e.getName();
            }
        }
        // Unknown or null codes return an empty string, so the result is never null.
        return "";
    }
}

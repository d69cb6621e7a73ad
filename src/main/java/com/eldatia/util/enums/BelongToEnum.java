/*
 * Maps the belong_to codes 1, 2 and 3 to display names, with a key-value listing of every constant
 * and a code-to-name lookup.
 */
package com.eldatia.util.enums;

import com.eldatia.util.model.KeyValue;

import java.util.List;

import net.jhelp.mass.utils.CollectionKit;

public enum BelongToEnum {
    /*belong_to 1商城 2批发 3移动*/
    MALL_APP("1", "云雀生活"),
    WHOLESALE_APP("2", "云雀批发"),
    MOBILE_APP("3", "云雀移动");
    private String key;
    private String name;

    private BelongToEnum(String key, String name) {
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
        for (BelongToEnum e : BelongToEnum.values()) {
            v=new KeyValue<>();
            // The display name goes into the key and the code into the value, the reverse of
            // CardBagPayTypeEnum.all().
            v.setKey(e.getName());
            v.setValue(e.getKey());
            result.add(v);
        }
        return result;
    }

    public static String getName(String key) {
        for (BelongToEnum e : BelongToEnum.values()) {
            if (e.getKey().equals(key)) {
                return e.getName();
            }
        }
        // Unmatched or null keys yield an empty string, not null.
        return "";
    }
}

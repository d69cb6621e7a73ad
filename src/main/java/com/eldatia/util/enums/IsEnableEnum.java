/*
 * Encodes the enabled flag as a string code where 0 means normal and 1 means disabled, with
 * lookups from code to constant or to description and a listing of every constant.
 */
package com.eldatia.util.enums;

import com.eldatia.util.model.KeyValue;

import java.util.List;

import net.jhelp.mass.utils.CollectionKit;

/**
 * 启用禁用
 */
public enum  IsEnableEnum {
    /**
     * YES is code "0" and NO is code "1", the opposite of reading the code as a 0/1 boolean.
     */
    YES("0","正常"),
    NO("1","禁用");

    String  code;
    String  desc;
    public static IsEnableEnum  getIsEnableEnum(String code){
        for(IsEnableEnum bean : IsEnableEnum.values()){
            if(bean.getCode().equals(code)){
                return bean;
            }
        }
        // Both lookups return null for an unknown or null code, unlike the empty string that
        // BelongToEnum, CardBagPayTypeEnum and WithdrawTypeEnum return.
        return  null;
    }
    public static String  getDesc(String code){
        for(IsEnableEnum bean : IsEnableEnum.values()){
            if(bean.getCode().equals(code)){
                return bean.getDesc();
            }
        }
        return  null;
    }

    public static List<KeyValue> all(){
        List<KeyValue> result = CollectionKit.newArrayList();
        KeyValue<String> v ;
        for (IsEnableEnum e : IsEnableEnum.values()) {
            v=new KeyValue<>();
            // The description goes into the key and the code into the value.
            v.setKey(e.getDesc());
            v.setValue(e.getCode());
            result.add(v);
        }
        return result;
    }
    IsEnableEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

/*
 * Maps the run environment codes 1 to 4 to base URLs, keeping both the environment codes and the
 * URLs as constants of the same enum; getRunEvnURL resolves a code to its URL.
 */
package com.eldatia.util.enums;

import com.eldatia.util.model.KeyValue;

import java.util.List;
import java.util.Random;

import net.jhelp.mass.utils.CollectionKit;

/**
 * 运行环境
 */
public enum SystemEnvironmentEnum {
    DEV_ENV("1","开发环境"),
    TEST_ENV("2","测试环境"),
    SIMU_ENV("3","访真环境"),
    PRE_ENV("4","生产环境"),
    /**
     * The URL constants keep their address in code, so getIsEnableEnum, getDesc and all() treat
     * them like environments; all() therefore lists nine entries, five of them URLs.
     */
    DEV_EVN_URL("http://192.168.199.25/","开发环境URL"),
    TEST_ENV_URL("http://192.168.100.4/","测试环境URL"),
    SIMU_ENV_URL("http://192.168.1.64/","访真环境URL"),
    PRE_ENV_URL1("http://192.168.1.61/","生产环境URL1"),
    PRE_ENV_URL2("http://192.168.1.62/","生产环境URL2");

    String  code;
    String  desc;

    /**
     * Repeated calls with code 4 may return different URLs, since each call draws again; every
     * code outside 1 to 4, including null, returns null.
     */
    public static String  getRunEvnURL(String code){
        if(DEV_ENV.getCode().equals(code)){
            return DEV_EVN_URL.getCode();
        }else if(TEST_ENV.getCode().equals(code)){
            return TEST_ENV_URL.getCode();
        }else if(SIMU_ENV.getCode().equals(code)){
            return SIMU_ENV_URL.getCode();
        }else if(PRE_ENV.getCode().equals(code)){
            // 生产环境在两台机器间随机选择
            int i = new Random().nextInt(2);
            // nextInt(2) gives 0 or 1 with equal odds, so each production URL gets about half the
            // calls.
            if(i == 0){
                return  PRE_ENV_URL1.getCode();
            }else{
                return  PRE_ENV_URL2.getCode();
            }
        }
        return  null;
    }
    public static SystemEnvironmentEnum getIsEnableEnum(String code){
        for(SystemEnvironmentEnum bean : SystemEnvironmentEnum.values()){
            if(bean.getCode().equals(code)){
                return bean;
            }
        }
        return  null;
    }
    public static String  getDesc(String code){
        for(SystemEnvironmentEnum bean : SystemEnvironmentEnum.values()){
            if(bean.getCode().equals(code)){
                return bean.getDesc();
            }
        }
        return  null;
    }

    public static List<KeyValue> all(){
        List<KeyValue> result = CollectionKit.newArrayList();
        KeyValue<String> v ;
        for (SystemEnvironmentEnum e : SystemEnvironmentEnum.values()) {
            v=new KeyValue<>();
            // The description goes into the key and the code into the value.
            v.setKey(e.getDesc());
            v.setValue(e.getCode());
            result.add(v);
        }
        return result;
    }
    SystemEnvironmentEnum(String code, String desc) {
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

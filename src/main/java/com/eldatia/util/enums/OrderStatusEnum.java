/*
 * Lists the deprecated mall order states as codes 0 through 7 with descriptions;
 * getOrderStatusEnum maps a code back to its constant, giving null when none matches.
 */
package com.eldatia.util.enums;

/**
 * 商城的订单流程
 */
@Deprecated
public enum OrderStatusEnum {
	
    WAIT_PAY("0","待支付"),
	WAIT_DELIVERY("1","待发货"),
	WAIT_RECEIVE("2","待收货"),
	FINISHED("3","已完成"),
	CANCELED("4","已取消"),
	RETURNED("5","退换货"),
	WAIT_REFUND("6","待退款"),
	/**
	 * The REFUNDED description ends with a space, so an exact match on that text must include it.
	 */
	REFUNDED("7","已退款 ");

	
	 String  code;
	 String  desc;
	 public static OrderStatusEnum  getOrderStatusEnum(String code){
		 for(OrderStatusEnum bean : OrderStatusEnum.values()){
			if(bean.getCode().equals(code)){
             return bean;
          }
		}
		 return  null;
	 }
	  
	  
	  OrderStatusEnum(String code, String desc) {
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

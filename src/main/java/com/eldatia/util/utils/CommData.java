/*
 * Holds the shared string constants for the other classes: URL path segments for request mappings,
 * status and flag codes stored as strings, and name keys for each kind of uploaded or stored
 * image. There are no methods, and every member is a public static final String set from a
 * literal. Java copies such compile-time constants into the classes that use them, so after a
 * value changes, those classes must be recompiled. The yes/no groups do not share one convention:
 * some use "0" for yes and others use "1". Compare each value only against the constant of its own
 * group.
 */
package com.eldatia.util.utils;

public class CommData {
	
	/**
	 * The version prefix has a leading slash, but the module segments below do not. Nested
	 * segments such as app/passed and app/seller repeat their parent segment "app".
	 */
	public static final String REQUEST_MAPPING_V1 = "/v1";
	public static final String REQUEST_MAPPING_URL_APP = "app";					// APP接口模块
	public static final String REQUEST_MAPPING_URL_APP_PASSED = "app/passed";   // APP接口模块验证登录对外的接口
	public static final String REQUEST_MAPPING_URL_APP_SELLER = "app/seller";   // APP接口模块商家专属APP模块
	public static final String REQUEST_MAPPING_URL_MANAGER = "server";			// 移动端接口模块
	public static final String REQUEST_MAPPING_URL_H5 = "h5"; 					// H5接口模块
    public static final String REQUEST_MAPPING_URL_H5_WAP = "h5Wap";            // H5 WAP接口模块
	public static final String REQUEST_MAPPING_URL_H5_GOLBAL = "h5Global"; 		// H5接口全局模块
	public static final String REQUEST_MAPPING_URL_H5_UPLOAD = "h5Upload"; 		// H5接口图片上传模块
	public static final String REQUEST_MAPPING_URL_UPLOAD = "upload"; 		// 图片上传
	public static final String REQUEST_MAPPING_URL_WEBSERVICE_SELLER = "serverWebservice/seller"; // Webservice接口(供其他模块调用)
	public static final String REQUEST_MAPPING_URL_LOGISTICSSYN = "logisticssyn"; 		// 物流同步接口模块
	
	/**
	 * In this pair "0" means the category is hot and "1" means it is not. This is the reverse of a
	 * plain boolean order.
	 */
	public static final String SM_COMMODITY_CATEGORY_ISHOT_YES = "0";   		// 是否热门商品类别(是) 热门分类
	public static final String SM_COMMODITY_CATEGORY_ISHOT_NO = "1";   			// 是否热门商品类别(否)

	/**
	 * The is_enable flag uses "0" for enabled and "1" for disabled. The wholesale-display pair
	 * below keeps the same order.
	 */
	public static final String IS_ENABLE_YES = "0";   		// sys_seller_type is_enable : 启用
	public static final String IS_ENABLE_NO = "1";   		// sys_seller_type is_enable: 禁用
	public static final String SHOW_WHOLESALE_YES = "0";   		// 展示在批发市场 是
	public static final String SHOW_WHOLESALE_NO = "1";   		// 展示在批发市场 否

	/**
	 * The polarity is reversed from IS_ENABLE_YES/NO: here "1" means enabled and "0" means
	 * disabled. Although both groups express enablement, the two groups cannot be used
	 * interchangeably.
	 */
	public static final String IS_ENABLE_DISPLAY_YES = "1";   	// sm_module is_enable_display : 启用
	public static final String IS_ENABLE_DISPLAY_NO = "0";   		// sm_module is_enable_display: 禁用

	/**
	 * This group keeps the "0" = yes and "1" = no convention of the is_enable group.
	 */
	public static final String IS_HOT_YES = "0";   			// sys_standard_category is_hot : 是分类
	public static final String IS_HOT_NO = "1";   			// sys_standard_category is_hot: 不是分类
	
	/**
	 * Audit codes run from "1" to "3", with "4" added for re-audit. The passed value "2" is the
	 * same string as SELLER_SIGN_STATUS_SIGNED.
	 */
	public static final String VERIFIED_STATUS_REVIEW = "1"; 	//1： 审核中 2： 审核通过 3： 审核拒绝
	public static final String VERIFIED_STATUS_PASSED = "2"; 	//1： 审核中 2： 审核通过 3： 审核拒绝
	public static final String VERIFIED_STATUS_FAIL = "3"; 		//1： 审核中 2： 审核通过 3： 审核拒绝
	public static final String VERIFIED_STATUS_REVERIFY = "4"; 	//4： 重新审核中
	
	// 图片路径 - 司机管理模块
	public static final String DRIVER_ID_CARD_IMAGE_FOR= "DriverIdCardImageFor";
	/**
	 * These are image name keys for driver documents. The two ID-card keys differ only in their
	 * suffix, so a typo in either suffix puts both sides under the same key.
	 */
	public static final String DRIVER_ID_CARD_IMAGE_BAK= "DriverIdCardImageBak";
	public static final String DRIVER_CARD_IMAGE= "DriverCardImage";
	public static final String CAR_DRIVING_IMAGE= "CarDrivingImage";
	public static final String CAR_HEADER_IMAGE= "CarHeaderImage";
	public static final String CAR_PEOPLE_IMAGE= "CarPeopleImage";

	// 用户照片
	public static final String  IDENTITY_FRONT_PHOTO_EN_NAME = "FrontIdentityCard"; 	// 身份证正面照英文名称
	public static final String  IDENTITY_REVERSE_PHOTO_EN_NAME = "ReverseIdentityCard"; // 身份证反面照英文名称
	
	// 订单状态
	public static final String LG_ORDER_STATUS_WAITING = "1";   	// 待抢单
	/**
	 * Order statuses are ordered string codes from "1" to "6", where "6" is cancelled. Each code
	 * is compared as a string, not as a number.
	 */
	public static final String LG_ORDER_STATUS_ROB = "2";   		// 已抢单
	public static final String LG_ORDER_STATUS_HAND = "3";   		// 已交接
	public static final String LG_ORDER_STATUS_RECEIVE = "4";   	// 已验收
	public static final String LG_ORDER_STATUS_FINISH = "5";   		// 已完成
	public static final String LG_ORDER_STATUS_CANCEL = "6";   		// 已取消
	
	// 抢单状态
	public static final String LG_ROB_STATUS_WAITING = "1";   	// 待接单
	/**
	 * The grab-order status codes reuse the strings "1" to "4" but mean different states from the
	 * order statuses above. A value must be checked against the constant of its own group.
	 */
	public static final String LG_ROB_STATUS_SUCCESS = "2";   	// 抢单成功
	public static final String LG_ROB_STATUS_FAILURE = "3";   	// 抢单失败
	public static final String LG_ROB_STATUS_CANCEL = "4";   	// 已取消
	
	// 商品照片
	public static final String  COMMODITY_CATEGORY_THIRD_PHOTO_EN_NAME = "CommodityCategoryThird"; 	// 商品分类缩略图英文名称
	/**
	 * These keys name the image variants of a third-level commodity category: thumbnail, large, HP
	 * and GG. Each variant is a separate key.
	 */
	public static final String  COMMODITY_CATEGORY_THIRD_PHOTO_LARGE = "CommodityCategoryThirdLarge"; 	// 商品分类大图英文名称
	public static final String  COMMODITY_CATEGORY_THIRD_HP_PHOTO_EN_NAME = "CommodityCategoryThirdHP";// HP图
	public static final String  COMMODITY_CATEGORY_THIRD_GG_PHOTO_EN_NAME = "CommodityCategoryThirdGG";// GG图
	public static final String  COMMODITY_THUMBNAIL_PHOTO_EN_NAME = "CommodityThumbnail"; 	// 商品缩略图英文名称
	public static final String  COMMODITY_BIG_IMG = "CommodityBigImg"; // 商品大图英文路径
	public static final String  COMMODITY_DETAILS_IMG = "CommodityDetailsImg"; // 商品详情英文路径

	// 店铺照片
	public static final String  SHOP_THUMBNAIL_PHOTO_EN_NAME = "ShopThumbnail"; 	// 店铺缩略图英文名称
	// 卖家品牌图片
	public static final String  BRAND_IMAGE = "BrandImage"; 	// 品牌图片
	// 用户头像图片
	public final static String USER_LOGO_PHOTO_EN_NAME = "UserLogo";
	// 反馈和投诉图片
	public final static String FEEDBACK_PHOTO_EN_NAME = "FeedbackImage";
	//广告图片
	public final static String ADVERTISEMENT_PHOTO_EN_NAME = "AdvertisementImage";
	// 默认用户头像图片
	public final static String DEFAULT_USER_LOGO_PHOTO_PATH = "";
	// 商家类型模块logo
	public final static String MODULE_LOGO_IMAGE = "ModuleLogoImage";
	// 申请入驻模块icon
	public final static String MODULE_LOGO_APPLY_IMAGE = "ApplyModuleIcon";
	// 商家类型入驻身份证
	public static final String  APPLY_SELLER_IDCARD_EN_NAME = "ShopIdCard";
	// 商家类型入驻营业执照
	public static final String  APPLY_SELLER_BUSINESS_LICENSE_EN_NAME = "ShopBusinessLicense";
	// 商家类型入驻卫生许可
	public static final String  APPLY_SELLER_HYGIENE_LICENSE_EN_NAME = "ShopHygieneLicense";
	// 商家类型入驻房租租赁文件
	public static final String  APPLY_SELLER_HOUSE_LEASE_EN_NAME = "ShopHouseLease";
	// 商家类型入驻入驻店铺内外景
	public static final String  APPLY_SELLER_SHOP_INSIDE_OUT_EN_NAME = "ShopInsideOut";
	// 商家类型入驻品牌授权书图片
	public static final String  APPLY_SELLER_Trademark_OUT_EN_NAME = "ShopTrademark";
	
	// 配件商家类型入驻身份证
	public static final String  APPLY_PJ_CORPORATE_IDCARD_EN_NAME = "PjCorporateIdCard";
	// 配件商家类型入驻营业执照图片
	public static final String  APPLY_PJ_BUSINESS_LICENSE_EN_NAME = "PjBusinessLicense";
	// 配件商家类型入驻运输许可证
	public static final String  APPLY_PJ_TRANSPORT_PERMIT_EN_NAME = "PjTransportPermitPath";
	// 配件商家类型入驻银行卡
	public static final String  APPLY_PJ_BANKCARD_EN_NAME = "PjBankCardPath";
	// 配件商家类型入驻店铺门头
	public static final String  APPLY_PJ_DOOR_EN_NAME = "PjDoor";
	// 配件商家类型入驻店铺前台
	public static final String  APPLY_PJ_RECEPTION_EN_NAME = "PjReception";
	// 配件商家类型入驻维修车间
	public static final String  APPLY_PJ_WORKSHOP_EN_NAME = "PjWorkshopPath";
	// 配件商家类型商标授权书
	public static final String  APPLY_PJ_TRADEMARK_EN_NAME = "PjTrademark";
	// 配件商家类型租赁房铺
	public static final String  APPLY_PJ_LEASE_HOUSES_EN_NAME = "PjLeaseHousesPath";
	// 配件入驻 基本信息 银行开户许可证
	public static final String  BANK_ACCOUNT_LICENSE = "BankAccountLicense";
	// 配件入驻 基本信息 营业执照正本照片
	public static final String  BUSINESS_LICENSE = "BusinessLicense";
	// 配件入驻 基本信息 开户许可证（照片）
	public static final String  XUKE_IMAGE = "XukeImage";
	
	
	// 司机类型  (0个人 1个体 2公司)
	public static final String DRIVER_TYPE_GEREN = "0";
	/**
	 * Driver types are the codes "0", "1" and "2", as listed in the comment above
	 * DRIVER_TYPE_GEREN.
	 */
	public static final String DRIVER_TYPE_GERENGK = "1";
	public static final String DRIVER_TYPE_GONGSIGK = "2";
	
	// 店铺图片
	public static final String FRONT_SHOP_IMAGE = "FrontShopImage"; // 前台
	public static final String DOOR_HEADER_IMAGE = "DoorHeaderImage"; // 门头
	public static final String WORK_SHOP_IMAGE = "WorkShopImage"; // 维修车间
	
	// 卖家图片
	public static final String SELLER_BUSINESS_LICENSE = "PjBusinessLicense"; // 公司营业执照
	/**
	 * These SELLER_* keys hold the same strings as APPLY_PJ_BUSINESS_LICENSE_EN_NAME,
	 * APPLY_PJ_DOOR_EN_NAME, APPLY_PJ_WORKSHOP_EN_NAME and APPLY_PJ_TRADEMARK_EN_NAME. Both names
	 * therefore refer to the same image kind, and changing only one side would split them.
	 */
	public static final String SELLER_DOOR = "PjDoor"; // 门头
	public static final String SELLER_WORKSHOP = "PjWorkshopPath"; // 维修车间
	public static final String SELLER_TRADEMARK = "PjTrademark"; // 商标
	/**
	 * Unlike the four keys above, this value has no Pj counterpart. It also differs from
	 * APPLY_SELLER_HYGIENE_LICENSE_EN_NAME, which is "ShopHygieneLicense".
	 */
	public static final String SELLER_HYGIENE_LICENSE = "HygieneLicenseImage";//卫生许可证
	
	// 接口参数
	public static final String REQUEST_HEADER_SESSIONID = "sessionId";  // 请求头中的会话ID

	// APP 客户端类型
	public static final String USER_MODULE_CLIENT_TYPE = "1";  // APP用户模块客户端
	/**
	 * Client types distinguish the user app ("1") from the wholesale app ("2").
	 */
	public static final String WHOLESALE_MODULE_CLIENT_TYPE = "2";  // APP批发市场模块客户端

	// 商品分类等级
	public static final String CATEGORY_LEVEL_1 = "1";  // 商品分类等级 1级分类
	/**
	 * Only levels "1" and "2" are defined here.
	 */
	public static final String CATEGORY_LEVEL_2 = "2";   // 商品分类等级 2级分类

	// 商家入驻信息
	public static final String SELLER_SIGN_STATUS_SIGNED = "2";   // 审核通过

	public static final String QIPEI_MODULE_ID = "6d2b4e71ba074b1abb0e2e91641a3874";   // 汽配模块ID

	/**
	 * Unlike the other codes, these two values are Chinese text labels rather than numeric
	 * strings.
	 */
	public static final String VERIFY_RECORD_TARGETID_WEIXIUZHAN = "维修厂审核";
	public static final String VERIFY_RECORD_TARGETID_SHANGJIA = "商家审核";

	/**
	 * Terminal codes are zero-padded to three digits, so "001" and "1" are different values.
	 */
	public static final String TERMINAL_CODE_MALL = "001";   // 商城
	public static final String TERMINAL_CODE_MERCHANT = "002";   // 商家

	// 商家服务费分类标识 1 服务费 2商家产品流水
	public static final String SHOP_SERVICE_TYPE = "1";
	/**
	 * The payment flag follows the "0" = yes and "1" = no order.
	 */
	public static final String IS_PAY_YES = "0";
	public static final String IS_PAY_NO = "1";
}

/*
 * Enumerates the image categories, from commodity, shop, brand and user pictures to advertisement,
 * activity, module and wholesale certification images, each carrying a string code.
 */
package com.eldatia.util.enums;

public enum PhotoTypeEnum {
    /**
     * Codes do not follow the constant names, for example COMMODITY_CATEGORY_THIRD_PHOTO_EN_NAME
     * holds "CommodityCategoryThird", so match a category by its code string rather than by
     * name().
     */
    COMMODITY_CATEGORY_THIRD_PHOTO_EN_NAME("CommodityCategoryThird"),
    COMMODITY_CATEGORY_THIRD_PHOTO_LARGE("CommodityCategoryThirdLarge"),
    COMMODITY_CATEGORY_THIRD_HP_PHOTO_EN_NAME("CommodityCategoryThirdHP"),
    COMMODITY_CATEGORY_THIRD_GG_PHOTO_EN_NAME("CommodityCategoryThirdGG"),
    COMMODITY_BIG_IMG("CommodityBigImg"),
    COMMODITY_THUMBNAIL_PHOTO_EN_NAME("CommodityThumbnail"),
    COMMODITY_DETAILS_IMG("CommodityDetailsImg"),
    SHOP_THUMBNAIL_PHOTO_EN_NAME("ShopThumbnail"),
    BRAND_IMAGE("BrandImage"),
    USER_LOGO_PHOTO_EN_NAME("UserLogo"),
    FEEDBACK_PHOTO_EN_NAME("FeedbackImage"),
    ADVERTISEMENT_PHOTO_EN_NAME("AdvertisementImage"),
    MODULE_LOGO_IMAGE("ModuleLogoImage"),
    MODULE_AD_IMAGE("ModuleAdImage"),
    NOTICE_LOGO_IMAGE("NoticeLogoImage"),
    /**
     * This code starts lower case while most start upper case; a case-sensitive comparison such as
     * equals needs that exact spelling.
     */
    APP_INDEX_SETTING_IMAGE("appIndexSettingImage"),
    BRAND_LOGO_IMAGE("BrandLogoImage"),
    BRAND_PHOTO_IMAGE("BrandPhotoImage"),
    /*管理后台上传的广告推广图片*/
    APP_ACTIVITY_AD_IMAGE("AppActivityAdImage"),
    /*批发端广告推广图片*/
    WHOLESALE_ACTIVITY_AD_IMAGE("WholeSaleActivityAdImage"),
    /*移动端广告推广图片*/
    MOBILE_ACTIVITY_AD_IMAGE("MobileActivityAdImage"),
    /*活动专区Icon*/
    ACTIVITY_TYPE_ICON("ActivityTypeIcon"),
    /*主题板块logo*/
    ACTIVITY_SUBJECT_LOGO("ActivitySubjectLogo"),
    /*批发认证组*/
    /*营业执照*/
    CERTIFICATION_BUSINESS_LICENSE("WholesaleBusinessLicense"),
    /*生产许可证*/
    CERTIFICATION_PRODUCTION_LICENSE("WholesaleProductionLicense"),
    /*特种经营许可证*/
    CERTIFICATION_SPECIAL_PERMIT_APPROVAL("WholesaleSpecialPermitApproval"),
    /*代理授权书*/
    CERTIFICATION_PROXY_AUTHORIZATION("WholesaleProxyAuthorization"),
    /*商标注册书*/
    CERTIFICATION_TRADEMARK_REGISTRATION("WholesaleTrademarkRegistration"),
    /**
     * The code reads "activitySubjectBackgroundImg", spelled differently from the constant name,
     * so search by the code when tracing stored values.
     */
    ACTIVITY_SUBJECT_BACKGROUP_IMG("activitySubjectBackgroundImg"),
    /*移动端模块Icon*/
    APP_MODULE_ICON("AppModuleIcon"),
    /*移动端分类Icon*/
    APP_CATEGORY_ICON("AppCategoryIcon"),
    /*移动端活动商品logo*/
    MOBILE_ACTIVITY_PRODUCT_LOGO("mobileActivityProductLogo"),
    /*预售活动商品logo*/
    ACTIVITY_PRESALE_PRODUCT_LOGO("activityPresaleProductLogo");
    /**
     * The code can be changed through setCode, and a change applies to the constant everywhere in
     * the JVM.
     */
    String code;

    PhotoTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}

/*
 * Builds every server address the app calls as a string from the shared base URL_STRING. Most
 * methods go through api(), which inserts /api/ between the base and a two-part path such as
 * User/Login; the two third-party user-info methods append their paths to the base directly.
 * Nothing here sends a request or checks a reply. Method names and paths often differ, and a get
 * or post prefix says nothing about the HTTP method used.
 */
package com.example.nyapp.constants;

/**
 * Addresses of the shop's server. The base comes from the setting {@code nyapp.server}
 * (a Java system property), which points at this machine by default.
 */
public class UrlContact {
    /**
     * Read once when the class initializes; changing the system property later has no effect, but
     * assigning this public field does, since every getter reads it at call time.
     */
    public static String URL_STRING = System.getProperty("nyapp.server", "http://localhost:18080");
    /**
     * Computed once from the base at class initialization, so it keeps that value even if
     * URL_STRING is reassigned later.
     */
    public static String WEB_URL_STRING = URL_STRING + "/web";

    /**
     * Joins base, /api/ and path with no slash handling: for base B and path User/Login the result
     * is B/api/User/Login, while a base ending in a slash would give a double slash.
     */
    private static String api(String path) {
        return URL_STRING + "/api/" + path;
    }

    /* 用户 */
    public static String getLoginUrl() { return api("User/Login"); }

    public static String getOAuthLoginUrl() { return api("User/OAuthLogin"); }

    public static String getGetUserInfoUrl() { return api("User/GetUserInfo"); }

    public static String getSaveUserInfoUrl() { return api("User/SaveUserInfo"); }

    public static String getUploadAvatarUrl() { return api("User/UploadAvatar"); }

    public static String getMyCouponUrl() { return api("User/MyCoupon"); }

    public static String getScoreUrl() { return api("User/Score"); }

    public static String getPhoneCodeUrl() { return api("User/SendPhoneCode"); }

    public static String getUnBindMobileUrl() { return api("User/UnBindMobile"); }

    public static String getBindMobileUrl() { return api("User/BindMobile"); }

    public static String getRegisterUrl() { return api("User/Register"); }

    public static String getFindPasswordUrl() { return api("User/FindPassword"); }

    /* 第三方平台的用户信息（微信、QQ） */
    public static String getWeixinInfoUrl() { return URL_STRING + "/sns/userinfo"; }

    /**
     * Like the WeChat address above, this skips api() and appends its path straight to the base,
     * so no /api/ segment appears.
     */
    public static String getQQInfoUrl() { return URL_STRING + "/user/get_user_info"; }

    public static String getSendFinanceUrl() { return api("Finance/SendCode"); }

    public static String getDoFinanceUrl() { return api("Finance/DoFinance"); }

    /**
     * Maps to Finance/TakeList; Java names and server paths often differ, so search by path when
     * tracing an endpoint.
     */
    public static String getWithdrawListUrl() { return api("Finance/TakeList"); }

    /* 配置、分类、地区 */
    public static String getConfigureUrl() { return api("Configure/Get"); }

    public static String getClassificationUrl() { return api("Product/Category"); }

    public static String getAdUrl() { return api("Home/Ad"); }

    public static String getGpsUrl() { return api("Address/Locate"); }

    public static String getAddressUrl() { return api("Address/Region"); }

    /* 商品 */
    public static String getProductListUrl() { return api("Product/List"); }

    public static String getProductSuggestUrl() { return api("Product/Suggest"); }

    public static String getProductDetailUrl() { return api("Product/Detail"); }

    /**
     * Flash-sale details use a separate path from getProductDetailUrl.
     */
    public static String getSecKillProductDetailUrl() { return api("Product/SecKillDetail"); }

    public static String getProductStockUrl() { return api("Product/Stock"); }

    public static String getProductCouponInfoUrl() { return api("Product/CouponInfo"); }

    public static String getProductRushShopUrl() { return api("Product/RushShop"); }

    public static String getShareUrl() { return api("Product/Share"); }

    public static String getFloatIsShowUrl() { return api("Float/IsShow"); }

    public static String getCloseFloatUrl() { return api("Float/Close"); }

    public static String getDiscountPackageUrl() { return api("Product/DiscountPackage"); }

    /* 购物车、订单、支付 */
    public static String getCartUrl() { return api("Cart/ListCarts"); }

    public static String getOrderUrl() { return api("Order/List"); }

    /**
     * Unlike list and detail, order actions share this single path.
     */
    public static String getOrderActionUrl() { return api("Order/Action"); }

    public static String getOrderDetailUrl() { return api("Order/Detail"); }

    public static String getPayIndexUrl() { return api("Pay/Index"); }

    public static String getPayOrderListUrl() { return api("Pay/OrderList"); }

    public static String getPayBalanceUrl() { return api("Pay/Balance"); }

    /**
     * A Pay path, despite the User in the method name.
     */
    public static String getUserMoneyFlagUrl() { return api("Pay/UserMoneyFlag"); }

    public static String getPayStateUrl() { return api("Pay/PayState"); }

    /* 提交订单：库存、收货地址、优惠券 */
    public static String getOrderCheckStockUrl() { return api("Order/CheckStock"); }

    public static String getOrderCheckOutUrl() { return api("Order/CheckOut"); }

    public static String getSubmitOrderUrl() { return api("Order/Submit"); }

    public static String getOrderCouponUrl() { return api("Order/Coupons"); }

    public static String getCheckCouponUrl() { return api("Order/CheckCoupon"); }

    public static String getAddressListUrl() { return api("Address/List"); }

    public static String getSetDefaultAddressUrl() { return api("Address/SetDefault"); }

    public static String getDeleteAddressUrl() { return api("Address/Delete"); }

    public static String getAddAddressUrl() { return api("Address/Add"); }

    /* 发票 */
    public static String getMyInvoiceListUrl() { return api("Invoice/List"); }

    public static String getAddInvoiceUrl() { return api("Invoice/Add"); }

    /* 抽奖 */
    public static String getLuckyDrawUrl() { return api("Lottery/Info"); }

    /**
     * The post prefix only names the method; like every method here it returns a string and sends
     * nothing.
     */
    public static String postLuckyDrawUrl() { return api("Lottery/Draw"); }

    public static String getLuckyRecordUrl() { return api("Lottery/LuckyRecord"); }

    public static String postLuckyUserRecordUrl() { return api("Lottery/UserRecord"); }

    /* 活动 */
    public static String getCGJDataUrl() { return api("CGJ/Data"); }

    public static String getCountdownDataUrl() { return api("CGJ/Countdown"); }

    /**
     * Several methods from here on drop the Url suffix but build addresses the same way.
     */
    public static String getSeckillInfoList() { return api("Seckill/InfoList"); }

    public static String getSeckillInfoProNum() { return api("Seckill/ProNum"); }

    /**
     * Maps to Activity/Products, a path that shares no word with the method name.
     */
    public static String getSSTData() { return api("Activity/Products"); }

    public static String getSloganDataURL() { return api("Activity/Slogan"); }

    public static String getTrialInfo() { return api("Trial/Info"); }

    public static String getTrialApply() { return api("Trial/Apply"); }

    public static String getMyApplication() { return api("Trial/MyApplication"); }

    public static String getWinnersList() { return api("Trial/Winners"); }

    public static String getCrowdfundingInfo() { return api("Crowdfunding/Info"); }

    public static String getIsCrowdActUrl() { return api("Crowdfunding/IsCrowdAct"); }

    public static String getComboPackageAllList() { return api("Combo/AllList"); }

    /* 主界面：首页、购物车、我的 */
    public static String getHomePageUrl() { return api("Home/Index"); }

    public static String getHomeWorkstationUrl() { return api("Home/Workstation"); }

    public static String getCommendUrl() { return api("Home/Commend"); }

    /**
     * Cart update and delete sit with the main-screen paths, apart from getCartUrl in the order
     * section.
     */
    public static String getUpdateCartUrl() { return api("Cart/Update"); }

    public static String getDeleteCartUrl() { return api("Cart/Delete"); }

    public static String getMyNYUrl() { return api("User/MyNY"); }

    /**
     * Sign-in lives under User, next to the personal-page data path.
     */
    public static String getSignInUrl() { return api("User/SignIn"); }
}

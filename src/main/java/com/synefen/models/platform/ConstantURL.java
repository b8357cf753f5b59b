/*
 * Holds remote URLs built by putting the BLB value from GlobalConfig in front of each path. The
 * static constants are computed once, when the class is initialized, so later changes to that
 * setting are not picked up by them.
 */
package com.synefen.models.platform;

import com.synefen.common.constants.GlobalConfig;

/**
 * @Description: 常量类
 */
public class ConstantURL {
        /**
         * The shared instance, created on the first getInstance call.
         */
        private static ConstantURL constantURL;
        private ConstantURL(){}

       /**
        * Creates the single instance lazily. The method is synchronized so that concurrent first
        * calls create only one.
        */
       public static synchronized ConstantURL getInstance(){
                if(constantURL == null){
                   constantURL = new ConstantURL();
                }
                return constantURL;
         }



        //产品分享装配地址
    public static final String PRODUCTSHAREURL =GlobalConfig.getConfig("BLB")+"insurance/product/productInfo/";


    public static String getShareUrl() {
        return PRODUCTSHAREURL;
    }

    /**
         * 产品上架地
         */
        public static final String PRODUCTADD =GlobalConfig.getConfig("BLB")+"api/mypro/win/dml";

    /**
     * Unlike getShareUrl, this is an instance method, so callers reach it through getInstance.
     */
    public  String getProductAdd() {
        return PRODUCTADD;
    }

    /**
     * @code ORDERFORMLISTINS
     * @fun 订单列表
      */
    public final static String ORDERFORMLISTINS   = GlobalConfig.getConfig("BLB")+"api/myPolicy/findOrderList/";

	/**
	 * @cdoe APPLYLIST
	 * @fun 申请列表
	 */
	public final static String APPLYLIST   = GlobalConfig.getConfig("BLB")+"api/myApply/findApplyList/";

	/**
	 * @cdoe FINDPAYLIST
	 * @fun 理赔申请查询
	 */
	public final static String FINDPAYLIST   = GlobalConfig.getConfig("BLB")+"api/myApply/findPayList/";

	/**
	 * @cdoe FINDSETTLEMENTPAYLIST
	 * @fun 满足条件结算保单
	 */
	public final static String FINDSETTLEMENTPAYLIST   = GlobalConfig.getConfig("BLB")+"api/myApply/findSettlementPayList/";

	/**
	 * @cdoe FINDREPORTLIST
	 * @fun 申报列表件
	 */
	public final static String FINDREPORTLIST   = GlobalConfig.getConfig("BLB")+"api/myClaim/findReportList/";

}

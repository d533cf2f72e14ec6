/*
 * Declares the contract between product screens and the presenter. It defines three view
 * interfaces, for product detail, product list and search, each extending BaseView, and one
 * Presenter interface. Most presenter methods are named get, check or load and match a view
 * setter, for example getProStock and setProStock.
 */
package com.example.nyapp.activity.product;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.IsCrowdActBean;
import com.example.nyapp.classes.ProStockBean;
import com.example.nyapp.classes.ProductCouponBean;
import com.example.nyapp.classes.ProductDetailBean;
import com.example.nyapp.classes.ProductListBean;
import com.example.nyapp.classes.Share;
import com.example.nyapp.classes.ShoppingCartBean;

import java.util.List;

/**
 * @desc 商品相关视图与Presenter接口
 */
public interface ProductContract {
    //商品详情加载视图接口
    interface ProDetailView extends BaseView {
        /**
         * Receives the detail data together with a separate title string.
         */
        void setProductDetailData(ProductDetailBean.DataBean data, String title);

        //设置拼团数据
        void setIsCrowdFunding(IsCrowdActBean bean);

        //设置秒杀数据
        void setIsSecKill(BaseBean bean);

        //设置秒杀规则内容
        void setSecKillRules(String secKillRules);

        void setServersTime(String time);

        void setProStock(ProStockBean.DataBean data);

        void setListCarts(ShoppingCartBean.DataBean data);

        /**
         * Takes a flag, so one method both shows and hides the dialog.
         */
        void showProgressDialog(boolean show);

        void showFloatMsg(String url);

        void setPromotionData(List<ProductCouponBean.DataBean> data);

        /**
         * Receives a list of address entries; the presenter side requests them with getProAddress
         * and a parent id.
         */
        void setProAddress(List<AddressBean.DataBean> data);

        void setShareData(Share.DataBean data);
    }

    /**
     * View for the product list screen, which receives one ProductListBean data object.
     */
    interface ProListView extends BaseView {
        void setProListData(ProductListBean.DataBean data);
    }

    /**
     * View for the search screen: suggested keywords come as a list and the current keyword as a
     * single string.
     */
    interface SearchView extends BaseView {
        void setSuggestedKeywordData(List<String> keyWordList);

        void setKeywordData(String keyword);
    }


    /**
     * 商品Presenter——业务逻辑层
     */
    interface Presenter {
        //获取商品详情页数据
        void getProductDetailData(boolean isSecKill);

        //获取拼团数据
        void checkIsCrowdFunding();

        //获取秒杀数据
        void checkIsSecKill();

        //获取秒杀规则内容
        void getSecKillRules();

        void getServersTime();

        void getProStock();

        void getListCarts();

        void checkFloatIsShow();

        void getPromotionData();

        /**
         * parentId picks the level of address entries to fetch.
         */
        void getProAddress(int parentId);

        void closeFloat();

        void loadShareData();

        /**
         * The last three methods serve ProListView and SearchView rather than the detail view.
         */
        void getProListData();

        void getSuggestedKeywordData(String keyword);

        void initKeywordData();
    }
}

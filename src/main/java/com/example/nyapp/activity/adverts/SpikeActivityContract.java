/*
 * Defines the contract between the seckill screen and its presenter. The Presenter starts four
 * independent requests, and each result comes back through the matching SpikeView setter. The view
 * also supplies request parameters through getParams, keyed by a tag string the presenter picks
 * for each request.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.base.BasePresenter;
import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.ShoppingCartBean;

import java.util.Map;

public interface SpikeActivityContract extends BaseView {

    interface Presenter extends BasePresenter{
        /**
        * describe:获取限时秒杀商品的具体数据
        **/
        void getSpikeItemData();

        /**
        * describe:获取限时秒杀商品的数量
        */
        void getSpikeProNum();

        /**
         * describe:获取购物车json数据
         */
        void getListCarts();

        /**
         * describe:检查是否是秒杀商品
         */
        void checkIsSecKill();
    }

    interface SpikeView extends BaseView{
        /**
        * describe:Get spike data
        **/
        void setSpikeItemData(SpikeActivityBean spikeActivityBean);

        /**
        * describe:限时秒杀商品的数量
        */
        void setSpikeProNumData(SpikeProNumBean spikeProNumBean);

        /**
       * describe:Get shopping cart data
       **/
        void setListCarts(ShoppingCartBean.DataBean dataBean);

        /**
         * describe: 这个商品是否是秒杀商品
         */
        void setIsSecKill(BaseBean baseBean);
        /**
         * The presenter calls this with the tags "Data", "product", "Cart" and "IsSecKill", and
         * the view must return parameters for each.
         */
        @Override
        Map<String, String> getParams(String tag);
    }
}

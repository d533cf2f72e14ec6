/*
 * Pairs the presenter's two fetch calls with the view callbacks that receive their parsed results,
 * and with the getParams hook that supplies each request's fields by tag.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.base.BasePresenter;
import com.example.nyapp.base.BaseView;

import java.util.Map;

/**
 * Description 活动商品契约类
 */
public interface ActiveProductContract {

    interface Presenter extends BasePresenter{

        void getCGJData();

        void getSloganData();
    }

    interface AdvertsView extends BaseView {

        //获得TAG传递参数
        @Override
        Map<String, String> getParams(String tag);

        //置入广告位数据
        void setCGJData(ActiveProductBean data);

        //置入发现好物标语数据
        void setSloganData(ActiveProductBean data);

    }




}

/*
 * Declares the presenter calls and view callbacks for this screen: a main view that gets both data
 * sets, and hot sale and special views that get only CGJ data. A null argument to a set method
 * means the load failed.
 */
package com.example.nyapp.activity.cgj;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.classes.CountdownBean;

import java.util.List;

public interface CGJContract {
    interface Presenter {
        void getCGJData(int from);
        void getCountdownBeanData();
    }

    interface CGJView extends BaseView {
        void setCGJData(CGJBean.DataBean data);
        void setCountdownBeanData(List<CountdownBean.DataBean> data);
    }

    interface HotSaleView extends BaseView{
        void setCGJData(CGJBean.DataBean data);
    }

    interface SpecialView extends BaseView{
        void setCGJData(CGJBean.DataBean data);
    }

}

/*
 * Pairs the combo package view, which receives the parsed response, with a presenter whose
 * getListItem starts the load.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.base.BasePresenter;
import com.example.nyapp.base.BaseView;

public interface CombinationContract extends BaseView {
    interface CombinationView extends BaseView {
        void setCombinationViewListData(CombinationBean bean);

    }

    interface Presenter extends BasePresenter {
        void getListItem();
    }
}

/*
 * Declares the MVP contract for the main screen: one view interface for the activity, one for each
 * tab fragment, and one Presenter shared by all of them. Presenter methods return nothing, so
 * results come back only through the views' set methods. ClassificationFragment, for example,
 * calls getClassificationData and gets its result through setClassificationData. The fragment
 * views extend BaseFragmentView typed on this Presenter, which is how a fragment gets its
 * presenter through setPresenter.
 */
package com.example.nyapp.activity.main;

import android.app.Activity;

import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.base.BaseFragmentView;
import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomePageList;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.classes.HomeWorkstationBean;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.classes.MyNYBean;
import com.example.nyapp.classes.NyItemBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.User;

import java.util.List;

public interface MainContract {

    /**
     * Callbacks for the hosting activity itself: ad, tab, user, location, permission,
     * configuration and lottery results.
     */
    interface MainView extends BaseView {
        void setAdData(HomePageBean homePageBean);

        void setTabData(List<HomePageBean> homePageBeans);

        void setUserData(User user);

        void setGpsData(MyGPS myGPS);

        void setPermissionsType(int type);

        void setQAData(ConfigureBean configureBean);

        void setInviterData(ConfigureBean configureBean);

        void setMainLotteryInfoData(LotteryInfoBean lotteryInfoBean);
    }
    /**
     * Typed on Presenter, as are the other fragment views, so these fragments all receive the same
     * presenter type through setPresenter.
     */
    interface SpringFragmentView extends BaseFragmentView<Presenter>{
        void setLotteryInfoData(LotteryInfoBean lotteryInfoBean);
    }
    interface HomePageView extends BaseFragmentView<Presenter> {
        /**
         * 設置首頁數據
         * @param dataBean 數據
         */
        void setHomePagerData(HomePageList.DataBean dataBean);

        /**
         * 設置助力區數據
         */
        void setHomeWorkstationData(HomeWorkstationBean.DataBean homeWorkstationBean);

        /**
         * 設置精選推薦數據
         */
        void setCommendData(List<HomeProductBean> commendListBeans);

        /**
         * 設置首頁開獎信息
         */
        void setHomeLotteryInfoData(LotteryInfoBean lotteryInfoBean);
        /**
         * Gets the float picture data as a raw JSON string, leaving the parsing to the view.
         */
        void showFloatPic(String jsonData);
    }

    /**
     * Success and failure arrive as separate calls, and setShoppingCartErrData carries no payload.
     */
    interface ShoppingCartView extends BaseFragmentView<Presenter> {
        void setShoppingCartData(ShoppingCartBean shoppingCartBean);

        void setShoppingCartErrData();
    }

    /**
     * ClassificationFragment's implementation updates RecyclerView adapters, so this callback has
     * to be delivered on the main thread.
     */
    interface ClassificationView extends BaseFragmentView<Presenter> {
        void setClassificationData(ClassificationBean classificationBean);
    }

    interface NyView extends BaseFragmentView<Presenter> {
        void setUserMsg(MyNYBean myNYBean);
        void setNyItemData(List<NyItemBean> list);
        void setSignInMsg(BaseBean baseBean);
        void setWithdrawMsg(BaseBean baseBean);
    }


    /**
     * One interface serves the activity and every tab view; for instance, getShoppingCartData,
     * updateShoppingCartData and deleteShoppingCartData all report back through the cart view.
     */
    interface Presenter {
        /**
         * This method and checkUpdatePermissions take the Activity explicitly rather than reaching
         * it through a view.
         */
        void initPermissions(Activity activity);

        void getAdData(String from);

        void getGpsData(String permissionsType);

        void getUserMsg();

        void getClassificationData();

        void getHomePagerData();

        void getHomeWorkstationData();

        void getCommendData();

        void checkUpdatePermissions(Activity activity);

        void getHomeLotteryInfoData();

        void getShoppingCartData();

        /** Sets the count and the check of the cart's rows given; the cart comes back as in getShoppingCartData. */
        void updateShoppingCartData(List<Cart> carts);

        /** Takes the products (ids joined by ",") out of the cart. */
        void deleteShoppingCartData(String proIds);

        void getConfigureData(String key);

        void login();

        void getLotteryInfoData();

        void getMainLotteryInfoData();

        void getSignInMessage();

        void sendWithdrawMessage();

        void initNyItem();

        void getLiveMsg();

        void getFloatIsShow();

        void closeFloat();
    }
}

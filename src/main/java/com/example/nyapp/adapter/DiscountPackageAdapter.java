/*
 * Lists combo packages. Each row shows the package name, discounted total and saving, plus either
 * a closed strip of product pictures or an open list of product details. setClick toggles which
 * single row is open through mPosition and rebinds every row. convert rebuilds both the strip and
 * the list from the package's product list each time a row is bound. Taps on the title, the strip
 * and the add-to-cart button are registered as child clicks for the activity to handle, while a
 * tap on an open product line starts ProductDetailActivity with that product's id.
 */
package com.example.nyapp.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.product.DiscountPackageActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.classes.ComboPackageListBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

public class DiscountPackageAdapter extends BaseQuickAdapter<ComboPackageListBean, BaseViewHolder> {

    /**
     * Position of the open row, or -1 when none is open. It starts at 0, so the first package is
     * open when the list first appears.
     */
    private int mPosition;
    private DiscountPackageActivity mActivity;

    public DiscountPackageAdapter(List<ComboPackageListBean> datas, DiscountPackageActivity activity) {
        super(R.layout.rcy_discount_package_item, datas);
        this.mActivity=activity;
    }

    /**
     * Opens the tapped row, or closes it when it is the open one, and rebinds every row, so only
     * that row can be open afterwards.
     */
    public void setClick(int position) {
        mPosition= position == mPosition ? -1 : position;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, ComboPackageListBean bean) {
        int layoutPosition = holder.getLayoutPosition();

        // Only the row at mPosition is open, however often it is rebound. Tapping row 2 opens it,
        // and tapping row 2 again closes it.
        boolean isVisibility= layoutPosition == mPosition;

        holder.setText(R.id.tv_discountPackageNO, bean.getComboPackage_Name())
                .setText(R.id.tv_discountPackagePrice,"¥"+ DoubleUtils.format2decimals(bean.getSumDiscountPrice()))
                .setText(R.id.tv_economize, "立省¥" + DoubleUtils.format2decimals(bean.getSumDiscount()))
                .addOnClickListener(R.id.rl_discountPackageTitle)
                .addOnClickListener(R.id.hs_close)
                .addOnClickListener(R.id.btn_addCart)
                .setGone(R.id.ll_close,!isVisibility)
                .setGone(R.id.ll_open,isVisibility);

        LinearLayout llClose=holder.getView(R.id.ll_close);
        LinearLayout llOpenItem=holder.getView(R.id.ll_openItem);
        MyGlideUtils.loadImage(mActivity,isVisibility? R.drawable.arrow_bottom:R.drawable.arrow_top,holder.getView(R.id.iv_pressedState)); //根据状态显示不同的上下来回的箭头

        List<ComboPackageListBean.ComboPackageProListBean> dataList=bean.getComboPackageProList();

        // Rows are reused, so the old product views are removed first. Without this, each rebind
        // would add another copy of every product.
        llClose.removeAllViews();
        llOpenItem.removeAllViews();
        if (dataList != null) {
            int size = dataList.size();
            for (int i=0;i<size;i++){
                ComboPackageListBean.ComboPackageProListBean proBean=dataList.get(i);

                View closeView= LayoutInflater.from(mActivity).inflate(R.layout.view_discount_package_item1,null);
                ImageView ivPic=closeView.findViewById(R.id.iv_discountPackagePic);
                ImageView ivAdd=closeView.findViewById(R.id.iv_discountPackageAdd);

                MyGlideUtils.loadImage(mActivity,proBean.getPic_Url(),ivPic);
                // The plus icon is hidden on the last picture only, so a package of three products
                // shows two plus signs.
                if (i==size-1){
                    ivAdd.setVisibility(View.GONE);
                }
                llClose.addView(closeView);


                View openView= LayoutInflater.from(mActivity).inflate(R.layout.view_discount_package_item2,null);
                ImageView ivPic2=openView.findViewById(R.id.iv_discountPackagePic2);
                TextView tvName=openView.findViewById(R.id.tv_name);
                TextView tvSpec=openView.findViewById(R.id.tv_Spec);
                TextView tvPrice=openView.findViewById(R.id.tv_Price);
                TextView tvShoppingCount=openView.findViewById(R.id.tv_shoppingCount);

                // Copied into a local so that each click listener opens the product of its own
                // line.
                int proId = proBean.getPro_Id();
                openView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                        intent.putExtra("id", proId);
                        mActivity.startActivity(intent);
                    }
                });

                MyGlideUtils.loadImage(mActivity,proBean.getPic_Url(),ivPic2);
                // The name is the product name in brackets, followed by the total content, common
                // name and dosage form, joined with no spaces.
                tvName.setText("["+proBean.getPro_Name()+"]"+proBean.getTotal_Content()+proBean.getCommon_Name()+proBean.getDosageform());
                tvSpec.setText(proBean.getSpec());
                tvPrice.setText("¥"+DoubleUtils.format2decimals(proBean.getPrice()));
                // The count follows a multiplication sign, so a count of 2 shows as ×2.
                tvShoppingCount.setText("×"+proBean.getCount()) ;

                llOpenItem.addView(openView);


            }
        }
    }
}

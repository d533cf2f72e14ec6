/*
 * Binds the money text and title field of MyInvoiceDetailActivity and routes back and submit
 * clicks to onViewClicked. Each clicked view is kept so unbind can remove its listener. unbind
 * clears the activity's fields and may be called only once.
 */
package com.example.nyapp.activity.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyInvoiceDetailActivity_ViewBinding implements Unbinder {
  private MyInvoiceDetailActivity target;

  private View mLayoutBackView;

  private View mBtnSubmitView;

  @UiThread
  public MyInvoiceDetailActivity_ViewBinding(MyInvoiceDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceDetailActivity_ViewBinding(final MyInvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mEtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoiceTitle, "field 'mEtInvoiceTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    mBtnSubmitView = view;
    // The debouncing listener filters a tap that follows too closely on one just handled, before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above.
    this.target = null;

    target.mTvMoney = null;
    target.mEtInvoiceTitle = null;

    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
  }
}

/*
 * Connects ProductSearchActivity's annotated fields and click handler to the views in its layout
 * through ButterKnife. The constructor looks up four views by id and casts each one to its field
 * type. It also routes clicks on the back layout and the search text to onClick, and unbind undoes
 * all of this. Lookups start from the window's decor view, so binding must follow setting the
 * layout.
 */
package com.example.nyapp.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;
import com.example.nyapp.view.MyFlowLayout;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ProductSearchActivity target;

  /**
   * Held only so that unbind can remove the listeners.
   */
  private View viewLayoutBack;

  private View viewTvSearch;

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws from Utils, and the quoted text names the
    // field in the error.
    target.mEtSearchWord = Utils.findRequiredViewAsType(source, R.id.et_searchWord, "field 'mEtSearchWord'", EditText.class);
    target.mLlHotWord = Utils.findRequiredViewAsType(source, R.id.ll_hotWord, "field 'mLlHotWord'", LinearLayout.class);
    target.mFlHotWord = Utils.findRequiredViewAsType(source, R.id.fl_hotWord, "field 'mFlHotWord'", MyFlowLayout.class);
    target.mRcySuggest = Utils.findRequiredViewAsType(source, R.id.rcy_suggest, "field 'mRcySuggest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    viewLayoutBack = view;
    // Both clickable views call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchWord = null;
    target.mLlHotWord = null;
    target.mFlHotWord = null;
    target.mRcySuggest = null;

    // Removing the listeners stops the views from reaching the activity through the click handler.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}

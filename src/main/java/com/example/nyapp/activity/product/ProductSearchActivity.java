/*
 * Lets the user pick a search word, returns it to the caller as the result extra "type", and then
 * closes. Hot words arrive from the presenter as one comma-separated string and become clickable
 * chips in the flow layout. Typing a non-blank word asks the presenter for suggestions, which
 * replace the hot-word panel with a list. The keyboard action, the search button, a suggestion and
 * a chip all go through search(), so the result format is set in one place.
 */
package com.example.nyapp.activity.product;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.ProductSuggestAdapter;
import com.example.nyapp.view.MyFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品搜索：热门搜索词，输入时显示联想词；选中的词交回商品列表（结果 extra "type"）。
 */
public class ProductSearchActivity extends BaseActivity implements ProductContract.SearchView {
    @BindView(R.id.et_searchWord)
    EditText mEtSearchWord;
    @BindView(R.id.ll_hotWord)
    LinearLayout mLlHotWord;
    @BindView(R.id.fl_hotWord)
    MyFlowLayout mFlHotWord;
    @BindView(R.id.rcy_suggest)
    RecyclerView mRcySuggest;

    private ProductPresenter mPresenter;
    private ProductSuggestAdapter mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_product_search;
    }

    @Override
    public void initView() {
        mPresenter = new ProductPresenter(this);
        mAdapter = new ProductSuggestAdapter(new ArrayList<>());
        // The clicked row's text is read from the adapter's current data, so it matches the list
        // last set by setSuggestedKeywordData.
        mAdapter.setOnItemClickListener((adapter, view, position) -> search(mAdapter.getData().get(position)));
        mRcySuggest.setLayoutManager(new LinearLayoutManager(this));
        mRcySuggest.setAdapter(mAdapter);
        // Fills the box with the word passed in; this runs before the TextWatcher is added, so it
        // does not start a suggestion request.
        mEtSearchWord.setText(getIntent().getStringExtra("type"));
        // Any editor action, not only a search action, submits the trimmed text, and returning
        // true consumes the event; an empty box is returned as an empty string.
        mEtSearchWord.setOnEditorActionListener((v, actionId, event) -> {
            search(mEtSearchWord.getText().toString().trim());
            return true;
        });
        mEtSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // A box holding only spaces counts as blank: old suggestions are cleared, the
                // hot-word panel comes back and no request is made.
                if (keyword.isEmpty()) {
                    mAdapter.setNewData(new ArrayList<>());
                    mRcySuggest.setVisibility(View.GONE);
                    mLlHotWord.setVisibility(View.VISIBLE);
                } else {
                    mPresenter.getSuggestedKeywordData(keyword);
                }
            }
        });
        // Asks for hot words once; they come back through setKeywordData.
        mPresenter.initKeywordData();
    }

    private void search(String word) {
        // The caller reads the chosen word from the "type" extra with RESULT_OK; the back button
        // finishes without setting a result, so the result stays cancelled.
        setResult(RESULT_OK, new Intent().putExtra("type", word));
        finish();
    }

    @OnClick({R.id.layout_back, R.id.tv_search})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search) {
            search(mEtSearchWord.getText().toString().trim());
        } else {
            finish();
        }
    }

    @Override
    public void setSuggestedKeywordData(List<String> keyWordList) {
        // 输入框已清空时到达的联想词不再显示
        if (mEtSearchWord.getText().toString().trim().isEmpty()) return;
        // Suggestions take the hot-word panel's place; the blank branch in afterTextChanged swaps
        // them back.
        mAdapter.setNewData(keyWordList);
        mRcySuggest.setVisibility(View.VISIBLE);
        mLlHotWord.setVisibility(View.GONE);
    }

    /**
     * 热门搜索词以逗号分隔。
     */
    @Override
    public void setKeywordData(String keyword) {
        // Old chips are cleared first so a repeated call does not add duplicates.
        mFlHotWord.removeAllViews();
        // Converts 8dp to pixels; for example, density 2.0 gives 16 px horizontal and 8 px
        // vertical padding.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        // split drops trailing empties, so "a,b," gives two chips while an empty string gives one
        // blank chip; words are not trimmed, so "a, b" makes a chip " b".
        for (String word : keyword.split(",")) {
            TextView textView = new TextView(this);
            textView.setText(word);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setBackgroundResource(R.drawable.bg_filter_item);
            // Each chip captures its own word, so a tap returns that word unchanged.
            textView.setOnClickListener(v -> search(word));
            mFlHotWord.addView(textView);
        }
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String tag) {
        // No extra request parameters are supplied for any tag.
        return new TreeMap<>();
    }
}

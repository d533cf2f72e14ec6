/*
 * Adapts third-level categories to a sectioned list made of title rows and item rows.
 */
package com.example.nyapp.classes;

import com.chad.library.adapter.base.entity.SectionEntity;

/** 分类右侧列表的一行：分组标题或一个三级分类 */
public class ClassificationSection extends SectionEntity<ClassificationBean.DataBean.SubCateBeanList.SubCateBean> {

    /**
     * Used for group-title rows; pass true and the group's name.
     */
    public ClassificationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ClassificationSection(ClassificationBean.DataBean.SubCateBeanList.SubCateBean subCateBean) {
        super(subCateBean);
    }
}

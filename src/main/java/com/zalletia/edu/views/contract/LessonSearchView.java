/*
 * Supplies a keyword and an int page index for a lesson search, and receives the LessonBean list.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface LessonSearchView extends BaseView {
    String getKeyword();
    int getPageIndex();
    void showLessons(List<LessonBean> lessons);
}

package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.LessonContentBean;

import java.util.List;

public interface LessonContentView extends DataView {
    String getLessonId();
    String getInputText();

    void showContents(List<LessonContentBean> dataList);

    /**
     * Paged variant of showContents that also passes the page index and page size.
     */
    void showContentPage(List<LessonContentBean> dataList, int pageIndex, int pageSize);
}

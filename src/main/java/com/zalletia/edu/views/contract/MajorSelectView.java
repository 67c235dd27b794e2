package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.MajorBean;

import java.util.List;

/**
 * isLoading returns String here, so this cannot share an implementer with FormView, whose
 * isLoading returns boolean.
 */
public interface MajorSelectView extends DataView {
    String getSchoolId();
    void showMajors(List<MajorBean> majors);

    String getNickName();

    String getSubtitle();

    String getHint();


    String isLoading();

    void onRetry();

    boolean isValid();
}

package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.PayBean;

/**
 * Extends CourseDetailView, so a payment view must also provide the course identifier, onShared
 * and showCourse.
 */
public interface PaymentView extends CourseDetailView {
    String getProductId();

    void showKept();

    void showPayInfo(PayBean payBean);
}

package com.zalletia.edu.views.contract;

import com.zalletia.edu.views.contract.base.BaseView;

/**
 * Price is passed as a double, and the date arrives as three separate ints.
 */
public interface PriceView extends BaseView {
    void showLabel(String label);

    void showPrice(double price);

    void showDate(int year, int month, int day);
}

package com.zalletia.edu.views.contract.base;

/**
 * Base of the contract views: the same as views.base.BaseView.
 */
public interface BaseView extends com.zalletia.edu.views.base.BaseView {
}

package com.zalletia.edu.views.contract;

/**
 * Post form contract (notice, topic, question): the same as FormView.
 */
public interface BaseView extends FormView {
}

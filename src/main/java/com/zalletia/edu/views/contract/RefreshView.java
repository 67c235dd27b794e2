/*
 * Adds no methods to BaseView; LoginView and SearchView extend it.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.views.contract.base.BaseView;

public interface RefreshView extends BaseView {
}

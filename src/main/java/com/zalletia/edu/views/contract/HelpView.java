/*
 * Receives HelpBean entries; upload callbacks are inherited from DataView.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.HelpBean;

import java.util.List;

public interface HelpView extends DataView {
    void showHelps(List<HelpBean> helps);
}

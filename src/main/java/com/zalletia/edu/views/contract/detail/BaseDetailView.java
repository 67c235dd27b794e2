package com.zalletia.edu.views.contract.detail;

import com.zalletia.edu.views.course.JoinStatusView;

/**
 * Base of the detail contracts: the same as views.course.JoinStatusView (showJoinStatus).
 */
public interface BaseDetailView extends JoinStatusView {
}

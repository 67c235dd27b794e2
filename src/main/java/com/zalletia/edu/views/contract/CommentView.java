package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CommentBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

/**
 * Besides showing comments, the view supplies text through getContent and shows notices.
 */
public interface CommentView extends BaseView {
    void showComments(List<CommentBean> comments);

    String getContent();

    void showNotice(String message);
}

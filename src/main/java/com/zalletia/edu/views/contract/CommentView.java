package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CommentBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

/**
 * Besides showing comments, the view supplies the id of the course whose comments load.
 */
public interface CommentView extends BaseView {
    void showComments(List<CommentBean> comments);

    String getCourseId();

    void setCourseId(String courseId);
}

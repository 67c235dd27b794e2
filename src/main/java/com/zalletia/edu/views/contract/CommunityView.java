/*
 * Receives three separate results through their own show methods: a user, a teacher list and a
 * community list. It supplies nothing back.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.entity.TeacherBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface CommunityView extends BaseView {
    void showUser(UserDataBean user);
    void showTeachers(List<TeacherBean> teachers);
    void showCommunities(List<CommunityBean> communities);
}

/*
 * Supplies role, nickname, gender, head URL and major id. It receives the majors to choose from
 * and is told once the info is saved.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.MajorBean;

import java.util.List;

public interface MajorSelectView extends DataView {
    String getRole();
    void showMajors(List<MajorBean> majors);

    String getNickName();

    String getGender();

    String getHeadUrl();


    String getMajorId();

    void onInfoSaved();

    boolean isHeadUploaded();
}

/*
 * Entry of the list ApiService.courseware answers with; delFile and setShowFile take its fileId
 * and send it in a field named fieldId.
 */
package com.zalletia.edu.model.entity;

import com.zalletia.edu.model.entity.base.BaseBean;

/**
 * One courseware file of a lesson; passed between screens as a Serializable list.
 */
public class CoursewareBean extends BaseBean {

    private String fileId;
    private String file;//url
    private long createTime;
    private int isShow;//1 = demonstration file

    public String getFileId() {
        return fileId;
    }

    public String getFile() {
        return file;
    }

    /**
     * A long timestamp; a missing value reads as 0.
     */
    public long getCreateTime() {
        return createTime;
    }

    public int getIsShow() {
        return isShow;
    }
}

/*
 * Empty Serializable base; the fixed serialVersionUID pins this class's serialized form.
 */
package com.zalletia.edu.model.entity.base;

import java.io.Serializable;

/**
 * 基础类
 */

public class BaseBean implements Serializable {
    private static final long serialVersionUID = -2768991234502029314L;
}

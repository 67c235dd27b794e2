package com.zalletia.edu.views.contract;

/**
 * All search inputs, including sort order, come back as Strings.
 */
public interface SearchView extends RefreshView {

    String getKeyword();

    String getCity();

    String getSortOrder();

}

package com.zalletia.edu.views.contract;

/**
 * All search inputs, including sort order, come back as Strings. Also inherits void getTitle()
 * from RefreshView.
 */
public interface SearchView extends RefreshView {

    String getKeyword();

    String getCity();

    String getSortOrder();

}

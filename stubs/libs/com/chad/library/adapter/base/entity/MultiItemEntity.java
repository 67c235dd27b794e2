// Stand-in for the BaseRecyclerViewAdapterHelper library's MultiItemEntity: only the members this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

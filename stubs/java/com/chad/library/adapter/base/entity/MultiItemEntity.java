// Stand-in for the BaseRecyclerViewAdapterHelper 2.x multi-type entity (com.chad.library), written from this app's calls: not the library's code.
package com.chad.library.adapter.base.entity;

/** A row model that names its own view type (used by BaseMultiItemQuickAdapter). */
public interface MultiItemEntity {
    int getItemType();
}

// Stand-in for BRVAH 2.x MultiItemEntity (not the library).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

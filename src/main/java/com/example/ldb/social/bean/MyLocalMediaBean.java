package com.example.ldb.social.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * One tile of the post grid: type 1 a picked media, type 2 the add tile (no media).
 */
public class MyLocalMediaBean implements MultiItemEntity {
    private int itemType;
    private LocalMedia media;

    public MyLocalMediaBean(int itemType, LocalMedia media) {
        this.itemType = itemType;
        this.media = media;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public LocalMedia getMedia() {
        return media;
    }
}

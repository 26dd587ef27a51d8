package com.selsadex.common.nativerender.core.model;

/**
 * One piece of the content shown as one row: its type (the key that attributes and layouts are set
 * under) and what it shows.
 */
public abstract class Block<T> {

    public static final int TYPE_PARAGRAPH = 1;
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_HEADER = 8;
    public static final int TYPE_AD = 16;

    private final int type;
    private final T content;

    protected Block(int type, T content) {
        this.type = type;
        this.content = content;
    }

    public final int getType() {
        return type;
    }

    public final T getContent() {
        return content;
    }
}

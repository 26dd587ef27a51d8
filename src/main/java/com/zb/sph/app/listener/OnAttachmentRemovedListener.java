package com.zb.sph.app.listener;

/** Told which attachment the reader took off the list. */
public interface OnAttachmentRemovedListener {
    void removeAttachment(int position);
}

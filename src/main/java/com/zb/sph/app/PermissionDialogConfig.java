package com.zb.sph.app;

/**
 * How a permission explanation looks: the header's colour and picture, the title and text, and each
 * button's text, text colour and background (resource ids).
 */
public class PermissionDialogConfig {

    final int headerColor;
    final String title;
    final String description;
    final int headerImage;
    final int proceedTextColor;
    final String proceedText;
    final int proceedBackground;
    final int cancelTextColor;
    final String cancelText;
    final int cancelBackground;

    public PermissionDialogConfig(int headerColor, String title, String description, int headerImage, int proceedTextColor,
                                  String proceedText, int proceedBackground, int cancelTextColor, String cancelText,
                                  int cancelBackground) {
        this.headerColor = headerColor;
        this.title = title;
        this.description = description;
        this.headerImage = headerImage;
        this.proceedTextColor = proceedTextColor;
        this.proceedText = proceedText;
        this.proceedBackground = proceedBackground;
        this.cancelTextColor = cancelTextColor;
        this.cancelText = cancelText;
        this.cancelBackground = cancelBackground;
    }
}

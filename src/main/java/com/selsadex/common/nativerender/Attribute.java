package com.selsadex.common.nativerender;

/**
 * How the rows of one block type look: spacing below them (px), text size (sp, 0 for the view's),
 * bold and typeface style.
 */
public final class Attribute {

    private int spacing;
    private float textSize;
    private boolean bold;
    private int style;

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}

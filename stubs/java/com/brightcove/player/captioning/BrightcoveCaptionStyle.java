// Stand-in for the Brightcove player SDK's caption style (com.brightcove.player.captioning.BrightcoveCaptionStyle):
// the colours, opacities, edge, window, preset, typeface and size that a builder sets.
package com.brightcove.player.captioning;

public class BrightcoveCaptionStyle {
    public int backgroundColor, backgroundOpacity, foregroundColor, foregroundOpacity, edgeType, edgeColor;
    public int windowColor, windowOpacity, preset;
    public String typeface, fontSize;

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final BrightcoveCaptionStyle style = new BrightcoveCaptionStyle();

        public Builder backgroundColor(int value) { style.backgroundColor = value; return this; }

        public Builder backgroundOpacity(int value) { style.backgroundOpacity = value; return this; }

        public Builder foregroundColor(int value) { style.foregroundColor = value; return this; }

        public Builder foregroundOpacity(int value) { style.foregroundOpacity = value; return this; }

        public Builder edgeType(int value) { style.edgeType = value; return this; }

        public Builder edgeColor(int value) { style.edgeColor = value; return this; }

        public Builder windowColor(int value) { style.windowColor = value; return this; }

        public Builder windowOpacity(int value) { style.windowOpacity = value; return this; }

        public Builder preset(int value) { style.preset = value; return this; }

        public Builder typeface(String value) { style.typeface = value; return this; }

        public Builder fontSize(String value) { style.fontSize = value; return this; }

        public BrightcoveCaptionStyle build() { return style; }
    }
}

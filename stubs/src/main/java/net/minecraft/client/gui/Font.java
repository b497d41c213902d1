// Host stand-in: Font.
package net.minecraft.client.gui;

public final class Font {
    /**
     * Fixed six per character, unlike the real per-glyph widths.
     */
    public int width(String text) { return text.length() * 6; }
    public String plainSubstrByWidth(String text, int width) { return text.substring(0, Math.min(text.length(), width / 6)); }
}

// Host stand-in: GuiGraphics.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.util.*;
import net.minecraft.network.chat.Component;

public final class GuiGraphics {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    public int offsetX, offsetY;
    public GuiGraphics(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        for (int x = Math.max(0, x1 + offsetX); x < Math.min(image.getWidth(), x2 + offsetX); x++)
            for (int y = Math.max(0, y1 + offsetY); y < Math.min(image.getHeight(), y2 + offsetY); y++) image.setRGB(x, y, color);
    }

    /**
     * The shadow flag is ignored and each non-space character is drawn as a solid block, unlike
     * real glyph drawing with an optional shadow.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        for (int i = 0; i < text.length(); i++) if (text.charAt(i) != ' ') fill(x + i * 6, y + 1, x + i * 6 + 5, y + 8, 0xFF000000 | color);
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text.getString(), x, y, color, shadow); }
}

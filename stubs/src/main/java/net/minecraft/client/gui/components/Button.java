// Host stand-in: Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class Button {
    public boolean active = true;
    private int x, y, width, height;
    private Component message;
    private Tooltip tooltip;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }

    public record Builder(Button button) {
        public Builder bounds(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Button build() { return button; }
    }

    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }

    /**
     * Any mouse button presses it here, while the real widget accepts only valid click buttons and
     * plays a click sound.
     */
    public boolean mouseClicked(double mx, double my, int button) {
        if (!active || !isMouseOver(mx, my)) return false;
        onPress.onPress(this);
        return true;
    }

    public void render(GuiGraphics g, Font font, int mx, int my) {
        g.fill(x, y, x + width, y + height, active ? 0xFF6F6F6F : 0xFF3F3F3F);
        g.drawString(font, message, x + 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0, true);
        if (tooltip != null && isMouseOver(mx, my)) g.drawString(font, tooltip.message(), mx + 12, my - 12, 0xFFFFFF, true);
    }
}

// Host stand-in: Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected final Font font = new Font();
    protected Minecraft minecraft;
    public int width, height;
    public final List<Button> renderables = new ArrayList<>();
    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void tick() {
    }

    public void render(GuiGraphics g, int mx, int my, float partial) {
        for (Button button : renderables) button.render(g, font, mx, my);
    }

    /**
     * Widgets are tried in list order with no focus or dragging state set, unlike the real screen.
     */
    public boolean mouseClicked(double mx, double my, int button) {
        for (Button widget : renderables) if (widget.mouseClicked(mx, my, button)) return true;
        return false;
    }
}

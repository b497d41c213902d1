// Host stand-in: AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle = Component.literal("Inventory");
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos, titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY = imageHeight - 94;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    protected void containerTick() {
    }

    @Override
    public final void tick() { containerTick(); }
    protected abstract void renderBg(GuiGraphics g, float partial, int mx, int my);

    protected void renderLabels(GuiGraphics g, int mx, int my) {
        g.drawString(font, title, titleLabelX, titleLabelY, 0x404040, false);
        g.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float partial) {
        renderBg(g, partial, mx, my);
        super.render(g, mx, my, partial);
        g.offsetX += leftPos;
        g.offsetY += topPos;
        renderLabels(g, mx, my);
        g.offsetX -= leftPos;
        g.offsetY -= topPos;
    }

    /**
     * Any filled slot under the cursor shows only a translation key built from the item's string
     * form with colons turned to dots; the real screen shows the full tooltip of the hovered slot.
     */
    protected void renderTooltip(GuiGraphics g, int mx, int my) {
        for (Slot slot : menu.slots) {
            if (slot.hasItem() && mx >= leftPos + slot.x && my >= topPos + slot.y && mx < leftPos + slot.x + 16 && my < topPos + slot.y + 16)
                g.drawString(font, Component.translatable("item." + slot.getItem().getItem().toString().replace(':', '.')), mx + 12, my - 12, 0xFFFFFF, true);
        }
    }
}

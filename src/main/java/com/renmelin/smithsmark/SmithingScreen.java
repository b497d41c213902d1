/*
 * Client screen for SmithingMenu, with one install button and a remove/replace button pair for
 * each of four upgrade rows. Each button sends a numeric id to the server via
 * handleInventoryButtonClick, where SmithingMenu.clickMenuButton handles it. Every tick the screen
 * refreshes which buttons are active and their tooltip previews from menu queries. The background
 * is flat-filled rectangles and the labels are drawn text.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public final class SmithingScreen extends AbstractContainerScreen<SmithingMenu> {
    private Button install;
    /**
     * Four rows match the ids 10–13 and 20–23 that the menu accepts.
     */
    private final Button[] remove = new Button[4], replace = new Button[4];

    public SmithingScreen(SmithingMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The taller image leaves room for the upgrade list above the player inventory, which
        // starts at y 156.
        imageHeight = 238;
        inventoryLabelY = 144;
    }

    @Override
    protected void init() {
        super.init();
        install = addRenderableWidget(Button.builder(Component.translatable("gui.smithsmark.install"), b -> send(0)).bounds(leftPos + 8, topPos + 54, 160, 18).build());
        for (int i = 0; i < 4; i++) {
            final int index = i;
            // Rows are 14 px apart from y 74, lined up with the upgrade names drawn at y 77 +
            // i·14.
            remove[i] = addRenderableWidget(Button.builder(Component.literal("-"), b -> send(10 + index)).bounds(leftPos + 128, topPos + 74 + i * 14, 18, 14).build());
            replace[i] = addRenderableWidget(Button.builder(Component.literal("+"), b -> send(20 + index)).bounds(leftPos + 148, topPos + 74 + i * 14, 20, 14).build());
        }
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        Upgrade incoming = menu.incoming();
        // This only enables the button; the server still checks everything when it is pressed.
        install.active = incoming != null && !menu.getSlot(0).getItem().isEmpty();
        // The label shows the upgrade's base level cost, while the tooltip shows what UpgradeRules
        // actually decides.
        install.setMessage(incoming == null ? Component.translatable("gui.smithsmark.install") : Component.translatable("gui.smithsmark.install_cost", incoming.levels()));
        if (minecraft != null && minecraft.player != null) install.setTooltip(Tooltip.create(menu.preview(minecraft.player, null)));
        for (int i = 0; i < 4; i++) {
            // Row i is usable only when an upgrade is installed at that index.
            remove[i].active = i < menu.installed().size();
            replace[i].active = remove[i].active && incoming != null;
            remove[i].setTooltip(Tooltip.create(Component.translatable("gui.smithsmark.remove_cost")));
            // An active replace button previews swapping out row i; otherwise a fallback shows the
            // incoming cost plus one, or 0 when no component is present.
            replace[i].setTooltip(Tooltip.create(replace[i].active && minecraft != null && minecraft.player != null ? menu.preview(minecraft.player, menu.installed().get(i)) : Component.translatable("gui.smithsmark.replace_cost", incoming == null ? 0 : incoming.levels() + 1)));
        }
    }

    private void send(int id) {
        if (minecraft != null && minecraft.gameMode != null) minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
    }

    @Override
    protected void renderBg(GuiGraphics g, float partial, int mx, int my) {
        g.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
        for (Slot slot : menu.slots) {
            // Each slot gets an 18×18 dark frame, then a 16×16 grey fill inside it.
            g.fill(leftPos + slot.x - 1, topPos + slot.y - 1, leftPos + slot.x + 17, topPos + slot.y + 17, 0xFF373737);
            g.fill(leftPos + slot.x, topPos + slot.y, leftPos + slot.x + 16, topPos + slot.y + 16, 0xFF8B8B8B);
        }
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mx, int my) {
        super.renderLabels(g, mx, my);
        g.drawString(font, Component.translatable("gui.smithsmark.equipment"), 8, 19, 0x404040, false);
        g.drawString(font, Component.translatable("gui.smithsmark.component"), 65, 19, 0x404040, false);
        g.drawString(font, Component.translatable("gui.smithsmark.blueprint"), 125, 19, 0x404040, false);
        var list = menu.installed();
        for (int i = 0; i < list.size(); i++) {
            // Names are trimmed to 116 px so they end before the buttons at x 128.
            g.drawString(font, font.plainSubstrByWidth(Component.translatable("item.smithsmark." + list.get(i).id + "_component").getString(), 116), 8, 77 + i * 14, 0x303030, false);
        }
        g.drawString(font, Component.translatable("tooltip.smithsmark.slots", list.stream().mapToInt(u -> u.slots()).sum(), menu.capacity()), 8, 134, 0x404040, false);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float partial) {
        super.render(g, mx, my, partial);
        // Item tooltips for hovered slots are drawn after the widgets so they sit on top.
        renderTooltip(g, mx, my);
    }
}

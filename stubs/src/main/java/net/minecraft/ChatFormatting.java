// Host stand-in: ChatFormatting.
package net.minecraft;

public enum ChatFormatting { GRAY, YELLOW, DARK_AQUA, DARK_GREEN, GOLD, LIGHT_PURPLE, DARK_GRAY, AQUA }

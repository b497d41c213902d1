// Host stand-in: KeyMapping.
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
    private final String name, category;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
        ALL.put(name, this);
    }

    public String getName() { return name; }

    /**
     * Counts a click on every mapping with this code. Minecraft's click takes an
     * InputConstants.Key and counts only the one mapping its key map holds.
     */
    public static void click(int key) {
        for (KeyMapping mapping : ALL.values()) if (mapping.key == key) mapping.clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /**
     * Minecraft's KeyMapping has no such method. Letters A to Z give the letter, other codes give
     * "key." plus the number, and unknown names come back unchanged.
     */
    public static String keyName(String name) {
        KeyMapping mapping = ALL.get(name);
        return mapping == null ? name : mapping.key >= 'A' && mapping.key <= 'Z' ? String.valueOf((char) mapping.key) : "key." + mapping.key;
    }
}

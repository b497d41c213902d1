// Host stand-in: Component.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;

public final class Component {
    private static Map<String, String> language;
    private final String text, key;
    private final Object[] args;
    private ChatFormatting style;

    private Component(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, null, new Object[0]); }
    public static Component empty() { return literal(""); }
    public static Component translatable(String key, Object... args) { return new Component(null, key, args); }
    public static Component keybind(String name) { return literal(KeyMapping.keyName(name)); }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getKey() { return key; }

    /**
     * Arguments become strings before String.format fills them, so a malformed pattern throws here
     * instead of falling back to raw text.
     */
    public String getString() {
        if (key == null) return text;
        String format = language().get(key);
        if (format == null) return key;
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        return String.format(format, values);
    }

    @Override
    public String toString() { return getString(); }

    /**
     * Loads only the en_us files of the two listed namespaces, once, with later files overriding
     * earlier keys.
     */
    public static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (String ns : new String[]{"minecraft", "smithsmark"}) {
                    Enumeration<URL> urls = Component.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
                    while (urls.hasMoreElements()) {
                        try (var reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return language;
    }
}

// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.*;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;
    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public boolean isLoaded() { return loaded; }

    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.of(file)) {
            if (java.nio.file.Files.exists(file)) config.load();
            for (ConfigValue<?> value : values) {
                Object raw = config.get(value.name);
                value.set(raw instanceof Number n ? n : null);
                config.set(value.name, value.value);
                config.setComment(value.name, " " + value.comment + "\n Range: " + value.min + " ~ " + value.max);
            }
            config.save();
        }
        loaded = true;
    }

    public abstract static class ConfigValue<T extends Number> {
        final String name, comment;
        final T defaultValue, min, max;
        T value;

        ConfigValue(String name, String comment, T defaultValue, T min, T max) {
            this.name = name;
            this.comment = comment;
            this.defaultValue = this.value = defaultValue;
            this.min = min;
            this.max = max;
        }

        public T get() { return value; }

        abstract void set(Number raw);
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(String name, String comment, int def, int min, int max) { super(name, comment, def, min, max); }

        @Override
        void set(Number raw) { value = raw == null ? defaultValue : Math.max(min, Math.min(max, raw.intValue())); }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String name, String comment, double def, double min, double max) { super(name, comment, def, min, max); }

        @Override
        void set(Number raw) { value = raw == null ? defaultValue : Math.max(min, Math.min(max, raw.doubleValue())); }
    }

    public static final class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            // The comment stays set for every later define; NeoForge's builder clears it after
            // each one.
            IntValue value = new IntValue(name, comment, def, min, max);
            values.add(value);
            return value;
        }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            DoubleValue value = new DoubleValue(name, comment, def, min, max);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }
}

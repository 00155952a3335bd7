// Stand-in for NeoForge's net.neoforged.neoforge.common.ModConfigSpec: values with dotted paths and defaults.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec {
    public final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Comments are dropped here; the game's spec writes them into the config file.
         */
        public Builder comment(String... lines) { return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(key(name), defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue,
                Supplier<T> newElement, Predicate<Object> elementValidator) {
            // The element validator is ignored here; the game's spec checks each element with it.
            return add(new ConfigValue<>(key(name), defaultValue));
        }

        /**
         * Min and max are ignored here; the game's spec corrects a value outside the range.
         */
        public LongValue defineInRange(String name, long defaultValue, long min, long max) {
            return add(new LongValue(key(name), defaultValue));
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }

        private String key(String name) { return String.join(".", path) + (path.isEmpty() ? "" : ".") + name; }

        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        public final String path;
        private final T defaultValue;
        private T value;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = value = defaultValue;
        }

        @Override public T get() { return value; }
        public void set(T value) { this.value = value; }

        /** Takes a value as the config file gives it; null means the default. */
        public void load(Object raw) { set(raw == null ? defaultValue : convert(raw)); }

        @SuppressWarnings("unchecked")
        T convert(Object raw) { return (T) raw; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) { super(path, defaultValue); }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(String path, long defaultValue) { super(path, defaultValue); }

        /** A TOML integer arrives as Integer or Long. */
        @Override Long convert(Object raw) { return ((Number) raw).longValue(); }
    }
}

// Stand-in for NeoForge's net.neoforged.fml.ModContainer: reads a mod's config file from the game folder.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Path gameDir;

    public ModContainer(String modId, Path gameDir) {
        this.modId = modId;
        this.gameDir = gameDir;
    }

    /** Sets each value from config/<modId>-<type>.toml, or to its default where the file lacks it. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        final Path file = gameDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        try {
            final Config toml = Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : Config.inMemory();
            for (ModConfigSpec.ConfigValue<?> value : spec.values) value.load(toml.get(value.path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

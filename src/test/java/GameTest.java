/*
 * Gives each test an empty temporary game folder, resets static state that the mod and the stubs
 * keep across tests, and captures System.out so chat and server lines can be read back. The
 * helpers call RunClient with that folder and locate the datapack and user_emc.json that saves
 * write under saves/world.
 */
import com.briveza.emc_as_you_wish.client.EmcKeyMappings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A fresh game folder and game, the mod loaded as the example loads it, and what the player sees. */
abstract class GameTest {
    @TempDir Path game;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;

    @BeforeEach
    void freshGame() {
        // A fresh bus drops the handlers an earlier test's load registered, which Minecraft.tick
        // would otherwise still reach.
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        KeyMapping.ALL.clear();
        // The static mapping keeps its own click count after ALL is cleared, so clicks an earlier
        // test left unconsumed are drained here.
        while (EmcKeyMappings.OPEN_EDITOR.consumeClick()) {}
        Minecraft.getInstance().setScreen(null);
        Minecraft.getInstance().player = null;
        // Written as UTF-8 so that printed() decodes it with the same charset.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreOut() {
        System.setOut(stdout);
    }

    void load(Dist dist) {
        RunClient.load(dist, game);
    }

    /**
     * Each join makes a new server on the same world folder, so files saved after an earlier join
     * in the same test stay in place.
     */
    ServerPlayer join(boolean dedicated, String name, int permissionLevel) {
        return RunClient.join(new MinecraftServer(game.resolve("saves/world"), dedicated), name, permissionLevel);
    }

    void act(String... lines) {
        for (String line : lines) RunClient.act(line);
    }

    /** All printed so far: chat and server lines. */
    String printed() {
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The open screen as the example prints it. */
    String screen() {
        return RunClient.screen();
    }

    Path datapack() {
        return game.resolve("saves/world/datapacks/emc_as_you_wish");
    }

    /** user_emc.json as written, or "" while there is none. */
    String userEmc() throws IOException {
        final Path file = datapack().resolve("data/emc_as_you_wish/pe_custom_conversions/user_emc.json");
        return Files.exists(file) ? Files.readString(file) : "";
    }
}

// The example: plays Minecraft's and NeoForge's part, so that a person can load the mod and use it from
// typed lines (key N, type TEXT, click X Y), in the game folder that is the current directory.
import com.briveza.emc_as_you_wish.EmcAsYouWish;
import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class RunClient {

    private RunClient() {}

    /** Arguments: [player name, default Dev] [permission level, default 0] [dedicated]. */
    public static void main(final String[] args) throws IOException {
        final String name = args.length > 0 ? args[0] : "Dev";
        final int level = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        final boolean dedicated = args.length > 2 && args[2].equals("dedicated");
        final Path gameDir = Path.of("");
        load(Dist.CLIENT, gameDir);
        final ServerPlayer player = join(new MinecraftServer(gameDir.resolve("saves/world"), dedicated), name, level);
        System.out.println("Player " + name + " " + player.getUUID());
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            act(line);
            System.out.println(screen());
        }
    }

    /** Loads the mod as the game does: lang file, mod bus, the mod's constructor, then the registration events. */
    public static void load(final Dist dist, final Path gameDir) {
        FMLEnvironment.dist = dist;
        Language.load(EmcAsYouWish.MODID);
        final IEventBus modBus = BusBuilder.builder().build();
        new EmcAsYouWish(modBus, new ModContainer(EmcAsYouWish.MODID, gameDir));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent());
    }

    /** The player, with its offline-mode UUID, joins the server as the client's player. */
    public static ServerPlayer join(final MinecraftServer server, final String name, final int permissionLevel) {
        final UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        final ServerPlayer player = new ServerPlayer(server, new GameProfile(uuid, name), permissionLevel);
        Minecraft.getInstance().player = player;
        return player;
    }

    /** One user action (key N, type TEXT, click X Y), then a client tick. */
    public static void act(final String line) {
        final Minecraft mc = Minecraft.getInstance();
        final String[] words = line.split(" ", 2);
        final String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "key" -> mc.keyPress(Integer.parseInt(arg.trim()));
            case "type" -> arg.chars().forEach(c -> { if (mc.screen != null) mc.screen.charTyped((char) c, 0); });
            case "click" -> {
                final String[] xy = arg.trim().split(" +");
                if (mc.screen != null) mc.screen.mouseClicked(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]), 0);
            }
            default -> System.out.println("? key N | type TEXT | click X Y");
        }
        mc.tick();
    }

    /** The open screen, a drawn text a line, or (no screen). */
    public static String screen() {
        final Screen screen = Minecraft.getInstance().screen;
        if (screen == null) return "(no screen)";
        final GuiGraphics g = new GuiGraphics();
        screen.render(g, -1, -1, 0);
        return String.join("\n", g.lines);
    }
}

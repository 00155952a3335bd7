/*
 * Checks when the open-editor key opens the editor, and that a dedicated-server load opens nothing
 * yet still answers a denied save in chat.
 */
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briveza.emc_as_you_wish.client.EmcEditorScreen;
import com.briveza.emc_as_you_wish.network.EmcSetPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {

    @Test
    void kOpensTheEditorInGameWithNoScreenOpen() {
        load(Dist.CLIENT);
        final Minecraft mc = Minecraft.getInstance();
        act("key 75");
        assertNull(mc.screen, "no player in the game");

        join(false, "Dev", 0);
        final Screen other = new EmcEditorScreen();
        mc.setScreen(other);
        // KeyMapping.click is called directly because keyPress would hand the key to the open
        // screen; the tick must then leave that screen open.
        KeyMapping.click(75);
        mc.tick();
        assertSame(other, mc.screen, "a screen is already open");

        mc.setScreen(null);
        act("key 75");
        assertInstanceOf(EmcEditorScreen.class, mc.screen);
        // The key goes to the open editor, which closes.
        act("key 256");
        assertNull(mc.screen);
    }

    @Test
    void aDedicatedServerLoadsNoClientPartAndStillAnswersADeniedSave() {
        load(Dist.DEDICATED_SERVER);
        join(true, "Dev", 0);
        act("key 75");
        assertNull(Minecraft.getInstance().screen);

        PacketDistributor.sendToServer(new EmcSetPacket("minecraft:dirt", 5, EmcSetPacket.STRATEGY_AFTER));
        // Dev at level 0 on a dedicated server is refused; with no screen open, the answer shows
        // in chat.
        assertTrue(printed().contains("[Chat] Only operators may edit EMC values."), printed());
    }
}

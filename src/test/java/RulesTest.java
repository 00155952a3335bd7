/*
 * Checks the rules that decide whether a packet setting an EMC value gets written: the master
 * switch, operator level, the blacklist, value and id checks, a failing write, and rules read from
 * the config file. Each case goes through send, and tests that join several times reuse one world
 * folder, so earlier writes stay.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briveza.emc_as_you_wish.client.EmcEditorScreen;
import com.briveza.emc_as_you_wish.config.EmcConfig;
import com.briveza.emc_as_you_wish.network.EmcSetPacket;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class RulesTest extends GameTest {

    /** Sends the packet as the editor does; the answer is red in chat and on the editor, or none is written. */
    private void send(String itemId, long value, String denial) throws Exception {
        Minecraft.getInstance().setScreen(new EmcEditorScreen());
        final String before = userEmc();
        // The asserts right after this call need the packet handled before it returns.
        PacketDistributor.sendToServer(new EmcSetPacket(itemId, value, EmcSetPacket.STRATEGY_AFTER));
        // An allowed send must change the file, so each test gives its allowed sends values not
        // used before, such as 5, 7 and 9 in the operator test.
        if (denial == null) {
            assertNotEquals(before, userEmc());
            return;
        }
        assertTrue(screen().contains("#eb6f6f " + denial), screen());
        assertTrue(printed().contains("[Chat] " + denial), printed());
        assertEquals(before, userEmc());
    }

    @Test
    void theMasterSwitchStopsEveryone() throws Exception {
        load(Dist.CLIENT);
        EmcConfig.ENABLED.set(false);
        join(false, "Dev", 4);
        send("minecraft:dirt", 5, "EMC editing is disabled.");
    }

    @Test
    void opIsNeededWithRequireOpOrOnADedicatedServer() throws Exception {
        load(Dist.CLIENT);
        // Traced: integrated at level 0 passes; dedicated at level 1 is refused and at level 2
        // passes; with requireOp, integrated at level 1 is refused and at level 2 passes.
        join(false, "Dev", 0);
        send("minecraft:dirt", 5, null);
        join(true, "Dev", 1);
        send("minecraft:dirt", 6, "Only operators may edit EMC values.");
        join(true, "Dev", 2);
        send("minecraft:dirt", 7, null);
        EmcConfig.REQUIRE_OP.set(true);
        join(false, "Dev", 1);
        send("minecraft:dirt", 8, "Only operators may edit EMC values.");
        join(false, "Dev", 2);
        send("minecraft:dirt", 9, null);
    }

    @Test
    void theBlacklistMatchesNameInAnyCaseOrUuid() throws Exception {
        load(Dist.CLIENT);
        final String alexUuid = join(false, "Alex", 0).getUUID().toString();
        // dEV differs from Dev only in case; Alex is listed by the UUID join derived from the
        // name, which every later join as Alex gives again.
        EmcConfig.BLACKLIST.set(List.of("dEV", alexUuid));
        join(false, "Dev", 0);
        send("minecraft:dirt", 5, "You are not allowed to edit EMC values.");
        join(false, "Alex", 0);
        send("minecraft:dirt", 5, "You are not allowed to edit EMC values.");
        join(false, "Steve", 0);
        send("minecraft:dirt", 5, null);
    }

    @Test
    void valuesAndIdsAreChecked() throws Exception {
        load(Dist.CLIENT);
        join(false, "Dev", 0);
        send("minecraft:dirt", -1, "EMC values cannot be negative.");
        // One over the cap is refused while 1_000_000_000 itself passes below, so the cap is
        // inclusive.
        send("minecraft:dirt", 1_000_000_001, "1000000001 is over the EMC cap of 1000000000.");
        send("Not An Id", 5, "Not a valid item id: Not An Id");
        send("minecraft:dirt", 1_000_000_000, null);
    }

    @Test
    void aFailedWriteSaysWhy() throws Exception {
        load(Dist.CLIENT);
        join(false, "Dev", 0);
        Files.createDirectories(game.resolve("saves/world"));
        // A plain file named datapacks sits where a folder is needed, so the write fails; only the
        // start of the message is checked.
        Files.writeString(game.resolve("saves/world/datapacks"), "a file");
        send("minecraft:dirt", 5, "Could not save the EMC value: ");
    }

    @Test
    void theRulesComeFromTheConfigFile() throws Exception {
        Files.createDirectories(game.resolve("config"));
        Files.writeString(game.resolve("config/emc_as_you_wish-common.toml"),
                "[permissions]\nblacklist = [\"Alex\"]\n[limits]\nmaxEmcValue = 100\n");
        load(Dist.CLIENT);
        join(false, "Alex", 0);
        send("minecraft:dirt", 5, "You are not allowed to edit EMC values.");
        join(false, "Dev", 0);
        send("minecraft:dirt", 101, "101 is over the EMC cap of 100.");
    }
}

/*
 * Drives the EMC editor through RunClient's typed actions and checks what a save leaves behind:
 * the entries in user_emc.json, pack.mcmeta, the answer drawn on the screen and the printed chat
 * and server lines. openEditor runs after GameTest's reset and leaves a search and a value
 * entered, and values() reads the saved lists back.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EditorTest extends GameTest {
    /**
     * The first %s takes the EMC number and the second the item path, so formatted(8192,
     * "diamond") gives the entry for minecraft:diamond at 8192; Gson prints the parsed array
     * compactly with keys in file order, so this text must list them in the order the save writes
     * them.
     */
    private static final String ENTRY = "{\"type\":\"projecte:item\",\"emc_value\":%s,\"id\":\"minecraft:%s\"}";

    @BeforeEach
    void openEditor() {
        load(Dist.CLIENT);
        join(false, "Dev", 0);
        // Of the eight registered items, "dia" matches only diamond and diamond_block, and "8x192"
        // leaves 8192 in the field, as the first test's screen check shows, so the x is dropped.
        act("key 75", "type dia", "click 50 90", "click 300 110", "type 8x192");
    }

    private JsonObject values() throws Exception {
        return JsonParser.parseString(userEmc()).getAsJsonObject().getAsJsonObject("values");
    }

    @Test
    void saveAfterAndSaveBeforeWriteTheDatapackAndAnswer() throws Exception {
        assertTrue(screen().contains("2 items") && screen().contains("minecraft:diamond\n") && screen().contains(" 8192\n"), screen());
        act("key 257", "click 50 114", "click 500 140");
        assertEquals("[" + ENTRY.formatted(8192, "diamond") + "]", values().get("after").toString());
        assertEquals("[" + ENTRY.formatted(8192, "diamond_block") + "]", values().get("before").toString());
        assertTrue(Files.readString(datapack().resolve("pack.mcmeta")).contains("\"pack_format\": 48"));
        assertTrue(screen().contains("#6fdb7b Set the EMC of minecraft:diamond_block to 8192."), screen());
        assertTrue(printed().contains("[Server] /reload\n[Chat] Set the EMC of minecraft:diamond to 8192."), printed());

        // The value field still holds 8192 and a 0 is appended, giving 81920, which replaces
        // diamond's earlier entry instead of adding a second one.
        act("click 50 90", "click 300 110", "type 0", "key 257");
        assertEquals("[" + ENTRY.formatted(81920, "diamond") + "]", values().get("after").toString());
    }

    @Test
    void removeTakesOutAValueSavedBefore() throws Exception {
        act("click 500 140", "click 300 165");
        assertEquals("[]", values().get("before").toString());
        assertEquals("[]", values().get("after").toString());
        assertTrue(screen().contains("#6fdb7b Removed the EMC override of minecraft:diamond."), screen());
    }

    @Test
    void aMalformedFileIsStartedAfresh() throws Exception {
        act("key 257");
        Files.writeString(datapack().resolve("data/emc_as_you_wish/pe_custom_conversions/user_emc.json"), "{ broken");
        act("key 257");
        assertEquals("[" + ENTRY.formatted(8192, "diamond") + "]", values().get("after").toString());
    }
}

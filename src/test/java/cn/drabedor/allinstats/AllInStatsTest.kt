/*
 * Tests the AllInStats singleton against an H2 file in a temp directory. The first test covers
 * summing records of one minute into one row and flushing while another thread records. The second
 * covers StatNames caching names until the language code changes. The singleton keeps its
 * database, world, language and translator between tests, and initialize keeps the first database
 * it opens.
 */
package cn.drabedor.allinstats

import cn.drabedor.allinstats.db.KeyTotal
import cn.drabedor.allinstats.gui.StatNames
import cn.drabedor.allinstats.gui.Translator
import cn.drabedor.allinstats.model.StatSource
import cn.drabedor.allinstats.model.StatType
import java.nio.file.Path
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class AllInStatsTest {
    @Test
    fun `records of one minute are written once, as one row with their sum`(@TempDir dir: Path) {
        AllInStats.initialize(dir)
        AllInStats.ensureWorld("w")
        AllInStats.record(StatType.ITEM_DROPPED, "minecraft:dirt", StatSource.NONE, 3, "u")
        AllInStats.record(StatType.ITEM_DROPPED, "minecraft:dirt", StatSource.NONE, 4, "u")
        AllInStats.flush()
        // The second flush finds nothing pending, so the total stays 7 and is not doubled.
        AllInStats.flush()
        val db = AllInStats.database!!
        // An empty search and a range from 0 to Long.MAX_VALUE cover every stored row.
        assertEquals(listOf(KeyTotal("minecraft:dirt", 7)), db.keyTotals("w", "u", listOf("item_dropped"), null, "", 0, Long.MAX_VALUE, 10))
        assertEquals(1, db.minutes("w", "u", listOf("item_dropped"), null, "minecraft:dirt", 0, Long.MAX_VALUE).size)
        // A game thread records while the client flushes: no record is lost.
        val game = thread { repeat(20_000) { AllInStats.record(StatType.ITEM_DROPPED, "minecraft:stone", StatSource.NONE, 1, "u") } }
        // Flushing over and over while the thread records shows that the synchronized record and
        // flush never lose a count between copying and clearing the pending map.
        while (game.isAlive) AllInStats.flush()
        // Picks up any records made after the loop's last flush.
        AllInStats.flush()
        assertEquals(listOf(KeyTotal("minecraft:stone", 20_000)), db.keyTotals("w", "u", listOf("item_dropped"), null, "minecraft:stone", 0, Long.MAX_VALUE, 10))
    }

    @Test
    fun `names are translated, else the id, and kept until the language changes`() {
        var translations = mapOf("block.minecraft.stone" to "Stone", "item.minecraft.stick" to "Stick")
        assertEquals("minecraft:stone", StatNames.name("minecraft:stone"))
        StatNames.translator = Translator { translations[it] ?: it }
        AllInStats.language("en_us")
        // mod:thing has neither an item nor a block translation, so its id comes back.
        assertEquals(listOf("Stone", "Stick", "mod:thing"), listOf("minecraft:stone", "minecraft:stick", "mod:thing").map(StatNames::name))
        translations = mapOf("block.minecraft.stone" to "Pierre")
        // The same code leaves the cache alone, so the stale "Stone" is still returned.
        AllInStats.language("en_us")
        assertEquals("Stone", StatNames.name("minecraft:stone"))
        AllInStats.language("fr_fr")
        assertEquals("Pierre", StatNames.name("minecraft:stone"))
    }
}

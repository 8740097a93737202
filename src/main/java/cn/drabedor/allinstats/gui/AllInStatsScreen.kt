/*
 * Each render compares a snapshot of every input field with the snapshot from the last load and
 * queries the repository again only when they differ. It then draws one ImGui frame whose controls
 * change those same fields, so a change made in a frame takes effect on the next render. init
 * creates the StatsImGui and clears the snapshot, so reopening the screen always reloads, and
 * removed disposes the StatsImGui. The key list, the focused key's totals and the chart all come
 * from one load and share its world, player, group, sources and window.
 */
package cn.drabedor.allinstats.gui

import cn.drabedor.allinstats.ClientEnvironment
import cn.drabedor.allinstats.StatsImGui
import cn.drabedor.allinstats.db.PlayerRow
import cn.drabedor.allinstats.db.StatsDatabase
import cn.drabedor.allinstats.db.WorldRow
import cn.drabedor.allinstats.model.Granularity
import cn.drabedor.allinstats.model.StatGroup
import cn.drabedor.allinstats.model.StatSource
import cn.drabedor.allinstats.model.StatType
import cn.drabedor.allinstats.query.ChartData
import cn.drabedor.allinstats.query.KeyEntry
import cn.drabedor.allinstats.query.StatsRepository
import imgui.ImGui
import imgui.extension.implot.ImPlot
import imgui.extension.implot.flag.ImPlotAxis
import imgui.extension.implot.flag.ImPlotAxisFlags
import imgui.extension.implot.flag.ImPlotMarker
import imgui.flag.ImGuiWindowFlags
import imgui.type.ImString
import kotlin.math.abs
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

/**
 * The stats screen: a control for each input of [StatsRepository], the keys with their totals (picked
 * for the chart), the totals of the focused key and the chart, drawn each frame through [StatsImGui].
 * It loads again only when an input changes.
 */
class AllInStatsScreen(private val db: StatsDatabase) : Screen(Component.translatable("key.allinstats.open")) {
    private val repository = StatsRepository(db)
    /**
     * Null between removed and the next init, and render then draws nothing.
     */
    private var imgui: StatsImGui? = null
    /**
     * Set by the button inside the frame and read after the frame ends in render.
     */
    private var openVanilla = false

    /**
     * Null until load picks the first world. For player, null means all players.
     */
    private var world: String? = null
    private var player: String? = null
    private var group = StatGroup.ITEMS
    /**
     * Cleared on a group change and only toggled by checkboxes, so for a group whose sources are
     * not selectable it stays empty.
     */
    private val sources = LinkedHashSet<StatSource>()
    private val search = ImString(64)
    /**
     * Index into WINDOWS. The default of 1 is the last day.
     */
    private var window = 1
    private var granularity = Granularity.MINUTE
    /**
     * Starts with the default group's types and is refilled with the new group's types when the
     * group changes.
     */
    private val metrics = LinkedHashSet(group.types)
    private var candle = false
    /**
     * Keys drawn in the chart. focused is the key whose per-type and per-source totals are listed.
     */
    private val chosen = LinkedHashSet<String>()
    private var focused: String? = null

    private var worlds: List<WorldRow> = emptyList()
    private var players: List<PlayerRow> = emptyList()
    var keys: List<KeyEntry> = emptyList()
        private set
    var totals: Map<Pair<StatType, StatSource>, Long> = emptyMap()
        private set
    var chart: ChartData? = null
        private set
    /**
     * One tick label per chart.xs entry, formatted once in load instead of on every frame.
     */
    private var labels: Array<String> = emptyArray()
    /**
     * Null forces a load on the next render.
     */
    private var loaded: List<Any?>? = null

    override fun init() {
        imgui = StatsImGui()
        // Read once per init, so a world added while the screen is open shows only after it is
        // reopened.
        worlds = db.worldIds()
        loaded = null
    }

    override fun removed() {
        imgui?.dispose()
        imgui = null
    }

    override fun render(graphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) {
        // List equality compares element by element, so any changed control makes the lists
        // differ.
        if (inputs() != loaded) {
            load()
        }
        imgui?.frame(::draw)
        // Another screen may take this one's place only once the ImGui frame is over.
        if (openVanilla) {
            openVanilla = false
            ClientEnvironment.openVanillaStatistics()
        }
    }

    /**
     * The sets are copied and the search text is read into a String, so the snapshot does not
     * change along with the live fields.
     */
    private fun inputs(): List<Any?> = listOf(
        world, player, group, sources.toList(), search.get(), window, granularity, metrics.toList(), candle,
        chosen.toList(), focused
    )

    private fun load() {
        // Defaults to the first listed world. With no worlds, nothing is queried and keys, totals
        // and chart keep their earlier values.
        world = world ?: worlds.firstOrNull()?.worldId
        val world = world
        if (world != null) {
            players = db.players(world)
            // A player picked in another world, and not of this one, falls back to all players.
            player = player?.takeIf { uuid -> players.any { it.uuid == uuid } }
            val to = System.currentTimeMillis()
            // For example, window 1 gives from = to − 86,400,000, the last 24 hours.
            val from = to - WINDOWS[window].second
            // Non-empty text becomes a pattern with % on both sides, so "st" turns into "%st%" and
            // matches stick and stone. Empty text stays empty.
            val search = search.get().let { if (it.isEmpty()) it else "%$it%" }
            keys = repository.keys(world, player, group, sources, search, from, to)
            // The largest key is picked until the user picks one.
            if (chosen.isEmpty() && focused == null) {
                keys.firstOrNull()?.let { chosen += it.key; focused = it.key }
            }
            totals = focused?.let { repository.totals(world, player, group, sources, it, from, to) } ?: emptyMap()
            val chart = repository.chart(world, player, group, chosen, from, to, granularity, metrics, sources, candle)
            // xs holds epoch milliseconds as doubles and is formatted by the chart's own
            // granularity.
            labels = chart.xs.map { StatsRepository.format(it.toLong(), chart.granularity) }.toTypedArray()
            this.chart = chart
        }
        // The snapshot is taken after load, so the world, player, chosen and focused values it set
        // itself do not trigger another load.
        loaded = inputs()
    }

    private fun draw() {
        ImGui.setNextWindowPos(0f, 0f)
        ImGui.setNextWindowSize(ImGui.getIO().displaySizeX, ImGui.getIO().displaySizeY)
        ImGui.begin("AllInStats", ImGuiWindowFlags.NoDecoration)
        world = combo("World", worlds.map { it.worldId }, world) { it ?: "" }
        val playerNames = players.associate { it.uuid to it.name }
        // null heads the list and shows as "All players".
        player = combo("Player", listOf(null) + playerNames.keys, player) { playerNames[it] ?: "All players" }
        val group = combo("Group", StatGroup.entries, group) { it.name }
        // A new group resets sources, metrics and the key picks. With chosen and focused empty,
        // the next load picks the largest key again.
        if (group != this.group) {
            this.group = group
            sources.clear()
            metrics.clear()
            metrics += group.types
            chosen.clear()
            focused = null
        }
        if (group.sourceSelectable) {
            // checkbox returns true on the frame it is clicked, so toggle flips membership once
            // per click.
            group.sources.forEach { if (ImGui.checkbox(it.id, it in sources)) toggle(sources, it); ImGui.sameLine() }
            ImGui.newLine()
        }
        ImGui.inputText("Search", search)
        // Items are indices, so window stays an index into WINDOWS.
        window = combo("Window", WINDOWS.indices.toList(), window) { WINDOWS[it].first }
        granularity = combo("Granularity", Granularity.entries, granularity) { it.name }
        group.types.forEach { if (ImGui.checkbox(it.id, it in metrics)) toggle(metrics, it); ImGui.sameLine() }
        if (ImGui.checkbox("Candles", candle)) candle = !candle
        ImGui.sameLine()
        if (ImGui.button("Vanilla statistics")) openVanilla = true

        // A height of 0 lets the child fill the remaining height.
        ImGui.beginChild("keys", 320f, 0f, true)
        for (entry in keys) {
            // The text after "##" only feeds the ImGui id, which keeps two keys with the same
            // display name apart.
            if (ImGui.selectable("${StatNames.name(entry.key)}: ${entry.total}##${entry.key}", entry.key in chosen)) {
                toggle(chosen, entry.key)
                // A click focuses the key even when it also removes that key from the chart.
                focused = entry.key
            }
        }
        ImGui.endChild()
        ImGui.sameLine()
        ImGui.beginGroup()
        focused?.let { ImGui.text(StatNames.name(it)) }
        totals.forEach { (typeSource, total) -> ImGui.text("${typeSource.first.id} / ${typeSource.second.id}: $total") }
        chart?.let(::plot)
        ImGui.endGroup()
        ImGui.end()
    }

    private fun plot(chart: ChartData) {
        // A size of −1 fills the space left. When beginPlot returns false, nothing is drawn and
        // endPlot must not be called.
        if (!ImPlot.beginPlot("##chart", -1f, -1f)) return
        ImPlot.setupAxes("", "", ImPlotAxisFlags.AutoFit, ImPlotAxisFlags.AutoFit)
        if (chart.xs.isNotEmpty()) {
            ImPlot.setupAxisTicks(ImPlotAxis.X1, chart.xs, chart.xs.size, labels)
        }
        for (series in chart.series) {
            val label = "${StatNames.name(series.key)} ${series.type.id} ${series.source.id}"
            val open = series.open
            val high = series.high
            val low = series.low
            val close = series.close
            if (open != null && high != null && low != null && close != null) {
                // A candle: a thin bar from low to high, a thick one from open to close.
                val range = half(high, low)
                val body = half(open, close)
                // Bars centred on the midpoint: for example, high 10 and low 4 give a middle of 7
                // and a half-range of 3 on each side, spanning 4 to 10.
                ImPlot.plotErrorBars(label, series.xs, middle(high, low), range, range)
                // This style applies only to the next plot call, so the body bars look different
                // from the range bars.
                ImPlot.setNextErrorBarStyle(0f, 8f)
                ImPlot.plotErrorBars(label, series.xs, middle(open, close), body, body)
            } else {
                // Fills the area between baseline and sums, then draws the line with circle
                // markers on top.
                ImPlot.plotShaded(label, series.xs, series.baseline, series.sums)
                ImPlot.setNextMarkerStyle(ImPlotMarker.Circle)
                ImPlot.plotLine(label, series.xs, series.sums)
            }
        }
        ImPlot.endPlot()
    }

    /**
     * Returns the clicked item, or selected when the combo is closed or nothing is clicked.
     */
    private fun <T> combo(label: String, items: List<T>, selected: T, name: (T) -> String): T {
        var result = selected
        if (ImGui.beginCombo(label, name(selected))) {
            items.forEach { if (ImGui.selectable(name(it), it == selected)) result = it }
            ImGui.endCombo()
        }
        return result
    }

    private fun <T> toggle(set: MutableSet<T>, item: T) {
        // remove returns false when the item is absent, and only then is it added.
        if (!set.remove(item)) set += item
    }

    /**
     * Both arrays are read index by index up to a.size, so b must be at least as long.
     */
    private fun middle(a: DoubleArray, b: DoubleArray) = DoubleArray(a.size) { (a[it] + b[it]) / 2 }

    private fun half(a: DoubleArray, b: DoubleArray) = DoubleArray(a.size) { abs(a[it] - b[it]) / 2 }

    private companion object {
        /** Time windows that end now. */
        val WINDOWS = listOf(
            "Last hour" to 3_600_000L,
            "Last day" to 86_400_000L,
            "Last week" to 604_800_000L,
            "Last 30 days" to 2_592_000_000L,
            "Last year" to 31_536_000_000L
        )
    }
}

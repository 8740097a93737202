package cn.drabedor.allinstats.model

/**
 * The stat types shown together, with the sources they can have; a group whose source is not
 * selectable always queries all of its [sources].
 */
enum class StatGroup(val types: List<StatType>, val sources: List<StatSource>, val sourceSelectable: Boolean) {
    ITEMS(
        listOf(StatType.ITEM_ACQUIRED, StatType.ITEM_DROPPED),
        listOf(StatSource.NONE, StatSource.CRAFT, StatSource.FISHING),
        true
    ),
    BLOCKS(listOf(StatType.BLOCK_BROKEN), listOf(StatSource.NONE), false)
}

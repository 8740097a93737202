package cn.drabedor.allinstats.model

/**
 * What a counter counts; [id] is the value stored in the type column.
 */
enum class StatType(val id: String) {
    ITEM_ACQUIRED("item_acquired"),
    ITEM_DROPPED("item_dropped"),
    BLOCK_BROKEN("block_broken");

    companion object {
        /** Null for an id that no type has. */
        fun of(id: String): StatType? = entries.firstOrNull { it.id == id }
    }
}

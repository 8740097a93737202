package cn.drabedor.allinstats.model

/**
 * How a counted item came; [id] is the value stored in the source column.
 */
enum class StatSource(val id: String) {
    NONE("none"),
    CRAFT("craft"),
    FISHING("fishing");

    companion object {
        /** NONE for an id that no source has. */
        fun of(id: String): StatSource = entries.firstOrNull { it.id == id } ?: NONE
    }
}

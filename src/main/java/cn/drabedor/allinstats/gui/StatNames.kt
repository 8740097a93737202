package cn.drabedor.allinstats.gui

/**
 * Display names of stat ids ("namespace:path"): the translation of the item, else of the block,
 * else the id itself. Names are kept until the language changes.
 */
object StatNames {
    var translator: Translator? = null

    private val names = HashMap<String, String>()

    @Synchronized
    fun clear() = names.clear()

    @Synchronized
    fun name(id: String): String {
        val translator = translator ?: return id
        return names.getOrPut(id) {
            val namespace = id.substringBefore(':', "minecraft")
            val path = id.substringAfter(':')
            listOf("item", "block").map { "$it.$namespace.$path" }
                .firstNotNullOfOrNull { key -> translator.translate(key).takeIf { it != key } } ?: id
        }
    }
}

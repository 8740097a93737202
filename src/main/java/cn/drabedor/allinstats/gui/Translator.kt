package cn.drabedor.allinstats.gui

/**
 * Looks up a translation key; a key without a translation comes back as it is.
 */
fun interface Translator {
    fun translate(key: String): String
}

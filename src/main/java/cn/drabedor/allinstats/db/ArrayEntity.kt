package cn.drabedor.allinstats.db

import org.babyfish.jimmer.DraftConsumer
import org.babyfish.jimmer.UnloadedException
import org.babyfish.jimmer.meta.ImmutableType
import org.babyfish.jimmer.meta.PropId
import org.babyfish.jimmer.runtime.DraftContext
import org.babyfish.jimmer.runtime.DraftSpi
import org.babyfish.jimmer.runtime.ImmutableSpi
import org.babyfish.jimmer.runtime.Internal

/**
 * What the hand-written drafts (StatWorldDraft, StatPlayerDraft, StatCounterDraft) share: no KSP runs
 * in this build, so an entity and its draft keep their scalar values in one array, indexed by the
 * property ids of the draft's `$`.type.
 */
private val UNLOADED = Any()

abstract class ArrayEntity internal constructor(
    private val type: ImmutableType,
    protected val values: Array<Any?>,
    protected val hidden: BooleanArray
) : ImmutableSpi, Cloneable {

    protected fun index(prop: String): Int = type.getProp(prop).id.asIndex()

    protected fun index(prop: PropId): Int = prop.asName()?.let(::index) ?: prop.asIndex()

    @Suppress("UNCHECKED_CAST")
    protected fun <T> v(index: Int): T = values[index].also {
        if (it === UNLOADED) throw UnloadedException(type.javaClass, type.props.values.first { p -> p.id.asIndex() == index }.name)
    } as T

    override fun __isLoaded(prop: PropId) = values[index(prop)] !== UNLOADED
    override fun __isLoaded(prop: String) = values[index(prop)] !== UNLOADED
    override fun __isVisible(prop: PropId) = !hidden[index(prop)]
    override fun __isVisible(prop: String) = !hidden[index(prop)]
    override fun __get(prop: PropId): Any? = v(index(prop))
    override fun __get(prop: String): Any? = v(index(prop))
    override fun __hashCode(shallow: Boolean) = values.contentHashCode()
    override fun __equals(obj: Any?, shallow: Boolean) =
        obj is ArrayEntity && obj.type == type && obj.values.contentEquals(values)
    override fun __type() = type
    override fun hashCode() = __hashCode(false)
    override fun equals(other: Any?) = __equals(other, false)
    override fun toString() = type.props.values.joinToString(", ", "${type.javaClass.simpleName}(", ")") {
        "${it.name}=${values[it.id.asIndex()].takeIf { v -> v !== UNLOADED }}"
    }

    protected fun unload(prop: Int) { values[prop] = UNLOADED }

    protected fun show(prop: Int, show: Boolean) { hidden[prop] = !show }

    protected fun put(prop: Int, value: Any?) { values[prop] = value }

    /** The draft of an [ArrayEntity]: it starts as a copy of its base and resolves to a new entity. */
    abstract class Draft(
        type: ImmutableType,
        private val context: DraftContext?,
        private val base: Any?,
        private val make: (Array<Any?>, BooleanArray) -> Any
    ) : ArrayEntity(
        type,
        (base as ArrayEntity?)?.values?.copyOf() ?: Array(type.props.size) { UNLOADED },
        base?.hidden?.copyOf() ?: BooleanArray(type.props.size)
    ), DraftSpi {
        private var resolved: Any? = null

        override fun __unload(prop: PropId) = unload(index(prop))
        override fun __unload(prop: String) = unload(index(prop))
        override fun __set(prop: PropId, value: Any?) = put(index(prop), value)
        override fun __set(prop: String, value: Any?) = put(index(prop), value)
        override fun __show(prop: PropId, show: Boolean) = show(index(prop), show)
        override fun __show(prop: String, show: Boolean) = show(index(prop), show)
        override fun __draftContext() = context
        override fun __isResolved() = resolved != null

        override fun __resolve(): Any = resolved ?: (
            if (base != null && base == this) base else make(values.copyOf(), hidden.copyOf())
        ).also { resolved = it }

        companion object {
            @Suppress("UNCHECKED_CAST")
            fun <T, D> produce(type: ImmutableType, base: T?, resolveImmediately: Boolean, block: (D.() -> Unit)?): T =
                Internal.produce(type, base, resolveImmediately, block?.let { DraftConsumer<D> { d -> d.it() } }) as T
        }
    }
}

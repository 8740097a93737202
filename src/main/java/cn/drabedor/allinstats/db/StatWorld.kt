/*
 * Maps rows of table stat_world to an immutable Jimmer entity; StatWorldDraft builds and copies
 * instances, keeping these properties in slots 0 to 4 in the order declared here.
 */
package cn.drabedor.allinstats.db

import java.time.LocalDateTime

import org.babyfish.jimmer.sql.Column
import org.babyfish.jimmer.sql.Entity
import org.babyfish.jimmer.sql.GeneratedValue
import org.babyfish.jimmer.sql.GenerationType
import org.babyfish.jimmer.sql.Id
import org.babyfish.jimmer.sql.Key
import org.babyfish.jimmer.sql.Table

@Entity
@Table(name = "stat_world")
interface StatWorld {
    /**
     * The database identity column fills this in on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    val id: Long

    /**
     * Jimmer save commands match existing rows by this key when no id is given.
     */
    @Key
    @Column(name = "world_id")
    val worldId: String

    @Column(name = "name")
    val name: String

    @Column(name = "created_time")
    val createdTime: LocalDateTime

    @Column(name = "modified_time")
    val modifiedTime: LocalDateTime
}

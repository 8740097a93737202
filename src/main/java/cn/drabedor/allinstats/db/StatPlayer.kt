/*
 * Maps the stat_player table as a Jimmer entity: a player's name and timestamps, keyed by world
 * and uuid.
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
@Table(name = "stat_player")
interface StatPlayer {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    val id: Long

    /**
     * Together with uuid this forms the Jimmer key, so saves match existing rows on the world and
     * uuid pair rather than on id.
     */
    @Key
    @Column(name = "world_id")
    val worldId: String

    @Key
    @Column(name = "uuid")
    val uuid: String

    @Column(name = "name")
    val name: String

    @Column(name = "created_time")
    val createdTime: LocalDateTime

    @Column(name = "modified_time")
    val modifiedTime: LocalDateTime
}

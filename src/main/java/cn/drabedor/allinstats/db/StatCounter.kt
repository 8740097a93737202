/*
 * Maps one row of stat_counter as a Jimmer entity: an amount counted per world, player, type, stat
 * key, source and bucket.
 */
package cn.drabedor.allinstats.db

import org.babyfish.jimmer.sql.Column
import org.babyfish.jimmer.sql.Entity
import org.babyfish.jimmer.sql.GeneratedValue
import org.babyfish.jimmer.sql.GenerationType
import org.babyfish.jimmer.sql.Id
import org.babyfish.jimmer.sql.Key
import org.babyfish.jimmer.sql.Table

@Entity
@Table(name = "stat_counter")
interface StatCounter {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    val id: Long

    @Key
    @Column(name = "world_id")
    val worldId: String

    @Key
    @Column(name = "player_uuid")
    val playerUuid: String

    @Key
    @Column(name = "type")
    val type: String

    @Key
    @Column(name = "stat_key")
    val statKey: String

    @Key
    @Column(name = "source")
    val source: String

    @Key
    @Column(name = "bucket")
    val bucket: Long

    /**
     * Only non-key column.
     */
    @Column(name = "amount")
    val amount: Long
}

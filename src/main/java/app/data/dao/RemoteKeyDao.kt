/*
 * Declares the Room queries for remote keys: a bulk insert that replaces conflicting rows, a
 * lookup by postId, and a delete of every row. RemoteKeyDaoImpl supplies the bodies.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorravan.nyasanews.data.models.RemoteKey

@Dao
abstract class RemoteKeyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(remoteKeys: List<RemoteKey>)

    @Query("SELECT * FROM remote_keys WHERE postId = :postId")
    abstract suspend fun remoteKeysPostId(postId: Long): RemoteKey?

    @Query("DELETE FROM remote_keys")
    abstract suspend fun clearRemoteKeys()
}

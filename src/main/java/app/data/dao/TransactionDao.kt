package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorravan.nyasanews.data.models.DbTransaction

@Dao
abstract class TransactionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTransaction(transaction: DbTransaction)

    @Query("SELECT * FROM db_transactions WHERE model=:model")
    abstract suspend fun findTransactionByModel(model: String): DbTransaction?
}

/*
 * Declares two suspend calls on db_transactions: an insert that replaces any conflicting row, and
 * a lookup that returns the DbTransaction whose model column matches.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorravan.nyasanews.data.models.DbTransaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public abstract class TransactionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Object insertTransaction(DbTransaction transaction, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM db_transactions WHERE model=:model")
    public abstract Object findTransactionByModel(String model, Continuation<? super DbTransaction> continuation);
}

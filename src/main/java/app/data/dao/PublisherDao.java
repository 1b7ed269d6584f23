/*
 * Declares publisher access: an observable LiveData list of publishers and a suspend-style insert
 * that completes through its Continuation.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.dorravan.nyasanews.data.models.Publisher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public abstract class PublisherDao {

    public abstract LiveData<List<Publisher>> getPublishers();

    public abstract Object insertPublishers(List<Publisher> publishers, Continuation<? super Unit> continuation);
}

/*
 * Read-only access to user publisher records joined with their publishers, returned as LiveData
 * straight from UserPublisherDao.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.dao.UserPublisherDao;
import app.data.model.UserPublisherAndPublisher;

import kotlin.jvm.internal.Intrinsics;

public final class UserPublisherRepository {
    public final UserPublisherDao userPublisherDao;

    /**
     * A null DAO fails here with an exception naming it, so the getter never sees null.
     */
    public UserPublisherRepository(UserPublisherDao userPublisherDao) {
        Intrinsics.checkNotNullParameter(userPublisherDao, "userPublisherDao");
        this.userPublisherDao = userPublisherDao;
    }

    /**
     * No mapping or caching happens here; observers get the DAO's LiveData as it is.
     */
    public final LiveData<List<UserPublisherAndPublisher>> getUserPublishersAndPublishers() {
        return this.userPublisherDao.getUserPublishersAndPublishers();
    }
}

package app.data.repository;

import app.data.dao.UserPublisherDao;

import kotlin.jvm.internal.Intrinsics;

public final class UserPublisherRepository {
    public final UserPublisherDao userPublisherDao;

    public UserPublisherRepository(UserPublisherDao userPublisherDao) {
        Intrinsics.checkNotNullParameter(userPublisherDao, "userPublisherDao");
        this.userPublisherDao = userPublisherDao;
    }
}

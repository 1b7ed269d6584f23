/*
 * Room database declaration with one abstract accessor for each DAO: bookmarks, categories,
 * category posts, popular posts, posts, publishers, user publishers, transactions and remote keys.
 * Room generates the concrete class, and callers get each DAO from the built database instance.
 */
package com.dorravan.nyasanews.data.room;

import androidx.room.RoomDatabase;

import app.data.dao.BookmarkDao;
import app.data.dao.CategoryDao;
import app.data.dao.CategoryPostDao;
import app.data.dao.PopularPostDao;
import app.data.dao.PostDao;
import app.data.dao.PublisherDao;
import app.data.dao.RemoteKeyDao;
import app.data.dao.TransactionDao;
import app.data.dao.UserPublisherDao;

public abstract class NyasaNewsDatabase extends RoomDatabase {

    public abstract BookmarkDao bookmarkDao();

    public abstract CategoryDao categoryDao();

    public abstract CategoryPostDao categoryPostDao();

    public abstract PopularPostDao popularPostDao();

    public abstract PostDao postDao();

    public abstract PublisherDao publisherDao();

    public abstract UserPublisherDao userPublisherDao();

    public abstract TransactionDao transactionDao();

    public abstract RemoteKeyDao remoteKeyDao();
}

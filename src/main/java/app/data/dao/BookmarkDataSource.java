/*
 * Maps each page of rows that Room's LimitOffsetDataSource loads for the bookmarks query into
 * Bookmark objects. The parent runs the limit/offset query and hands each resulting cursor to
 * convertRows. convertRows rebuilds each Bookmark, its embedded Post and the Post's Publisher from
 * the flattened columns, using the same all-NULL rules as BookmarkDaoImpl's readers. Dates are
 * converted with the DAO's DateConverter, so paged rows match the other read paths.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.data.model.Bookmark;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.Publisher;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookmarkDataSource extends LimitOffsetDataSource<Bookmark> {
    /**
     * Held only for its dateConverter; it stays null until after super returns, since it is
     * assigned afterward.
     */
    public final BookmarkDaoImpl dao;

    @Override
    public List<Bookmark> convertRows(Cursor cursor) {
        int bookmarkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkId");
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int publisherIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisherId");
        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int excerptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excerpt");
        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
        int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
        int featuredMediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featuredMedia");
        int featureCaptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featureCaption");
        int pubPublisherIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_publisherId");
        int pubNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_name");
        int pubUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_url");
        int pubLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_logo");
        // An empty page yields an empty list.
        ArrayList<Bookmark> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            long bookmarkId = cursor.getLong(bookmarkIdIndex);
            boolean idIsNull = cursor.isNull(idIndex);
            // Reset to null on each row, so a logo from one row never carries over into the next
            // row's Publisher.
            String logo = null;
            Post post;
            // The Post is null only when every one of the fourteen post and pub_ columns is NULL.
            // Any single value, such as a lone link, yields a Post whose id and publisherId are
            // read from whatever those columns hold.
            if (idIsNull && cursor.isNull(publisherIdIndex) && cursor.isNull(titleIndex) && cursor.isNull(excerptIndex)
                    && cursor.isNull(contentIndex) && cursor.isNull(dateIndex) && cursor.isNull(modifiedIndex)
                    && cursor.isNull(linkIndex) && cursor.isNull(featuredMediaIndex) && cursor.isNull(featureCaptionIndex)
                    && cursor.isNull(pubPublisherIdIndex) && cursor.isNull(pubNameIndex)
                    && (cursor.isNull(pubUrlIndex) && cursor.isNull(pubLogoIndex))) {
                post = null;
            } else {
                long id = cursor.getLong(idIndex);
                int publisherId = cursor.getInt(publisherIdIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String excerpt = cursor.isNull(excerptIndex) ? null : cursor.getString(excerptIndex);
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                Long dateValue;
                if (cursor.isNull(dateIndex)) {
                    dateValue = null;
                } else {
                    dateValue = cursor.getLong(dateIndex);
                }
                Date date = dao.dateConverter.toDate(dateValue);
                // A NULL modified column stays null before conversion, just as the date column
                // does above.
                Long modifiedValue = cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex));
                Date modified = dao.dateConverter.toDate(modifiedValue);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String featuredMedia = cursor.isNull(featuredMediaIndex) ? null : cursor.getString(featuredMediaIndex);
                String featureCaption = cursor.isNull(featureCaptionIndex) ? null : cursor.getString(featureCaptionIndex);
                Publisher publisher;
                // The same rule applies one level down: if all four pub_ columns are NULL, the
                // Post gets a null Publisher.
                if (cursor.isNull(pubPublisherIdIndex) && cursor.isNull(pubNameIndex) && cursor.isNull(pubUrlIndex) && cursor.isNull(pubLogoIndex)) {
                    publisher = null;
                } else {
                    int pubPublisherId = cursor.getInt(pubPublisherIdIndex);
                    String name = cursor.isNull(pubNameIndex) ? null : cursor.getString(pubNameIndex);
                    String url;
                    if (cursor.isNull(pubUrlIndex)) {
                        url = null;
                    } else {
                        url = cursor.getString(pubUrlIndex);
                    }
                    if (!cursor.isNull(pubLogoIndex)) {
                        logo = cursor.getString(pubLogoIndex);
                    }
                    publisher = new Publisher(pubPublisherId, name, url, logo);
                }
                post = new Post(id, publisherId, title, excerpt, content, date, modified, link, featuredMedia, featureCaption, publisher);
            }
            list.add(new Bookmark(bookmarkId, post));
        }
        return list;
    }

    /**
     * Forwards the query, the transaction and observer flags and the watched table names to
     * LimitOffsetDataSource, then keeps the DAO for date conversion.
     */
    public BookmarkDataSource(BookmarkDaoImpl dao, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(database, query, inTransaction, registerObserver, tables);
        this.dao = dao;
    }
}

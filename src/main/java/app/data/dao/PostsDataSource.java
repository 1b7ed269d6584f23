/*
 * Turns page cursors of posts into Post objects for Room's LimitOffsetDataSource. The base class
 * runs the query it was given one page at a time and passes each page's cursor to convertRows,
 * which maps every row to a Post with a nested Publisher by the same rules as PostDaoImpl's direct
 * reads. Dates are decoded with the DAO's dateConverter, reached through the factory, so paged and
 * unpaged reads produce the same values.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.Publisher;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PostsDataSource extends LimitOffsetDataSource<Post> {

    /**
     * The factory that built this source, kept so row conversion can reach postDao.dateConverter.
     */
    public final PostDaoImpl.PostsQueryFactory factory;

    /**
     * The tables varargs name the tables the base class ties to this query; PostsQueryFactory
     * passes only "posts".
     */
    public PostsDataSource(PostDaoImpl.PostsQueryFactory postsQueryFactory, RoomDatabase db, RoomSQLiteQuery sqLiteQuery, boolean inTransaction, boolean registerObserver, String... tables) {
        super(db, sqLiteQuery, inTransaction, registerObserver, tables);
        this.factory = postsQueryFactory;
    }

    /**
     * Builds one Post per cursor row in cursor order, which follows the query's ORDER BY date
     * DESC; a page with no rows gives an empty list.
     */
    @Override
    public List<Post> convertRows(Cursor cursor) {
        // Indexes are looked up again for each page cursor, and a missing column throws rather
        // than reading the wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(cursor, "publisherId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(cursor, "excerpt");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
        final int _cursorIndexOfFeaturedMedia = CursorUtil.getColumnIndexOrThrow(cursor, "featuredMedia");
        final int _cursorIndexOfFeatureCaption = CursorUtil.getColumnIndexOrThrow(cursor, "featureCaption");
        final int _cursorIndexOfPublisherPublisherId = CursorUtil.getColumnIndexOrThrow(cursor, "pub_publisherId");
        final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(cursor, "pub_name");
        final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(cursor, "pub_url");
        final int _cursorIndexOfPublisherLogo = CursorUtil.getColumnIndexOrThrow(cursor, "pub_logo");
        final List<Post> _result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            final Post _item;
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final int _tmpPublisherId;
            _tmpPublisherId = cursor.getInt(_cursorIndexOfPublisherId);
            final String _tmpTitle;
            if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpExcerpt;
            if (cursor.isNull(_cursorIndexOfExcerpt)) {
                _tmpExcerpt = null;
            } else {
                _tmpExcerpt = cursor.getString(_cursorIndexOfExcerpt);
            }
            final String _tmpContent;
            if (cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
            } else {
                _tmpContent = cursor.getString(_cursorIndexOfContent);
            }
            final Long _tmp;
            // The isNull check keeps a NULL date as a null Long, which the primitive returned by
            // getLong could not express.
            if (cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
            } else {
                _tmp = cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            // Reached through factory.postDao, this is the same DateConverter instance PostDaoImpl
            // uses to write the column, so a stored Long decodes to the same Date on both paths.
            _tmpDate = factory.postDao.dateConverter.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (cursor.isNull(_cursorIndexOfModified)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfModified);
            }
            final Date _tmpModified;
            _tmpModified = factory.postDao.dateConverter.fromTimestamp(_tmp_1);
            final String _tmpLink;
            if (cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
            } else {
                _tmpLink = cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpFeaturedMedia;
            if (cursor.isNull(_cursorIndexOfFeaturedMedia)) {
                _tmpFeaturedMedia = null;
            } else {
                _tmpFeaturedMedia = cursor.getString(_cursorIndexOfFeaturedMedia);
            }
            final String _tmpFeatureCaption;
            if (cursor.isNull(_cursorIndexOfFeatureCaption)) {
                _tmpFeatureCaption = null;
            } else {
                _tmpFeatureCaption = cursor.getString(_cursorIndexOfFeatureCaption);
            }
            final Publisher _tmpPublisher;
            // The Publisher stays null only when all four pub_ columns are NULL, the state the
            // insert adapter writes for a post without one.
            if (cursor.isNull(_cursorIndexOfPublisherPublisherId) && cursor.isNull(_cursorIndexOfPublisherName) && cursor.isNull(_cursorIndexOfPublisherUrl) && cursor.isNull(_cursorIndexOfPublisherLogo)) {
                _tmpPublisher = null;
            } else {
                final int _tmpPublisherPublisherId;
                // Read into a primitive int, so no isNull check is made for this column.
                _tmpPublisherPublisherId = cursor.getInt(_cursorIndexOfPublisherPublisherId);
                final String _tmpPublisherName;
                if (cursor.isNull(_cursorIndexOfPublisherName)) {
                    _tmpPublisherName = null;
                } else {
                    _tmpPublisherName = cursor.getString(_cursorIndexOfPublisherName);
                }
                final String _tmpPublisherUrl;
                if (cursor.isNull(_cursorIndexOfPublisherUrl)) {
                    _tmpPublisherUrl = null;
                } else {
                    _tmpPublisherUrl = cursor.getString(_cursorIndexOfPublisherUrl);
                }
                final String _tmpPublisherLogo;
                if (cursor.isNull(_cursorIndexOfPublisherLogo)) {
                    _tmpPublisherLogo = null;
                } else {
                    _tmpPublisherLogo = cursor.getString(_cursorIndexOfPublisherLogo);
                }
                _tmpPublisher = new Publisher(_tmpPublisherPublisherId, _tmpPublisherName, _tmpPublisherUrl, _tmpPublisherLogo);
            }
            // Argument order follows Post's constructor and must stay in step with PostDaoImpl's
            // mapping so paged and direct reads build identical objects.
            _item = new Post(_tmpId, _tmpPublisherId, _tmpTitle, _tmpExcerpt, _tmpContent, _tmpDate, _tmpModified, _tmpLink, _tmpFeaturedMedia, _tmpFeatureCaption, _tmpPublisher);
            _result.add(_item);
        }
        return _result;
    }
}

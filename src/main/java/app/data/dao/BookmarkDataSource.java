package app.data.dao;

import android.database.Cursor;

import app.data.model.Bookmark;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.Publisher;

import d.y.w;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookmarkDataSource extends d.y.d0.a<Bookmark> {
    public final BookmarkDaoImpl dao;

    @Override
    public List<Bookmark> c(Cursor cursor) {
        int bookmarkIdIndex = d.w.m_2.l(cursor, "bookmarkId");
        int idIndex = d.w.m_2.l(cursor, "id");
        int publisherIdIndex = d.w.m_2.l(cursor, "publisherId");
        int titleIndex = d.w.m_2.l(cursor, "title");
        int excerptIndex = d.w.m_2.l(cursor, "excerpt");
        int contentIndex = d.w.m_2.l(cursor, "content");
        int dateIndex = d.w.m_2.l(cursor, "date");
        int modifiedIndex = d.w.m_2.l(cursor, "modified");
        int linkIndex = d.w.m_2.l(cursor, "link");
        int featuredMediaIndex = d.w.m_2.l(cursor, "featuredMedia");
        int featureCaptionIndex = d.w.m_2.l(cursor, "featureCaption");
        int pubPublisherIdIndex = d.w.m_2.l(cursor, "pub_publisherId");
        int pubNameIndex = d.w.m_2.l(cursor, "pub_name");
        int pubUrlIndex = d.w.m_2.l(cursor, "pub_url");
        int pubLogoIndex = d.w.m_2.l(cursor, "pub_logo");
        ArrayList<Bookmark> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            long bookmarkId = cursor.getLong(bookmarkIdIndex);
            boolean idIsNull = cursor.isNull(idIndex);
            String logo = null;
            Post post;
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
                Long modifiedValue = cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex));
                Date modified = dao.dateConverter.toDate(modifiedValue);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String featuredMedia = cursor.isNull(featuredMediaIndex) ? null : cursor.getString(featuredMediaIndex);
                String featureCaption = cursor.isNull(featureCaptionIndex) ? null : cursor.getString(featureCaptionIndex);
                Publisher publisher;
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

    public BookmarkDataSource(BookmarkDaoImpl dao, d.y.o database, w query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(database, query, inTransaction, registerObserver, tables);
        this.dao = dao;
    }
}

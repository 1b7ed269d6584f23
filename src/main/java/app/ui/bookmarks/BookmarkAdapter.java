package app.ui.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.nyasanews.R;

import d.a.k1;
import d.x.b.p;

import app.data.model.Bookmark;
import app.ui.common.PostClickListener;
import app.util.DateFormatter;
import e.c.a.n.x.c.q;
import e.c.a.n.x.c.y;

import java.util.HashMap;

/**
 * Manages list of bookmarked posts
 * @param diffCallback compares two item instances
 * @param postOnClickListener enables reflection of user interaction to fragment
 */
public final class BookmarkAdapter extends k1 {

    public final PostClickListener clickListener;
    public HashMap<Long, Bookmark> bookmarkMap = new HashMap<>();

    public BookmarkAdapter(p.e_2<Bookmark> diffCallback, PostClickListener postOnClickListener) {
        super(diffCallback, null, null, 6);
        clickListener = postOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.post_list_content, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (parent.getHeight() * 0.7)));
        double multiplier = parent.getResources().getConfiguration().orientation != 2 ? 0.3 : 0.7;
        return new PostViewHolder(view, clickListener, bookmarkMap, (int) (parent.getHeight() * multiplier));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        Bookmark bookmark = (Bookmark) w(position);

        if (bookmark != null) {
            int icon = postViewHolder.bookmarks.containsKey(bookmark.post.getId()) ?
                    R.drawable.ic_baseline_bookmark_added_red_24 : R.drawable.ic_baseline_bookmark_border_24;

            postViewHolder.excerptView.setText(d.j.b.e_2.u(bookmark.post.getExcerpt(), 0));
            postViewHolder.titleView.setText(d.j.b.e_2.u(bookmark.post.getTitle(), 0));
            postViewHolder.dateView.setText(DateFormatter.format(bookmark.post.getDate()));

            String publisherImagePath = "https://media.example/" + bookmark.post.getPublisher().getLogo();
            e.c.a.b.f(postViewHolder.featureImageView).j(bookmark.post.getFeaturedMedia()).x(new e.c.a.n.x.c.i_2(), new y(5)).G(postViewHolder.featureImageView);
            e.c.a.b.f(postViewHolder.publisherLogoView).j(publisherImagePath).x(new q(), new y(5)).G(postViewHolder.publisherLogoView);
            e.c.a.b.f(postViewHolder.bookmarkButton).j("").n(icon).G(postViewHolder.bookmarkButton);
            e.c.a.b.f(postViewHolder.shareButton).j("").n(R.drawable.ic_baseline_share_24).G(postViewHolder.shareButton);

            postViewHolder.adapterPosition = position;
            postViewHolder.postId = bookmark.post.getId();
        }
    }
}

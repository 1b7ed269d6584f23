/*
 * Builds a new SearchPostPagingSource on each invoke from the PostService's API, the publishers
 * filter and the search text, so each loader stays bound to one query.
 */
package app.data.repository;

import app.paging.SearchPostPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchPostsLoader extends Lambda implements Function0 {
    public final String query;
    public final String publishers;
    public final PostService postService;

    @Override
    public Object invoke() {
        return new SearchPostPagingSource(this.postService.postApi, this.publishers, this.query);
    }

    /**
     * Mind the argument order: publishers comes before query here and in the paging source call.
     */
    public SearchPostsLoader(PostService postService, String publishers, String query) {
        super(0);
        this.postService = postService;
        this.publishers = publishers;
        this.query = query;
    }
}

package app.data.repository;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostsByIdsLoader extends Lambda implements Function0 {
    public final List publisherIds;
    public final PostRepository repository;

    @Override
    public Object invoke() {
        return this.repository.getPostDao().getPostsByIds(this.publisherIds);
    }

    public PostsByIdsLoader(PostRepository repository, List publisherIds) {
        super(0);
        this.repository = repository;
        this.publisherIds = publisherIds;
    }
}

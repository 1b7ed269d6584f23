package app.ui.postsingle;

import app.util.Resource;

import d.s.d0;

public final class PostSingleStateObserver<T> implements d0 {

public static final PostSingleStateObserver instance = new PostSingleStateObserver<>();

@Override
public void a(Object t) {
Resource resource = (Resource) t;
if (!(resource instanceof Resource.Success)) {
boolean isError = resource instanceof Resource.Error;
}
}
}

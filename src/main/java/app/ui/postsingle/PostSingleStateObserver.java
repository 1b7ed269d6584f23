/*
 * Shared instance of an observer for single-post load states; it tests whether a non-success state
 * is an error and takes no other action.
 */
package app.ui.postsingle;

import app.resource.Resource;

import androidx.lifecycle.Observer;

public final class PostSingleStateObserver<T> implements Observer<T> {

public static final PostSingleStateObserver instance = new PostSingleStateObserver<>();

@Override
public void onChanged(T t) {
Resource resource = (Resource) t;
if (!(resource instanceof Resource.Success)) {
boolean isError = resource instanceof Resource.Error;
}
}
}

/*
 * Dependency factory that first calls the parent context source, then returns the Context stored
 * on the ContextModule, not the parent's result.
 */
package app.handlers;

import android.content.Context;

import java.util.Objects;

/** Provides the {@link Context} held by the {@link ContextModule}. */
public final class ContextProvider implements InstanceFactory {

  /**
   * Queried in get() only for the call itself; the Context it returns is discarded.
   */
  public final InstanceProvider<Context> parent;
  public final ContextModule module;

  public ContextProvider(ContextModule module,
                         InstanceProvider<Context> parent) {
    this.module = module;
    this.parent = parent;
  }

  @Override
  public Object get() {
    ((ContextSource) parent).getContext();
    Context context = module.context;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

}

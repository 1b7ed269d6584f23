package app.handlers;

import android.content.Context;

import app.wrapper.ValueWrapper;

/**
 * A {@link ContextInitializer} that passes the flag and the context to the
 * {@link AdapterConnection} held by the wrapper.
 */
public final class Initializer implements ContextInitializer {

  public final AdapterHolder wrapper;

  public Initializer(AdapterHolder wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public void initialize(boolean enabled, Context context) throws InitializationException {
    // setEnabled runs before the context is passed on.
    try {
      ((AdapterConnection) wrapper.adapter).setEnabled(enabled);
      AdapterConnection adapter = (AdapterConnection) wrapper.adapter;
      try {
        adapter.remote.setContext(new ValueWrapper<>(context));
      } catch (Throwable e) {
        throw new AdapterException(e);
      }
    } catch (AdapterException e) {
      throw new InitializationException(e.getCause());
    }
  }
}

/*
 * Writes the stored list into an Android Bundle under "ad_types"; the argument must be a Bundle.
 */
package app.handlers;

import android.os.Bundle;

import java.util.ArrayList;

public final class BundleSetter implements BundleAppender {

  public final ArrayList types;

  public BundleSetter(ArrayList types) {
    this.types = types;
  }
  @Override public void appendTo(Object bundle) {
    ((Bundle) bundle).putStringArrayList("ad_types", types);
  }
}

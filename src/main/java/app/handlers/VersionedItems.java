/*
 * Binder interface exposing a name, a description and a list of options.
 */
package app.handlers;

import android.os.IInterface;

import java.util.List;

public interface VersionedItems extends IInterface {

  String getName();

  String getDescription();

  List<Option> getOptions();


}

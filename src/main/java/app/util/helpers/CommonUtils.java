/*
 * Static helpers that build strings, fetch activity-scoped ViewModel objects from a Fragment, bind
 * SQL nulls, log a remote failure and show a Snackbar. The class has no fields, so calls share no
 * state and can come in any order. The concat and newBuilder helpers make a fresh StringBuilder
 * for each call, while the append helpers write into the builder the caller passes in, so that
 * builder keeps growing across calls. Null String or object arguments are appended as the text
 * "null" rather than failing.
 */
package app.util.helpers;

import android.net.Uri;
import android.os.RemoteException;

import androidx.activity.ComponentActivity;

import app.main.core.snackbar.SnackbarListener;

import com.google.android.material.snackbar.Snackbar;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.lang.reflect.Type;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

public class CommonUtils {

    /**
     * Uses the host activity's store, so ViewModels from it outlive this fragment and are shared
     * with the activity's other fragments; requireActivity throws if the fragment is not attached,
     * before either null check runs.
     */
    public static ViewModelStore getViewModelStore(Fragment fragment, String activityNullMessage, String storeNullMessage) {
        ComponentActivity activity = fragment.requireActivity();
        Objects.requireNonNull(activity, activityNullMessage);
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Objects.requireNonNull(viewModelStore, storeNullMessage);
        return viewModelStore;
    }

    /**
     * Example: first 3, separator ":" and second 4 give "3:4".
     */
    public static String concatIntStringInt(int first, String separator, int second) {
        StringBuilder builder = new StringBuilder().append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }

    public static String concatIntStringIntStringInt(int first, String firstSeparator, int second, String secondSeparator, int third) {
        StringBuilder builder = new StringBuilder().append(first);
        builder.append(firstSeparator);
        builder.append(second);
        builder.append(secondSeparator);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Writes into result, so any text already there stays in front; the simple name is appended
     * twice. Example: String.class on an empty builder with array "[]" and label " " returns
     * "String[]String ".
     */
    public static String appendSimpleNames(Class tClass, StringBuilder result, String array, String label) {
        StringBuilder builder1 = result.append(tClass.getSimpleName());
        StringBuilder builder2 = builder1.append(array);
        StringBuilder builder3 = builder2.append(tClass.getSimpleName());
        StringBuilder builder4 = builder3.append(label);
        return builder4.toString();
    }

    /**
     * Shifts value by offset, scales it, then moves it to start. Example: value 10, offset 2,
     * scale 3, start 1 gives (10 - 2) * 3 + 1 = 25.
     */
    public static float scaleOffset(float value, float offset, float scale, float start) {
        return (value - offset) * scale + start;
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative number without an
     * error.
     */
    public static int sumInts(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static String concatStringInt(String prefix, int number) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(number);
        return builder.toString();
    }

    public static String concatStringIntString(String prefix, int number, String suffix) {
        StringBuilder builder = new StringBuilder().append(prefix);
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatStringIntStringInt(String prefix, int first, String separator, int second) {
        StringBuilder builder = new StringBuilder().append(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }

    public static String concatStringLong(String prefix, long number) {
        StringBuilder builder = new StringBuilder().append(prefix);
        builder.append(number);
        return builder.toString();
    }

    /**
     * The Uri is appended through its toString, so a null uri adds "null".
     */
    public static String concatStringUri(String prefix, Uri uri) {
        StringBuilder builder = new StringBuilder().append(prefix);
        builder.append(uri);
        return builder.toString();
    }

    public static String concatStringFragmentString(String prefix, Fragment fragment, String suffix) {
        StringBuilder builder = new StringBuilder().append(prefix);
        builder.append(fragment);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Used for any value whose text comes from toString, including null, which becomes "null".
     */
    public static String concatStringObject(String prefix, Object value) {
        StringBuilder builder = new StringBuilder().append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String concatTwoStrings(String first, String second) {
        StringBuilder builder = new StringBuilder().append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        StringBuilder builder = new StringBuilder().append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String concatStringType(String prefix, Type type) {
        StringBuilder builder = new StringBuilder().append(prefix);
        builder.append(type);
        return builder.toString();
    }

    /**
     * Logs the message and cause as a warning under the "Ads" tag, then returns a new
     * RemoteException with neither message nor cause, so the details exist only in the log; the
     * caller must throw the result itself.
     */
    public static RemoteException logRemoteException(String message, Throwable cause) {
        android.util.Log.w("Ads", message, cause);
        return new RemoteException();
    }

    /**
     * Each append helper returns the builder's whole contents, including text it held before the
     * call, and leaves the builder changed.
     */
    public static String appendIntString(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * The parser's position description lets the message point at where in the XML input the
     * parser stands.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The newBuilder helpers return the builder instead of a String so callers can keep appending
     * before they call toString.
     */
    public static StringBuilder newBuilderWithString(String text) {
        StringBuilder builder = new StringBuilder();
        return builder.append(text);
    }

    public static StringBuilder newBuilderWithStringIntString(String prefix, int number, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(number);
        return builder.append(suffix);
    }

    public static StringBuilder newBuilderWithTwoStrings(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder.append(second);
    }

    public static StringBuilder newBuilderWithThreeStrings(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder.append(third);
    }

    /**
     * Despite the name, all four indexes are bound to SQL NULL; the indexes follow the statement's
     * parameter numbering, which starts at 1.
     */
    public static void applyFourInts(SupportSQLiteStatement statement, int firstIndex, int secondIndex, int thirdIndex, int fourthIndex) {
        statement.bindNull(firstIndex);
        statement.bindNull(secondIndex);
        statement.bindNull(thirdIndex);
        statement.bindNull(fourthIndex);
    }

    /**
     * Pairs with getViewModelStore so that a ViewModelProvider built from both uses the activity's
     * store and its default factory.
     */
    public static ViewModelProvider.Factory getDefaultViewModelFactory(Fragment fragment, String activityNullMessage) {
        ComponentActivity activity = fragment.requireActivity();
        Objects.requireNonNull(activity, activityNullMessage);
        return activity.getDefaultViewModelProviderFactory();
    }

    /**
     * The action is set before show so the button is already present when the Snackbar appears; a
     * new listener is made for each call.
     */
    public static void showSnackbarWithAction(Snackbar snackbar, String actionText) {
        snackbar.setAction(actionText, new SnackbarListener());
        snackbar.show();
    }

    /**
     * Same appends as appendFourStrings but skips toString, for callers that keep building.
     */
    public static void appendFourStringsVoid(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}

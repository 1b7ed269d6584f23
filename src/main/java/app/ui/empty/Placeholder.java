/*
 * Declares an empty public class with no fields or behaviour.
 */
package app.ui.empty;

public class Placeholder {
}

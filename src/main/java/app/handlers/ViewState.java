/*
 * An empty interface that declares no methods.
 */
package app.handlers;

public interface ViewState {
}

/*
 * Empty marker interface that declares no callbacks for implementers.
 */
package app.handlers;

public interface StatusListener {
}

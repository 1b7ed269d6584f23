/*
 * An empty final class with no members.
 */
package app.handlers;

public final class ScheduleSettings {
}

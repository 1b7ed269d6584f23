/*
 * Class with no members beyond the default constructor.
 */
package app.handlers;

public class Placeholder {


}

/*
 * Declares an empty final class with no fields or methods.
 */
package app.match.holder;

final public class Defaults {
}

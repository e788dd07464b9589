/*
 * An options class with no fields; each location client holds the instance it is given.
 */
package unnamed;

public final class LocationOptions {
}

/*
 * Chooses between the exit dialog and the optional, interval-counted ad.
 */
package app.ad;

public enum AdType {
	Exit,
	Optional
}

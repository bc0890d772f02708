/*
 * Screen orientation that the rotation listener tracks to detect a switch.
 */
package app.ad;

enum Orientation {
	Portrait,
	Landscape
}

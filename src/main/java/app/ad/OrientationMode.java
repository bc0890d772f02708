/*
 * Requested ad orientation; Auto follows the device configuration when a request is built.
 */
package app.ad;

public enum OrientationMode {
    Portrait,
    Landscape,
    Auto
}

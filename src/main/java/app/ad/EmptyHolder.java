package app.ad;

/**
 * EmptyHolder
 */
public final class EmptyHolder {
}

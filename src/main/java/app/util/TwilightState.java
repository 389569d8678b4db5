package app.util;

/**
 * TwilightManager's cached twilight state; MultiTypeHolder only creates it.
 */
public final class TwilightState {
}

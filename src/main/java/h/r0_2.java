package h;

/**
 * TwilightManager's cached twilight state (R8 name r0_2); the merged code only creates it.
 */
public final class r0_2 {
}

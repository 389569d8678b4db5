package app.util;

/** Shadow sizes of a rounded card. */
public final class CardHelper {
    public static final double cos45 = Math.cos(Math.toRadians(45));
    public static final float SHADOW_MULTIPLIER = 1.5F;

    private CardHelper() {
    }

    /** Room above and below a card for a shadow of {@code maxShadowSize}, and for its corners when asked. */
    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - cos45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }
}

/*
 * Draws one anti-aliased rounded rectangle in its bounds, shrunk on every side when
 * useCompatPadding is set. onBoundsChange recomputes the rectangle through updateBounds. padding
 * and the two flags only take effect after updateBounds runs again. cornerRadius is read on every
 * draw, so a change to it shows at once.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A card's background: a rounded rectangle of one colour, inset for the shadow when the card uses compat padding. */
public class RoundRectDrawable extends Drawable {
    public float cornerRadius;
    public float padding;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();

    public RoundRectDrawable(int color, float cornerRadius) {
        paint.setColor(color);
        this.cornerRadius = cornerRadius;
    }

    /** Lays the rectangle out in {@code bounds}, or in the drawable's bounds when null. */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsI.set(bounds);
        if (useCompatPadding) {
            // Example with padding 4, cornerRadius 8 and overlap prevention on: horizontal is 4 +
            // (1 - 0.7071) * 8 ≈ 6.34, and vertical is 4 * 1.5 + 2.34 ≈ 8.34.
            float horizontal = preventCornerOverlap ? (float) (padding + (1 - CardHelper.cos45) * cornerRadius) : padding;
            float vertical = CardHelper.calculateVerticalPadding(padding, cornerRadius, preventCornerOverlap);
            // Rounding up gives 7 and 9 in that example, so 100 by 100 bounds become 86 by 82, and
            // the shadow room is never cut short.
            boundsI.inset((int) Math.ceil(horizontal), (int) Math.ceil(vertical));
        }
        boundsF.set(boundsI);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the pixels outside the rounded corners are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}

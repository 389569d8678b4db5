package app.util;

import android.view.Window;

import androidx.core.math.MathUtils;
import androidx.core.view.WindowCompat;

import java.nio.charset.StandardCharsets;

/**
 * The app's text helper: joins the bytes it is given as UTF-8 text (it decodes nothing),
 * with two small statics that the shrinker merged into it.
 */
public final class ByteJoiner {
    private ByteJoiner() {
    }

    public static String join(byte[] first, byte[] second) {
        byte[] all = new byte[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return new String(all, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] first, byte[] second) {
        return join(first, second);
    }

    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }

    public static void setFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}

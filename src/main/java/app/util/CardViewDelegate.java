package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/** What a card's elevation code needs from the card: its background, its view and a way to pad it. */
public interface CardViewDelegate {
    Drawable getCardBackground();

    View getView();

    void setPadding(int left, int top, int right, int bottom);
}

/*
 * Shrinks and fades each page by its distance from the centre position, down to 85% scale and half
 * opacity, and shifts it sideways by the margins that the shrinking leaves.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import android.view.View;

public class CoverPageTransformer extends PageTransformerBase {

    @Override
    public void transformPage(View view, float position) {
        // Pages outside -1..1 keep whatever transform they last had.
        if (!(position >= -1 && position <= 1)) {
            return;
        }
        float pageHeight = view.getHeight();
        float MIN_SCALE = 0.85f;
        // At position 0.1: scale is max(0.85, 0.9) = 0.9, and alpha is 0.5 + 0.05/0.15 × 0.5 ≈
        // 0.67.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = view.getWidth() * (1 - scaleFactor) / 2;
        view.setPivotY(0.5f * pageHeight);
        if (position < 0) {
            view.setTranslationX(horzMargin - vertMargin / 2);
        } else {
            view.setTranslationX(-horzMargin + vertMargin / 2);
        }

        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        // Alpha ranges from 0.5 at minimum scale to 1 at full scale
        view.setAlpha(0.5f + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * 0.5f);

    }

}

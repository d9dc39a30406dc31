/*
 * Adds a page transformer to ViewPager that scales and fades each page by its distance from the
 * centre; both effects stay off until turned on.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages shrink (useScale) and fade (useAlpha) as they move away from the centre,
 * to 80% size and half opacity one page away.
 */
public class EnchantedViewPager extends ViewPager {
    /**
     * Both flags start false, so the transformer changes nothing until useScale or useAlpha is
     * called. They are read on every transform call, so they can be turned on after construction.
     */
    private boolean scale;
    private boolean alpha;

    public EnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Position is the page's offset from the centre in page widths, clamped to 1. For
                // example, position -0.5 gives away 0.5, so scale is 0.9 and alpha is 0.75. Pages
                // two or more widths away stay at 0.8 and 0.5.
                float away = Math.min(1f, Math.abs(position));
                if (scale) {
                    page.setScaleX(1f - 0.2f * away);
                    page.setScaleY(1f - 0.2f * away);
                }
                if (alpha) page.setAlpha(1f - 0.5f * away);
            }
        });
    }

    public void useScale() {
        scale = true;
    }

    public void useAlpha() {
        alpha = true;
    }
}

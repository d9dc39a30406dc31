/*
 * Gallery subclass with only the constructor used for XML inflation, so it can be declared in
 * layouts but not built in code without attributes.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Horizontal strip of the picture list. The platform Gallery does the layout, scrolling and item
 * clicks.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

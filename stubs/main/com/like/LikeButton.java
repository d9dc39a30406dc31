package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the LikeButton library (not served): a toggle showing its state by word and colour.
 * A tap flips it and tells the listener; setLiked only shows a state.
 */
public class LikeButton extends TextView {
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        show();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLiked(!liked);
                if (listener == null) return;
                if (liked) listener.liked(LikeButton.this);
                else listener.unLiked(LikeButton.this);
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        show();
    }

    private void show() {
        // The state shows as Like or Liked text on a coloured background; the library's button
        // shows an animated heart icon instead.
        setText(liked ? "Liked" : "Like");
        setBackgroundColor(liked ? 0xFFD81B60 : 0xFF616161);
    }
}

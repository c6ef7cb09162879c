/*
 * Makes an image view follow a finger. A press records the raw screen point and the current
 * translation. Each move sets the translation to that start plus the finger's offset. A release
 * close to the press point switches the close button between visible and invisible. The fields
 * carry the press state from one touch event to the next.
 */
package com.dravonex.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Shows a bitmap that can be dragged. A tap, a touch that moves less than the touch slop, shows
 * or hides the close button.
 */
public class TouchViewScroll extends ImageView {

    private ImageView closeButton;
    private int touchSlop;
    private float downX;
    private float downY;
    private float startX;
    private float startY;

    public TouchViewScroll(Context context, Bitmap bitmap, ImageView closeButton) {
        super(context);
        this.closeButton = closeButton;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.setImageBitmap(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // dx and dy are worked out for every event, measured from the last press point. On
        // ACTION_DOWN they use the old point and are not read. Raw screen coordinates are used
        // because coordinates relative to the view would shift as the view is translated.
        float dx = event.getRawX() - this.downX;
        float dy = event.getRawY() - this.downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.startX = this.getTranslationX();
                this.startY = this.getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                this.setTranslationX(this.startX + dx);
                this.setTranslationY(this.startY + dy);
                break;
            case MotionEvent.ACTION_UP:
                // Example with a slop of 8: a release 3 px right and 5 px down of the press
                // toggles the button, while 10 px along either axis counts as a drag and leaves it
                // as it is.
                if (Math.abs(dx) < this.touchSlop && Math.abs(dy) < this.touchSlop) {
                    this.closeButton.setVisibility(
                            this.closeButton.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, so the view keeps getting the move and up
        // events that follow the press.
        return true;
    }
}

package com.draranor.image_compressor.latest.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating action button that can be dragged inside its parent; a touch that barely moves still
 * counts as a click.
 */
public class MovableFloatingActionButton extends FloatingActionButton
        implements View.OnTouchListener {
    /**
     * Screen coordinates of the last ACTION_DOWN, and the offset from them to the view's position.
     */
    public float touchDownRawX, touchDownRawY, touchOffsetX, touchOffsetY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                // Keeps the grab point under the finger. A view at x=100 touched at raw x=130
                // gives an offset of -30, so a move to raw x=200 places it at 170.
                touchOffsetX = view.getX() - touchDownRawX;
                touchOffsetY = view.getY() - touchDownRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                float viewWidth = view.getWidth();
                float viewHeight = view.getHeight();

                // parent bounds calc
                View parent = (View) view.getParent();
                float parentWidth = parent.getWidth();
                float parentHeight = parent.getHeight();

                float newX = event.getRawX() + touchOffsetX;
                // clamping position so that view stays inside the parent
                newX = Math.max(layoutParams.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
                // This runs after the left clamp, so it wins if the parent is narrower than the
                // view plus both margins.
                newX = Math.min(parentWidth - viewWidth - layoutParams.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent

                float newY = event.getRawY() + touchOffsetY;
                newY = Math.max(layoutParams.topMargin, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight - layoutParams.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent
                // Zero duration moves the view at once.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                return true;

            case MotionEvent.ACTION_UP:
                // if displacement of the fab is not more than a threshold this should be considered as a fab tapped
                float rawDiffX = event.getRawX() - touchDownRawX;
                float rawDiffY = event.getRawY() - touchDownRawY;

                float displacementThreshold = 10;
                // Both axes must stay under 10 pixels. A move of 9 and 3 is a click; 12 on either
                // axis is a drag.
                if (Math.abs(rawDiffX) < displacementThreshold && Math.abs(rawDiffY) < displacementThreshold) {
                    // consider as FAB is clicked
                    return performClick();
                }
                // consider FAB is dragged
                return true;


        }
        // Other actions, such as ACTION_CANCEL, go to the default touch handling.
        return super.onTouchEvent(event);
    }
}

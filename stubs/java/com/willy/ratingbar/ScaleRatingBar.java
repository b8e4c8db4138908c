// Stands in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar): five stars filled to the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        // The srb_ attributes such as the star count, rating and step size are ignored here, so
        // there are always five stars.
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() / (float) STARS, getHeight());
        for (int i = 0; i < STARS; i++) {
            starPath(i * size, size);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // the filled part: the whole star, half of it, or none
            canvas.save();
            canvas.clipRect(i * size, 0, i * size + size * Math.max(0, Math.min(1, rating - i)), size);
            paint.setColor(0xFFFFB300);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }

    private void starPath(float left, float size) {
        star.reset();
        float cx = left + size / 2, cy = size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    /** Only a clickable bar (android:clickable="true" or setClickable(true)) takes a rating by touch, in half stars. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) return false;
        float size = Math.min(getWidth() / (float) STARS, getHeight());
        setRating((float) Math.ceil(event.getX() / size * 2) / 2);
        return true;
    }
}

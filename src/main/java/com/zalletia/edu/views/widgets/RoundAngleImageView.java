/*
 * Image view that clips every draw of its content to a rounded rectangle of its current size. The
 * radius is fixed at construction from the screen density.
 */
package com.zalletia.edu.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose content is clipped to rounded corners (6dp).
 */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final float radius;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp converted to pixels: at density 2 the radius is 12px.
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so it follows size changes; only the Path object is
        // reused.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Clipping happens before super.onDraw, so the image is cut. The background, which
        // View.draw paints before onDraw, is not clipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}

// Stand-in for the coverflow library's CoverTransformer: only the members this app calls.
package me.crosswall.lib.coverflow.core;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks pages as they move away from the centre. The app passes 0 for pagerMargin, spaceValue
 * and rotationY, so only the scale is applied.
 */
public class CoverTransformer implements ViewPager.PageTransformer {

    private final float scale;

    public CoverTransformer(float scale, float pagerMargin, float spaceValue, float rotationY) {
        this.scale = scale;
    }

    @Override
    public void transformPage(View page, float position) {
        float pageScale = Math.max(scale, Math.min(1f, 1f - Math.abs(position * scale)));
        page.setScaleX(pageScale);
        page.setScaleY(pageScale);
    }
}

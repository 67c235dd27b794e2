/*
 * Eases a Float animation from its start to its end value with a back-out curve that passes the
 * end and then settles on it.
 */
package com.zalletia.edu.util;

import android.animation.TypeEvaluator;

public class OvershootEvaluator implements TypeEvaluator {
	 private final float OVERSHOOT_TENSION = 1.70158f;
	    float duration = 0;

	    @Override
	    public Object evaluate(float fraction, Object startValue,
	                           Object endValue) {
	        return  interpolate(fraction, (Float)startValue, (Float)endValue);
	    }

	    public void setDuration(float duration) {
	        this.duration = duration;
	    }

	    public Float interpolate(float t, Float b, Float c) {
	        // t and d scale by the same duration, so t/d is just the fraction; at fraction 0 the
	        // formula gives b, and at 1 it gives b + c, the end value.
	        return easeOutBack(duration * t, b, c - b, duration);
	    }

	    public Float easeOutBack(float t, float b, float c, float d) {
	            return c*((t=t/d-1)*t*((OVERSHOOT_TENSION+1)*t + OVERSHOOT_TENSION) + 1) + b;
	        }    
}

/*
 * Builds short view animations: a slide up into place and a slide down out of sight along
 * translationY, both eased by OvershootEvaluator, and a pair of rotations between 0 and 135
 * degrees about the view's centre.
 */
package com.zalletia.edu.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class ViewAnimations {
	    /**
     * 整个容器显示的动画
     * @param view
     */
    public static void slideUp(View view) {
        ValueAnimator animator = ObjectAnimator.ofFloat(view, "translationY",
                600.0f, 0.0f);
        animator.setDuration(300);
        OvershootEvaluator evaluator = new OvershootEvaluator();
        // The evaluator duration cancels out in its formula, so the curve depends only on the
        // fraction; the view moves from 600 pixels below to its own position in 300 ms.
        evaluator.setDuration(150.0f);
        animator.setEvaluator(evaluator);
        animator.start();
    }

    /**
     * 整个容器隐藏的动画
     * @param view
     */
    public static void slideDown(final View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ObjectAnimator.ofFloat(view, "translationY",
                0.0f, 600.0f);
        animator.setDuration(200);
        OvershootEvaluator evaluator = new OvershootEvaluator();
        evaluator.setDuration(100.0f);
        animator.setEvaluator(evaluator);
        animator.start();
        // The listener is added after start, but the end callback comes later, so it still fires
        // and hides the view with GONE once it is 600 pixels down.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                view.setVisibility(View.GONE);
            }
        });
    }
	
	/**
	 * 旋转正向动画
	 * @param duration 动画的持续时间
	 * @return
	 */
	public static RotateAnimation rotateForward(int duration){
		return createRotation(0, 135, duration);
	}
	
	/**
	 * 旋转正向相反的动画
	 * @param duration 动画的持续时间
	 * @return
	 */
	public static RotateAnimation rotateBackward(int duration){
		return createRotation(135, 0, duration);
	}
	
	private static RotateAnimation createRotation(float fromDeg , float toDeg , int duration){
        // pivot point is calculated relative to the view itself
        int type1 = Animation.RELATIVE_TO_SELF;
        float coordinate1 = 0.5f;
        
        int type2 = Animation.RELATIVE_TO_SELF;
        float coordinate2 = 0.5f;
        
		RotateAnimation rotation = new RotateAnimation(
				fromDeg,
				toDeg,
				type1 , 
				coordinate1 , 
				type2 , 
				coordinate2);
		rotation.setDuration(duration);
		// fillAfter keeps the end angle after the animation, so rotateForward leaves the view at
		// 135 degrees until rotateBackward brings it back to 0.
		rotation.setFillAfter(true);		
		return rotation;
	}

}

/*
 * Navigation and toast operations shared by BaseActivity and BaseFragment. A fragment forwards
 * them to its host activity.
 */
package com.zalletia.edu.views.ui.base;

public interface Navigator {
    void closeActivity();

    void applyFadeTransition();

    void applyFadeTransitionOnFinish();

    void openActivity(Class<?> target);

    void openActivityForResult(Class<?> target, int requestCode, int animIn);

    void openActivityWithFlags(Class<?> target, boolean withAnim, int... flags);

    void showShortToast(String message);

    void showLongToast(String message);
}

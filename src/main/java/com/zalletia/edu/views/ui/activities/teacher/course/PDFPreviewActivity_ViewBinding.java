/*
 * Butter Knife binding for PDFPreviewActivity. It finds the single PDFView by id under the given
 * root and assigns it to the activity's field. unbind clears the target first, so a second call
 * throws, and then nulls the field.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.pdfview.PDFView;
import com.zalletia.edu.R;

public class PDFPreviewActivity_ViewBinding implements Unbinder {
    private PDFPreviewActivity target;

    @UiThread
    public PDFPreviewActivity_ViewBinding(PDFPreviewActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PDFPreviewActivity_ViewBinding(PDFPreviewActivity target, View source) {
        this.target = target;

        // Throws if the layout has no pdfView id or that view is not a PDFView.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PDFPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
    }
}

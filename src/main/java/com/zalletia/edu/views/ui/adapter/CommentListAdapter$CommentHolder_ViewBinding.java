/*
 * Binds a comment row's views to a CommentHolder. The constructor fills the commenter and
 * itemComment fields from the row view. It also attaches a debounced click listener on
 * itemCommentContent that calls the holder's click method. unbind clears both fields and that
 * listener, and throws IllegalStateException if called again.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;
import com.zalletia.edu.views.widgets.ExpandTextView;

public class CommentListAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.CommentHolder target;

  /**
   * Kept only so unbind can detach the click listener; the clickable content view has no field on
   * the holder.
   */
  private View itemCommentContentView;

  @UiThread
  public CommentListAdapter$CommentHolder_ViewBinding(final CommentListAdapter.CommentHolder target,
      View source) {
    this.target = target;

    View view;
    target.commenter = Utils.findRequiredViewAsType(source, R.id.commenter, "field 'commenter'", TextView.class);
    target.itemComment = Utils.findRequiredViewAsType(source, R.id.itemComment, "field 'itemComment'", ExpandTextView.class);
    // If the row layout lacks itemCommentContent, findRequiredView throws IllegalStateException
    // when the holder is created.
    view = Utils.findRequiredView(source, R.id.itemCommentContent, "method 'click'");
    itemCommentContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.CommentHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commenter = null;
    target.itemComment = null;

    itemCommentContentView.setOnClickListener(null);
    itemCommentContentView = null;
  }
}

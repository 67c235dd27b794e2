/*
 * Shows comments in a RecyclerView and reports a tap on a comment's content as that comment's id.
 * setComments replaces the list and redraws every row. onCreateViewHolder inflates one row layout
 * per holder, and onBindViewHolder writes the commenter label and comment text.
 * CommentHolder.click finds the tapped comment by layout position and passes its id to the
 * registered listener, if one is set.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.CommentBean;
import com.zalletia.edu.views.widgets.ExpandTextView;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter {
    /**
     * The adapter reads the caller's list directly, so changes made to it elsewhere appear only
     * after a notify call such as the one in setComments.
     */
    List<CommentBean> comments;

    class CommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.commenter)
        TextView commenter;
        @BindView(R.id.itemComment)
        ExpandTextView itemComment;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.itemCommentContent)
        void click(View view){
            // getLayoutPosition indexes the current comments list, so the tap is resolved against
            // the data as last laid out. With no listener set, the id is read and then ignored.
            String commentId = comments.get(getLayoutPosition()).getCommentId();
            if(listener != null){
                listener.onCommentClick(commentId);
            }
        }
    }

    public interface OnCommentClickListener {
        void onCommentClick(String commentId);
    }

    /**
     * May stay null; click checks it before each call.
     */
    private OnCommentClickListener listener;

    public void setOnCommentClickListener(OnCommentClickListener listener){
        this.listener = listener;
    }

    public void setComments(List<CommentBean> comments){
        this.comments = comments;
        // notifyDataSetChanged rebinds every visible row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_comment, parent, false);

        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentHolder commentHolder = (CommentHolder)holder;
        CommentBean bean = comments.get(position);

        // A reply is labelled sender@receiver:, for example A@B:. When the receiver nickname is
        // empty or null, the label is only A:.
        if(TextUtils.isEmpty(bean.getToCommentUserNickname())){
            commentHolder.commenter.setText(bean.getCommentUserNickname() + ":");
        }else{
            commentHolder.commenter.setText(bean.getCommentUserNickname() +"@"
                    + bean.getToCommentUserNickname() + ":");
        }

        commentHolder.itemComment.setText(comments.get(position).getCommentInfo());
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setComments call, counts as empty, so no rows are
        // bound.
        return comments == null?0:comments.size();
    }


}

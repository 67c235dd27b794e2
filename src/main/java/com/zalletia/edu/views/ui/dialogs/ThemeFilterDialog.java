/*
 * Topic filter list. show inflates the layout and binds the eight filter views, and click reports
 * the tapped view id to ThemeFilterListener and closes the dialog.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.edu.R;

public class ThemeFilterDialog extends BaseDialog {

    private ThemeFilterListener listener;

    public ThemeFilterDialog(Context context, ThemeFilterListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void show(boolean... cancelOnTouchOutside) {
        super.show(cancelOnTouchOutside);

        // This needs the view inflated by super.show, and a new binding is made on every show.
        ButterKnife.bind(this, this.view);
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_theme_filter;
    }

    @OnClick({R.id.themeFilterTitle, R.id.themeFilterAll, R.id.themeFilterNotice, R.id.themeFilterAsk, R.id.themeFilterTxtImg,
    R.id.themeFilterLord, R.id.themeFilterpartic, R.id.themeFilterUnanswered})
    void click(View v) {
        if (listener != null) {
            // The caller receives the raw view id, for example R.id.themeFilterAsk, so it compares
            // that id with the R.id constants.
            listener.onFilterSelected(v.getId());
            dismissDialog();
        }

        dismissDialog();
    }

    public interface ThemeFilterListener {
        void onFilterSelected(int id);
    }
}

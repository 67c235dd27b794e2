/*
 * Static helper that inflates a share panel, shows it through DialogHelper.showView and reports
 * the tapped target as a SHARE_MEDIA value. The community entry is hidden for show and visible for
 * showWithCommunity.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalletia.edu.R;
import com.zalletia.edu.util.DialogHelper;

public class SharePanel {

    public static void show(Context context, SharePanelListener listener) {
        showPanel(context, 0, listener);
    }

    public static void showWithCommunity(Context context, SharePanelListener listener) {
        showPanel(context, 1, listener);
    }

    /**
     * type 0 hides the community entry and 1 shows it; any other value leaves the layout's own
     * visibility.
     */
    private static void showPanel(Context context, int type, SharePanelListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_default_panel, null, false);
        DialogHelper.showView(context, view);

        // Listeners are attached after showView. listener is called unchecked and must be
        // non-null.
        view.findViewById(R.id.shareWeChart).setOnClickListener(v -> listener.onShareTarget(SHARE_MEDIA.WEIXIN));
        view.findViewById(R.id.shareWeChartCircle).setOnClickListener(v -> listener.onShareTarget(SHARE_MEDIA.WEIXIN_CIRCLE));

        ViewGroup shareCommunity = (ViewGroup) view.findViewById(R.id.shareCommunity);
        switch (type) {
            case 0:
                shareCommunity.setVisibility(View.GONE);
                break;

            case 1:
                shareCommunity.setVisibility(View.VISIBLE);
                break;
        }

        // The community entry maps to SHARE_MEDIA.MORE; while it is hidden it gets no taps.
        shareCommunity.setOnClickListener(v -> listener.onShareTarget(SHARE_MEDIA.MORE));
    }

    public interface SharePanelListener {
        void onShareTarget(SHARE_MEDIA target);
    }

}

/*
 * Two static Android helpers: one asks ConnectivityManager whether there is a connected active
 * network, the other opens the system Wi-Fi settings screen.
 */
package com.zalletia.edu.model.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null, which counts as unavailable.
        return info != null && info.isConnected();
    }

    public static void openWifiSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}

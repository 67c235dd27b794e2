/*
 * Shared helpers for the centre tests, built on Screens. centreTab() opens home for whoever is
 * signed in and selects its centre tab. paidOrder() seeds the stub server's orders map, idOf()
 * looks up a stored record by a field, and clickRow() taps a RecyclerView row by its text.
 */
package com.zalletia.edu.center;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalletia.edu.R;
import com.zalletia.edu.Screens;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubserver.StubServer;

/** What the centre jobs share: home's centre tab, taps, typing, and orders as the other areas store them when paid. */
abstract class CenterScreens extends Screens {

    /** Home (MainActivity) on its centre tab, for the signed-in user. */
    static Activity centreTab() {
        // Needs a signed-in user. The idle() after the tap lets the tab's content load before
        // tests read or tap it.
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.nav_center).performClick();
        idle();
        return main;
    }

    /** The id of the one stored record whose field has the value. */
    static String idOf(Map<String, Map<String, Object>> records, String field, String value) {
        // Returns the first matching record in map order; with no match, Optional.get() throws
        // NoSuchElementException.
        return records.entrySet().stream().filter(e -> value.equals(e.getValue().get(field))).findFirst().get().getKey();
    }

    /** A paid order, as a purchase, join or question leaves it once paid; its id. */
    static String paidOrder(String productType, String payerId, String payeeId, String goodsName, String fee, long time) {
        // The order and its goods both get fresh ids from newId(). The order is stored already
        // paid, with an empty goods image.
        String id = server().newId();
        server().orders.put(id, StubServer.bean("orderId", id, "productType", productType, "payerId", payerId, "payeeId", payeeId,
                "goodsId", server().newId(), "goodsName", goodsName, "goodsImg", "", "fee", fee, "orderTime", time, "paid", true));
        return id;
    }

    /** Taps the list row (a RecyclerView's item) that shows the text. */
    static void clickRow(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no row shows " + text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        idle();
    }
}

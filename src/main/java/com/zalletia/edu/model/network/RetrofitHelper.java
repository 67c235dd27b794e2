/*
 * Gives Java callers a static entry point for setting up the service of the ApiFacade Kotlin
 * object.
 */
package com.zalletia.edu.model.network;

import com.zalletia.edu.model.net.ApiFacade;

public class RetrofitHelper {

    /**
     * Builds the service that every ApiFacade call uses; run once at application start.
     */
    public static void init() {
        ApiFacade.INSTANCE.initApiService();
    }
}

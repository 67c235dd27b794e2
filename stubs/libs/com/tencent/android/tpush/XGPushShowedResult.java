// Stands in for the XG push SDK's XGPushShowedResult.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final String customContent;

    XGPushShowedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}

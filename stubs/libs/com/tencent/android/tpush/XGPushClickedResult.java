// Stands in for the XG push SDK's XGPushClickedResult.
package com.tencent.android.tpush;

/**
 * Only the custom content is kept; the SDK's click result also gives title, content and message
 * id.
 */
public class XGPushClickedResult {
    private final String customContent;

    XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}

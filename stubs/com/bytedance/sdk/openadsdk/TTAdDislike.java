/* Plain stand-in for the CSJ TTAdDislike (ad services not rebuilt): the "not interested" choice on an ad. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}

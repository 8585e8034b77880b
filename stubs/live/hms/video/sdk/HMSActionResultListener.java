// Stand-in for the 100ms video SDK's result callback of a room action (the SDK is not served).
package live.hms.video.sdk;

import live.hms.video.error.HMSException;

public interface HMSActionResultListener {
    void onError(HMSException error);

    void onSuccess();
}

// Stand-in for the 100ms video SDK's result callback of a sent room message (the SDK is not served).
package live.hms.video.sdk;

import live.hms.video.error.HMSException;
import live.hms.video.sdk.models.HMSMessage;

public interface HMSMessageResultListener {
    void onError(HMSException error);

    void onSuccess(HMSMessage hmsMessage);
}

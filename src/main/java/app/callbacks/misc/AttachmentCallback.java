/*
 * Reports the outcome of loading an attachment: an error, the Attachment, or a Long id.
 */
package app.callbacks.misc;

import co.classplus.app.data.model.notices.history.Attachment;

public interface AttachmentCallback {

    void onError(Exception e);

    void onAttachmentLoaded(Attachment attachment);

    void onIdLoaded(Long id);
}

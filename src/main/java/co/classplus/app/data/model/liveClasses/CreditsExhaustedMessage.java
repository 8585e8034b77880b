package co.classplus.app.data.model.liveClasses;

import java.io.Serializable;

/**
 * The recharge prompt that a live-class listing carries when the tutor's live credits are used up;
 * the screens hand it on to the recharge screen as an intent extra, so it is Serializable.
 */
public class CreditsExhaustedMessage implements Serializable {
}

// Stand-in for the OTPless SDK's WhatsApp sign-in button (not served by the registry): a plain
// button in the layout's place; it signs nobody in.
package com.otpless.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class WhatsappLoginButton extends Button {
    public WhatsappLoginButton(Context context) {
        super(context);
    }

    public WhatsappLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

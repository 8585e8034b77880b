// Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view, served only from Google's
// repository): a plain view in the layout's place; no camera feeds it on this machine.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

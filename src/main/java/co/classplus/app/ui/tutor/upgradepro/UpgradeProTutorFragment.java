package co.classplus.app.ui.tutor.upgradepro;

import app.mvp.InjectedBottomSheetDialog;

/** Sheet that the DI graph injects (AppComponent.inject); shown under {@link #TAG}. */
public class UpgradeProTutorFragment extends InjectedBottomSheetDialog {
    /**
     * The fragment manager shows and finds the sheet by this tag, so it must be unique among
     * sheets.
     */
    public static final String TAG = "UpgradeProTutorFragment";
}

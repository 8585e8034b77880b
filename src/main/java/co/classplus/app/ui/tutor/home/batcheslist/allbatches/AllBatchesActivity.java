package co.classplus.app.ui.tutor.home.batcheslist.allbatches;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AllBatchesActivity extends BaseActivity {
}

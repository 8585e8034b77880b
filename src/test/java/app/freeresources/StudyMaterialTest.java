package app.freeresources;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.notification.NoticesEnv;
import co.classplus.app.ui.common.freeresources.FreeResourcesActivity;
import co.classplus.app.ui.common.pdfview.PdfViewerActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;

/**
 * A batch's study material: the top folder's folders and files from the server; a PDF opens in
 * the viewer, a file is renamed and deleted from its menu (the folder reloads) and a folder opens on top.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {

    private NoticesEnv env;

    @Before
    public void setUp() throws Exception {
        env = new NoticesEnv();
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    public void foldersAndFilesAreListedOpenedAndDeleted() throws Exception {
        env.server.answer("POST", "v2/folder/0", "{\"data\":{\"folders\":[{\"id\":5,\"name\":\"Week 1\"}],"
                + "\"attachments\":[{\"id\":7,\"url\":\"http://files.test/notes.pdf\",\"fileName\":\"notes.pdf\"}]}}");
        Intent intent = new Intent(env.app, FreeResourcesActivity.class)
                .putExtra("PARAM_BATCH_ID", 12).putExtra("PARAM_BATCH_CODE", "B12").putExtra("PARAM_BATCH_FREE_RESOURCE", 1);
        ActivityController<FreeResourcesActivity> controller = Robolectric.buildActivity(FreeResourcesActivity.class, intent);
        FreeResourcesActivity activity = controller.setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_study_material);
        NoticesEnv.until(() -> list.getAdapter().getItemCount() == 2, "the folder never showed");
        assertEquals(12, env.server.last("POST", "v2/folder/0").json().getAsJsonObject().get("batchId").getAsInt());
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://files.test/notes.pdf", viewer.getStringExtra(PdfViewerActivity.PARAM_DOC_URL));

        env.server.answer("POST", "v2/folder/file/7", "{\"message\":\"renamed\"}");
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_options).performClick();
        PopupMenu renameMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(renameMenu).getOnMenuItemClickListener().onMenuItemClick(renameMenu.getMenu().findItem(101));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("week1-notes.pdf");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NoticesEnv.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            return "week1-notes.pdf".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView
                    .findViewById(R.id.tv_folder_name)).getText().toString());
        }, "the file was never renamed");

        env.server.answer("DELETE", "v2/attachments", "{\"status\":\"success\"}");
        env.server.answer("POST", "v2/folder/0", "{\"data\":{\"folders\":[{\"id\":5,\"name\":\"Week 1\"}],\"attachments\":[]}}");
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.option_1));
        NoticesEnv.until(() -> list.getAdapter().getItemCount() == 1, "the file was never deleted");
        assertEquals(7, env.server.last("DELETE", "v2/attachments").json().getAsJsonObject()
                .get("documentsIdColl").getAsJsonArray().get(0).getAsInt());

        env.server.answer("POST", "v2/folder/5", "{\"data\":{\"folders\":[],\"attachments\":[]}}");
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NoticesEnv.until(() -> env.server.last("POST", "v2/folder/5") != null, "the folder never opened");
        controller.destroy();
    }
}

/*
 * Shows one profile section's fields in a RecyclerView and lets the user change them. The section
 * arrives as a parcelable inside a bundle extra. When it has subsections, fields is that very
 * list, so every change written into it (picked files, cleared values, replaced items) also
 * changes the section that onSaveResponse hands back. The adapter reports edits through the
 * InfoFieldListener callbacks, and the save button runs SubSectionUploadTask over the same list.
 * Permission checks first map manifest names through PermissionHelper.
 */
package co.classplus.app.ui.common.edituserprofile;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.editprofile.ui.InfoFieldAdapter;
import app.editprofile.ui.InfoFieldListener;
import app.editprofile.ui.InfoSectionPresenter;
import app.editprofile.ui.SubSectionUploadTask;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.editProfile.VerifyEmailResponseModel;
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel;
import co.classplus.app.data.model.studentprofile.info.InfoItemModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.utils.FileUtils;
import co.rios.aeqhq.R;
import filepicker.FilePicker;
import javax.inject.Inject;
import permissions.PermissionRequester;
import rebus.permissionutils.PermissionEnum;
import storage.DeviceStorageUtils;

/**
 * The edit form of one profile section, as the info tab opens it (PARAM_SECTION: the section in a
 * bundle, PARAM_USER_ID, PARAM_POSITION): the section's fields as the server describes them. Save
 * uploads the files picked for document fields, sends the fields and hands the section back.
 */
public class EditUserProfile extends BaseActivity implements InfoFieldListener {
    /**
     * PARAM_SECTION keys both the bundle extra and the parcelable inside it, on the way in and
     * again in the result.
     */
    public static final String PARAM_SECTION = "PARAM_SECTION";
    public static final String PARAM_USER_ID = "PARAM_USER_ID";
    public static final String PARAM_POSITION = "PARAM_POSITION";

    /**
     * Attached to this activity in onCreate and handed to SubSectionUploadTask on every save.
     */
    @Inject
    public InfoSectionPresenter<InfoFieldListener> isPhotoMode2;

    private final PermissionHelper permissionHelper = new PermissionHelper();
    private InfoAdapterModel section;
    private ArrayList<InfoItemModel> fields;
    private InfoFieldAdapter adapter;

    /**
     * Fixed request codes for the storage and camera permission requests.
     */
    public static int getStoragePermissionRequestCode() {
        return 301;
    }

    public static int getCameraPermissionRequestCode() {
        return 302;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_profile);
        // Injection must precede attachView on the next line, since the presenter field is filled
        // only here.
        mActivityComponent.inject(this);
        isPhotoMode2.attachView(this);
        // The caller has to supply the bundle under PARAM_SECTION; getBundleExtra returns null
        // otherwise and onCreate cannot go on.
        section = getIntent().getBundleExtra(PARAM_SECTION).getParcelable(PARAM_SECTION);
        // A section without subsections gets a fresh empty list, which is not attached to the
        // section.
        fields = section.getSubSections() != null ? section.getSubSections() : new ArrayList<>();
        ((TextView) findViewById(R.id.tv_section_name)).setText(section.getSectionNameToShow());
        RecyclerView list = findViewById(R.id.rv_fields);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter renders this same list, so notifyItemChanged after a change to an element is
        // enough to redraw that row.
        adapter = new InfoFieldAdapter(fields, this, this);
        list.setAdapter(adapter);
        // Each tap builds a new task over the current fields; the user id defaults to -1 when the
        // caller omits it.
        findViewById(R.id.btn_save).setOnClickListener(v -> new SubSectionUploadTask(fields, isPhotoMode2,
                getIntent().getIntExtra(PARAM_USER_ID, -1)).execute());
    }

    /** A file picked for a field (the request code is the field's row): its path is uploaded on save. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code doubles as the row index, so cancelled or empty results and codes
        // outside 0..size-1 are ignored; with three fields, code 301 is dropped.
        if (resultCode != RESULT_OK || data == null || requestCode < 0 || requestCode >= fields.size()) return;
        ArrayList<Uri> picked = data.getParcelableArrayListExtra(FilePicker.KEY_SELECTED_DOCS);
        // Document picks are checked first, and photo picks are the fallback.
        if (picked == null || picked.isEmpty()) picked = data.getParcelableArrayListExtra(FilePicker.KEY_SELECTED_PHOTOS);
        if (picked == null || picked.isEmpty()) return;
        // Only the first picked Uri is used; its local path becomes the value, and
        // setUploadFile(true) marks it for upload on save.
        fields.get(requestCode).setValue(FileUtils.getFilePath(this, picked.get(0).toString()));
        fields.get(requestCode).setUploadFile(true);
        adapter.notifyItemChanged(requestCode);
    }

    /** Before a file is picked: the field being typed in lets go of its focus. */
    public void prepareForAttachment() {
        View focused = getCurrentFocus();
        if (focused != null) focused.clearFocus();
    }

    public boolean hasPermission(String permission) {
        // Granted only if every enum the name maps to is granted, so a storage name needs all
        // three media permissions when those stand in for it.
        for (PermissionEnum asked : permissionHelper.toPermissionEnums(permission)) {
            if (ContextCompat.checkSelfPermission(this, asked.toString()) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void requestAppPermissions(int requestCode, PermissionEnum... permissions) {
        PermissionRequester.create().permissions(permissions).ask(this);
    }

    public PermissionHelper permissionHelper() {
        return permissionHelper;
    }

    /** Manifest permission names as the permission library's enums; from Android 13 the media permissions stand for storage, as PermissionFragment asks. */
    public static final class PermissionHelper {
        public PermissionEnum[] toPermissionEnums(String... permissions) {
            ArrayList<PermissionEnum> enums = new ArrayList<>();
            for (String permission : permissions) {
                // endsWith matches both READ_ and WRITE_EXTERNAL_STORAGE, so passing both adds the
                // three media enums twice.
                if (DeviceStorageUtils.INSTANCE.isMediaPermissionRequired() && permission.endsWith("_EXTERNAL_STORAGE")) {
                    enums.addAll(Arrays.asList(PermissionEnum.READ_MEDIA_IMAGES, PermissionEnum.READ_MEDIA_VIDEO, PermissionEnum.READ_MEDIA_AUDIO));
                } else enums.add(PermissionEnum.fromManifestPermission(permission));
            }
            return enums.toArray(new PermissionEnum[0]);
        }
    }

    @Override
    public void onSaveResponse(BaseResponseModel it) {
        // The result mirrors the input: the section inside a bundle under PARAM_SECTION, plus the
        // caller's position (or -1 if none was given).
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_SECTION, section);
        setResult(RESULT_OK, new Intent().putExtra(PARAM_SECTION, bundle)
                .putExtra(PARAM_POSITION, getIntent().getIntExtra(PARAM_POSITION, -1)));
        finish();
    }

    /** A picked date is shown in its row at once; typed text is already in the field. */
    @Override
    public void onValueChanged(int position, InfoItemModel item, boolean hasFocus) {
        // Only focused changes trigger a redraw; other changes are left unrendered here.
        if (hasFocus) adapter.notifyItemChanged(position);
    }

    @Override
    public void onDeleteClicked(int position) {
        // Clearing the upload flag with the value keeps a removed file from being uploaded on
        // save.
        fields.get(position).setValue("");
        fields.get(position).setUploadFile(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void openDocument(InfoItemModel item) {
        // A valid URL opens in a viewer through ACTION_VIEW; any other value is treated as a local
        // file path.
        if (URLUtil.isValidUrl(item.getValue())) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getValue())));
        else FileUtils.openFile(this, new File(item.getValue()));
    }

    /** Nothing here keeps the chosen option's key: the field's value is the option itself. */
    @Override
    public void onKeySelected(String key) {
    }

    @Override
    public void updateItem(int adapterPosition, InfoItemModel item, boolean sendFollowUp) {
        // Replacing the element in the shared list means the save task sees the new item.
        fields.set(adapterPosition, item);
        adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void onEmailVerified(String email, VerifyEmailResponseModel it) {
        showMessage(it.getMessage());
    }

    @Override
    public void onSectionUpdated(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemLoaded(InfoItemModel itemModel) {
        // The loaded item's row is not known, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }
}

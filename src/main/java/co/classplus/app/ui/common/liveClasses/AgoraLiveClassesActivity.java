/*
 * Shows a form that creates or edits a live class and hands it to the injected presenter, which
 * answers through LiveSessionView. The intent builders set different extras, and onCreate resolves
 * them: the entity id and type with course defaults, an optional ParamList for editing a
 * first-service session, and an optional session id for editing through the create call. The
 * go-live button calls updateLiveClass when a ParamList exists and createLiveClass otherwise.
 * Either success callback sets RESULT_OK and finishes. The folder picker's result, request code
 * 125, only stores the chosen folder for the next create.
 */
package co.classplus.app.ui.common.liveClasses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.folder.selection.LiveClassCreateView;
import app.folder.selection.LiveSessionView;
import co.classplus.app.data.model.common.deeplink.ParamList;
import co.classplus.app.data.model.liveClasses.AssigneeData;
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel;
import co.classplus.app.data.model.liveClasses.LiveDataResponseModel;
import co.classplus.app.data.model.liveClasses.LiveSessionResponse;
import co.classplus.app.data.model.livesession.createSessionRM.CreateData;
import co.classplus.app.data.model.livesession.getExistingSession.ExistingData;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * Starts a live class of a course or batch now: the tutor gives it a title, picks whether students get an
 * SMS and whether the video shows on the web, and goes live; the session the server creates goes
 * back to the caller.
 */
public class AgoraLiveClassesActivity extends BaseActivity implements LiveSessionView {
    public static final String PARAM_COURSE_ID = "PARAM_COURSE_ID";
    public static final String PARAM_LIVE_PROVIDER = "PARAM_LIVE_PROVIDER";

    @Inject
    public LiveClassCreateView<LiveSessionView> presenter;
    /** The course folder the class's video goes to, picked in the folder picker (GlobalFolderActivity). */
    private Integer parentFolderId;

    /** Opens the form for a new live class of the entity (a batch or course) on the given provider. */
    public static android.content.Intent createStartSessionIntent(android.content.Context context, String entityType,
            String entityId, Integer isAgora) {
        // A null isAgora means onCreate's getIntExtra falls back to the Agora default provider.
        return new android.content.Intent(context, AgoraLiveClassesActivity.class).putExtra("PARAM_ENTITY_TYPE", entityType)
                .putExtra("PARAM_ENTITY_ID", entityId).putExtra(PARAM_LIVE_PROVIDER, isAgora);
    }

    /** Opens a scheduled live session (first live-class service) to edit it. */
    public static android.content.Intent createEditSessionIntent(android.content.Context context, Integer sessionId,
            String paramList) {
        // sessionId is an Integer here, which the ParamList edit path reads with getInt; the other
        // builders store it as a String.
        return new android.content.Intent(context, AgoraLiveClassesActivity.class).putExtra("PARAM_SESSION_ID", sessionId)
                .putExtra("PARAM_LIST", paramList);
    }

    /** Opens a scheduled live session of the given provider to edit it, with the credits warning it carries. */
    public static android.content.Intent createEditAgoraSessionIntent(android.content.Context context, String sessionId,
            Integer isAgora, co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage creditsExhaustedMessage) {
        // No PARAM_LIST is set, so onCreate takes the create-call edit path with this String
        // session id.
        return new android.content.Intent(context, AgoraLiveClassesActivity.class).putExtra("PARAM_SESSION_ID", sessionId)
                .putExtra(PARAM_LIVE_PROVIDER, isAgora).putExtra("PARAM_CREDIT_EXHAUST_MESSAGE", creditsExhaustedMessage);
    }

    /** A live session of an entity (type and session id) to edit or, when duplicating, to start again. */
    public static Intent createIntent(Context context, String entityType, String sessionId, Integer liveProvider,
                                      String title, boolean isDuplicate) {
        Intent intent = new Intent(context, AgoraLiveClassesActivity.class).putExtra("PARAM_ENTITY_TYPE", entityType)
                .putExtra("PARAM_SESSION_ID", sessionId).putExtra("PARAM_TITLE", title).putExtra("PARAM_IS_DUPLICATE", isDuplicate);
        // The cast unboxes the provider so it is stored as an int; the null check keeps that cast
        // from throwing on a null provider.
        return liveProvider == null ? intent : intent.putExtra(PARAM_LIVE_PROVIDER, (int) liveProvider);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_agora_live_classes);
        presenter.attachView(this);
        // the live provider of the session (the presenter keeps it as its session type)
        presenter.onLiveClassEnded(getIntent().getIntExtra(PARAM_LIVE_PROVIDER, AppConstants.LiveProvider.AGORA.getLiveClassType()));
        EditText title = findViewById(R.id.et_title);
        CheckBox sendSms = findViewById(R.id.cb_send_sms);
        CompoundButton showOnWeb = findViewById(R.id.switchToggleView);
        // a batch's or course's screen names the entity (PARAM_ENTITY_TYPE, PARAM_ENTITY_ID); the live tab, the course
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // PARAM_ENTITY_ID may arrive as a String or in another form, so String.valueOf comes
        // before parseInt; for example the extra "57" gives 57. Without it, the id falls back to
        // PARAM_COURSE_ID, then to -1.
        int entityId = extras.get("PARAM_ENTITY_ID") == null ? extras.getInt(PARAM_COURSE_ID, -1)
                : Integer.parseInt(String.valueOf(extras.get("PARAM_ENTITY_ID")));
        // With no type given, the entity is treated as a course.
        int entityType = extras.get("PARAM_ENTITY_TYPE") == null ? AppConstants.EntityType.COURSE.getValue()
                : Integer.parseInt(String.valueOf(extras.get("PARAM_ENTITY_TYPE")));
        // editing a scheduled session (first live-class service) carries its deep link's ParamList; a duplicate is created anew
        boolean duplicate = extras.getBoolean("PARAM_IS_DUPLICATE");
        // A duplicate drops both edit sources, so the same title goes through a fresh create; Gson
        // gives null for a missing PARAM_LIST.
        ParamList paramList = duplicate ? null : new Gson().fromJson(extras.getString("PARAM_LIST"), ParamList.class);
        // other services' sessions are edited by their id, through the create call's edit mode
        Object editedId = duplicate ? null : extras.get("PARAM_SESSION_ID");
        // Only createIntent sets PARAM_TITLE; otherwise the field starts empty.
        title.setText(extras.getString("PARAM_TITLE"));
        findViewById(R.id.goLive).setOnClickListener(v -> {
            String text = title.getText().toString().trim();
            // A blank title stops here with an error, and nothing is sent.
            if (text.isEmpty()) {
                showError(getString(R.string.enter_title));
                return;
            }
            if (paramList != null) {
                // The literal 0, 0, true and null arguments are fixed by this form; the session id
                // comes back as -1 when it was stored as a String.
                presenter.updateLiveClass(entityId, entityType, text, null, 0, 0, true, extras.getInt("PARAM_SESSION_ID", -1),
                        sendSms.isChecked(), showOnWeb.isChecked(), paramList);
                return;
            }
            // A non-null editedId switches the create call into edit mode and is parsed as the id,
            // whatever its extra type; a new class passes -1. parentFolderId stays null unless a
            // folder was picked.
            presenter.createLiveClass(null, entityId, entityType, text, null, 0, 0, editedId != null,
                    editedId == null ? -1 : Integer.parseInt(String.valueOf(editedId)),
                    sendSms.isChecked(), showOnWeb.isChecked(), null, parentFolderId);
        });
        // Request code 125 ties this launch to onActivityResult; the picker gets the entity id as
        // a one-item course id list.
        findViewById(R.id.ll_global_folder).setOnClickListener(v -> startActivityForResult(new Intent(this, GlobalFolderActivity.class)
                .putIntegerArrayListExtra(GlobalFolderActivity.PARAM_COURSE_IDS, new ArrayList<>(java.util.List.of(entityId))), 125));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the earlier folder choice and label as
        // they were.
        if (requestCode != 125 || resultCode != RESULT_OK || data == null) return;
        // A result without a folder id stores -1, which the next create then sends.
        parentFolderId = data.getIntExtra(GlobalFolderActivity.PARAM_FOLDER_ID, -1);
        ((android.widget.TextView) findViewById(R.id.tv_select_folder)).setText(data.getStringExtra(GlobalFolderActivity.PARAM_FOLDER_NAME));
    }

    @Override
    public void onLiveSessionCreated(CreateLiveSessionResponseModel response) {
        // Both success callbacks close the form with RESULT_OK, so the caller can refresh its
        // list.
        showMessage(response.getMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSessionCreated(CreateData createData) {
        // The other create path closes the same way but shows no message.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The callbacks below are not needed by this form and are left empty.
     */
    @Override
    public void onSessionResponse(LiveSessionResponse response) {
    }

    @Override
    public void showAssignees(ArrayList<AssigneeData> assigneeList) {
    }

    @Override
    public void onLiveDataLoaded(LiveDataResponseModel response) {
    }

    @Override
    public void onSessionStarted() {
    }

    @Override
    public void onExistingSessionLoaded(ExistingData data) {
    }

    @Override
    protected void onDestroy() {
        // Detaching before super stops the presenter from calling back into an activity being
        // destroyed.
        presenter.onDetach();
        super.onDestroy();
    }
}

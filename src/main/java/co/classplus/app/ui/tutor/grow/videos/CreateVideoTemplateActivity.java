/*
 * onCreate injects, binds the layout, gets the CreateVideoTemplateViewModel and attaches itself to
 * the presenter. It then either asks for the recipients of the given type or loads the form
 * straight away. The presenter calls back showRecipients, whose pick reloads the form with a
 * course or batch id. It also calls showTemplateForm, which seeds the view model's variable map
 * and wires the text rows, the scenes button and create. Images picked on the scenes screen return
 * through onActivityResult into the view model's uris, and a successful create opens
 * MyVideosActivity and closes this screen.
 */
package co.classplus.app.ui.tutor.grow.videos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import app.grow.templates.TemplateMvpPresenter;
import app.grow.templates.TemplateView;
import app.grow.video.CreateVideoTemplateViewModel;
import app.scene.SelectedImageAdapter;
import app.scene.VariableAdapter;
import app.ui.binding.VideoEditFormBinding;
import co.classplus.app.data.model.grow.videos.SelectedSceneImageModel;
import co.classplus.app.data.model.grow.videos.TemplateForm;
import co.classplus.app.data.model.grow.videos.Variable;
import co.classplus.app.data.model.notifications.NotificationRecipientsModel;
import co.classplus.app.data.model.notifications.RecipientModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;

/**
 * A video template's form ("create a marketing video"): with a recipient type (PARAM_RECIPIENT_TYPE,
 * "course" or "batch") the recipients of that type are listed first and the form is loaded for the
 * one picked. The form's text fields are edited in their rows, its scenes' images picked in
 * GrowScenesActivity; create posts the video and opens my videos, where it shows while it is made.
 */
public class CreateVideoTemplateActivity extends BaseActivity implements TemplateView,
        VariableAdapter.VariableChangeListener {

    public static final String PARAM_TEMPLATE_ID = "PARAM_TEMPLATE_ID";
    public static final String PARAM_RECIPIENT_TYPE = "PARAM_RECIPIENT_TYPE";
    /**
     * Request code that onActivityResult matches to recognise the scenes screen's result;
     * GrowScenesActivity uses its own code for the image picker.
     */
    private static final int REQUEST_SCENES = 1202;

    @Inject
    public TemplateMvpPresenter<TemplateView> presenter;

    /**
     * Both this and viewModel are set in onCreate before attachView, so presenter callbacks can
     * use them.
     */
    private VideoEditFormBinding binding;
    private CreateVideoTemplateViewModel viewModel;

    /**
     * With a null recipientType the screen skips the recipient picker and loads the form directly
     * from the template id.
     */
    public static Intent createIntent(Context context, String templateId, @Nullable String recipientType) {
        return new Intent(context, CreateVideoTemplateActivity.class).putExtra(PARAM_TEMPLATE_ID, templateId)
                .putExtra(PARAM_RECIPIENT_TYPE, recipientType);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because presenter and presenterProvider are used just
        // below.
        mActivityComponent.inject(this);
        binding = VideoEditFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model is owned by this activity through ViewModelProvider, so it survives a
        // configuration change.
        viewModel = new ViewModelProvider(this, presenterProvider).get(CreateVideoTemplateViewModel.class);
        // Only SUCCESS acts; any other status leaves the form open with its create button still
        // wired, so create can be pressed again.
        viewModel.getCreateResult().observe(this, resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                // After a successful create the user lands on my videos, and finishing this form
                // keeps back from returning to it.
                startActivity(new Intent(this, MyVideosActivity.class));
                finish();
            }
        });
        // Attached only after binding and viewModel exist, so no callback can reach a half-built
        // screen.
        presenter.attachView(this);
        String type = getIntent().getStringExtra(PARAM_RECIPIENT_TYPE);
        // A recipient type means the form needs a course or batch id first, so loading it waits
        // until showRecipients gets a pick.
        if (type != null) {
            presenter.loadRecipients(type);
        } else {
            presenter.loadEditTemplateForm(getIntent().getStringExtra(PARAM_TEMPLATE_ID), null, null);
        }
    }

    @Override
    public void showRecipients(NotificationRecipientsModel recipients, String type) {
        // A null recipient list is treated as empty, which shows a dialog with no items.
        ArrayList<RecipientModel> list = recipients.getRecipients() != null ? recipients.getRecipients() : new ArrayList<>();
        // Names are copied in list order, so the dialog's which index maps straight back to the
        // same list entry.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            // The recipient's value becomes the id string; a value of 42 becomes "42".
            String id = String.valueOf(list.get(which).getValue());
            // The id fills the course argument for type "course" and the batch argument for
            // "batch". Any other type loads the form with both null.
            presenter.loadEditTemplateForm(getIntent().getStringExtra(PARAM_TEMPLATE_ID),
                    "course".equals(type) ? id : null, "batch".equals(type) ? id : null);
        }).show();
    }

    @Override
    public void showTemplateForm(TemplateForm form) {
        // The form goes into the view model before its variables are seeded below.
        viewModel.setTemplateForm(form);
        binding.toolbar.setTitle(form.getTitle());
        // Each variable's prefilled text is put in the view model's map up front, so the map holds
        // a value for every variable before any edit. A null variable list means nothing is
        // seeded.
        for (Variable variable : form.getVariables() != null ? form.getVariables() : new ArrayList<Variable>()) {
            onVariableChanged(variable);
        }
        binding.rvTextInputs.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the VariableChangeListener, so edits in a row come back
        // through onVariableChanged.
        binding.rvTextInputs.setAdapter(new VariableAdapter(this, form.getVariables()));
        // The scenes editor gets the template id as its scene key, along with the form's scenes;
        // its result comes back under REQUEST_SCENES.
        binding.ivCamera.setOnClickListener(v -> startActivityForResult(
                GrowScenesActivity.createIntent(this, form.getTemplateId(), form.getScenes()), REQUEST_SCENES));
        // The request body is built at click time, so it reflects the variables and uris held at
        // that moment.
        binding.btnCreateVideo.setOnClickListener(v ->
                viewModel.createVideoTemplate(viewModel.buildRequestBody(form)));
    }

    @Override
    public void onVariableChanged(Variable variable) {
        // Keyed by variable name, so a later edit of the same variable replaces its earlier text.
        viewModel.getTemplateVariables().put(variable.getVariableName(), variable.getPreFilledText());
    }

    /** The scenes screen hands back the picked images by their variable names. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results, other request codes and results without the scene bundle are ignored,
        // and the earlier picks stay as they were.
        if (requestCode != REQUEST_SCENES || resultCode != RESULT_OK || data == null
                || data.getBundleExtra(GrowScenesActivity.PARAM_SCENE_URIS) == null) {
            return;
        }
        Bundle picked = data.getBundleExtra(GrowScenesActivity.PARAM_SCENE_URIS);
        HashMap<String, Uri> uris = new HashMap<>();
        ArrayList<SelectedSceneImageModel> images = new ArrayList<>();
        // Each key is a variable name from the scenes screen's done button, mapped to the image
        // picked for it.
        for (String name : picked.keySet()) {
            Uri uri = picked.getParcelable(name);
            uris.put(name, uri);
            images.add(new SelectedSceneImageModel(name, uri));
        }
        // The map built here goes to the view model.
        viewModel.setUris(uris);
        SelectedImageAdapter adapter = new SelectedImageAdapter(images);
        // Removing an image in the strip deletes its variable name from the same map that was
        // handed to the view model.
        adapter.setListener(uris::remove);
        // The picked images show in a horizontal strip below the form.
        binding.rvSelectedImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSelectedImages.setAdapter(adapter);
    }
}

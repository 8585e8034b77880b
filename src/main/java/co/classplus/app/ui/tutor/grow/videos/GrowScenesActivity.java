/*
 * Edits a template's scene images. The scenes arrive as JSON in the intent and are parsed once
 * into SceneEditorViewModel. That view model also keeps the scene key, the slot being filled and
 * the map from variable name to picked Uri. onCreate tags each element with its scene and slot
 * index for the SceneAdapter. A slot's pick records the element and starts the system picker, and
 * onActivityResult writes the Uri into that element and the map. Done copies the map into a Bundle
 * and returns it with the scene key as RESULT_OK.
 */
package co.classplus.app.ui.tutor.grow.videos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import app.grow.video.SceneEditorViewModel;
import app.scene.SceneAdapter;
import app.scene.SceneElementAdapter;
import app.ui.binding.ActivityGrowScenesBinding;
import co.classplus.app.data.model.grow.videos.Scene;
import co.classplus.app.data.model.grow.videos.SceneElement;
import co.classplus.app.ui.base.BaseActivity;

/**
 * The scenes of a video template, each with its image slots and the size a slot expects. A slot's
 * add opens the image picker; the picked image shows in the slot, with a warning when its shape is
 * not the slot's. Done returns the picked images by their variable names.
 */
public class GrowScenesActivity extends BaseActivity implements SceneElementAdapter.SceneElementListener {

    /**
     * Key passed in by the caller and handed back unchanged with the result.
     */
    public static final String PARAM_SCENE_KEY = "PARAM_SCENE_KEY";
    /**
     * Scenes travel as a Gson JSON string, not as parcelables.
     */
    public static final String PARAM_SCENES = "PARAM_SCENES";
    /**
     * Result extra holding a Bundle that maps each variable name to its picked Uri;
     * CreateVideoTemplateActivity reads it.
     */
    public static final String PARAM_SCENE_URIS = "PARAM_SCENE_URIS";
    /**
     * Request code for the system image picker started from a slot.
     */
    private static final int REQUEST_PICK_IMAGE = 1201;

    /**
     * Holds the scenes, key, pending slot and picked uris, so they outlive a configuration change
     * and the trip to the picker.
     */
    private SceneEditorViewModel viewModel;
    private SceneAdapter adapter;

    /**
     * Scenes are serialized with Gson here and parsed back in onCreate, so every field of Scene
     * must round-trip through JSON.
     */
    public static Intent createIntent(Context context, String sceneKey, ArrayList<Scene> scenes) {
        return new Intent(context, GrowScenesActivity.class)
                .putExtra(PARAM_SCENE_KEY, sceneKey)
                .putExtra(PARAM_SCENES, new Gson().toJson(scenes));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        ActivityGrowScenesBinding binding = ActivityGrowScenesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, presenterProvider).get(SceneEditorViewModel.class);
        // Null scenes mean a fresh view model; after a recreation the stored scenes and picks are
        // kept instead of reparsing the intent.
        if (viewModel.getScenes() == null) {
            viewModel.setSceneKey(getIntent().getStringExtra(PARAM_SCENE_KEY));
            // The TypeToken keeps the generic element type, so Gson builds Scene objects; a
            // missing extra parses to null and becomes an empty list.
            ArrayList<Scene> scenes = new Gson().fromJson(getIntent().getStringExtra(PARAM_SCENES),
                    new TypeToken<ArrayList<Scene>>() { }.getType());
            viewModel.setScenes(scenes != null ? scenes : new ArrayList<>());
        }
        // Each slot knows its scene and place, so a picked image goes back to that row.
        ArrayList<Scene> scenes = viewModel.getScenes();
        for (int i = 0; i < scenes.size(); i++) {
            ArrayList<SceneElement> elements = scenes.get(i).getSceneElements();
            // Scenes without elements are skipped by the null check. For example, the third
            // element of the second scene gets parent 1 and child 2.
            for (int j = 0; elements != null && j < elements.size(); j++) {
                elements.get(j).setParentAdapterPosition(i);
                elements.get(j).setChildAdapterPosition(j);
            }
        }
        // The adapter gets the view model's own list, so changes to its elements are the ones the
        // rows show.
        adapter = new SceneAdapter(this, scenes);
        binding.scenesList.setLayoutManager(new LinearLayoutManager(this));
        binding.scenesList.setAdapter(adapter);
        binding.doneButton.setOnClickListener(v -> {
            Bundle uris = new Bundle();
            // Only slots that got an image and were not reset since appear in the result.
            for (Map.Entry<String, Uri> entry : viewModel.getSceneUris().entrySet()) {
                uris.putParcelable(entry.getKey(), entry.getValue());
            }
            // The scene key is echoed back, though CreateVideoTemplateActivity reads only the uris
            // bundle.
            setResult(RESULT_OK, new Intent().putExtra(PARAM_SCENE_KEY, viewModel.getSceneKey())
                    .putExtra(PARAM_SCENE_URIS, uris));
            finish();
        });
    }

    @Override
    public void onImageSelected(String variableName, SceneElement sceneElement) {
        // The slot that asked is remembered, because the picker's result carries only the Uri.
        viewModel.setSceneElement(sceneElement);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
    }

    @Override
    public void onImageReset(String variableName) {
        // Dropping the entry keeps this slot out of what done returns.
        viewModel.getSceneUris().remove(variableName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pending slot is read from the view model, so it is still known if the activity was
        // recreated while the picker was open.
        SceneElement element = viewModel.getSceneElement();
        // Canceled picks, missing data and a missing pending slot change nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null
                && data.getData() != null && element != null) {
            element.setUri(data.getData());
            viewModel.getSceneUris().put(element.getVariableName(), data.getData());
            // The updated element goes back to the adapter with the scene and slot positions
            // tagged in onCreate.
            adapter.updateSceneElement(element);
        }
    }
}

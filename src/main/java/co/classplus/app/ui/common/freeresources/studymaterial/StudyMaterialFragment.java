/*
 * Lists one folder level of study material in a RecyclerView fed by FreeResourcesViewModel.
 * bindViews copies the bundle's folder, batch and free-resource values into the view model and
 * wires paging, pull-to-refresh and search before the first load. Each full reload calls
 * fetchFolders with a true first argument; the folders observer clears the adapter when the
 * result's flag says so, then appends folders and then attachments. Opening a subfolder pushes a
 * new instance of this fragment with a copied bundle, so each level has its own view model scope
 * and search text. Successful deletes reload the list, while a rename patches one row in place.
 */
package co.classplus.app.ui.common.freeresources.studymaterial;

import android.widget.EditText;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.freeresources.viewmodel.FolderAttachmentAdapter;
import app.freeresources.viewmodel.FreeResourcesViewModel;
import app.mvp.PermissionFragment;
import app.ui.binding.FragmentStudyMaterialBinding;
import co.classplus.app.data.model.freeresources.FolderModel;
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.base.ListEndScrollListener;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;

/**
 * A batch's study material, one folder at a time (PARAM_FOLDER_ID, 0 for the top): its folders
 * and files from the server, searched; a folder opens on top, a file opens in the viewer (its row
 * does that), and the tutor renames files and deletes folders and files from their menus.
 */
public class StudyMaterialFragment extends PermissionFragment implements FolderAttachmentAdapter.ItemActionListener {
    public static final String PARAM_BATCH_ID = "PARAM_BATCH_ID";
    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";
    public static final String PARAM_FOLDER_ID = "PARAM_FOLDER_ID";
    public static final String PARAM_FOLDER_NAME = "PARAM_FOLDER_NAME";
    public static final String PARAM_BATCH_FREE_RESOURCE = "PARAM_BATCH_FREE_RESOURCE";

    private FragmentStudyMaterialBinding binding;
    private FreeResourcesViewModel viewModel;
    private FolderAttachmentAdapter adapter;
    /**
     * Mirrors the PARAM_FOLDER_ID argument so getFolderId can answer without reading the bundle
     * again.
     */
    private int folderId;
    /**
     * The current query text, null until the user types; every fetch passes it, so later pages
     * keep the same filter.
     */
    private String search;
    /** How often a file name was asked for a unique download name. */
    private final Map<String, Integer> nameCounts = new HashMap<>();

    /**
     * Takes a whole bundle so onFolderOpen can hand the batch keys down to the child unchanged.
     */
    public static StudyMaterialFragment newInstance(Bundle args) {
        StudyMaterialFragment fragment = new StudyMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStudyMaterialBinding.inflate(inflater, container, false);
        // Injection must run before the ViewModelProvider call below, because presenter is the
        // factory it uses.
        buildActivityComponent().inject(this);
        setParentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, presenter).get(FreeResourcesViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void bindViews(View view) {
        // Missing arguments fall back to an empty bundle, which gives folder 0 (the top), batch 0
        // and free-resource flag 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        folderId = args.getInt(PARAM_FOLDER_ID, 0);
        viewModel.setFolderId(folderId);
        viewModel.setBatchId(args.getInt(PARAM_BATCH_ID, 0));
        viewModel.setBatchFreeResource(args.getInt(PARAM_BATCH_FREE_RESOURCE, 0));
        binding.tvFolderName.setText(args.getString(PARAM_FOLDER_NAME, ""));

        adapter = new FolderAttachmentAdapter(new ArrayList<>(), new ArrayList<>(), this);
        // the rows' options menus show for the tutor; a file that is no PDF or document downloads on a tap
        adapter.setSelectionEnabled(canShowMenu());
        adapter.setShowDownload(true);
        binding.rvStudyMaterial.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvStudyMaterial.setAdapter(adapter);
        // the view model pages 20 items at a time: the list's end asks for the next page
        binding.rvStudyMaterial.addOnScrollListener(new ListEndScrollListener(() -> !viewModel.isLoading() && viewModel.hasMore(),
                () -> viewModel.fetchFolders(false, null, search, null)));
        // Pull-to-refresh runs the same first-page reload as a search change.
        binding.swipeRefreshLayout.setOnRefreshListener(this::reload);
        binding.llCommonSearchView.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, because the
                // list already follows every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, clearing the box included, restarts from the first page with the
                // new text as the filter.
                search = newText;
                reload();
                return true;
            }
        });

        viewModel.getFolders().observe(getViewLifecycleOwner(), result -> {
            // A LOADING state leaves the refresh spinner running; any end state stops it, an error
            // included.
            if (result.getStatus() == ResourceStatus.LOADING) return;
            binding.swipeRefreshLayout.setRefreshing(false);
            if (result.getStatus() != ResourceStatus.SUCCESS || result.getData() == null) return;
            // The pair's first value is the folder page and its second decides the clear; for
            // example, a result with true drops the old rows before this page is added, while
            // false appends to them.
            MultilevelFolderResponse.MultilevelFolder folder = result.getData().getFirst();
            if (result.getData().getSecond()) adapter.clear();
            // A null folder after a clear leaves the list empty.
            if (folder == null) return;
            // the rows highlight the searched text
            adapter.addFolders(folder.getFolders(), search);
            adapter.addAttachments(folder.getAttachments(), search);
        });
        viewModel.getDeleteFolderResult().observe(getViewLifecycleOwner(), result -> {
            // A successful delete reloads the whole list rather than removing a single row.
            if (result.getStatus() == ResourceStatus.SUCCESS) reload();
        });
        viewModel.getDeleteAttachmentResult().observe(getViewLifecycleOwner(), result -> {
            if (result.getStatus() == ResourceStatus.SUCCESS) reload();
        });
        viewModel.getRenameResult().observe(getViewLifecycleOwner(), result -> {
            if (result.getStatus() == ResourceStatus.SUCCESS && result.getData() != null) {
                // The position is the one captured when the rename dialog opened, so only that
                // row's name changes.
                adapter.renameAttachment(result.getData().getValue(), result.getData().getItemPosition());
            }
        });
        // The first load, made once the observers are in place.
        reload();
    }

    private void reload() {
        // true asks for a fresh first page; the two null arguments are not used by this screen.
        viewModel.fetchFolders(true, null, search, null);
    }

    @Override
    public void onFolderOpen(@NonNull FolderModel folder) {
        // The copy keeps batch id, batch code and the free-resource flag; only the folder id and
        // name are overwritten for the child.
        Bundle args = new Bundle(getArguments() != null ? getArguments() : new Bundle());
        args.putInt(PARAM_FOLDER_ID, folder.getId());
        args.putString(PARAM_FOLDER_NAME, folder.getName());
        // getId() is this fragment's container, so the child takes its place, and the back-stack
        // entry brings this level back on Back.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), newInstance(args))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onFolderDelete(@NonNull FolderModel folder) {
        viewModel.deleteFolder(folder.getId());
    }

    @Override
    public void onAttachmentDelete(@NonNull Attachment attachment) {
        viewModel.deleteAttachment(attachment);
    }

    /** The file menu's "rename": asks for the new name and renames the file on the server. */
    @Override
    public void onAttachmentClick(@NonNull Attachment attachment, int position) {
        EditText name = new EditText(requireContext());
        name.setId(android.R.id.edit);
        name.setText(attachment.getFileName());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rename)
                .setView(name)
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    String updated = name.getText().toString().trim();
                    // Blank or whitespace-only input is ignored and the dialog just closes;
                    // otherwise the trimmed text is sent.
                    if (!updated.isEmpty()) viewModel.renameAttachment(attachment.getId(), updated, position);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onSelectionChanged() {
        // files are not picked on this screen
    }

    @NonNull
    @Override
    public String getFolderId() {
        return String.valueOf(folderId);
    }

    @Override
    public int findPosition(@NonNull String id) {
        // Counts run per id from 1 for the fragment's life and are never reset: the first request
        // for "notes.pdf" returns 1 and the next returns 2.
        Integer count = nameCounts.get(id);
        int next = count == null ? 1 : count + 1;
        nameCounts.put(id, next);
        return next;
    }

    @Override
    public void onFolderNameChanged(@NonNull String name) {
        // a download is retried under another name; the folder keeps its own
    }

    @Override
    public void onFolderDownload(@NonNull FolderModel folderModel) {
        // folders are not downloaded as a whole; their files are, one by one
    }

    @Override
    public boolean canSelect() {
        // Picking is off on this screen regardless of role.
        return false;
    }

    @Override
    public boolean canShowMenu() {
        // bindViews reads this once to switch the rows' menus on for setSelectionEnabled.
        return viewModel.isActive();
    }

    @Override
    public void onDataChanged() {
        // The empty placeholder shows whenever the adapter holds no rows, for example after a
        // search that matches nothing.
        binding.llNoStudyMaterial.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean shouldShowTags() {
        return true;
    }
}

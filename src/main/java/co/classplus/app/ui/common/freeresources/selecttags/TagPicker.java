package co.classplus.app.ui.common.freeresources.selecttags;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.function.Supplier;

import co.classplus.app.data.model.base.NameId;

/**
 * A form's tag row (NewFolderActivity, AddResourceActivity): shown unless PARAM_FILTER_VISIBLE is
 * false, a tap opens SelectTagsActivity over the form's tags, and the tags picked come back.
 */
public final class TagPicker {
    /**
     * Request codes of the form itself must differ from this one, or picked would take those
     * results for tags.
     */
    private static final int REQUEST_TAGS = 1234;

    private TagPicker() {
    }

    public static void setUp(Activity form, View row, Supplier<ArrayList<NameId>> tags) {
        row.setVisibility(form.getIntent().getBooleanExtra("PARAM_FILTER_VISIBLE", true) ? View.VISIBLE : View.GONE);
        // tags.get() runs on every tap, so the picker gets the list as it is at that moment.
        row.setOnClickListener(v -> form.startActivityForResult(new Intent(form, SelectTagsActivity.class)
                .putParcelableArrayListExtra("param_selectable_list", tags.get()), REQUEST_TAGS));
    }

    /** The tags picked, or null for any other result. */
    public static ArrayList<NameId> picked(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_TAGS && resultCode == Activity.RESULT_OK && data != null
                ? data.getParcelableArrayListExtra("PARAM_ITEMS") : null;
    }
}

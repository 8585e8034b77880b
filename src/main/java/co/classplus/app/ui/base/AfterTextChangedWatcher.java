package co.classplus.app.ui.base;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.function.Consumer;

/** A field's text watcher for callers that act only on the text once it has changed. */
public final class AfterTextChangedWatcher implements TextWatcher {
    private final Consumer<Editable> onChanged;

    public AfterTextChangedWatcher(Consumer<Editable> onChanged) {
        this.onChanged = onChanged;
    }

    /**
     * This is left empty because callers act only once the change is complete.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Editing s here makes the field call afterTextChanged again, so a consumer that changes
        // the text must stop itself from looping.
        onChanged.accept(s);
    }
}

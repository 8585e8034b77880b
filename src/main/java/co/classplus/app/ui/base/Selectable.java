package co.classplus.app.ui.base;

/** An item of a multi-select list: its id, the name it shows and whether it starts selected. */
public interface Selectable {
    /**
     * Each implementer supplies the id, the shown name and the initial selection; there are no
     * defaults.
     */
    String getItemId();

    String getItemName();

    boolean isSelected();
}

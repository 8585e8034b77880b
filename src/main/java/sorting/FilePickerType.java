package sorting;

/** How the file picker orders the files it hands back. */
public enum FilePickerType {
    /** by the files' display names */
    NAME,
    /** in the order they were picked */
    NONE
}

package app.mvp;

/**
 * The fragment the tabbed screens extend: a PermissionFragment with the argument keys under which
 * a tab's fragment receives its tab and the screen's meta data.
 */
public abstract class BaseFragment extends PermissionFragment {

    public static final String PARAM_META_DATA = "PARAM_META_DATA";
    public static final String PARAM_TAB = "PARAM_TAB";
}

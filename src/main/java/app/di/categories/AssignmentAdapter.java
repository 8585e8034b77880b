package app.di.categories;

/** View type of the category screen's presenter, as the DI graph binds it (app.di2.ActivityModule). */
public interface AssignmentAdapter extends CategoryView {
}

package co.classplus.app.data.model.tabs;

/** A tab of the study-material screen, as its view model keeps the selected, pending and current one. */
public class StudyMaterialTabModel {
}

/*
 * Builds one editable row per grade from the presenter's GradingSetting. On save, it reads every
 * row back into a JSON body for updateGrades. showGrades rebuilds the rows from scratch and
 * editedGrades walks them in child order, so the saved list follows the order on screen. Marks
 * that are not whole numbers stop the save before any request is made.
 */
package co.classplus.app.ui.common.customgrading;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.grading.GradingPresenterContract;
import app.grading.GradingView;
import co.classplus.app.data.model.gradingSetting.GradingSetting;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import javax.inject.Inject;

/**
 * The institute's test grades (a grade with its marks range a row), fetched from the server; the
 * edited rows are saved back and the screen closes with RESULT_OK.
 */
public class CustomGradingActivity extends BaseActivity implements GradingView {
    @Inject
    public GradingPresenterContract<GradingView> presenter;

    private LinearLayout gradeRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_grading);
        // presenter is null until this runs, so it precedes attachView and fetchGrades.
        mActivityComponent.inject(this);
        gradeRows = findViewById(R.id.ll_grades);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            JsonObject body;
            try {
                // One bad row aborts the whole save; nothing is sent and the rows keep their text.
                body = editedGrades();
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Enter valid marks", Toast.LENGTH_SHORT).show();
                return;
            }
            presenter.updateGrades(body);
        });
        presenter.attachView(this);
        // Fetched after attaching, so the answer can reach showGrades.
        presenter.fetchGrades();
    }

    @Override
    public void showGrades(GradingSetting gradingSetting) {
        // Old rows are removed first, so a second call replaces the rows rather than appending to
        // them.
        gradeRows.removeAllViews();
        for (GradingSetting.Grade grade : gradingSetting.getGrades()) {
            // Inflating with the parent but without attaching gives the row gradeRows' layout
            // params; the row is then added explicitly.
            View row = getLayoutInflater().inflate(R.layout.item_grade, gradeRows, false);
            ((EditText) row.findViewById(R.id.et_grade)).setText(grade.getGrade());
            ((EditText) row.findViewById(R.id.et_min)).setText(String.valueOf(grade.getMin()));
            ((EditText) row.findViewById(R.id.et_max)).setText(String.valueOf(grade.getMax()));
            gradeRows.addView(row);
        }
    }

    private JsonObject editedGrades() {
        JsonArray grades = new JsonArray();
        for (int i = 0; i < gradeRows.getChildCount(); i++) {
            View row = gradeRows.getChildAt(i);
            JsonObject grade = new JsonObject();
            // The grade text is sent exactly as typed, empty included.
            grade.addProperty("grade", ((EditText) row.findViewById(R.id.et_grade)).getText().toString());
            // parseInt throws NumberFormatException on text such as "", "9.5" or "3000000000"
            // (which is over the int range), and that is what the save listener catches.
            grade.addProperty("min", Integer.parseInt(((EditText) row.findViewById(R.id.et_min)).getText().toString()));
            grade.addProperty("max", Integer.parseInt(((EditText) row.findViewById(R.id.et_max)).getText().toString()));
            grades.add(grade);
        }
        JsonObject body = new JsonObject();
        // The body has the shape {"grades":[{"grade":"A","min":90,"max":100},…]}; a screen with no
        // rows sends an empty array.
        body.add("grades", grades);
        return body;
    }

    @Override
    public void onGradesUpdated() {
        // RESULT_OK tells the caller the grades were saved before the screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}

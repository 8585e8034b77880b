package co.classplus.app.data.model.tests.stats;

/** The grades of a test's results and the colour each grade is drawn in. */
public class TestGrades {
    public enum COLORS {
        /**
         * Each colour is a #RRGGBB string, the form Color.parseColor reads.
         */
        A("#2E7D32"), B("#66BB6A"), C("#1E88E5"), D("#FBC02D"), E("#FB8C00"), F("#E53935");

        private final String value;

        COLORS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}

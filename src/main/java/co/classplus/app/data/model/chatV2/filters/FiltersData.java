package co.classplus.app.data.model.chatV2.filters;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class FiltersData extends BaseResponseModel {
    /**
     * There are no annotations, so Gson maps these fields by their Java names. Renaming one breaks
     * parsing.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /** The batches and courses the recipients can be filtered by, one page of each. */
    public static class Data {
        /**
         * Both start non-null, so a response without "batchData" or "courseData" still yields
         * empty lists, unless the key is an explicit null.
         */
        private BatchData batchData = new BatchData();
        private CourseData courseData = new CourseData();

        public BatchData getBatchData() {
            return batchData;
        }

        public CourseData getCourseData() {
            return courseData;
        }
    }

    public static class BatchData {
        private java.util.ArrayList<Filter> batchesList = new java.util.ArrayList<>();

        public java.util.ArrayList<Filter> getBatchesList() {
            return batchesList;
        }
    }

    public static class CourseData {
        private java.util.ArrayList<Filter> coursesList = new java.util.ArrayList<>();

        public java.util.ArrayList<Filter> getCoursesList() {
            return coursesList;
        }
    }

    /** One batch or course to filter by. */
    public static class Filter {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

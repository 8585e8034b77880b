package co.classplus.app.data.model.videostore.categories;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GetCategoryResponseModel extends BaseResponseModel {

    public static class Category {
    }

    public static class CategoryList {
    }
}

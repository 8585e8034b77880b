package co.classplus.app.data.model.wellenia.CourseListingCard;

import co.classplus.app.data.model.wellenia.ItemsCardModel;

/** The course listing card: title, view-all link and the courses. */
public class CourseListingCardModel extends ItemsCardModel {
}

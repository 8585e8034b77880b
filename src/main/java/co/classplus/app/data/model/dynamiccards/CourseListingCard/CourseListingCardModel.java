package co.classplus.app.data.model.dynamiccards.CourseListingCard;

import co.classplus.app.data.model.dynamiccards.ItemsCardModel;

/** The course listing card: title, view-all link and the courses. */
public class CourseListingCardModel extends ItemsCardModel {
}

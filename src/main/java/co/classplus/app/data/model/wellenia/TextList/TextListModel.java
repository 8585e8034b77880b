package co.classplus.app.data.model.wellenia.TextList;

import co.classplus.app.data.model.wellenia.ItemsCardModel;

/** The text list card: title, view-all link and its rows. */
public class TextListModel extends ItemsCardModel {
}

package co.classplus.app.data.model.dynamiccards.TextList;

import co.classplus.app.data.model.dynamiccards.ItemsCardModel;

/** The text list card: title, view-all link and its rows. */
public class TextListModel extends ItemsCardModel {
}

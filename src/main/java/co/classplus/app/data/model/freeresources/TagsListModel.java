/*
 * Wraps the server's name-id tags under "data". The holder and its list start empty, so the
 * getters return non-null objects when the JSON leaves them out.
 */
package co.classplus.app.data.model.freeresources;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.NameId;

/** A server model of the API; Gson fills it. */
public class TagsListModel extends BaseResponseModel {

    private TagsList data = new TagsList();

    public TagsList getTagsList() {
        return data;
    }

    public static class TagsList {
        private ArrayList<NameId> list = new ArrayList<>();

        public ArrayList<NameId> getList() {
            return list;
        }
    }
}

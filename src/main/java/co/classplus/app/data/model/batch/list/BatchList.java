package co.classplus.app.data.model.batch.list;

/** A server model of the API; Gson fills it. */
public class BatchList implements Cloneable {

    private int ownerId;

    public int getOwnerId() {
        return ownerId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public static class LiveCard {
    }
}

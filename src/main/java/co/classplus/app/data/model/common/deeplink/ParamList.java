package co.classplus.app.data.model.common.deeplink;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The parameters a deep link to a live session carries (the "paramList" object of a deep link):
 * which session, what it belongs to and on which video stack it runs.
 */
public class ParamList implements Serializable {
    /**
     * Boxed types stay null when never set, so callers must check them before unboxing.
     */
    private Integer sessionId;
    private String entityName;
    private String entityType;
    private ArrayList<String> entityIds;
    private String batchCode;
    private Boolean isTrialClass;
    /** The video stack of the session, e.g. "agora". */
    private String stackType;
    private Boolean rejoin;

    public Integer getSessionId() { return sessionId; }
    public String getEntityName() { return entityName; }
    public String getEntityType() { return entityType; }
    public ArrayList<String> getEntityIds() { return entityIds; }
    public String getBatchCode() { return batchCode; }
    /**
     * Returns a Boolean, not a boolean; unboxing a null value here throws.
     */
    public Boolean isTrialClass() { return isTrialClass; }
    public String getStackType() { return stackType; }
    public Boolean getRejoin() { return rejoin; }
}

package co.classplus.app.data.model.dynamicStore;

/** A server model of the API: one tab of the dynamic store; Gson fills it. */
public class DynamicStoreTabsModel {
}

/*
 * Contract for the object a BatchInfoFragment receives in its view field. It carries the batch, a
 * calendar, and several lists of NameId items with add, update, remove and selection accessors,
 * and it starts batch creation from a name and a batch code. It extends MvpView typed by a view
 * that extends BatchInfoPresenterView.
 */
package app.inject.batchinfo;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.NameId;

import app.mvp.MvpView;

import java.util.ArrayList;
import java.util.Calendar;

public interface BatchInfoView<V extends BatchInfoPresenterView> extends MvpView<V> {
  void setCalendar(Calendar calendar);

  void showBatch(BatchBaseModel batch);

  ArrayList<NameId> getNameIdList();

  NameId getNameId();

  void setNameIdList(ArrayList<NameId> nameIds);

  void setNameId(NameId nameId);

  NameId getSelectedNameId();

  void showNameIdList(ArrayList<NameId> nameIds);

  boolean isEnabled();

  Calendar getCalendar();

  void addNameId(NameId nameId, boolean flag);

  void updateNameId(NameId nameId, boolean flag);

  void showProgress();

  ArrayList<NameId> getNameIds();

  void removeNameId(NameId nameId);

  void showMessage5(String message);

  void setNameIds(ArrayList<NameId> nameIds);

  ArrayList<NameId> getItems();

  ArrayList<NameId> getSelectedItems();

  BatchBaseModel getBatch();

  void setLoading(boolean loading);

  void createBatch(String name, String batchCode);
}

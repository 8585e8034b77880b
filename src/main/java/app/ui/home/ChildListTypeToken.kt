/*
 * Captures the full generic type ArrayList<StudentBaseModel> for Gson, despite runtime type
 * erasure.
 */
package app.ui.home

import co.classplus.app.data.model.base.StudentBaseModel
import com.google.gson.reflect.TypeToken

private class ChildListTypeToken : TypeToken<ArrayList<StudentBaseModel>>()

/*
 * Captures the full generic type ArrayList<UserBaseModel> for Gson, despite runtime type erasure.
 */
package app.ui.home

import co.classplus.app.data.model.base.UserBaseModel
import com.google.gson.reflect.TypeToken

private class ParentListTypeToken : TypeToken<ArrayList<UserBaseModel>>()

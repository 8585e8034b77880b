/*
 * Checks a user's access to a test content item through the API service and reports progress and
 * outcome to the callback as Resource values.
 */
package app.util

import app.data.DelegatingApiService
import app.mvp.Resource
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TbTestUtil {

    fun checkTBTestAccess(dataManager: DelegatingApiService, orgId: Int, contentBaseModel: ContentBaseModel, callBack: (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit) {
        // The loading state is delivered synchronously on the caller's thread, before any network
        // work starts.
        callBack(Resource.loading())

        // A fresh scope with no retained Job, so the caller cannot cancel the request, and later
        // callbacks run on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
            val userName = dataManager.getUserName()

            val resp = dataManager.getTbAccess(userName, contentBaseModel.testId, orgId, contentBaseModel.id)

            if(resp.isSuccessful){
                // The first element of the pair is always true in this branch.
                callBack(Resource.success(Pair(resp.isSuccessful, contentBaseModel)))
            }else{
                // Unsuccessful responses give an Error with no cause, unlike thrown exceptions
                // below.
                callBack(Resource.createError(Error()))
            }
            } catch (e: Exception) {
                callBack(Resource.createError(Error(e)))
            }

        }
    }

}

/*
 * Sends a broadcast message to a chosen audience and offers small helpers for attachment URLs and
 * per-name counters. sendBroadcast builds the request body with getBroadcastJson and posts it on
 * the io scheduler. It handles the reply on the ui scheduler, closing the screen on success or
 * passing a Bundle of its inputs to handleError on failure.
 */
package app.broadcast

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.model.chat.Message
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.StringUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BroadcastPresenter<V : BroadcastView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BroadcastContract<V> {


    /**
     * This presenter supplies no token of its own; the getter always returns null.
     */
    override val token: String?
        get () = null

    override fun getSelectedCount(): Int {
        return dataManager.getCachedCount2()
    }

    /**
     * Stores the saved value for this name plus one, e.g. 2 becomes 3; getIntPreference reads back
     * the same stored value.
     */
    override fun showStatus(attachmentName: String) {
        dataManager.saveVideoProgress(attachmentName, dataManager.getVideoProgress(attachmentName) + 1)
    }

    /**
     * Inserts the transform text just after "upload/", which is seven characters long, e.g.
     * ".../upload/a.jpg" becomes ".../upload/w_300,h_300,e_blur:500/a.jpg".
     */
    override fun getLocalizedString(fileUrl: String): String {
        val text = "w_300,h_300,e_blur:500/"
        val index = fileUrl.indexOf("upload/")
        return StringUtils.insertAt(fileUrl, text, index + 7)
    }

    /**
     * Keeps the text after the last slash, e.g. "a/b/c.png" gives "c.png"; with no slash,
     * lastIndexOf yields -1 and the whole string is returned.
     */
    override fun resolveUrl(attachment: String): String {
        return attachment.substring(attachment.lastIndexOf("/") + 1)
    }

    override fun getIntPreference(attachmentName: String): Int {
        return dataManager.getVideoProgress(attachmentName)
    }

    /**
     * Returns the extension including its dot, e.g. "c.png" gives ".png"; the input must contain a
     * dot, since substring(-1) throws.
     */
    override fun getPreference(attachment: String): String {
        return attachment.substring(attachment.lastIndexOf("."))
    }



    override fun sendBroadcast(courseIds: ArrayList<Int>, batchIds: ArrayList<Int>, userIds: ArrayList<Int>, appDownloadsIds: ArrayList<Int>, selectedList: ArrayList<ChatUser>, unselectedList: ArrayList<ChatUser>, isAllSelected: Boolean, message: Message, attachmentType: String) {
        compositeDisposable.add(dataManager.addConversation(dataManager.getAccessToken(), getBroadcastJson(courseIds, batchIds, userIds, appDownloadsIds, selectedList, unselectedList, isAllSelected, message, attachmentType)).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ response ->
            if (!isViewAttached) {
                return@subscribe
            }
            mvpView.hideProgress8()
            mvpView.closeScreen()
        }, { e ->
            if(!isViewAttached){
                return@subscribe
            }
            mvpView.hideProgress8()
            // Packs the selection and message so handleError receives the inputs of this send; a
            // non-Retrofit error reaches it as null through the safe cast.
            var bundle = Bundle().apply {
                putParcelableArrayList("param_selected", selectedList)
                putParcelableArrayList("param_unselected", unselectedList)
                putBoolean("param_all_selected", isAllSelected)
                putParcelable("param_message",message)
            }
            handleError((e as? RetrofitException), bundle, "Send_Broadcast_API")
        }))
    }

    /**
     * The third and fourth lists go under the userTypes and appDownloads keys; recipients are sent
     * as userId values, selected ones under participantList and unselected ones under
     * unSelectedIds.
     */
    fun getBroadcastJson(courseIds: ArrayList<Int>, batchIds: ArrayList<Int>, userTypes: ArrayList<Int>, downloadApps: ArrayList<Int>, selectedMyRaiseAHandStudentImpl: ArrayList<ChatUser>, unselectedMyRaiseAHandStudentImpl: ArrayList<ChatUser>, isAllSelected: Boolean, messageItem: Message, attachmentType: String): JsonObject {
        val obj = JsonObject()
        val selectedUserArray = JsonArray()
        for (user in selectedMyRaiseAHandStudentImpl) {
            selectedUserArray.add(user.userId)
        }
        val unSelectedUserArray = JsonArray()
        for (user in unselectedMyRaiseAHandStudentImpl) {
            unSelectedUserArray.add(user.userId)
        }

        val batchIdsArray = JsonArray()
        for (batchId in batchIds) {
            batchIdsArray.add(batchId)
        }
        val coursesIdsArray = JsonArray()
        for (courseId in courseIds) {
            coursesIdsArray.add(courseId)
        }
        val userTypesArray = JsonArray()
        for (courseId in userTypes) {
            userTypesArray.add(courseId)
        }
        val downloadAppArray = JsonArray()
        for (courseId in downloadApps) {
            downloadAppArray.add(courseId)
        }

        val messageObj = JsonObject()

        messageObj.addProperty("type", messageItem.messageType)

        // attachmentType is only sent alongside a non-empty attachmentUrl, and an empty message
        // text is left out.
        if (!TextUtils.isEmpty(messageItem.attachmentUrl)) {
            messageObj.addProperty("attachmentUrl", messageItem.attachmentUrl)
            if (!TextUtils.isEmpty(attachmentType)) {
                messageObj.addProperty("attachmentType", attachmentType)
            }
        }
        if (!TextUtils.isEmpty(messageItem.message)) {
            messageObj.addProperty("message", messageItem.message)
        }

        obj.addProperty("conversationType", AppConstants.ConversationType.BROADCAST.value)
        obj.add("participantList", selectedUserArray)
        obj.add("unSelectedIds", unSelectedUserArray)
        obj.add("batchIds", batchIdsArray)
        obj.add("courseIds", coursesIdsArray)
        obj.add("userTypes", userTypesArray)
        obj.add("appDownloads", downloadAppArray)
        // The flag is sent as 1 or 0, not as a JSON boolean.
        obj.addProperty("isAllSelected", if (isAllSelected) 1 else 0)
        obj.add("messageDetails", messageObj)
        // Logs the full body at debug level, including every recipient id and the message text.
        Log.d("CHECK ON", "getBroadcastJson: $obj")

        return obj
    }
}

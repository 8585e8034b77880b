/*
 * View contract for chat that adds an inject hook taking a SendChatMessageService and re-declares
 * getDataManager to return DelegatingApiService.
 */
package app.chat.listeners;

import app.data.DelegatingApiService;
import app.mvp.MvpView;

import co.classplus.app.ui.common.chat.SendChatMessageService;

public interface ChatComponent extends MvpView {

    void inject(SendChatMessageService service);

    @Override
    DelegatingApiService getDataManager();
}

/*
 * Keeps the chat panel's views and three included sub-bindings as public final fields, plus three
 * bindable variables: a title, a subtitle and a PlaceholderViewModel. A subclass passes the views
 * to the protected constructor in a fixed order, and the constructor stores them. The setters are
 * abstract and the getters just return the protected fields, so a value becomes readable through
 * getTitle and the others only once a subclass writes the matching field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PlaceholderViewModel;

/**
 * Data-binding base of the live room's chat panel (chat_fragment): the views the chat fragment
 * uses, its three included panels (message input, blocked notice, got-it intro) and the pinned
 * message's title and time. ChatLayoutBinding fills it.
 */
public abstract class ChatFragmentBinding extends ViewDataBinding {
    /**
     * This is an included layout's own binding object, not a View; its root and children are
     * reached through it.
     */
    @NonNull public final TitleContainerBinding blockedPanel;
    @NonNull public final ConstraintLayout clHeader;
    @NonNull public final ConstraintLayout containerPinnedChats;
    @NonNull public final ConstraintLayout containerPrivateChatLabel;
    @NonNull public final ConstraintLayout containerTutorChatLabel;
    @NonNull public final AppCompatImageButton backButton;
    @NonNull public final ImageView icClosePinnedMessage;
    @NonNull public final ImageView ivFifth;
    @NonNull public final GotItBaseBinding llGotItParent;
    @NonNull public final LinearLayout llLiveClassEmpty;
    @NonNull public final LinearLayout llLiveClassFirstEmptyCase;
    @NonNull public final LinearLayout llThird;
    @NonNull public final ChatInputBinding messagePanel;
    @NonNull public final RecyclerView rvChat;
    @NonNull public final TextView tvFirst;
    @NonNull public final TextView tvSecond;
    @NonNull public final TextView tvPrivateChatLabel;
    @NonNull public final TextView tvFourth;
    @NonNull public final TextView tvTimeStamp;
    @NonNull public final View view3;

    /**
     * These stay null until a subclass assigns them, since nothing in this class writes them.
     */
    @Nullable protected String mpageTitle;
    @Nullable protected String mpageSubtitle;
    @Nullable protected PlaceholderViewModel mViewState;

    /**
     * A subclass must pass views in exactly this parameter order. Swapping two views of one type
     * in the call still compiles but files them under the wrong field names.
     */
    protected ChatFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            TitleContainerBinding blockedPanel, ConstraintLayout clHeader,
            ConstraintLayout containerPinnedChats, ConstraintLayout containerPrivateChatLabel,
            ConstraintLayout containerTutorChatLabel, FrameLayout flFabNCount,
            AppCompatImageButton ibScrollDown, ImageView icClosePinnedMessage,
            ImageView icLiveClassEmptyChat, ImageView icLiveClassFirstEmptyChat,
            ImageView icPinnedMessage, ImageView ivOptionMenu, GotItBaseBinding llGotItParent,
            LinearLayout llLiveClassEmpty, LinearLayout llLiveClassFirstEmptyCase,
            LinearLayout llRoot, ChatInputBinding messagePanel, RecyclerView rvChat,
            TextView tvLiveClassEmptyChat, TextView tvLiveClassFirstEmptyChat,
            TextView tvLiveClassFirstPointEmptyChat, TextView tvLiveClassForthPointEmptyChat,
            TextView tvLiveClassSecondPointEmptyChat, TextView tvLiveClassThirdPointEmptyChat,
            TextView tvMessage, TextView tvNewMessageCount, TextView tvOptionMenuName,
            TextView tvPinnedMessageHeading, TextView tvPrivateChatLabel, TextView tvReadMore,
            TextView tvTimeStamp, TextView tvTutorChatLabel, View view3, View viewSeparator,
            View viewSeparator2, View viewSeparator3) {
        super(bindingComponent, root, localFieldCount);
        this.blockedPanel = blockedPanel;
        this.clHeader = clHeader;
        this.containerPinnedChats = containerPinnedChats;
        this.containerPrivateChatLabel = containerPrivateChatLabel;
        this.containerTutorChatLabel = containerTutorChatLabel;
        // Several fields take a parameter with a different name: backButton gets ibScrollDown,
        // ivFifth gets ivOptionMenu, llThird gets llRoot, tvFirst gets tvMessage, tvSecond gets
        // tvNewMessageCount and tvFourth gets tvReadMore.
        this.backButton = ibScrollDown;
        this.icClosePinnedMessage = icClosePinnedMessage;
        this.ivFifth = ivOptionMenu;
        this.llGotItParent = llGotItParent;
        this.llLiveClassEmpty = llLiveClassEmpty;
        this.llLiveClassFirstEmptyCase = llLiveClassFirstEmptyCase;
        this.llThird = llRoot;
        this.messagePanel = messagePanel;
        this.rvChat = rvChat;
        this.tvFirst = tvMessage;
        this.tvSecond = tvNewMessageCount;
        this.tvPrivateChatLabel = tvPrivateChatLabel;
        this.tvFourth = tvReadMore;
        this.tvTimeStamp = tvTimeStamp;
        this.view3 = view3;
    }

    /**
     * Only declared here. getTitle reads mpageTitle alone, so an implementation that does not
     * store into that field leaves getTitle returning null.
     */
    public abstract void setTitle(@Nullable String pageTitle);

    public abstract void setSubtitle(@Nullable String pageSubtitle);

    /**
     * The same rule applies here: getViewState returns only what an implementation has stored in
     * mViewState.
     */
    public abstract void setViewState(@Nullable PlaceholderViewModel viewState);

    @Nullable
    public String getTitle() {
        return mpageTitle;
    }

    @Nullable
    public String getSubtitle() {
        return mpageSubtitle;
    }

    @Nullable
    public PlaceholderViewModel getViewState() {
        return mViewState;
    }
}

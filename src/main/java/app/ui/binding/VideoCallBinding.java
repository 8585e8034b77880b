/*
 * Abstract data-binding base for a live video call screen, holding typed references to its
 * layouts, an ExoPlayer view, a WebRTC renderer, several nested layout bindings and many icon and
 * text views. A concrete subclass finds the views, passes them all to the constructor, and
 * implements setViewModel to connect a LiveSessionViewModel. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding, then stores each received view it
 * keeps in a final field. Callers read these fields after construction; they cannot be reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.common.LiveSessionViewModel;

import com.google.android.exoplayer2.ui.PlayerView;

import org.webrtc.SurfaceViewRenderer;

public abstract class VideoCallBinding extends ViewDataBinding { 
    /**
     * A ConstraintLayout Barrier takes its position from the views it references, so views
     * constrained to it shift when those views change size.
     */
    @NonNull public final Barrier barrier;
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * Nested bindings such as this one reach into included layouts; their own fields expose the
     * included children.
     */
    @NonNull public final NetworkNameBinding participants;
    @NonNull public final NetworkStatusBinding videoView;
    @NonNull public final LiveSessionHeaderBinding toolbar;
    @NonNull public final CallScreenBinding status;
    @NonNull public final LogoMessageBinding controlBar;
    @NonNull public final GoBackMessageBinding menu;
    @NonNull public final StudentFailedBinding chatPanel;
    @NonNull public final FrameLayout playerContainer;
    @NonNull public final FragmentContainerView fragmentContainer;
    /**
     * ExoPlayer's PlayerView shows whatever player is attached through its setPlayer method; this
     * class only holds the reference.
     */
    @NonNull public final PlayerView playerView;
    @NonNull public final TutorMessageBinding overlay;
    @NonNull public final ConstraintLayout overlayLayout;
    @NonNull
    public final MusicSeekBarBinding footer;
    @NonNull
    public final ImageView ivMic;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivSpeaker;
    @NonNull
    public final ImageView ivFlipCamera;
    @NonNull
    public final ImageView ivChat;
    @NonNull
    public final ImageView ivScreenShare;
    @NonNull
    public final LinearLayout llTopBar;
    @NonNull
    public final LinearLayout llBottomBar;
    @NonNull
    public final LinearLayout llActions;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * WebRTC's SurfaceViewRenderer must be initialised with an EGL context before it can draw
     * frames; this class only holds the reference.
     */
    @NonNull
    public final SurfaceViewRenderer remoteRenderer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final TextView tvCounter;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvExtra;
    @NonNull
    public final TextView tvFooterNote;
    @NonNull
    public final TextView tvFooter;
    @NonNull
    public final TextView tvBadge;
    /**
     * Parameter order differs from field order, and views of the same type sit side by side, so a
     * subclass that swaps two same-typed arguments still compiles but puts the wrong view in a
     * field.
     */
    public VideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Barrier barrier,
                            ConstraintLayout contentLayout,
                            ConstraintLayout overlayLayout,
                            PlayerView playerView,
                            FrameLayout playerContainer,
                            FragmentContainerView fragmentContainer,
                            NetworkNameBinding participants,
                            StudentFailedBinding chatPanel,
                            LogoMessageBinding controlBar,
                            NetworkStatusBinding videoView,
                            LiveSessionHeaderBinding toolbar,
                            CallScreenBinding status,
                            GoBackMessageBinding menu,
                            TutorMessageBinding overlay,
                            MusicSeekBarBinding footer,
                            ImageView ivMic,
                            ImageView ivCamera,
                            ImageView ivSpeaker,
                            ImageView ivFlipCamera,
                            ImageView ivChat,
                            ImageView ivScreenShare,
                            LinearLayout llTopBar,
                            ConstraintLayout clContainer,
                            LinearLayout llBottomBar,
                            LinearLayout llActions,
                            ConstraintLayout clRoot,
                            SurfaceViewRenderer remoteRenderer,
                            ProgressBar progressBar1,
                            ProgressBar progressBar,
                            TextView tvTitle,
                            TextView tvSubtitle,
                            TextView tvHeader,
                            TextView tvTimer,
                            TextView tvCounter,
                            TextView tvLabel,
                            TextView tvHint,
                            TextView tvError,
                            TextView tvAction,
                            TextView tvNote,
                            TextView tvExtra,
                            TextView tvFooterNote,
                            TextView tvFooter,
                            TextView tvBadge) {
        // super must run first; it ties the binding to the root and reserves _localFieldCount
        // slots for observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each kept view is assigned exactly once here, since all fields are final.
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.playerView = playerView;
        this.playerContainer = playerContainer;
        this.fragmentContainer = fragmentContainer;
        this.participants = participants;
        this.chatPanel = chatPanel;
        this.controlBar = controlBar;
        this.videoView = videoView;
        this.toolbar = toolbar;
        this.status = status;
        this.menu = menu;
        this.overlay = overlay;
        this.footer = footer;
        this.ivMic = ivMic;
        this.ivCamera = ivCamera;
        this.ivSpeaker = ivSpeaker;
        this.ivFlipCamera = ivFlipCamera;
        this.ivChat = ivChat;
        this.ivScreenShare = ivScreenShare;
        this.llTopBar = llTopBar;
        this.llBottomBar = llBottomBar;
        this.llActions = llActions;
        this.clRoot = clRoot;
        this.remoteRenderer = remoteRenderer;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTimer = tvTimer;
        this.tvCounter = tvCounter;
        this.tvLabel = tvLabel;
        this.tvHint = tvHint;
        this.tvAction = tvAction;
        this.tvNote = tvNote;
        this.tvExtra = tvExtra;
        this.tvFooterNote = tvFooterNote;
        this.tvFooter = tvFooter;
        this.tvBadge = tvBadge;
    }

    /**
     * Implemented by the concrete subclass; the annotation allows null, and the effect of a null
     * model on the views depends on that subclass.
     */
    public abstract void setViewModel(@Nullable LiveSessionViewModel viewModel);
}

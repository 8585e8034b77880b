/*
 * Holds typed references to a bottom sheet layout rooted in a CardView with four option rows, each
 * wrapped in its own ItemIconTextBinding. inflate builds R.layout.bottom_sheet_video_options and
 * hands the root to bind. bind looks up the four rows by id in a fixed order and wraps each one as
 * soon as it is found. The first id that cannot be found stops the lookup and is reported by
 * resource name in a NullPointerException, so a binding object exists only when all four rows are
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetVideoOptionsBinding implements ViewBinding {
    /**
     * The same view that bind received, cast to CardView; getRoot returns it so callers can place
     * or show the sheet.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ItemIconTextBinding deleteVideo;

    @NonNull
    public final ItemIconTextBinding downloadVideo;

    @NonNull
    public final ItemIconTextBinding shareVideo;

    @NonNull
    public final ItemIconTextBinding whatsappShare;

    public BottomSheetVideoOptionsBinding(@NonNull CardView rootView, @NonNull ItemIconTextBinding deleteVideo,
            @NonNull ItemIconTextBinding downloadVideo, @NonNull ItemIconTextBinding shareVideo,
            @NonNull ItemIconTextBinding whatsappShare) {
        this.rootView = rootView;
        this.deleteVideo = deleteVideo;
        this.downloadVideo = downloadVideo;
        this.shareVideo = shareVideo;
        this.whatsappShare = whatsappShare;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetVideoOptionsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain breaks it still holds the id of
        // the view that was not found.
        int id;
        // Each successful lookup falls through to the next one; a null result drops out of this
        // labelled block to the error path below.
        missingId: {
            id = R.id.delete_video;
            View deleteVideo = ViewBindings.findChildViewById(rootView, id);
            if (deleteVideo != null) {
                // The row is wrapped by ItemIconTextBinding.bind before the next id is searched,
                // so rows are bound in delete, download, share, WhatsApp order.
                ItemIconTextBinding binding_deleteVideo = ItemIconTextBinding.bind(deleteVideo);
                id = R.id.download_video;
                View downloadVideo = ViewBindings.findChildViewById(rootView, id);
                if (downloadVideo != null) {
                    ItemIconTextBinding binding_downloadVideo = ItemIconTextBinding.bind(downloadVideo);
                    id = R.id.share_video;
                    View shareVideo = ViewBindings.findChildViewById(rootView, id);
                    if (shareVideo != null) {
                        ItemIconTextBinding binding_shareVideo = ItemIconTextBinding.bind(shareVideo);
                        id = R.id.whatsapp_share;
                        View whatsappShare = ViewBindings.findChildViewById(rootView, id);
                        if (whatsappShare != null) {
                            ItemIconTextBinding binding_whatsappShare = ItemIconTextBinding.bind(whatsappShare);
                            // The root is cast only here, after all four rows were found; a root
                            // that is not a CardView raises ClassCastException at this point.
                            return new BottomSheetVideoOptionsBinding((CardView) rootView, binding_deleteVideo,
                                    binding_downloadVideo, binding_shareVideo, binding_whatsappShare);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message; if only the
        // share row is absent, the message names share_video.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomSheetVideoOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view while still letting parent
        // supply layout params; the view is added only when attachToParent is true, and bind runs
        // in both cases.
        View root = inflater.inflate(R.layout.bottom_sheet_video_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

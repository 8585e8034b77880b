/*
 * Turns a layout resource id into the binding object for a view that is already inflated. It walks
 * one if/else chain over R.layout ids, and the first match wins. Every branch builds a fresh
 * binding around the view and component it was given, so nothing is cached or shared between
 * calls. An id missing from the chain ends in an IllegalArgumentException naming the layout, so
 * each data-binding layout needs its own branch here.
 */
package androidx.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.FragmentSharePostsBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.GotItDialogBinding;
import app.ui.binding.InlineVideoItemBindingImpl;
import app.ui.binding.LocaleItemBinding;
import app.ui.binding.OptionItemBinding;
import app.ui.binding.PageInfoBinding;
import app.ui.binding.ParticipantItemBinding;
import app.ui.binding.PollOptionBinding;
import app.ui.binding.SignUpBinding;
import app.ui.binding.TextBinding;
import app.ui.binding.TitleMessageBindingImpl;
import co.rios.aeqhq.R;

/**
 * The app's layout-to-binding table that DataBindingUtil reads (what the build's data-binding
 * step generates): each data-binding layout and the binding class that maps its views.
 */
public class DataBinderMapperImpl {
    /**
     * The view must be the root inflated from layoutId, because each binding is built directly on
     * it with no check that the two belong together.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_language) {
            return new LocaleItemBinding(component, view);
        } else if (layoutId == R.layout.fragment_login_pager) {
            return new PageInfoBinding(component, view);
        } else if (layoutId == R.layout.posters_fragment) {
            return new FragmentSharePostsBinding(component, view);
        } else if (layoutId == R.layout.grow_institute_tooltip_layout) {
            return new GotItDialogBinding(component, view);
        } else if (layoutId == R.layout.item_header_bundle_layout) {
            return new TitleMessageBindingImpl(component, view);
        } else if (layoutId == R.layout.item_recommend_course) {
            return new CourseCardBinding(component, view);
        } else if (layoutId == R.layout.item_section_layout) {
            // This layout gets an anonymous TextBinding whose root view is cast to TextView, so
            // the layout's root must be a TextView or the cast throws ClassCastException. Its
            // binding methods are empty and hasPendingBindings always returns false, so this
            // binding only exposes that TextView and never pushes data into it.
            return new TextBinding(component, view, 0, (TextView) view) {
                @Override public void executeBindings() { }
                @Override public boolean hasPendingBindings() { return false; }
                @Override public void invalidateAll() { }
            };
        } else if (layoutId == R.layout.item_inline_video) {
            return new InlineVideoItemBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_sign_up_v2) {
            return new SignUpBinding(component, view);
        } else if (layoutId == R.layout.item_poll_option) {
            return new OptionItemBinding(component, view);
        } else if (layoutId == R.layout.item_poll_option_result) {
            return new PollOptionBinding(component, view);
        } else if (layoutId == R.layout.item_liveclass_people_layout) {
            return new ParticipantItemBinding(component, view);
        } else if (layoutId == R.layout.room_fragment) {
            return new app.ui.binding.EmojiChatBindingImpl(component, view);
        } else if (layoutId == R.layout.settings_fragment) {
            return new app.ui.binding.RaiseHandSettingsBinding(component, view);
        } else if (layoutId == R.layout.chat_fragment) {
            return new app.ui.binding.ChatLayoutBinding(component, view);
        } else if (layoutId == R.layout.message_panel) {
            return new app.ui.binding.EmojiChatInputBindingImpl(component, view);
        } else if (layoutId == R.layout.message_blocked_panel) {
            return new app.ui.binding.EmojiInputBinding(component, view);
        } else if (layoutId == R.layout.include_got_it_layout) {
            return new app.ui.binding.GotItBinding(component, view);
        } else if (layoutId == R.layout.rv_chat_layout) {
            return new app.ui.binding.ChatMessagesBinding(component, view);
        } else if (layoutId == R.layout.item_message_sent) {
            return new app.ui.binding.TextPairBindingImpl(component, view);
        } else if (layoutId == R.layout.item_message_received) {
            return new app.ui.binding.ItemCommentBinding(component, view);
        } else if (layoutId == R.layout.item_raised_hand) {
            return new app.ui.binding.RaiseHandBinding(component, view);
        }
        // getResourceEntryName needs layoutId to be a real resource id. For an id that is not one,
        // that call throws Resources.NotFoundException instead of this exception.
        throw new IllegalArgumentException("No data binding for layout "
                + view.getResources().getResourceEntryName(layoutId));
    }
}

/*
 * Supplies the GroupChatView<GroupInfoView> binding from a ParticipantsPresenter<GroupInfoView>:
 * get takes one from the inner provider, passes it to ActivityModule.bindParticipantsPresenter,
 * and returns the module's result.
 */
package app.di2;

import app.chat.participants.GroupChatView;
import app.chat.participants.GroupInfoView;
import app.chat.participants.ParticipantsPresenter;
import javax.inject.Provider;

public final class CourseProviderFactory implements Provider<GroupChatView<GroupInfoView>> {
    public final ActivityModule component;
    public final Provider<ParticipantsPresenter<GroupInfoView>> provider;

    public CourseProviderFactory(ActivityModule component, Provider<ParticipantsPresenter<GroupInfoView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static CourseProviderFactory create(ActivityModule component, Provider<ParticipantsPresenter<GroupInfoView>> provider) {
        return new CourseProviderFactory(component, provider);
    }

    public static GroupChatView<GroupInfoView> provide(ActivityModule instance, ParticipantsPresenter<GroupInfoView> presenter) {
        // A null result from bindParticipantsPresenter throws NullPointerException instead of
        // being returned.
        return dagger.internal.Preconditions.checkNotNull(instance.bindParticipantsPresenter(presenter));
    }

    @Override
    public GroupChatView<GroupInfoView> get() {
        return provide(component, provider.get());
    }
}

/*
 * Gives the build-info object its EnvironmentManager: injectPreferencesManager assigns the passed
 * value straight to the preferencesManager field, replacing any earlier one, with no null check.
 */
package app.injection;

import app.config.EnvironmentManager;

import co.classplus.app.ClassplusBuildInfo;

import dagger.MembersInjector;

public final class ClassplusBuildInfoInjector implements MembersInjector<ClassplusBuildInfo> {
  @Override
  public void injectMembers(ClassplusBuildInfo instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPreferencesManager(ClassplusBuildInfo instance,
      EnvironmentManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

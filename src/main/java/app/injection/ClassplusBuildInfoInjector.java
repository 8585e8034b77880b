package app.injection;

import app.config.EnvironmentManager;

import co.classplus.app.ClassplusBuildInfo;

import dagger.MembersInjector;

/**
 * Only the preferencesManager field is injected here, and it is set as an EnvironmentManager.
 */
public final class ClassplusBuildInfoInjector implements MembersInjector<ClassplusBuildInfo> {
  public static void injectPreferencesManager(ClassplusBuildInfo instance,
      EnvironmentManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

/*
 * Gives a UtmUpdateService its presenter: injectUtmService writes the given UtmUpdateListener into
 * the service's listener field, replacing any earlier value.
 */
package app.ui.utm;

import co.classplus.app.ui.common.splash.updateUtm.UtmUpdateService;

import dagger.MembersInjector;

public final class UtmUpdateServiceInjector implements MembersInjector<UtmUpdateService> {
  @Override
  public void injectMembers(UtmUpdateService instance) {
    // The listener is set through injectUtmService.
  }

  public static void injectUtmService(UtmUpdateService instance, UtmUpdateListener utmUpdateService) {
    instance.listener = utmUpdateService;
  }
}

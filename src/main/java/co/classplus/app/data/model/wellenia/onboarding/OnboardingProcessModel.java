package co.classplus.app.data.model.wellenia.onboarding;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class OnboardingProcessModel extends BaseResponseModel {
}

package co.classplus.app.data.model.videostore.overview;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GetOverviewModel extends BaseResponseModel {

    public static class Bundle {
    }

    public static class CertificateDetail {
    }

    public static class EndSessionCard {
    }

    public static class InstallmentAlert {
    }

    public static class InstallmentEmblem {
    }

    public static class InstallmentsData {
    }

    public static class Links {
    }

    public static class MetaData {
    }

    public static class OverViewCourseModel {
    }

    public static class OverViewModel {
    }

    public static class OverviewRestrictionInfoModel {
    }

    public static class SamplingData {
    }

    public static class SocialLinks {
    }

    public static class States {
        public String key;
        public String name;
    }

    public static class VideoDisclaimerModel {
    }

    public static class VideoRestrictionModel {
    }
}

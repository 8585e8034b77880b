/*
 * Sends the stored UTM tracking data to the server and recovers from an unauthorized reply.
 * sendUtmData builds the body with buildUtmParams and runs the call synchronously. On a 401 it
 * puts the model and referrer string into a Bundle and passes it to handleAuthError with a tag.
 * onCallback reads the same keys for that tag and saves them through updateUtm, so the keys and
 * the tag must match in both methods.
 */
package app.ui.utm;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.data.DelegatingApiService;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.utm.UtmModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BaseViewPresenter;
import co.classplus.app.ui.common.splash.updateUtm.UtmUpdateService;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class UtmUpdatePresenter extends BaseViewPresenter implements UtmUpdateListener {
    @Inject
    public UtmUpdatePresenter(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(delegatingApiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void sendUtmData() {
        UtmModel utmModel = getDataManager().getUtmModel();
        String sourcef = getDataManager().getUserName2();
        // A missing stored model is replaced with an empty one, so buildUtmParams never
        // dereferences null.
        if (utmModel == null) {
            utmModel = new UtmModel();
        }
        JsonObject params = buildUtmParams(utmModel, sourcef);
        Call<BaseResponseModel> call = getDataManager().postUserTrack(getDataManager().getUserName(), params);
        try {
            // execute blocks the calling thread until the response arrives, so this method must
            // run off the main thread.
            Response<BaseResponseModel> response = call.execute();
            Log.d("PARAM_UTM_DATA", response.toString());
            if (response.code() == 401) {
                String url = response.raw().request().url().toString();
                RetrofitException err = RetrofitException.httpError(url, response, null);
                if (err.isUnauthorized()) {
                    // the data comes back in onCallback under this tag
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_UTM_DATA", utmModel);
                    bundle.putString("PARAM_UTM_STR", sourcef);
                    handleAuthError(bundle, "API_UPDATE_UTM");
                }
            }
        } catch (IOException e) {
            // A network failure is logged only when it carries a message, and the call is not
            // retried; other exception types are not caught here.
            if (!TextUtils.isEmpty(e.getMessage()))
                Log.d("PARAM_UTM_DATA", e.getMessage());
        }

    }

    @Override
    public void onUtmUpdated(UtmUpdateService utmUpdateService) {

    }

    public void updateUtm(UtmModel utmModel, String sourcef) {
        getDataManager().saveUtmSource(utmModel, sourcef);
    }

    /**
     * The property names are the wire keys the server reads; the referrer string goes under
     * referStr next to the six model values.
     */
    public final JsonObject buildUtmParams(UtmModel utmModel, String reffetStr) {
        JsonObject object = new JsonObject();
        object.addProperty("referStr", reffetStr);
        object.addProperty("utmTerm", utmModel.getUtm_term());
        object.addProperty("utmSource", utmModel.getUtm_source());
        object.addProperty("utmMedium", utmModel.getUtm_medium());
        object.addProperty("utmContent", utmModel.getUtm_content());
        object.addProperty("utmCampaign", utmModel.getUtm_campaign());
        object.addProperty("anid", utmModel.getAnid());
        return object;
    }

    @Override
    public void onCallback(Bundle bundle, String tag) {
        // Other tags are ignored; a null tag would throw here, since equals is called on it.
        if (tag.equals("API_UPDATE_UTM")) {
            UtmModel utmModel = (UtmModel) bundle.get("PARAM_UTM_DATA");
            String str = bundle.getString("PARAM_UTM_STR");
            updateUtm(utmModel, str);
        }
    }
}

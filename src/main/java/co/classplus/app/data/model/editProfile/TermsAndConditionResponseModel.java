/*
 * Wraps a CardResponseModel under "data", so the terms and conditions arrive as the same card type
 * the dynamic cards use; getData is null when the key is absent.
 */
package co.classplus.app.data.model.editProfile;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.dynamiccards.CardResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class TermsAndConditionResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private CardResponseModel data;

    public CardResponseModel getData() { return data; }
}

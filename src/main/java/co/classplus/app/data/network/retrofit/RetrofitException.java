package co.classplus.app.data.network.retrofit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/** A failed call: an HTTP error status, a network failure or an unexpected error. */
public class RetrofitException extends RuntimeException {

    private final String url;
    private final Response<?> response;
    private final Retrofit retrofit;
    /**
     * The body is cached here. errorBodyRead is kept apart from it because null is also a valid
     * result: no response, no error body, or a failed read.
     */
    private String errorBody;
    private boolean errorBodyRead;

    public RetrofitException(String message, String url, Response<?> response, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.retrofit = retrofit;
    }

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        // A 404 whose reason is "Not Found" gives "404 Not Found". With no response the message is
        // null.
        String message = response == null ? null : response.code() + " " + response.message();
        return new RetrofitException(message, url, response, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, exception, null);
    }

    /** Logs this failure (the offline screens report failed loads this way). */
    public void report() {
        android.util.Log.e("RetrofitException", String.valueOf(getMessage()), this);
    }

    public String getUrl() {
        return url;
    }

    public Response<?> getResponse() {
        return response;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /** The HTTP status code, or 0 when the call got no response. */
    public int getCode() {
        // Network and unexpected errors therefore give 0, which none of the status checks below
        // match.
        return response == null ? 0 : response.code();
    }

    public int getStatusCode() {
        return getCode();
    }

    public int getHttpCode() {
        return getCode();
    }

    /** The server answered, with an error status. */
    public boolean isApiError() {
        return response != null;
    }

    /** The call got no answer: the network failed. */
    public boolean isNetworkError() {
        // An unexpected error has no response and a cause that is not an IOException, so it is
        // neither an API error nor a network error.
        return response == null && getCause() instanceof IOException;
    }

    /** The server refused the request itself (a 4xx status), e.g. a wrong OTP. */
    public boolean isClientError() {
        // This covers 400 to 499 inclusive, so a 401 counts here as well as in isUnauthorized.
        return getCode() >= 400 && getCode() < 500;
    }

    /** The login calls' way of asking whether the server refused the OTP sent (a 4xx status). */
    public boolean isOtpError() {
        return isClientError();
    }

    public boolean isUnauthorized() {
        return getCode() == 401;
    }

    /** An error that handleError can tell the user about: the server's answer or a network failure. */
    public boolean shouldHandleError() {
        return isApiError() || getCause() instanceof IOException;
    }

    /** The raw error body the server sent, read once. */
    public String getErrorBody() {
        if (!errorBodyRead) {
            // The flag is set before reading. OkHttp's body can be consumed only once, so a failed
            // read is never retried and later calls return the cached value.
            errorBodyRead = true;
            ResponseBody body = response == null ? null : response.errorBody();
            if (body != null) {
                try {
                    errorBody = body.string();
                } catch (IOException ignored) {
                    errorBody = null;
                }
            }
        }
        return errorBody;
    }

    /** The "message" of the server's error envelope, else the exception's own message. */
    public String getErrorMessage() {
        String body = getErrorBody();
        if (body != null && !body.isEmpty()) {
            try {
                // Malformed JSON, a root that is not an object, or a "message" that is an object
                // or array each throw a RuntimeException and fall through to the exception's
                // message.
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                if (json.has("message") && !json.get("message").isJsonNull()) {
                    return json.get("message").getAsString();
                }
            } catch (RuntimeException ignored) {
                // not a JSON envelope
            }
        }
        // This can be null, for example for an httpError built without a response.
        return getMessage();
    }
}

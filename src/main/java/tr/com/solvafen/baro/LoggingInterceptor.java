/*
 * OkHttp interceptor that logs each request URL and the SOAP part of the request and response
 * bodies, extracted with MyApplication.extractSoapBody. It then hands back a response whose body
 * is rebuilt from the logged text and encoded in the response's own charset, or in UTF-8 if it has
 * none.
 */
package tr.com.solvafen.baro;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Log.d("OkHttp", String.format("%s", request.url()));

        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            // The request copy is decoded as UTF-8, whatever charset the body declares.
            String requestBody = buffer.readUtf8();
            String cleanRequestBody = MyApplication.extractSoapBody(requestBody);
            Log.d("OkHttp", "Request Body: " + cleanRequestBody);
        }

        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        // string() reads the whole body into memory and closes it, so the original body cannot be
        // read again.
        String responseString = responseBody.string();
        String cleanResponseBody = MyApplication.extractSoapBody(responseString);
        Log.d("OkHttp", "Response Body: " + cleanResponseBody);

        // the body was consumed above, so the response gets a fresh copy of it
        Response.Builder newResponseBuilder = response.newBuilder();
        MediaType contentType = responseBody.contentType();

        Buffer newResponseBuffer = new Buffer();
        Charset charset = StandardCharsets.UTF_8;
        // When the Content-Type has no charset, "; charset=utf-8" is appended, so text/xml becomes
        // text/xml; charset=utf-8, which matches the UTF-8 used to encode the body. If that string
        // fails to parse, the body gets no content type.
        if (contentType != null) {
            Charset currentCharset = contentType.charset(null);
            if (currentCharset == null) {
                String withCharset = contentType + "; charset=utf-8";
                try {
                    contentType = MediaType.get(withCharset);
                } catch (IllegalArgumentException e) {
                    contentType = null;
                }
            } else {
                charset = currentCharset;
            }
        }
        newResponseBuffer.writeString(responseString, 0, responseString.length(), charset);
        // The buffer's byte size is used as the length, because a string's character count differs
        // from its UTF-8 byte count for non-ASCII text.
        newResponseBuilder.body(ResponseBody.create(newResponseBuffer, contentType, newResponseBuffer.size()));

        return newResponseBuilder.build();
    }
}

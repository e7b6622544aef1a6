package tr.com.solvafen.baro;

import android.util.Log;

import java.nio.charset.Charset;

public final class LoggingInterceptor implements l9.s_2 {
    @Override
    public final l9.a0_2 a(q9.f_2 chain) {
        androidx.appcompat.widget.w_2 request = chain.e;

        Log.d("OkHttp", String.format("%s", request.d));

        l9.y_2 body = (l9.y_2) request.e;
        if (body != null) {
            x9.f_2 buffer = new x9.f_2();
            buffer.X(body.c, body.d, body.b);
            String requestBody = buffer.L();
            String cleanRequestBody = MyApplication.extractSoapBody(requestBody);
            Log.d("OkHttp", "Request Body: " + cleanRequestBody);
        }

        l9.a0_2 response = chain.b(request);

        l9.c0_2 responseBody = response.u;
        String responseString = responseBody.f();
        String cleanResponseBody = MyApplication.extractSoapBody(responseString);
        Log.d("OkHttp", "Response Body: " + cleanResponseBody);

        // the body was consumed above, so the response gets a fresh copy of it
        l9.z_2 newResponseBuilder = new l9.z_2(response);
        l9.t_2 contentType = responseBody.a();

        x9.f_2 newResponseBuffer = new x9.f_2();
        Charset charset = d9.a_2.a;
        if (contentType != null) {
            Charset currentCharset = contentType.a(null);
            if (currentCharset == null) {
                String withCharset = contentType + "; charset=utf-8";
                try {
                    contentType = b2.p_2.p(withCharset);
                } catch (IllegalArgumentException e) {
                    contentType = null;
                }
            } else {
                charset = currentCharset;
            }
        }
        newResponseBuffer.f0(responseString, 0, responseString.length(), charset);
        newResponseBuilder.g = new l9.b0_2(newResponseBuffer.b, contentType, newResponseBuffer);

        return newResponseBuilder.a();
    }
}

/*
 * Sends the form fields of a MobileLegendsData to a fixed payment endpoint in one POST request.
 * The raw reply is wrapped in an MLClientResponse.
 */
package drareren.mobilelegends.api;

import drareren.mobilelegends.api.parameter.MobileLegendsData;
import drareren.mobilelegends.api.response.MLClientResponse;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class MobileLegendsClient {

    private static final String API_URL="https://order-sg.codashop.com/initPayment.action";
    /**
     * Jsoup counts this timeout in milliseconds, so 180000 ms is three minutes.
     */
    private static final int TIMEOUT = 180000;
    private static final String USER_AGENT="Mobile Legends Java SDK";


    //posts the data to the payment endpoint and wraps the response
    public static MLClientResponse get(MobileLegendsData data){
        try{
            // ignoreHttpErrors stops error statuses from throwing, so they still reach
            // MLClientResponse.of. ignoreContentType accepts non-HTML bodies.
            return MLClientResponse.of(Jsoup.connect(API_URL)
                    .ignoreContentType(true)
                    .ignoreHttpErrors(true)
                    .data(data.toMap())
                    .method(Connection.Method.POST)
                    .timeout(TIMEOUT)
                    .userAgent(USER_AGENT)
                    .execute());
        }catch(IOException e){
            // I/O failures are rethrown unchecked, so callers are not forced to catch them.
            throw new RuntimeException("I/O exception was catched while try to upload image!",e);
        }
    }
}

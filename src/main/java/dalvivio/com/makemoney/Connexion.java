/*
 * Wraps a Retrofit 1 REST client for the make_money endpoint and uses it to post error text. The
 * constructor builds Gson, an OkHttp client with 15-second read and connect timeouts, and the
 * RestAdapter once. sendErrorRequest then creates a SendErrorService proxy from that adapter on
 * every call, and readResult turns a raw Response body into one string.
 */
package dalvivio.com.makemoney;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public class Connexion
{
    public static final String API_URL="http://api.example/make_money/";
    RestAdapter restAdapter;
    Gson gson;
    OkHttpClient httpClient;
    public Connexion()
    {
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd") /** Allows a more readable date format from the JSON response*/
                .create();
        httpClient = new OkHttpClient();
        httpClient.setReadTimeout(15, TimeUnit.SECONDS);
        httpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        /** Building the RestAdapter to perform REST requests*/
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(API_URL)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(httpClient))
                .build();
    }
    /**
     * Retrofit turns this into an asynchronous form POST, so the result reaches the caller only
     * through the callback.
     */
    public interface SendErrorService
    {
        @FormUrlEncoded
        @POST("/save_error.php")
        void send( @Field("error") String error , Callback<Response> cb);
    }
    /**
     * Lines are joined with no separator, so a body of "a\nb" comes back as "ab". On an
     * IOException the stack trace is printed and whatever was read so far, possibly nothing, is
     * returned.
     */
    public String readResult(Response result)
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(result.getBody().in()));
            String line = null;
            try {
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }catch (IOException e1) {
            e1.printStackTrace();
        }
        return sb.toString();
    }
    public void sendErrorRequest(String error, Callback<Response> cb)
    {
        restAdapter.create( SendErrorService.class ).send(error, cb);
    }
}

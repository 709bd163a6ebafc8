/*
 * Collects an email address and posts it as the form field email to save.php on the same endpoint
 * string that Connexion uses. onCreate installs ExceptionHandler, binds the field and the button,
 * and builds its own Gson, OkHttp client with 15-second timeouts and RestAdapter. The button calls
 * send only when the field is non-empty. On success a dialog appears, and its button deletes one
 * stored DataBase row before moving on to ThirdActivity.
 */
package dalvivio.com.makemoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.earncash.earnpaypamoney.mcent.referearn.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public class FourthActivity extends Activity {
    Button finishButton;
    EditText emailEditText;
    Gson gson;

    OkHttpClient httpClient;

    public static final String API_URL="http://api.example/make_money/";
    RestAdapter restAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Installing the handler first means a crash during the rest of setup is already reported.
        // Each onCreate creates a new instance, which becomes the default again.
        new ExceptionHandler(FourthActivity.this);
        setContentView(R.layout.activity_fourth);
        emailEditText = findViewById(R.id.emailEditText);
        finishButton = findViewById(R.id.finishButton);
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
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; an entry made only of spaces is not empty and
                // is sent as typed.
                if (emailEditText.getText().toString().isEmpty())
                    Toast.makeText(FourthActivity.this, getResources().getString(R.string.type_email), Toast.LENGTH_SHORT).show();
                else
                    send();
            }
        });
    }
    /**
     * Asynchronous: the request runs in the background and its outcome reaches only cb.
     */
    public void saveEmailRequest(String email, Callback<Response> cb)
    {
        restAdapter.create( MyService.class ).post(email, cb);
    }
    public void send(){
        // Retrofit 1 delivers these callbacks on the Android main thread, which is why they can
        // build a Dialog and show a Toast directly.
        saveEmailRequest(emailEditText.getText().toString(),new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                final Dialog dialog=new Dialog(FourthActivity.this,R.style.DialogSlideAnim);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.email_success_dialog);
                // This lookup is scoped to the dialog, so it finds the button in
                // email_success_dialog, not the activity's finishButton field that shares the id.
                Button okButton=dialog.findViewById(R.id.finishButton);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // executeSingle gives the first row or null. Only that one row is deleted,
                        // and when the table has no rows nothing is removed before moving on.
                        DataBase base = new Select().from(DataBase.class).executeSingle();
                        if (base != null) {
                            base.delete();
                        } else {
                            base = new Select().from(DataBase.class).executeSingle();
                            if (base != null) {
                                base.delete();
                            }
                        }
                        // ThirdActivity is started and then this screen finishes, so pressing back
                        // will not return to the email form.
                        startActivity(new Intent(FourthActivity.this, ThirdActivity.class));
                        finish();
                    }
                });
                dialog.show();
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                // Width is the screen width minus 200 pixels and height a fixed 1200 pixels,
                // applied after show(). For example, a screen 1080 pixels wide gives an 880 by
                // 1200 dialog.
                dialog.getWindow().setLayout(width-200,1200);
            }
            // On failure the user stays on this screen and is told the email was not sent.
            @Override
            public void failure(RetrofitError retrofitError) {
                Toast.makeText(FourthActivity.this, getResources().getString(R.string.email_not_saved), Toast.LENGTH_SHORT).show();
            }
        });
    }
    public interface MyService
    {
        @FormUrlEncoded
        @POST("/save.php")
        void post( @Field("email") String email , Callback<Response> cb);
    }
}
